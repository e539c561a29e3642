/*
 * Binds each gathered waste record into a row of the check-weight list. Each row shows the
 * record's code, waste name and a weight, and is tinted when the record is marked scanned. A radio
 * image marks the one chosen position. The host sets that position through setIsChoose, which
 * redraws every row, and taps on the row container reach the host through the base adapter's
 * child-click listener.
 */
package com.example.medicalwastes_rest.adapter.storage;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;

import java.util.List;

public class CheckWeightAdapter extends BaseQuickAdapter<RespGatherDataBean.DataBean, BaseViewHolder> {


    public CheckWeightAdapter(List<RespGatherDataBean.DataBean> data) {
        super(R.layout.ou_check_weight_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RespGatherDataBean.DataBean item) {
        ImageView igRadio = helper.getView(R.id.ig_radio);
        TextView tvCode = helper.getView(R.id.tvCode);
        TextView tvTrashName = helper.getView(R.id.tvWasteName);
        TextView mTvWeightG = helper.getView(R.id.tvWeight);
        LinearLayout llCutInfo = helper.getView(R.id.llCutInfo);
        tvCode.setText(item.getCode());
        tvTrashName.setText(item.getWasteName());

        // A check weight above zero wins over the recorded weight, while zero or below falls back
        // to it; for example, check weight 0 and weight 2.5 shows "2.5KG".
        if (item.getCheckWeight() > 0) {
            mTvWeightG.setText(item.getCheckWeight() + "KG");
        } else {
            mTvWeightG.setText(item.getWeight() + "KG");
        }


        // Both branches set a background, so a recycled row view never keeps the tint of the item
        // it showed before.
        if (item.isScan()) {
            setBackGroundRad(llCutInfo);

        } else {
            setBackGroundNoe(llCutInfo);

        }

        // While nothing is chosen (-1), the radio background is not set here and stays as the
        // layout or the recycled view left it.
        if (isChoose != -1) {
            if (isChoose == helper.getPosition()) {
                igRadio.setBackgroundResource(R.mipmap.radio_bg_blue);

            } else {
                igRadio.setBackgroundResource(R.mipmap.radio_bg_white);
            }
        }


        // Registers llCutInfo as a child-click target, so taps on it go to the host's item-child
        // click listener rather than the plain item click listener.
        helper.addOnClickListener(R.id.llCutInfo);

    }

    //选中的boo
    private int isChoose = -1;
    //选中的code
    private String code;

    /**
     * Stores the chosen adapter position and redraws every row, so the old and the new selection
     * both repaint.
     */
    public void setIsChoose(int i) {
        isChoose = i;
        notifyDataSetChanged();
    }

    //扫描后效果
    private void setBackGroundRad(LinearLayout llCutInfo) {
        llCutInfo.setBackgroundResource(R.drawable.bg_cut_l);
    }

    //回复默认
    private void setBackGroundNoe(LinearLayout llCutInfo) {
        llCutInfo.setBackgroundResource(R.drawable.bg_cut_w);

    }

}
