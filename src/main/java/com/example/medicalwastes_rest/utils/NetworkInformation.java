/*
 * Reads the mobile signal strength and the active transport type through system services, held by
 * one lazily created shared instance. getNetworkType uses the Context stored by setContext, so
 * setContext must be called first, while getMobileDbm takes its own Context. Because the instance
 * is shared, the last setContext call applies to every caller.
 */
package com.example.medicalwastes_rest.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * 手机网络信息：当前注册小区的信号强度（dBm）和当前网络类型。
 */
public class NetworkInformation {

    private static NetworkInformation instance;

    private Context context;

    public static NetworkInformation sharedManager() {
        if (instance == null) {
            instance = new NetworkInformation();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 已注册小区的信号强度（dBm）。没有已注册的小区（无 SIM 卡、只连 WiFi）或没有定位权限时返回 0。
     */
    public int getMobileDbm(Context context) {
        // 0 is the result of every early exit, so a caller cannot tell a missing service from a
        // missing permission or a missing cell.
        int dbm = 0;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return dbm;
        }
        List<CellInfo> cellInfoList;
        // Without location permission getAllCellInfo throws SecurityException; that case returns 0
        // instead of propagating.
        try {
            cellInfoList = tm.getAllCellInfo();
        } catch (SecurityException e) {
            return dbm;
        }
        if (cellInfoList == null) {
            return dbm;
        }
        // Only the first registered cell counts, because the loop breaks after it. A registered
        // cell of a type other than the four handled below leaves dbm at 0, even if another
        // registered cell follows.
        for (CellInfo cellInfo : cellInfoList) {
            if (!cellInfo.isRegistered()) {
                continue;
            }
            if (cellInfo instanceof CellInfoGsm) {
                dbm = ((CellInfoGsm) cellInfo).getCellSignalStrength().getDbm();
            } else if (cellInfo instanceof CellInfoCdma) {
                dbm = ((CellInfoCdma) cellInfo).getCellSignalStrength().getDbm();
            } else if (cellInfo instanceof CellInfoWcdma) {
                dbm = ((CellInfoWcdma) cellInfo).getCellSignalStrength().getDbm();
            } else if (cellInfo instanceof CellInfoLte) {
                dbm = ((CellInfoLte) cellInfo).getCellSignalStrength().getDbm();
            }
            break;
        }
        return dbm;
    }

    /**
     * 当前网络类型："WIFI"、"MOBILE"、"ETHERNET"，没有网络时 "NONE"。
     */
    public String getNetworkType() {
        // With no ConnectivityManager, no active network or no capabilities, the result is NONE.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return "NONE";
        }
        // The checks run in this order, so a network that reports both WiFi and cellular
        // transports counts as WIFI.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET";
        }
        return "NONE";
    }
}
