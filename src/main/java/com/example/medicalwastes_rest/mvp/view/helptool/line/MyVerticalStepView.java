/*
 * Extends LocusStepView with a list setter that first marks every step as weightless when
 * isHaveOutput is false, then passes the steps on to the parent's setter. The three constructors
 * only forward to the parent.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.line;

import android.content.Context;
import android.util.AttributeSet;

import com.example.medicalwastes_rest.mvp.view.helptool.locus.LocusStepModel;
import com.example.medicalwastes_rest.mvp.view.helptool.locus.LocusStepView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集路线的竖向步骤图，画法与 LocusStepView 相同。
 * 单位不产生（IsHaveOutput 为 false）时科室没有产出重量，不显示重量一行。
 */
public class MyVerticalStepView extends LocusStepView {

    /**
     * LocusStepView 对 PlaceType 为 2 的条目隐藏重量一行
     */
    private static final int PLACE_TYPE_NO_WEIGHT = 2;

    public MyVerticalStepView(Context context) {
        super(context);
    }

    public MyVerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVerticalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Changes the caller's StepModel objects in place. With isHaveOutput false, every step's
     * placeType becomes 2 whatever its earlier value; with true, all are left as given. A null
     * list throws NullPointerException.
     */
    public void setmDatas(List<StepModel> mDatas, boolean isHaveOutput) {
        if (!isHaveOutput) {
            for (StepModel model : mDatas) {
                model.setPlaceType(PLACE_TYPE_NO_WEIGHT);
            }
        }
        // Copies the list into an ArrayList<LocusStepModel>, which is needed because a
        // List<StepModel> is not a List<LocusStepModel> in Java generics. The new list is
        // separate, but its elements are the same objects.
        setmDatas(new ArrayList<LocusStepModel>(mDatas));
    }
}
