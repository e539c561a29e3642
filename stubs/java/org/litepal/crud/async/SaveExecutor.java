// Stand-in for LitePal (org.litepal.crud.async.SaveExecutor), which no Maven registry serves: what
// LitePalSupport.saveAsync() returns. The save runs on a worker thread; listen() gets its result on the main
// thread, also when the save ended before listen() was called.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor {

    private SaveCallback callback;
    private Boolean result;

    public void listen(SaveCallback callback) {
        boolean done;
        synchronized (this) {
            this.callback = callback;
            done = result != null;
        }
        if (done) {
            deliver();
        }
    }

    /** Called by the worker thread when the save has ended. */
    public void finish(boolean success) {
        boolean listening;
        synchronized (this) {
            result = success;
            listening = callback != null;
        }
        if (listening) {
            deliver();
        }
    }

    private void deliver() {
        final SaveCallback target;
        final boolean success;
        synchronized (this) {
            target = callback;
            success = result;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onFinish(success);
            }
        });
    }
}
