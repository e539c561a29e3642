/*
 * Binds each gathered waste record into a storage list row with its waste name and a weight in
 * kilograms, preferring the check weight when one above zero is set. Taps on the more view reach
 * the host through the base adapter's child-click listener.
 */
package com.example.medicalwastes_rest.adapter.storage;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;

import java.util.List;

public class StorageAdapter extends BaseQuickAdapter<RespGatherDataBean.DataBean, BaseViewHolder> {


    public StorageAdapter(List<RespGatherDataBean.DataBean> data) {
        super(R.layout.storage_int_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RespGatherDataBean.DataBean item) {

        TextView tvTrashName = helper.getView(R.id.tvTrashName);
        TextView mTvWeightG = helper.getView(R.id.tvWeightG);
        TextView mTvMore = helper.getView(R.id.tvMore);
        tvTrashName.setText(item.getWasteName());
        // For example, check weight 3.2 shows "3.2KG", and a check weight of 0 shows the recorded
        // weight instead.
        if (item.getCheckWeight() > 0) {
            mTvWeightG.setText(item.getCheckWeight() + "KG");
        } else {
            mTvWeightG.setText(item.getWeight() + "KG");
        }

        helper.addOnClickListener(R.id.tvMore);

    }
}
