/*
 * Opens the system settings details screen for this app's own package, identified by a package:
 * Uri built from the context's package name.
 */
package com.example.medicalwastes_rest.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒绝后，打开本应用在系统设置里的详情页，让用户手动开启权限。
 */
public class PermissionPageUtils {

    private final Context mContext;

    public PermissionPageUtils(Context context) {
        this.mContext = context;
    }

    public void jumpPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        // NEW_TASK lets the stored context be a non-Activity context, which cannot start an
        // activity without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
