/*
 * Downloads an image over HTTP and decodes it, or scales an existing bitmap to a fixed width of
 * 200 for printing. The two overloads are independent; a caller usually downloads first and then
 * scales the result. Every failure path returns null instead of throwing: an empty address, a
 * reply other than 200, or an IOException.
 */
package com.example.medicalwastes_rest.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 打印签字图片用：按地址下载图片，或把图片缩放到打印宽度。
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * 打印签名图片的宽度（点）
     */
    private static final int PRINT_WIDTH = 200;

    /**
     * 下载并解码一张网络图片（需在子线程调用）。地址为空或下载失败时返回 null。
     */
    public static Bitmap getBitmap(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.connect();
            // Only HTTP 200 is decoded. Any other status returns null without reading the body,
            // and the finally block still disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream inputStream = connection.getInputStream()) {
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
            Log.e(TAG, "getBitmap: " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 按比例缩放到打印宽度，null 原样返回。
     */
    public static Bitmap getBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0) {
            return bitmap;
        }
        // The height keeps the aspect ratio, so a 400x300 bitmap becomes 200x150. A 2000x4 strip
        // gives round(0.4)=0, which is raised to 1 because createScaledBitmap needs a positive
        // height.
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) PRINT_WIDTH / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, PRINT_WIDTH, height, true);
    }
}
