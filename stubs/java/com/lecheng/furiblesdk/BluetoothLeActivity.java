// Stand-in for the LeCheng "furiblesdk" BluetoothLeActivity (base screen of a BLE weighing scale),
// which no registry serves. An AppCompatActivity with the SDK's four callbacks.
//
// Feeding path (a run plays the scale):
//   BluetoothLeService.feedConnection(name, address, connected)
//       -> getConnectionInfo(name, address), then getConnectionState(address, connected)
//   BluetoothLeService.feedWeight(address, weight)
//       -> getData(weight, address, "", "")   (the last two, a data type and raw data, stay empty)
// on every BluetoothLeActivity between onResume and onPause, on the main thread. The weight text
// is what the scale sends, e.g. "+12.35" or "-0.50"; the screens read it from getData's first
// argument. getBluetoothLeService(service) is called once after onCreate, when the (stand-in)
// service is bound.
package com.lecheng.furiblesdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BluetoothLeActivity extends AppCompatActivity {

    public abstract void getData(String weight, String address, String dataType, String data);

    public abstract void getBluetoothLeService(BluetoothLeService bluetoothLeService);

    public abstract void getConnectionState(String address, boolean connected);

    public abstract void getConnectionInfo(String name, String address);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    getBluetoothLeService(BluetoothLeService.service);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        BluetoothLeService.register(this);
    }

    @Override
    protected void onPause() {
        BluetoothLeService.unregister(this);
        super.onPause();
    }
}
