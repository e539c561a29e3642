/*
 * Binds each home menu entry into a tile of the home_show_item layout. Each tile gets a rounded,
 * colored background and an icon chosen by the entry's type. BaseQuickAdapter calls convert once
 * per bound row, and convert uses the base adapter's context for dimension resources.
 */
package com.example.medicalwastes_rest.adapter.home;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.uitls.StringUtils;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespMenu;

import java.util.List;

public class HomeDataAdapter extends BaseQuickAdapter<RespMenu.DataBean, BaseViewHolder> {
    public HomeDataAdapter(List<RespMenu.DataBean> date) {
        super(R.layout.home_show_item, date);
    }
    @Override
    protected void convert(BaseViewHolder helper, RespMenu.DataBean item) {
        RelativeLayout rlBg = helper.getView(R.id.rlBg);
        TextView tvName = helper.getView(R.id.tvName);
        ImageView mImg_logo = helper.getView(R.id.mImg_logo);
        ImageView mImg_logo_bottom = helper.getView(R.id.mImg_logo_bottom);
        // The bottom logo is hidden on every bind, so a recycled row never keeps it visible.
        mImg_logo_bottom.setVisibility(View.GONE);
        if (item != null) {
            String name = item.getName();
            if (name != null) {
                tvName.setText(name);
            }
            // The color falls back to black when the entry has none or when StringUtils.isColor
            // rejects it, so Color.parseColor only gets a string that check accepted; for example,
            // both a null color and "blue" become "#000000".
            String backColor = "";
            String color = item.getColor();
            if (color == null) {
                backColor = "#000000";
            } else {
                backColor = item.getColor();
            }
            if (!StringUtils.isColor(backColor)) {
                backColor = "#000000";
            }
            int usedColor = Color.parseColor(backColor);
            // A new drawable is built on each bind, with corner radius x12 and size x335 by x160
            // taken from dimension resources, and filled with the resolved color.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.x12));
            gradientDrawable.setColor(usedColor);
            gradientDrawable.setSize((int) mContext.getResources().getDimension(R.dimen.x335),
                    (int) mContext.getResources().getDimension(R.dimen.x160));
            rlBg.setBackgroundDrawable(gradientDrawable);
            // 按菜单类型选择图标
            int type = item.getType();
            // Types 1 to 9 each map to one icon; any other type sets no icon, so the image view
            // keeps whatever the layout or a previously bound row left there.
            if (2 == type) {
                mImg_logo.setImageResource(R.mipmap.icon_collection);
            } else if (3 == type) {
                mImg_logo.setImageResource(R.mipmap.icon_exception);
            } else if (6 == type) {
                mImg_logo.setImageResource(R.mipmap.icon_tools);
            } else if (8 == type) {
                mImg_logo.setImageResource(R.mipmap.icon_out);
            } else if (1 == type) {
                mImg_logo.setImageResource(R.mipmap.icon_deal);
            } else if (7 == type) {
                mImg_logo.setImageResource(R.mipmap.icon_into);
            } else if (5 == type) {
                mImg_logo.setImageResource(R.mipmap.icon_retrospect);
            } else if (4 == type) {
                mImg_logo.setImageResource(R.mipmap.icon_statistic);
            }else if (9 == type) {
                mImg_logo.setImageResource(R.mipmap.icon_box);
            }
        }
    }
}
