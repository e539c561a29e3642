/*
 * Draws a vertical strip of 27 index letters, A to Z then #, each in an equal horizontal band, and
 * maps touch positions to letters. dispatchTouchEvent stores the touched index in choose, and only
 * when that index changes does it notify the listener and update the optional hint TextView. It
 * then invalidates so that onDraw repaints the chosen letter in the highlight color. Lifting or
 * cancelling the touch resets choose to -1 and hides the hint. Both the hint view and the listener
 * are optional.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.medicalwastes_rest.R;

/**
 * 列表右侧的 A-Z 字母索引条：手指按住或滑过某个字母时回调该字母，并在提示框里显示它，抬起后隐藏提示框。
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * 当前选中的字母下标，-1 为没有选中
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示当前字母的提示框
     */
    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division leaves any remainder pixels unused at the bottom. Height 540 gives 20
        // px per letter, exactly filling the bar, while 550 leaves 10 px spare. A view shorter
        // than 27 px draws nothing.
        int singleHeight = height / LETTERS.length;
        if (singleHeight <= 0) {
            return;
        }
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(R.color.gray_66));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // The size is 80% of the smaller of band height and view width, so a narrow bar still
            // fits its letters: 20 px bands on a 15 px wide bar give size 12.
            paint.setTextSize(Math.min(singleHeight * 0.8f, width * 0.8f));
            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.blue_03a3e8));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2f - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of band i, so letter i is drawn inside rows
            // i*singleHeight to (i+1)*singleHeight.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // reset wipes the highlight color and fake bold, so the next letter starts from
            // defaults, and that is why every paint setting is reapplied on each pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // Scales y over the full height to an index: on a 540 px bar, y = 100 gives 100/540*27 =
        // 5, which is letter F. The cast truncates toward zero, so y = -10 gives -0.5, becomes 0,
        // and still selects A. Values of 27 or more from below the view are dropped by the range
        // check.
        final int c = (int) (y / getHeight() * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Repeated move events inside the same band are ignored, so the listener fires
                // once per letter change rather than once per event.
                if (oldChoose != c && c >= 0 && c < LETTERS.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
