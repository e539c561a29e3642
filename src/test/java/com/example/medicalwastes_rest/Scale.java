/*
 * Test helper that plays the weighing scale inside Robolectric. serve() makes bindService reach
 * one real instance of the app's BaseBluetoothLeService. weigh() finds the newest GATT link the
 * app opened to an address, adds the scale's service on first use, reports the link as connected,
 * checks that notifications were enabled and delivers the reading as a characteristic change.
 * drop() reports a disconnect. Each step idles the main looper so posted work runs before the
 * caller continues.
 */
package com.example.medicalwastes_rest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeService;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Plays the BLE weighing scale from the host's side, through Robolectric's Bluetooth shadows: the scale
 * offers one service with a notifying characteristic, comes up on the GATT link the app's
 * BaseBluetoothLeService opened to it, and sends each reading as ASCII text once the app has switched its
 * notifications on.
 */
public final class Scale {
    /**
     * Service, notifying characteristic and configuration descriptor that the scale exposes.
     * weigh() looks the reading up by these UUIDs.
     */
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID READING = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private Scale() {
    }

    /** Android's part: a screen's bindService reaches the app's own scale service (one instance, as in a process). */
    public static void serve() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseBluetoothLeService.class);
        // A single service is created and its binder is returned for every bindService call to
        // this component, so all screens share that instance.
        BaseBluetoothLeService service = Robolectric.setupService(BaseBluetoothLeService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BaseBluetoothLeService.class), service.onBind(intent));
    }

    /** The latest GATT link the app opened to the scale at address. */
    private static BluetoothGatt gatt(String address) {
        // Idles first so that any connect the app posted to the main looper has run before the
        // links are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<BluetoothGatt> links = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).getBluetoothGatts();
        assertFalse("the app opened no link to the scale " + address, links.isEmpty());
        // Takes the last link in the list, which is the one most recently opened to that device.
        return links.get(links.size() - 1);
    }

    /** The scale at address sends a reading such as "+1.50" over the link the app opened to it. */
    public static void weigh(String address, String reading) {
        BluetoothGatt gatt = gatt(address);
        ShadowBluetoothGatt link = shadowOf(gatt);
        // The service is added only once per link, so later readings reuse it and keep the
        // descriptor value the app wrote.
        if (gatt.getService(SERVICE) == null) {
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(READING,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            characteristic.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
            link.addDiscoverableService(service);
            // Lets the shadow accept the app's request to enable notifications on this
            // characteristic.
            link.allowCharacteristicNotification(characteristic);
        }
        // Connecting only when not already connected lets weigh() be called repeatedly.
        // notifyConnection triggers the app's connection callback.
        if (!link.isConnected()) {
            link.notifyConnection(address);
        }
        BluetoothGattCharacteristic characteristic = gatt.getService(SERVICE).getCharacteristic(READING);
        // a scale sends only once the app has written "notify" into the characteristic's configuration
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, characteristic.getDescriptor(CONFIG).getValue());
        // as Android delivers a notification: the value is set on the characteristic, then the callback hears it
        byte[] value = reading.getBytes(StandardCharsets.US_ASCII);
        characteristic.setValue(value);
        // Passes the value on the callback too; the main looper is then idled so work the callback
        // posted finishes before weigh() returns.
        link.getGattCallback().onCharacteristicChanged(gatt, characteristic, value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scale at address drops its link (switched off, out of range). */
    public static void drop(String address) {
        // Reports the disconnect on the newest link, then idles so the app's reaction runs before
        // drop() returns.
        shadowOf(gatt(address)).notifyDisconnection(address);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
