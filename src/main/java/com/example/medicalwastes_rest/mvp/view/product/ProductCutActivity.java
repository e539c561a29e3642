/*
 * Runs the weighed waste-output screen: the user scans a department code and a waste
 * identification code, a weight comes from a Bluetooth scale or from photo OCR, the bag is
 * reported to the server, and a QR label is printed on a Bluetooth printer. Scans from the
 * hardware reader, the broadcast receivers and the camera scanner all go to getScanCode, which
 * routes them by length to the department lookup or the waste-code lookup. A report runs as a
 * chain of presenter callbacks: commitSuccess fetches the new bag, getDataSuccess stores it in
 * getProduct and posts a trace record, and commitSuccessp enables printing. While getProduct is
 * set and isPrintBagInfo is false, new scans, reset, a new report and leaving the screen are
 * refused until a print thread calls printed.
 */
package com.example.medicalwastes_rest.mvp.view.product;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.StringUtils;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseBlueActivity;
import com.example.medicalwastes_rest.base.BaseModelI;
import com.example.medicalwastes_rest.base.BasePresenter;
import com.example.medicalwastes_rest.base.BaseResp;
import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeService;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.bean.req.ReqGetData;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.req.ReqProducts;
import com.example.medicalwastes_rest.bean.req.ReqRoductData;
import com.example.medicalwastes_rest.bean.resp.BaseResps;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
import com.example.medicalwastes_rest.bean.resp.RespBaseUnitList;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.bean.resp.RespProductCommit;
import com.example.medicalwastes_rest.bean.resp.RespSubsetWasteData;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.model.ls.product.ProductModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.TokenModel;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.ProductPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.TokenPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.ButtonUtils;
import com.example.medicalwastes_rest.utils.NumberUtils;
import com.example.medicalwastes_rest.utils.SnowflakeId;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.ble.BleUtil;
import com.example.medicalwastes_rest.utils.ble.CustomBleUtil;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import cpcl.PrinterHelper;

import io.reactivex.subjects.BehaviorSubject;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * 医废产出（称重，OutputMode 不为 3）：扫描科室码、扫描医废袋上的医废识别码（确定医废类型），
 * 称重后产出上报，再打印该袋的医废袋二维码标签。
 */
