// Stand-in for FastBle's BleManager (BLE scanning, connecting and notifications), which no
// registry serves. It has no radio: a run plays the devices around the PDA.
//
//   feedScanResult(bleDevice)  a device advertises: while a scan runs and the device passes the
//                              scan rule, onLeScan(device), and onScanning(device) the first time
//                              that MAC is seen in this scan. The scan ends after the rule's
//                              time-out (10 s by default) or at cancelScan() with
//                              onScanFinished(devices seen).
//   connect(mac | device, cb)  onStartConnect() at once; onConnectSuccess(device, null, 0) is
//                              posted to the main thread, as the link comes up later on a device.
//   notify(device, service, characteristic, cb)  on a connected device: onNotifySuccess();
//                              otherwise onNotifyFailure.
//   feedNotify(mac, bytes)     the connected device at mac sends bytes: onCharacteristicChanged
//                              on every notify callback set for it.
//   feedDisconnect(mac)        the device drops the link: onDisConnected(false, device, null, 0).
//
// Callbacks run on the main thread (a feed from the main thread is delivered before it returns).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike FastBle, this singleton keeps its scan results, links and notify subscriptions only in
 * memory; apart from the adapter checks in isBlueEnable and connect(String, ...), no call reaches
 * the Bluetooth stack.
 */
public class BleManager {

    private static final BleManager instance = new BleManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig();

    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanTimeOut = new Runnable() {
        @Override
        public void run() {
            cancelScan();
        }
    };

    /** Connected devices by MAC, with the callback of the connect call. */
    private final Map<String, Link> links = new LinkedHashMap<>();

    private static final class Link {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<String, BleNotifyCallback> notifyCallbacks = new LinkedHashMap<>();

        Link(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }
    }

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Application app) {
        context = app;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public synchronized void scan(BleScanCallback callback) {
        if (scanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        scanCallback = callback;
        scanResults.clear();
        callback.onScanStarted(true);
        if (scanRule.getScanTimeOut() > 0) {
            mainHandler.postDelayed(scanTimeOut, scanRule.getScanTimeOut());
        }
    }

    public void cancelScan() {
        final BleScanCallback callback;
        final List<BleDevice> results;
        synchronized (this) {
            mainHandler.removeCallbacks(scanTimeOut);
            callback = scanCallback;
            scanCallback = null;
            results = new ArrayList<>(scanResults);
            scanResults.clear();
        }
        if (callback != null) {
            onMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onScanFinished(results);
                }
            });
        }
    }

    /** A device advertises near the PDA (see the header). */
    public static void feedScanResult(final BleDevice device) {
        final BleScanCallback callback;
        final boolean first;
        synchronized (instance) {
            callback = instance.scanCallback;
            if (callback == null || !instance.passesRule(device)) {
                return;
            }
            first = instance.indexOf(instance.scanResults, device.getMac()) < 0;
            if (first) {
                instance.scanResults.add(device);
            }
        }
        instance.onMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onLeScan(device);
                if (first) {
                    callback.onScanning(device);
                }
            }
        });
    }

    private boolean passesRule(BleDevice device) {
        String mac = scanRule.getDeviceMac();
        if (mac != null && !mac.equalsIgnoreCase(device.getMac())) {
            return false;
        }
        String[] names = scanRule.getDeviceNames();
        if (names != null && names.length > 0) {
            String name = device.getName();
            if (name == null) {
                return false;
            }
            for (String wanted : names) {
                if (scanRule.isFuzzy() ? name.contains(wanted) : name.equals(wanted)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private int indexOf(List<BleDevice> devices, String mac) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getMac() != null && devices.get(i).getMac().equalsIgnoreCase(mac)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A malformed address ends in onConnectFail here, not in the IllegalArgumentException that
     * BluetoothAdapter.getRemoteDevice throws. An adapter that is switched off is not refused,
     * which FastBle reports through onConnectFail.
     */
    public void connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onStartConnect();
            callback.onConnectFail(null, new BleException(102, "Bluetooth not available or bad address: " + mac));
            return;
        }
        connect(new BleDevice(adapter.getRemoteDevice(mac), 0, null, 0), callback);
    }

    /**
     * No connect fails or times out here, and isConnected is already true when this returns,
     * before onConnectSuccess runs; FastBle counts a device as connected only once its GATT link
     * is up. FastBle's connect also returns the BluetoothGatt, while this one returns nothing.
     */
    public void connect(final BleDevice device, final BleGattCallback callback) {
        callback.onStartConnect();
        synchronized (this) {
            links.put(device.getMac().toUpperCase(), new Link(device, callback));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isConnected(device)) {
                    callback.onConnectSuccess(device, null, 0);
                }
            }
        });
    }

    public synchronized boolean isConnected(String mac) {
        return mac != null && links.containsKey(mac.toUpperCase());
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    /**
     * Any service and characteristic succeed here, and the result callback runs on the calling
     * thread before notify returns. FastBle fails a characteristic that is missing or cannot
     * notify, and answers only after enabling its notification descriptor.
     */
    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Link link;
        synchronized (this) {
            link = device == null ? null : links.get(device.getMac().toUpperCase());
            if (link != null) {
                link.notifyCallbacks.put(uuidService + "/" + uuidNotify, callback);
            }
        }
        if (link != null) {
            callback.onNotifySuccess();
        } else {
            callback.onNotifyFailure(new BleException(100, "device not connected"));
        }
    }

    public synchronized void stopNotify(BleDevice device, String uuidService, String uuidNotify) {
        Link link = device == null ? null : links.get(device.getMac().toUpperCase());
        if (link != null) {
            link.notifyCallbacks.remove(uuidService + "/" + uuidNotify);
        }
    }

    /** The connected device at {@code mac} sends {@code data} (see the header). */
    public static void feedNotify(String mac, final byte[] data) {
        final List<BleNotifyCallback> callbacks;
        synchronized (instance) {
            Link link = instance.links.get(mac.toUpperCase());
            if (link == null) {
                return;
            }
            callbacks = new ArrayList<>(link.notifyCallbacks.values());
        }
        instance.onMainThread(new Runnable() {
            @Override
            public void run() {
                for (BleNotifyCallback callback : callbacks) {
                    callback.onCharacteristicChanged(data);
                }
            }
        });
    }

    /** The device at {@code mac} drops the link by itself (see the header). */
    public static void feedDisconnect(String mac) {
        instance.dropLink(mac, false);
    }

    public void disconnect(BleDevice device) {
        if (device != null) {
            dropLink(device.getMac(), true);
        }
    }

    public void disconnectAllDevice() {
        List<String> macs;
        synchronized (this) {
            macs = new ArrayList<>(links.keySet());
        }
        for (String mac : macs) {
            dropLink(mac, true);
        }
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
    }

    private void dropLink(String mac, final boolean active) {
        final Link link;
        synchronized (this) {
            link = links.remove(mac.toUpperCase());
        }
        if (link != null) {
            onMainThread(new Runnable() {
                @Override
                public void run() {
                    link.callback.onDisConnected(active, link.device, null, 0);
                }
            });
        }
    }

    private void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
