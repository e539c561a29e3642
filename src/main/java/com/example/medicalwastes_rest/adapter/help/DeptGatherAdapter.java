/*
 * Renders each department's name and collected weight in a plain row, with no click handling or
 * selection state.
 */
package com.example.medicalwastes_rest.adapter.help;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespNoRouteData;

import java.util.List;

/**
 *  未完成RecyclerView适配器
 */

public class DeptGatherAdapter extends BaseQuickAdapter<RespNoRouteData.DataBean,BaseViewHolder> {
    public DeptGatherAdapter(List<RespNoRouteData.DataBean> data) {
        super(R.layout.item_no_route,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespNoRouteData.DataBean item) {
        TextView tvDeptName = helper.getView(R.id.tvDeptName);
        TextView tvWeight = helper.getView(R.id.tvWeight);

        tvDeptName.setText(item.getDepartmentName());
        // The weight's string form is followed by "KG", so 12.5 displays as "12.5KG".
        tvWeight.setText(item.getWeight() + "KG");
    }
}
