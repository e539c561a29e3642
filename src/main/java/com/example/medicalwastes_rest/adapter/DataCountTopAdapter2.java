/*
 * Same two-line tile as DataCountTopAdapter, fed from per-link weight entries, with the count plus
 * "KG" on top and the name underneath.
 */
package com.example.medicalwastes_rest.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGetData;

import java.util.List;

public class DataCountTopAdapter2 extends BaseQuickAdapter<RespGetData.DataBean.LinkWeightBean, BaseViewHolder> {


    public DataCountTopAdapter2(List<RespGetData.DataBean.LinkWeightBean> data) {
        super(R.layout.data_count_top_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RespGetData.DataBean.LinkWeightBean item) {

        TextView top = helper.getView(R.id.top);
        TextView bottom = helper.getView(R.id.bottom);
        String name = item.getName();
        // String concatenation turns the count into text directly, so 40 becomes "40KG".
        top.setText(item.getCount() + "KG");
        bottom.setText(name);
    }
}
