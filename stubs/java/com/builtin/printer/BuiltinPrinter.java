/*
 * Stand-in for the receipt printer built into the handheld terminal (the device MyApplication's
 * send/printText/printQRCode/printBitmap drive). There is no printer here: every call is kept, in
 * order, so a run can read back what would have been printed.
 */
package com.builtin.printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class BuiltinPrinter {

    /**
     * One call to the printer. kind is "send", "text", "qrcode" or "bitmap"; the other fields hold
     * that call's arguments (unused ones stay 0 or null).
     */
    public static class Job {
        public final String kind;
        public final int align;
        public final int size;
        public final int width;
        public final int height;
        public final String text;
        public final byte[] bytes;
        public final Bitmap bitmap;

        Job(String kind, int align, int size, int width, int height, String text, byte[] bytes, Bitmap bitmap) {
            this.kind = kind;
            this.align = align;
            this.size = size;
            this.width = width;
            this.height = height;
            this.text = text;
            this.bytes = bytes;
            this.bitmap = bitmap;
        }
    }

    private static final List<Job> jobs = new ArrayList<>();

    /** Raw command bytes. */
    public static synchronized void send(byte[] data) {
        jobs.add(new Job("send", 0, 0, 0, 0, null, data == null ? null : data.clone(), null));
    }

    /** One text line: alignment and size/emphasis code, then the text. */
    public static synchronized void printText(int align, int size, String text) {
        jobs.add(new Job("text", align, size, 0, 0, text, null, null));
    }

    /** A QR code of content, width x height dots. */
    public static synchronized void printQRCode(int align, int width, int height, String content) {
        jobs.add(new Job("qrcode", align, 0, width, height, content, null, null));
    }

    /** A picture (a signature), width x height dots. */
    public static synchronized void printBitmap(int align, int width, int height, Bitmap bitmap) {
        jobs.add(new Job("bitmap", align, 0, width, height, null, null, bitmap));
    }

    /** Everything sent since the start or the last clear, oldest first. */
    public static synchronized List<Job> getJobs() {
        return new ArrayList<>(jobs);
    }

    public static synchronized void clear() {
        jobs.clear();
    }
}
