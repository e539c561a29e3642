/*
 * Draws a ring chart of collection weights. setData() stores the list and requests a redraw.
 * onDraw() fits a square ring inside the padding, gives each item an arc proportional to its
 * weight, and writes the total in kilograms at the centre. When there is no data or the total is
 * not positive, a plain grey ring is drawn instead. Colours cycle through five resource colours in
 * list order.
 */
package com.example.medicalwastes_rest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespStatisCollectData;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形图：每种废物按重量占一段圆环，中间显示总重量。
 */
public class RoundViews extends View {

    /**
     * Resolved once in the constructor into colors. Item i uses colour i modulo 5, so the sixth
     * item repeats the first colour.
     */
    private static final int[] COLOR_RES = {
            R.color.blue_5b9dfb,
            R.color.green_6DD87A,
            R.color.purple_8793F3,
            R.color.orange_ed8236,
            R.color.red_fd6886
    };

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int[] colors = new int[COLOR_RES.length];

    private List<RespStatisCollectData.DataBean.CollectBean> mData = new ArrayList<>();

    public RoundViews(Context context) {
        this(context, null);
    }

    public RoundViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; i < COLOR_RES.length; i++) {
            colors[i] = context.getResources().getColor(COLOR_RES[i]);
        }
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<RespStatisCollectData.DataBean.CollectBean> data) {
        // Null is replaced by an empty list so onDraw can always iterate. The given list itself is
        // stored, not a copy.
        mData = data == null ? new ArrayList<>() : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        // The stroke is centred on the radius, so subtracting it keeps the ring inside the square.
        // For example, size 400 gives stroke 50 and radius 175, and the outer edge ends at 200.
        float strokeWidth = size / 8;
        arcPaint.setStrokeWidth(strokeWidth);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = (size - strokeWidth) / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        double total = 0;
        for (RespStatisCollectData.DataBean.CollectBean bean : mData) {
            total += bean.getWeight();
        }

        // This branch also keeps the division below from using a zero total.
        if (total <= 0) {
            arcPaint.setColor(Color.LTGRAY);
            canvas.drawArc(oval, 0, 360, false, arcPaint);
        } else {
            // Starting at -90 puts the first arc at the top; the following arcs continue
            // clockwise.
            float startAngle = -90;
            for (int i = 0; i < mData.size(); i++) {
                // For example, weights 3 and 1 give a total of 4 and sweeps of 270 and 90 degrees.
                float sweepAngle = (float) (mData.get(i).getWeight() / total * 360);
                arcPaint.setColor(colors[i % colors.length]);
                canvas.drawArc(oval, startAngle, sweepAngle, false, arcPaint);
                startAngle += sweepAngle;
            }
        }

        textPaint.setTextSize(size / 10);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down by half the glyph height. This centres the text vertically on cy.
        float baseline = cy - (metrics.ascent + metrics.descent) / 2;
        // The total is shown with two decimals, for example 12.5 becomes 12.50KG.
        canvas.drawText(String.format("%.2f", total) + "KG", cx, baseline, textPaint);
    }
}
