/*
 * Renders the trace-back records of one box in item_retrospect_box rows. Each row has a fixed
 * operator value and three labelled pairs whose labels and values depend on linkId. Only "5" (box
 * binding), "3" (warehouse-in) and "4" (warehouse-out) are handled. For any other id nothing is
 * written, so a recycled row keeps its earlier text.
 */
package com.example.medicalwastes_rest.adapter.retrospect;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespRetrospect;

import java.util.List;

public class RetrospectBoxAdapter extends BaseQuickAdapter<RespRetrospect.DataBean, BaseViewHolder> {
    public RetrospectBoxAdapter( List<RespRetrospect.DataBean> timeLineBeanList) {
        super(R.layout.item_retrospect_box, timeLineBeanList);
    }



    @Override
    protected void convert(BaseViewHolder helper, RespRetrospect.DataBean item) {
        String createTime = item.getCreateTime();
        // Keeps everything before the first ".000", as in the large trace-back adapter, so the
        // timestamp must contain it.
        String timeValue = createTime.substring(0, createTime.indexOf(".000"));
        String creator = item.getCreator();
        String linkId = item.getLinkId();
        String operator  = item.getOperator();
        double weight = item.getWeight();
        double check_weight = item.getCheckWeight();
        String wasteName = item.getWasteName();

        TextView tvTitle = helper.getView(R.id.tvTitleValue);
        TextView tvOneValue = helper.getView(R.id.tvUseValue);
        TextView tvTwoName = helper.getView(R.id.tvTwoName);
        TextView tvThreeName = helper.getView(R.id.tvThreeName);
        TextView tvFourName = helper.getView(R.id.tvFourName);
        TextView tvTwoValue = helper.getView(R.id.tvTwoValue);
        TextView tvThressValue = helper.getView(R.id.tvThreeValue);
        TextView tvFourValue = helper.getView(R.id.tvFourValue);


        if (linkId.equals("5")) {
            tvTitle.setText("箱袋绑定信息");
            tvTwoName.setText("医废箱类型");
            tvThreeName.setText("箱袋绑定重量");
            tvFourName.setText("箱袋绑定时间");
            // Binding shows the waste name as the box type and always the raw weight, never the
            // checked weight.
            tvOneValue.setText(creator);
            tvTwoValue.setText(wasteName);
            tvThressValue.setText(weight + "KG");
            tvFourValue.setText(timeValue);
        } else if (linkId.equals("3")) {
            tvTitle.setText("入库信息");
            tvTwoName.setText("交接人");
            // For warehouse-in and warehouse-out the third pair holds the time and the fourth the
            // weight, the reverse of the binding order.
            tvThreeName.setText("入库时间");
            tvFourName.setText("入库重量");
            tvOneValue.setText(creator);
            tvTwoValue.setText(operator);
            tvThressValue.setText(timeValue);

            // A positive checked weight wins, otherwise the raw weight is shown: a check of 0 with
            // a weight of 8 gives "8.0KG".
            tvFourValue.setText(check_weight>0?check_weight+"KG":weight+"KG");
        } else if (linkId.equals("4")) {
            tvTitle.setText("出库信息");
            tvTwoName.setText("交接人");
            tvThreeName.setText("出库时间");
            tvFourName.setText("出库重量");
            tvOneValue.setText(creator);
            tvTwoValue.setText(operator);
            tvThressValue.setText(timeValue);
            tvFourValue.setText(check_weight>0?check_weight+"KG":weight+"KG");
        }
    }
 }
