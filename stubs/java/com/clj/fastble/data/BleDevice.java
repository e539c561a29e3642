// Stand-in for FastBle's BleDevice (a device seen by a BLE scan), which no registry serves. A run
// builds one to feed a scan result: new BleDevice(bluetoothDevice, rssi, scanRecord, timestampNanos).
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * Not Parcelable and without getKey(), unlike FastBle's BleDevice.
 */
public class BleDevice {

    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestampNanos;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestampNanos = timestampNanos;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return device != null ? device.getName() : null;
    }

    public String getMac() {
        return device != null ? device.getAddress() : null;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }
}
