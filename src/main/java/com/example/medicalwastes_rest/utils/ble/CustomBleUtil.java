/*
 * Keeps one connection to a scale. connectBle arms a 10 s timeout on the main thread and starts
 * the connect; success stores the device and opens notifications, and each notification is parsed
 * into a weight string. mac and bleDevice are the shared state: mac is reused for automatic
 * reconnects, and bleDevice backs isConnected and disConnect.
 */
package com.example.medicalwastes_rest.utils.ble;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 蓝牙电子秤：connectBle(mac) 按 MAC 地址连接，连上后打开秤的数据通知，
 * 秤每发来一帧读数（ASCII 文本，如 "+0012.35kg"）就把重量整理成两位小数（负数带 "-"）回调 onReceiveData。
 * 连接失败回调 onConnectedFail，超时未连上回调 onTimeOutReturn；秤自己断开时回调 onDisConnected，
 * 再回调 onResetConnect 并重新连接。
 */
public class CustomBleUtil {

    private static final String TAG = "CustomBleUtil";

    /**
     * 秤的串口透传服务和通知特征值（BLE 串口模块的 FFE0/FFE1）
     */
    private static final String UUID_SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private static final String UUID_NOTIFY = "0000ffe1-0000-1000-8000-00805f9b34fb";

    /**
     * 连接超时
     */
    private static final long CONNECT_TIME_OUT = 10000;

    /**
     * Finds the first optional sign, then optional spaces, then digits with an optional fraction.
     * Text around the match, such as units, is ignored.
     */
    private static final Pattern WEIGHT = Pattern.compile("([-+]?)\\s*(\\d+(?:\\.\\d+)?)");

    private static CustomBleUtil customBleUtil;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnBleListener onBleListener;
    private String mac;
    private BleDevice bleDevice;

    /**
     * Only reports the timeout; it does not cancel the pending connect attempt, so a later success
     * can still arrive.
     */
    private final Runnable connectTimeOut = new Runnable() {
        @Override
        public void run() {
            if (!isConnected() && onBleListener != null) {
                onBleListener.onTimeOutReturn();
            }
        }
    };

    private CustomBleUtil(Activity activity) {
        BleManager.getInstance().init(activity.getApplication());
    }

    public static CustomBleUtil getInstance(Activity activity) {
        if (customBleUtil == null) {
            customBleUtil = new CustomBleUtil(activity);
        }
        return customBleUtil;
    }

    public void setOnBleListener(OnBleListener onBleListener) {
        this.onBleListener = onBleListener;
    }

    /**
     * 按 MAC 地址连接电子秤。
     */
    public void connectBle(String mac) {
        this.mac = mac;
        // Removing before posting means repeated calls, including reconnects, restart a single 10
        // s window instead of stacking timeout callbacks.
        handler.removeCallbacks(connectTimeOut);
        handler.postDelayed(connectTimeOut, CONNECT_TIME_OUT);
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.e(TAG, "onStartConnect: " + mac);
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                handler.removeCallbacks(connectTimeOut);
                // 调用方在 connectBle 之后才设置监听，失败可能在 connect 里同步报告，所以放到主线程稍后回调
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onBleListener != null) {
                            onBleListener.onConnectedFail(exception.getDescription(), mac);
                        }
                    }
                });
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                handler.removeCallbacks(connectTimeOut);
                // The device is stored before the listener runs, so the listener can already call
                // disConnect on it.
                bleDevice = device;
                if (onBleListener != null) {
                    onBleListener.onConnected(device);
                }
                // Notifications open only after onConnected. A notify failure is only logged, so
                // the listener then gets no weights and no error.
                openNotify(device);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Cleared before any callback, so isConnected and disConnect see no device while a
                // reconnect is pending.
                bleDevice = null;
                if (onBleListener != null) {
                    onBleListener.onDisConnected();
                }
                if (!isActiveDisConnected) {
                    // 秤断开了（关机、走远），重新连接
                    if (onBleListener != null) {
                        onBleListener.onResetConnect();
                    }
                    // Each disconnect not flagged active reconnects to the same mac with a fresh
                    // timeout. Connect failures, by contrast, are only reported and never retried.
                    connectBle(mac);
                }
            }
        });
    }

    private void openNotify(BleDevice device) {
        BleManager.getInstance().notify(device, UUID_SERVICE, UUID_NOTIFY, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.e(TAG, "onNotifySuccess");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e(TAG, "onNotifyFailure: " + exception);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                String weight = parseWeight(data);
                // A frame with no digits gives null and is dropped without any callback.
                if (weight != null && onBleListener != null) {
                    onBleListener.onReceiveData(weight);
                }
            }
        });
    }

    /**
     * 从秤的一帧读数里取出重量，例如 "+0012.35kg" 得到 "12.35"，"-0.5" 得到 "-0.50"；没有数字时返回 null。
     */
    private static String parseWeight(byte[] data) {
        String text = new String(data, StandardCharsets.US_ASCII);
        Matcher matcher = WEIGHT.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        // A BigDecimal built from the matched text rounds exactly: "1.005" gives 1.01 with
        // HALF_UP, and "0012.35" loses its leading zeros to become 12.35.
        BigDecimal weight = new BigDecimal(matcher.group(2)).setScale(2, RoundingMode.HALF_UP);
        // The sign is added back by hand because group 2 never has one: "- 3" gives "-3.00", "+5"
        // gives "5.00" and "-0" gives "-0.00".
        return ("-".equals(matcher.group(1)) ? "-" : "") + weight.toPlainString();
    }

    public boolean isConnected() {
        return BleManager.getInstance().isConnected(bleDevice);
    }

    /**
     * 停止蓝牙扫描
     */
    public void stopScan() {
        // Only cancels a scan; any scale connection is left alone.
        BleManager.getInstance().cancelScan();
    }

    /**
     * 主动断开电子秤（不会重连）。
     */
    public void disConnect() {
        // Removing the timeout first stops a late onTimeOutReturn after a deliberate disconnect.
        // With no device stored, that is all the call does.
        handler.removeCallbacks(connectTimeOut);
        if (bleDevice != null) {
            BleManager.getInstance().disconnect(bleDevice);
            bleDevice = null;
        }
    }

    public interface OnBleListener {
        void onScaningBle(BleDevice bleDevice);

        void onConnected(BleDevice bleDevice);

        void onConnectedFail(String msg, String mac);

        void onDisConnected();

        void onReceiveData(String data);

        void onResetConnect();

        void onTimeOutReturn();
    }
}
