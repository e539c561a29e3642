/*
 * Shows one row per gathered bag, writing only the bag's code into the code view of
 * item_retrospect_bag.
 */
package com.example.medicalwastes_rest.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;

import java.util.List;

public class RetrospectBagItemAdapter extends BaseQuickAdapter<RespGatherDataBean.DataBean, BaseViewHolder> {
    public RetrospectBagItemAdapter(List<RespGatherDataBean.DataBean> data) {
        super(R.layout.item_retrospect_bag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGatherDataBean.DataBean item) {
        String retrospectCode = item.getCode();
        TextView tvCode = helper.getView(R.id.retrospectCode);
        tvCode.setText(retrospectCode);
    }
}
