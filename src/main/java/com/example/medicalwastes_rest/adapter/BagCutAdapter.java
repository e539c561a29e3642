/*
 * Renders the bags of a gathering record as gather_cut_item rows, whose look depends on the
 * display mode show, on whether weight review is enabled, and on the code of one bag to single
 * out. In mode 1 each row branches on its checkWeightStatus (1, 2 or anything else) and on whether
 * its code equals that stored code. The private getView* helpers then set the matching pair of
 * backgrounds. In mode 2 every row gets the same plain layout. setCodeView replaces the
 * singled-out code but does not redraw, so the adapter must be notified afterwards for rows to
 * change.
 */
package com.example.medicalwastes_rest.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;

import java.util.List;

public class BagCutAdapter extends BaseQuickAdapter<RespGatherDataBeanG.DataBean.BagsBean, BaseViewHolder> {

    boolean hasCheckWeight;
    /**
     * Display mode: 1 runs the review-aware branches and 2 the plain layout. Any other value sets
     * only the waste name and the listeners, so the weight views keep whatever state a recycled
     * row left them in.
     */
    int show;
    private CountDownTimer timer;
    /**
     * Code of the bag whose row is singled out; null matches no row. In mode 1 every item needs a
     * non-null code, because equals is called on item.getCode().
     */
    private String Code;


    public BagCutAdapter(List<RespGatherDataBeanG.DataBean.BagsBean> data, boolean hasCheckWeight, String Code, int show) {
        super(R.layout.gather_cut_item, data);
        this.hasCheckWeight = hasCheckWeight;
        this.show = show;
        this.Code = Code;
    }

    public void setCodeView(String Code) {
        this.Code = Code;
    }


    @Override
    protected void convert(BaseViewHolder helper, RespGatherDataBeanG.DataBean.BagsBean item) {
        TextView tvTrashName = helper.getView(R.id.tvTrashName);
        TextView tvWeightS = helper.getView(R.id.tvWeightS);
        TextView tvWeightG = helper.getView(R.id.tvWeightG);
        TextView tvAccount = helper.getView(R.id.tvAccount);
        TextView tvtips = helper.getView(R.id.tvTips);
        Button btnAccount = helper.getView(R.id.tvUserAccount);
        LinearLayout llCutInfo = helper.getView(R.id.llCutInfo);
        RelativeLayout rlLeaveL = helper.getView(R.id.rlCutInfo);



        item.getWeight();
        tvWeightG.setTextColor(mContext.getResources().getColor(R.color.blue_03a3e8));

        if (show == 1) {
            // With review on, status 1 shows the reviewed weight and a "reviewed" button, and
            // status 2 hides the weight and button and shows the tip text. Any other status shows
            // the output weight and a "review" button.
            if (hasCheckWeight) {
                if (item.getCheckWeightStatus() == 1) {  //已复核
                    tvWeightS.setText("复核重量:");
                    tvWeightG.setText(item.getCheckWeight() + "KG");
                    btnAccount.setText("已复核");
                    tvWeightS.setVisibility(View.VISIBLE);
                    tvWeightG.setVisibility(View.VISIBLE);
                    btnAccount.setVisibility(View.VISIBLE);
                    tvtips.setVisibility(View.GONE);
                    if (item.getCode().equals(Code)){
                        getViewFiles(llCutInfo,rlLeaveL);
                    }else {
                        getViewFond(llCutInfo,rlLeaveL);
                    }
                } else if (item.getCheckWeightStatus() == 2) {
                    tvWeightS.setVisibility(View.GONE);
                    tvWeightG.setVisibility(View.GONE);
                    btnAccount.setVisibility(View.GONE);
                    tvtips.setVisibility(View.VISIBLE);
                    if (item.getCode().equals(Code)){
                        getViewFondW1(llCutInfo, rlLeaveL);
                    }else {
                        getViewFondW2(llCutInfo, rlLeaveL);
                    }
                } else {  //未复核
                    tvWeightS.setVisibility(View.VISIBLE);
                    tvWeightG.setVisibility(View.VISIBLE);
                    btnAccount.setVisibility(View.VISIBLE);
                    btnAccount.setText("复核");
                    tvtips.setVisibility(View.GONE);
                    if (item.getCode().equals(Code)){
                        getViewFile(llCutInfo, btnAccount);
                        tvWeightS.setText("产出重量:");
                        // The output weight prefers a positive check weight and falls back to the
                        // recorded weight: checkWeight 0 with weight 3.5 gives "3.5KG", while
                        // checkWeight 3.2 gives "3.2KG".
                        if (item.getCheckWeight() > 0) {
                            tvWeightG.setText(item.getCheckWeight() + "KG");
                        } else {
                            tvWeightG.setText(item.getWeight() + "KG");
                        }
                    }else {
                        tvWeightS.setText("产出重量:");
                        if (item.getCheckWeight() > 0) {
                            tvWeightG.setText(item.getCheckWeight() + "KG");
                        } else {
                            tvWeightG.setText(item.getWeight() + "KG");
                        }
                    }
                }
            } else {
                // With review off the button is always hidden and the same weight fallback applies
                // whatever the status; status 1 only changes which backgrounds are used.
                btnAccount.setVisibility(View.GONE);
                if (item.getCheckWeightStatus() == 1) {
                    if (item.getCheckWeight() > 0) {
                        tvWeightG.setText(item.getCheckWeight() + "KG");
                    } else {
                        tvWeightG.setText(item.getWeight() + "KG");
                    }
                    if (item.getCode().equals(Code)){
                        getViewFiles(llCutInfo, rlLeaveL);
                    }else {
                        getViewFond(llCutInfo, rlLeaveL);
                    }
                } else {
                    if (item.getCheckWeight() > 0) {
                        tvWeightG.setText(item.getCheckWeight() + "KG");
                    } else {
                        tvWeightG.setText(item.getWeight() + "KG");
                    }
                    if (item.getCode().equals(Code)){
                        getViewFile(llCutInfo, btnAccount);
                        tvWeightS.setText("产出重量:");
                    }else {

                        tvWeightS.setText("产出重量:");
                    }

                }
            }
        } else if (show == 2) {
            // Mode 2 ignores the status and the singled-out code and gives every row one
            // background.
            btnAccount.setVisibility(View.GONE);
            tvWeightS.setText("产出重量:");
            if (item.getCheckWeight() > 0) {
                tvWeightG.setText(item.getCheckWeight() + "KG");
            } else {
                tvWeightG.setText(item.getWeight() + "KG");
            }
            llCutInfo.setBackgroundResource(R.drawable.bg_cut_l);
        }

        tvTrashName.setText(item.getWasteName());
        helper.addOnClickListener(R.id.tvUserAccount);
        helper.addOnClickListener(R.id.tvAccount);
    }


