/*
 * Loads an H5 page into a WebView, choosing the page and its query string from the help_type
 * extra, and exposes a JavaScript bridge that the page uses to ask for bag, box or handover-form
 * data by id. Bridge calls go to presenters, and their replies come back through the view
 * callbacks here. Those callbacks open the exception screen, print CPCL labels on the Bluetooth
 * printer whose address is saved in temp preferences, or show a form popup that can print the
 * form. The field type is set by the bridge before a product fetch and tells getDataSuccess which
 * path to take, while contFont stops a second popup from opening over the first. Printing runs on
 * worker threads, which report failures to the main thread through handler's message codes.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DataPreferences;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqDeleteProduct;
import com.example.medicalwastes_rest.bean.req.ReqGetData;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetDetail;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.bean.resp.RespProductCommit;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GathersiView;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GathersModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.ProductModel;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GathersPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.ProductPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.exception.ExceptionActivity;
import com.example.medicalwastes_rest.utils.BitmapUtils;
import com.example.medicalwastes_rest.utils.NumberUtils;
import com.wang.avi.AVLoadingIndicatorView;

import cpcl.PrinterHelper;

/**
 * 使用帮助
 */


public class HelpWebView extends BaseActivity implements ProductPresenter.ProductIView, GatheriView, GathersiView, GetQrCodeiView {


    /**
     * Hosts the H5 page. commitCancel also evaluates refreshList() in it, so the loaded page must
     * define that function for the list refresh to have any effect.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.av_loading)
    AVLoadingIndicatorView av_loading;

    /**
     * Root of the most recently inflated popup layout. It is replaced on every showPopwindow call
     * and then passed to showAtLocation by getDateil.
     */
    private View contentView;
    /**
     * The most recent popup. Each showPopwindow call builds a new one, and both the cancel button
     * and the timer's onFinish dismiss whichever popup this field holds at that moment.
     */
    private PopupWindow popupWindow;
    /**
     * Read once in initView from temp preferences and placed in the page URL, as Id for help_type
     * "1" and as UserId or userId for the other pages.
     */
    private String userId;
    private String userName;
    private ProductPresenter productPresenter;
    /**
     * Routing key read by getDataSuccess. setException stores "1" (open the exception screen) and
     * setPointBag stores "2" (print the bag label). The value is read only when a reply arrives,
     * so if the page fires both calls before the first reply returns, both replies follow the
     * later value.
     */
    private String type = "1";
    private GatherPresenter gatherPresenter;
    private GetQrCodePresenter getQrCodePresenter;
    private GathersPresenter gathersPresenter;
    /**
     * True while no form popup is open. showPopwindow clears it, and the popup's cancel button or
     * a print click sets it back. getDateil refuses to build another popup while it is false.
     */
    private boolean contFont = true;
    /**
     * Countdown started by the popup's print button. Each click replaces the reference with a new
     * timer.
     */
    private CountDownTimer timer;
    /**
     * Unit id from temp preferences, sent to the page as UnitId or unitId depending on the help
     * type.
     */
    private String unitId;

    /**
     * Builds the four presenters, each around a model created with this activity, and passes this
     * activity to them as their view, so their replies land in the callbacks below. initView calls
     * this first, which guarantees the presenters exist before the page can reach the bridge.
     */
    private void ininPersenter() {
        productPresenter = new ProductPresenter(new ProductModel(this), this);
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        gathersPresenter = new GathersPresenter(this, new GathersModel(this));
        getQrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
    }

