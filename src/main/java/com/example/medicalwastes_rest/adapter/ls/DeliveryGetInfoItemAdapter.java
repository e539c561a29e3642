/*
 * Renders one line per waste kind of a delivery form: the waste name, its weight with "KG", and
 * the count.
 */
package com.example.medicalwastes_rest.adapter.ls;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;

import java.util.List;

public class DeliveryGetInfoItemAdapter extends BaseQuickAdapter<ReqAddFormL.DataBean, BaseViewHolder> {
    /**
     * Holds the caller's context in this class's own field, separate from the context the base
     * adapter keeps.
     */
    private Context mContext;

    public DeliveryGetInfoItemAdapter(Context context, List<ReqAddFormL.DataBean> date) {
        super(R.layout.delivery_radapter_item, date);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReqAddFormL.DataBean item) {
        TextView tvType = helper.getView(R.id.delivery_item_type);
        TextView tvWeight = helper.getView(R.id.delivery_item_weight);
        TextView tvCode = helper.getView(R.id.delivery_item_count);
        // Concatenating with "" makes setText always get a string, so a numeric count is shown as
        // text rather than passed as an int.
        tvType.setText("" + item.getWasteName());
        tvWeight.setText(item.getWeight() + "KG");
        tvCode.setText("" + item.getCount());
    }
}
