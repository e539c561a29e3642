// Stand-in for AVLoadingIndicatorView (com.wang.avi.AVLoadingIndicatorView), which no Maven registry serves:
// the loading indicator of the help web page, here Android's own indeterminate ProgressBar.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * XML attributes such as indicatorName and indicatorColor are ignored here, and a plain spinning
 * ProgressBar is drawn in place of the library's animated indicator.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
