/*
 * Paints a TextView as the selected or the unselected tab. Neither method touches the other tab,
 * so to swap two tabs the caller calls setTvColorWhite on one and setTvColorBlue on the other.
 */
package com.example.medicalwastes_rest.utils;

import android.content.Context;
import android.widget.TextView;

import com.example.medicalwastes_rest.R;

/**
 * 统计页顶部两个切换标签的颜色：选中的标签白字蓝底，另一个蓝字白底。
 */
public class ChangeColorUtils {

    private static ChangeColorUtils instance;

    /**
     * Lazily creates one shared instance. The class has no fields, so the instance only saves
     * allocations.
     */
    public static ChangeColorUtils getInstance() {
        if (instance == null) {
            instance = new ChangeColorUtils();
        }
        return instance;
    }

    /**
     * 选中：白色文字，蓝色背景。
     */
    public void setTvColorWhite(Context context, TextView textView) {
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setBackgroundColor(context.getResources().getColor(R.color.blue_03a3e8));
    }

    /**
     * 未选中：蓝色文字，白色背景。
     */
    public void setTvColorBlue(Context context, TextView textView) {
        textView.setTextColor(context.getResources().getColor(R.color.blue_03a3e8));
        textView.setBackgroundColor(context.getResources().getColor(R.color.white));
    }
}
