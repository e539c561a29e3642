/*
 * Binds each waste-bag detail record to one row of the detail_item layout: convert looks up eight
 * text views and copies the code, waste name, link name, weight, operator, creator and creation
 * time into them. The base adapter calls convert for each visible row, and each row is filled only
 * from its own record.
 */
package com.example.medicalwastes_rest.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespDataBagDetailXS;

import java.util.List;

public class DetailAdapter extends BaseQuickAdapter<RespDataBagDetailXS.DataBean, BaseViewHolder> {
    public DetailAdapter(List<RespDataBagDetailXS.DataBean> data) {
        super(R.layout.detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespDataBagDetailXS.DataBean item) {
        TextView tvCode = helper.getView(R.id.code);
        TextView tvType = helper.getView(R.id.type);
        TextView tvLink = helper.getView(R.id.link);
        TextView tvWeight = helper.getView(R.id.weight);
        TextView tvHandler = helper.getView(R.id.handler);
        TextView tvOpea = helper.getView(R.id.opera);
        TextView tvTime = helper.getView(R.id.time);
        TextView tvLinkTime = helper.getView(R.id.linkTime);
        String Code = item.getCode();
        String Type = item.getWasteName();
        String Link = item.getLinkName();//链节名称
        // The weight is turned into a double before display, so a weight of 3 shows as "3.0KG" and
        // 2.5 as "2.5KG".
        double Weight = Double.valueOf(item.getWeight());
        String Handler = item.getOperator();
        String Time = item.getCreateTime();
        String Opera = item.getCreator();

        tvCode.setText(Code);
        tvType.setText(Type);
        tvLink.setText(Link);
        tvWeight.setText(Weight + "KG");//KG为固定单位，数字变化
        tvHandler.setText(Handler);
        tvOpea.setText(Opera);
        tvTime.setText(Time);
        // The caption is the link name followed by the fixed time suffix.
        tvLinkTime.setText(item.getLinkName() + "时间");
    }
}
