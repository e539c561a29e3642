/*
 * Lets the user look up the trace of a waste item by typing a code or scanning one from several
 * sources: the HMS camera scanner, a CaptureActivity result, a Honeywell BarcodeReader, or two
 * scanner broadcast intents. Scanned text is sent to GetQrCodePresenter, sometimes after being cut
 * to the part after '='. Its callback getQrCodeSucces turns the QR type into retrospectType, fills
 * edBagCode and asks RetrospectPresenter for trace data. getSuccess then reads retrospectType and
 * edBagCode to open RetrospectXActivity or RetrospectActivity. Typed codes skip the QR step and go
 * straight to RetrospectPresenter, and the receivers and reader are registered and released with
 * the activity lifecycle.
 */
package com.example.medicalwastes_rest.mvp.view.retrospect;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.req.ReqRetrospect;
import com.example.medicalwastes_rest.bean.resp.RespCheckBag;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespRetrospect;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.CheckBagPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.RetrospectPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.PermissionPageUtils;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.example.medicalwastes_rest.zxing.android.CaptureActivity;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the callbacks of three presenters and the Honeywell listeners, but many are left
 * empty: only getSuccess, getQrCodeSucces, getQrCodeFail, checkBagSuccess, checkBagFail and
 * onBarcodeEvent do any work.
 */
