/*
 * Shows the statistics web page in an X5WebView and lets that page close the activity. initView
 * reads the unit and user ids from temporary preferences before initWebView builds the page URL
 * from them. The URL also carries the stored web token. A JavaScript bridge named
 * injavaScripctObject exposes returnFinish to the page.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.common.base.BaseFragmentActivity;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.utils.X5WebView;

public class StatisticsViewActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.webX5)
    X5WebView webX5;
    private String userId;
    private String unitId;


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getRootView() {
        return R.layout.activity_statistics_view;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void setTitle() {
        title.setTitle("数据统计");
        title.setRightText("筛选");
        title.setRightTextColor(getColor(R.color.white));
        title.setTvRightDrawable(R.mipmap.icon_filter_fill);
        title.setLeftText(getString(R.string.back_home));
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finishSelf();
            }

            @Override
            public void rightClick() {
            }
            @Override
            public void scanClick() {

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        userId = PreferencesUtil.getStringByTemp("user_id");

        initWebView();

    }

    private void initWebView() {
        //初始化url
        String url = com.example.common.httpconnect.ritrofit.ApiStore.H5_BASE + "pages/census/census?" +
                "Token="+ PreferencesUtil.getStringByTemp("web_token")+
                "&UnitId="+unitId+"&Id="+userId;
        webX5.loadUrl(url);
        // Registers the bridge under the name the page must use, so page script calls
        // injavaScripctObject.returnFinish().
        webX5.addJavascriptInterface(new MyJavaScriptInterface(this), "injavaScripctObject");
    }

    @Override
    public void onClick(View v) {

    }

    class MyJavaScriptInterface {
        private Context context;
        MyJavaScriptInterface(Context context) {
            this.context = context;
        }
        @JavascriptInterface
        public void returnFinish() {
            finishSelf();
        }
    }
}
