/*
 * Hosts a web page of helper tools in an X5WebView and carries out its requests natively:
 * reporting an exception on a waste bag, voiding a bag, and printing bag labels, box QR labels and
 * handover forms on a Bluetooth CPCL printer. Page script calls the bridge methods in
 * MyJavaScriptInterface, which build request beans and pass them to one of four presenters;
 * results come back through the view-interface callbacks, and only the few that the page's actions
 * reach contain logic. The shared `type` field connects a bridge call to its later getDataSuccess
 * callback, so it must be written before getProductData is called. Every print runs on a new
 * thread that opens the port with the saved printer MAC, lays out the page through PrinterHelper,
 * prints and closes the port, and posts failure codes to the main-thread `handler` for a toast.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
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
import com.example.medicalwastes_rest.event.RefaceEvent7;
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
import com.example.medicalwastes_rest.utils.X5WebView;

import cpcl.PrinterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the product, gather, gathers and QR-code view interfaces so that one screen can
 * receive every presenter result it triggers; the interface methods without logic are required by
 * those interfaces and do nothing when called.
 */
public class HelpToolsViewActivity extends BaseActivity implements View.OnClickListener, ProductPresenter.ProductIView, GatheriView, GathersiView, GetQrCodeiView {

    /**
     * Butter Knife bindings are required bindings, so the layout returned by getRootView must
     * contain each of these ids or binding fails when the activity starts.
     */
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.llWastes)
    LinearLayout llWastes;
    @BindView(R.id.llPoint)
    LinearLayout llPoint;
    @BindView(R.id.llLine)
    LinearLayout llLine;
    @BindView(R.id.llSetconfig)
    LinearLayout llSetconfig;


    /**
     * The left button closes the activity. Right text is cleared and the right and scan callbacks
     * are empty, so the only title-bar action on this screen is going back.
     */
    @Override
    public void setTitle() {
        title.setLeftText(getString(R.string.back_home));
        title.setTitle("辅助工具");
        title.setRightText(null);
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

    /**
     * Left empty, so this screen sets up no barcode reader of its own.
     */
    @Override
    public void initBarCodeReader() {

    }

    @Override
    public String initActionBar() {
        return null;
    }

    /**
     * All four presenters are null until initView calls ininPersenter; the bridge that uses them
     * is attached later in that same initView call, so no bridge method can run before they exist.
     */
    private ProductPresenter productPresenter;//标签
    private GatherPresenter gatherPresenter;//交接单
    private GathersPresenter gathersPresenter;//交接单
    private GetQrCodePresenter getQrCodePresenter;

    /**
     * Each presenter gets this activity as its view and a model built on this activity. Must run
     * before initWebView, because every bridge method reaches the page's requests through these
     * fields.
     */
    private void ininPersenter() {
        productPresenter = new ProductPresenter(new ProductModel(this), this);
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        gathersPresenter = new GathersPresenter(this, new GathersModel(this));
        getQrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
    }

    @BindView(R.id.webX5)
    X5WebView webX5;
    private String linkId;//环节 1 收集，2，暂存，3转移，4处置
    private String roleName;//角色名称
    /**
     * Read once in initView and sent to the page as the UnitId query value; userId below becomes
     * the Id value.
     */
    private String unitId;
    private String userId;
    /**
     * Output flag from temp preferences, appended to both page URLs as HasOut, where the boolean
     * becomes the text "true" or "false".
     */
    private boolean hasOut;
    /**
     * Chooses what getDataSuccess does with fetched bag data: "1" opens the exception report, "2"
     * prints a bag label, and "3" and "4" reach empty branches. setException and setPointBag
     * overwrite it before each request, so the most recent of those calls decides the branch.
     * Starts as "1".
     */
    private String type = "1";


    /**
     * Order matters here: presenters first, then session values from temp preferences, then
     * EventBus registration, then the URL, which embeds unitId, userId, hasOut and roleName, and
     * only then the web view and its bridge.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ininPersenter();
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        userId = PreferencesUtil.getStringByTemp("user_id");
        hasOut = PreferencesUtil.getBooleanByTemp("IsHaveOutput");
        roleName = PreferencesUtil.getStringByTemp("rolename");
        // Paired with unregister in onDestroy; the empty reFaceEvent subscriber gives this class
        // the @Subscribe method that registration requires.
        EventBus.getDefault().register(this);
        String url;
        // Intent extra "type" equal to "0" opens the tools page; any other value opens the
        // collection-route page, which leaves out RoleName. The extra must be present, because
        // equals is called on it directly.
        if (getIntent().getStringExtra("type").equals("0")) {
            // Values are concatenated as they are, for example a token t, unit u, user x, flag
            // true and role r give ...tools?Token=t&UnitId=u&Id=x&HasOut=true&RoleName=r.
            url = com.example.common.httpconnect.ritrofit.ApiStore.H5_BASE + "pages/tools/tools?Token=" + PreferencesUtil.getStringByTemp("web_token") + "&UnitId=" + unitId + "&Id=" + userId + "&HasOut=" + hasOut + "&RoleName=" + roleName;
        } else {
            url = com.example.common.httpconnect.ritrofit.ApiStore.H5_BASE + "pages/tools/collectionRoute/collectionRouteAD?Token=" + PreferencesUtil.getStringByTemp("web_token") + "&UnitId=" + unitId + "&Id=" + userId + "&HasOut=" + hasOut;
        }
        initWebView(url);

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Layout inflated for this activity; it has to provide webX5, the title bar and the ll* views
     * bound above.
     */
    @Override
    public int getRootView() {
        return R.layout.activity_help_tools_view;
    }

    /**
     * Each help row opens HelpWebView under the HELP_WEBVIEW tag with help_type "1", "2" or "3".
     * llSetconfig and any other id reach no case, so clicking them does nothing.
     */
    @Override
    public void onClick(View v) {

        // A fresh Bundle is built on every click, so extras from an earlier click never carry over
        // to the next screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llWastes:
                bundle.putString("help_type", "1");
                goToActivity(HelpWebView.class, CommonData.HELP_WEBVIEW, bundle);

                break;
            case R.id.llPoint:
                bundle.putString("help_type", "2");
                goToActivity(HelpWebView.class, CommonData.HELP_WEBVIEW, bundle);
                break;
            case R.id.llLine:
                bundle.putString("help_type", "3");
                goToActivity(HelpWebView.class, CommonData.HELP_WEBVIEW, bundle);
                break;


        }


    }

    /**
     * webView的设置
     *
     * @param urls
     */
    private void initWebView(String urls) {
        // 只记录页面地址，不记录带令牌的参数
        Log.e("url+++++++++++++++++++++++++", urls.split("\\?")[0]);
        // The page is loaded and then the bridge object is added under the name
        // injavaScripctObject; page script must use exactly that name to reach the bridge methods
        // below.
        webX5.loadUrl(urls);
        webX5.addJavascriptInterface(new MyJavaScriptInterface(this)
                , "injavaScripctObject");
    }


    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    class MyJavaScriptInterface {


        /**
         * Set by the constructor; the bridge methods do not read it and reach presenters and
         * navigation through HelpToolsViewActivity.this instead.
         */
        private Context context;

        MyJavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Called from page script with a bag id. Setting type to "1" before the request makes
         * getDataSuccess open ExceptionActivity for this bag instead of printing it. The method
         * only starts the request and returns; nothing is sent back to the page.
         */
        @JavascriptInterface
        public void setException(String id) {
            //异常上报
            type = "1";
            Log.e("<<<<<<<<<<<", "开始344444444444444");
            ReqGetData getData = new ReqGetData();
            getData.setId(id);
            productPresenter.getProductData(HelpToolsViewActivity.this, getData);
        }

        /**
         * Voids a single bag: the id is wrapped in the one-element ids array that ReqDeleteProduct
         * carries, and the outcome arrives in commitCancel, which refreshes the page list on
         * success.
         */
        @JavascriptInterface
        public void setDetele(String id) {
            //作废
            ReqDeleteProduct getData = new ReqDeleteProduct();
            getData.setIds(new String[]{id});
            productPresenter.productCancel(HelpToolsViewActivity.this, getData);
        }

        /**
         * Sets type to "2" so that, when the bag data returns, getDataSuccess checks for a saved
         * printer and prints a label whose layout follows the bag's link id, or opens device
         * binding.
         */
        @JavascriptInterface
        public void setPointBag(String id) {
            //打印标签
            type = "2";
            ReqGetData getData = new ReqGetData();
            getData.setId(id);
            productPresenter.getProductData(HelpToolsViewActivity.this, getData);
        }

        /**
         * Sends the box code as qrStr; getQrCodeSucces receives the result, checks its data and
         * then prints the box label or opens device binding.
         */
        @JavascriptInterface
        public void setPointBox(String code) {
            //箱码打印
            ReqGetQrCode getQrCode = new ReqGetQrCode();
            getQrCode.setQrStr(code);
            getQrCodePresenter.getQrCode(HelpToolsViewActivity.this, getQrCode);
        }

        /**
         * Checks for a saved printer before any request, so without one no form detail is fetched
         * and the user goes straight to device binding; with one, getDateil receives the detail
         * and sends it to PrintOntDer.
         */
        @JavascriptInterface
        public void setPointGather(String id) {
            // 交接单打印
            if (getPrint()) {
                gathersPresenter.getFromDetail(HelpToolsViewActivity.this, id);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("link", "no_print");
                bundle.putInt("select_link", 0);
                // Same extras as every other no-printer path in this class: link "no_print" and
                // select_link 0, under the "bind_device_tag" tag.
                goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
            }

        }

        /**
         * Lets page script close this activity, the same way the title bar's back button does.
         */
        @JavascriptInterface
        public void returnFinish() {
            //关闭页面
            finishSelf();
        }


    }

    /**
     * Left empty, so a failed QR lookup neither prints nor shows a message on this screen.
     */
    @Override
    public void getQrCodeFail(ErrorBody msg) {

    }

    /**
     * This and the following empty callbacks up to getQrCodeRefaceSucces drive neither printing
     * nor navigation on this screen.
     */
    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }

    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG reapGatherDataBean) {

    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox reapGatherDataBean) {

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox reapGatherDataBean) {

    }

    @Override
    public void getherBDataList(RespGetBData reapGatherDataBean) {

    }

    @Override
    public void saveFromSucces(RespSaveForm reapGatherDataBean) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm reapGatherDataBean) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm reapGatherDataBean) {

    }

    @Override
    public void saveFormFail(ErrorBody msg) {

    }

    @Override
    public void getherDataFail(ErrorBody msg) {

    }


    @Override
    public void getQrCodeSuccess(RespGetQrCode respGetQrCode) {

    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG reapGatherDataBean) {

    }

    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode reapGatherDataBean) {

    }

    /**
     * Result of setDetele. On success it shows a toast and runs the page's refreshList() through a
     * javascript: URL so the voided bag leaves the list; on failure the server message is shown
     * and the page is not refreshed.
     */
    @Override
    public void commitCancel(RespProduct respProduct) {
        if (respProduct.isSuccess()) {
            //作废成功
            showToast("作废成功");
            // The page must define refreshList for this call to update the list.
            webX5.loadUrl("javascript:refreshList()");
        } else {
            showToast(respProduct.getMsg());
        }

    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {

    }

    @Override
    public void deleteDataBagSucces(RespException resp) {

    }

    @Override
    public void commitSuccess(RespProduct resp) {

    }

    @Override
    public void commitFail(ErrorBody msg) {

    }

    @Override
    public void commitSuccessp(RespProduct resp) {

    }

    @Override
    public void commitSaveDataUnSuccess(BaseBean resp) {

    }

    @Override
    public void getCommit(BaseBean resp) {

    }

    @Override
    public void getCheckData(BaseBean resp) {

    }

    @Override
    public void getSaveListSucces(RespSavaDataBean resp) {

    }

    /**
     * Cleared when the form popup is filled and set back to true when the user cancels or taps
     * print.
     */
    private boolean contFont = true;

    /**
     * Result of the form-detail request from setPointGather. A failed call shows the server
     * message; a successful one prints only when data and its formDetails list are present,
     * because PrintOntDer sizes the page and draws its rows from that list.
     */
    @Override
    public void getDateil(RespGetDetail resp) {
        if (resp.isSuccess()) {
            // Missing data or detail list gives a toast instead of starting a print thread.
            if (resp.getData() != null && resp.getData().getFormDetails() != null) {
                PrintOntDer(resp);
            } else {
                showToast("交接单数据为空!");
            }

        } else {
            showToast(resp.getMsg());
        }
    }

    /**
     * Rebuilt on every showPopwindow call; the countdown's onFinish dismisses whatever popupWindow
     * refers to at that moment.
     */
    private View contentView;
    private PopupWindow popupWindow;

    /**
     * 交接单的弹窗
     */
    private void showPopwindow(int id, RespGetDetail resp) {
        // Inflates the given layout without a parent and wraps it in a full-screen popup. This
        // method only builds and fills the popup; showing it is left to the caller, since no show
        // call is made here.
        contentView = LayoutInflater.from(this).inflate(id, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置popupwindow能否获得焦点
        popupWindow.setFocusable(true);
        //设置popupwindow，点击空白处是否消失
        popupWindow.setOutsideTouchable(false);
        // Outside touches are not allowed to dismiss the popup, so it closes through tvCancels or
        // the end of the print countdown.
        popupWindow.setTouchable(true);
        //添加动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 给PopupWindow弹窗主题空间一个背景颜色
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);
        TextView tvUnit = contentView.findViewById(R.id.tvUnit);
        TextView tvWeight = contentView.findViewById(R.id.tvWeight);
        TextView tvCreateTime = contentView.findViewById(R.id.tvCreateTime);
        TextView tvHeirName = contentView.findViewById(R.id.tvHeirName);//交接人-----收集人
        TextView tvCollectName = contentView.findViewById(R.id.tvCollectName);//收集人------库别
        TextView tvHeirValue = contentView.findViewById(R.id.tvHeirValue);//交接签字
        TextView tvCollectValue = contentView.findViewById(R.id.tvCollectValue);
        TextView tvCancels = contentView.findViewById(R.id.tvCancels);
        TextView tvgrathers = contentView.findViewById(R.id.tvgrathers);
        // Header fields come straight from the detail; the weight gets a KG suffix, so 12.5 shows
        // as "12.5KG".
        tvUnit.setText(resp.getData().getUnitName());
        tvWeight.setText(resp.getData().getWeight() + "KG");//重量
        String createTime = resp.getData().getCreateTime();
        // Keeps the creation time up to the first ".000"; the value must contain that text,
        // because without it indexOf returns -1 and substring throws.
        tvCreateTime.setText(createTime.substring(0, createTime.indexOf(".000")));

        contFont = false;
        // Row captions follow formType: 1 gives handover and collector, 2 gives stock-in person
        // and storekeeper, 3 gives stock-out person and disposer. Any other type keeps the
        // captions from the layout.
        switch (resp.getData().getFormType()) {
            case 1:
                //交接单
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

        }
        // signType 1 blanks both signer values; 2 and 3 show names ordered to match the captions:
        // handUserName then creator for form type 1, creator then handUserName for types 2 and 3.
        // Other sign types leave the layout text.
        switch (resp.getData().getSignType()) {
            case 1:
                tvHeirValue.setText("");
                tvCollectValue.setText("");
                break;
            case 2:
            case 3:
                //签字
                if (resp.getData().getFormType() == 1) {
                    tvHeirValue.setText(resp.getData().getHandUserName());
                    tvCollectValue.setText(resp.getData().getCreator());
                } else if (resp.getData().getFormType() == 2) {
                    tvHeirValue.setText(resp.getData().getCreator());
                    tvCollectValue.setText(resp.getData().getHandUserName());
                } else if (resp.getData().getFormType() == 3) {
                    tvHeirValue.setText(resp.getData().getCreator());
                    tvCollectValue.setText(resp.getData().getHandUserName());
                }

                break;
        }
        // Cancel only restores contFont and closes the popup; nothing is printed.
        tvCancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contFont = true;//是否继续打印
                popupWindow.dismiss();
            }
        });

        // Print checks for a saved printer again at tap time; without one it opens device binding
        // and leaves the popup open.
        tvgrathers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打印
                if (getPrint()) {
                    //绑定打印机
                    contFont = true;
                    // The countdown starts before the immediate print call, and it calls
                    // PrintOntDer once more when about one second is left, so one tap sends the
                    // form to the printer twice.
                    timerCountDown(resp, tvgrathers);
                    PrintOntDer(resp);

                } else {
                    //跳转到绑定打印机
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "no_print");
                    bundle.putInt("select_link", 0);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                }
            }
        });
    }

    /**
     * Holds the countdown most recently started from the popup's print button.
     */
    private CountDownTimer timer;

    /**
     * 倒计时
     *
     * @param resp
     */
    private void timerCountDown(RespGetDetail resp, TextView tvgrathers) {

        // Both drawables use colors parsed from string resources and the x12 corner radius: the
        // gray one marks the button as busy during the countdown, the blue one restores it at the
        // end.
        int noBg = Color.parseColor(getString(R.string.gray_be));
        int bg = Color.parseColor(getString(R.string.blue));
        GradientDrawable myGrad_on = new GradientDrawable();
        myGrad_on.setCornerRadius(getResources().getDimension(R.dimen.x12));
        myGrad_on.setStroke(1, noBg);
        myGrad_on.setColor(noBg);
        GradientDrawable myGrad_no = new GradientDrawable();
        myGrad_no.setCornerRadius(getResources().getDimension(R.dimen.x12));
        myGrad_no.setStroke(1, bg);
        myGrad_no.setColor(bg);
        // Runs for 3.5 seconds with one-second ticks, and each tick disables the button, greys it
        // and shows the remaining seconds with "正在打印".
        timer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (tvgrathers != null) {
                    // Whole seconds by integer division: about 3500 ms gives 3, 2500 ms gives 2
                    // and 1500 ms gives 1, and the tick where f is 1 starts another PrintOntDer
                    // with the same detail.
                    long f = millisUntilFinished / 1000;
                    if (f == 1) {
                        PrintOntDer(resp);
                    }
                    tvgrathers.setEnabled(false);
                    tvgrathers.setBackgroundDrawable(myGrad_on);
                    tvgrathers.setText(f + " 正在打印");
                }
            }

            // At the end the button becomes enabled and blue again, reads "重新打印", and the popup is
            // dismissed.
            @Override
            public void onFinish() {
                if (tvgrathers != null) {
                    tvgrathers.setEnabled(true);
                    tvgrathers.setBackgroundDrawable(myGrad_no);
                    tvgrathers.setText("重新打印");
                    popupWindow.dismiss();
                }
            }
        }.start();
    }


    @Override
    public void getSaveDataSucces(RespReqAddGet resp) {

    }

    @Override
    public void getDataFrom(ReqAddFormL resp) {

    }

    @Override
    public void addFormSuccess(RespAddForm resp) {

    }

    @Override
    public void addFormFail(ErrorBody msg) {

    }

    @Override
    public void commitGetSuccess(RespProductCommit resp) {

    }
