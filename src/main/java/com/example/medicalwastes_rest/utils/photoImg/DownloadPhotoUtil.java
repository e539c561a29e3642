/*
 * Saves a bitmap to the album as a full-quality JPEG and toasts the result. On releases before
 * Android 10 it first asks for storage write permission when that permission is missing.
 */
package com.example.medicalwastes_rest.utils.photoImg;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.medicalwastes_rest.utils.ImageSaveUtil;

/**
 * 保存图片到相册：Android 10 以下先要有存储写权限，没有就申请（授权后再点一次保存）。
 */
public class DownloadPhotoUtil {

    /**
     * Request code sent with the permission request, so the activity's permission-result callback
     * can recognise this request.
     */
    public static final int REQUEST_CODE_WRITE = 100;

    public static void requestPermission(Activity activity, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE);
            // Returns without saving. The bitmap is not kept, so after the user grants permission
            // the caller has to call again.
            return;
        }
        if (ImageSaveUtil.saveAlbum(activity, bitmap, Bitmap.CompressFormat.JPEG, 100, true) != null) {
            Toast.makeText(activity, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