public class RetrospectScanActivity extends BaseActivity implements RetrospectPresenter.RetrospectIView,
        BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener, GetQrCodeiView,
        CheckBagPresenter.CheckBagIView {
    @BindView(R.id.edBagCode)
    EditText edBagCode;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    /**
     * Honeywell reader taken from MainActivity in initBarCodeReader; if that gives null it stays
     * null, and onResume, onPause and onDestroy skip it.
     */
    BarcodeReader barcodeReader;
    /**
     * Holds the ScannerResultReceiver that registerBroadcas registers for RES_ACTION; it stays
     * registered from initView until onDestroy, unlike scanBroadcastReceiver.
     */
    ScanBroadcastReceiver scanReceiver;
    /**
     * Created again and registered on each onResume for the serial-port action, and unregistered
     * in onPause; getSuccess and checkBagSuccess also unregister it before leaving, and the
     * surrounding catch blocks absorb the exception a second unregister throws.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;

    private RetrospectPresenter retrospectPresenter;

    /**
     * Description: 统一追溯类型
     * 1、x：医废追溯
     * 2、b:  普通追溯
     */
    private String retrospectType;
    /**
     * Request code passed to ScanUtil.startScan; onActivityResult matches it to read the HmsScan
     * result.
     */
    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200; //华为扫码

    @Override
    public int getRootView() {
        return R.layout.activity_retrospect_scan;
    }

    /**
     * Must run after getQrCodePresenter is set, because the receiver forwards every code to it;
     * initView keeps that order.
     */
    private void registerBroadcas() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        this.registerReceiver(scanReceiver, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void setTitle() {
        title.setTitle("医废追溯");
        title.setLeftText("返回首页");
        title.setRightText("扫一扫");
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finishSelf();
            }

            @Override
            public void rightClick() {
                // Request code 1 is the value onRequestPermissionsResult checks; without the
                // permission, scanning starts only from that grant callback.
                if (ContextCompat.checkSelfPermission(RetrospectScanActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(RetrospectScanActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startScan();
                }
            }

            @Override
            public void scanClick() {

            }
        });
    }

    /**
     * Opens the zxing CaptureActivity with a prompt; its result comes back to onActivityResult
     * under REQUEST_CODE_SCAN and is read from the codedContent extra.
     */
    private void goScan() {
        Intent go = new Intent(this, CaptureActivity.class);
        go.putExtra("scan_tips", "请扫描医废袋二维码");
        startActivityForResult(go, REQUEST_CODE_SCAN);
    }

    /**
     * Opens the HMS default scanning view; the decoded HmsScan comes back through onActivityResult
     * with REQUEST_CODE_SCAN_DEFAULT_MODE.
     */
    private void startScan() {
        /**
         *
         * 前置设置项
         */
        HmsScanAnalyzerOptions.Creator creator = new HmsScanAnalyzerOptions.Creator()
                // 设置要扫描的码制
                .setHmsScanTypes(0);

        // 以默认视图启动扫码
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE,
                creator.create());
    }

    /**
     * Description: 权限回调，获得摄像头权限后启动扫码
     *
     * @param requestCode  code
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                showToast(getString(R.string.scan_permission));
                // On denial the user is sent to a permission settings page instead of the request
                // being asked again.
                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(this);
                permissionPageUtils.jumpPermissionPage();
            }
        }
    }

    /**
     * Request code for CaptureActivity; it differs from REQUEST_CODE_SCAN_DEFAULT_MODE (200), so
     * onActivityResult can tell the two scanners apart.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private static final String DECODED_CONTENT_KEY = "codedContent";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PS：data.getStringExtra(DECODED_CONTENT_KEY)这个值是扫描的结果
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            // A RESULT_OK with null data is ignored without a message.
            if (data != null) {
                String code = data.getStringExtra(DECODED_CONTENT_KEY);
                // ###1,判断是否是该平台二维码
                if (code.startsWith(getString(R.string.scan_select_txt))) {
                    // Platform codes carry the item code after '='; returnCode keeps that part and
                    // returns null if no second piece exists.
                    code = returnCode(code);
                }

                //######3，解析二维码获取到医废编码,根据编码，知道x、b追溯
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(code);
                // The reply comes back later to getQrCodeSucces or getQrCodeFail, which decide the
                // trace type.
                getQrCodePresenter.getQrCode(this, reqGetQrCode);
            }
        }

        //# 扫描结果回调
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE && resultCode == RESULT_OK && data != null) {
            // The HMS result is an HmsScan parcelable stored under ScanUtil.RESULT;
            // getOriginalValue gives the raw decoded text, which is then handled the same way as
            // the CaptureActivity branch.
            showToast("扫码成功！");
            //获取扫描结果
            String code = ((HmsScan) data.getParcelableExtra(ScanUtil.RESULT)).getOriginalValue();
            // ###1,判断是否是该平台二维码
            if (code.startsWith(getString(R.string.scan_select_txt))) {
                code = returnCode(code);
            }
            //######3，解析二维码获取到医废编码,根据编码，知道x、b追溯
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(code);
            getQrCodePresenter.getQrCode(this, reqGetQrCode);
        }
    }

    /**
     * The work is posted with runOnUiThread, so the presenter call and the UI work it leads to
     * start on the UI thread, whatever thread the reader calls back on.
     */
    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        // update UI to reflect the data
        runOnUiThread(() -> {
            String code = barcodeReadEvent.getBarcodeData();
            // The reader's string is turned back into its ISO-8859-1 bytes and decoded as UTF-8,
            // which restores UTF-8 text that was read as Latin-1; if the decode threw, code would
            // become empty and still be sent.
            try {
                // 按UTF-8重新解码扫描数据
                code = new String(code.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                code = "";
            }
            Log.e("====", "onBarcodeEvent: " + code);
            // ###1,判断是否是该平台二维码
            if (code.startsWith(getString(R.string.scan_select_txt))) {
                code = returnCode(code);
            }

            //######3，解析二维码获取到医废编码,根据编码，知道x、b追溯
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(code);
            getQrCodePresenter.getQrCode(this, reqGetQrCode);
        });
    }


    /**
     * Returns the piece between the first and second '=': "prefix=X001" gives "X001", and "a=b=c"
     * gives "b". With no '=', or only a trailing one as in "a=", split yields one element, the
     * index 1 lookup throws and is caught, and null is returned to the caller.
     */
    private String returnCode(String code) {
        String tmp = null;
        try {
            tmp = code.split("=")[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Presenters must exist before registerBroadcas and before any scan callback, because
        // every scan path calls getQrCodePresenter.
        getQrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
        checkBagPresenter = new CheckBagPresenter(new CheckBagPresenter.CheckBagModel(this), this);
        retrospectPresenter = new RetrospectPresenter(new RetrospectPresenter.RetrospectModel(this), this);

        registerBroadcas();
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String codeStr = edBagCode.getText().toString().trim();
                // Empty or whitespace-only input stops here, which also makes sure substring(0, 1)
                // below has a character to take.
                if (TextUtils.isEmpty(codeStr)) {
                    showToast("请输入或扫描医废识别码");
                    return;
                } else {

                    //X开头的是医废追溯
                    String star = codeStr.substring(0, 1);
                    // Only an uppercase X selects type 1; any other first character, lowercase x
                    // included, falls to type 2.
                    if (star.equals("X")) {
                        retrospectType = "1";  //1、x：医废追溯
                    } else {
                        retrospectType = "2";  //2、b:  普通追溯
                    }

                    // Builds a single "Code" search condition from the typed text; the reply goes
                    // to getSuccess, which reads the retrospectType set just above.
                    ReqRetrospect reqRetrospect = new ReqRetrospect();
                    List<ReqRetrospect.SearchBean> search = new ArrayList<ReqRetrospect.SearchBean>();
                    ReqRetrospect.SearchBean searchBean = new ReqRetrospect.SearchBean();
                    searchBean.setCondition("Code");
                    searchBean.setKeyword(codeStr);
                    search.add(searchBean);
                    reqRetrospect.setSearch(search);
                    retrospectPresenter.getRetrospect(RetrospectScanActivity.this, reqRetrospect);
                }
            }
        });

    }

    @Override
    public void getSuccess(RespRetrospect respRetrospect) {
        // A successful reply with null or empty data returns without any message; only a failed
        // reply shows its msg.
        if (respRetrospect.isSuccess()) {
            List<RespRetrospect.DataBean> datas = respRetrospect.getData();
            if (respRetrospect.getData() == null || respRetrospect.getData().size() <= 0) {
                return;
            }

            // The code passed on is read again from edBagCode, which the scan path filled in
            // getQrCodeSucces before sending the query.
            String code = edBagCode.getText().toString().trim();
            Bundle bundle = new Bundle();
            bundle.putString("codeId", code);
            // Unregistering here stops the serial-port receiver before navigation; the later
            // unregister in onPause then throws, and that exception is swallowed.
            try {
                if (scanBroadcastReceiver != null) {
                    unregisterReceiver(scanBroadcastReceiver);
                }
            } catch (Exception exception) {
                exception.getMessage();
            }
            // retrospectType was set just before the query by the confirm button or
            // getQrCodeSucces. Type 1 also passes the boxId of the first record, which the size
            // check above guarantees exists.
            if (retrospectType.equals("1")) {  //1：医废追溯
                bundle.putString("boxId", datas.get(0).getBoxId());
                goToActivity(RetrospectXActivity.class, "qr", bundle);
            } else if (retrospectType.equals("2")) {  //2、普通追溯
                goToActivity(RetrospectActivity.class, "qr", bundle);
            }

        } else {
            showToast(respRetrospect.getMsg());
        }
    }


    private GetQrCodePresenter getQrCodePresenter;
    private CheckBagPresenter checkBagPresenter;

    /**
     * @Description: 按二维码类型确定追溯类型后查询追溯数据
     * 1、x：医废追溯（箱码）
     * 2、b:  普通追溯（袋码）
     */
    @Override
    public void getQrCodeSucces(RespGetQrCode respGetQrCode) {
        if (respGetQrCode.isSuccess()) {
            RespGetQrCode.DataBean data = respGetQrCode.getData();
            // code is the value the server took from the scanned string; it becomes both the
            // edBagCode text and the search keyword.
            String code = data.getCode();
            String qrCodeType = data.getQrCodeType();   //QRCODE_MW_008 = 箱上二维码  QRCODE_MW_007=袋上二维码

            // x：医废追溯   b:  普通追溯
            if (qrCodeType.equals("QRCODE_MW_008")) {  //扫的是箱子
                retrospectType = "1";
            } else if (qrCodeType.equals("QRCODE_MW_007")) {  //扫的是袋子
                retrospectType = "2";
            } else {
                // Any other QR type leaves edBagCode and retrospectType unchanged and sends no
                // query.
                showToast("二维码扫描有误！请重新扫描医废袋/箱二维码！");
                return;
            }

            edBagCode.setText(code);
            ReqRetrospect reqRetrospect = new ReqRetrospect();
            List<ReqRetrospect.SearchBean> search = new ArrayList<ReqRetrospect.SearchBean>();
            ReqRetrospect.SearchBean searchBean = new ReqRetrospect.SearchBean();
            searchBean.setCondition("Code");
            searchBean.setKeyword(code);
            search.add(searchBean);
            reqRetrospect.setSearch(search);
            retrospectPresenter.getRetrospect(this, reqRetrospect);
        } else {
            showToast(respGetQrCode.getMsg());
            // Besides the toast, the failed response goes to StatusCodeUtils for status handling;
            // its return value is not used.
            StatusCodeUtils.isSuccess(this, respGetQrCode);
        }
    }

    @Override
    public void getQrCodeSuccess(RespGetQrCode respGetQrCode) {

    }

    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode respGetQrCode) {

    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    @Override
    public void getQrCodeFail(ErrorBody errorBody) {
        // code stays 0 if errorBody is null or getErrorCode throws, and that 0 is still passed to
        // TokenUpdate.GoActivity, which receives every failure code and not only 401.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) showToast("token失效：请重新登录！");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }

    @Override
    public void checkBagSuccess(RespCheckBag reqCheckBag) {
        // Same hand-off as getSuccess but with no data check and no boxId; here type 1 opens
        // RetrospectActivity and type 2 opens RetrospectXActivity.
        if (reqCheckBag.isSuccess()) {
            String code = edBagCode.getText().toString().trim();
            Bundle bundle = new Bundle();
            bundle.putString("codeId", code);
            try {
                if (scanBroadcastReceiver != null) {
                    unregisterReceiver(scanBroadcastReceiver);
                }
            } catch (Exception exception) {
                exception.getMessage();
            }

            if (retrospectType.equals("1")) {  //1：医废追溯
                goToActivity(RetrospectActivity.class, "qr", bundle);
            } else if (retrospectType.equals("2")) {  //2、普通追溯
                goToActivity(RetrospectXActivity.class, "qr", bundle);
            }
        } else {
            StatusCodeUtils.isSuccess(this, reqCheckBag);
        }
    }

    @Override
    public void checkBagFail(ErrorBody errorBody) {
        // Handled the same way as getQrCodeFail: code defaults to 0, and 401 shows a re-login
        // toast before TokenUpdate runs.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) showToast("token失效：请重新登录！");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }


    @Override
    public void getFail(ErrorBody errorBody) {

    }

    @Override
    public void getBagSuccess(RespGatherDataBean respGatherDataBean) {

    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {
    }

    /**
     Broadcast接收扫描到的数据
     com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String code = bundle.getString("DATA");
            // Null or empty DATA is ignored; unlike the other scan paths, the text is sent without
            // the prefix check or the returnCode cut.
            if (code != null && !"".equals(code)) {
                // 请求解析二维码类型，结果回调到getQrCodeSucces
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(code);
                getQrCodePresenter.getQrCode(RetrospectScanActivity.this, reqGetQrCode);
            }
        }
    }

    /**
     * Action and extra key read by the ScannerResultReceiver that registerBroadcas registers.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static final String RES_LABEL = "value";

    //广播
    private class ScannerResultReceiver extends ScanBroadcastReceiver {
        /**
         * Replaces the parent onReceive completely, so it reads the value extra rather than DATA,
         * and it checks the action again on top of the filter.
         */
        public void onReceive(Context context, Intent intent) {
            Log.e("idata", "intent.getAction()-->" + intent.getAction());
            if (intent.getAction().equals(RES_ACTION)) {
                String code = intent.getStringExtra(RES_LABEL);
                // A null value is dropped; any other value is logged, possibly cut by returnCode,
                // and sent.
                if (code != null) {
                    Log.e("====", "onBarcodeEvent: " + code);
                    // ###1,判断是否是该平台二维码
                    if (code.startsWith(getString(R.string.scan_select_txt))) {
                        code = returnCode(code);
                    }
                    //######3，解析二维码获取到医废编码,根据编码，知道x、b追溯
                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(code);
                    getQrCodePresenter.getQrCode(RetrospectScanActivity.this, reqGetQrCode);
                }
            }
        }
    }

    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // claim here pairs with release in onPause, so this screen holds the reader only while it
        // is in front; a failed claim just shows a toast.
        if (null != barcodeReader) {
            try {
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }

        //#广播Intent#
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        // A new receiver on each resume replaces the one unregistered in onPause, keeping
        // registrations and unregistrations in balance.
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION");
        registerReceiver(scanBroadcastReceiver, filter2);
    }

    @Override
    public void onPause() {
        if (barcodeReader != null) {
            barcodeReader.release();
        }

        // The try absorbs the exception when getSuccess or checkBagSuccess has already
        // unregistered this receiver.
        try {
            unregisterReceiver(scanBroadcastReceiver);
        } catch (Exception e) {
            e.getMessage();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes the listeners added in initBarCodeReader, so the reader obtained from
        // MainActivity stops calling back into this finished activity.
        if (barcodeReader != null) {
            // unregister barcode event listener honeywell sdk
            barcodeReader.removeBarcodeListener(this);
            barcodeReader.removeTriggerListener(this);
        }
        // scanBroadcastReceiver was usually unregistered in onPause already. The catch absorbs
        // that exception, and scanReceiver is unregistered in its own try.
        try {
            if (scanBroadcastReceiver != null) {
                unregisterReceiver(scanBroadcastReceiver);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        try {
            if (scanReceiver != null) {
                unregisterReceiver(scanReceiver);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        super.onDestroy();
    }


    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }


    @Override
    public void initBarCodeReader() {
        // The reader comes from MainActivity's static getter; when it is null, no listeners or
        // properties are set here.
        barcodeReader = MainActivity.getBarcodeObject();
        if (barcodeReader != null) {
            // register barcode event listener
            barcodeReader.addBarcodeListener(this);

            // set the trigger mode to auto control
            try {
                // A rejected trigger mode only shows a toast; listener registration and the
                // symbology setup still go ahead.
                barcodeReader.setProperty("TRIG_CONTROL_MODE", "autoControl");
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }

            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

            // if you want to disable some code from being read, do this:
            Map<String, Object> properties = new HashMap<String, Object>();
            // Set Symbologies On/Off
            properties.put("DEC_CODE128_ENABLED", true);
            // The first six entries switch symbologies on and the next five switch them off;
            // nothing in the map takes effect until setProperties below.
            properties.put("DEC_GS1_128_ENABLED", true);
            properties.put("DEC_QR_ENABLED", true);
            properties.put("DEC_CODE39_ENABLED", true);
            properties.put("DEC_DATAMATRIX_ENABLED", true);
            properties.put("DEC_UPCA_ENABLE", true);
            properties.put("DEC_EAN13_ENABLED", false);
            properties.put("DEC_AZTEC_ENABLED", false);
            properties.put("DEC_CODABAR_ENABLED", false);
            properties.put("DEC_I25_ENABLED", false);
            properties.put("DEC_PDF417_ENABLED", false);
            // Set Max Code 39 barcode length
            properties.put("DEC_CODE39_MAX_LENGTH", 10);
            // Turn on window mode decoding
            properties.put("DEC_WINDOW_MODE", true);
            // Enable bad read notification
            properties.put("NTF_BAD_READ_ENABLED", true);
            // Disable launching the browser
            properties.put("DPR_LAUNCH_BROWSER", false);
            // Apply the settings
            barcodeReader.setProperties(properties);
        }
    }
}
