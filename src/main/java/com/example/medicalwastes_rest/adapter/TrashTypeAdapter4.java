/*
 * Shows waste units as rounded colour chips in a grid where several chips can be selected at once.
 * Selection lives on each item's select flag: setIsChoose flips the flag of every item whose waste
 * id equals the given id, then rebinds all rows, and convert draws a tick and darker text for
 * selected items. Under a GridLayoutManager, span sizes widen chips with longer names.
 */
package com.example.medicalwastes_rest.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.uitls.StringUtils;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespWasteChoiceData;

import java.util.List;
import java.util.Objects;

public class TrashTypeAdapter4 extends BaseQuickAdapter<RespWasteChoiceData.DataBean.UnitDataBean, BaseViewHolder> {
    /**
     * Last id passed to setIsChoose; convert reads selection from the items rather than from this
     * field.
     */
    private String isChoose ;
    private int fChoose = 0;
    /**
     * Same list handed to the superclass, used both for toggling selection and for span lookups by
     * position.
     */
    List<RespWasteChoiceData.DataBean.UnitDataBean> data;
    public TrashTypeAdapter4(List<RespWasteChoiceData.DataBean.UnitDataBean> data) {
        super(R.layout.trash_type_item4,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespWasteChoiceData.DataBean.UnitDataBean item) {
        TextView mTxtTitle = helper.getView(R.id.tvType);
        RelativeLayout mLlTitle =helper.getView(R.id.rlType);
        ImageView mImgChoose =helper.getView(R.id.mImgChoose);
        RelativeLayout mFlImgChoose = helper.getView(R.id.rlChoose);
        String wasteName = item.getWasteName();
        String wasteColor = item.getWasteColor();
        mTxtTitle.setText(wasteName);
        // A null name ends the bind here, so the background and tick stay as the recycled view
        // last had them.
        if (wasteName==null){
            return;
        }
        // A null, empty or unparseable color falls back to a grey, so the block below always runs.
        if (!StringUtils.isColor(wasteColor)){
            wasteColor="#7A8295";
        }
        if (!wasteColor.equals("")) {
            // Color.parseColor accepts only #RRGGBB or #AARRGGBB, which StringUtils.isColor checked.
            int i = Color.parseColor(wasteColor);
            GradientDrawable myGrad = new GradientDrawable();
            myGrad.setCornerRadius(mContext.getResources().getDimension(R.dimen.x15));
            myGrad.setStroke(1, i);//描边
            myGrad.setColor(i);//内部颜色


            GradientDrawable myGrad2 = new GradientDrawable();
            myGrad2.setCornerRadius(mContext.getResources().getDimension(R.dimen.x15));
            myGrad2.setStroke(1, i);
            myGrad2.setColor(i);//内部颜色
            mLlTitle.setBackgroundDrawable(myGrad);
        }
        // Selected chips show the tick with black_33 text; unselected ones hide it and use white
        // text.
        if (item.isSelect()) {
            //已选
            mImgChoose.setVisibility(View.VISIBLE);
            mFlImgChoose.setVisibility(View.VISIBLE);
            mImgChoose.setImageResource(R.mipmap.icon_right);
             mTxtTitle.setTextColor(mContext.getResources().getColor(R.color.black_33));
        } else {
            mImgChoose.setVisibility(View.GONE);
            mFlImgChoose.setVisibility(View.GONE);
            mTxtTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public void setIsChoose(String i) {
        isChoose = i;
        // Objects.equals matches two null ids too; each match flips its flag, so calling twice
        // with the same id restores the earlier state.
        for (int j = 0; j < data.size(); j++) {
            if (Objects.equals(i, data.get(j).getWasteId())) {
                if (data.get(j).isSelect()) {
                    data.get(j).setSelect(false);
                } else {
                    data.get(j).setSelect(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setIsChooseE(int i) {
        fChoose = i;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (data.get(position).getWasteName()==null){
                        return 0;
                    }
                    // Names longer than 4 characters take 2 spans and the rest 1; for example a
                    // 6-character name takes 2.
                    if (data.get(position).getWasteName().length()>4) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
        }
    }
}
