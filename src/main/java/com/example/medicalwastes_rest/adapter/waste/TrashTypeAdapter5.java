/*
 * Binds each unit's waste-type record into a grid tile that shows its name on a rounded background
 * filled with the record's colour, with a check-mark overlay on the chosen position. Selection
 * state lives in two fields: isChoose holds the chosen position, or -1 for none, and fChoose hides
 * every overlay when it is 1. setIsChoose sets both fields together, while setIsChooseE sets only
 * fChoose, and each then redraws all tiles. When the adapter is attached to a grid, every tile
 * gets a span size of two.
 */
package com.example.medicalwastes_rest.adapter.waste;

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
import com.example.medicalwastes_rest.base.BaseResp;
import com.example.medicalwastes_rest.bean.resp.RespBaseUnitList;

import java.util.List;

public class TrashTypeAdapter5 extends BaseQuickAdapter<RespBaseUnitList.DataBean, BaseViewHolder> {

    public TrashTypeAdapter5(List<RespBaseUnitList.DataBean> data) {
        super(R.layout.trash_type_item2, data);
    }


    List<BaseResp.DataBean> data;
    private int isChoose = -1;
    private int fChoose = 0;

    @Override
    protected void convert(BaseViewHolder helper, RespBaseUnitList.DataBean item) {

        //废物类型
        TextView mTvType = helper.getView(R.id.tvType);
        RelativeLayout mRLType = helper.getView(R.id.rlType);

        ImageView mConImage = helper.getView(R.id.mImgChoose);//是否选中好了
        RelativeLayout mRLay = helper.getView(R.id.rlChoose);//是否选中好了

        String wType = item.getName();
        if (wType != null && wType.length() > 3) {
            mTvType.setText(wType.substring(0, 3));

        } else {
            mTvType.setText(wType);
        }
        mTvType.setText(wType);

        // A null colour and any string that StringUtils.isColor rejects both fall back to
        // "#000000", so Color.parseColor below receives the fallback instead of the rejected
        // value.
        String colorBG = item.getColor();
        if (colorBG == null) {
            colorBG = "#000000";
        }
        if (!StringUtils.isColor(colorBG)) {
            colorBG = "#000000";//默认黑色
        }
            if (colorBG != null) {
                int color = Color.parseColor(colorBG);
                GradientDrawable drawable = new GradientDrawable();
                // getDimension turns the x15 resource into pixels for the corner radius; the
                // stroke is one pixel wide, in the same colour as the fill.
                drawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.x15));
                drawable.setStroke(1, color);
                drawable.setColor(color);

                GradientDrawable gdDesable = new GradientDrawable();
                gdDesable.setCornerRadius(mContext.getResources().getDimension(R.dimen.x15));
                gdDesable.setStroke(1, color);
                gdDesable.setColor(color);

                mRLType.setBackgroundDrawable(drawable);

        }
        // Only the exact lowercase string "#ffffff" gets black text; any other spelling, such as
        // "#FFFFFF", gets white text like every other colour.
        if ("#ffffff".equals(colorBG)) {
            mTvType.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            mTvType.setTextColor(mContext.getResources().getColor(R.color.white));


        }
        // With isChoose at -1, overlay visibility is not set here, and only the fChoose check
        // below can hide it.
        if (isChoose != -1) {
            if (isChoose == helper.getPosition()) {
                mConImage.setVisibility(View.VISIBLE);
                mRLay.setVisibility(View.VISIBLE);
                mConImage.setImageResource(R.mipmap.icon_right);
            } else {
                mConImage.setVisibility(View.GONE);
                mRLay.setVisibility(View.GONE);
            }
        }
        // fChoose set to 1 overrides the chosen position and hides the overlay on every tile, the
        // chosen one included.
        if(fChoose == 1){
            mConImage.setVisibility(View.GONE);
            mRLay.setVisibility(View.GONE);

        }

    }


    /**
     * Choosing -1 also sets fChoose to 1 so every overlay is hidden, and any other position sets
     * fChoose to 0; for example, setIsChoose(2) shows the mark on tile 2 only.
     */
    public void setIsChoose(int i) {
        isChoose = i;
        if(i == -1){
            fChoose = 1;
        }else {
            fChoose = 0;
        }
        notifyDataSetChanged();
    }
    /**
     * Changes only the hide flag and keeps the chosen position, so passing 1 hides all overlays
     * and passing 0 shows the chosen one again.
     */
    public void setIsChooseE(int i) {
        fChoose = i;
        notifyDataSetChanged();
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup, and other layout managers are left alone.
        // Returning 2 for every position makes each tile take two spans, so a four-span grid holds
        // two tiles per row.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 2;
                }
            });
        }
    }
}
