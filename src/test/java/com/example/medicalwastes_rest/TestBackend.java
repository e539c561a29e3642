package com.example.medicalwastes_rest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Store;

/**
 * Starts the backend replacement (stubs/server) on a free port of 127.0.0.1 once per class loader and
 * points the app's base-URL settings at it, before the app reads them.
 */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    /** The running backend with its seed state restored. */
    public static synchronized Store start() throws Exception {
        if (backend == null) {
            backend = new Backend(Store.load(Store.DEFAULT_SEED)).start(0);
            String base = "http://127.0.0.1:" + backend.port() + "/";
            System.setProperty("api.base", base);
            System.setProperty("api.update", base + "api/");
            System.setProperty("api.web", base + "pad/#/");
            System.setProperty("api.h5", base + "pad/#/");
            System.setProperty("api.baidu", base + "baidu/");
        } else {
            backend.store = Store.load(Store.DEFAULT_SEED);
        }
        return backend.store;
    }

    /** Runs the main looper until the condition holds (server answers arrive on io threads), at most 10 s. */
    public static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // counted, not timed: the app's clock is Robolectric's, which stands still while the looper idles
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (i == 500) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
