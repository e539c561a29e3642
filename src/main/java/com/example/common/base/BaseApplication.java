/*
 * Publishes the running Application through a static field once onCreate has run.
 */
package com.example.common.base;

import android.app.Application;

/**
 * Application base of the common module. It keeps the running instance so that code without a
 * Context of its own (PreferencesUtil and the SharedPreferences it opens) can reach one.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance() returns null.
        instance = this;
    }
}
