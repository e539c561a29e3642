/*
 * Ties a scale screen's lifecycle to the service. onCreate checks for an adapter, may ask the user
 * to turn Bluetooth on, reads the extras and binds the service; only when an address came in does
 * it report it and register the receiver. The binding callback then initialises the service and
 * asks it to connect, and the receiver filters broadcasts by address before calling the subclass.
 * onDestroy undoes both steps and tolerates a subclass having done so already. mDeviceAddress is
 * the shared key that both the connect request and the broadcast filter depend on.
 */
package com.example.medicalwastes_rest.base.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the weighing screens (the app's copy of the scale SDK's BluetoothLeActivity). It takes
 * the scale's name and address from the extras DEVICE_NAME and DEVICE_ADDRESS, binds
 * BaseBluetoothLeService and asks it for the link, and passes on what the scale reports through
 * four callbacks: getConnectionInfo (the scale chosen), getBluetoothLeService (the service once
 * bound), getConnectionState (link up or down) and getData (a reading, such as "+12.35", as the
 * first argument, the scale's address as the second).
 */
public abstract class BaseBluetoothLeActvity extends AppCompatActivity {

    /**
     * Callers put the scale's name and address under these keys in the Intent that starts a
     * subclass.
     */
    public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    /**
     * This is the request code of the enable-Bluetooth prompt started in onCreate.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    /**
     * The tag is taken from the runtime class, so logs carry the subclass's name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected BluetoothAdapter mBluetoothAdapter;
    protected String mDeviceName;
    protected String mDeviceAddress;
    protected BaseBluetoothLeService mBluetoothLeService;
    protected ExpandableListView mGattServicesList;

    public abstract void getData(String data, String address, String dataType, String rawData);

    public abstract void getBluetoothLeService(BaseBluetoothLeService bluetoothLeService);

    public abstract void getConnectionState(String address, boolean connected);

    public abstract void getConnectionInfo(String name, String address);

    /**
     * Once the service is bound it is handed to getBluetoothLeService and asked for the link to
     * mDeviceAddress.
     */
    protected final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // Any binder other than this service's LocalBinder would fail the cast, so it is
            // ignored.
            if (!(service instanceof BaseBluetoothLeService.LocalBinder)) {
                return;
            }
            mBluetoothLeService = ((BaseBluetoothLeService.LocalBinder) service).getService();
            // initialize fails only when no Bluetooth adapter is found, and the screen then closes
            // instead of waiting for a link that cannot come.
            if (!mBluetoothLeService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
                finish();
                return;
            }
            getBluetoothLeService(mBluetoothLeService);
            // connect returns false without trying for a null or malformed address, so a screen
            // started without an address binds the service but never links.
            mBluetoothLeService.connect(mDeviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The system calls this only when the service's process is lost, not on unbindService;
            // clearing the field keeps calls away from a dead service.
            mBluetoothLeService = null;
        }
    };

    /**
     * Turns the service's broadcasts about the chosen scale into the callbacks; reports of other
     * scales are ignored.
     */
    protected final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String address = intent.getStringExtra(BaseBluetoothLeService.EXTRA_ADDRESS);
            // A null mDeviceAddress drops every broadcast. The case-insensitive match lets a
            // lower-case address from the extras match the same address in capitals.
            if (mDeviceAddress == null || !mDeviceAddress.equalsIgnoreCase(address)) {
                return;
            }
            if (BaseBluetoothLeService.ACTION_GATT_CONNECTED.equals(action)) {
                getConnectionState(address, true);
            } else if (BaseBluetoothLeService.ACTION_GATT_DISCONNECTED.equals(action)) {
                getConnectionState(address, false);
            } else if (BaseBluetoothLeService.ACTION_DATA_AVAILABLE.equals(action)) {
                // The last two arguments are always empty here. A broadcast without EXTRA_DATA
                // passes null as data.
                getData(intent.getStringExtra(BaseBluetoothLeService.EXTRA_DATA), address, "", "");
            }
        }
    };

    /**
     * The scale's readings arrive without choosing a characteristic, so a tap in the services
     * list has nothing to select.
     */
    protected final ExpandableListView.OnChildClickListener servicesListClickListner =
            (parent, v, groupPosition, childPosition, id) -> false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 检查是否拥有蓝牙功能
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        // Without a manager or an adapter the device has no Bluetooth, so the screen closes at
        // once.
        mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            finish();
            return;
        }
        // 如果蓝牙未开启,请求打开蓝牙
        if (!mBluetoothAdapter.isEnabled()) {
            // The prompt is started without waiting, so the rest of onCreate runs on at once,
            // whatever the user answers.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
        // 获取传递过来的蓝牙设备信息
        Intent intent = getIntent();
        mDeviceName = intent.getStringExtra(EXTRAS_DEVICE_NAME);
        mDeviceAddress = intent.getStringExtra(EXTRAS_DEVICE_ADDRESS);

        // When onCreate returns early above, nothing gets bound, which is one reason onDestroy
        // tolerates unbindService failing.
        bindService(new Intent(this, BaseBluetoothLeService.class), mServiceConnection, BIND_AUTO_CREATE);
        // With an empty or missing address there is no info callback and no receiver, so the
        // subclass hears nothing about a link.
        if (mDeviceAddress != null && !"".equals(mDeviceAddress)) {
            getConnectionInfo(mDeviceName, mDeviceAddress);
            mGattServicesList = new ExpandableListView(this);
            mGattServicesList.setOnChildClickListener(servicesListClickListner);
            // The flag marks the receiver as registered; the screens check it before unregistering.
            mGattUpdateReceiver.setDebugUnregister(true);
            // The service's broadcasts stay inside the app; from Android 13 on that is said when
            // registering.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
            }
        }
    }

    /**
     * The method is protected so a subclass can add actions, but the receiver acts only on the
     * three added here.
     */
    protected IntentFilter makeGattUpdateIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BaseBluetoothLeService.ACTION_GATT_CONNECTED);
        intentFilter.addAction(BaseBluetoothLeService.ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(BaseBluetoothLeService.ACTION_DATA_AVAILABLE);
        return intentFilter;
    }

    /**
     * The screens may already have released the service and the receiver themselves (destoryBlue),
     * so a second release is not an error here.
     */
    @Override
    protected void onDestroy() {
        try {
            // Unbinding stops this screen's use of the service. When no client is left, the
            // service's onUnbind closes the GATT link.
            unbindService(mServiceConnection);
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "service already unbound");
        }
        mBluetoothLeService = null;
        // Screens opened without an address never set the flag, so they skip unregistering.
        if (mGattUpdateReceiver.getDebugUnregister()) {
            try {
                unregisterReceiver(mGattUpdateReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "receiver already unregistered");
            }
        }
        super.onDestroy();
    }
}
