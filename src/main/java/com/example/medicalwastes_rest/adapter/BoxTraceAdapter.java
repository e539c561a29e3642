/*
 * Lists the boxes of a trace result, one row each with box code, waste name, operator, weight in
 * KG and creation time. Taps on llCollectionInfo go to the host as child clicks.
 */
package com.example.medicalwastes_rest.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespBoxTraceData;

import java.util.List;

public class BoxTraceAdapter extends BaseQuickAdapter<RespBoxTraceData.Data.AppBoxBindDatas, BaseViewHolder> {


    public BoxTraceAdapter(List<RespBoxTraceData.Data.AppBoxBindDatas> data) {
        super(R.layout.item_statistics_data_box_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBoxTraceData.Data.AppBoxBindDatas item) {

        TextView tvCode = helper.getView(R.id.tvCode);
        TextView tvWasteName = helper.getView(R.id.tvWasteName);
        TextView tvCreator = helper.getView(R.id.tvCreator);
        TextView tvWeight = helper.getView(R.id.tvWeight);
        TextView tvTime = helper.getView(R.id.tvTime);
        String createTime = item.getCreateTime();
        StringBuilder builder = new StringBuilder(createTime);
        // Same trim as the bag rows: the creation time must contain ".000", or substring(0, -1)
        // throws, and a null time fails in the StringBuilder constructor.
        String cTime = builder.substring(0, builder.indexOf(".000"));

        tvCode.setText(item.getBox_Code());
        tvWasteName.setText(item.getWaste_Name());
        tvCreator.setText(item.getOperator());
        tvWeight.setText(item.getWeight() + "KG");
        tvTime.setText(cTime);
        helper.addOnClickListener(R.id.llCollectionInfo);

    }
}
