/*
 * Fills a statistics detail row with one bag bound to a box: code, waste name, operator,
 * department, weight in KG and bind time. It then hides llHand and rewrites the fifth and sixth
 * captions to read bind weight and bind time.
 */
package com.example.medicalwastes_rest.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespBoxTraceData;

import java.util.List;

public class BagTraceAdapter extends BaseQuickAdapter<RespBoxTraceData.Data.AppBoxBindDatas.BagList, BaseViewHolder> {

    public BagTraceAdapter(List<RespBoxTraceData.Data.AppBoxBindDatas.BagList> data) {
        super(R.layout.item_statistics_data_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBoxTraceData.Data.AppBoxBindDatas.BagList item) {
        TextView tvCode = helper.getView(R.id.tvCode);
        TextView tvWasteName = helper.getView(R.id.tvWasteName);
        TextView tvCreator = helper.getView(R.id.tvCreator);
        TextView tvWeight = helper.getView(R.id.tvWeight);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvFive = helper.getView(R.id.tvFive);
        TextView tvSix = helper.getView(R.id.tvSix);
        TextView tvDeptName = helper.getView(R.id.tvDeptName);
        LinearLayout llHand = helper.getView(R.id.llHand);
        String createTime = item.getBindTime();
        StringBuilder builder = new StringBuilder(createTime);
        // Cuts the bind time at the first ".000", dropping that suffix and anything after it. A
        // time without ".000" makes indexOf return -1, so substring throws
        // StringIndexOutOfBoundsException, and a null time throws NullPointerException in the
        // StringBuilder constructor.
        String cTime = builder.substring(0, builder.indexOf(".000"));


        tvCode.setText(item.getBag_Code());
        tvWasteName.setText(item.getWaste_Name());
        tvCreator.setText(item.getOperator());
        tvWeight.setText(item.getWeight() + "KG");
        tvDeptName.setText(item.getDept_Real_Name());
        tvTime.setText(cTime);
        llHand.setVisibility(View.GONE);
        tvFive.setText("箱袋绑定重量");
        tvSix.setText("箱袋绑定时间");
    }


}
