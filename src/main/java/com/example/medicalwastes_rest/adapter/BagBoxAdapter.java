/*
 * Binds each stored bag record to a bag_item row, filling four text views with the clinic name,
 * code, waste type name and weight plus "KG". The button area rlBtn is hidden whenever the
 * temporary boolean preference "test" is set. Taps on the delete and exception views are passed
 * through the base adapter's child-click listener, so the host screen does the work.
 */
package com.example.medicalwastes_rest.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespStorageList;

import java.util.List;

public class BagBoxAdapter extends BaseQuickAdapter<RespStorageList.DataBean.WsdBagBean, BaseViewHolder> {
    boolean hasCheckWeight;
    int link;
    int containerType;

    public BagBoxAdapter(List<RespStorageList.DataBean.WsdBagBean> data, boolean hasCheckWeight) {
        super(R.layout.bag_item,data);
        this.hasCheckWeight=hasCheckWeight;
        this.link=link;
        this.containerType=containerType;
    }


    @Override
    protected void convert(BaseViewHolder helper, RespStorageList.DataBean.WsdBagBean item) {
        TextView tvBagCode=helper.getView(R.id.tvBagCode);
        TextView tvType=helper.getView(R.id.tvType);
        RelativeLayout rlBtn=helper.getView(R.id.rlBtn);
        TextView tvTotalWeight=helper.getView(R.id.tvTotalWeight);
        TextView tvCheckWeight=helper.getView(R.id.tvCheckWeight);

        if (PreferencesUtil.getBooleanByTemp("test")) {
            rlBtn.setVisibility(View.GONE);
        } else {
            rlBtn.setVisibility(View.VISIBLE);
        }

        // The colour is set on every bind because rows are recycled, and a reused view would
        // otherwise keep whatever colour it last had.
        tvCheckWeight.setTextColor(mContext.getResources().getColor(R.color.black_33));
        tvBagCode.setText(item.getClinicName());
        tvType.setText(item.getCode());
        tvTotalWeight.setText(item.getWasteTypeName());
        tvCheckWeight.setText(item.getWeight()+"KG");
        //删除
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.tvExceptionUp);
    }





}
