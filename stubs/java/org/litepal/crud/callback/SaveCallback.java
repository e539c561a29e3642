// Stand-in for LitePal (org.litepal.crud.callback.SaveCallback), which no Maven registry serves: told on the
// main thread whether LitePalSupport.saveAsync() stored the row.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
