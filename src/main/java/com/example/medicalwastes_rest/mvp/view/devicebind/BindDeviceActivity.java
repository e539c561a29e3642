/*
 * Binds Bluetooth weighing scales and printers by scanning their QR codes, then opens the workflow
 * screen for the chosen link once the devices that link needs are stored. initView reads the
 * stored MAC addresses and the bundle's select_link. If the needed devices are already bound, it
 * calls intentException, which builds the next screen's intent and finishes. Otherwise, text from
 * any of five scan sources ends in getQrCodePresenter.getQrCode: the two camera activities, the
 * shared hardware BarcodeReader, the serial-port broadcast, the SCANRESULT broadcast and EventBus
 * ScanEvents. The server's answer comes back to getQrCodeSucces, which checks the MAC and the
 * device type that the current tvTips prompt expects, saves the MAC to preferences, and then
 * either asks for the next device or moves on.
 */
package com.example.medicalwastes_rest.mvp.view.devicebind;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.StringUtils;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.event.ScanEvent;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.view.casebig.CaseBigActivity;
import com.example.medicalwastes_rest.mvp.view.exception.ExceptionActivity;
import com.example.medicalwastes_rest.mvp.view.gather.GatherCutActivity;
import com.example.medicalwastes_rest.mvp.view.gather.GatherFireActivity;
import com.example.medicalwastes_rest.mvp.view.gather.GatherTagsActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.mvp.view.product.ProductActivity;
import com.example.medicalwastes_rest.mvp.view.product.ProductCutActivity;
import com.example.medicalwastes_rest.mvp.view.storage.StorageActivity;
import com.example.medicalwastes_rest.mvp.view.storage.StorageOutActivity;
import com.example.medicalwastes_rest.utils.PermissionPageUtils;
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
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the reader's barcode and trigger listener interfaces so the shared BarcodeReader can
 * deliver decoded text here. It implements GetQrCodeiView so the presenter can report the QR
 * lookup result.
 */
