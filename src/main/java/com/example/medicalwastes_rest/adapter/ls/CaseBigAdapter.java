package com.example.medicalwastes_rest.adapter.ls;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;

import java.util.List;

/**
 * Lists gathered bags with a running number, bag code and waste type. The exception and gather
 * buttons are reported through child clicks.
 */
public class CaseBigAdapter extends BaseQuickAdapter<RespGatherDataBean.DataBean, BaseViewHolder> {
    private int count = 1;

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


        // The number comes from a counter that grows by one on every bind and is never reset here.
        // Because "0" is prefixed as text, the tenth bind reads "010".
        tvCount.setText("0" + count);
        tvBagCode.setText(item.getCode());
        tvType.setText(item.getWasteName());

        helper.addOnClickListener(R.id.tvExceptionUp);
        helper.addOnClickListener(R.id.tvgrather);

        count++;
    }
}
