/*
 * Watches the decor view's global layouts and calls the listener only when the keyboard state
 * changes. The keyboard counts as shown when the gap below the visible window frame is more than a
 * quarter of the root height. The layout listener is registered in the constructor and stays until
 * destroy() removes it.
 */
package com.example.medicalwastes_rest.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起：窗口可见区域比根视图矮了超过四分之一时认为键盘已弹出。
 */
public class keyboardWatcher {

    private final View rootView;
    private final ViewTreeObserver.OnGlobalLayoutListener viewTreeObserverListener;
    private OnKeyboardToggleListener onKeyboardToggleListener;
    /**
     * Starts false, so if the keyboard is already up at the first layout, that layout reports it
     * as shown.
     */
    private boolean isKeyboardShown = false;

    public keyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        viewTreeObserverListener = new GlobalLayoutListener();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserverListener);
    }

    public void setListener(OnKeyboardToggleListener onKeyboardToggleListener) {
        this.onKeyboardToggleListener = onKeyboardToggleListener;
    }

    /**
     * Removes the same listener instance that was added, and drops the callback so no further
     * events are delivered.
     */
    public void destroy() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(viewTreeObserverListener);
        onKeyboardToggleListener = null;
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int screenHeight = rootView.getRootView().getHeight();
            int keyboardHeight = screenHeight - visible.bottom;
            // For example, root height 1920 and visible bottom 1000 give 920, which is more than
            // 480, so the keyboard is shown. A 100 px gap stays under the threshold.
            boolean shown = keyboardHeight > screenHeight / 4;
            // Repeated layouts in the same state are ignored, so the callbacks fire once per
            // change.
            if (shown == isKeyboardShown) {
                return;
            }
            isKeyboardShown = shown;
            // The state is updated even without a listener, so a listener set later hears only the
            // next change.
            if (onKeyboardToggleListener == null) {
                return;
            }
            if (shown) {
                onKeyboardToggleListener.onKeyboardShown(keyboardHeight);
            } else {
                onKeyboardToggleListener.onKeyboardClosed();
            }
        }
    }

    public interface OnKeyboardToggleListener {
        void onKeyboardShown(int keyboardSize);

        void onKeyboardClosed();
    }
}
