/*
 * Keeps one printer connection at a time. Build collects the connection method and MAC address,
 * and build() stores the new manager in a static field that getDeviceConnFactoryManager() returns.
 * openPort() creates a BluetoothPort and connects it with a blocking socket connect, and leaves
 * mPort null if that fails. sendDataImmediately() unpacks the byte vector and writes it out, and
 * closePort() closes the socket and clears mPort. Sending before a successful open only logs an
 * error.
 */
package com.example.medicalwastes_rest.utils.print_urovo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;
import java.util.Vector;

/**
 * 打印机连接管理：Build 配置连接方式和 MAC 地址，build() 之后成为当前实例；
 * openPort() 打开端口，sendDataImmediately() 把 CPCL 指令写给打印机，closePort() 关闭端口。
 */
public class DeviceConnFactoryManager {

    private static final String TAG = "DeviceConnFactoryManager";

    public enum CONN_METHOD {
        BLUETOOTH
    }

    /**
     * Replaced on every build(). The previous manager is not closed here, so its port stays open
     * unless closePort() was called on it.
     */
    private static DeviceConnFactoryManager deviceConnFactoryManager;

    private final CONN_METHOD connMethod;
    private final String macAddress;

    /**
     * Non-null only between a successful openPort() and closePort(), which is why
     * sendDataImmediately() checks it.
     */
    public BluetoothPort mPort;

    private DeviceConnFactoryManager(Build build) {
        this.connMethod = build.connMethod;
        this.macAddress = build.macAddress;
    }

    /**
     * 当前的连接实例，没有 build 过时为 null。
     */
    public static DeviceConnFactoryManager getDeviceConnFactoryManager() {
        return deviceConnFactoryManager;
    }

    public void openPort() {
        if (connMethod == CONN_METHOD.BLUETOOTH) {
            mPort = new BluetoothPort(macAddress);
            // On failure BluetoothPort has already closed its own socket, so the reference is
            // simply dropped.
            if (!mPort.openPort()) {
                mPort = null;
            }
        }
    }

    public void closePort() {
        if (mPort != null) {
            mPort.closePort();
            mPort = null;
        }
    }

    public void sendDataImmediately(Vector<Byte> data) {
        if (mPort == null) {
            Log.e(TAG, "port is not open");
            return;
        }
        mPort.writeDataImmediately(data);
    }

    public static final class Build {
        private CONN_METHOD connMethod;
        private String macAddress;

        public Build setConnectMethod(CONN_METHOD connMethod) {
            this.connMethod = connMethod;
            return this;
        }

        public Build setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        /**
         * Each call creates a new manager and makes it the current one, even with unchanged
         * settings. No port is opened here.
         */
        public DeviceConnFactoryManager build() {
            deviceConnFactoryManager = new DeviceConnFactoryManager(this);
            return deviceConnFactoryManager;
        }
    }

    /**
     * 经典蓝牙 SPP 端口。
     */
    public static class BluetoothPort {
        /**
         * Fixed service UUID that the RFCOMM socket is created for.
         */
        private static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

        private final String macAddress;
        private BluetoothSocket socket;
        private OutputStream outputStream;

        BluetoothPort(String macAddress) {
            this.macAddress = macAddress;
        }

        boolean openPort() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // With no adapter or no address, no connection is attempted and the open counts as
            // failed.
            if (adapter == null || macAddress == null) {
                return false;
            }
            try {
                BluetoothDevice device = adapter.getRemoteDevice(macAddress);
                socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID);
                // connect() blocks until the link is up or fails, so openPort() should run off the
                // main thread.
                socket.connect();
                outputStream = socket.getOutputStream();
                return true;
            } catch (IOException e) {
                Log.e(TAG, "open port failed: " + e.getMessage());
                // Closes the half-opened socket so a failed attempt leaves no socket behind.
                closePort();
                return false;
            }
        }

        void writeDataImmediately(Vector<Byte> data) {
            // Copies the boxed Vector into a plain byte array so the whole command goes out in one
            // write.
            byte[] bytes = new byte[data.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = data.get(i);
            }
            try {
                outputStream.write(bytes);
                outputStream.flush();
            } catch (IOException e) {
                // Write errors are only logged; the caller gets no signal.
                Log.e(TAG, "write failed: " + e.getMessage());
            }
        }

        public void closePort() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close port failed: " + e.getMessage());
            }
            // Both fields are cleared even when close threw, so afterwards the port always counts
            // as closed.
            socket = null;
            outputStream = null;
        }
    }
}
