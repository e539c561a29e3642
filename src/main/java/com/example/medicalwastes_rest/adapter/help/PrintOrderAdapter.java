/*
 * Inflates one row per order and forwards taps on the row's print view to the adapter's
 * child-click listener. The bind step writes no order data into the row.
 */
package com.example.medicalwastes_rest.adapter.help;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.test.help.RespOrderList;

import java.util.List;

/**
 * 联单打印RecyclerView适配器
 */
public class PrintOrderAdapter extends BaseQuickAdapter<RespOrderList.DataBeanX.DataBean,BaseViewHolder> {
    public PrintOrderAdapter(List<RespOrderList.DataBeanX.DataBean> data) {
        super(R.layout.item_order_print,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespOrderList.DataBeanX.DataBean item) {
        TextView tvWeight = helper.getView(R.id.tvWeight);
        TextView tvTime = helper.getView(R.id.tvTime);

        // The position that OnItemChildClickListener reports lets the host find the matching order
        // in the adapter's data list.
        helper.addOnClickListener(R.id.tvPrint);
    }
}
