/*
 * Builds a loading dialog from the common module's createLoadingDialog and appends an optional
 * centred message to it. The builder settings are applied once, in create(), and the wrapper only
 * forwards show() and dismiss().
 */
package com.example.medicalwastes_rest.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.R;

/**
 * 带提示文字的加载框。对话框本身来自 common 的 LoadingDialog.createLoadingDialog
 * （同一布局和样式），这里只加上 Builder、提示文字和可否取消的设置。
 */
public class LoadingDialog {

    private final Dialog dialog;

    private LoadingDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {

        private final Context context;
        private String message;
        /**
         * Both flags default to false. Unless they are set, back and outside taps cannot close the
         * dialog, so it must be dismissed from code.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            Dialog dialog = com.example.common.httpconnect.LoadingDialog.createLoadingDialog(context);
            // A null or empty message adds no view, and the dialog stays exactly as the common
            // module created it.
            if (!TextUtils.isEmpty(message)) {
                // Relies on the common layout having a LinearLayout with id dialog_view. The
                // message view is added after that layout's existing children.
                LinearLayout layout = dialog.findViewById(R.id.dialog_view);
                TextView tvMessage = new TextView(context);
                tvMessage.setGravity(Gravity.CENTER);
                tvMessage.setText(message);
                layout.addView(tvMessage);
            }
            // Applied after creation, so these settings override whatever createLoadingDialog set.
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return new LoadingDialog(dialog);
        }
    }
}
