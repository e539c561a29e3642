/*
 * Takes the support FragmentManager before the BaseActivity start-up runs and drops the data hook,
 * so subclasses need only initView, setTitle and initBarCodeReader besides the layout id.
 */
package com.example.common.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Base of the screens that host fragments in their own containers (the statistics screens with a
 * filter drawer). It is a BaseActivity, so the same hooks, title bar, activity stack and lifecycle
 * apply, and the hosted BaseFragments reach it as their mActivitySelf.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    /**
     * Set before the hooks run, so initView can already begin fragment transactions with it.
     */
    protected FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        // Must stay after the assignment above, because BaseActivity.onCreate ends by calling the
        // subclass hooks.
        super.onCreate(savedInstanceState);
    }

    /**
     * Screens that load everything from their fragments need no data step of their own.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
