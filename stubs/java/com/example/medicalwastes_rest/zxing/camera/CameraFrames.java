// Stand-in for the phone's camera as the ZXing scan screen (zxing.android.CaptureActivity) uses it:
// the preview frames the camera would deliver. The camera is a device, so a run "holds a code in
// front of the lens" with CameraFrames.feed(bitmap): every screen that has the camera open at that
// moment receives the frame, on the calling thread, and decodes it itself. Nothing is decoded or
// answered here; a frame with no readable code is just a frame.
package com.example.medicalwastes_rest.zxing.camera;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraFrames {

    /** Receives the preview frames while the camera is open. */
    public interface FrameCallback {
        void onPreviewFrame(Bitmap frame);
    }

    private static final List<FrameCallback> open = new CopyOnWriteArrayList<>();

    private CameraFrames() {
    }

    /** Opens the camera for callback; frames fed from now on reach it. */
    public static void open(FrameCallback callback) {
        if (!open.contains(callback)) {
            open.add(callback);
        }
    }

    /** Closes the camera for callback; it gets no further frames. */
    public static void close(FrameCallback callback) {
        open.remove(callback);
    }

    /** True while some screen has the camera open. */
    public static boolean isOpen() {
        return !open.isEmpty();
    }

    /** The camera sees frame: each open screen gets it. */
    public static void feed(Bitmap frame) {
        for (FrameCallback callback : open) {
            callback.onPreviewFrame(frame);
        }
    }
}
