/*
 * Draws one progress row per waste entry, showing its name, weight in KG and bag count. A bar out
 * of 100 shows the entry's share of the total weight passed at construction, drawn in the entry's
 * own colour.
 */
package com.example.medicalwastes_rest.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.example.common.uitls.StringUtils;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespDataDetails;

import java.util.List;

public class DepartDetailListAdapter extends BaseQuickAdapter<RespDataDetails.DataBean.WastesBean, BaseViewHolder> {

    /**
     * Denominator for every bar; it is fixed at construction, so a new total needs a new adapter.
     */
    double totalWeight;

    public DepartDetailListAdapter(List<RespDataDetails.DataBean.WastesBean> data, double totalWeight) {
        super(R.layout.depart_list_item, data);
        this.totalWeight = totalWeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespDataDetails.DataBean.WastesBean item) {

        TextView departName = helper.getView(R.id.departName);
        TextView weight = helper.getView(R.id.weight);
        TextView num = helper.getView(R.id.num);
        NumberProgressBar progressBar = helper.getView(R.id.progressBar);
        // A colour StringUtils.isColor rejects falls back to black, as Color.parseColor would throw
        // IllegalArgumentException on it.
        int color = Color.parseColor(StringUtils.isColor(item.getColor()) ? item.getColor() : "#000000");
        progressBar.setMax(100);
        progressBar.setReachedBarColor(color);
        String unitId = String.valueOf(item.getCount());
        item.getId();
        String unitName = item.getName();
        // The share is truncated to a whole percent: value 2.5 of total 10 gives 25, and of total
        // 3 gives 83. A total of 0 makes the division Infinity or NaN, which the int cast turns
        // into Integer.MAX_VALUE or 0.
        int pro = (int) (item.getValue() / totalWeight * 100);
        progressBar.setProgress(pro);
        departName.setText(unitName);
        weight.setText(item.getValue() + "KG");
        num.setText(unitId + "袋");
    }


}
