/*
 * Wraps a caller-built view in a dialog of the given style, centred in its window, with optional
 * width and height in pixels.
 */
package com.example.medicalwastes_rest.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 居中显示一个自定义布局的对话框（出库医废类型选择等）。
 * 布局由调用方填充并设置监听，这里只负责承载和窗口大小：width、height 大于 0 时为窗口的像素宽高，
 * 为 0 时按布局自身大小显示。
 */
public class BoxCodePrintDialog extends Dialog {

    public BoxCodePrintDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Zero or a negative value keeps the window's current size. For example, width 600 and
            // height 0 give a 600 px wide window with unchanged height.
            if (width > 0) {
                params.width = width;
            }
            if (height > 0) {
                params.height = height;
            }
            window.setAttributes(params);
        }
    }
}