    /**
     * Singles out an unreviewed row with a blue button background and a one-pixel top and bottom
     * padding on the info block.
     */
    private void getViewFile(LinearLayout llCutInfo, Button btn) {
        llCutInfo.setBackgroundResource(R.drawable.bg_cut_s);
        btn.setBackgroundResource(R.drawable.bg_little_blue);
        llCutInfo.setPadding(0, 1, 0, 1);

    }

    /**
     * Singles out a reviewed row, giving the info block and the left block their own backgrounds.
     */
    private void getViewFiles(LinearLayout llCutInfo,RelativeLayout left) {
        llCutInfo.setBackgroundResource(R.drawable.bg_cut_s);
        left.setBackgroundResource(R.drawable.bg_cut_l);
        llCutInfo.setPadding(0, 1, 0, 1);

    }

    /**
     * Background pair for reviewed rows that are not singled out.
     */
    private void getViewFond(LinearLayout llCutInfo, RelativeLayout left) {
        llCutInfo.setBackgroundResource(R.drawable.bg_cut_l);
        left.setBackgroundResource(R.drawable.bg_cut_l);
        llCutInfo.setPadding(0, 1, 0, 1);

    }

    private void getViewFondW1(LinearLayout llCutInfo, RelativeLayout left) {
        llCutInfo.setBackgroundResource(R.drawable.bg_cut_s);
        left.setBackgroundResource(R.drawable.bg_cut_w);
        llCutInfo.setPadding(0, 1, 0, 1);

    }

    /**
     * Unlike the other helpers this one leaves the padding alone, so the row keeps whatever
     * padding it already had.
     */
    private void getViewFondW2(LinearLayout llCutInfo, RelativeLayout left) {
        llCutInfo.setBackgroundResource(R.drawable.bg_cut_w);
        left.setBackgroundResource(R.drawable.bg_cut_w);
    }


    /**
     * Disables the view for three seconds with a grey rounded background and a countdown label,
     * then restores the blue background and the plain reprint label. Both colours are parsed from
     * string resources, so those must be strings Color.parseColor accepts, or it throws
     * IllegalArgumentException.
     */
    private void timerCountDown(TextView textView) {
        int colorGray =  Color.parseColor(mContext.getString(R.string.gray_be));
        int blue = Color.parseColor(mContext.getString(R.string.blue));

        GradientDrawable greyDrawable = new GradientDrawable();
        greyDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.x12));
        greyDrawable.setStroke(1, colorGray);
        greyDrawable.setColor(colorGray);

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.x12));
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setStroke(1, blue);
        normalDrawable.setColor(blue);

        // Ticks every 1000 ms for 3000 ms, and the label shows whole seconds left: a tick at 2999
        // ms shows 2 and one at 1999 ms shows 1.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (textView != null) {
                    textView.setEnabled(false);
                    textView.setBackgroundDrawable(greyDrawable);
                    textView.setTextColor(Color.WHITE);
                    textView.setText(millisUntilFinished / 1000 + " 重新打印");
                }
            }

            @Override
            public void onFinish() {
                if (textView != null) {
                    textView.setEnabled(true);
                    textView.setBackgroundDrawable(normalDrawable);
                    textView.setText("重新打印");
                }

            }
        }.start();
    }




}
