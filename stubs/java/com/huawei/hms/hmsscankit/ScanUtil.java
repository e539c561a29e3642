// Stand-in for Huawei HMS Scan Kit's ScanUtil (camera QR scanning), which no registry serves.
// startScan opens the stand-in camera screen ScanKitActivity for a result; the code a run feeds it
// (ScanKitActivity.feed) comes back to onActivityResult as an HmsScan under RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public final class ScanUtil {

    public static final String RESULT = "SCAN_RESULT";

    private ScanUtil() {
    }

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        // The options are ignored here, while Scan Kit itself looks only for the code types they
        // name.
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
    }
}
