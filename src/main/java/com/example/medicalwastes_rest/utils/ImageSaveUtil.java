/*
 * Inserts a new image row into MediaStore, streams the compressed bitmap into it and returns the
 * row's Uri. If the write fails, the row is deleted again so no empty entry stays in the gallery.
 */
package com.example.medicalwastes_rest.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 把图片保存到系统相册（MediaStore 的 Pictures）。
 */
public class ImageSaveUtil {

    /**
     * @return 相册里新图片的 Uri，失败返回 null
     */
    public static Uri saveAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        // Only PNG gets a .png name and image/png; every other format is labelled .jpg and
        // image/jpeg.
        String suffix = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        String mimeType = format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg";

        ContentValues values = new ContentValues();
        // The display name is the current epoch milliseconds plus the suffix, for example
        // 1234567890123.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + suffix);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        // RELATIVE_PATH exists only from Android Q, so older versions insert the row without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream outputStream = resolver.openOutputStream(uri)) {
            if (outputStream == null || !bitmap.compress(format, quality, outputStream)) {
                resolver.delete(uri, null, null);
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            resolver.delete(uri, null, null);
            return null;
        } finally {
            // This runs on every path after a successful insert, whether the write succeeds or
            // fails, so with recycle=true the caller must not use the bitmap afterwards. An insert
            // that returned null exits before this point and leaves the bitmap alone.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return uri;
    }
}
