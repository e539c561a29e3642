// Stand-in for SpinKit (com.github.ybq.android.spinkit.SpinKitView), which no Maven registry serves: the
// spinning indicator in the loading dialog's layout, here Android's own indeterminate ProgressBar.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Ignores the library's SpinKit_Style and SpinKit_Color attributes.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
