/*
 * Shows each summary entry as a two-line data_count_top_item tile, with its count plus "KG" on top
 * and its name beneath.
 */
package com.example.medicalwastes_rest.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespDataX;

import java.util.List;

public class DataCountTopAdapter extends BaseQuickAdapter<RespDataX.DataBean.ComBean, BaseViewHolder> {


    public DataCountTopAdapter(List<RespDataX.DataBean.ComBean> data) {
        super(R.layout.data_count_top_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RespDataX.DataBean.ComBean item) {

        TextView top = helper.getView(R.id.top);
        TextView bottom = helper.getView(R.id.bottom);
        String name = item.getName();
        // The count is printed as a weight, so a count of 12.5 reads "12.5KG"; a null name leaves
        // the bottom line empty.
        top.setText(item.getCount() + "KG");
        bottom.setText(name);
    }
}
