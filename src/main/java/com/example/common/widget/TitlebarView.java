/*
 * Builds a fixed title bar in code, with no layout file for its children. The constructor creates
 * the left group, the centred title and the right group as children of the RelativeLayout, and
 * wires the two group click listeners to whatever onViewClick was last set. The setters only
 * change the text, images and visibility of these children, so they can be called in any order
 * after construction. Sizes are given in dp and converted with the display density.
 */
package com.example.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.common.R;

/**
 * The screens' title bar: a left part (back icon and text), the title in the middle and a right
 * part (text, with an optional icon beside or inside it). A tap on the left part calls
 * leftClick, a tap on the right part rightClick. The bar's background comes from the layout.
 */
public class TitlebarView extends RelativeLayout {

    private final LinearLayout llLeft;
    private final ImageView ivLeft;
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final LinearLayout llRight;
    private final TextView tvRight;
    private final ImageView ivRight;

    private onViewClick mClick;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // On a density-2.0 screen this gives 24 px of padding, an 8 px gap and a 96 px minimum
        // height.
        int padding = dp(12);
        int gap = dp(4);
        setMinimumHeight(dp(48));

        llLeft = new LinearLayout(context);
        llLeft.setOrientation(LinearLayout.HORIZONTAL);
        llLeft.setGravity(Gravity.CENTER_VERTICAL);
        llLeft.setPadding(padding, 0, padding, 0);
        ivLeft = new ImageView(context);
        // The back icon shows by default until setLeftDrawable or setLeftDrawableNone changes it.
        ivLeft.setImageResource(R.mipmap.icon_back);
        llLeft.addView(ivLeft, new LinearLayout.LayoutParams(dp(20), dp(20)));
        // The left text starts visible but empty, keeping its 4dp margin, until setLeftText with
        // empty text hides it.
        tvLeft = sideText(context);
        LinearLayout.LayoutParams leftTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftTextParams.leftMargin = gap;
        llLeft.addView(tvLeft, leftTextParams);
        // A fixed 48dp height, matching the bar's minimum, makes the whole strip around the icon
        // tappable, not just the icon.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(llLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, whatever the widths of the side groups. Its width
        // is limited only by the bar, and a long title ends in an ellipsis.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        llRight = new LinearLayout(context);
        llRight.setOrientation(LinearLayout.HORIZONTAL);
        llRight.setGravity(Gravity.CENTER_VERTICAL);
        llRight.setPadding(padding, 0, padding, 0);
        tvRight = sideText(context);
        // This padding is the space between a compound icon from setTvRightDrawable and the words.
        tvRight.setCompoundDrawablePadding(gap);
        llRight.addView(tvRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ivRight = new ImageView(context);
        // The separate right icon starts hidden, and only setRightDrawable with a non-zero id
        // shows it.
        ivRight.setVisibility(GONE);
        LinearLayout.LayoutParams rightImageParams = new LinearLayout.LayoutParams(dp(20), dp(20));
        rightImageParams.leftMargin = gap;
        llRight.addView(ivRight, rightImageParams);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(llRight, rightParams);

        // mClick is read at tap time, so the listener set most recently is the one called. With
        // none set, taps do nothing.
        llLeft.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.leftClick();
            }
        });
        llRight.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.rightClick();
            }
        });
    }

    private TextView sideText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setSingleLine(true);
        return textView;
    }

    private int dp(int value) {
        // applyDimension returns a float that the cast truncates, so 20dp at density 1.33 gives
        // 26.6 and then 26 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Null or empty text hides the left text and leaves the icon alone.
     */
    public void setLeftText(String text) {
        tvLeft.setText(text);
        // TextUtils.isEmpty does not trim, so text made only of spaces stays visible.
        tvLeft.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Null or empty text hides the right text; an icon set with setTvRightDrawable goes with it.
     */
    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    /**
     * The left icon; 0 removes it.
     */
    public void setLeftDrawable(int resId) {
        // 0 is never a valid resource id, so it serves as the remove signal here; any other id
        // shows the icon again.
        if (resId == 0) {
            ivLeft.setImageDrawable(null);
            ivLeft.setVisibility(GONE);
        } else {
            ivLeft.setImageResource(resId);
            ivLeft.setVisibility(VISIBLE);
        }
    }

    /**
     * Only the visibility changes, so the image set before comes back, which is the back icon by
     * default.
     */
    public void setLeftDrawableShow() {
        ivLeft.setVisibility(VISIBLE);
    }

    public void setLeftDrawableNone() {
        ivLeft.setVisibility(GONE);
    }

    /**
     * An icon of its own beside the right text; 0 removes it.
     */
    public void setRightDrawable(int resId) {
        if (resId == 0) {
            ivRight.setImageDrawable(null);
            ivRight.setVisibility(GONE);
        } else {
            ivRight.setImageResource(resId);
            ivRight.setVisibility(VISIBLE);
        }
    }

    /**
     * An icon inside the right text, before the words; 0 removes it.
     */
    public void setTvRightDrawable(int resId) {
        // Id 0 in the left slot clears the compound icon, and the other three slots are always
        // cleared.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setOnViewClick(onViewClick click) {
        this.mClick = click;
    }

    public interface onViewClick {
        void leftClick();

        void rightClick();

        void scanClick();
    }
}
