/*
 * Shows toasts centred on screen, through a given context, the activity returned by
 * BaseActivity.getActivity(), or an Application stored by init. Methods that take no context do
 * nothing when no activity is available, and empty messages are dropped. showInCenter(String),
 * showShort and showLong share one cached Toast, updating its text instead of building a new one,
 * so init must run before showShort or showLong first creates it.
 */
package com.example.common.uitls;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.common.R;
import com.example.common.base.BaseActivity;

public class ToastUtils {

    public static void show(String msg) {
        if (BaseActivity.getActivity() != null) {
            if (StringUtils.isEmptyString(msg)) {
                return;
            }
            // A new Toast is built per call, so rapid calls queue several toasts rather than
            // replacing the text.
            Toast toast = Toast.makeText(BaseActivity.getActivity(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void show(Context context, String msg) {
        if (context != null) {
            if (StringUtils.isEmptyString(msg)) {
                return;
            }
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showInCenter(String msg) {
        if (BaseActivity.getActivity() != null) {
            if (StringUtils.isEmptyString(msg)) {
                return;
            }
            // The cached toast may have been created earlier by showShort or showLong with the
            // application context, and is reused here regardless.
            if (toast == null) {
                toast = Toast.makeText(BaseActivity.getActivity(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showInCenter(Context context, String msg) {
        if (context != null) {
            if (StringUtils.isEmptyString(msg)) {
                return;
            }
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
    public static void showToast(Context context, String mString) {
        // Unlike the other methods, neither the context nor the message is checked here.
        View inflate = View.inflate(context, R.layout.toast_item, null);
        TextView tusi = inflate.findViewById(R.id.tusi);
        tusi.setText(mString);
        Toast toast = new Toast(context.getApplicationContext());
        // Offsets the custom view 60 pixels below the vertical centre.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 60);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.show();
    }
    private static Application sContext;
    private static Toast toast = null;

    public static void init(Application context) {
        sContext = context;
    }
    public static void showShort(CharSequence charSequence) {
        if (toast == null) {
            toast = Toast.makeText(sContext, charSequence, Toast.LENGTH_SHORT);
        } else {
            toast.setText(charSequence);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    public static void showLong(CharSequence charSequence) {
        if (toast == null) {
            toast = Toast.makeText(sContext, charSequence, Toast.LENGTH_LONG);
        } else {
            // Cancelling first hides any toast still showing so the long message starts afresh;
            // showShort skips this and only updates the text.
            toast.cancel();
            toast.setText(charSequence);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
