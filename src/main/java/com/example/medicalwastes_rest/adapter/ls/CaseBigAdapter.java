/*
 * Shows collected bags as numbered rows with their code and waste name. The exception-report and
 * gather buttons are child-click targets for the hosting screen. Numbers follow the row's layout
 * position, so they change when rows are inserted or removed.
 */
package com.example.medicalwastes_rest.adapter.ls;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;

import java.util.List;

public class CaseBigAdapter extends BaseQuickAdapter<RespGatherDataBean.DataBean, BaseViewHolder> {

    public CaseBigAdapter(List<RespGatherDataBean.DataBean> date) {
        super(R.layout.casebig_bag_item, date);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGatherDataBean.DataBean item) {
        TextView tvCount = helper.getView(R.id.tvCount);
        TextView tvBagCode = helper.getView(R.id.tvBagCode);
        TextView tvType = helper.getView(R.id.tvType);//种类
        TextView tvgrather = helper.getView(R.id.tvgrather);
        TextView tvExceptionUp = helper.getView(R.id.tvExceptionUp);


        // The number comes from the row's position in the list, counted from one.
        // Because "0" is prefixed as text, the tenth row reads "010".
        tvCount.setText("0" + (helper.getLayoutPosition() + 1));
        tvBagCode.setText(item.getCode());
        tvType.setText(item.getWasteName());

        // Both buttons report through the same child-click listener, and the screen tells them
        // apart by view id.
        helper.addOnClickListener(R.id.tvExceptionUp);
        helper.addOnClickListener(R.id.tvgrather);

    }
}
