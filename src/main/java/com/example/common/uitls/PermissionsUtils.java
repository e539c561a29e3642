/*
 * Collects the refused permission names from a permission result and shows them together in one
 * toast.
 */
package com.example.common.uitls;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Handles the answer to a runtime permission request: permissions the user refused are named in a
 * toast, so the user knows which functions will not work.
 */
public class PermissionsUtils {

    private static PermissionsUtils instance;

    public static synchronized PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        StringBuilder denied = new StringBuilder();
        // Stops at the shorter array; an empty result, which a cancelled request gives, shows no
        // toast.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (denied.length() > 0) {
                    denied.append('\n');
                }
                // Example: [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] lists only RECORD_AUDIO,
                // one name per line below a fixed heading.
                denied.append(permissions[i]);
            }
        }
        if (denied.length() > 0) {
            ToastUtils.show(activity, "以下权限未授予，相关功能无法使用：\n" + denied);
        }
    }
}
