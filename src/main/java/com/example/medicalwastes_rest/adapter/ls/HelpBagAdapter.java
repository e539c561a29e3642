/*
 * Lists error-screen rows for collected bags, showing unit, code, waste name, stage name, weight
 * and a trimmed creation time. Depending on the bag's link id and the role id read from temporary
 * preferences, the delete button is shown as a void button, hidden, or turned into an
 * exception-report button. The print, delete and exception views are child-click targets.
 */
package com.example.medicalwastes_rest.adapter.ls;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;

import java.util.List;

public class HelpBagAdapter extends BaseQuickAdapter<RespGatherDataBean.DataBean, BaseViewHolder> {
    /**
     * Caller-supplied context, used for the color resources applied to the delete button.
     */
    private Context mContext;
    public HelpBagAdapter(Context mContext, List<RespGatherDataBean.DataBean> date) {
        super(R.layout.item_error, date);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGatherDataBean.DataBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);//科室名称
        TextView tvBagCode = helper.getView(R.id.tvBagCode);
        TextView tvContainerType = helper.getView(R.id.tvContainerType);//种类
        TextView tvLink = helper.getView(R.id.tvLink);
        TextView tvweight = helper.getView(R.id.tvweight);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvDelete = helper.getView(R.id.tvDelete);
        TextView tvException = helper.getView(R.id.tvException);//异常上报
        TextView tvPrint = helper.getView(R.id.tvPrint);

        String strTime =item.getCreateTime();
        // The shown time is the text before the first ".000", so "12:30:05.000" becomes
        // "12:30:05"; the create time is expected to contain that marker.
        int index=strTime.indexOf(".000");
        String time=strTime.substring(0,index);

        tv_name.setText(item.getUnitName());
        tvBagCode.setText(item.getCode());
        tvContainerType.setText(item.getWasteName());
        tvLink.setText(item.getLinkName());
        if (item.getCheckWeightStatus()==0) {
            tvweight.setText(item.getWeight() + "Kg");
        }else {
            tvweight.setText(item.getCheckWeight() + "Kg");
        }
        tvTime.setText(time);

        // The role id is read from temporary preferences on every bind, so a change shows up when
        // rows are rebound.
        String roleId= PreferencesUtil.getStringByTemp("roleId");

        // Link id "1" shows the blue void button unless the role id matches the fixed one, in
        // which case the button is hidden. Every other link id turns the same view into a red
        // exception-report button. Text, background and color are set in each visible branch so
        // recycled rows do not keep the previous row's look.
        if (item.getLinkId().equals("1")){
            if ("1348480147505811456".equals(roleId)){
                tvDelete.setVisibility(View.GONE);
            }else {
                tvDelete.setVisibility(View.VISIBLE);
                tvDelete.setText("作废");
                tvDelete.setBackgroundResource(R.drawable.bg_little_blue_border);
                tvDelete.setTextColor(mContext.getResources().getColor(R.color.blue_03a3e8));
            }
        }else {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText("异常上报");
            tvDelete.setBackgroundResource(R.drawable.bg_red_border);
            tvDelete.setTextColor(mContext.getResources().getColor(R.color.red_fd6886));
        }

        helper.addOnClickListener(R.id.tvPrint);
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.tvException);
    }
}
