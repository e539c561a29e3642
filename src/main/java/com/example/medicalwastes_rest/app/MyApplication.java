/*
 * Sets up process-wide services once in onCreate. It also exposes static helpers that any class
 * can call without a reference: a network check that goes through the BaseApplication instance,
 * and thin pass-throughs to BuiltinPrinter's static methods. The two public static fields are
 * plain mutable state with no synchronisation around them.
 */
package com.example.medicalwastes_rest.app;

import android.graphics.Bitmap;

import com.builtin.printer.BuiltinPrinter;
import com.example.common.base.ActivityController;
import com.example.common.base.BaseApplication;
import com.example.common.uitls.NetWorkStateUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.litepal.LitePal;

/**
 * The app's Application. onCreate readies what every screen relies on: the instance behind
 * BaseApplication.getInstance() (and so the preferences), the LitePal database, the Logger used by
 * the HTTP log and the activity stack. The static members are shared state and the terminal's
 * built-in receipt printer.
 */
public class MyApplication extends BaseApplication {

    /**
     * Current network speed, written by MainActivity from NetWorkListenerUtils' samples; requests
     * that need a usable link are skipped below 0.1.
     */
    public static double listenerUtil;

    /**
     * Id of the bag being produced on ProductActivity: made once per bag and cleared ("") when the
     * server has taken it or refused it.
     */
    public static String scan_code = "";

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        // Clearing first leaves the Android adapter as the only one, even if an adapter was added
        // earlier.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // The call only makes the singleton exist now, and its result is not kept.
        ActivityController.getInstance();
    }

    /**
     * Whether the device has a connected network right now.
     */
    public static boolean connectListenerUtil() {
        // Any network type other than 0 counts as connected. This says nothing about speed, which
        // listenerUtil tracks.
        return NetWorkStateUtil.getInstance().getNetworkType(getInstance()) != 0;
    }

    /**
     * Raw command bytes to the built-in printer; an empty array brackets a receipt.
     */
    public static void send(byte[] data) {
        // Each printer helper passes its arguments to BuiltinPrinter unchanged and returns nothing
        // to the caller.
        BuiltinPrinter.send(data);
    }

    /**
     * One line of text: alignment, size code, then the text.
     */
    public static void printText(int align, int size, String text) {
        BuiltinPrinter.printText(align, size, text);
    }

    /**
     * A QR code of content, width x height dots.
     */
    public static void printQRCode(int align, int width, int height, String content) {
        BuiltinPrinter.printQRCode(align, width, height, content);
    }

    /**
     * A picture (a signature), width x height dots.
     */
    public static void printBitmap(int align, int width, int height, Bitmap bitmap) {
        BuiltinPrinter.printBitmap(align, width, height, bitmap);
    }
}
