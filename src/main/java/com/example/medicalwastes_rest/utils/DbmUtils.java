/*
 * Returns a signal strength in dBm after asking the shared NetworkInformation for the active
 * transport, setting its context first because getNetworkType reads that context. On WiFi it reads
 * the RSSI; on anything else, including no network, it uses the registered cell's value, which may
 * be 0.
 */
package com.example.medicalwastes_rest.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * 当前连接的信号强度（dBm）：连 WiFi 时取 WiFi 的 RSSI，否则取手机网络已注册小区的信号。
 */
public class DbmUtils {

    public static int getNetworkState(Context context) {
        NetworkInformation information = NetworkInformation.sharedManager();
        information.setContext(context);
        if ("WIFI".equals(information.getNetworkType())) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getRssi();
        }
        return information.getMobileDbm(context);
    }
}