public class ProductCutActivity extends BaseBlueActivity implements GetQrCodeiView, BarcodeReader.TriggerListener,
        BarcodeReader.BarcodeListener, View.OnClickListener, TokenPresenter.TokenIview,
        BasePresenter.BaseIView, ProductPresenter.ProductIView {

    /**
     * Broadcast action and extra key read by ScannerResultReceiver, which is registered in
     * onResume and unregistered in onPause.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static final String RES_LABEL = "value";
    /**
     * Request code for the camera scanner started by startScan; onActivityResult matches it and
     * passes the scanned value to getScanCode.
     */
    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvHeirName_)
    TextView tvHeirName_;
    @BindView(R.id.tvProducter)
    TextView tvProducter;
    @BindView(R.id.tvSacn_)
    TextView tvSacn_;
    @BindView(R.id.tvWeight_)
    TextView tvWeight_;
    @BindView(R.id.tarsh_type)
    ImageView tarsh_type;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.mImgScan)
    ImageView mImgScan;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;
    @BindView(R.id.rlPrint)
    RelativeLayout rlPrint;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.rlReset)
    RelativeLayout rlReset;
    @BindView(R.id.tvScan)
    TextView tvScan;
    @BindView(R.id.llRightBtn)
    LinearLayout llRightBtn;
    @BindView(R.id.llBottomContainer)
    RelativeLayout llBottomContainer;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tvOcr)
    TextView tvOcr;
    @BindView(R.id.llOcr)
    LinearLayout llOcr;
    @BindView(R.id.rl_commit)
    RelativeLayout rl_commit;

    /**
     * Shared hardware reader taken from MainActivity in initBarCodeReader; when it is null, the
     * claim, release and listener calls are all skipped and scans come only from broadcasts or the
     * camera.
     */
    BarcodeReader barcodeReader;
    /**
     * Receiver for RES_ACTION, recreated on every onResume and set back to null in onPause so that
     * registration and unregistration stay paired.
     */
    ScanBroadcastReceiver scanReceiver;
    /**
     * Receiver for the serial barcode-port action, registered once in initView and unregistered
     * only in onDestroy.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;

    private TokenPresenter tokenPresenter;
    private BasePresenter basePresenter;
    private ProductPresenter productPresenter;
    private GetQrCodePresenter qrCodePresenter;

    private View contentView;
    private PopupWindow popupWindow;
    private CountDownTimer timer;

    /**
     * Identity fields loaded once from temporary preferences in initView: unit_id and unit_name
     * hold the values under the user_id and user_name keys and are sent as creator, collector and
     * operator, while unitid and unit_names hold the unit.
     */
    private String unit_id;
    private String unitid;
    private String unit_name;
    private String unit_names;
    private String user_deptid; //科室识别码
    /**
     * The department real id is printed as the department code on labels, and the department name
     * is shown in tvHeirName_. A department QR scan replaces both, together with user_deptid.
     */
    private String user_realid;
    private String user_deptreal;

    private String strCode = "";      //医废识别码
    /**
     * Waste type resolved from the scanned code by getQrCodeSucces. Null means there is no valid
     * waste code yet; this blocks commit and keeps setWeight from changing the tip.
     */
    private String trashTypeId;
    private String trashTypeName;
    /**
     * Id of the pending report. commit creates it once per bag with SnowflakeId and reuses it on
     * repeated taps until commitSuccessp, a new waste-code lookup or resetBag clears it, so a
     * retried report carries the same id.
     */
    private String reqId;
    private ReqProducts reqProducts;
    private ReqGetProduct.DataBean getProduct; //已上报、待打印的医废袋
    /**
     * Set only by printed(). Together with getProduct it forms the gate: getProduct set and this
     * flag false means the bag is reported but not labelled, which blocks back navigation, reset,
     * new scans and a new report.
     */
    private boolean isPrintBagInfo = false;
    /**
     * Creation time and weight of the reported bag as printed on the label. getDataSuccess fills
     * them from the server's copy of the bag, not from tvWeight_.
     */
    private String bag_time;
    private String bag_weight;

    /**
     * OCR token stored by getTokenSuccess. A photo taken before it arrives shows the network error
     * dialog instead of being sent.
     */
    private String access_token;
    private String compressPath;
    /**
     * Last OCR result, kept so that the confirm dialog's back choice can rebuild the result popup
     * without a new request.
     */
    private List<GetContent.WordsResultBean> words_result = new ArrayList<>();
    private int words_result_num;
    /**
     * isOcr becomes true after a retake from the popup, so the next popup offers manual input
     * instead of another retake. isOk marks a confirmed manual entry, so the popup shows
     * inputWeightStr instead of parsing OCR words.
     */
    boolean isOcr = false;
    boolean isOk = false;
    String inputWeightStr;

    /**
     * Set when onResume connects the CustomBleUtil scale. getData then ignores weights from the
     * base activity's channel, so only one source writes tvWeight_.
     */
    private boolean isElectronic = false;
    /**
     * Scale connection flag, set by CustomBleUtil's onConnected or by getConnectionState. If it is
     * still false when the 3-second handler message runs, OCR weighing is enabled.
     */
    boolean isConnected;
    private String name;
    private String address;
    private String replace;

    public static final int REQUEST_CODE = 0x000004;
    /**
     * Permissions from the array below that are not yet granted; checkPermission fills the list
     * and requestPermission requests it.
     */
    ArrayList<String> per = new ArrayList<>();
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH
    };

    /**
     * Subject behind bindUntilEvent; Rx streams bound through it complete when it emits the
     * matching ActivityEvent.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Does nothing when per is empty, so it must run after checkPermission has filled the list.
     * The result comes back under REQUEST_CODE, while onRequestPermissionsResult acts only on
     * request code 1.
     */
    private void requestPermission() {
        if (per.size() > 0) {
            String[] array = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(array), REQUEST_CODE);
        }
    }

    /**
     * Appends each permission from the array that this context has not been granted.
     */
    private void checkPermission() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    @Override
    public int getRootView() {
        return R.layout.activity_product_cut;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Permissions are handled first, then the BLE helpers are created, then the presenters,
        // because getToken needs tokenPresenter to exist.
        checkPermission();
        requestPermission();
        BleManager.getInstance().init(getApplication());
        BleUtil.getInstance(this);
        CustomBleUtil.getInstance(this);
        initPresenter();
        // Requests the OCR access token early so that it is ready when a photo is taken.
        tokenPresenter.getToken(this, CommonData.AK, CommonData.SK);

        //设置广播
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION");
        registerReceiver(scanBroadcastReceiver, intentFilter);

        // The department from preferences is the default; a department QR scan overrides it for
        // this screen only.
        unit_id = PreferencesUtil.getStringByTemp("user_id");
        unitid = PreferencesUtil.getStringByTemp("unit_id");
        unit_name = PreferencesUtil.getStringByTemp("user_name");
        unit_names = PreferencesUtil.getStringByTemp("unit_name");
        user_deptid = PreferencesUtil.getStringByTemp("user_tid");
        user_realid = PreferencesUtil.getStringByTemp("real_id");
        user_deptreal = PreferencesUtil.getStringByTemp("user_tidm");

        if (user_deptreal.equals("")) {
            tvHeirName_.setText("点击扫描科室");
        } else {
            tvHeirName_.setText(user_deptreal);
        }
        tvProducter.setText(unit_name);
        tvSacn_.setText("点击扫描");
        tvWeight_.setText("0.00");
        tvBottom.setText("");
        tvCommit.setText("产出上报");
        // With no department id the first prompt asks for a department code; otherwise it asks for
        // a waste code.
        if (user_deptid == null || user_deptid.equals("")) {
            tvTips.setText(getString(R.string.scan_depart_code));
        } else {
            tvTips.setText("请扫描医废识别码!");
        }
        rlAll.setVisibility(View.GONE);

        rlCommit.setOnClickListener(this);
        rlPrint.setOnClickListener(this);
        rlReset.setOnClickListener(this);
        tvHeirName_.setOnClickListener(this);
        tvScan.setOnClickListener(this);
        // 外接扫码枪产出时只能用扫码枪扫医废识别码
        if (PreferencesUtil.getIntByTemp(CommonData.OutputEquipment, 0) != 1) {
            // Skipped when CommonData.OutputEquipment is 1, so tapping the waste-code label then
            // does not open the camera scanner.
            tvSacn_.setOnClickListener(this);
        }

        // After 3 seconds the handler checks isConnected; if no scale has connected by then, the
        // OCR button is enabled.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    private void initPresenter() {
        // Each presenter gets its own model and reports back through this activity's view
        // interfaces.
        tokenPresenter = new TokenPresenter(new TokenModel(this), this);
        basePresenter = new BasePresenter(new BaseModelI(this), this);
        productPresenter = new ProductPresenter(new ProductModel(this), this);
        qrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
    }

    @Override
    public void setTitle() {
        title.setTitle("医废产出");
        title.setLeftText(getString(R.string.back_home));
        title.setRightText(null);
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Leaving is refused while a reported bag has not been labelled.
                if (getProduct != null && !isPrintBagInfo) {
                    showToast("请先打印二维码");
                    return;
                }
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
    public void initBarCodeReader() {
        // The reader instance belongs to MainActivity; this screen only adds listeners, claims the
        // reader in onResume and releases it in onPause.
        barcodeReader = MainActivity.getBarcodeObject();
        if (barcodeReader != null) {
            // register bar code event listener
            barcodeReader.addBarcodeListener(this);
            // set the trigger mode to auto control
            try {
                // Auto trigger control lets the physical trigger start a scan without any call
                // from this code. A failure only shows a toast, and setup continues.
                barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE,
                        BarcodeReader.TRIGGER_CONTROL_MODE_AUTO_CONTROL);
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

            // The listed symbologies are switched on or off and Code 39 is capped at 10
            // characters; all settings are applied in one setProperties call.
            Map<String, Object> properties = new HashMap<String, Object>();
            // Set Symbologies On/Off
            properties.put(BarcodeReader.PROPERTY_CODE_128_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_GS1_128_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_QR_CODE_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_CODE_39_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_DATAMATRIX_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_UPC_A_ENABLE, true);
            properties.put(BarcodeReader.PROPERTY_EAN_13_ENABLED, false);
            properties.put(BarcodeReader.PROPERTY_AZTEC_ENABLED, false);
            properties.put(BarcodeReader.PROPERTY_CODABAR_ENABLED, false);
            properties.put(BarcodeReader.PROPERTY_INTERLEAVED_25_ENABLED, false);
            properties.put(BarcodeReader.PROPERTY_PDF_417_ENABLED, false);
            // Set Max Code 39 length
            properties.put(BarcodeReader.PROPERTY_CODE_39_MAXIMUM_LENGTH, 10);
            properties.put("DEC_WINDOW_MODE", true);
            properties.put(BarcodeReader.PROPERTY_NOTIFICATION_BAD_READ_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_DATAPROCESSOR_LAUNCH_BROWSER, false);
            // Apply the settings
            barcodeReader.setProperties(properties);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 is the delayed check posted in initView. Returning false lets the
            // Handler's own handleMessage run as well.
            if (msg.what == 0) {
                if (!isConnected) {
                    tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                    tips.setText("蓝牙连接失败，请使用OCR称重！");
                    isClick();
                }
            }
            return false;
        }
    });

    /**
     * Attaches the activity's click listener to tvOcr, and onClick routes that tap to the photo
     * step. The connection callbacks detach it again with null when a scale connects.
     */
    private void isClick() {
        if (tvOcr != null) {
            tvOcr.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The RES_ACTION receiver is registered on every resume and removed in onPause.
        registerBroadcasts();
        if (barcodeReader != null) {
            // claim scanner
            try {
                // Claims the shared reader for this screen; if the reader is unavailable, camera
                // and broadcast scans still work.
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
        String ble_fu_ri_weight_mac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
        String ble_weight_mac = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
        // With no value under BLE_FU_RI_WEIGHT_MAC, the scale at BLE_WEIGHT_MAC is connected
        // through CustomBleUtil and isElectronic turns getData off. Otherwise weights arrive only
        // through getData.
        if (ble_fu_ri_weight_mac == null || "".equals(ble_fu_ri_weight_mac)) {
            isElectronic = true;
            getWeight(ble_weight_mac);
        }
        // Devices whose model contains the C6HC string also get receiverC6; registerBroadcast
        // registers it at most once per activity.
        if (Build.MODEL.contains(getString(R.string.C6HC))) {
            registerBroadcast();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (barcodeReader != null) {
            // release the scanner claim so we don't get any scanner notifications while paused.
            barcodeReader.release();
        }
        // Setting the field to null after unregistering keeps onDestroy from unregistering the
        // same receiver a second time.
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
        BleUtil.getInstance(this).stopScan();
    }

    @Override
    public void onDestroy() {
        // Removes this activity's listeners from the shared reader so that it stops calling back
        // into a finished screen.
        if (barcodeReader != null) {
            // unregister barcode event listener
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
        if (receiverC6 != null) {
            unregisterReceiver(receiverC6);
        }
        // Both BLE helpers are stopped and disconnected, the countdown is cancelled and pending
        // handler messages are dropped before the base class tears down.
        BleUtil.getInstance(this).stopScan();
        BleUtil.getInstance(this).disConnect();
        CustomBleUtil.getInstance(this).stopScan();
        CustomBleUtil.getInstance(this).disConnect();
        if (timer != null) {
            timer.cancel();
        }
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * 蓝牙秤（fastble）称重
     */
    public void getWeight(String ble_weight_mac) {
        // Connects first and then installs the listener. The callbacks update isConnected, the OCR
        // button and the tips, and pass readings on to setWeight.
        CustomBleUtil.getInstance(this).connectBle(ble_weight_mac);
        CustomBleUtil.getInstance(this).setOnBleListener(new CustomBleUtil.OnBleListener() {
            @Override
            public void onScaningBle(BleDevice bleDevice) {
            }

            @Override
            public void onConnected(BleDevice bleDevice) {
                // A live scale turns off OCR weighing by detaching the click listener and greying
                // the button.
                isConnected = true;
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
            }

            @Override
            public void onDisConnected() {
            }

            @Override
            public void onReceiveData(String data) {
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
                Log.e("onReceiveData", data);
                if (tvWeight_ != null) {
                    // A reading with a minus sign is rejected with a toast and leaves the
                    // displayed weight unchanged.
                    if (data.contains("-")) {
                        showToast(getString(R.string.cannot_minus));
                        return;
                    }
                    setWeight(data);
                }
            }

            @Override
            public void onResetConnect() {
            }

            @Override
            public void onTimeOutReturn() {
            }

            @Override
            public void onConnectedFail(String s, String address) {
                // When the connection fails, OCR weighing becomes available as the fallback.
                isClick();
                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("蓝牙连接失败，请使用OCR称重！");
            }
        });
    }

    /**
     * 显示称重结果；已上报、待打印时不再改动重量
     */
    private void setWeight(String weight) {
        // Once a bag is reported the displayed weight is frozen, so the report and the label stay
        // consistent until resetBag.
        if (getProduct != null) {
            return;
        }
        tvWeight_.setText(weight);
        // Without a waste type the weight is still shown, but the tip is left alone because the
        // next step is still to scan a waste code.
        if (trashTypeId == null) {
            return;
        }
        String trim = tvWeight_.getText().toString().trim();
        // Empty, "0.00" and "0" all count as no weight; the same three values block commit.
        if ("".equals(trim) || "0.00".equals(trim) || "0".equals(trim)) {
            tvTips.setText(getString(R.string.weight));
        } else {
            tvTips.setText("请产出上报!");
        }
    }

    @Override
    public void getData(String ble_weight, String name, String adddress, String handId) {
        // Ignored while the CustomBleUtil scale is in use.
        if (isElectronic) return;
        if (tvWeight_ != null) {
            // Example: "+1.25" is shown as "1.25", and any reading containing "-" is shown as
            // 0.00. A reading with neither sign is ignored.
            if (ble_weight.contains("+")) {
                replace = ble_weight.replace("+", "");
                setWeight(replace);
            } else if (ble_weight.contains("-")) {
                replace = ble_weight.replace("-", "");
                setWeight("0.00");
            }
        }
    }

    @Override
    public void getConnectionState(String connectState, boolean isConnected) {
        Log.e("=================", "getConnectionState: " + isConnected);
        // Stores the base activity's connection flag so that the delayed check in handler sees it
        // too.
        this.isConnected = isConnected;
        if (!isConnected) {
            isClick();
            tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
            tips.setText("蓝牙连接失败，请使用OCR称重！");
        } else {
            tvOcr.setOnClickListener(null);
            tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
            tips.setText("");
        }
    }

    @Override
    public void getConnectionInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public void getBluetoothLeService(BaseBluetoothLeService mBluetoothLeService) {
        super.getBluetoothLeService(mBluetoothLeService);
    }

    /**
     * 扫码结果：长码为科室二维码，18 位以内为医废识别码
     */
    private void getScanCode(String result) {
        // Routing rule: after the optional prefix is stripped, text longer than 18 characters is
        // treated as a department QR and looked up with getQrCodeReface. Text of 18 characters or
        // fewer is treated as a waste identification code and looked up with getQrCodeTl. For
        // example, a 12-character code goes to the waste lookup.
        if (result == null || "".equals(result)) {
            return;
        }
        // Text that starts with the scan_select_txt string keeps only the part that returnCode
        // extracts after the first '='.
        if (result.startsWith(getString(R.string.scan_select_txt))) {
            result = returnCode(result).trim();
        }
        ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
        reqGetQrCode.setQrStr(result);
        if (result.length() > 18) {
            qrCodePresenter.getQrCodeReface(this, reqGetQrCode);
        } else {
            // A new waste code is refused while the current bag is reported but not labelled. A
            // labelled bag is cleared first, so the new code starts a fresh bag.
            if (getProduct != null && !isPrintBagInfo) {
                showToast("请先打印二维码");
                return;
            }
            if (getProduct != null) {
                resetBag();
            }
            strCode = result;
            // The type is cleared before the lookup so that a failed or duplicate lookup cannot
            // leave the previous type paired with the new code.
            trashTypeId = null;
            trashTypeName = null;
            qrCodePresenter.getQrCodeTl(this, reqGetQrCode);
        }
    }

    /**
     * Returns the text between the first and second '='; for "a=b=c" it returns "b". If the text
     * has no '=', the index access throws, the exception is caught and null is returned.
     */
    private String returnCode(String result) {
        String arrCode = null;
        try {
            String[] codes = result.split("=");
            arrCode = codes[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrCode;
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        // Reader callbacks are moved to the UI thread because getScanCode changes views and starts
        // presenter calls.
        runOnUiThread(() -> {
            String barcodeData = barcodeReadEvent.getBarcodeData();
            String utf8Str = "";
            try {
                // Turns the characters back into ISO-8859-1 bytes and decodes those bytes as
                // UTF-8, so multi-byte text delivered one byte per character comes out intact. If
                // this fails, utf8Str stays empty and getScanCode returns without doing anything.
                utf8Str = new String(barcodeData.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.e("====", "onBarcodeEvent: " + utf8Str);
            getScanCode(utf8Str);
        });
    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {
    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {
    }

    /**
     * Receiver that takes the scan from the "DATA" extra; it is used for the serial barcode-port
     * action and for the receiverC6 action. Empty or missing data is ignored.
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String DATA = bundle.getString("DATA");
            if (DATA != null && !"".equals(DATA)) {
                getScanCode(DATA);
            }
        }
    }

    /**
     * Subclass used for RES_ACTION; it reads the "value" extra instead of "DATA".
     */
    private class ScannerResultReceiver extends ScanBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("idata", "intent.getAction()-->" + intent.getAction());
            if (intent.getAction().equals(RES_ACTION)) {
                String data = intent.getStringExtra(RES_LABEL);
                if (data != null) {
                    getScanCode(data);
                }
            }
        }
    }

    /**
     * Creates a new receiver on each call; onPause unregisters it, so each resume leaves exactly
     * one registered.
     */
    private void registerBroadcasts() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, filter);
    }

    String m_Broadcastname = "com.barcode.sendBroadcast";
    private ScanBroadcastReceiver receiverC6;

    /**
     * The receiverC6 check means repeated resumes register it only once; onDestroy unregisters it.
     */
    public void registerBroadcast() {
        if (receiverC6 != null) {
            return;
        }
        receiverC6 = new ScanBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(m_Broadcastname);
        registerReceiver(receiverC6, filter);
    }

    private void startScan() {
        // Opens the camera scanner for all supported code types; the result returns to
        // onActivityResult under REQUEST_CODE_SCAN_DEFAULT_MODE.
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE,
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).create());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the camera request made from onClick. Granting it starts the scan at once;
        // denying it only shows a toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                showToast(getString(R.string.scan_permission));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The department label, the waste label and the scan button all open the same camera
        // scanner; getScanCode then decides from the scanned length what kind of code it was.
        switch (v.getId()) {
            case R.id.rlCommit:
                commit();
                break;
            case R.id.rlPrint:
                print();
                break;
            case R.id.rlReset:
                // Reset is refused in the same reported-but-unlabelled state that blocks back
                // navigation.
                if (getProduct != null && !isPrintBagInfo) {
                    showToast("请先打印二维码");
                    return;
                }
                resetBag();
                break;
            case R.id.tvOcr:
                // A photo started here counts as a first attempt, so the popup will offer a retake
                // rather than manual input.
                isOcr = false;
                tokePhoto();
                break;
            case R.id.tvHeirName_:
            case R.id.tvSacn_:
            case R.id.tvScan:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startScan();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 产出上报：新建医废袋（产出环节）
     */
    private void commit() {
        // Only one report is allowed per bag: a reported bag blocks another report, and the
        // message depends on whether the bag is already labelled.
        if (getProduct != null) {
            showToast(isPrintBagInfo ? "该袋医废已产出上报，请扫描下一袋" : "请先打印二维码");
            return;
        }
        if (user_deptid == null || user_deptid.equals("")) {
            showToast("请扫描科室识别码");
            return;
        }
        // Both a scanned code and a resolved type are required, because strCode is set before the
        // lookup has finished.
        if (strCode.equals("") || trashTypeId == null) {
            showToast("请扫描医废识别码");
            return;
        }
        String trim = tvWeight_.getText().toString().trim();
        if ("".equals(trim) || "0.00".equals(trim) || "0".equals(trim)) {
            showToast(getString(R.string.weight));
            return;
        }
        // The weight must pass StringUtils.isDoubleOrFloat or be digits only before it is parsed.
        if (!StringUtils.isDoubleOrFloat(trim) && !TextUtils.isDigitsOnly(trim)) {
            showToast("不符合重量规则");
            return;
        }
        // When ButtonUtils.isFastDoubleClick2 reports a rapid repeat, the tap is dropped without a
        // message.
        if (ButtonUtils.isFastDoubleClick2()) {
            return;
        }
        double aDouble = Double.parseDouble(trim);
        // The id is kept across retries and cleared by commitSuccessp, getQrCodeSucces and
        // resetBag.
        if (reqId == null) {
            reqId = String.valueOf(new SnowflakeId(1, 1).nextId());
        }
        reqProducts = new ReqProducts();
        reqProducts.setId(reqId);
        reqProducts.setCode(strCode);
        reqProducts.setCreatorId(unit_id);
        reqProducts.setCreator(unit_name);
        reqProducts.setUnitName(unit_names);
        reqProducts.setUnitId(unitid);
        reqProducts.setDeptId(user_deptid);//科室id
        reqProducts.setDeptRealName(user_deptreal);
        // Idx true, pack type "0" and link 1 named "产出" mark this as the output step;
        // getDataSuccess sends its trace with the same values.
        reqProducts.setIdx(true);
        reqProducts.setPackType("0");
        reqProducts.setWeight(aDouble);//重量
        reqProducts.setWasteId(trashTypeId);//废物类型
        reqProducts.setWasteName(trashTypeName);
        reqProducts.setCollectorID(unit_id);
        reqProducts.setCollectorName(unit_name);
        reqProducts.setOperatorId(unit_id);
        reqProducts.setOperator(unit_name);
        reqProducts.setLinkName("产出");
        reqProducts.setLinkId(1);
        // The reply arrives in commitSuccess or commitFail; the countdown starts whatever the
        // outcome.
        productPresenter.productCommit(this, reqProducts);
        timerCountDown(tvCommit);
    }

    /**
     * Greys out and disables the given button for about 3.5 seconds while showing whole seconds
     * left. With a 1000 ms interval the first tick shows 3 (3500/1000); onFinish then restores the
     * blue background and the original text. Both drawables use the x12 corner radius.
     */
    private void timerCountDown(TextView tvPrint) {
        int gray_be = Color.parseColor(getString(R.string.gray_be));
        int blue = Color.parseColor(getString(R.string.blue));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawable.setStroke(1, gray_be);
        drawable.setColor(gray_be);

        GradientDrawable drawableNo = new GradientDrawable();
        drawableNo.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawableNo.setStroke(1, blue);
        drawableNo.setColor(blue);
        timer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvPrint != null) {
                    tvPrint.setEnabled(false);
                    tvPrint.setBackgroundDrawable(drawable);
                    tvPrint.setText(millisUntilFinished / 1000 + "正在上报");
                }
            }

            @Override
            public void onFinish() {
                if (tvPrint != null) {
                    tvPrint.setEnabled(true);
                    tvPrint.setBackgroundDrawable(drawableNo);
                    tvPrint.setText("产出上报");
                }
            }
        };
        timer.start();
    }

    /**
     * 清空当前袋，继续扫描下一袋
     */
    private void resetBag() {
        // Clears every per-bag field, including getProduct and isPrintBagInfo, so the gate opens
        // and the next waste code starts a new report. The department fields are kept.
        strCode = "";
        trashTypeId = null;
        trashTypeName = null;
        reqId = null;
        reqProducts = null;
        getProduct = null;
        isPrintBagInfo = false;
        tvSacn_.setText("请继续扫描");
        tvBottom.setText("");
        tarsh_type.setBackgroundColor(Color.TRANSPARENT);
        tvWeight_.setText("0.00");
        rl_commit.setVisibility(View.VISIBLE);
        rlPrint.setBackgroundResource(R.drawable.bg_little_gray);
        if (user_deptid == null || user_deptid.equals("")) {
            tvTips.setText(getString(R.string.scan_depart_code));
        } else {
            tvTips.setText("请扫描医废识别码!");
        }
    }

    /**
     * 打印医废袋二维码
     */
    private void print() {
        // Printing needs the bag fetched in getDataSuccess; the label data comes from it and from
        // bag_time and bag_weight.
        if (getProduct == null) {
            showToast("请先产出上报");
            return;
        }
        String address = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        // With no saved printer address, the bind screen is opened with link "no_print" and
        // select_link 0, and no print is attempted.
        if (address == null || "".equals(address)) {
            Bundle bundle = new Bundle();
            bundle.putString("link", "no_print");
            bundle.putInt("select_link", 0);
            goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
            return;
        }
        String type = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE);
        // Print type "0" uses the PrinterHelper CPCL path; any other value uses
        // zpBluetoothPrinter.
        if (type.equals("0")) {
            //无刀二维码
            printBagInfo(getProduct);
        } else {
            //有刀二维码
            printBagCut(getProduct);
        }
    }

    /**
     * 标签已送到打印机：本袋算已打印（打印线程在送完后调用）
     */
    private void printed() {
        // Runs on the UI thread after a print thread has sent the label. Marking the bag as
        // printed opens the gate, and the dialog then either resets for the next bag or closes the
        // screen.
        isPrintBagInfo = true;
        tvTips.setText("医废袋二维码已打印");
        showTipsDialog();
    }

    /**
     * The continue choice calls resetBag; the back choice finishes the activity.
     */
    private void showTipsDialog() {
        CommonDialogFragment dialogFragment = CommonDialogFragment.init();
        dialogFragment
                .setType(CommonDialogFragment.TYPE_SURE)
                .setTitle("友情提示")
                .setContent("该袋医废产出上报成功,是否继续产出?")
                .setImage(R.mipmap.icon_tip)
                .setShowYes("继续产出")
                .setShowNo("返回")
                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {
                        dialogFragment.dismiss();
                        resetBag();
                    }

                    @Override
                    public void clickNo() {
                        dialogFragment.dismiss();
                        finishSelf();
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * 有刀蓝牙打印
     */
    private void printBagCut(final ReqGetProduct.DataBean getProduct) {
        // These values are read on the UI thread before the thread starts; the other label fields
        // are read from activity fields inside the thread.
        final String address = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        final String deptName = getProduct.getDeptRealName();
        final String trashType = getProduct.getWasteName();
        // The Bluetooth connection and the print run on a worker thread. If the connection fails,
        // the thread returns without calling printed, so the bag stays unlabelled.
        new Thread(() -> {
            zpBluetoothPrinter zp = new zpBluetoothPrinter(ProductCutActivity.this);
            if (!zp.connect(address)) {
                showToast("连接失败------");
                return;
            }
            //绘图
            zp.pageSetup(550, 750, 0, 1);
            zp.setPrintTime(1);

            // The left column is at x 50 and the right column at x 400, with label and value rows
            // 40 apart on a 550 by 750 page.
            zp.alignLeft();
            zp.drawText(50, 10, "实际科室名称", 2, 0, 0, false, false);
            zp.drawText(50, 50, deptName, 2, 0, 0, false, false);
            zp.drawText(400, 10, "实际科室代码", 2, 0, 0, false, false);
            zp.drawText(400, 50, user_realid, 2, 0, 0, false, false);

            zp.drawText(50, 90, "交接人名称", 2, 0, 0, false, false);
            zp.drawText(50, 130, unit_name, 2, 0, 0, false, false);
            zp.drawText(400, 90, "产出时间", 2, 0, 0, false, false);
            zp.drawText(310, 130, bag_time, 2, 0, 0, false, false);

            zp.drawText(50, 170, "废物类型", 2, 0, 0, false, false);
            zp.drawText(50, 210, trashType, 2, 0, 0, false, false);
            zp.drawText(400, 170, "重量", 2, 0, 0, false, false);
            zp.drawText(400, 210, bag_weight + "KG", 2, 0, 0, false, false);

            // Centred section: the QR code encodes a trace address ending with the bag code, and
            // the code, support and hotline lines are printed below it from y 490.
            zp.alignCenter();
            //二维码输出
            zp.drawQrCode(0, 240, "http://trace.example/traceback/?code=" + getProduct.getCode(), 0, 6, 5);
            zp.drawText(0, 490, "医废袋识别码：" + getProduct.getCode(), 2, 0, 0, false, false);
            zp.drawText(0, 520, getString(R.string.technical_support), 2, 0, 0, false, false);
            zp.drawText(0, 550, getString(R.string.service_hotline), 2, 0, 0, false, false);

            //纸张长沿切纸处
            zp.print(0, 1);
            // The printer is disconnected before printed is posted, so it is free when the next
            // bag is printed.
            zp.disconnect();
            runOnUiThread(this::printed);
        }).start();
    }

    /**
     * Receives non-zero results of PrinterHelper.portOpenBT from printBagInfo's thread: -1 and -2
     * get specific toasts, and any other value gets a generic printer error.
     */
    Handler printHandler = new Handler() {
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
                default:
                    showToast("打印机出错");
                    break;
            }
        }
    };

    /**
     * 无刀蓝牙打印
     */
    private void printBagInfo(final ReqGetProduct.DataBean getProduct) {
        final String address = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        final String deptName = getProduct.getDeptRealName();
        final String trashType = getProduct.getWasteName();
        new Thread(() -> {
            try {
                // Closes any port left open by an earlier print before opening the Bluetooth port
                // at the saved address.
                PrinterHelper.portClose();
                int openBT = PrinterHelper.portOpenBT(address);
                if (openBT != 0) {
                    printHandler.sendEmptyMessage(openBT);
                    return;
                }
                // If the port does not report as open, nothing is printed and printed is not
                // called.
                if (PrinterHelper.IsOpened()) {
                    // Labels sit at y 90, 160 and 230 with their bold values 30 below, in a left
                    // column at x 60 and a right column at x 330. The centred footer starts at y
                    // 330 and the QR code at y 430, and SetBold is toggled around each value.
                    PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                    PrinterHelper.Align(PrinterHelper.LEFT);
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "实际科室名称");
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", deptName);
                    PrinterHelper.SetBold("0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "实际科室代码");
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", user_realid);
                    PrinterHelper.SetBold("0");

                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "交接人名称");
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", unit_name);
                    PrinterHelper.SetBold("0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "产出时间");
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", bag_time);

                    PrinterHelper.SetBold("0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "废物类型");
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", trashType);

                    PrinterHelper.SetBold("0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "重量");
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", bag_weight + " KG");

                    PrinterHelper.SetBold("0");
                    PrinterHelper.Align(PrinterHelper.CENTER);
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + getProduct.getCode());
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                    PrinterHelper.SetBold("0");

                    String pathUrl = "http://trace.example/traceback/?code=" + getProduct.getCode();
                    PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430", "2", "6", pathUrl);

                    // Form and Print send the buffered label; the port is closed before printed is
                    // posted to the UI thread.
                    PrinterHelper.Form();
                    PrinterHelper.Print();
                    PrinterHelper.portClose();
                    runOnUiThread(this::printed);
                }
            } catch (Exception e) {
                // Any exception ends the thread with only a stack trace, and the bag stays
                // unlabelled.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 医废识别码：确定医废类型
     */
    @Override
    public void getQrCodeSucces(RespGetQrCode baseBean) {
        // Handles the waste-code lookup started in getScanCode. A non-empty bagId means the code
        // already has output data, so it is refused and trashTypeId stays null. Otherwise the type
        // is taken, reqId is reset and the colour lookup is started.
        if (baseBean.isSuccess()) {
            if (baseBean.getData() == null) {
                return;
            }
            // The department must be known before a waste code is accepted. The code stays in
            // strCode but has no type, so commit still refuses.
            if (user_deptid == null || user_deptid.equals("")) {
                showToast(getString(R.string.scan_depart_code));
                return;
            }
            String bagId = baseBean.getData().getBagId();
            if (bagId != null && !bagId.equals("")) {
                showToast("该医废识别码已有产出数据,请勿重复使用！");
                return;
            }
            reqId = null;
            trashTypeId = baseBean.getData().getWasteId();
            trashTypeName = baseBean.getData().getWasteName();
            tvSacn_.setText(strCode);
            tvBottom.setText(trashTypeName);
            rl_commit.setVisibility(View.GONE);
            // Same tip rule as in setWeight: with no weight the user is asked to weigh, otherwise
            // to report.
            String trim = tvWeight_.getText().toString().trim();
            if ("".equals(trim) || "0.00".equals(trim) || "0".equals(trim)) {
                tvTips.setText(getString(R.string.weight));
            } else {
                tvTips.setText("请产出上报!");
            }
            basePresenter.getSubsetWaste(this, trashTypeId);
        } else {
            // For a server error, the message is shown and the response is passed to
            // StatusCodeUtils.
            showToast(baseBean.getMsg());
            StatusCodeUtils.isSuccess(this, baseBean);
        }
    }

    /**
     * 科室二维码
     */
    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode baseBean) {
        // Handles the long-code lookup. Only a response whose QR code type is QRCODE_MW_006 is
        // taken as a department; other types show a toast. The new department is held only in
        // these fields, and later reports and labels use it.
        if (baseBean.isSuccess()) {
            if (baseBean.getData() == null) {
                return;
            }
            if (!"QRCODE_MW_006".equals(baseBean.getData().getQrCodeType())) {
                showToast("请扫描科室二维码!");
                return;
            }
            // A department change is refused while the current bag is reported but not labelled.
            if (getProduct != null && !isPrintBagInfo) {
                showToast("请先打印二维码");
                return;
            }
            user_deptid = baseBean.getData().getId();
            user_deptreal = baseBean.getData().getRealName();
            user_realid = baseBean.getData().getRealId();
            tvHeirName_.setText(user_deptreal);
            // If a waste code has already been scanned, weighing is the next step.
            if (strCode.equals("")) {
                tvTips.setText("请扫描医废识别码!");
            } else {
                tvTips.setText(getString(R.string.weight));
            }
        } else {
            showToast(baseBean.getMsg());
            StatusCodeUtils.isSuccess(this, baseBean);
        }
    }

    @Override
    public void getQrCodeSuccess(RespGetQrCode resp) {
    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG gatherData) {
    }

    @Override
    public void getQrCodeFail(ErrorBody errorBody) {
        // errorCode stays 0 if reading it throws. A 401 shows the re-login toast instead of the
        // server message, and the code is then passed to TokenUpdate.GoActivity with LoginActivity
        // as the target.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (errorCode != 401) {
            showToast(errorBody.getMsg());
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    /**
     * 医废类型的颜色
     */
    @Override
    public void getSubsetWasteSuccess(RespSubsetWasteData baseBean) {
        // The type indicator is coloured only when the server colour passes StringUtils.isColor,
        // so Color.parseColor never gets an unchecked string.
        if (baseBean.isSuccess() && baseBean.getData() != null) {
            String color = baseBean.getData().getColor();
            if (color != null && StringUtils.isColor(color)) {
                tarsh_type.setBackgroundColor(Color.parseColor(color));
            }
        }
    }

    @Override
    public void getBaseSuccess(BaseResp baseResp) {
    }

    @Override
    public void getBaseUnitSuccess(RespBaseUnitList baseResp) {
    }

    @Override
    public void getBaseNewSuccess(BaseResps baseResps) {
    }

    @Override
    public void getBaseFail(ErrorBody errorBody) {
        // Unlike getQrCodeFail, only a 401 shows a toast here.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    /**
     * 医废袋已新建（Msg 为袋 id），取回袋的信息用于追溯和打印
     */
    @Override
    public void commitSuccess(RespProduct respProduct) {
        // On success the message carries the new bag id. Only a numeric message triggers
        // getProductData; any other message stops the flow without a toast.
        if (respProduct.isSuccess()) {
            String msg = respProduct.getMsg();
            if (NumberUtils.isNumeric(msg)) {
                ReqGetData reqGetData = new ReqGetData();
                reqGetData.setId(msg);
                productPresenter.getProductData(this, reqGetData);
            }
        } else {
            showToast(respProduct.getMsg());
            StatusCodeUtils.isSuccess(this, respProduct);
        }
    }

    /**
     * 袋的信息：写入产出环节的追溯记录
     */
    @Override
    public void getDataSuccess(ReqGetProduct respProducts) {
        // Stores the server copy of the bag, which sets the gate and freezes the weight display,
        // then posts the output trace built from it.
        if (respProducts.isSuccess() && respProducts.getData() != null) {
            getProduct = respProducts.getData();
            // The time is formatted by NumberUtils.strToDateLong for the label, and the weight
            // uses the server's value.
            bag_time = NumberUtils.strToDateLong(getProduct.getCreateTime());
            bag_weight = String.valueOf(getProduct.getWeight());

            ReqRoductData trace = new ReqRoductData();
            trace.setBbId(getProduct.getId());
            trace.setCode(getProduct.getCode());
            trace.setCreatorId(unit_id);
            trace.setCreator(unit_name);
            trace.setOperatorId(unit_id);
            trace.setOperator(unit_name);
            trace.setUnitId(unitid);
            trace.setUnitName(unit_names);
            trace.setDeptId(getProduct.getDeptId());
            trace.setDeptRealName(getProduct.getDeptRealName());
            trace.setWasteId(getProduct.getWasteId());
            trace.setWasteName(getProduct.getWasteName());
            trace.setWeight(getProduct.getWeight());
            trace.setLinkId("1");
            trace.setLinkName("产出");
            trace.setPackType("0");
            trace.setColor(getProduct.getColor());
            trace.setIdx(true);
            // The reply to this trace arrives in commitSuccessp.
            productPresenter.productTraces(this, trace);
        } else {
            showToast(respProducts.getMsg());
            StatusCodeUtils.isSuccess(this, respProducts);
        }
    }

    /**
     * 产出上报完成，等待打印
     */
    @Override
    public void commitSuccessp(RespProduct respProduct) {
        // Clears the report id so the next bag gets a new one, and marks the print button as
        // active. getProduct stays set through printed until resetBag.
        if (respProduct.isSuccess()) {
            reqId = null;
            reqProducts = null;
            tvTips.setText("产出上报成功，请打印医废袋二维码!");
            rlPrint.setBackgroundResource(R.drawable.bg_little_top_blue);
        } else {
            showToast(respProduct.getMsg());
            StatusCodeUtils.isSuccess(this, respProduct);
        }
    }

    @Override
    public void commitFail(ErrorBody resp) {
        int errorCode = 0;
        try {
            errorCode = resp.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    @Override
    public void commitGetSuccess(RespProductCommit datas) {
    }

    @Override
    public void commitCancel(RespProduct datas) {
    }

    @Override
    public void commitSaveDataUnSuccess(BaseBean datas) {
    }

    @Override
    public void getTokenSuccess(GetToken getToken) {
        access_token = getToken.getAccess_token();
    }

    @Override
    public void getContentSuccess(GetContent getContent) {
        // A fresh OCR result clears the manual-input flag, so the popup shows the parsed words
        // rather than an earlier typed weight.
        isOk = false;
        words_result_num = getContent.getWords_result_num();
        words_result = getContent.getWords_result();
        showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getFail(ErrorBody errorBody) {
    }

    /**
     * Opens the camera with a 1:1 crop of up to 800 by 800 and compression on; the result returns
     * to onActivityResult with request code 188.
     */
    public void tokePhoto() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .compress(true)
                .showCropGrid(true)
                .cropImageWideHigh(800, 800)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The compressed file is encoded to base64 by ProductActivity.imageToBase64 and sent with
        // the token for OCR, and getContentSuccess receives the words. A missing token or encoding
        // shows the error dialog.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                compressPath = selectList.get(0).getCompressPath();
                String base64Str = ProductActivity.imageToBase64(compressPath);
                if (access_token != null && base64Str != null) {
                    tokenPresenter.getContent(this, access_token, base64Str);
                } else {
                    showErrorDialog();
                }
            }
        }
        // Camera scanner result; the original scanned value goes through the same routing as
        // hardware scans.
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE) {
            if (resultCode == RESULT_OK && data != null) {
                showToast("扫码成功！");
                HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
                getScanCode(obj.originalValue);
            }
        }
    }

    private void showPopwindow(int resourceId, List<GetContent.WordsResultBean> resultBeans, int num) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        contentView = inflater.inflate(resourceId, null);
        // A full-screen, focusable popup with a translucent background; it is built anew on each
        // call, and the fields keep only the latest one.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 半透明背景
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);

        TextView tvResult = (TextView) contentView.findViewById(R.id.tvResult);
        TextView tvOk = (TextView) contentView.findViewById(R.id.tvOk);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);
        TextView tvUse = (TextView) contentView.findViewById(R.id.tvUse);
        TextView tvRec = (TextView) contentView.findViewById(R.id.tvRec);
        TextView tvInput = (TextView) contentView.findViewById(R.id.tvInput);
        ImageView mImgClose = (ImageView) contentView.findViewById(R.id.mImgClose);
        ImageView mImg = (ImageView) contentView.findViewById(R.id.mImg);
        EditText edInput = (EditText) contentView.findViewById(R.id.edInput);
        LinearLayout llInput = (LinearLayout) contentView.findViewById(R.id.llInput);

        // Without a photo path, the method returns before the image, result and click handlers are
        // set.
        if (compressPath == null) {
            return;
        }
        Glide.with(this).load(compressPath).into(mImg);

        // After a retake, the retake button is replaced by manual input.
        if (!isOcr) {
            tvRec.setVisibility(View.VISIBLE);
            tvInput.setVisibility(View.GONE);
        } else {
            tvRec.setVisibility(View.GONE);
            tvInput.setVisibility(View.VISIBLE);
        }

        // Text chosen for tvResult: a confirmed manual weight wins. Otherwise numeric OCR words
        // are joined, dots are removed and the last two digits become the decimals; for example,
        // the word "12.35" gives "1235", then "12" + "." + "35" = "12.35". Values below 0 or above
        // 100 are refused, and fewer than two digits leave tvResult empty.
        if (num == 0 && !isOk) {
            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
        } else {
            if (isOk && inputWeightStr != null) {
                tvResult.setText(inputWeightStr);
            } else if (resultBeans != null && resultBeans.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < resultBeans.size(); i++) {
                    String words = resultBeans.get(i).getWords();
                    if (StringUtils.isDoubleOrFloat(words) || TextUtils.isEmpty(words)) {
                        stringBuilder.append(words);
                    }
                }
                String resultStr = stringBuilder.toString();
                if (resultStr.contains(".")) {
                    resultStr = resultStr.replace(".", "");
                }
                // 最后两位数字作为小数部分
                if (resultStr.length() >= 2) {
                    String substring = resultStr.substring(resultStr.length() - 2);
                    String substring1 = resultStr.substring(0, resultStr.length() - 2);
                    String s = substring1 + "." + substring;
                    if (!StringUtils.isDoubleOrFloat(s) && !TextUtils.isDigitsOnly(s)) {
                        showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
                    } else {
                        double v = Double.parseDouble(s);
                        if (v < 0) {
                            showToast("识别重量不能小于0！");
                        } else if (v > 100) {
                            showToast("识别重量不能超出称重范围！");
                        } else {
                            tvResult.setText(s);
                        }
                    }
                }
            } else {
                showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
            }
        }

        mImgClose.setOnClickListener(v -> popupWindow.dismiss());

        tvOk.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
            isOk = true;
            String s = edInput.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                showToast("请填写识别重量！");
                return;
            }
            // Digits-only input such as "12" is refused, so a decimal point is required. Accepted
            // input is rounded to two places, so "3.5" becomes "3.50" and "3.456" becomes "3.46".
            // isOk is set before these checks, even when the input is refused.
            if (TextUtils.isDigitsOnly(s)) {
                showToast("小数点后保留两位！");
                return;
            }
            double aDouble = Double.parseDouble(s);
            DecimalFormat df = new DecimalFormat("0.00");
            inputWeightStr = df.format(aDouble);
            tvResult.setText(inputWeightStr);
            llInput.setVisibility(View.GONE);
            edInput.setText("");
        });

        tvCancel.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
            isOk = false;
            llInput.setVisibility(View.GONE);
            edInput.setText("");
        });

        // Dismisses the popup and asks for confirmation of the weight; an empty result only shows
        // a toast.
        tvUse.setOnClickListener(v -> {
            String toString = tvResult.getText().toString().trim();
            popupWindow.dismiss();
            if (!TextUtils.isEmpty(toString)) {
                showDialog(toString);
            } else {
                showToast("请获取识别重量！");
            }
        });

        // A retake sets isOcr so the next popup offers manual input, then opens the camera again.
        tvRec.setOnClickListener(v -> {
            isOcr = true;
            tokePhoto();
            tvRec.setVisibility(View.GONE);
            popupWindow.dismiss();
        });

        tvInput.setOnClickListener(v -> llInput.setVisibility(View.VISIBLE));
    }

    /**
     * Yes passes the weight to setWeight, which ignores it once the bag is reported; no rebuilds
     * and shows the OCR popup again from the saved words.
     */
    public void showDialog(String s) {
        CommonDialogFragment dialogFragment = CommonDialogFragment.init();
        dialogFragment
                .setType(CommonDialogFragment.TYPE_SURE)
                .setContent("本次称重" + s + "KG！是否使用")
                .setTitle("友情提示")
                .setImage(R.mipmap.icon_tip)
                .setShowNo("返回")
                .setShowYes("确认")
                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {
                        setWeight(s);
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void clickNo() {
                        //关闭
                        dialogFragment.dismiss();
                        showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);
                        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Shown when the token or the image encoding is missing; it has only a confirm button, which
     * dismisses it.
     */
    public void showErrorDialog() {
        CommonDialogFragment dialogFragment = CommonDialogFragment.init();
        dialogFragment
                .setType(CommonDialogFragment.TYPE_SURE)
                .setTitle("友情提示")
                .setContent("网络异常，请检查！！！")
                .setImage(R.mipmap.icon_tip)
                .setShowYes("确定")
                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void clickNo() {
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * 已上报未打印时不能离开
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed while the reported bag is unlabelled, matching the title bar
        // and reset checks.
        if (keyCode == KeyEvent.KEYCODE_BACK && getProduct != null && !isPrintBagInfo) {
            showToast("请先打印二维码");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