//================================绑定打印机

    /*
     *是否有连接的打印机
     *
     */
    private boolean getPrint() {
        // Only tests that a printer MAC was saved under BLE_PRINT_MAC; it does not open or probe
        // the printer, so a true result can still fail later when a print thread opens the port.
        String macAddr = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);//连接的MAC

        if (macAddr == null || "".equals(macAddr)) {
            return false;
        } else {
            //连接
            return true;
        }
    }

    /**
     * 打标签
     *
     * @param respProducts
     */
    @Override
    public void getDataSuccess(ReqGetProduct respProducts) {
        Log.e("<<<<<<<<<<<<<<<<<<SSSSSSS", "获取医废袋信息");
        // Handles bag data for both setException and setPointBag, with `type` choosing the branch.
        // A response that is not successful is dropped without any message.
        if (respProducts.isSuccess()) {
            Log.e("<<<<<<<<<<<<<<<<<<SSSSSSS", "进入医废袋信息");
            if (type.equals("1")) {
                //异常上报
                Log.e("<<<<<<<<<<<<<<<<<<SSSSSSS", "异常上报医废袋信息");
                Bundle bundle = new Bundle();
                bundle.putString(CommonData.EXCEPTION_LINK, "collect_exception");
                // Extras for ExceptionActivity: the link id as text, the bag code and id, the
                // waste id and name, and below them the weight to show and the weight status.
                bundle.putString("select_link", String.valueOf(respProducts.getData().getLinkId()));
                bundle.putString("code", respProducts.getData().getCode());
                bundle.putString("id", respProducts.getData().getId());
                bundle.putString("wasteId", respProducts.getData().getWasteId());
                bundle.putString("wasteName", respProducts.getData().getWasteName());
                // checkWeightStatus 0 sends the system weight, any other value sends the checked
                // weight; for example status 1 with weight 2.0 and checkWeight 2.3 sends "2.3".
                if (respProducts.getData().getCheckWeightStatus() == 0) {
                    //系统标签
                    bundle.putString("weight", String.valueOf(respProducts.getData().getWeight()));
                } else {
                    //称重标签
                    bundle.putString("weight", String.valueOf(respProducts.getData().getCheckWeight()));
                }

                bundle.putInt("CheckWeightStatus", respProducts.getData().getCheckWeightStatus());
                goToActivity(ExceptionActivity.class, CommonData.EXCEPTION_TAG, bundle);
            }
            // Printing needs a saved printer; without one the user is sent to device binding, and
            // the fetched bag data is not kept for a later print.
            if (type.equals("2")) {
                //打标签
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
                //交接单
            }
            if (type.equals("4")) {
                //打印箱码

            }

        }

    }

    /**
     * 箱码
     *
     * @param respGetQrCode
     */
    @Override
    public void getQrCodeSucces(RespGetQrCode respGetQrCode) {
        // Result of setPointBox. Data is checked for null here because printBoxCode reads the
        // waste name, code and QR content from it on another thread.
        if (respGetQrCode.isSuccess()) {
            if (respGetQrCode.getData() == null) {
                showToast("数据异常");
                return;
            }
            if (getPrint()) {
                printBoxCode(respGetQrCode);
            } else {
                //跳转到绑定打印机
                Bundle bundle = new Bundle();
                bundle.putString("link", "no_print");
                bundle.putInt("select_link", 0);
                goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
            }

        } else {
            // Failure shows the server message and nothing is printed.
            showToast(respGetQrCode.getMsg());
        }
    }

    /**
     * Built on the main thread with the default constructor, so it runs on the main looper and
     * print threads can post codes to it for toasts. Codes: -2 and -1 are open results from
     * portOpenBT, 20 comes from a failed form print, and any other value, including 10001, 15 or
     * another nonzero open result, shows the generic printer error.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -2:
                    showToast("蓝牙地址错误");
                    break;
                case -1:
                    showToast("连接异常");
                    break;
                case 20:
                    showToast("交接单签字图片为空");
                    break;
                default:
                    showToast("打印机出错");
            }
        }
    };

    /**
     * 交接单打印
     *
     * @param sReportName
     */
    private void PrintOntDer(RespGetDetail sReportName) {
        // The MAC is read on the calling thread; the connect and print work runs on a new thread
        // so the Bluetooth calls do not block the UI.
        String macAddr = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);//连接的MAC
        new Thread(() -> {
            try {
                Log.e("sign=====", "portOpenBT=569");
                // A result of 0 means the port opened; any other value is posted to handler as the
                // message code.
                int openBT = PrinterHelper.portOpenBT(macAddr);//连接打印机
                Log.e("sign=====", "portOpenBT=" + openBT);
                if (openBT == 0) {
                    Log.e("sign=====", "openBT=" + openBT);
                    if (PrinterHelper.IsOpened()) {
                        Log.e("sign=====", "IsOpened=" + openBT);
                        // Signature sources for the image branch below; they are read once the
                        // port is confirmed open.
                        String sign0 = sReportName.getData().getSign0();
                        String sign1 = sReportName.getData().getSign1();

                        String time = sReportName.getData().getCreateTime();
                        Log.e("sign=====", "IsOpened=" + time);

                        // startTime stays empty when createTime is null; otherwise it is cut at
                        // the first ".000".
                        String startTime = "";
                        if (time != null) {
                            startTime = time.substring(0, time.indexOf(".000"));
                        }
                        // foot is the y of the next detail row and h the page length; both start
                        // at 160 and grow by 50 per row. With 3 rows, h is 310, rows sit at 160,
                        // 210 and 260, and the total line sits at 310; with 9 rows h is 610.
                        int foot = 160;
                        int h = 160;
                        for (int i = 0; i < sReportName.getData().getFormDetails().size(); i++) {
                            h += 50;
                        }
                        // Up to 600 the fixed area values are used; above it, for example h = 610
                        // with 9 rows, the computed h is passed in their place so that every row
                        // fits on the page.
                        if (h > 600) {
                            PrinterHelper.printAreaSize("0", "700", h + "", "1000", "2");//设置标签尺寸，按照实际尺寸设置  单位是点
                        } else {
                            PrinterHelper.printAreaSize("0", "700", "800", "700", "2");//设置标签尺寸，按照实际尺寸设置  单位是点
                        }

                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        // Form type 1 titles the page with the department name, other types with
                        // the storage name; a null name prints as empty text.
                        if (String.valueOf(sReportName.getData().getFormType()).equals("1")) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", sReportName.getData().getDeptRealName() != null ? sReportName.getData().getDeptRealName() : "");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", sReportName.getData().getStorageName() != null ? sReportName.getData().getStorageName() : "");
                        }

                        PrinterHelper.SetBold("0");
                        PrinterHelper.SetMag("1", "1");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "70", startTime != null ? startTime : "");//打印时间
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.SetBold("1");
                        // Column headings sit at x 60, 250 and 400 on y 120. Each detail row below
                        // prints the waste name and its weight with a KG suffix, so nothing is
                        // printed in the middle column.
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", "医废类型");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", "120", "数量");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", "120", "重量");
                        PrinterHelper.SetBold("0");
                        if (sReportName.getData().getFormDetails() == null) {
                            showToast("请稍后再试");
                            PrinterHelper.portClose();
                            return;
                        }
                        // One row per detail; foot advances by 50 each time, so after the loop it
                        // points to the line for the total.
                        for (int i = 0; i < sReportName.getData().getFormDetails().size(); i++) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", foot + "", sReportName.getData().getFormDetails().get(i).getWasteName());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", foot + "", sReportName.getData().getFormDetails().get(i).getWeight() + "KG");
                            foot += 50;

                        }

                        PrinterHelper.SetBold("1");
                        // Bold total weight line at the current foot, below the last detail row.
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", foot + "", "总计");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", foot + "", sReportName.getData().getWeight() + "KG");
                        PrinterHelper.SetBold("0");
                        // Signer captions at foot + 50 follow formType in the same way as the
                        // popup; type 0 and any unknown type fall back to the handover and
                        // collector captions.
                        if (sReportName.getData().getFormType() != 0) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (foot + 50) + "", "1".equals(String.valueOf(sReportName.getData().getFormType())) ? "交接人签字:" : "2".equals(String.valueOf(sReportName.getData().getFormType())) ? "入库人签字：" : "3".equals(String.valueOf(sReportName.getData().getFormType())) ? "出库人签字：" : "交接人签字：");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (foot + 50) + "", "1".equals(String.valueOf(sReportName.getData().getFormType())) ? "收集人签字:" : "2".equals(String.valueOf(sReportName.getData().getFormType())) ? "库管签字：" : "3".equals(String.valueOf(sReportName.getData().getFormType())) ? "处置人签字：" : "收集人签字：");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (foot + 50) + "", "交接人签字:");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (foot + 50) + "", "收集人签字:");
                        }


                        // signType 2 prints signature images loaded from sign0 and sign1, using
                        // one fixed image address when either is null, at y = foot + 70 and x 100
                        // and 350. signType 3 prints the signer names at foot + 100 instead,
                        // ordered as in the popup. Other sign types print captions only.
                        if (sReportName.getData().getSignType() == 2) {
                            Bitmap aDisPic1 = BitmapUtils.getBitmap(sign0 == null ? "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2619626237,3624368718&fm=15&gp=0.jpg" : sign0);
                            Bitmap aDisPic2 = BitmapUtils.getBitmap(sign1 == null ? "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2619626237,3624368718&fm=15&gp=0.jpg" : sign1);
                            Bitmap aDbitmapPic1 = BitmapUtils.getBitmap("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2619626237,3624368718&fm=15&gp=0.jpg");
                            PrinterHelper.printBitmapCPCL(aDisPic1, 100, (foot + 70), 0, 1, 1);
                            PrinterHelper.printBitmapCPCL(aDisPic2, 450 - 100, (foot + 70), 0, 1, 1);

                            Log.e("<<<=====================", "aDisPic1=");

                        } else if (sReportName.getData().getSignType() == 3) {
                            //打印签字人姓名

                            if (sReportName.getData().getFormType() == 1) {
                                //1是交接单，2是收集单
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (foot + 100) + "", sReportName.getData().getHandUserName());
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (foot + 100) + "", sReportName.getData().getCreator());
                            } else if (sReportName.getData().getFormType() == 2) {

                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (foot + 100) + "", sReportName.getData().getCreator());
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (foot + 100) + "", sReportName.getData().getHandUserName());
                            } else if (sReportName.getData().getFormType() == 3) {

                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (foot + 100) + "", sReportName.getData().getCreator());
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (foot + 100) + "", sReportName.getData().getHandUserName());
                            }
                        }

                        // Form ends the page and Print sends it; the port is then closed on both
                        // the printed and the open-failure paths.
                        PrinterHelper.Form();
                        PrinterHelper.Print();


                    }

                } else {
                    handler.sendEmptyMessage(openBT);
                }
                PrinterHelper.portClose();
            } catch (Exception e) {
                // Any exception here, for example from image loading or a createTime without
                // ".000", closes the port if possible and posts code 20, which shows the toast
                // about an empty signature image.
                e.printStackTrace();
                try {
                    PrinterHelper.portClose();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                handler.sendEmptyMessage(20);
            }
        }).start();
    }

    /**
     * 箱子的打印
     */
    private void printBoxCode(RespGetQrCode respGetQrCode) {


        // Reads the MAC inside the worker thread, then opens the port, prints and closes it.
        // Exceptions are only printed to the log, so a failure inside this thread shows no toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String macAddr = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);//连接的MAC
                    int openBT = PrinterHelper.portOpenBT(macAddr);
                    if (openBT == 0) {
                        // PrinterHelper.isWriteLog is a static flag, so logging stays on for later
                        // print jobs in this process as well.
                        PrinterHelper.isWriteLog = true;
                        if (PrinterHelper.IsOpened()) {
                            // Box label: a bold, double-size waste name (or the no-attribute text)
                            // at the top, then an inverse line across the top, the box code, the
                            // support and hotline lines, and the QR content from qrCode at y 260.
                            PrinterHelper.printAreaSize("0", "200", "200", "750", "1");
                            PrinterHelper.Align(PrinterHelper.CENTER);
                            PrinterHelper.SetBold("1");
                            PrinterHelper.SetMag("2", "2");
                            if (respGetQrCode.getData().getWasteName() != null) {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", respGetQrCode.getData().getWasteName());

                            } else {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", "无属性医废箱");
                            }
                            PrinterHelper.SetMag("1", "1");
                            PrinterHelper.SetBold("0");
                            PrinterHelper.InverseLine("0", "0", "700", "0", "100");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "140", "箱子识别码：" + respGetQrCode.getData().getCode());
                            PrinterHelper.Text(PrinterHelper.TEXT, "3", "0", "0", "170", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "3", "0", "0", "200", getString(R.string.service_hotline));
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "10", "260", "2", "20", respGetQrCode.getData().getQrCode());
                            PrinterHelper.Form();
                            PrinterHelper.Print();
                        } else {
                            // The open call returned 0 but IsOpened is false: 10001 reaches the
                            // handler's default case and shows the generic printer error.
                            handler.sendEmptyMessage(10001);
                        }
                    } else {
                        handler.sendEmptyMessage(openBT);
                    }
                    PrinterHelper.portClose();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * 连接打印机
     *
     * @param sReportName
     */
    private void PrintOntBox(RespGetQrCode sReportName) {
        // Prints a box label with a taller layout than printBoxCode. It closes the port first,
        // prints at once if the port still reports open, and otherwise opens it with the saved MAC
        // and prints the same content. Exceptions post code 15, shown as the generic printer
        // error.
        String macAddr = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);//连接的MAC
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                if (PrinterHelper.IsOpened()) {
                    //labelOpen 打开标签
                    PrinterHelper.printAreaSize("0", "700", "800", "750", "1");//设置标签尺寸，按照实际尺寸设置  单位是点
                    PrinterHelper.Align(PrinterHelper.CENTER);
                    PrinterHelper.SetBold("1");
                    PrinterHelper.SetMag("2", "2");
                    if (sReportName.getData().getWasteName() != null) {
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", sReportName.getData().getWasteName());

                    } else {
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", "无属性医废箱");
                    }
                    PrinterHelper.SetMag("1", "1");
                    PrinterHelper.SetBold("0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "190", "医废箱识别码：" + sReportName.getData().getCode());
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "220", getString(R.string.technical_support));
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "260", getString(R.string.service_hotline));
                    PrinterHelper.SetBold("0");
                    PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "360 ", "2", "6", sReportName.getData().getQrCode());
                    PrinterHelper.Form();
                    PrinterHelper.Print();
                    PrinterHelper.portClose();
                } else {
                    int openBT = PrinterHelper.portOpenBT(macAddr);

                    if (openBT == 0) {
                        if (PrinterHelper.IsOpened()) {
                            //labelOpen 打开标签
                            PrinterHelper.printAreaSize("0", "700", "800", "750", "1");//设置标签尺寸，按照实际尺寸设置  单位是点
                            PrinterHelper.Align(PrinterHelper.CENTER);
                            PrinterHelper.SetBold("1");
                            PrinterHelper.SetMag("2", "2");
                            if (sReportName.getData().getWasteName() != null) {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", sReportName.getData().getWasteName());

                            } else {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", "无属性医废箱");
                            }
                            PrinterHelper.SetMag("1", "1");
                            PrinterHelper.SetBold("0");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "190", "医废箱识别码：" + sReportName.getData().getCode());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "220", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "260", getString(R.string.service_hotline));
                            PrinterHelper.SetBold("0");
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "360 ", "2", "6", sReportName.getData().getQrCode());
                            PrinterHelper.Form();
                            PrinterHelper.Print();
                            PrinterHelper.portClose();
                        } else {
                            // Here openBT is 0, so the posted code is 0, which the handler shows
                            // as the generic printer error.
                            handler.sendEmptyMessage(openBT);
                        }
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(15);
            }
        }).start();
    }

    /**
     * 打印标签
     *
     * @param sReportName
     */
    private void PrintOntBag(ReqGetProduct sReportName) {
        // Chooses the label layout by the bag's link id: 1 collection, 2 temporary storage, 3
        // transfer, 4 disposal. The id is compared through its String.valueOf text, so 2 matches
        // "2"; any other value prints nothing.
        if (String.valueOf(sReportName.getData().getLinkId()).equals("1")) {
            //收集
            printBagInfo1(sReportName);
        } else if (String.valueOf(sReportName.getData().getLinkId()).equals("2")) {
            //暂存
            printBagInfo2(sReportName);
        } else if (String.valueOf(sReportName.getData().getLinkId()).equals("3")) {
            //转移
            printBagInfo3(sReportName);
        } else if (String.valueOf(sReportName.getData().getLinkId()).equals("4")) {
            //处置
            printBagInfo4(sReportName);
        }
    }

    /**
     * 标签打印 收集 标签打印机
     *
     * @param sReportName
     */
    private void printBagInfo1(ReqGetProduct sReportName) {
        // Collection label. Any open port is closed first so the job starts from a new connection
        // opened with the saved MAC.
        String macAddr = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);//连接的MAC
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                Log.e("<<<<<<<<<<<", "portClose1");
                int res = PrinterHelper.portOpenBT(macAddr);
                Log.e("<<<<<<<<<<<", "openBT=" + res);
                if (res == 0) {
                    if (PrinterHelper.IsOpened()) {
                        //设置标签打印 串口打印机
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");//设置标签尺寸，按照实际尺寸设置  单位是点
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "实际科室名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", sReportName.getData().getDeptRealName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "实际科室代码");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", sReportName.getData().getDeptRealId());
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "交接人名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", sReportName.getData().getCreator());
                        PrinterHelper.SetBold("0");

                        // The creation time is formatted through NumberUtils before printing,
                        // unlike the other bag layouts, which cut it at ".000".
                        String time = NumberUtils.strToDateLong(sReportName.getData().getCreateTime());


                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "产出时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", time);
                        PrinterHelper.SetBold("0");


                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "废物类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", sReportName.getData().getWasteName());
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "重量");
                        PrinterHelper.SetBold("1");

                        // This layout always prints the system weight, while the other link
                        // layouts choose the checked weight when checkWeightStatus is not 0.
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", sReportName.getData().getWeight() + " KG");
                        PrinterHelper.SetBold("0");
                        //居中
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        // Centered footer: bag code, support line and hotline at y 330, 360 and
                        // 390, followed by the QR at y 430.
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + sReportName.getData().getCode());
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        // QR content prefers qrCode and falls back to code, then to an empty
                        // string when both are null.
                        if (sReportName.getData().getQrCode() == null) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", sReportName.getData().getCode() == null ? "" : sReportName.getData().getCode());//右对齐  1左对齐 2居中
                        } else {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", sReportName.getData().getQrCode() == null ? "" : sReportName.getData().getQrCode());//右对齐  1左对齐 2居中
                        }
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    // A nonzero open result becomes the handler's toast code; when the port opens
                    // but IsOpened is false, nothing is printed and nothing is posted.
                    handler.sendEmptyMessage(res);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 标签打印 暂存 标签打印机
     *
     * @param sReportName
     */
    private void printBagInfo2(ReqGetProduct sReportName) {
        // Temporary-storage label: unit name as a centered bold heading, operator as the handover
        // person and creator as the collector, the collection time cut at ".000", waste type and
        // weight, then the same footer and QR rules as the collection label.
        String macAddr = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);//连接的MAC
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int openBT = PrinterHelper.portOpenBT(macAddr);//连接打印机
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        //串口打印机 ，热敏纸打印机
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");//设置标签尺寸，按照实际尺寸设置  单位是点
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", (String.valueOf(sReportName.getData().getUnitName())) == null ? "" : String.valueOf(sReportName.getData().getUnitName()));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "交接人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", (sReportName.getData().getOperator()) == null ? "" : sReportName.getData().getOperator());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "收集人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", (sReportName.getData().getCreator()) == null ? "" : sReportName.getData().getCreator());
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "收集时间");
                        PrinterHelper.SetBold("1");
                        // A null createTime prints as blank; a value without ".000" makes
                        // substring throw, and the catch below only logs it, so no label is
                        // printed.
                        String date = sReportName.getData().getCreateTime() == null ? "" : sReportName.getData().getCreateTime().substring(0, sReportName.getData().getCreateTime().indexOf(".000"));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", date);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", sReportName.getData().getWasteName() == null ? "" : sReportName.getData().getWasteName());
                        PrinterHelper.SetBold("0");


                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1");
                        // checkWeightStatus 0 prints the system weight, any other status the
                        // checked weight, in the same way as the exception extras in
                        // getDataSuccess.
                        if (sReportName.getData().getCheckWeightStatus() == 0) {
                            //系统标签
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", sReportName.getData().getWeight() + " KG");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", sReportName.getData().getCheckWeight() + " KG");
                        }
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null == sReportName.getData().getCode() ? "" : sReportName.getData().getCode()));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        if (sReportName.getData().getQrCode() == null) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", sReportName.getData().getCode() == null ? "" : sReportName.getData().getCode());//右对齐  1左对齐 2居中
                        } else {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", sReportName.getData().getQrCode() == null ? "" : sReportName.getData().getQrCode());//右对齐  1左对齐 2居中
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
     * 标签打印 转移
     *
     * @param sReportName
     */
    private void printBagInfo3(ReqGetProduct sReportName) {
        // Transfer label with the same layout as printBagInfo2, but the captions name the operator
        // as storekeeper, the creator as stock-in person, and the time as stock-in time.
        String macAddr = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);//连接的MAC
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int openBT = PrinterHelper.portOpenBT(macAddr);//连接打印机
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        //串口打印机 ，热敏纸打印机
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");//设置标签尺寸，按照实际尺寸设置  单位是点

                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", (String.valueOf(sReportName.getData().getUnitName())) == null ? "" : String.valueOf(sReportName.getData().getUnitName()));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "库管姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", (sReportName.getData().getOperator()) == null ? "" : sReportName.getData().getOperator());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "入库人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", (sReportName.getData().getCreator()) == null ? "" : sReportName.getData().getCreator());
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "入库时间");
                        PrinterHelper.SetBold("1");
                        String date = sReportName.getData().getCreateTime() == null ? "" : sReportName.getData().getCreateTime().substring(0, sReportName.getData().getCreateTime().indexOf(".000"));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", date);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", sReportName.getData().getWasteName() == null ? "" : sReportName.getData().getWasteName());
                        PrinterHelper.SetBold("0");


                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1");
                        if (sReportName.getData().getCheckWeightStatus() == 0) {
                            //系统标签
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", sReportName.getData().getWeight() + " KG");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", sReportName.getData().getCheckWeight() + " KG");
                        }
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null == sReportName.getData().getCode() ? "" : sReportName.getData().getCode()));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");

                        if (sReportName.getData().getQrCode() == null) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", sReportName.getData().getCode() == null ? "" : sReportName.getData().getCode());//右对齐  1左对齐 2居中
                        } else {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", sReportName.getData().getQrCode() == null ? "" : sReportName.getData().getQrCode());//右对齐  1左对齐 2居中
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
     * 标签打印 处置
     *
     * @param sReportName
     */
    private void printBagInfo4(ReqGetProduct sReportName) {
        // Disposal label with the same layout again, with the operator as disposer, the creator as
        // stock-out person, and the time as stock-out time.
        String macAddr = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);//连接的MAC
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int openBT = PrinterHelper.portOpenBT(macAddr);//连接打印机
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        //串口打印机 ，热敏纸打印机
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");//设置标签尺寸，按照实际尺寸设置  单位是点
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", (String.valueOf(sReportName.getData().getUnitName())) == null ? "" : String.valueOf(sReportName.getData().getUnitName()));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "处置人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", (sReportName.getData().getOperator()) == null ? "" : sReportName.getData().getOperator());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "出库人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", (sReportName.getData().getCreator()) == null ? "" : sReportName.getData().getCreator());
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "出库时间");
                        PrinterHelper.SetBold("1");
                        String date = sReportName.getData().getCreateTime() == null ? "" : sReportName.getData().getCreateTime().substring(0, sReportName.getData().getCreateTime().indexOf(".000"));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", date);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", sReportName.getData().getWasteName() == null ? "" : sReportName.getData().getWasteName());
                        PrinterHelper.SetBold("0");


                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1");
                        if (sReportName.getData().getCheckWeightStatus() == 0) {
                            //系统标签
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", sReportName.getData().getWeight() + " KG");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", sReportName.getData().getCheckWeight() + " KG");
                        }
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null == sReportName.getData().getCode() ? "" : sReportName.getData().getCode()));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");

                        if (sReportName.getData().getQrCode() == null) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", sReportName.getData().getCode() == null ? "" : sReportName.getData().getCode());//右对齐  1左对齐 2居中
                        } else {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", sReportName.getData().getQrCode() == null ? "" : sReportName.getData().getQrCode());//右对齐  1左对齐 2居中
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
     * Unregisters from EventBus to match the register call in initView, so the bus no longer holds
     * this activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFaceEvent(RefaceEvent7 event) {
    }


}
