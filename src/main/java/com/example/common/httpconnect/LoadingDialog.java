/*
 * Builds a modal loading dialog that the user cannot dismiss. It inflates a layout that contains a
 * spinner, then sets the layout's root container as the dialog content, sized to fill the window
 * and styled with the loading_dialog theme.
 */
package com.example.common.httpconnect;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.common.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class LoadingDialog {

    /**得到自定义的progressDialog
     */
    public static Dialog createLoadingDialog(Context context) {

        //得到布局视图
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with a null parent, so its root has no layout params of its own;
        // that is why explicit MATCH_PARENT params are passed to setContentView below.
        View v = inflater.inflate(R.layout.loading_dialog_view, null);
        //得到控件
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        SpinKitView spinKitView = (SpinKitView) v.findViewById(R.id.spin_kit);
        //定义进度条对话框的样式
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        //设置dialog不可以取消
        loadingDialog.setCancelable(false);
        //将布局文件设置给dialog
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        return loadingDialog;

    }
}
