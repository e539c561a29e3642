// Stand-in for the LeCheng "furiblesdk" BluetoothLeService (the BLE link to a weighing scale),
// which no registry serves. One service for the process; it hands what a run feeds it (see
// BluetoothLeActivity's header for the calls) to the screens in front.
package com.lecheng.furiblesdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothLeService {

    static final BluetoothLeService service = new BluetoothLeService();

    private static final List<BluetoothLeActivity> activities = new CopyOnWriteArrayList<>();

    static void register(BluetoothLeActivity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    static void unregister(BluetoothLeActivity activity) {
        activities.remove(activity);
    }

    /** The scale at {@code address} reports {@code weight}, e.g. "+12.35". */
    public static void feedWeight(final String address, final String weight) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                for (BluetoothLeActivity activity : activities) {
                    activity.getData(weight, address, "", "");
                }
            }
        });
    }

    /** The scale {@code name} at {@code address} connects or drops its link. */
    public static void feedConnection(final String name, final String address, final boolean connected) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                for (BluetoothLeActivity activity : activities) {
                    activity.getConnectionInfo(name, address);
                    activity.getConnectionState(address, connected);
                }
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
