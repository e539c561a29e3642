/*
 * Binds each collection statistics entry to a depart_list_item row. Each row shows the entry's
 * name, its weight in KG and its bag count. A progress bar shows the entry's weight as a
 * whole-number percentage of the total weight passed to the constructor. The adapter library calls
 * convert once for each row it binds.
 */
package com.example.medicalwastes_rest.adapter.statistics;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespStatisCollectData;

import java.util.List;

public class StatisticCollectAdapter extends BaseQuickAdapter<RespStatisCollectData.DataBean.CollectBean, BaseViewHolder> {

    /**
     * This is the denominator for every row's progress. It is set only in the constructor, so it
     * is not recomputed when the list data changes.
     */
    double totalWeight;

    public StatisticCollectAdapter(List<RespStatisCollectData.DataBean.CollectBean> data, double totalWeight) {
        super(R.layout.depart_list_item, data);
        this.totalWeight = totalWeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespStatisCollectData.DataBean.CollectBean item) {
        TextView departName = helper.getView(R.id.departName);
        TextView weight = helper.getView(R.id.weight);
        TextView num = helper.getView(R.id.num);
        NumberProgressBar progressBar = helper.getView(R.id.progressBar);
        progressBar.setMax(100);
        String bagCount = String.valueOf(item.getBagCount());
        item.getId();
        String name = item.getName();
        // The cast truncates: weight 2.5 against a total of 10.0 gives 25. Weight 0 against a zero
        // total gives NaN, which the int cast turns into 0.
        int progress = (int)((item.getWeight() / totalWeight) * 100);
        progressBar.setProgress(progress);
        departName.setText(name);
        weight.setText(item.getWeight()+"KG");
        num.setText(bagCount+"袋");

    }
}
