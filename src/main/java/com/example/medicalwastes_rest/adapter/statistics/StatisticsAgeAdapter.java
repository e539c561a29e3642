/*
 * Shows one row per entry in the item_statistics_age layout, with the link name and the weight
 * suffixed "KG". The whole row container is registered as a clickable child so the host screen can
 * open that entry.
 */
package com.example.medicalwastes_rest.adapter.statistics;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespDataG;

import java.util.List;

public class StatisticsAgeAdapter extends BaseQuickAdapter<RespDataG.DataBean,BaseViewHolder>{

    public StatisticsAgeAdapter(List<RespDataG.DataBean> data) {
        super(R.layout.item_statistics_age, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespDataG.DataBean item) {

        RelativeLayout reStatisticsAge = helper.getView(R.id.reStatisticsAge);
        TextView tvAgeType = helper.getView(R.id.tvAgeType);
        TextView tvAgeWeights = helper.getView(R.id.tvAgeWeights);

        tvAgeType.setText(item.getLinkName());
        tvAgeWeights.setText(item.getWeight()+"KG");


        // Taps on reStatisticsAge reach the adapter's item-child-click listener, not its plain
        // item-click listener.
        helper.addOnClickListener(R.id.reStatisticsAge);

    }

}
