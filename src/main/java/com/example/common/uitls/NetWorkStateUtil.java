/*
 * Maps the active network reported by ConnectivityManager to one of four int codes, returned by
 * getNetworkType.
 */
package com.example.common.uitls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells what kind of network the device is on: 0 none, 1 Wi-Fi, 2 mobile data, 3 any other
 * connected network (for example Ethernet).
 */
public class NetWorkStateUtil {

    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_MOBILE = 2;
    private static final int NETWORK_OTHER = 3;

    private static NetWorkStateUtil instance;

    public static synchronized NetWorkStateUtil getInstance() {
        if (instance == null) {
            instance = new NetWorkStateUtil();
        }
        return instance;
    }

    /**
     * Reads the state on each call; nothing is cached.
     */
    public int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may give null, which is reported as no network.
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No default network gives null, and a network still connecting fails isConnected(); both
        // count as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            // Any other type, such as TYPE_ETHERNET, TYPE_VPN or TYPE_BLUETOOTH, gives 3.
            default:
                return NETWORK_OTHER;
        }
    }
}
