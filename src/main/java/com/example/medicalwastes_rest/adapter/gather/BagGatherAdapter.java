/*
 * Shows each weighed bag's waste name and its weight followed by "KG". Taps on each row's delete
 * view are reported through the adapter's child-click listener for the host to handle.
 */
package com.example.medicalwastes_rest.adapter.gather;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;

import java.util.List;

/**
 * 垃圾袋称重列标签重量VIEW适配器
 */
public class BagGatherAdapter extends BaseQuickAdapter<RespGatherDataBean.DataBean,BaseViewHolder> {
    public BagGatherAdapter(List<RespGatherDataBean.DataBean> data) {
        super(R.layout.gather_tags_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGatherDataBean.DataBean item) {
        TextView tvTrashName = helper.getView(R.id.tvTrashName);
        TextView tvWeightG = helper.getView(R.id.tvWeightG);
        TextView tvDelete = helper.getView(R.id.tvDelete);

        String wasteName = item.getWasteName();
        tvTrashName.setText(wasteName);
        // The weight's string form is followed directly by "KG", e.g. 2.5 shows as "2.5KG".
        tvWeightG.setText(item.getWeight() + "KG");

        // Registers tvDelete so that its taps reach OnItemChildClickListener with this row's
        // position.
        helper.addOnClickListener(R.id.tvDelete);
    }
}
