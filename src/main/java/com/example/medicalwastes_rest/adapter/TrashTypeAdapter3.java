/*
 * Shows a grid of unit entries as rounded colour chips filled from each entry's colour string,
 * with a tick on at most one chosen position. The chosen position (isChoose) and a flag that hides
 * every tick (fChoose) are shared between convert and the two setters, which change them and then
 * rebind all rows. When the RecyclerView uses a GridLayoutManager, span sizes follow name length
 * so longer names get wider cells.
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
import com.example.medicalwastes_rest.bean.resp.RespBaseUnitList;

import java.util.List;

//颜色设置
public class TrashTypeAdapter3 extends BaseQuickAdapter<RespBaseUnitList.DataBean, BaseViewHolder> {
    /**
     * Adapter position whose tick is shown; -1 means none.
     */
    private int isChoose = -1;
    /**
     * When 1, ticks are hidden on every row whatever isChoose holds.
     */
    private int fChoose = 0;
    /**
     * Same list given to the superclass, kept so the span lookup can read names by position.
     */
    List<RespBaseUnitList.DataBean> data;

    public TrashTypeAdapter3(List<RespBaseUnitList.DataBean> data) {
        super(R.layout.trash_type_item4, data);
        this.data = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, RespBaseUnitList.DataBean item) {
        TextView mTxtTitle = helper.getView(R.id.tvType);
        RelativeLayout mLlTitle = helper.getView(R.id.rlType);
        ImageView mImgChoose = helper.getView(R.id.mImgChoose);
        RelativeLayout mFlImgChoose = helper.getView(R.id.rlChoose);
        String name = item.getName();
        if (name != null && name.length()>3) {
            mTxtTitle.setText(name.substring(0, 3));
        } else {
            mTxtTitle.setText(name);
        }
        mTxtTitle.setText(name);
        // A null colour, or one StringUtils.isColor rejects, falls back to black before parsing,
        // since Color.parseColor throws on text it cannot read.
        String color = item.getColor();
        String color1 = item.getColor();
        if (color1 == null) {
            color = "#000000";
        }
        if (!StringUtils.isColor(color)) {
            color = "#000000";
        }
        if (color != null) {
            int i = Color.parseColor(color);
            GradientDrawable myGrad = new GradientDrawable();
            // The chip uses the same colour for fill and a 1 px border, with the corner radius
            // taken from dimension x15.
            myGrad.setCornerRadius(mContext.getResources().getDimension(R.dimen.x15));
            myGrad.setStroke(1, i);//描边
            myGrad.setColor(i);//内部颜色


            GradientDrawable myGrad2 = new GradientDrawable();
            myGrad2.setCornerRadius(mContext.getResources().getDimension(R.dimen.x15));
            myGrad2.setStroke(1, i);
            myGrad2.setColor(i);//内部颜色
            mLlTitle.setBackgroundDrawable(myGrad);
        }
        // Only the exact lowercase string "#ffffff" gets black text; "#FFFFFF" or any other colour
        // gets white text.
        if ("#ffffff".equals(color)) {
            mTxtTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            mTxtTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // The row's position is compared with the chosen index, so setIsChoose(2) ticks only the
        // third chip.
        if (isChoose != -1) {
            int i1 = helper.getPosition();
            if (isChoose == i1) {
                //已选
                mImgChoose.setVisibility(View.VISIBLE);
                mFlImgChoose.setVisibility(View.VISIBLE);
                mImgChoose.setImageResource(R.mipmap.icon_right);
            } else {
                mImgChoose.setVisibility(View.GONE);
                mFlImgChoose.setVisibility(View.GONE);
            }
        } else {
            mImgChoose.setVisibility(View.GONE);
            mFlImgChoose.setVisibility(View.GONE);
        }
        if (fChoose == 1) {
            mImgChoose.setVisibility(View.GONE);
            mFlImgChoose.setVisibility(View.GONE);
        }
    }


    /**
     * Choosing -1 also sets fChoose to 1, hiding every tick; any other index clears the flag.
     */
    public void setIsChoose(int i) {
        isChoose = i;
        if (i == -1) {
            fChoose = 1;
        } else {
            fChoose = 0;

        }
        notifyDataSetChanged();
    }

    /**
     * Sets the hide-all flag directly without changing the chosen index; 1 hides all ticks, any
     * other value lets isChoose decide.
     */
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
                    if (data.get(position).getName()==null){
                        return 0;
                    }
                    if (data.get(position).getName().length()>4) {
                        return 3;
                    } else {
                        return 2;
                    }
                }
            });
        }
    }
}
