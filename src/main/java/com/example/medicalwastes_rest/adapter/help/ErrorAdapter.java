/*
 * Renders each exception record with its barcode, waste type name, exception link, time and a
 * bag-or-box label. containerType is fixed at construction and decides for the whole list whether
 * the delete view is shown. Each item's conAttr picks its label. Taps on the delete, print and
 * exception views go to the adapter's child-click listener with the row position.
 */
package com.example.medicalwastes_rest.adapter.help;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.test.help.RespBoxBagList;

import java.util.List;

/**
 * 异常RecyclerView适配器
 */

public class ErrorAdapter extends BaseQuickAdapter<RespBoxBagList.DataBeanX.DataBean,BaseViewHolder> {
    /**
     * Set once in the constructor; only the value 1 makes tvDelete visible, and it does so on
     * every row.
     */
    int containerType;
    public ErrorAdapter(List<RespBoxBagList.DataBeanX.DataBean> data,int containerType) {
        super(R.layout.item_error,data);
        this.containerType=containerType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBoxBagList.DataBeanX.DataBean item) {
        TextView tvContainerType = helper.getView(R.id.tvContainerType);
        TextView tvLink = helper.getView(R.id.tvLink);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvDelete = helper.getView(R.id.tvDelete);
        TextView tvPrint = helper.getView(R.id.tvPrint);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvweight=helper.getView(R.id.tvweight);
        TextView tvBagCode =helper.getView(R.id.tvBagCode);
        TextView tvException=helper.getView(R.id.tvException);


        if (1==containerType) {
            tvDelete.setVisibility(View.VISIBLE);
        }else {
            tvDelete.setVisibility(View.GONE);
        }
        String xh = item.getCode();
        String name = item.getWaste_type_name();
        String link = item.getThe_link_title();
        String date = item.getOper_time();
        int conAttr = item.getConAttr();
        tvBagCode.setText(xh);//条码
        tvLink.setText(link);//异常环节
        tvTime.setText(date);
        tvName.setText(name);//名字
        // conAttr 1 labels the container as a waste bag (医废袋). Any other value, including 0,
        // labels it a waste box (医废箱).
        if (1==conAttr){
            tvContainerType.setText("医废袋");
        }else {
            tvContainerType.setText("医废箱");
        }

        // All three views report taps to OnItemChildClickListener. tvDelete is registered even
        // when it is GONE, but a gone view receives no taps.
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.tvPrint);
        helper.addOnClickListener(R.id.tvException);
    }
}