public class BindDeviceActivity extends BaseActivity implements BarcodeReader.TriggerListener,
        BarcodeReader.BarcodeListener, GetQrCodeiView {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.gifWeightImg)
    GifImageView gifWeightImg;
    @BindView(R.id.gifPrintImg)
    GifImageView gifPrintImg;

    /**
     * Taken from the bundle's "link" entry. Only "has_fr_weight", "no_fr_weight" and "no_print"
     * change behaviour: the first in the auto-forward check, the other two in the choice of
     * prompt.
     */
    private String linkStr;
    /**
     * Listens for the serial-port barcode action. It is registered in onCreate and unregistered in
     * onDestroy.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;
    /**
     * Request code for the ScanUtil camera scan. It differs from REQUEST_CODE_SCAN (0) so
     * onActivityResult can tell the two scan results apart.
     */
    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;
    /**
     * Chooses the target screen in intentException and the branch taken in initView and
     * getQrCodeSucces. It is 0 when the bundle lacks "select_link", because Bundle.getInt defaults
     * to 0. With 0, intentException only finishes the screen.
     */
    private int selectLink;
    @BindView(R.id.tvScan)
    TextView tvScan;
    /**
     * Action and extra key that ScannerResultReceiver matches and reads.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static final String RES_LABEL = "value";

    private int weightType = 0;

    /**
     * Extra keys of the CaptureActivity result. Only the content string is passed on to the QR
     * lookup.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    private static final int REQUEST_CODE_SCAN = 0;

    private GetQrCodePresenter getQrCodePresenter;

    /**
     * Shared reader instance taken from MainActivity. It may be null, so every use is guarded by a
     * null check.
     */
    BarcodeReader barcodeReader;
    /**
     * Set once by registerBroadcast. Being non-null marks the SCANRESULT receiver as registered,
     * and onDestroy uses it to decide whether to unregister.
     */
    private ScanBroadcastReceiver scanReceiver;

    private void registerBroadcast() {
        // register only once; onResume runs again after every pause
        if (scanReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(RES_ACTION);
        // The field's declared type is the base receiver, but this instance is the subclass, whose
        // onReceive replaces the base one and reads the "value" extra.
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, filter);
    }

    /**
     * The left title button leaves the screen. The right and scan buttons do nothing here.
     */
    @Override
    public void setTitle() {
        title.setTitle("绑定设备");
        title.setLeftText(getString(R.string.back_home));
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

    @Override
    public int getRootView() {
        return R.layout.activity_bind_device;

    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Hooks this screen onto the shared reader. The listeners added here are removed in onDestroy,
     * and onResume and onPause claim and release the reader around them.
     */
    @Override
    public void initBarCodeReader() {
        barcodeReader = MainActivity.getBarcodeObject();
        if (barcodeReader != null) {
            // register bar code event listener
            barcodeReader.addBarcodeListener(this);

            // set the trigger mode to auto control
            try {
                // If the reader rejects this property, only a toast is shown. The trigger listener
                // and the decoder settings below are still applied.
                barcodeReader.setProperty("TRIG_CONTROL_MODE", "autoControl");
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

            // All decoder settings are collected in one map and applied with a single
            // setProperties call. Code 128, GS1-128, QR, Code 39, Data Matrix and UPC-A are turned
            // on, and the other listed symbologies are turned off.
            Map<String, Object> properties = new HashMap<String, Object>();
            // 条形码类型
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
            // 限制Code 39规定的长度
            properties.put("DEC_CODE39_MAX_LENGTH", 10);
            // 窗口模式的条形码读取
            properties.put("DEC_WINDOW_MODE", true);
            // Turns on the reader's bad-read notification, so failed decodes are signalled on the
            // device.
            properties.put("NTF_BAD_READ_ENABLED", true);
            properties.put("DPR_LAUNCH_BROWSER", false);
            // 应用配置
            barcodeReader.setProperties(properties);
        }
    }

    /**
     * Decides whether this screen is needed at all. A stored MAC of "" counts as unbound. These
     * checks call equals directly on the stored values, so they expect non-null strings from
     * PreferencesUtil.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        String sppWeightMac = PreferencesUtil.getStringByTemp(CommonData.SPP_WEIGHT_MAC);
        String bleFuRiWeightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
        String bleWeightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
        String blePrintMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);

        // The presenter is created before the bundle check, so scans still work when the screen is
        // opened without a "bind_device_tag" bundle.
        initPresenter();
        tvScan.setVisibility(View.VISIBLE);

        // With no bundle there is no auto-forward, and the prompt keeps its layout default.
        Bundle bindDeviceBundle = getIntent().getBundleExtra("bind_device_tag");
        if(bindDeviceBundle==null){
            return;
        }
        linkStr = bindDeviceBundle.getString("link");
        selectLink = bindDeviceBundle.getInt("select_link");

        // Link 1: WeighingEquipment 2 forwards at once. OutputMode 3 needs a printer plus a scale.
        // Any other mode needs only a scale. For example, with OutputMode 3, a stored printer, no
        // FuRi MAC and a stored BLE scale, the inner branch calls intentException("") and
        // ProductActivity opens. Only a FuRi scale passes its own address on.
        if (selectLink == 1) {
            if (PreferencesUtil.getIntByTemp("WeighingEquipment", 0) == 2) {
                intentException("");
            } else if (PreferencesUtil.getIntByTemp("OutputMode", 0) == 3) {
                if (!blePrintMac.equals("") && !bleFuRiWeightMac.equals("")) {
                    intentException(bleFuRiWeightMac);
                } else {
                    if (!bleWeightMac.equals("") && !blePrintMac.equals("")) {
                        intentException("");
                    }
                }
            } else {
                if (!bleFuRiWeightMac.equals("")) {
                    intentException(bleFuRiWeightMac);
                } else {
                    if (!bleWeightMac.equals("")) {
                        intentException("");
                    }
                }
            }

        } else if (selectLink == 2) {
            // Link 2: when IsWeight is false the screen is skipped. When output is on and
            // CollectionMethod is 2 it is also skipped. Otherwise the FuRi, BLE and SPP scale
            // slots are checked in that order, and the first non-empty one wins. Only the FuRi
            // address is forwarded; the others forward an empty address.
            boolean isHaveOutput = PreferencesUtil.getBooleanByTemp("IsHaveOutput");
            if (PreferencesUtil.getBooleanByTemp("IsWeight")) {
                if (isHaveOutput) {
                    if (PreferencesUtil.getIntByTemp("CollectionMethod", 0) == 2) {
                        intentException("");
                    } else {
                        if (!bleFuRiWeightMac.equals("")) {
                            intentException(bleFuRiWeightMac);
                        } else {
                            if (!bleWeightMac.equals("")) {
                                intentException("");
                            } else {
                                if (!sppWeightMac.equals("")) {
                                    intentException("");
                                }
                            }
                        }
                    }
                } else {
                    if (!bleFuRiWeightMac.equals("")) {
                        intentException(bleFuRiWeightMac);
                    } else {
                        if (!bleWeightMac.equals("")) {
                            intentException("");
                        } else {
                            if (!sppWeightMac.equals("")) {
                                intentException("");
                            }
                        }
                    }
                }
            } else {
                intentException("");
            }
        } else if (selectLink == 3) {
            if (!bleFuRiWeightMac.equals("")) {
                intentException(bleFuRiWeightMac);
            }
        } else if (selectLink == 7) {
            if (!blePrintMac.equals("")) {
                intentException(blePrintMac);
            }

        } else if (selectLink == 8) {
            boolean hasCheckweight = PreferencesUtil.getBooleanByTemp("has_chkweight");
            if (hasCheckweight) {
                if (!bleFuRiWeightMac.equals("")) {
                    intentException(bleFuRiWeightMac);
                } else {
                    if (!bleWeightMac.equals("")) {
                        intentException("");
                    }
                }
            } else {
                intentException("");

            }
        } else if (selectLink == 9) {
            if (!blePrintMac.equals("")) {
                intentException(blePrintMac);
            }

        } else if ("has_fr_weight".equals(linkStr)) {
            if (bleFuRiWeightMac != null&&!"".equals(bleFuRiWeightMac)) {
                if (StringUtils.isMac(bleFuRiWeightMac)) {
                    intentException(bleFuRiWeightMac);
                } else {
                    showToast(bleFuRiWeightMac + "为无效蓝牙地址，请核对后重试！");
                }
                return;
            }

        }

        // Sets the prompt from linkStr. The tvTips text is what getQrCodeSucces later compares
        // against, so it decides which device type a scan is accepted as.
        if ("no_fr_weight".equals(linkStr)) {
            tvTips.setText(getString(R.string.scan_full_weight));
            gifWeightImg.setVisibility(View.VISIBLE);
            gifPrintImg.setVisibility(View.GONE);
        }
        if ("no_print".equals(linkStr)) {
            tvTips.setText(getString(R.string.scan_print));
            gifPrintImg.setVisibility(View.VISIBLE);
            gifWeightImg.setVisibility(View.GONE);
        }

        // Request code 1 here must match the check in onRequestPermissionsResult. If the camera is
        // already allowed, the scan starts at once.
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(BindDeviceActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BindDeviceActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startScan();
                }
            }
        });
    }

    /**
     * Opens CaptureActivity and passes the current prompt text to it. Its result arrives in
     * onActivityResult under REQUEST_CODE_SCAN.
     */
    private void goScan() {
        Intent intent = new Intent(BindDeviceActivity.this, CaptureActivity.class);
        intent.putExtra("scan_tips", tvTips.getText().toString().trim());
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Starts the ScanUtil camera scan. Its result arrives in onActivityResult under
     * REQUEST_CODE_SCAN_DEFAULT_MODE.
     */
    private void startScan() {
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create();
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE, options);
    }

    /**
     * If the camera is denied, a toast is shown and PermissionPageUtils opens the settings page,
     * so the user can grant the permission by hand.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                showToast(getString(R.string.scan_permission));
                PermissionPageUtils permiss = new PermissionPageUtils(this);
                permiss.jumpPermissionPage();
            }
        }
    }

    /**
     * Both camera paths end the same way: the decoded text goes into a ReqGetQrCode and is sent to
     * the presenter. A cancelled scan, or a null data intent, sends nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                Bitmap bitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(content);
                getQrCodePresenter.getQrCode(BindDeviceActivity.this, reqGetQrCode);
            }
        }
        // 原生Huawei  触发扫码
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                showToast("扫码成功！");
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                String resultContent= obj.originalValue;
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(resultContent);
                getQrCodePresenter.getQrCode(BindDeviceActivity.this, reqGetQrCode);
            }
        }
    }

    /**
     * Every scan source calls getQrCodePresenter, and this is the only place it is assigned.
     */
    private void initPresenter() {
        getQrCodePresenter = new GetQrCodePresenter(BindDeviceActivity.this, new GetQrCodeModel(this));
    }

    /**
     * The serial-port receiver and the EventBus subscription are set up here and undone in
     * onDestroy, so they stay active while the screen is paused. The SCANRESULT receiver is
     * registered in onResume instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION");
        registerReceiver(scanBroadcastReceiver, filter);
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing. Successful lookups are handled in getQrCodeSucces.
     */
    @Override
    public void getQrCodeSuccess(RespGetQrCode data) {

    }

    /**
     * Moves to the UI thread before touching the presenter. The decoded text is turned back into
     * bytes as ISO-8859-1 and read again as UTF-8, so UTF-8 bytes delivered one byte per char
     * become real characters. For example, bytes C3 A9 seen as "Ã©" become "é". If the conversion
     * throws, qrStr stays "" and is still sent.
     */
    @Override
    public void onBarcodeEvent(final BarcodeReadEvent barcodeReadEvent) {
        runOnUiThread(() -> {
            String barcodeData = barcodeReadEvent.getBarcodeData();
            String qrStr = "";
            try {
                qrStr = new String(barcodeData.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(qrStr);
            getQrCodePresenter.getQrCode(BindDeviceActivity.this, reqGetQrCode);
        });
    }

    // An event occurred that indicates that the barcode scan has failed.
    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }

    // Indicates that the scanner has triggered.
    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }


    /**
     * Receives ScanEvents on the main thread and sends their text to the presenter without any
     * empty check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ScanEvent event) {
        Log.e("ssssss", "lllllllllllllllllllllllllllllllllllllll");
        String data;
        data = event.getData();
        ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
        reqGetQrCode.setQrStr(data);
        getQrCodePresenter.getQrCode(BindDeviceActivity.this, reqGetQrCode);
    }


    /**
     * Reads the "DATA" extra of the serial-port broadcast, and ignores it when it is null or
     * empty. It is also the base type of ScannerResultReceiver.
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getExtras().getString("DATA");
            if (data == null ||data.equals("")) {
                return;
            }
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(data);
            getQrCodePresenter.getQrCode(BindDeviceActivity.this, reqGetQrCode);
        }
    }

    /**
     * Registers the SCANRESULT receiver at most once, then claims the hardware reader so it
     * delivers barcode events to this screen. If the reader is unavailable, only a toast is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerBroadcast();

        if (barcodeReader != null) {
            // claim scanner
            try {
                barcodeReader.claim();

            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
    }

    /**
     * Releases the reader claim so it stops delivering events while another screen is in front.
     * The next onResume claims it again.
     */
    @Override
    public void onPause() {
        super.onPause();

        // release the scanner claim so we don't get any scanner
        // notifications while paused.
        if (barcodeReader != null) {
            barcodeReader.release();

        }
    }

    /**
     * Undoes what onCreate, initBarCodeReader and registerBroadcast set up, all before
     * super.onDestroy. Each receiver is unregistered only if it was created.
     */
    @Override
    public void onDestroy() {

        if (barcodeReader != null) {
            // unregister barcode event listener honeywell

            barcodeReader.removeBarcodeListener(this);

            // unregister trigger state change listener
            barcodeReader.removeTriggerListener(this);
        }

        if (scanBroadcastReceiver != null) {
            unregisterReceiver(scanBroadcastReceiver);
        }
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Despite its name, this opens the next workflow screen for selectLink. mac goes in as
     * DEVICE_ADDRESS, with DEVICE_NAME left empty, and this screen is always finished afterwards.
     * With selectLink 0 no screen is opened and the screen is only finished.
     */
    private void intentException(String mac) {
        Intent intent = null;
        Bundle bundle = new Bundle();
        // Link 1 opens ProductActivity when OutputMode is 3, and ProductCutActivity otherwise.
        if (1 == selectLink) {
            if (PreferencesUtil.getIntByTemp("OutputMode", 0) == 3) {
                intent = new Intent(this, ProductActivity.class);
            } else {
                intent = new Intent(this, ProductCutActivity.class);
            }

        } else if (3 == selectLink) {
            // Link 3 opens the exception screen with the home-exception link, wrapped in the
            // EXCEPTION_TAG bundle.
            intent = new Intent(this, ExceptionActivity.class);
            bundle.putString(CommonData.EXCEPTION_LINK, CommonData.HOME_EXCEPTION);
            intent.putExtra(CommonData.EXCEPTION_TAG, bundle);
        } else if (2 == selectLink) {
            // Link 2 opens GatherCutActivity when output is on. Otherwise CollectionMode (default
            // 1) picks the screen: for example, unset gives 1 and opens GatherTagsActivity, while
            // any value other than 1 or 2 opens GatherFireActivity.
            if (PreferencesUtil.getBooleanByTemp("IsHaveOutput")) {
                intent = new Intent(this, GatherCutActivity.class);
            } else {
                int collectionMode = PreferencesUtil.getIntByTemp("CollectionMode", 1);
                if (collectionMode == 1 || collectionMode == 2) {
                    intent = new Intent(this, GatherTagsActivity.class);
                } else {
                    intent = new Intent(this, GatherFireActivity.class);
                }
            }

        } else if (4 == selectLink || 5 == selectLink || 6 == selectLink) {
            // Links 4–6 open the exception screen and carry the current bag's record over from the
            // incoming bundle. Without that bundle the method returns without opening anything or
            // finishing.
            intent = new Intent(this, ExceptionActivity.class);
            Bundle bindDeviceBundle = getIntent().getBundleExtra("bind_device_tag");
            if(bindDeviceBundle==null){
                return;
            }
            String bagId = bindDeviceBundle.getString("bagId");
            String bagCode = bindDeviceBundle.getString("bagCode");
            String linkId = bindDeviceBundle.getString("linkId");

            String CreatorId = bindDeviceBundle.getString("CreatorId");
            String Creator = bindDeviceBundle.getString("Creator");
            String UnitName = bindDeviceBundle.getString("UnitName");
            String UnitId = bindDeviceBundle.getString("UnitId");
            String DeptId = bindDeviceBundle.getString("DeptId");
            String Code = bindDeviceBundle.getString("Code");
            boolean Idx = bindDeviceBundle.getBoolean("Idx");
            String PackType = bindDeviceBundle.getString("PackType");
            // Bundle.getDouble gives 0.0 for a missing key, so these weights are never null even
            // though they are boxed.
            Double Weight = bindDeviceBundle.getDouble("Weight");
            Double CheckWeight = bindDeviceBundle.getDouble("CheckWeight");
            int CheckWeightStatus = bindDeviceBundle.getInt("CheckWeightStatus");
            String WasteId = bindDeviceBundle.getString("WasteId");
            String WasteName = bindDeviceBundle.getString("WasteName");
            String DeptRealName = bindDeviceBundle.getString("DeptRealName");
            String CollectorID = bindDeviceBundle.getString("CollectorID");
            String CollectorName = bindDeviceBundle.getString("CollectorName");
            String LinkName = bindDeviceBundle.getString("LinkName");
            String StorageId = bindDeviceBundle.getString("StorageId");
            String StorageName = bindDeviceBundle.getString("StorageName");

            bundle.putString("CreatorId", CreatorId);
            bundle.putString("Creator", Creator);
            bundle.putString("UnitName", UnitName);
            bundle.putString("UnitId", UnitId);
            bundle.putString("DeptId", DeptId);
            bundle.putString("Code", Code);
            // Idx and PackType are written as true and "0". The Idx and PackType values read above
            // are not forwarded.
            bundle.putBoolean("Idx", true);
            bundle.putString("PackType", "0");
            bundle.putDouble("Weight", Weight);
            bundle.putDouble("CheckWeight", CheckWeight);
            bundle.putInt("CheckWeightStatus", CheckWeightStatus);
            bundle.putString("WasteId", WasteId);
            bundle.putString("WasteName", WasteName);
            bundle.putString("DeptRealName", DeptRealName);
            bundle.putString("CollectorID", CollectorID);
            bundle.putString("CollectorName", CollectorName);
            bundle.putString("LinkName", LinkName);
            bundle.putString("StorageId", StorageId);
            bundle.putString("StorageName", StorageName);


            bundle.putString("bagId", bagId);
            bundle.putString("bagCode", bagCode);
            bundle.putString("linkId", linkId);

            bundle.putInt("selectLink", selectLink);

            // The collect_exception link, together with selectLink, goes in the same EXCEPTION_TAG
            // bundle as the bag fields.
            bundle.putString(CommonData.EXCEPTION_LINK, "collect_exception");

            intent.putExtra(CommonData.EXCEPTION_TAG, bundle);
        } else if (7 == selectLink) {
            // Link 7 opens StorageActivity, 8 opens StorageOutActivity and 9 opens
            // CaseBigActivity. They differ only in the target class.
            intent = new Intent(this, StorageActivity.class);
        } else if (8 == selectLink) {
            intent = new Intent(this, StorageOutActivity.class);
        } else if (9 == selectLink) {
            intent = new Intent(this, CaseBigActivity.class);
        }
        // With selectLink 0 no intent was built, so the else branch only closes the screen.
        if (0 != selectLink) {
            intent.putExtra("DEVICE_NAME", "");
            intent.putExtra("DEVICE_ADDRESS", mac);
            startActivity(intent);
            finishSelf();
        } else {
            finishSelf();
        }
    }

    /**
     * Handles the server's description of a scanned QR code. The MAC is checked first: a null MAC
     * is tested as "", fails StringUtils.isMac, and the toast shows "null". What happens next
     * depends on which prompt tvTips currently shows.
     */
    @Override
    public void getQrCodeSucces(RespGetQrCode data) {
        if (data.isSuccess()) {
            RespGetQrCode.DataBean dataBean = data.getData();
            String qrCodeType = dataBean.getQrCodeType();
            String mac = dataBean.getMac();
            String unit_ids = PreferencesUtil.getStringByTemp("unit_ids");
            String getUnitId = dataBean.getUnitId();
            String scanTips = tvTips.getText().toString().trim();
            String qrCodeType1 = dataBean.getQrCodeType();
            if (!StringUtils.isMac(mac == null ? "" : mac)) {
                showToast(mac + "为无效蓝牙地址，请核对后重试！");
                return;
            }
            // Weight prompt: three scale QR types are accepted. For QRCODE_WEIGHT, typeId "9"
            // stores the MAC in the SPP slot and any other typeId stores it in the FuRi slot;
            // either way the MAC is forwarded. The other two types store it in the BLE slot and
            // forward an empty address. Any other type shows a toast and stops.
            if (scanTips.equals(getString(R.string.scan_full_weight))) {
                if (CommonData.QRCODE_WEIGHT.equals(qrCodeType1)
                        || CommonData.QRCODE_FULL_WEIGHT.equals(qrCodeType1)
                        || CommonData.QRCODE_BATWEIGHT.equals(qrCodeType1)) {
                    if (CommonData.QRCODE_WEIGHT.equals(qrCodeType1)) {
                        if (data.getData().getTypeId().equals("9")) {   //无线称重蓝牙绑定
                            PreferencesUtil.saveStringByTemp(CommonData.SPP_WEIGHT_MAC, mac);
                        } else {    //富日称重蓝牙绑定
                            PreferencesUtil.saveStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC, mac);
                        }
                        intentException(mac);
                    } else {
                        //BLE称重蓝牙绑定
                        PreferencesUtil.saveStringByTemp(CommonData.BLE_WEIGHT_MAC, mac);
                        intentException("");
                    }
                } else {
                    showToast("二维码扫描有误！请重新扫描钩称/称重秤二维码！");
                    return;
                }
            }
            // On device models whose name contains this string, processing ends here, so the print
            // prompt is never handled.
            if (Build.MODEL.contains(getString(R.string.str_5501))) {
                return;
            }
            // Print prompt: the MAC is saved, with BLE_PRINT_TYPE "0" for QRCODE_PRINT and "1" for
            // QRCODE_PRINT_ZK. Links that also need a scale switch the prompt to the scale. The
            // weight check above has already run in this call, so only the next scan is taken as a
            // scale. Any selectLink not listed, such as 4–6, stays on the print prompt.
            if (scanTips.equals(getString(R.string.scan_print))) {
                if (CommonData.QRCODE_PRINT.equals(qrCodeType1)
                        || CommonData.QRCODE_PRINT_ZK.equals(qrCodeType1)) {
                    //匹配打印机
                    if (CommonData.QRCODE_PRINT.equals(qrCodeType1)) {
                        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, mac);
                        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_TYPE, "0");
                    } else if (CommonData.QRCODE_PRINT_ZK.equals(qrCodeType1)) {
                        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, mac);
                        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_TYPE, "1");
                    }

                    if (1 == selectLink) {
                        tvTips.setText(getString(R.string.scan_full_weight));
                        gifWeightImg.setVisibility(View.VISIBLE);
                        gifPrintImg.setVisibility(View.GONE);

                    } else if (2 == selectLink) {
                        // Link 2 asks for a scale only when IsWeight is set. Otherwise it moves on
                        // with the printer's MAC.
                        boolean isWeight = PreferencesUtil.getBooleanByTemp("IsWeight");
                        if (isWeight) {
                            tvTips.setText(getString(R.string.scan_full_weight));
                            gifWeightImg.setVisibility(View.VISIBLE);
                            gifPrintImg.setVisibility(View.GONE);
                        } else {
                            intentException(mac);
                        }
                    } else if (3 == selectLink) {
                        intentException(mac);
                    } else if (7 == selectLink) {
                        intentException(mac);
                    } else if (8 == selectLink) {
                        // Link 8 asks for a scale only when has_chkweight is set. Otherwise it
                        // moves on with the printer's MAC.
                        boolean has_chkweight = PreferencesUtil.getBooleanByTemp("has_chkweight");
                        if (has_chkweight) {
                            tvTips.setText(getString(R.string.scan_full_weight));
                            gifWeightImg.setVisibility(View.VISIBLE);
                            gifPrintImg.setVisibility(View.GONE);

                        } else {
                            intentException(mac);
                        }
                    } else if (9 == selectLink) {
                        intentException(mac);
                    } else if (0 == selectLink) {
                        intentException(mac);
                    }

                } else {
                    showToast("二维码扫描有误！请重新扫描打印机二维码！");
                }
            }

        } else {
            // When the server reports failure, the response goes to StatusCodeUtils and nothing is
            // saved.
            StatusCodeUtils.isSuccess(BindDeviceActivity.this, data);
        }
    }

    @Override
    public void getQrCodeFail(ErrorBody errorBody) {

    }


    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG data) {

    }


    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode data) {

    }

    /**
     * Replaces the base onReceive entirely. It matches RES_ACTION and reads the "value" extra.
     * Only a null result is ignored, so an empty string is still sent to the presenter, unlike the
     * "DATA" path of the base receiver.
     */
    private class ScannerResultReceiver extends ScanBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("idata","intent.getAction()-->"+intent.getAction());
            if (intent.getAction().equals(RES_ACTION)) {
                String result = intent.getStringExtra(RES_LABEL);
                if(result!=null){
                    String qrStr =result;
                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(qrStr);
                    getQrCodePresenter.getQrCode(BindDeviceActivity.this, reqGetQrCode);
                }
            }
        }
    }
}
