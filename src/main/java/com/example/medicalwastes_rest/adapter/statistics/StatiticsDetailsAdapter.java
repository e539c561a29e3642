/*
 * Fills a detail card for one waste bag, showing its code, waste name, department, creator,
 * handler, weight and trimmed creation time. The bag's linkId selects the captions for the weight
 * and time fields and decides whether the handler row shows. Unlike the other detail card, it
 * never hides the department row. It only toggles the handler row.
 */
package com.example.medicalwastes_rest.adapter.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespDataGX;

import java.util.List;

public class StatiticsDetailsAdapter extends BaseQuickAdapter<RespDataGX.DataBean.ListBagBean,BaseViewHolder>{

    public StatiticsDetailsAdapter(List<RespDataGX.DataBean.ListBagBean> data) {
        super(R.layout.item_statistics_data_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespDataGX.DataBean.ListBagBean item) {
        TextView tvCode = helper.getView(R.id.tvCode);

        TextView tvWasteName = helper.getView(R.id.tvWasteName);
        TextView tvDeptName = helper.getView(R.id.tvDeptName);
        TextView tvCreator = helper.getView(R.id.tvCreator);
        TextView tvHandler = helper.getView(R.id.tvHandler);
        TextView tvWeight = helper.getView(R.id.tvWeight);
        TextView tvTime = helper.getView(R.id.tvTime);

        TextView tvThree = helper.getView(R.id.tvThree);
        TextView tvFour = helper.getView(R.id.tvFour);
        TextView tvFive = helper.getView(R.id.tvFive);
        TextView tvSix = helper.getView(R.id.tvSix);

        // Only the handler row is looked up because no branch here touches the department row. The
        // department row stays as the layout defines it.
        LinearLayout lyHand = helper.getView(R.id.llHand);

        String createTime = item.getCreateTime();
        // Strip the ".000" milliseconds suffix when present
        int millisIndex = createTime.indexOf(".000");
        // Only the first ".000" is cut: "10:15:30.000" shows "10:15:30", while ".480" milliseconds
        // remain visible.
        String time = millisIndex >= 0 ? createTime.substring(0, millisIndex) : createTime;

        tvCode.setText(item.getCode());
        tvWasteName.setText(item.getWasteName());
        tvDeptName.setText(item.getDeptRealName());
        tvCreator.setText(item.getCreator());
        tvHandler.setText(item.getOperator());

        // The checked weight is shown only when greater than zero. Otherwise the recorded weight
        // is used, so a checkWeight of 0.0 with weight 2.0 shows "2.0KG".
        if (item.getCheckWeight()>0.0){
            tvWeight.setText(item.getCheckWeight()+"KG");
        }else {
            tvWeight.setText(item.getWeight()+"KG");
        }
        tvTime.setText(time);

        // The linkId must not be null. Ids "11" and "32" always hide the handler row. Other
        // unmatched ids leave the labels unchanged. The handler row is shown again first, as rows
        // are recycled.
        lyHand.setVisibility(View.VISIBLE);
        if(item.getLinkId().equals("11")){
            lyHand.setVisibility(View.GONE);
            tvFive.setText("产出重量");
            tvSix.setText("产出时间");
        }else if(item.getLinkId().equals("12")){
            // Both branches set the same captions for "12". They differ only in hiding the handler
            // row when there is no operator.
            if(item.getOperator()==null){
                lyHand.setVisibility(View.GONE);
                tvFive.setText("收集重量");
                tvSix.setText("收集时间");
            }else {
                tvFive.setText("收集重量");
                tvSix.setText("收集时间");
            }
        }else if(item.getLinkId().equals("13")){
            tvFive.setText("入库重量");
            tvSix.setText("入库时间");
        }else if(item.getLinkId().equals("32")){
            lyHand.setVisibility(View.GONE);
            tvFive.setText("箱袋绑定重量");
            tvSix.setText("箱袋绑定时间");
        }else if(item.getLinkId().equals("14")){
            tvFive.setText("出库重量");
            tvSix.setText("出库时间");
        }

    }
}
