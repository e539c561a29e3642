/*
 * Renders a vertical list of numbered step rows, one inflated locus_stepview_item per
 * LocusStepModel entry. The constructors only keep the Context, so rows are built only when
 * setmDatas hands over a list.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.locus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.medicalwastes_rest.R;

import java.util.ArrayList;
import java.util.List;

public class LocusStepView extends LinearLayout {

    private Context mContext;
    /**
     * Starts as an empty list, so getmDatas returns an empty list rather than null until setmDatas
     * is first called.
     */
    private List<LocusStepModel> mDatas = new ArrayList<>();

    public LocusStepView(Context context) {
        this(context, null);
    }

    public LocusStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocusStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }


    /**
     * Builds one row per entry in list order and appends it, then asks for a fresh layout and
     * redraw.
     */
    private void init() {
        setOrientation(VERTICAL);

        mDatas = getmDatas();

        // 动态增加条目
        for (int i = 0; i < mDatas.size(); i++) {
            // Passing this as the parent with attachToRoot false gives the row this LinearLayout's
            // layout params, while addView below does the actual attaching.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.locus_stepview_item, this, false);
            TextView tipTitle = (TextView) itemView.findViewById(R.id.tipTitle);
            View lineView = (View) itemView.findViewById(R.id.line_v);
            LinearLayout linWeight = (LinearLayout) itemView.findViewById(R.id.linWeight);
            TextView stepicon_iv = (TextView) itemView.findViewById(R.id.stepicon_iv);
            TextView tvWeight = (TextView) itemView.findViewById(R.id.tvWeight);
            TextView tvTime = (TextView) itemView.findViewById(R.id.tvTime);


            tipTitle.setText(mDatas.get(i).getDescription());
            // The badge shows a 1-based position, so the third entry (i = 2) displays "3".
            stepicon_iv.setText(String.valueOf(i + 1));
            tvWeight.setText(mDatas.get(i).getDescweight());
            // Only placeType 2 hides the weight block; any other value leaves it visible.
            if (mDatas.get(i).getPlaceType() == 2) {
                linWeight.setVisibility(GONE);
            }
            tvTime.setText(mDatas.get(i).getDesctime());

            String currentState = mDatas.get(i).getCurrentState();
            // COMPLETED gives the badge a circle background, PROCESSING changes nothing, and
            // DEFAULT hides the connecting line. Any other string leaves the row as inflated.
            switch (currentState) {

                case "COMPLETED":
                    stepicon_iv.setBackgroundResource(R.drawable.bg_circle);
                    break;
                case "PROCESSING":
                    break;
                case "DEFAULT":
                    lineView.setVisibility(GONE);
                    break;

            }

            addView(itemView);

        }
        requestLayout();
        invalidate();

    }


    public List<LocusStepModel> getmDatas() {
        return mDatas;
    }

    /**
     * Storing the list immediately runs init, so data should be set once the view has been
     * created.
     */
    public void setmDatas(List<LocusStepModel> mDatas) {
        this.mDatas = mDatas;
        init();
    }


}
