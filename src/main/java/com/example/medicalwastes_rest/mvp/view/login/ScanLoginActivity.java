/*
 * Logs a user in by scanning a code instead of typing credentials. Scanned text can come from four
 * sources: a serial-port broadcast, a RES_ACTION scanner broadcast, the AIDC hardware reader, or a
 * camera or HMS scan screen returning a result. Each source builds a ReqLogin whose uid is the
 * scanned value and hands it to LoginPresenter, which answers through loginSuccess2. loginSuccess2
 * stores the token and profile fields in preferences and opens MainActivity. onResume registers
 * both receivers and claims the reader, and onPause unregisters and releases them, so the scanner
 * belongs to this screen only while it is visible.
 */
package com.example.medicalwastes_rest.mvp.view.login;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DataPreferences;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.req.ReqLogin;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespLogin2;
import com.example.medicalwastes_rest.event.ScanEvent;
import com.example.medicalwastes_rest.mvp.iview.ls.login.LoginIView;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.model.login.LoginModel;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.presenter.login.LoginPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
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
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanLoginActivity extends BaseActivity implements BarcodeReader.TriggerListener, BarcodeReader.BarcodeListener, LoginIView, GetQrCodeiView {
    /**
     * These four fields are filled by ScanLoginActivity_ViewBinding from the layout and set to
     * null on unbind, so they are usable only between binding and unbind.
     */
    @BindView(R.id.edUser)
    EditText edUser;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.edPass)
    EditText edPass;
    @BindView(R.id.llPass)
    LinearLayout llPass;
    /**
     * Extra key under which the CaptureActivity result intent carries the decoded text, read in
     * onActivityResult for REQUEST_CODE_SCAN.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    /**
     * Broadcast action that ScannerResultReceiver accepts; the scanned text arrives as a string
     * extra named by RES_LABEL.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static final String RES_LABEL = "value";
    private static final int REQUEST_CODE_SCAN = 0;//手机摄像头扫描

    private LoginPresenter loginPresenter;//获取登录信息的 presenter，
    private GetQrCodePresenter getQrCodePresenter;//获取二维码的 presenter
    /**
     * Request code for the HMS scan screen, kept different from REQUEST_CODE_SCAN (0) so
     * onActivityResult can tell which scanner returned.
     */
    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;

    /**
     * Receiver for RES_ACTION, replaced on every registerBroadcast call; onPause unregisters
     * whichever instance this field currently holds.
     */
    private ScanBroadcastReceiver scanReceiver;//广播接收器

    /**
     * Null until initBarCodeReader obtains it; every use is behind a null check, so the broadcast
     * and camera paths still work when no reader is available.
     */
    BarcodeReader barcodeReader;//adc 扫描

    @Override
    public int getRootView() {
        return R.layout.activity_scan_login;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void setTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Prefills the fields with values saved by an earlier login; a null or empty stored value
        // leaves the field as the layout set it.
        String phone = DataPreferences.getPhone();
        String password = DataPreferences.getPassword();
        if (phone != null && !"".equals(phone)) {
            edUser.setText(phone);
        }
        if (password != null && !"".equals(password)) {
            edPass.setText(password);
        }
        initPresenter();//初始化 presenter
    }

    /**
     * 初始化 presenter
     */
    private void initPresenter() {
        // Every scan path sends its request through loginPresenter, so it must exist before any
        // scan result or broadcast is handled; note the two presenters take model and view in
        // opposite orders.
        loginPresenter = new LoginPresenter(new LoginModel(this), this);
        getQrCodePresenter=new GetQrCodePresenter(this,new GetQrCodeModel(this));
    }



    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 登录
     *
     * @param view
     */
    public void scanLogin(View view) {
        // Input that is only whitespace counts as empty after trim and gets the toast; a non-empty
        // value leads to no further action in this method.
        if (TextUtils.isEmpty(edUser.getText().toString().trim())){
            showToast(getString(R.string.user_is_empty));
        }
    }
    public void scanLogins(View view) {

        // Without camera permission this only requests it with code 1; the HMS scan starts on a
        // call made while the permission is already held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            startScan();
        }
    }

    /**
     * 调起相机扫码页面
     */
    private void goScan() {
        // Opens the camera capture screen for a result under REQUEST_CODE_SCAN; onActivityResult
        // then reads the text stored under DECODED_CONTENT_KEY.
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("scan_tips", "扫码登录");
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * 调起华为kis扫码
     */
    private void startScan() {
        // Starts the HMS scan screen with scan types set to 0; its result comes back to
        // onActivityResult under REQUEST_CODE_SCAN_DEFAULT_MODE as an HmsScan in the SCAN_RESULT
        // extra.
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE, new HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(0).create());
    }

    @Override
    public void onDestroy() {
        // Detaches this activity's barcode and trigger listeners from the shared reader; the
        // reader itself is released in onPause, not here.
        if (barcodeReader != null) {
            barcodeReader.removeBarcodeListener(this);
            barcodeReader.removeTriggerListener(this);
        }
        // The catch keeps any exception from these calls, such as unregistering a receiver that
        // onPause already removed, from stopping super.onDestroy.
        try {
            if (scanBroadcastReceiver != null) {
                unregisterReceiver(scanBroadcastReceiver);
            }
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
          e.getMessage();
        }
        super.onDestroy();
    }

    /**
     * Receives ScanEvent posts on the main thread; it only logs and does not read the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ScanEvent scanEvent) {
        Log.e("ssssss", "lllllllllllllllllllllllllllllllllllllll");
    }

    /**
     * 扫码广播的接收者
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the DATA extra of the serial-port broadcast; only a non-empty value is sent,
            // as the uid with a fixed password and isLogin 1, so a null or empty value sends
            // nothing.
            String barcode = intent.getExtras().getString("DATA");
            if (barcode != null && !"".equals(barcode)) {
                ReqLogin login = new ReqLogin();
                login.setUid(barcode);
                login.setPassword("123456");
                login.setIsLogin(1);
                loginPresenter.login(ScanLoginActivity.this, login);
            }
        }
    }

    /**
     * Overrides onReceive completely, so none of the parent's DATA handling runs; unlike the
     * parent it checks loginPresenter for null and sends an empty string as well.
     */
    private class ScannerResultReceiver extends ScanBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("idata", "intent.getAction()-->" + intent.getAction());
            // registerBroadcast's filter admits only RES_ACTION, so this comparison matches every
            // intent this receiver is given.
            if (intent.getAction().equals(RES_ACTION)) {
                String barcode = intent.getStringExtra(RES_LABEL);
                if (barcode != null) {
                    if (loginPresenter != null) {
                        ReqLogin login = new ReqLogin();
                        login.setUid(barcode);
                        login.setPassword("1111111");
                        login.setIsLogin(1);
                        loginPresenter.login(ScanLoginActivity.this, login);
                    }
                }
            }
        }
    }

    /**
     * 广播注册
     */
    private void registerBroadcast() {
        // Called from each onResume; a new ScannerResultReceiver is created every time and stored
        // in scanReceiver so onPause can unregister exactly that instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, filter);
    }

    /**
     * 串口扫码数据的广播接收者
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;
    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver per resume pairs with the unregister in onPause, so each visible period
        // has exactly one registration.
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION");
        registerReceiver(scanBroadcastReceiver, filter);
        registerBroadcast();

        // claim takes the reader for this activity until release in onPause; if the scanner is
        // unavailable only a toast is shown and the broadcast paths remain registered.
        if (barcodeReader != null) {
            try
            {
                barcodeReader.claim();
            }
            catch (ScannerUnavailableException e)
            {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onPause()
    {
        // Releasing here, mirroring the claim in onResume, frees the reader while another screen
        // is in front.
        if (barcodeReader != null)
        {                                    
            barcodeReader.release();
        }
        // scanReceiver is non-null once onResume has run, so this removes the receiver registered
        // by the latest registerBroadcast.
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }
            // Wrapped because unregisterReceiver throws IllegalArgumentException for a receiver
            // that is not registered.
            try {
                unregisterReceiver(scanBroadcastReceiver);
            } catch (Exception e) {
               e.getMessage();
            }
            super.onPause();
    }

    @Override
    public void initBarCodeReader() {
        // Reuses the reader held by LoginActivity through its static getBarcodeObject; when that
        // returns null, no listener or property below is set.
        barcodeReader = LoginActivity.getBarcodeObject();//adc 扫描器

        if(barcodeReader != null) {

            // register bar code event listener
            barcodeReader.addBarcodeListener(this);

            //设置触发控件模式，自动，硬件触发，API 触发- See TRIG_CONTROL_MODE property for details.
            try {
                // autoControl lets the reader handle triggering itself; an unsupported property
                // only shows a toast and the rest of the setup still runs.
                barcodeReader.setProperty("TRIG_CONTROL_MODE",
                        "autoControl");
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }


            barcodeReader.addTriggerListener(this);

            // All decoder settings are gathered in one map so they reach the reader in the single
            // setProperties call at the end.
            Map<String, Object> properties = new HashMap<String, Object>();

            // Set Symbologies On/Off
            properties.put("DEC_CODE128_ENABLED", true);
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

            // Apply the settings
            barcodeReader.setProperties(properties);

        }
    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent failureEvent)
    {
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent event)
    {
        // Posts the work to the main thread so the presenter is called there, as it is on the
        // other scan paths.
        runOnUiThread(() -> {
            //barcode data

            String barcodeData = event.getBarcodeData();
            String data;
            try {
                data = new String(barcodeData.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                data = "";
            }
            ReqLogin login = new ReqLogin();
            login.setUid(data);
            login.setPassword("1111111");
            login.setIsLogin(1);
            loginPresenter.login(ScanLoginActivity.this, login);
        });
    }
    @Override
    public void onTriggerEvent(TriggerStateChangeEvent event)
    {
    }

    public void goToLogin(View view) {
        goToActivity(LoginActivity.class);
    }

    @Override
    public void loginSuccess2(RespLogin2 user2) {
        // Any response with the success flag leads to MainActivity, even one with null data, which
        // then stores nothing; a failure response only shows its message as a toast.
        if (user2.isSuccess()) {
            if (user2.getData() != null) {
                RespLogin2.DataBean data = user2.getData();
                // The stored token is the token string resource, a space and the token, while
                // web_token keeps the bare token.
                DataPreferences.saveToken(getString(R.string.token) + " " + data.getToken());
                PreferencesUtil.saveStringByTemp("web_token", data.getToken());
                String name = data.getName();
                String id = data.getId();
                String unitId = data.getUnitId();   //医疗单位 id
                String roleId = data.getRoleId();
                String unitName = data.getUnitName();   //单位名字
                String qrCode = data.getQrCode();   //二维码
                String departmentId = data.getDepartmentId();   //科室 id
                String creatorId = data.getCreatorId();
                String creator = data.getCreator();
                String departmentName = data.getDepartmentName();
                String deptRealId = data.getDeptRealId();  //科室 的真实id
                data.getQrCodeType();
                String roleName = data.getRoleName();
                String storageId = data.getStorageId();
                String storageName = data.getStorageName();
                // Marks the user as logged in and stores userId through savePhone, which initView
                // later reads back into the user field.
                DataPreferences.saveLoginStatus(true);
                DataPreferences.savePhone(data.getUserId());

                //接口返回汉字为转化url
                try {
                    // Each field is decoded on its own and a null stays null; URLDecoder turns
                    // %E4%B8%AD into 中 and + into a space, and a malformed % sequence throws,
                    // which is rethrown unchecked and aborts the rest of the login.
                    if (unitName != null) {
                        unitName = URLDecoder.decode(unitName);
                    }
                    if (name != null) {
                        name = URLDecoder.decode(name);
                    }
                    if (departmentName != null) {
                        departmentName = URLDecoder.decode(departmentName);
                    }
                    if (creator != null) {
                        creator = URLDecoder.decode(creator);
                    }
                    if (roleName != null) {
                        roleName = URLDecoder.decode(roleName);
                    }
                    if (storageName != null) {
                        storageName = URLDecoder.decode(storageName);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                // Keys are paired as written, for example department id under user_tid and
                // department name under user_tidm, so readers of these keys must use the same
                // names.
                PreferencesUtil.saveStringByTemp("unit_name", unitName);
                PreferencesUtil.saveStringByTemp("unit_id", unitId);
                PreferencesUtil.saveStringByTemp("user_name", name);
                PreferencesUtil.saveStringByTemp("user_id", id);
                PreferencesUtil.saveStringByTemp("roleId", roleId);
                PreferencesUtil.saveStringByTemp("qrcode_person", qrCode);
                PreferencesUtil.saveStringByTemp("user_tid", departmentId);
                PreferencesUtil.saveStringByTemp("user_tidm", departmentName);
                PreferencesUtil.saveStringByTemp("user_creator", creator);
                PreferencesUtil.saveStringByTemp("user_creatorId", creatorId);
                PreferencesUtil.saveStringByTemp("real_id", deptRealId);
                PreferencesUtil.saveStringByTemp("rolename", roleName);
                PreferencesUtil.saveStringByTemp("storageid", storageId);
                PreferencesUtil.saveStringByTemp("storagename", storageName);
            }

            goToActivity(MainActivity.class);
            finishSelf();
        } else {
            showToast(user2.getMsg());
        }
    }

    @Override
    public void loginFail(ErrorBody errorBody) {

    }

    @Override
    public void getQrCodeSuccess(RespGetQrCode respGetQrCode) {

    }

    @Override
    public void getQrCodeFail(ErrorBody errorBody) {

    }

    @Override
    public void getQrCodeSucces(RespGetQrCode respGetQrCode) {
        // A successful response leads to no action, with or without data; a failed one is passed
        // to StatusCodeUtils.isSuccess with this activity as context.
        if (respGetQrCode.isSuccess()) {
            if (respGetQrCode.getData() == null) {
                return;
            }

        } else {
            StatusCodeUtils.isSuccess(this, respGetQrCode);
        }
    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode respGetQrCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result with RESULT_OK sends the decoded text as uid; if the extra is absent,
        // getStringExtra returns null and null is sent as the uid.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String decodedContent = data.getStringExtra(DECODED_CONTENT_KEY);
                ReqLogin login = new ReqLogin();
                login.setUid(decodedContent);
                login.setPassword("123456");
                login.setIsLogin(1);
                loginPresenter.login(ScanLoginActivity.this, login);

            }
        }
        // A separate check rather than an else, since the request codes differ; a cancelled scan
        // does not return RESULT_OK and is ignored, and originalValue holds the raw scanned text.
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                showToast("扫码成功！");
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                String value = obj.originalValue;
                ReqLogin login = new ReqLogin();
                login.setUid(value);
                login.setPassword("123456");
                login.setIsLogin(1);
                loginPresenter.login(ScanLoginActivity.this, login);
            }
        }
    }
}
