/*
 * Wraps the shared BleManager for one scan configuration. The first getInstance call initialises
 * BleManager with the Application, so the singleton does not keep the Activity, and later calls
 * ignore their argument. isStopByUser is the only state linking stopScan to the scan callback,
 * letting onScanFinished tell a user stop from a natural end.
 */
package com.example.medicalwastes_rest.utils.ble;

import android.app.Activity;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.List;

/**
 * 低功耗蓝牙扫描（找暂存点的 iBeacon 信标）：startBle() 开始一轮扫描，扫到的每个设备回调
 * onScaningBle，一轮结束回调 onScanFinish；到扫描时长自然结束时先回调 onTimeOutReturn。
 * 本类只扫描不连接设备，连接电子秤见 CustomBleUtil。
 */
public class BleUtil {

    private static final String TAG = "BleUtil";

    /**
     * 一轮扫描的时长
     */
    private static final long SCAN_TIME_OUT = 5000;

    private static BleUtil bleUtil;

    private OnBleListener onBleListener;

    /**
     * 本轮扫描是否是 stopScan() 停止的
     */
    private boolean isStopByUser = false;

    private BleUtil(Activity activity) {
        BleManager.getInstance().init(activity.getApplication());
    }

    public static BleUtil getInstance(Activity activity) {
        if (bleUtil == null) {
            bleUtil = new BleUtil(activity);
        }
        return bleUtil;
    }

    public void setOnBleListener(OnBleListener onBleListener) {
        this.onBleListener = onBleListener;
    }

    /**
     * 开始一轮扫描；上一轮还在扫描时不重复开始。
     */
    public void startBle() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(SCAN_TIME_OUT)
                .build();
        // The rule is set before each scan, so every round lasts SCAN_TIME_OUT (5 s) unless it is
        // cancelled.
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // The flag is cleared only when a scan really starts; a failed start keeps the
                // previous value.
                if (success) {
                    isStopByUser = false;
                }
                Log.e(TAG, "onScanStarted: " + success);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (onBleListener != null) {
                    onBleListener.onScaningBle(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Without a listener, the result list is dropped and neither callback fires.
                if (onBleListener == null) {
                    return;
                }
                if (!isStopByUser) {
                    onBleListener.onTimeOutReturn();
                }
                onBleListener.onScanFinish();
            }
        });
    }

    public void stopScan() {
        // The flag is set before cancelScan so the onScanFinished that follows sees it and skips
        // onTimeOutReturn.
        isStopByUser = true;
        BleManager.getInstance().cancelScan();
    }

    /**
     * 停止扫描并断开所有已连接的蓝牙设备。
     */
    public void disConnect() {
        // stopScan runs first so the cancelled round is reported as a user stop.
        stopScan();
        BleManager.getInstance().disconnectAllDevice();
    }

    public interface OnBleListener {
        void onScaningBle(BleDevice bleDevice);

        void onScanFinish();

        void onConnected(BleDevice bleDevice);

        void onDisConnected();

        void onReceiveData(String data);

        void onResetConnect();

        void onTimeOutReturn();
    }
}
