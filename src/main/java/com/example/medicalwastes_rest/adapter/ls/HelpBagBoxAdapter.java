/*
 * Lists bags and boxes for the error screen, labeling the code kind and stage from the pack type,
 * the link id and a stored box-stage flag, and showing the rechecked weight when it is positive.
 * The void and exception-report buttons are shown or hidden based on the link id, an output flag
 * in temporary preferences and the pack type.
 */
package com.example.medicalwastes_rest.adapter.ls;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;

import java.util.List;

public class HelpBagBoxAdapter extends BaseQuickAdapter<RespGetBData.DataBean, BaseViewHolder> {
    private Context mContext;
    private String roleId;
    public HelpBagBoxAdapter(Context mContext, List<RespGetBData.DataBean> date, String roleId) {
        super(R.layout.item_error_cut, date);
        this.mContext=mContext;
        this.roleId=roleId;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGetBData.DataBean item) {
        TextView tvType = helper.getView(R.id.tvType);//类型
        TextView tvBagCode = helper.getView(R.id.tvBagCode);
        TextView tvContainerType = helper.getView(R.id.tvContainerType);//种类
        TextView tvLink = helper.getView(R.id.tvLink);
        TextView tvweight =  helper.getView(R.id.tvweight);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvDelete = helper.getView(R.id.tvDelete);
        TextView tvException = helper.getView(R.id.tvException);//异常上报
        TextView tvPrint = helper.getView(R.id.tvPrint);

        // The displayed time is everything before the first ".000" in the create time, which is
        // expected to contain that marker.
        String strTime =item.getCreateTime();
        int index=strTime.indexOf(".000");
        String time=strTime.substring(0,index);
        //按包装类型显示识别码类型和环节
        if(item.getPackType().equals("0")){
            tvType.setText("医废袋识别码");
            tvLink.setText(item.getLinkName());
        }else{
            tvType.setText("医废箱识别码");

            // Any pack type other than "0" counts as a box here. For a box at link "5", the
            // "box_biglink" preference picks the stage: "0" shows 待入库 and any other value shows
            // 待出库.
            if(item.getLinkId().equals("5")) {
                if(PreferencesUtil.getStringByTemp("box_biglink").equals("0")){
                    tvLink.setText("待入库");
                }else{
                    tvLink.setText("待出库");
                }
            }else{
                tvLink.setText(item.getLinkName());
            }
        }
        tvBagCode.setText(item.getCode());
        tvContainerType.setText(item.getWasteName());

        // A check weight above 0 takes precedence, while 0 or less falls back to the original
        // weight; for example, check weight 0 and weight 3.1 show "3.1Kg".
        if (item.getCheckWeight() >0){
            tvweight.setText(item.getCheckWeight() + "Kg");
        }else {
            tvweight.setText(item.getWeight() + "Kg");
        }

        boolean isHaveOutput = PreferencesUtil.getBooleanByTemp("IsHaveOutput");
        tvTime.setText(time);

        //关联的是1时显示作废；关联的是2时，如果没有交接单，显示作废；其他都不显示
        PreferencesUtil.getStringByTemp("roleId");
        if(item.getLinkId().equals("1")){
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText("作废");
        }else if(item.getLinkId().equals("2")&&isHaveOutput==false ){
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText("作废");
        }else{
            tvDelete.setVisibility(View.GONE);
        }
        //医废箱都不要显示异常上报和作废
        if(item.getPackType().equals("1")){
            tvDelete.setVisibility(View.GONE);
            tvException.setVisibility(View.GONE);
        }else{
            tvException.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.tvPrint);
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.tvException);

    }
}
