// Stand-in for the Honeywell AIDC (barcode scanner) SDK's AidcManager, which no registry serves.
// create() answers, like the SDK's service binding, on the main thread after the caller's code has
// run, with a manager whose createBarcodeReader() gives a BarcodeReader. Codes reach a reader's
// listeners through BarcodeReader.feed(String) (see there).
package com.honeywell.aidc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AidcManager {

    public interface CreatedCallback {
        void onCreated(AidcManager aidcManager);
    }

    private final List<BarcodeReader> readers = new ArrayList<>();

    private AidcManager() {
    }

    /**
     * The context is ignored here; the SDK uses it to bind the scanner service.
     */
    public static void create(Context context, final CreatedCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCreated(new AidcManager());
            }
        });
    }

    public BarcodeReader createBarcodeReader() {
        BarcodeReader reader = new BarcodeReader();
        readers.add(reader);
        return reader;
    }

    /** Closes the connection to the scanner service and with it every reader made here. */
    public void close() {
        for (BarcodeReader reader : readers) {
            reader.close();
        }
        readers.clear();
    }
}
