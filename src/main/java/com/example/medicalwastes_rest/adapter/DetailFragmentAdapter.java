/*
 * Fills each fragment_detail_item row from one form-detail entry of the fetched data: convert
 * writes the entry's code, waste name, link name, weight, operator, creator and creation time into
 * the row's text views. The last caption repeats the link name followed by the time suffix.
 */
package com.example.medicalwastes_rest.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGetData;

import java.util.List;

public class DetailFragmentAdapter extends BaseQuickAdapter<RespGetData.DataBean.FormDetailsBean, BaseViewHolder> {
    public DetailFragmentAdapter(List<RespGetData.DataBean.FormDetailsBean> data) {
        super(R.layout.fragment_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGetData.DataBean.FormDetailsBean item) {
        TextView tvCode = helper.getView(R.id.code);
        TextView tvType = helper.getView(R.id.type);
        TextView tvLink = helper.getView(R.id.link);
        TextView tvWeight = helper.getView(R.id.weight);
        TextView tvHandler = helper.getView(R.id.handler);
        TextView tvOpea = helper.getView(R.id.opera);
        TextView tvTime = helper.getView(R.id.time);
        TextView tvLinktime = helper.getView(R.id.Linktime);
        tvCode.setText(item.getCode());
        tvType.setText(item.getWasteName());
        tvLink.setText(item.getLinkName());
        // Unlike the bag detail rows, the weight is not converted to a number first; the getter's
        // value is joined to the unit text as it comes.
        tvWeight.setText(item.getWeight() + "KG");
        tvHandler.setText(item.getOperator());
        tvOpea.setText(item.getCreator());
        tvTime.setText(item.getCreateTime());
        tvLinktime.setText(item.getLinkName() + "时间");
    }
}
