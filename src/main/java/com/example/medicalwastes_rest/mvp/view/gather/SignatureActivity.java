/*
 * Shows a signature pad and returns the saved drawing's file path to the caller. initView runs
 * sign(), which first requests any missing runtime permissions. Only if external storage is
 * mounted does it then configure the SignatureView and wire three buttons: clear wipes the pad,
 * save writes a JPEG under the cache directory and finishes with RESULT_OK and a "path" extra, and
 * isSignature finishes without setting a result.
 */
package com.example.medicalwastes_rest.mvp.view.gather;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.common.base.BaseActivity;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.utils.SignatureView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SignatureActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        sign();
    }


    /**
     * Sets up the pad and its buttons; all listeners are attached here, so nothing on screen
     * responds until this runs past the storage check.
     */
    private void sign() {
        // requestPermissions does not block, so the code below runs before the user answers any
        // permission dialog.
        judgePermission();
        String sdStatus = Environment.getExternalStorageState();
        // When storage is not mounted, this returns before any listener is set, leaving every
        // button inert.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        final SignatureView signature = (SignatureView) findViewById(R.id.signature);

        Button save = (Button) findViewById(R.id.save);
        Button isSignature = (Button) findViewById(R.id.isSignature);
        // 设置画笔颜色
        signature.setPaintColor(Color.BLACK);
        // 设置画笔宽度
        signature.setPaintWidth(20);

        // Sets the pad's background white, with a black stroke of width 20 set above.
        signature.setCanvasColor(Color.WHITE);

        Button clear = (Button) findViewById(R.id.clear);
        // 设置清除
        clear.setOnClickListener(v -> signature.clear());
        // 设置保存
        save.setOnClickListener(v -> {
            try {
                if (signature.getSigstatus()) {
                    // The current time in milliseconds names the file, e.g. 12345.jpg, so two
                    // saves in the same millisecond would share a name.
                    String filename = System.currentTimeMillis() + ".jpg";

                    // Built separately from the arguments to save(): cache dir + "/IMG" as the
                    // directory and filename as the name must join to exactly this string, or the
                    // caller gets a path that does not match the written file.
                    String path =getApplicationContext().getCacheDir() + "/IMG/" + filename;

                    boolean result = signature.save(getApplicationContext().getCacheDir() + "/IMG", filename);
                    if (result) {
                        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                        Intent intent_ = new Intent();
                        intent_.putExtra("path", path);
                        // The caller reads the saved file's location from the "path" extra of the
                        // result intent.
                        setResult(Activity.RESULT_OK, intent_);
                        finish();
                    } else {
                        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "无签名", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        // Finishing without setResult hands the caller RESULT_CANCELED.
        isSignature.setOnClickListener(v -> finish());
    }


    /**
     * Below API 23 permissions are granted at install, so nothing is requested.
     */
    protected void judgePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 先判断有没有权限
            List<String> permissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Requests only the permissions still missing, all in one call with request code 1,
            // which identifies this request in the permission-result callback.
            if (!permissionList.isEmpty()) {
                // 请求权限回调时的常量
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getRootView() {
        // The layout must define the signature, save, isSignature and clear ids that sign() looks
        // up.
        return R.layout.activity_signature;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initBarCodeReader() {

    }
}
