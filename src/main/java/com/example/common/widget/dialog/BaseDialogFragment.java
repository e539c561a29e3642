/*
 * Gives dialogs a shared window setup. onCreateView removes the title and takes the content from
 * the subclass's getView. onStart and setGravity both run applyGravity, which clears the window
 * background and applies the stored gravity. The field keeps the last value, so a gravity set
 * before showing is applied once the window exists.
 */
package com.example.common.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs. The subclass builds its content in getView; the window has no title
 * and a transparent background, so only that content shows, placed by setGravity.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * This default applies to dialogs that never call setGravity.
     */
    private int gravity = Gravity.CENTER;

    public abstract View getView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A window feature must be requested before content is attached, which is why this
            // comes before getView returns the view.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return getView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog's window exists, so a gravity stored before show is applied here.
        applyGravity();
    }

    /**
     * Where the dialog window sits on the screen (a Gravity constant). It takes effect at once
     * when the window exists, otherwise when the dialog starts.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        applyGravity();
    }

    private void applyGravity() {
        Dialog dialog = getDialog();
        // Before the dialog exists, or for a fragment shown without one, this returns early and
        // the stored gravity waits for onStart.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The background is reset on every call, so the transparent look holds whichever of the
        // two callers runs first.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        window.setAttributes(params);
    }

    /**
     * Shows the dialog under its class name as the fragment tag.
     */
    public void show(FragmentManager manager) {
        // Two shown instances of the same class get the same tag.
        show(manager, getClass().getSimpleName());
    }
}
