/*
 * A WebView subclass that applies the same settings in every constructor. Pages get JavaScript,
 * script-opened windows, DOM storage and a viewport fitted to the screen width.
 */
package com.example.medicalwastes_rest.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 承载 H5 页面的 WebView（原为腾讯 X5 内核，这里用系统 WebView）：
 * 页面需要 JavaScript 和 DOM Storage，页面内跳转留在本控件里打开。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // A plain WebViewClient makes link navigation load inside this view instead of handing the
        // URL to another app.
        setWebViewClient(new WebViewClient());
    }
}
