/*
 * Renders each entry as a tile showing its weight in KG and its link name. The entry's linkId
 * selects a matching background drawable and text colour for the tile. The tile container is
 * registered as a clickable child so the hosting screen receives taps on it.
 */
package com.example.medicalwastes_rest.adapter.statistics;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespDataU;

import java.util.List;

public class StatisticsNewsAdapter extends BaseQuickAdapter<RespDataU.DataBean,BaseViewHolder>{

    public StatisticsNewsAdapter(List<RespDataU.DataBean> data) {
        super(R.layout.item_statistics_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespDataU.DataBean item) {
        LinearLayout lyStatistics = helper.getView(R.id.lyStatistics);
        TextView tvStatWeight = helper.getView(R.id.tvStatWeight);
        TextView tvStatType = helper.getView(R.id.tvStatType);

        tvStatWeight.setText(item.getWeight()+"KG");
        tvStatType.setText(item.getLinkName());

        // Only linkId values "1", "2", "3" and "5" restyle the tile. Any other id, such as "4",
        // keeps whatever background and colours the layout or a recycled view already carries. A
        // null linkId throws a NullPointerException on equals.
        if(item.getLinkId().equals("1")){
            lyStatistics.setBackgroundResource(R.drawable.bg_little_top_green);
            tvStatWeight.setTextColor(mContext.getResources().getColor(R.color.green_6DD87A));
            tvStatType.setTextColor(mContext.getResources().getColor(R.color.green_6DD87A));
        }else if(item.getLinkId().equals("2")){
            lyStatistics.setBackgroundResource(R.drawable.bg_little_top_purple);
            tvStatWeight.setTextColor(mContext.getResources().getColor(R.color.purple_8793F3));
            tvStatType.setTextColor(mContext.getResources().getColor(R.color.purple_8793F3));
        }else if(item.getLinkId().equals("3")){
            lyStatistics.setBackgroundResource(R.drawable.bg_little_top_blue);
            tvStatWeight.setTextColor(mContext.getResources().getColor(R.color.blue_5b9dfb));
            tvStatType.setTextColor(mContext.getResources().getColor(R.color.blue_5b9dfb));
        }else if(item.getLinkId().equals("5")){
            lyStatistics.setBackgroundResource(R.drawable.bg_little_top_orange);
            tvStatWeight.setTextColor(mContext.getResources().getColor(R.color.orange_ed8236));
            tvStatType.setTextColor(mContext.getResources().getColor(R.color.orange_ed8236));
        }


        // Registers the tile container with the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.lyStatistics);
    }

}
