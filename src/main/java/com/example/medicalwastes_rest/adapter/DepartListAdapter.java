/*
 * Draws one progress row per department group, showing the real department name, weight in KG and
 * bag count. The bar shows the weight's whole-percent share of the total passed at construction.
 * Rows with no department name are blanked.
 */
package com.example.medicalwastes_rest.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespDataX;

import java.util.List;

public class DepartListAdapter extends BaseQuickAdapter<RespDataX.DataBean.GrpBean, BaseViewHolder> {

    double totalWeight;

    public DepartListAdapter(List<RespDataX.DataBean.GrpBean> data, double totalWeight) {
        super(R.layout.depart_list_item, data);
        this.totalWeight = totalWeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespDataX.DataBean.GrpBean item) {

        TextView departName = helper.getView(R.id.departName);
        TextView weight = helper.getView(R.id.weight);
        TextView num = helper.getView(R.id.num);
        NumberProgressBar progressBar = helper.getView(R.id.progressBar);

        // The count is read before the name check, so it is converted even for rows that end up
        // blank.
        int count = Integer.valueOf(item.getCount());//袋子个数
        item.getUnitId();
        item.getUnitName();
        String deptName = item.getDeptRealName();
        // Rows without a department name clear their views and bar, then return.
        if (deptName == null) {
            departName.setText("");
            weight.setText("");
            num.setText("");
            progressBar.setProgress(0);
            return;
        }

        double parseDouble = Double.valueOf(item.getWeight());
        // Truncated percentage: weight 7 of total 20 gives 35. A zero total gives Infinity or NaN,
        // which the cast turns into Integer.MAX_VALUE or 0.
        int pro = (int) (parseDouble / totalWeight * 100);
        progressBar.setMax(100);
        progressBar.setProgress(pro);

        departName.setText(deptName);
        // The weight is printed as a double, so 7 shows as "7.0KG".
        weight.setText(parseDouble + "KG");
        num.setText(count + "袋");
    }


}
