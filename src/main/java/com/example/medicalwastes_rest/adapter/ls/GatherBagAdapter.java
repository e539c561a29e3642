/*
 * Shows collected waste bags and boxes, each row with its unit, code, waste name, a label for the
 * code kind and the weight to display. The delete, exception-report and gather buttons are
 * child-click targets for the hosting screen. A private helper runs a three-second countdown on a
 * reprint button and stores the running timer in a field.
 */
package com.example.medicalwastes_rest.adapter.ls;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;

import java.util.List;

public class GatherBagAdapter extends BaseQuickAdapter<RespGatherDataBean.DataBean, BaseViewHolder> {
    /**
     * Flag supplied through the constructor and kept for the adapter's lifetime.
     */
    boolean hasCheckWeight;
    private CountDownTimer timer;

    public GatherBagAdapter(List<RespGatherDataBean.DataBean> date, boolean hasCheckWeight) {
        super(R.layout.gather_bag_item, date);
        this.hasCheckWeight = hasCheckWeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGatherDataBean.DataBean item) {
        TextView tvBagCode = helper.getView(R.id.tvBagCode);
        TextView tvBagTittle = helper.getView(R.id.tvBagTittle);
        TextView tvType = helper.getView(R.id.tvType);//种类
        TextView tvCheckweight = helper.getView(R.id.tvCheckWeight);
        TextView tvWeight = helper.getView(R.id.tvWeight);
        TextView tvgrather = helper.getView(R.id.tvgrather);
        TextView tvDelete = helper.getView(R.id.tvDelete);
        TextView tvExceptionUp = helper.getView(R.id.tvExceptionUp);//异常上报
        TextView gatherType = helper.getView(R.id.gather_type);//收集袋等识别码
        // The first character of the code picks the label: "X" gives the box label and "B" the bag
        // label. The code must be at least one character long, and any other prefix leaves the
        // label as it was.
        String substring = item.getCode().substring(0, 1);
        if (substring.equals("X")) {
            gatherType.setText("医废箱识别码");
        } else if (substring.equals("B")) {
            gatherType.setText("医废袋识别码");
        }
        //复秤状态为0时显示原重量，否则显示复秤重量
        PreferencesUtil.getBooleanByTemp("error");
        // For example, weight 2.5, check weight 2.4 and status 1 display "2.4KG".
        if (item.getCheckWeightStatus() == 0) {
            tvWeight.setText(item.getWeight() + "KG");
        } else {
            tvWeight.setText(item.getCheckWeight() + "KG");
        }

        tvBagTittle.setText(item.getUnitName());
        tvBagCode.setText(item.getCode());
        tvType.setText(item.getWasteName());

        helper.getAdapterPosition();
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.tvExceptionUp);
        helper.addOnClickListener(R.id.tvgrather);
        // A row whose link id equals this fixed id string shows the delete text on the gather
        // button; other rows keep the layout's label.
        if ("1387299234801258496".equals(item.getLinkId())) {
            tvgrather.setText("删除");
        }
    }


    /**
     * 重新打印
     */
    private void timerCountDown(TextView printButton) {
        // Builds two rounded drawables up front, with colors parsed from string resources: gray
        // for the disabled state during the countdown and blue for the re-enabled button.
        int unUsedColor = Color.parseColor(mContext.getString(R.string.gray_be));
        int usedColor = Color.parseColor(mContext.getString(R.string.blue));
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setCornerRadius(mContext.getResources().getDimension(R.dimen.x12));
        myGrad.setStroke(1, unUsedColor);//边框宽和颜色
        myGrad.setColor(unUsedColor);
        GradientDrawable myGrad2 = new GradientDrawable();
        myGrad2.setCornerRadius(mContext.getResources().getDimension(R.dimen.x12));
        myGrad2.setShape(GradientDrawable.RECTANGLE);
        myGrad2.setStroke(1, usedColor);//边框宽和颜色
        myGrad2.setColor(usedColor);
        long l = 3 * 1000;
        // A 3000 ms timer ticking every 1000 ms. Each tick keeps the button disabled and shows the
        // whole seconds left by integer division, so 2400 ms remaining reads "2 重新打印". onFinish
        // restores the blue background, enables the button and resets its text.
        timer = new CountDownTimer(l, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("---", "onTick: " + l);
                if (printButton != null) {
                    printButton.setEnabled(false);
                    printButton.setBackgroundDrawable(myGrad);
                    printButton.setTextColor(Color.WHITE);
                    printButton.setText(l / 1000 + " 重新打印");
                }
            }

            @Override
            public void onFinish() {
                if (printButton != null) {
                    printButton.setEnabled(true);
                    printButton.setBackgroundDrawable(myGrad2);
                    printButton.setText("重新打印");
                }
            }
        }.start();
    }
}
