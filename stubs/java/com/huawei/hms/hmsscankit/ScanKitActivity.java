// Stand-in for Huawei HMS Scan Kit's full-screen camera scanner. It shows a plain black screen
// (the camera preview) until a run "holds a code in front of the camera" with
// ScanKitActivity.feed(text): every open scanner then finishes with RESULT_OK and an HmsScan of
// that text under ScanUtil.RESULT. Back finishes with RESULT_CANCELED, as the real one does.
// Must be registered in the manifest: com.huawei.hms.hmsscankit.ScanKitActivity.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScanKitActivity extends Activity {

    private static final List<ScanKitActivity> open = new CopyOnWriteArrayList<>();

    public static void feed(String text) {
        for (ScanKitActivity activity : open) {
            activity.setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(text)));
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout preview = new FrameLayout(this);
        preview.setBackgroundColor(Color.BLACK);
        setContentView(preview);
        open.add(this);
    }

    @Override
    protected void onDestroy() {
        open.remove(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        open.remove(this);
        super.finish();
    }
}