    @Override
    public int getRootView() {
        return R.layout.activity_help_web_view;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ininPersenter();
        // The user, unit and token values are read from preferences before the URL is built. Each
        // value is concatenated into the query string as it stands.
        userId = PreferencesUtil.getStringByTemp("user_id");
        userName = PreferencesUtil.getStringByTemp("user_name");
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        Bundle bundle = getIntent().getBundleExtra(CommonData.HELP_WEBVIEW);
        if (bundle != null) {
            String helpType = bundle.getString("help_type");
            // The bundle must carry help_type, because the value is dereferenced directly and a
            // missing key would throw here. Value "1" opens the waste info page with web_token,
            // "2" opens the hand-sheet page with DataPreferences' token, and "3" opens the route
            // page. Any other value, or a missing HELP_WEBVIEW bundle, leaves the WebView empty.
            if (helpType.equals("1")) {
                initWebView(com.example.common.httpconnect.ritrofit.ApiStore.H5_BASE + "pages/tools/wasteInfo/wasteInfo" + "?Token=" + PreferencesUtil.getStringByTemp("web_token") + "&UnitId=" + unitId + "&Id=" + userId);
            } else if (helpType.equals("2")) {
                initWebView(com.example.common.httpconnect.ritrofit.ApiStore.H5_BASE + "hand-sheet" + "?Token=" + DataPreferences.getToken() + "&UserId=" + userId + "&Id");
            } else if (helpType.equals("3")) {
                // The stored IsHaveOutput flag becomes the last query parameter: true gives
                // "&hasProduce=1" and false gives "&hasProduce=0". Apart from that digit, the two
                // URLs are identical.
                boolean isLogin = PreferencesUtil.getBooleanByTemp("IsHaveOutput");
                if (isLogin) {
                    initWebView(com.example.common.httpconnect.ritrofit.ApiStore.H5_BASE + "route" + "?token=" + DataPreferences.getToken() + "&userId=" + userId + "&unitId=" + unitId + "&hasProduce=1");
                } else {
                    initWebView(com.example.common.httpconnect.ritrofit.ApiStore.H5_BASE + "route" + "?token=" + DataPreferences.getToken() + "&userId=" + userId + "&unitId=" + unitId + "&hasProduce=0");
                }
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    /**
     * All WebView work is wrapped in runOnUiThread because WebView methods must be called on the
     * main thread. When the caller is already on that thread the runnable runs at once; otherwise
     * it is posted.
     */
    private void initWebView(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebSettings settings = webView.getSettings();
                // Clearing the cache, including disk files, makes the page and its resources load
                // fresh every time this screen opens.
                webView.clearCache(true);
                // 设置支持javaScript
                settings.setJavaScriptEnabled(true);
                // DOM storage is enabled so the page's localStorage and sessionStorage work.
                settings.setDomStorageEnabled(true);
                // Lets page scripts open new windows through window.open without a user gesture.
                settings.setJavaScriptCanOpenWindowsAutomatically(true);

                webView.setWebViewClient(new WebViewClient());
                // This second client replaces the plain one set just above. Because a
                // WebViewClient is installed, links the page follows load inside this WebView
                // rather than in an external browser. The two overrides only call super.
                webView.setWebViewClient(new WebViewClient() {
                    //开始加载网页调用
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    //网页加载结束则调用此方法
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                });
                // Progress updates arrive here but are ignored, so the screen shows no progress
                // for the page load.
                webView.setWebChromeClient(new WebChromeClient() {
                    //获取网页进度
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                    }

                });
                // The URL already carries the token and ids, so they travel as plain query
                // parameters of the first request.
                webView.loadUrl(url);

                // Exposes the bridge to page scripts under the name injavaScripctObject, for
                // example injavaScripctObject.setPointBag(id). Only methods annotated with
                // @JavascriptInterface are visible to the page.
                webView.addJavascriptInterface(new MyJavaScriptInterface(HelpWebView.this), "injavaScripctObject");

            }
        });
    }

    /**
     * Bridge between the page and the presenters. WebView invokes these methods on its own
     * background thread, not the main thread, so they only build requests and hand them to
     * presenters. They also write the shared field type, which getDataSuccess reads later. The
     * stored context is kept, but the methods use the enclosing activity directly.
     */
    class MyJavaScriptInterface {
        private Context context;

        /**
         * 定义JS需要调用的方法
         * 被JS调用的方法必须加入@JavascriptInterface注解
         *
         * @param context
         */
        MyJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void setException(String toString) {
            // The page passes a product id. type is set to "1" before the request so that
            // getDataSuccess opens ExceptionActivity for the reply instead of printing.
            type = "1";
            ReqGetData getData = new ReqGetData();
            getData.setId(toString);
            productPresenter.getProductData(HelpWebView.this, getData);
        }

        @JavascriptInterface
        public void setDetele(String toString) {
            ReqDeleteProduct getData = new ReqDeleteProduct();
            // The cancel request takes an array of ids, so the single id from the page is wrapped
            // in a one-element array.
            String[] ids = new String[1];
            ids[0] = toString;
            getData.setIds(ids);
            productPresenter.productCancel(HelpWebView.this, getData);
        }

        @JavascriptInterface
        public void setPointBag(String toString) {
            // Sends the same fetch as setException, but type "2" makes getDataSuccess print the
            // bag label chosen by its link id, or open printer binding when no printer address is
            // saved.
            type = "2";
            ReqGetData getData = new ReqGetData();
            getData.setId(toString);
            productPresenter.getProductData(HelpWebView.this, getData);
        }

        @JavascriptInterface
        public void setPointBox(String toString) {
            // The page passes a box QR string. getQrCodeSucces handles the resulting RespGetQrCode
            // by printing a box label.
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(toString);
            getQrCodePresenter.getQrCode(HelpWebView.this, reqGetQrCode);
        }

        @JavascriptInterface
        public void setPointGather(String toString) {
            // Only the form id goes to the presenter. The detail reply reaches getDateil, which
            // opens the popup with the print button.
            gathersPresenter.getFromDetail(HelpWebView.this, toString);
        }

        @JavascriptInterface
        public void returnFinish() {
            // Lets the page close this screen through finishSelf.
            finishSelf();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * These empty callbacks exist only to satisfy the four view interfaces. Any reply routed to
     * them is dropped without a message.
     */
    @Override
    public void commitSuccess(RespProduct respProduct) {

    }

    @Override
    public void commitSuccessp(RespProduct respProduct) {

    }

    @Override
    public void addFormFail(ErrorBody errorBody) {

    }

    @Override
    public void getCommit(BaseBean baseBean) {

    }

    @Override
    public void commitFail(ErrorBody errorBody) {

    }

    @Override
    public void commitGetSuccess(RespProductCommit reqGetProduct) {

    }

    @Override
    public void commitSaveDataUnSuccess(BaseBean bean) {

    }

    @Override
    public void addFormSuccess(RespAddForm respAddForm) {

    }

    @Override
    public void deleteDataBagSucces(RespException resp) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {

    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {

    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    @Override
    public void getQrCodeFail(ErrorBody errorBody) {

    }

    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode respGetQrCode) {

    }

    @Override
    public void getQrCodeSuccess(RespGetQrCode respGetQrCode) {

    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {

    }

    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {

    }

    @Override
    public void getherBDataList(RespGetBData respGetBData) {

    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    @Override
    public void getherDataFail(ErrorBody errorBody) {

    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {

    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveGForm) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    /**
     * On success, shows a toast and runs the page's refreshList() so the cancelled item leaves the
     * H5 list. On failure, shows the server's message. Passing a javascript: URL to loadUrl
     * evaluates the script in the currently loaded page.
     */
    @Override
    public void commitCancel(RespProduct respProduct) {
        if (respProduct.isSuccess()) {
            showToast("作废成功");
            webView.loadUrl("javascript:refreshList()");
        } else {
            showToast(respProduct.getMsg());
        }

    }

    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {

    }

    /**
     * Routes a product reply by the type left by the last bridge call. An unsuccessful reply is
     * ignored without any toast, and a type other than "1" or "2" does nothing.
     */
    @Override
    public void getDataSuccess(ReqGetProduct respProducts) {
        if (respProducts.isSuccess()) {
            if (type.equals("1")) {
                Bundle bundle = new Bundle();
                // ExceptionActivity receives the link, code, id, waste id and name, and weight as
                // strings, plus CheckWeightStatus as an int, under request tag EXCEPTION_TAG.
                bundle.putString(CommonData.EXCEPTION_LINK, "collect_exception");
                // Appending "" turns the numeric link id into text; for example, 2 becomes "2".
                bundle.putString("select_link", respProducts.getData().getLinkId() + "");
                bundle.putString("code", respProducts.getData().getCode());
                bundle.putString("id", respProducts.getData().getId());
                bundle.putString("wasteId", respProducts.getData().getWasteId());
                bundle.putString("wasteName", respProducts.getData().getWasteName());
                // The weight sent is the original weighing when CheckWeightStatus is 0 and the
                // check weight otherwise. For example, with status 1, weight 2.5 and checkWeight
                // 2.4, "2.4" is sent.
                if (respProducts.getData().getCheckWeightStatus() == 0) {
                    bundle.putString("weight", String.valueOf(respProducts.getData().getWeight()));
                } else {
                    bundle.putString("weight", String.valueOf(respProducts.getData().getCheckWeight()));

                }
                bundle.putInt("CheckWeightStatus", respProducts.getData().getCheckWeightStatus());
                goToActivity(ExceptionActivity.class, CommonData.EXCEPTION_TAG, bundle);
            }

            if (type.equals("2")) {
                // getPrint only checks that a printer address is saved. With none, the user is
                // sent to BindDeviceActivity with link "no_print" and select_link 0 instead of
                // printing.
                if (getPrint()) {
                    PrintOntBag(respProducts);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "no_print");
                    bundle.putInt("select_link", 0);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                }
            }

            if (type.equals("3")) {

            }

            if (type.equals("4")) {

            }
        }
    }

    @Override
    public void getQrCodeSucces(RespGetQrCode respGetQrCode) {
        // A successful reply with null data only toasts. Otherwise a box label prints when a
        // printer address is saved, or the binding screen opens when none is. A failed reply shows
        // the server's message.
        if (respGetQrCode.isSuccess()) {
            if (respGetQrCode.getData() == null) {
                showToast("数据异常");
                return;
            }
            if (getPrint()) {
                PrintOntBox(respGetQrCode);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("link", "no_print");
                bundle.putInt("select_link", 0);
                goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
            }
        } else {
            showToast(respGetQrCode.getMsg());
        }

    }

    @Override
    public void getDateil(RespGetDetail respGetDetail) {
        // Requires both the form data and its detail list to be non-null, because showPopwindow
        // and PrintOntDer read them without further checks.
        if (respGetDetail.isSuccess()) {
            if (respGetDetail.getData() == null || respGetDetail.getData().getFormDetails() == null) {
                showToast("交接单数据为空!");
                return;
            }
            // While a popup is open, contFont is false, so a repeated tap on the page only toasts
            // instead of stacking a second popup.
            if (!contFont) {
                showToast("请勿重复点击!");
                return;
            }
            // showPopwindow only builds the popup, so it must be shown right after; the popup
            // fills the screen and is placed at the bottom gravity.
            showPopwindow(R.layout.help_pop_item, respGetDetail);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        } else {
            showToast(respGetDetail.getMsg());

        }
    }

    /**
     * Builds a fresh full-screen popup from layoutId, fills unit, weight, trimmed time, role
     * captions and names from the form, and wires the cancel and print buttons. Outside touches
     * are disabled, so the popup closes only through its buttons, the timer's finish, or the
     * system back action.
     */
    private void showPopwindow(int layoutId, RespGetDetail respGetDetail) {
        contentView = LayoutInflater.from(this).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        //设置popupWindow可获得焦点，否则弹出菜单中的EditText是无法获得输入光标的
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);//设置popupwindow外部区域是否可触摸   true为可触摸 false为不可触摸
        popupWindow.setTouchable(true); // 设置popupwindow可点击
        //设置popupwindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        //设置非popupwindow区域半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);
        TextView tvUnit = contentView.findViewById(R.id.tvUnit);
        TextView tvWeight = contentView.findViewById(R.id.tvWeight);
        TextView tvCreateTime = contentView.findViewById(R.id.tvCreateTime);
        TextView tvHeirName = contentView.findViewById(R.id.tvHeirName);
        TextView tvCollectName = contentView.findViewById(R.id.tvCollectName);
        TextView tvHeirValue = contentView.findViewById(R.id.tvHeirValue);
        TextView tvCollectValue = contentView.findViewById(R.id.tvCollectValue);
        TextView tvCancels = contentView.findViewById(R.id.tvCancels);
        TextView tvgrathers = contentView.findViewById(R.id.tvgrathers);
        tvUnit.setText(respGetDetail.getData().getUnitName());
        // The weight is shown with "KG" appended directly to the number; for example, 12.5 becomes
        // "12.5KG".
        tvWeight.setText(respGetDetail.getData().getWeight() + "KG");
        String date = respGetDetail.getData().getCreateTime();
        // createTime must contain ".000", and only the text before it is shown; for example,
        // "10:15:30.000" becomes "10:15:30". With no match, indexOf returns -1 and substring(0,
        // -1) throws, and a null time throws as well.
        tvCreateTime.setText(date.substring(0, date.indexOf(".000")));
        // Cleared before the popup is shown, which marks it as open for getDateil's guard.
        contFont = false;
        // Form types 1, 2 and 3 each select a pair of role captions. Any other value leaves the
        // captions that come from the layout.
        switch (respGetDetail.getData().getFormType()) {
            case 1:
                tvHeirName.setText("交接人");
                tvCollectName.setText("收集人");
                break;
            case 2:
                tvHeirName.setText("入库人");
                tvCollectName.setText("库  管");
                break;
            case 3:
                tvHeirName.setText("出库人");
                tvCollectName.setText("处置人");
                break;
            default:
                break;
        }
        // signType 1 blanks both names. Types 2 and 3 fill them from handUserName and creator,
        // with handUserName on the left for form type 1 and on the right for form types 2 and 3.
        // Other sign types leave the layout's text.
        switch (respGetDetail.getData().getSignType()) {
            case 1:
                tvHeirValue.setText("");
                tvCollectValue.setText("");
                break;
            case 2:
            case 3:
                if (respGetDetail.getData().getFormType() == 1) {
                    tvHeirValue.setText(respGetDetail.getData().getHandUserName());
                    tvCollectValue.setText(respGetDetail.getData().getCreator());
                } else if (respGetDetail.getData().getFormType() == 2) {
                    tvHeirValue.setText(respGetDetail.getData().getCreator());
                    tvCollectValue.setText(respGetDetail.getData().getHandUserName());
                } else if (respGetDetail.getData().getFormType() == 3) {
                    tvHeirValue.setText(respGetDetail.getData().getCreator());
                    tvCollectValue.setText(respGetDetail.getData().getHandUserName());
                }
                break;
        }

        tvCancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDateil only opens a new popup when contFont is true, so it is reset before
                // the popup is dismissed.
                contFont = true;
                popupWindow.dismiss();
            }
        });
        tvgrathers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a saved printer, one click resets contFont, starts the countdown that
                // disables this button, and sends the form to the printer at once. Without one,
                // the binding screen opens and the popup stays up.
                if (getPrint()) {
                    contFont = true;
                    // PrintOntDer only starts a worker thread and returns immediately, so the
                    // countdown and the print run side by side.
                    timerCountDown(respGetDetail, tvgrathers);
                    PrintOntDer(respGetDetail);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "no_print");
                    bundle.putInt("select_link", 0);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                }
            }
        });
    }

    /**
     * Disables the print button for about 3.5 seconds while showing a countdown, then re-enables
     * it with reprint text and dismisses the popup. Both rounded backgrounds share the x12 corner
     * radius: the gray_be one marks busy and the blue one marks ready. The colors come from string
     * resources parsed by Color.parseColor, so those strings must be valid color text or parsing
     * throws IllegalArgumentException.
     */
    private void timerCountDown(RespGetDetail respGetDetail, TextView tvPrint) {
        int color = Color.parseColor(getString(R.string.gray_be));
        int color1 = Color.parseColor(getString(R.string.blue));
        GradientDrawable knullBase = new GradientDrawable();
        knullBase.setCornerRadius(getResources().getDimension(R.dimen.x12));
        knullBase.setStroke(1, color);
        knullBase.setColor(color);
        GradientDrawable knullBaseNo = new GradientDrawable();
        knullBaseNo.setCornerRadius(getResources().getDimension(R.dimen.x12));
        knullBaseNo.setStroke(1, color1);
        knullBaseNo.setColor(color1);
        // With a 3500 ms total and a 1000 ms interval, ticks arrive at roughly 3.5, 2.5 and 1.5
        // seconds left, showing 3, 2 and 1, and onFinish follows about 1.5 seconds after the last
        // of those ticks.
        timer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (null != tvPrint) {
                    // Integer division drops the fraction; for example, 2499 ms left gives 2.
                    long time = millisUntilFinished / 1000;
                    // At the tick where one whole second remains, the form is printed again, in
                    // addition to the print started by the click itself.
                    if (time == 1) {
                        PrintOntDer(respGetDetail);
                    }
                    tvPrint.setEnabled(false);
                    tvPrint.setBackgroundDrawable(knullBase);
                    tvPrint.setText(time + " 正在打印");
                }
            }

            @Override
            public void onFinish() {
                // popupWindow is read when the timer finishes, so this dismisses whichever popup
                // the field holds at that moment.
                if (null != tvPrint) {
                    tvPrint.setEnabled(true);
                    tvPrint.setBackgroundDrawable(knullBaseNo);
                    tvPrint.setText("重新打印");
                    popupWindow.dismiss();
                }
            }
        }.start();
    }

    /**
     * Returns true when any non-empty printer address is saved. It does not test whether the
     * printer can be reached; that is left to portOpenBT inside the print methods.
     */
    private boolean getPrint() {
        String strPrintMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        if (strPrintMac == null || "".equals(strPrintMac)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Picks a label layout from the link id as text. Id 1 gives the producer label, 2 the handover
     * label, 3 the storage label and 4 the outbound label. Any other link id prints nothing and
     * shows no message.
     */
    private void PrintOntBag(ReqGetProduct respProducts) {
        if ((respProducts.getData().getLinkId() + "").equals("1")) {
            printBagInfo1(respProducts);
        } else if ((respProducts.getData().getLinkId() + "").equals("2")) {
            printBagInfo2(respProducts);
        } else if ((respProducts.getData().getLinkId() + "").equals("3")) {
            printBagInfo3(respProducts);
        } else if ((respProducts.getData().getLinkId() + "").equals("4")) {
            printBagInfo4(respProducts);
        }
    }

    /**
     * Prints the handover form on a worker thread. It opens the Bluetooth port with the saved
     * address, lays out a CPCL page whose area depends on the number of detail rows, prints the
     * page, and closes the port. A non-zero open result is posted to handler, and any exception
     * closes the port and posts code 20.
     */
    private void PrintOntDer(RespGetDetail respGetDetail) {
        String strPrintMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                Log.e("sign=====", "portOpenBT=" + 569);
                int openBT = PrinterHelper.portOpenBT(strPrintMac);
                Log.e("sign=====", "portOpenBT=" + openBT);
                // A portOpenBT result of 0 is treated as connected, and IsOpened is checked again
                // before anything is drawn.
                if (openBT == 0) {
                    Log.e("sign=====", "openBT=" + openBT);
                    if (PrinterHelper.IsOpened()) {
                        Log.e("sign=====", "IsOpened=" + openBT);
                        String createTime;
                        String aDisPic1 = respGetDetail.getData().getSign0();
                        String aDisPic2 = respGetDetail.getData().getSign1();
                        createTime = respGetDetail.getData().getCreateTime();
                        Log.e("sign=====", "IsOpened=" + createTime);
                        // y of the first detail row. The same value is the base for the area
                        // estimate below.
                        int yhigth = 160;
                        if (createTime != null) {
                            // Uses the same ".000" trimming rule as the popup; a null time prints
                            // as empty text.
                            createTime = createTime.substring(0, createTime.indexOf(".000"));
                        } else {
                            createTime = "";
                        }
                        int yNub = yhigth;
                        // yNub is 160 plus 50 per detail row; for example, 3 rows give 310 and 9
                        // rows give 610. Above 600, yNub becomes the third area argument;
                        // otherwise the fixed "800" layout is used.
                        for (int i = 0; i < respGetDetail.getData().getFormDetails().size(); i++) {
                            yNub += 50;
                        }
                        if (yNub > 600) {
                            PrinterHelper.printAreaSize("0", "700", yNub + "", "1000", "2");
                        } else {
                            PrinterHelper.printAreaSize("0", "700", "800", "700", "2");
                        }

                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        // The title is the department name for form type 1 and the storage name
                        // for every other type, and it is empty when that name is null.
                        if ((respGetDetail.getData().getFormType() + "").equals("1")) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", "" + (respGetDetail.getData().getDeptRealName() != null ? respGetDetail.getData().getDeptRealName() : ""));
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", "" + (respGetDetail.getData().getStorageName() != null ? respGetDetail.getData().getStorageName() : ""));
                        }
                        PrinterHelper.SetBold("0");
                        PrinterHelper.SetMag("1","1");

                        PrinterHelper.SetBold("0");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "70", "" + (createTime != null ? createTime : ""));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", "医废类型" + "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", "120", "数量" + "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", "120", "重量" + "");
                        PrinterHelper.SetBold("0");
                        if (respGetDetail.getData().getFormDetails() == null) {
                            showToast("请稍后再试");
                            PrinterHelper.portClose();
                            return;
                        }
                        // Rows step down by 50 from y 160, with the waste name at x 60 and the
                        // weight at x 400. After n rows, yhigth is 160 + 50n, which is where the
                        // total goes. For example, 3 rows land at 160, 210 and 260, the total at
                        // 310, and the signature captions at 360.
                        for (int i = 0; i < respGetDetail.getData().getFormDetails().size(); i++) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", yhigth + "", respGetDetail.getData().getFormDetails().get(i).getWasteName());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", yhigth + "", respGetDetail.getData().getFormDetails().get(i).getWeight() + "KG");
                            yhigth += 50;
                        }
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", yhigth + "", "总计" + "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", yhigth + "", respGetDetail.getData().getWeight() + "" + "KG");
                        PrinterHelper.SetBold("0");
                        // A non-zero form type chooses the caption pair: 1 gives handover and
                        // collector, 2 storer and keeper, 3 outbound and disposer, and any other
                        // non-zero type the handover pair. Form type 0 prints the form label in
                        // both places instead.
                        if (respGetDetail.getData().getFormType() != 0) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (yhigth + 50) + "", "1".equals(respGetDetail.getData().getFormType() + "") ? "交接人签字:" : "2".equals(respGetDetail.getData().getFormType() + "") ? "入库人签字：" : "3".equals(respGetDetail.getData().getFormType() + "") ? "出库人签字：" : "交接人签字：");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (yhigth + 50) + "", "1".equals(respGetDetail.getData().getFormType() + "") ? "收集人签字:" : "2".equals(respGetDetail.getData().getFormType() + "") ? "库管签字：" : "3".equals(respGetDetail.getData().getFormType() + "") ? "处置人签字：" : "收集人签字：");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (yhigth + 50) + "", "交接单：" + "");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (yhigth + 50) + "", "交接单：" + "");
                        }
                        // signType 2 prints the sign0 and sign1 images at x 100 and 350 and y
                        // yhigth + 70. The images are fetched on this thread through
                        // BitmapUtils.getBitmap, with a fixed fallback address used when a
                        // signature is null. signType 3 prints names at yhigth + 100, paired as in
                        // the popup. Other sign types print no signatures.
                        if (respGetDetail.getData().getSignType() == 2) {
                            Bitmap aDisPic11 = BitmapUtils.getBitmap(aDisPic1 == null ? "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2619626237,3624368718&fm=15&gp=0.jpg" : aDisPic1);
                            Bitmap aDisPic22 = BitmapUtils.getBitmap(aDisPic2 == null ? "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2619626237,3624368718&fm=15&gp=0.jpg" : aDisPic2);
                            BitmapUtils.getBitmap("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2619626237,3624368718&fm=15&gp=0.jpg");
                            PrinterHelper.printBitmapCPCL(aDisPic11, 100, (yhigth + 70), 0, 1, 1);
                            PrinterHelper.printBitmapCPCL(aDisPic22, 350, (yhigth + 70), 0, 1, 1);
                            Log.e("<<<=====================", "aDisPic1=");
                        } else if (respGetDetail.getData().getSignType() == 3) {
                            if (respGetDetail.getData().getFormType() == 1) {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", yhigth + 100 + "", respGetDetail.getData().getHandUserName());
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", yhigth + 100 + "", respGetDetail.getData().getCreator());
                            } else if (respGetDetail.getData().getFormType() == 2) {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", yhigth + 100 + "", respGetDetail.getData().getCreator());
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", yhigth + 100 + "", respGetDetail.getData().getHandUserName());
                            } else if (respGetDetail.getData().getFormType() == 3) {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", yhigth + 100 + "", respGetDetail.getData().getCreator());
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", yhigth + 100 + "", respGetDetail.getData().getHandUserName());
                            }
                        }
                        // Form closes the page description and Print sends it to the printer. Both
                        // calls must come after all drawing calls.
                        PrinterHelper.Form();
                        PrinterHelper.Print();

                    }
                } else {
                    // Non-zero open codes go to handler: -1 and -2 have their own toasts, and
                    // every other code gets the generic printer-error toast.
                    handler.sendEmptyMessage(openBT);
                }
                // The port is closed on both paths, whether or not a page was printed.
                PrinterHelper.portClose();
            } catch (Exception e) {
                e.printStackTrace();
                // Closing the port after a failure may itself fail, so that attempt has its own
                // catch and its error is only logged before code 20 is posted.
                try {
                    PrinterHelper.portClose();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                handler.sendEmptyMessage(20);
            }
        }).start();
    }


    //打印标签
    private void printBagInfo1(ReqGetProduct productCommit) {
        // Bag label for link id 1, built on its own thread. It first closes any earlier
        // connection, opens the saved address, and then writes the department name and code,
        // producer, time, waste type, weight, bag code, two support lines and a QR code. An open
        // failure posts its code to handler, while exceptions are only written to the log, with no
        // toast.
        String strPrintMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();//先关闭端口
                Log.e("<<<<<<<<<<<", "portClose1");
                int openBT = PrinterHelper.portOpenBT(strPrintMac);
                Log.e("<<<<<<<<<<<", "openBT=" + openBT);
                if (openBT == 0) {

                    if (PrinterHelper.IsOpened()) {

                        //打印区域
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "实际科室名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", productCommit.getData().getDeptRealName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "实际科室代码");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", productCommit.getData().getDeptRealId());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "产出人名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", productCommit.getData().getCreator());
                        PrinterHelper.SetBold("0");
                        // The creation time is formatted by NumberUtils.strToDateLong here, rather
                        // than by the ".000" trimming that the other labels use.
                        String productionTime = NumberUtils.strToDateLong(productCommit.getData().getCreateTime());
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "产出时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", productionTime);
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "废物类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", productCommit.getData().getWasteName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "重量");
                        PrinterHelper.SetBold("1");
                        // This layout always prints weight and ignores checkWeight, unlike the
                        // labels for link ids 2 to 4.
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", productCommit.getData().getWeight() + " KG");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + productCommit.getData().getCode());
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        String code = "";
                        // The QR content is the qrCode when present, otherwise the bag code,
                        // otherwise an empty string. The y argument "430 " is passed with its
                        // trailing space exactly as written.
                        if (null == productCommit.getData().getQrCode()) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", (productCommit.getData().getCode() != null ? productCommit.getData().getCode() : code));
                        } else {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", (productCommit.getData().getQrCode() != null ? productCommit.getData().getQrCode() : code));
                        }
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        // The port is closed only after a successful print. Every print method
                        // closes the port again before opening it, so a connection left open here
                        // does not carry over.
                        PrinterHelper.portClose();
                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Handover label for link id 2. It prints the unit name as a centered title, the handover and
     * collector names, the collection time, waste type, weight, bag code, the support lines and a
     * QR code. Null names and waste types print as empty text.
     */
    private void printBagInfo2(ReqGetProduct productCommit) {
        String strPrintMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();//先关闭端口
                int openBT = PrinterHelper.portOpenBT(strPrintMac);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        //打印区域
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", "" + (String.valueOf(productCommit.getData().getUnitName()) != null ? String.valueOf(productCommit.getData().getUnitName()) : ""));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "交接人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", productCommit.getData().getOperator() != null ? productCommit.getData().getOperator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "收集人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", productCommit.getData().getCreator() != null ? productCommit.getData().getCreator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "收集时间");
                        PrinterHelper.SetBold("1");
                        // Uses the same ".000" trimming as the popup, and a null time prints
                        // empty. A time without ".000" throws, which the catch below only logs, so
                        // no label prints and no toast appears.
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", productCommit.getData().getCreateTime() != null ? productCommit.getData().getCreateTime().substring(0, productCommit.getData().getCreateTime().indexOf(".000")) : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", productCommit.getData().getWasteName() != null ? productCommit.getData().getWasteName() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1");

                        // The printed weight follows CheckWeightStatus, as in getDataSuccess: 0
                        // prints weight and any other value prints checkWeight.
                        if (productCommit.getData().getCheckWeightStatus() == 0) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", productCommit.getData().getWeight() + " KG");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", productCommit.getData().getCheckWeight() + " KG");
                        }
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null != productCommit.getData().getCode() ? productCommit.getData().getCode() : ""));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        String code = "";
                        // The QR content falls back from qrCode to the bag code to an empty
                        // string, as in printBagInfo1.
                        if (null == productCommit.getData().getQrCode()) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", (productCommit.getData().getCode() != null ? productCommit.getData().getCode() : code));
                        } else {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", (productCommit.getData().getQrCode() != null ? productCommit.getData().getQrCode() : code));
                        }
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();

                    }

                } else {
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Same layout and fallbacks as printBagInfo2, used for link id 3, with captions for warehouse
     * keeper, storer and storage time.
     */
    private void printBagInfo3(ReqGetProduct productCommit) {
        String strPrintMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();//先关闭端口
                int openBT = PrinterHelper.portOpenBT(strPrintMac);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        //打印区域
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", "" + (String.valueOf(productCommit.getData().getUnitName()) != null ? String.valueOf(productCommit.getData().getUnitName()) : ""));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "库管姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", productCommit.getData().getOperator() != null ? productCommit.getData().getOperator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "入库人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", productCommit.getData().getCreator() != null ? productCommit.getData().getCreator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "入库时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", productCommit.getData().getCreateTime() != null ? productCommit.getData().getCreateTime().substring(0, productCommit.getData().getCreateTime().indexOf(".000")) : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", productCommit.getData().getWasteName() != null ? productCommit.getData().getWasteName() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1");
                        if (productCommit.getData().getCheckWeightStatus() == 0) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", productCommit.getData().getWeight() + " KG");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", productCommit.getData().getCheckWeight() + " KG");
                        }
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null != productCommit.getData().getCode() ? productCommit.getData().getCode() : ""));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        String code = "";
                        if (null == productCommit.getData().getQrCode()) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", (productCommit.getData().getCode() != null ? productCommit.getData().getCode() : code));
                        } else {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", (productCommit.getData().getQrCode() != null ? productCommit.getData().getQrCode() : code));
                        }
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Same layout and fallbacks as printBagInfo2, used for link id 4, with captions for disposer,
     * outbound person and outbound time.
     */
    private void printBagInfo4(ReqGetProduct productCommit) {
        String strPrintMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();//先关闭端口
                int openBT = PrinterHelper.portOpenBT(strPrintMac);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        //打印区域
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", "" + (String.valueOf(productCommit.getData().getUnitName()) != null ? String.valueOf(productCommit.getData().getUnitName()) : ""));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "处置人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", productCommit.getData().getOperator() != null ? productCommit.getData().getOperator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "出库人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", productCommit.getData().getCreator() != null ? productCommit.getData().getCreator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "出库时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", productCommit.getData().getCreateTime() != null ? productCommit.getData().getCreateTime().substring(0, productCommit.getData().getCreateTime().indexOf(".000")) : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", productCommit.getData().getWasteName() != null ? productCommit.getData().getWasteName() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1");
                        if (productCommit.getData().getCheckWeightStatus() == 0) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", productCommit.getData().getWeight() + " KG");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", productCommit.getData().getCheckWeight() + " KG");
                        }
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null != productCommit.getData().getCode() ? productCommit.getData().getCode() : ""));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        String code = "";
                        if (null == productCommit.getData().getQrCode()) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", (productCommit.getData().getCode() != null ? productCommit.getData().getCode() : code));
                        } else {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", (productCommit.getData().getQrCode() != null ? productCommit.getData().getQrCode() : code));
                        }
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Box label on a worker thread. It prints a large title (the waste name, or a fixed caption
     * when the name is null), then the box code, support lines and the QR code. After portClose,
     * if the library still reports an open port, the label prints directly; otherwise the saved
     * address is opened and the label prints only once IsOpened confirms the connection.
     */
    private void PrintOntBox(RespGetQrCode respGetQrCode) {
        String strPrintMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                if (PrinterHelper.IsOpened()) {
                    //打印区域
                    PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                    PrinterHelper.Align(PrinterHelper.CENTER);
                    PrinterHelper.SetBold("1");
                    // Magnification 2 by 2 applies only to the title, and it is reset to 1 by 1
                    // before the remaining text.
                    PrinterHelper.SetMag("2","2");
                    if (null != respGetQrCode.getData().getWasteName()) {
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", "" + respGetQrCode.getData().getWasteName());
                    } else {
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", "无属性医废箱");
                    }

                    PrinterHelper.SetMag("1","1");
                    PrinterHelper.SetBold("0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "190", "医废箱识别码：" + respGetQrCode.getData().getCode());
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "220", getString(R.string.technical_support));
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "260", getString(R.string.service_hotline));
                    PrinterHelper.SetBold("0");
                    // The QR content is passed straight from the reply, with none of the fallbacks
                    // the bag labels use.
                    PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "360 ", "2", "6", (respGetQrCode.getData().getQrCode()));
                    PrinterHelper.Form();
                    PrinterHelper.Print();
                    PrinterHelper.portClose();
                } else {
                    // A non-zero result from this open is not posted to handler, so that failure
                    // produces no message.
                    int openBT = PrinterHelper.portOpenBT(strPrintMac);
                    if (openBT == 0) {
                        if (!PrinterHelper.IsOpened()) {
                            // Reached when the open returned 0 but IsOpened is still false. Code 0
                            // falls to handler's default case and shows the generic printer-error
                            // toast.
                            handler.sendEmptyMessage(openBT);
                        } else {
                            //打印区域
                            PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                            PrinterHelper.Align(PrinterHelper.CENTER);
                            PrinterHelper.SetBold("1");
                            PrinterHelper.SetMag("2","2");
                            if (null != respGetQrCode.getData().getWasteName()) {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", "" + respGetQrCode.getData().getWasteName());
                            } else {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", "无属性医废箱");
                            }

                            PrinterHelper.SetMag("1","1");
                            PrinterHelper.SetBold("0");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "190", "医废箱识别码：" + respGetQrCode.getData().getCode());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "220", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "260", getString(R.string.service_hotline));
                            PrinterHelper.SetBold("0");
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "360 ", "2", "6", (respGetQrCode.getData().getQrCode()));
                            PrinterHelper.Form();
                            PrinterHelper.Print();
                            PrinterHelper.portClose();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception in box printing posts code 15, which falls to the generic
                // printer-error toast.
                handler.sendEmptyMessage(15);
            }
        }).start();

    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, which is the main thread. Worker threads post code numbers, and the toasts appear
     * on the main thread. -1 and -2 come from portOpenBT, 20 comes from a failure in PrintOntDer,
     * and every other code, including 0 and 15, shows the generic printer error.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    showToast("连接异常");
                    break;
                case -2:
                    showToast("蓝牙地址错误");
                    break;
                case 20:
                    showToast("交接单签字图片为空");
                    break;
                default:
                    showToast("打印机出错");
                    break;
            }
        }
    };
}
