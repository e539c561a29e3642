package com.example.medicalwastes_rest.base.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.example.common.base.BaseApplication;

/**
 * The bound service of the Bluetooth weighing scale (the app's copy of the scale SDK's
 * BluetoothLeService). It tells the weighing screens about the scale through broadcasts, which
 * BaseBluetoothLeActvity's mGattUpdateReceiver turns into getConnectionState and getData:
 * ACTION_GATT_CONNECTED / ACTION_GATT_DISCONNECTED when the link to the scale comes up or drops,
 * ACTION_DATA_AVAILABLE with each reading, always with the scale's address in EXTRA_ADDRESS and
 * the reading text (for example "+12.35" or "-0.50") in EXTRA_DATA.
 *
 * The scale is a device: what it reports enters through feedConnection and feedWeight, which a
 * run calls in the scale's place.
 */
public class BaseBluetoothLeService extends Service {

    public static final String ACTION_GATT_CONNECTED = "com.example.medicalwastes_rest.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.medicalwastes_rest.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_DATA_AVAILABLE = "com.example.medicalwastes_rest.le.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_ADDRESS = "com.example.medicalwastes_rest.le.EXTRA_ADDRESS";
    public static final String EXTRA_DATA = "com.example.medicalwastes_rest.le.EXTRA_DATA";

    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    private String mBluetoothDeviceAddress;

    public class LocalBinder extends Binder {
        public BaseBluetoothLeService getService() {
            return BaseBluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Finds the Bluetooth adapter; false when the device has none.
     */
    public boolean initialize() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return false;
        }
        mBluetoothAdapter = bluetoothManager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /**
     * Asks for the link to the scale at address. The answer comes later as ACTION_GATT_CONNECTED
     * or ACTION_GATT_DISCONNECTED; false means the request could not be made (no adapter, no
     * address).
     */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null || "".equals(address)) {
            return false;
        }
        mBluetoothDeviceAddress = address;
        return true;
    }

    /**
     * The scale at address reports that its link came up (true) or dropped (false).
     */
    public static void feedConnection(String address, boolean connected) {
        broadcastUpdate(connected ? ACTION_GATT_CONNECTED : ACTION_GATT_DISCONNECTED, address, null);
    }

    /**
     * The scale at address reports a reading, for example "+12.35".
     */
    public static void feedWeight(String address, String weight) {
        broadcastUpdate(ACTION_DATA_AVAILABLE, address, weight);
    }

    private static void broadcastUpdate(String action, String address, String data) {
        Context context = BaseApplication.getInstance();
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ADDRESS, address);
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        context.sendBroadcast(intent);
    }
}
