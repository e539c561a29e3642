/*
 * Drives one GATT link at a time and reports on it by broadcast. connect opens or reuses the link,
 * and the callback starts service discovery once connected. Discovery switches on every notifying
 * characteristic through a queue of descriptor writes sent one after another, and each
 * notification is decoded and broadcast. The adapter, current address, link and queue are fields
 * shared by the public calls and the callback. initialize must succeed before connect, and
 * onUnbind closes the link when clients leave.
 */
package com.example.medicalwastes_rest.base.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;

/**
 * The bound service of the Bluetooth weighing scale (the app's copy of the scale SDK's
 * BluetoothLeService). It tells the weighing screens about the scale through broadcasts, which
 * BaseBluetoothLeActvity's mGattUpdateReceiver turns into getConnectionState and getData:
 * ACTION_GATT_CONNECTED / ACTION_GATT_DISCONNECTED when the link to the scale comes up or drops,
 * ACTION_DATA_AVAILABLE with each reading, always with the scale's address in EXTRA_ADDRESS and
 * the reading text (for example "+12.35" or "-0.50") in EXTRA_DATA.
 *
 * The link is a GATT connection: once the scale's services are found, every characteristic that
 * notifies is switched on, and the scale sends each reading as ASCII text.
 */
public class BaseBluetoothLeService extends Service {

    public static final String ACTION_GATT_CONNECTED = "com.example.medicalwastes_rest.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.medicalwastes_rest.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_DATA_AVAILABLE = "com.example.medicalwastes_rest.le.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_ADDRESS = "com.example.medicalwastes_rest.le.EXTRA_ADDRESS";
    public static final String EXTRA_DATA = "com.example.medicalwastes_rest.le.EXTRA_DATA";

    /** The client characteristic configuration descriptor, which switches a characteristic's notifications on. */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Clients get this binder and, through getService, the service object itself, which works only
     * for callers in the same process.
     */
    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * The address is remembered so a second connect to it reuses the link instead of opening a new
     * one.
     */
    private String mBluetoothDeviceAddress;
    /**
     * The current link, which is null before the first connect and after onUnbind.
     */
    private BluetoothGatt mBluetoothGatt;
    /** Descriptor writes still to be made; GATT takes only one at a time. */
    private final Queue<BluetoothGattDescriptor> mDescriptorQueue = new ArrayDeque<>();

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Status is not checked, so a failed attempt that ends in the disconnected state is
            // broadcast like a normal drop.
            String address = gatt.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcastUpdate(ACTION_GATT_CONNECTED, address, null);
                // Discovery starts only after the connected broadcast, and its result arrives
                // later in onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcastUpdate(ACTION_GATT_DISCONNECTED, address, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            // Writes left over from an earlier discovery are dropped, so only this round's
            // descriptors are written.
            mDescriptorQueue.clear();
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    // Only PROPERTY_NOTIFY qualifies, so characteristics that only indicate or are
                    // read are skipped.
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                        continue;
                    }
                    // This enables delivery on the phone's side only; the scale starts sending
                    // once the descriptor write reaches it.
                    gatt.setCharacteristicNotification(characteristic, true);
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                    // A notifying characteristic without the config descriptor still gets the
                    // local switch, but nothing is written for it.
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        mDescriptorQueue.add(descriptor);
                    }
                }
            }
            // This starts the chain, and each finished write calls onDescriptorWrite, which sends
            // the next. With three descriptors queued, the first goes now and the other two follow
            // one callback each.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The status is not read, so a failed write still moves the chain on to the next
            // descriptor.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // getValue holds the latest notified bytes, so six ASCII bytes such as "+12.35" become
            // that string.
            byte[] value = characteristic.getValue();
            if (value != null) {
                // trim drops surrounding spaces and line endings, so " +12.35\r\n" is broadcast as
                // "+12.35".
                broadcastUpdate(ACTION_DATA_AVAILABLE, gatt.getDevice().getAddress(),
                        new String(value, StandardCharsets.US_ASCII).trim());
            }
        }
    };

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
     * No screen uses the scale any more: the link is closed.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        // After closing, mBluetoothGatt is null, so the next connect opens a fresh link even for
        // the same address.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        return super.onUnbind(intent);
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
     * valid address).
     */
    public boolean connect(String address) {
        // checkBluetoothAddress accepts only upper-case hex, so a lower-case address is refused
        // here.
        if (mBluetoothAdapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        // the same scale again: the link that is there reconnects
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            // BluetoothGatt.connect asks the existing object to connect again, and its return says
            // only whether the request started.
            return mBluetoothGatt.connect();
        }
        if (mBluetoothGatt != null) {
            // A link to another scale is closed first, so only one GATT link is ever open.
            mBluetoothGatt.close();
        }
        // autoConnect set to false asks for a direct connection now, rather than waiting for the
        // device to appear.
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
        mBluetoothDeviceAddress = address;
        return mBluetoothGatt != null;
    }

    private void writeNextDescriptor(BluetoothGatt gatt) {
        BluetoothGattDescriptor next;
        // A write the stack refuses at once is dropped and the next one is tried. The loop stops
        // at the first accepted write, whose callback continues the chain, or when the queue is
        // empty.
        while ((next = mDescriptorQueue.poll()) != null) {
            if (gatt.writeDescriptor(next)) {
                return;
            }
        }
    }

    private void broadcastUpdate(String action, String address, String data) {
        Intent intent = new Intent(action);
        // Naming the package limits the broadcast to this app's receivers.
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_ADDRESS, address);
        // Connection broadcasts carry no EXTRA_DATA, so readers get null for it.
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        sendBroadcast(intent);
    }
}
