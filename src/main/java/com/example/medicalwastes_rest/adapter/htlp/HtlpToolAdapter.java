/*
 * Lists named entries with their weight for a help-tool screen, showing the weight with a "KG"
 * suffix and making the detail text a click target.
 */
package com.example.medicalwastes_rest.adapter.htlp;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespStorageDataList;

import java.util.List;

public class HtlpToolAdapter extends BaseQuickAdapter<RespStorageDataList.DataBean, BaseViewHolder> {
    private int count = 1;

    public HtlpToolAdapter(List<RespStorageDataList.DataBean> date) {
        super(R.layout.item_help_tool_view, date);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespStorageDataList.DataBean item) {
        TextView tvDeptName = helper.getView(R.id.tvDeptName);
        TextView tvWeight = helper.getView(R.id.tvWeight);//重量
        TextView tvDetail = helper.getView(R.id.tvDetail);//详情

        tvDeptName.setText(item.getName());
        tvWeight.setText(item.getWeight() + "KG");

        // Registering tvDetail sends its taps to the owning screen through the adapter's
        // child-click listener, and the row position identifies the entry.
        helper.addOnClickListener(R.id.tvDetail);
    }
}
