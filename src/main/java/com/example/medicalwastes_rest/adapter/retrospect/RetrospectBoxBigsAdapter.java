/*
 * Lists gathered bag records in item_rerospect_bigs rows, showing only each record's code in the
 * bag code field. No click targets are registered, so these rows raise no child click events.
 */
package com.example.medicalwastes_rest.adapter.retrospect;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;

import java.util.List;

public class RetrospectBoxBigsAdapter extends BaseQuickAdapter<RespGatherDataBean.DataBean, BaseViewHolder> {
    public RetrospectBoxBigsAdapter(List<RespGatherDataBean.DataBean> data) {
        super(R.layout.item_rerospect_bigs,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGatherDataBean.DataBean item) {
        String code = item.getCode();
        TextView bagCode = helper.getView(R.id.bagCode);
        bagCode.setText(code);
    }


}
