/*
 * Binds each waste-type entry to a grid cell with a rounded background filled in the entry's
 * color, and shows a check mark on the chosen cell. Selection state lives in two fields: isChoose
 * holds the chosen adapter position, and fChoose hides every check mark when it is 1. Callers
 * change these fields through setIsChoose or setIsChooseE, and each of those redraws every row. On
 * each bind, convert reads both fields. When the adapter is attached to a grid, every item asks
 * for two spans.
 */
package com.example.medicalwastes_rest.adapter.collection;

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

import java.util.List;

/**
 * 废弃类型RecyclerView适配器
 */

public class TrashTypeAdapter2 extends BaseQuickAdapter<BaseResp.DataBean, BaseViewHolder> {
    List<BaseResp.DataBean> data;
    /**
     * Chosen adapter position. With -1, convert leaves the check views' visibility as it finds it,
     * unless fChoose hides them.
     */
    private int isChoose = -1;

    /**
     * When this is 1, convert hides the check mark on every row whatever isChoose holds.
     * setIsChoose sets it to 1 exactly when it clears the choice.
     */
    private int fChoose = 0;

    public TrashTypeAdapter2(List<BaseResp.DataBean> data) {
        super(R.layout.trash_type_item2, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseResp.DataBean item) {
        TextView tvType = helper.getView(R.id.tvType);
        RelativeLayout rlType = helper.getView(R.id.rlType);
        ImageView mImgChoose = helper.getView(R.id.mImgChoose);
        RelativeLayout rlChoose = helper.getView(R.id.rlChoose);
        String typeName = item.getName();
        if ((typeName != null) && (typeName.length() > 3)) {
            tvType.setText(typeName.substring(0,3));
        } else {
            tvType.setText(typeName);
        }
        tvType.setText(typeName);

        // A missing color, or one StringUtils.isColor rejects, falls back to black before it
        // reaches Color.parseColor, which throws IllegalArgumentException on an unknown color
        // string.
        String color = item.getColor();
        if (color==null){
            color = "#000000";
        }
        if(!StringUtils.isColor(color)){
            color = "#000000";
        }
        if (color != null) {
            int iColor = Color.parseColor(color);


            // Fill and 1px stroke share the entry's color, and the corner radius comes from the
            // x15 dimension, so the cell shows as a solid rounded block.
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setCornerRadius(mContext.getResources().getDimension(R.dimen.x15));//设置圆角角度
            gd.setStroke(1, iColor);//设置描边和描边颜色
            gd.setColor(iColor);//设置背景色

            GradientDrawable gd2 = new GradientDrawable();//创建drawable
            gd2.setCornerRadius(mContext.getResources().getDimension(R.dimen.x15));//设置圆角角度
            gd2.setStroke(1, iColor);//设置描边和描边颜色
            gd2.setColor(iColor);//设置背景色
            rlType.setBackgroundDrawable(gd);//将drawable作为背景色
        }

        // Only the exact lowercase string "#ffffff" gives black text. Any other value, including
        // "#FFFFFF", keeps white text.
        if ("#ffffff".equals(color)){
            tvType.setTextColor(mContext.getResources().getColor(R.color.black));
        }else {
            tvType.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // 根据选中位置判断是否显示选中图标
        if (isChoose != -1) {
            // getPosition is this row's adapter position. With isChoose 3, the row bound at
            // position 3 shows the check mark and every other row hides it.
            if (isChoose == helper.getPosition()) { // 当前点击位置与点击选中位置一致（显示图标）
                mImgChoose.setVisibility(View.VISIBLE);
                rlChoose.setVisibility(View.VISIBLE);
                mImgChoose.setImageResource(R.mipmap.icon_right);
            } else { // 不一致，隐藏
                mImgChoose.setVisibility(View.GONE);
                rlChoose.setVisibility(View.GONE);
            }
        }
        // This check runs after the position check, so fChoose 1 wins even when isChoose matches
        // this row.
        if (fChoose==1){
            mImgChoose.setVisibility(View.GONE);
            rlChoose.setVisibility(View.GONE);
        }
    }

    /**
     * Passing -1 clears the choice and sets fChoose to 1, so the full redraw hides any mark left
     * from before. Any other value sets fChoose to 0 and marks that position.
     */
    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
        if (isChoose == -1) {
            fChoose=1;
        } else {
            fChoose=0;
        }

        notifyDataSetChanged(); // 执行更新

    }
    /**
     * Sets fChoose directly and leaves isChoose alone. A value of 1 hides all marks but keeps the
     * stored position; any other value lets the position check show the mark again.
     */
    public void setIsChooseE(int isChoose) {
        this.fChoose = isChoose;
        notifyDataSetChanged(); // 执行更新
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager is changed, and every position returns span size 2.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return  2;
                }
            });
        }
    }
}
