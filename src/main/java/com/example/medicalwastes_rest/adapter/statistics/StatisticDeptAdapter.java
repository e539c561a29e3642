/*
 * Binds each department statistics entry to a depart_list_item row. Each row shows the name, the
 * weight in KG, the bag count, and a 0–100 progress bar for the entry's share of the total weight
 * fixed at construction. It also registers the row's lyStatistics container as a clickable child,
 * so the hosting screen can react to taps on a department.
 */
package com.example.medicalwastes_rest.adapter.statistics;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespStatiscDeptData;

import java.util.List;

public class StatisticDeptAdapter extends BaseQuickAdapter<RespStatiscDeptData.DataBean.CollectBean, BaseViewHolder> {

    double totalWeight;

    public StatisticDeptAdapter(List<RespStatiscDeptData.DataBean.CollectBean> data, double totalWeight) {
        super(R.layout.depart_list_item, data);
        this.totalWeight = totalWeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespStatiscDeptData.DataBean.CollectBean item) {
        TextView departName = helper.getView(R.id.departName);
        TextView weight = helper.getView(R.id.weight);
        TextView num = helper.getView(R.id.num);
        LinearLayout layout = helper.getView(R.id.lyStatistics);
        NumberProgressBar progressBar = helper.getView(R.id.progressBar);
        String name = item.getName();
        int bagCount = item.getBagCount();
        double weight1 = item.getWeight();
        // The percentage is truncated, not rounded: weight 3.3 against a total of 10.0 gives
        // 32.999…, which becomes 32.
        int progressW = (int) ((weight1 / totalWeight) * 100);
        progressBar.setMax(100);
        progressBar.setProgress(progressW);
        departName.setText(name);
        weight.setText(weight1 + "KG");
        num.setText(bagCount + "袋");


        // Registering the child id makes BaseQuickAdapter forward taps on lyStatistics to its
        // item-child-click listener, along with the row position.
        helper.addOnClickListener(R.id.lyStatistics);
    }
}
