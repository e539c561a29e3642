/*
 * Fills a detail card for one waste bag: code, waste name, department, creator, handler, weight
 * and a trimmed timestamp. The bag's linkId sets the weight and time captions and decides whether
 * the handler and department rows show. Both rows are made visible before the linkId branches run,
 * so a recycled card never keeps rows hidden for a previous bag.
 */
package com.example.medicalwastes_rest.adapter.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespDataUX;

import java.util.List;

public class StatiticsDetailAdapter extends BaseQuickAdapter<RespDataUX.DataBean.ListBagBean, BaseViewHolder> {
    public StatiticsDetailAdapter(List<RespDataUX.DataBean.ListBagBean> data) {
        super(R.layout.item_statistics_data_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespDataUX.DataBean.ListBagBean item) {
        TextView tvCode = helper.getView(R.id.tvCode);

        TextView tvWasteName = helper.getView(R.id.tvWasteName);
        TextView tvDeptName = helper.getView(R.id.tvDeptName);
        TextView tvCreator = helper.getView(R.id.tvCreator);
        TextView tvHandler = helper.getView(R.id.tvHandler);
        TextView tvWeight = helper.getView(R.id.tvWeight);
        TextView tvTime = helper.getView(R.id.tvTime);

        TextView tvThree = helper.getView(R.id.tvThree);
        TextView tvFour = helper.getView(R.id.tvFour);
        TextView tvFive = helper.getView(R.id.tvFive);
        TextView tvSix = helper.getView(R.id.tvSix);

        LinearLayout ll_dept = helper.getView(R.id.llDept);
        LinearLayout ll_hand = helper.getView(R.id.llHand);

        String createTime = item.getCreateTime();
        // Strip the ".000" milliseconds suffix when present
        int millisIndex = createTime.indexOf(".000");
        // The cut is made at the first ".000", so "10:15:30.000" becomes "10:15:30". Non-zero
        // milliseconds such as ".250" stay in the text.
        String time = millisIndex >= 0 ? createTime.substring(0, millisIndex) : createTime;

        tvCode.setText(item.getCode());
        tvWasteName.setText(item.getWasteName());
        tvDeptName.setText(item.getDeptRealName());
        tvCreator.setText(item.getCreator());
        tvHandler.setText(item.getOperator());

        // A positive checked weight takes priority. Zero or a negative value falls back to the raw
        // weight: checkWeight 0.0 with weight 1.2 shows "1.2KG".
        if (item.getCheckWeight()>0.0){
            tvWeight.setText(item.getCheckWeight() + "KG");
        } else {
            tvWeight.setText(item.getWeight() + "KG");
        }

        tvTime.setText(time);

        // Both rows must be reset here because each branch below only hides rows. Without the
        // reset, a recycled card would keep rows hidden for the previous bag.
        ll_hand.setVisibility(View.VISIBLE);
        ll_dept.setVisibility(View.VISIBLE);
        //备注：1是收集  2是入库
        if (item.getLinkId().equals("1")) {
            // For "1", the handler row hides only when no operator is set. A linkId other than
            // "1", "2", "23" or "3" leaves the captions unchanged. A null linkId throws on equals.
            if (item.getOperator() == null) {
                ll_hand.setVisibility(View.GONE);
            }
            tvFive.setText("待收集重量");
            tvSix.setText("待收集时间");
        } else if (item.getLinkId().equals("2")) {
            tvFive.setText("待入库重量");
            tvSix.setText("待入库时间");
        } else if (item.getLinkId().equals("23")) {
            ll_hand.setVisibility(View.GONE);
            tvFive.setText("待箱袋绑定重量");
            tvSix.setText("待箱袋绑定时间");
        } else if (item.getLinkId().equals("3")) {
            ll_hand.setVisibility(View.GONE);
            ll_dept.setVisibility(View.GONE);
            tvFive.setText("待出库重量");
            tvSix.setText("操作时间");
        }
    }
}
