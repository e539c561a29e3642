/*
 * Runs the outbound step for medical waste leaving a storage room. The operator first fixes the
 * storage (by scan, by the iBeacon search, or automatically when the unit has exactly one
 * storage), then scans the receiving handler, then adds bags or boxes one at a time or loads them
 * all, and finally submits everything in one request. Every scan source (the Honeywell reader, two
 * broadcast receivers, the in-app capture screen and the HMS scanner) ends in
 * qrCodePresenter.getQrCode, and getQrCodeSucces routes the reply by QR type and by the prompt
 * text in tvTips, which acts as the step state. Accepted items live in four parallel lists
 * (bagList, formListBeans, idsList, codesList) that every add, refresh and delete path must update
 * together. With has_chkweight on, each box is re-weighed by Bluetooth scale or photo OCR, and
 * only boxes within the errWei deviation ratio reach the submission lists.
 */
package com.example.medicalwastes_rest.mvp.view.storage;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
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
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.NetWorkStateUtil;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.StringUtils;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.TrashTypeAdapter4;
import com.example.medicalwastes_rest.adapter.storage.StorageAdapter;
import com.example.medicalwastes_rest.adapter.storage.StorageCheckAdapter;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseBlueActivity;
import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeService;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.bean.req.ReqAddForm;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqBoxId;
import com.example.medicalwastes_rest.bean.req.ReqBoxWeight;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqGetCode;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.req.ReqSavrForm;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespAlarmData;
import com.example.medicalwastes_rest.bean.resp.RespBagAsyncByids;
import com.example.medicalwastes_rest.bean.resp.RespBoxData;
import com.example.medicalwastes_rest.bean.resp.RespEquipCodeList;
import com.example.medicalwastes_rest.bean.resp.RespEquipDataCode;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespStorageData;
import com.example.medicalwastes_rest.bean.resp.RespStorageList;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.bean.resp.RespWasteChoiceData;
import com.example.medicalwastes_rest.bean.resp.RespisDeleteBag;
import com.example.medicalwastes_rest.bean.test.qrcode.RespEquipCode;
import com.example.medicalwastes_rest.event.RefaceEvent3;
import com.example.medicalwastes_rest.mvp.iview.ls.StorageiView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.iview.qrcode.EquipMsgIView;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.TokenModel;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.model.ls.storage.StorageModel;
import com.example.medicalwastes_rest.mvp.model.qrcode.EquipMsgModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.TokenPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.storage.StoragePresenter;
import com.example.medicalwastes_rest.mvp.presenter.qrcode.EquipMsgPresenter;
import com.example.medicalwastes_rest.mvp.view.exception.ExceptionActivity;
import com.example.medicalwastes_rest.mvp.view.gather.DeliveryreceiptActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.ButtonCom;
import com.example.medicalwastes_rest.utils.ButtonUtils;
import com.example.medicalwastes_rest.utils.NetworkInformation;
import com.example.medicalwastes_rest.utils.ScanIbeanconUtils;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.ble.BleUtil;
import com.example.medicalwastes_rest.utils.ble.CustomBleUtil;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.example.medicalwastes_rest.widget.BoxCodePrintDialog;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is the view for five presenters and the Honeywell barcode and trigger listener, so
 * presenter replies and hardware scans come back as the callback methods below. Each presenter is
 * built with this activity as both context and view.
 */
public class StorageOutActivity extends BaseBlueActivity implements BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener,
        GetQrCodeiView, EquipMsgIView, GatheriView, StorageiView, TokenPresenter.TokenIview, View.OnClickListener {

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvHeirName)
    TextView tvHeirName;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvSacn)
    TextView tvSacn;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvWeightCount)
    TextView tvWeightCount;
    @BindView(R.id.tvGatherCount)
    TextView tvGatherCount;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.rlReset)
    RelativeLayout rlReset;
    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;
    @BindView(R.id.tvAll)
    TextView tvAll;

    /**
     * Listens for "com.barcode.sendBroadcast". It is registered in onCreate and unregistered only
     * in onDestroy, so scans from this source are still handled while the activity is paused.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;
    private GetQrCodePresenter qrCodePresenter;
    private EquipMsgPresenter equipMsgPresenter;
    private GatherPresenter gatherPresenter;
    private StoragePresenter storagePresenter;
    private TokenPresenter tokenPresenter;
    private StorageAdapter storageAdapter;
    private StorageCheckAdapter storageCheckAdapter;
    /**
     * Page index for the non-binding "all" list. initRefresh and pull-to-refresh reset it to 1 and
     * load-more increments it. Binding mode ignores it and always asks for page 1 with 1000 rows.
     */
    private int currentPage;
    /**
     * Shared by the OCR popup and the bag and box detail popups. Each show call builds a new
     * instance and overwrites this field, and contentView is replaced with it as the anchor.
     */
    private PopupWindow popupWindow;
    /**
     * Kept apart from popupWindow so the box check-weighing popup can be tested with isShowing
     * before a second box scan opens another one.
     */
    private PopupWindow popupWindowBox;
    /**
     * Set by a storage scan, by the equipment callbacks or by getStorageList. Submit refuses to go
     * on while it is null, and initRefresh and selectBox use it as the StorageId search condition.
     */
    private String storageId;
    private String storageName;
    private String userId;
    private String userName;
    private String unitId;     //医疗单位Id
    private String unitName;
    private String deptId;
    private String deptRealName;
    /**
     * Read once in initView from the has_chkweight preference. It picks between the direct submit
     * path and the check-weighing path in onClick, selectBox, box scans, list loading and
     * deletion.
     */
    private boolean has_chkweigt;
    private CommonDialogFragment dialogFragment;
    /**
     * Filled only when a handler code is accepted in getQrCodeSucces. Both submit paths stop with
     * the current prompt as a toast while it is null.
     */
    private String handId;  //操作人id
    private String handName;
    private String inputWeightStr;  //输入重量
    private View contentView, contentViewBox;
    /**
     * Request code for the HMS scanner started by startScan. onActivityResult reads the HmsScan
     * from the "SCAN_RESULT" extra under this code.
     */
    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;

    /**
     * Set in onActivityResult from the compressed camera photo. showPopwindow returns before
     * wiring its buttons when this is still null.
     */
    private String compressPath; //获取图片的地址
    /**
     * Filled by getTokenSuccess. While it is null, a new photo opens the network error dialog
     * instead of being sent for recognition.
     */
    private String access_token;
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Request code used to open StorageExceptionActivity. onActivityResult tests resultCode
     * against 5, the same number, and does not test the request code for this case.
     */
    public static final int REWEIGHT_CODE = 5;
    public static final int REQUEST_CODE = 4;

    /**
     * Request code for CaptureActivity. Its decoded text comes back under DECODED_CONTENT_KEY.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private String name;
    private String address;
    /**
     * Created fresh on every onResume by registerBroadcas and set to null after unregistering in
     * onPause. The null check then keeps onDestroy from unregistering it a second time.
     */
    ScanBroadcastReceiver scanReceiver;
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static final String RES_LABEL = "value";
    private BarcodeReader barcodeReader;
    /**
     * Mirrors the IsBinding preference. When it is true, single bags are refused with a prompt to
     * scan the box code, and initRefresh loads boxes instead of bags.
     */
    private boolean is_binding;
    /**
     * Countdown shown on the commit button after a submit. The failure callbacks call onFinish and
     * then cancel so the button text and the submit lock are restored at once instead of after a
     * minute.
     */
    private CountDownTimer timer;
    /**
     * Last scale reading with its sign removed by getData. It is set to null when an OCR result is
     * chosen in the OCR popup.
     */
    private String replace;
    /**
     * Last state reported through getConnectionState. The delayed handler message checks it three
     * seconds after the check popup opens, to decide whether to offer OCR.
     */
    private boolean isConnected;

    /**
     * 注册扫码结果广播
     */
    private void registerBroadcas() {
        // Registers a new ScannerResultReceiver for RES_ACTION. onResume calls this and onPause
        // unregisters it, so these scan broadcasts are handled only while the activity is in the
        // foreground.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);

    }

    @Override
    public void setTitle() {
        // The left title button leaves the screen after confirmation. The right and scan buttons
        // do nothing on this screen.
        title.setLeftText(getString(R.string.back_home));
        title.setTitle("医废出库");
        title.setRightText(null);
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Exit is confirmed in a dialog. bagList is created at declaration, so the
                // connectivity check always runs, and the dialog stays open with a toast while
                // MyApplication.connectListenerUtil() reports no connection.
                dialogFragment = CommonDialogFragment.init();
                dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent("是否退出？").setTitle("友情提示").setImage(R.mipmap.icon_tip)
                        .setShowYes("确定").setShowNo("取消").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {
                        // Set before anything else, so that an upBoxWeight reply arriving during
                        // exit no longer triggers selectBox.
                        isFlash = true;
                        if (bagList != null) {
                            if (!MyApplication.connectListenerUtil()) {
                                Toast.makeText(StorageOutActivity.this, "请移动至信号好的位置操作", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        dialogFragment.dismiss();
                        dialogFragment = null;
                        isConnectTime = false;
                        finishSelf();
                    }

                    @Override
                    public void clickNo() {
                        // Clearing the field lets showDialog and the next title tap see that no
                        // dialog is open.
                        dialogFragment.dismiss();
                        dialogFragment = null;
                    }
                }).show(getSupportFragmentManager());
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
     * 注册广播
     */
    public void registerBroadcast() {
        // Registers the serial-port barcode receiver. onResume calls this only on devices whose
        // Build.MODEL contains the C6HC string resource, and isSerialRegistered lets onPause
        // unregister exactly what was registered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(m_Broadcastname);
        registerReceiver(receiver, intentFilter);
        isSerialRegistered = true;
    }

    @Override
    public void initBarCodeReader() {
        // Uses the BarcodeReader held by MainActivity. When that is null, all Honeywell setup is
        // skipped and codes arrive only through the broadcasts and the camera scanners.
        barcodeReader = MainActivity.getBarcodeObject();
        if (barcodeReader != null) {
            barcodeReader.addBarcodeListener(this);
            try {
                // The autoControl trigger mode lets the hardware trigger start a scan. If the
                // property is refused, the code only shows a toast and continues with the other
                // settings.
                barcodeReader.setProperty("TRIG_CONTROL_MODE", "autoControl");
            } catch (UnsupportedPropertyException e) {
                e.printStackTrace();
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            barcodeReader.addTriggerListener(this);

            //扫码属性
            Map<String, Object> properties = new HashMap<>();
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
            properties.put("DEC_CODE39_MAX_LENGTH", 10);
            properties.put("NTF_BAD_READ_ENABLED", true);
            properties.put("DPR_LAUNCH_BROWSER", false);
            properties.put("DEC_WINDOW_MODE", true);
            barcodeReader.setProperties(properties);
        }


    }

    /**
     * Receiver for the serial action in m_Broadcastname. It is the same ScanBroadcastReceiver
     * class and reads the code from the "DATA" extra.
     */
    private ScanBroadcastReceiver receiver = new ScanBroadcastReceiver();
    private boolean isSerialRegistered;

    @Override
    protected void onPause() {
        super.onPause();
        // While isPInt is true, onBarcodeEvent drops every read, so the shared Honeywell reader
        // cannot feed this screen while it is not in the foreground. onResume and onRestart clear
        // it again.
        isPInt = true;
        // Unregistering here pairs with registerBroadcas in onResume. Nulling the field stops
        // onDestroy from unregistering the same receiver twice.
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
        if (isSerialRegistered) {
            unregisterReceiver(receiver);
            isSerialRegistered = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the pause flag because onStop can follow onPause without an onResume in between.
        isPInt = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isPInt = false;
        // Reconnects the base-class Bluetooth service on return. destoryBlue unbinds it before
        // leaving for the exception screens, so this restores it when the user comes back.
        startBlue();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isPInt = false;
        // A new receiver is registered on every resume, to match the unregister in onPause.
        registerBroadcas();   //接收扫码结果
        if (barcodeReader != null) {
            // Acquire the barcode reader
            try {
                // The reader is claimed on each resume because this screen shares it with
                // MainActivity. If the scanner is unavailable, the code only shows a toast.
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
        // Both scale MACs come from stored preferences. When FuRiMac is empty, isElectronic makes
        // getData ignore base-class scale readings, and the scale at TopJoyMac is connected
        // through CustomBleUtil instead.
        final String FuRiMac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
        final String TopJoyMac = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);

        if (FuRiMac == null || "".equals(FuRiMac)) {
            isElectronic = true;
            getWeight(TopJoyMac);   //获取电子称重
        }

        if (Build.MODEL.contains(getString(R.string.C6HC))) {
            registerBroadcast();
        }
    }

    String m_Broadcastname = "com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION";
    /**
     * Permissions still missing. checkPermission fills this list and requestPermission asks for
     * all of them at once with REQUEST_CODE, so the check must run first; initView keeps that
     * order.
     */
    ArrayList<String> per = new ArrayList<>();

    private void requestPermission() {
        // 获取蓝牙所需要的权限
        if (per.size() > 0) {
            String[] permis = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(permis), REQUEST_CODE);
        }
    }

    /**
     * Location and Bluetooth permissions needed for scale and beacon scanning. Each one not yet
     * granted is added to per.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH
    };

    private void checkPermission() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    private Handler mHnadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };

    /**
     * Builds every presenter with this activity as view. It must run before anything in initView
     * that calls a presenter, which is why initView calls it first.
     */
    private void ininPersenter() {
        qrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
        tokenPresenter = new TokenPresenter(new TokenModel(this), this);
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        storagePresenter = new StoragePresenter(new StorageModel(this), this);
        equipMsgPresenter = new EquipMsgPresenter(this, new EquipMsgModel(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for reFaceEvent to receive RefaceEvent3 posts and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Scans from this receiver go through the same getQrCode path as the other sources.
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.barcode.sendBroadcast");
        registerReceiver(scanBroadcastReceiver, intentFilter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ininPersenter();
        checkPermission();
        requestPermission();
        // Initialises both Bluetooth helpers before onResume's getWeight uses CustomBleUtil.
        BleManager.getInstance().init(getApplication());
        BleUtil.getInstance(this);
        CustomBleUtil.getInstance(StorageOutActivity.this);
        // Session values saved at login. unitId filters every list request, userId and userName
        // become the collector on submit, and deptId and deptRealName go into the handover form.
        userId = PreferencesUtil.getStringByTemp("user_id");
        userName = PreferencesUtil.getStringByTemp("user_name");
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        unitName = PreferencesUtil.getStringByTemp("unit_name");
        deptId = PreferencesUtil.getStringByTemp("user_tid");
        deptRealName = PreferencesUtil.getStringByTemp("user_tidm");
        has_chkweigt = PreferencesUtil.getBooleanByTemp("has_chkweight");
        is_binding = PreferencesUtil.getBooleanByTemp("IsBinding");
        rlCommit.setOnClickListener(this);
        rlAll.setOnClickListener(this);
        rlReset.setOnClickListener(this);
        tvSacn.setOnClickListener(this);
        tvHeirName.setOnClickListener(this);
        tvRealName.setOnClickListener(this);
        tvTips.setText(getString(R.string.scan_store_code));
        tvAll.setText("全部出库");
        tvRealName.setText("请点击扫描");
        tvHeirName.setText("请点击扫描");
        // Requests the OCR access token at start-up so a photo taken later can be sent at once.
        // getTokenSuccess stores the reply in access_token.
        tokenPresenter.getToken(this, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
        // Starts the storage iBeacon search with tvRealName and tvTips to write into. The
        // equipment callbacks call setStop(false) once a storage is identified, and onDestroy does
        // the same.
        ScanIbeanconUtils.setStop(true);
        ScanIbeanconUtils.startBleIBeancon(this, 0, 3, false, tvRealName, tvTips, equipMsgPresenter);
        //请求出库称率
        ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
        // Storage ratio query: UnitId equals unitId and TypeId equals "4", page 1 with 1000 rows,
        // sent through storagePresenter.getStorageRatio.
        searchBean.setCondition("UnitId");
        searchBean.setKeyword(unitId);
        List<ReqGatherDataBean.SearchBean> searches = new ArrayList<ReqGatherDataBean.SearchBean>();

        ReqGatherDataBean.SearchBean typeSearch = new ReqGatherDataBean.SearchBean();
        typeSearch.setCondition("TypeId");
        typeSearch.setKeyword("4");
        searches.add(searchBean);
        searches.add(typeSearch);

        ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
        reqGatherDataBean.setSearch(searches);
        reqGatherDataBean.setPageIndex(1);
        reqGatherDataBean.setPageRows(1000);
        storagePresenter.getStorageRatio(this, reqGatherDataBean);

        //请求可出库列表值
        storagePresenter.getOutWasteChoice(this, unitId);

        //请求单位库房列表
        ReqGatherDataBean reqGatherDataBeanAll = new ReqGatherDataBean();
        ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
        searchBean1.setCondition("UnitId");
        searchBean1.setKeyword(unitId);
        List<ReqGatherDataBean.SearchBean> search = new ArrayList<>();
        search.add(searchBean1);
        reqGatherDataBeanAll.setSearch(search);
        reqGatherDataBeanAll.setPageIndex(1);
        reqGatherDataBeanAll.setPageRows(1000);
        // The reply arrives in getStorageList. When the unit has exactly one storage, the storage
        // step is skipped there.
        storagePresenter.getUnitStorageList(this, reqGatherDataBeanAll);
        // The commit label follows byout_boolean. timerCountDown's onFinish restores the same two
        // labels.
        if (PreferencesUtil.getBooleanByTemp("byout_boolean")) {
            tvCommit.setText("生成交接单");
        } else {
            tvCommit.setText("出库完成");
        }
    }

    /**
     * 请求相机
     */
    public final static int REQUEST_CODE2 = 188;


    /**
     * Set while scanning when the scanned id is already in bagList, so the item is not added
     * twice.
     */
    boolean isAddList;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSacn:
            case R.id.tvHeirName:
            case R.id.tvRealName:
                // The three scan views share one action. When camera permission is missing, it is
                // requested with code 1 and no scan starts on that tap.
                if (ContextCompat.checkSelfPermission(StorageOutActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(StorageOutActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startScan();
                }
                break;
            case R.id.rlCommit: //出库提交
                // Direct path, used when check-weighing is off. The guards run in order: no
                // network (type 0), mobile signal below -130 dBm, a submit already in flight, then
                // missing storage and missing handler. The last two show the current prompt, which
                // names the step still to do.
                if (!has_chkweigt) {
                    int netType = NetWorkStateUtil.getInstance().getNetworkType(this);
                    NetworkInformation information = NetworkInformation.sharedManager();
                    information.setContext(this);
                    int rssi = information.getMobileDbm(this);

                    if (netType == 0) {
                        showToast("网络连接异常");
                        return;
                    }
                    if (rssi < -130) {
                        showToast(getString(R.string.scan_signal));
                        return;
                    }
                    if (ButtonCom.getButtonType()) {
                        showToast("正在提交请稍等!");
                        return;
                    }
                    if (storageId == null) {
                        showToast(tvTips.getText().toString().trim());
                        return;
                    }
                    if (handId == null) {
                        showToast(tvTips.getText().toString().trim());
                        return;
                    }


                    // Joins the ids with commas, for example ["a","b","c"] becomes "a,b,c". ids is
                    // reset to "" first, so an empty list leaves it empty and the request falls
                    // through to the "add waste" toast.
                    ids = "";
                    for (int i = 0; i < idsList.size(); i++) {
                        if (i == 0) {
                            ids = idsList.get(i);
                        } else {
                            ids = ids + "," + idsList.get(i);
                        }
                    }

                    // Codes are joined the same way. codes is passed to the handover screen by the
                    // success callbacks.
                    for (int i = 0; i < codesList.size(); i++) {
                        if (i == 0) {
                            codes = codesList.get(i);
                        } else {
                            codes = codes + "," + codesList.get(i);
                        }
                    }

                    if (ids == null) {
                        showToast(tvTips.getText().toString().trim());
                        return;
                    }

                    if (!"".equals(ids)) {
                        ReqGetCode reqGetCode = new ReqGetCode();
                        ReqGetCode.FormInfo fromInfo = new ReqGetCode.FormInfo();

                        // isCollect is true after an "all" load in non-binding mode. In that case
                        // the request names the chosen waste type ids, comma-joined from
                        // choiceList, instead of the individual item ids.
                        if (isCollect) {
                            String code = "";
                            for (int i = 0; i < choiceList.size(); i++) {
                                if (i == 0) {
                                    code = choiceList.get(i);
                                } else {
                                    code = code + "," + choiceList.get(i);
                                }
                            }
                            reqGetCode.setOutStorageWasteId(code);
                        } else {
                            reqGetCode.setIds(ids);
                        }
                        // Link id "4", with the scanned handler as operator, the logged-in user as
                        // collector, and the chosen storage.
                        reqGetCode.setLinkId("4");
                        reqGetCode.setOperator(handName);
                        reqGetCode.setOperatorId(handId);

                        reqGetCode.setCollectorName(userName);
                        reqGetCode.setCollectorID(userId);

                        reqGetCode.setStorageName(storageName);
                        reqGetCode.setStorageID(storageId);

                        //表单信息
                        if (PreferencesUtil.getBooleanByTemp("byout_boolean")) {
                            fromInfo.setUnitId(unitId);
                            fromInfo.setUnitName(unitName);
                            fromInfo.setDeptId(deptId);
                            fromInfo.setDeptRealName(deptRealName);
                            fromInfo.setFormType(3);
                            fromInfo.setStorageId(storageId);
                            fromInfo.setStorageName(storageName);
                            fromInfo.setSignType(PreferencesUtil.getIntByTemp("unit_byout", 1));
                            reqGetCode.setFormInfo(fromInfo);
                        }

                        // Over 200 items only shows a warning; the submit still proceeds.
                        if (bagList.size() > 200) {
                            showToast("数据量较大,等待时间长请勿操作");
                        }
                        // The countdown starts before the request so the button is disabled and
                        // shows the seconds left until a reply or the timeout.
                        timerCountDown(tvCommit);
                        if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                            reqGetCode.setDataType(2);
                        }
                        // The lock is set just before the request. It is released by the success
                        // callbacks, by getherDataFail, or by the timer's onFinish.
                        ButtonCom.setButtonType(true);
                        gatherPresenter.bagOutData(this, reqGetCode);
                        // After submitting, "all" and "reset" are hidden so the list cannot change
                        // while the request is pending.
                        rlAll.setVisibility(View.GONE);
                        rlReset.setVisibility(View.GONE);

                    } else {
                        showToast("请添加医废信息!");
                    }
                } else { //复核开关打开
                    int netType = NetWorkStateUtil.getInstance().getNetworkType(this);
                    NetworkInformation information = NetworkInformation.sharedManager();
                    information.setContext(this);
                    int rssi = information.getMobileDbm(this);
                    if (netType == 0) {
                        showToast("网络连接异常");
                        return;
                    }
                    if (rssi < -130) {
                        showToast(getString(R.string.scan_signal));
                        return;
                    }
                    if (ButtonCom.getButtonType()) {
                        showToast("正在提交请稍等!");
                        return;
                    }

                    if (storageId == null) {
                        showToast(tvTips.getText().toString().trim());
                        return;
                    }
                    if (handId == null) {
                        showToast(tvTips.getText().toString().trim());
                        return;
                    }

                    if (formListBeans.size() == 0) {
                        showToast(tvTips.getText().toString().trim());
                        return;
                    }

                    checkCount = 0;
                    for (int i = 0; i < bagList.size(); i++) {
                        if (bagList.get(i).getCheckWeight() > 0) {
                            checkCount++;
                        }
                    }

                    // The ids are joined the same way as on the direct path. Here the request
                    // always names individual ids and never waste type ids.
                    for (int i = 0; i < idsList.size(); i++) {
                        if (i == 0) {
                            ids = idsList.get(i);
                        } else {
                            ids = ids + "," + idsList.get(i);
                        }
                    }

                    for (int i = 0; i < codesList.size(); i++) {
                        if (i == 0) {
                            codes = codesList.get(i);
                        } else {
                            codes = codes + "," + codesList.get(i);
                        }
                    }
                    if (ids != "") {
                        ReqGetCode reqGetCode = new ReqGetCode();
                        ReqGetCode.FormInfo fromInfo = new ReqGetCode.FormInfo();
                        reqGetCode.setIds(ids);
                        reqGetCode.setLinkId("4");
                        reqGetCode.setOperator(handName);
                        reqGetCode.setOperatorId(handId);

                        reqGetCode.setCollectorName(userName);
                        reqGetCode.setCollectorID(userId);

                        reqGetCode.setStorageName(storageName);
                        reqGetCode.setStorageID(storageId);

                        if (PreferencesUtil.getBooleanByTemp("byout_boolean")) {
                            fromInfo.setUnitId(unitId);
                            fromInfo.setUnitName(unitName);
                            fromInfo.setDeptId(deptId);
                            fromInfo.setDeptRealName(deptRealName);
                            fromInfo.setFormType(3);
                            fromInfo.setStorageId(storageId);
                            fromInfo.setStorageName(storageName);
                            fromInfo.setSignType(PreferencesUtil.getIntByTemp("unit_byout", 1));
                            reqGetCode.setFormInfo(fromInfo);
                        }


                        // The warning threshold on this path is 150 items instead of 200.
                        if (bagList.size() > 150) {
                            showToast("数据量较大,等待时间长请勿操作");
                        }
                        timerCountDown(tvCommit);


                        if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                            reqGetCode.setDataType(2);
                        }
                        ButtonCom.setButtonType(true);
                        gatherPresenter.bagOutData(this, reqGetCode);
                        rlAll.setVisibility(View.GONE);
                        rlReset.setVisibility(View.GONE);
                    } else {
                        showToast("请添加医废信息!");
                    }
                }
                break;
            // Loads everything in the chosen storage. isFastDoubleClick ignores a second tap
            // within three seconds, because each tap sends a full list request.
            case R.id.rlAll:   //全部出库
                //重复点击
                if (isFastDoubleClick()) {
                    return;
                }
                initRefresh();
                showToast("数据加载中请稍等...");
                break;
            case R.id.rlReset: //重置
                // isCollect is cleared before the double-click guard. So even a tap that the guard
                // rejects re-enables single scans.
                isCollect = false;
                if (ButtonUtils.isFastDoubleClick(R.id.rlReset)) {
                    return;
                }
                tvGatherCount.setText("0");
                tvWeightCount.setText("0");
                // The counters are zeroed in both modes. The lists are only emptied when
                // check-weighing is off, so checked boxes stay in the lists after a reset.
                weightCount = 0.00;
                //清空
                if (bagList != null) {
                    if (!has_chkweigt) {
                        bagList.clear();
                        idsList.clear();
                        formListBeans.clear();
                        if (storageAdapter != null) {
                            storageAdapter.notifyDataSetChanged();
                            // Setting the adapter to null turns off the duplicate check in
                            // getQrCodeSucces, which only runs while an adapter exists, until the
                            // next accepted scan builds a new one.
                            storageAdapter = null;
                        }
                    }
                }
                tvTips.setText(getString(R.string.scan_code_all));
                rlCommit.setBackgroundResource(R.drawable.bg_little_gray);
                recyclerView.setVisibility(View.VISIBLE);
                rlAll.setVisibility(View.VISIBLE);
                rlReset.setVisibility(View.GONE);
                break;
            // This case is reached only after isClick has made the activity tvOcr's listener.
            // isOcr false makes the OCR popup show the re-recognise button rather than manual
            // input.
            case R.id.tvOcr:
                isOcr = false;
                tokePhoto();
                break;

        }
    }


    private long lastClickTimes = 0;

    //是否重复点击
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTimes;
        if (0 < timeD && timeD < 3000) {
            return true;
        }
        lastClickTimes = time;
        Log.e("timeD = " + timeD, "lastClickTimes = " + lastClickTimes + ".. time =" + time);
        return false;
    }


    /**
     * Builds one list query, sorted by UpdateTime descending, with StorageId, LinkId and WasteIds
     * conditions. The refresh listener reuses the same request object and changes only its page
     * fields.
     */
    private void initRefresh() {
        currentPage = 1;

        ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
        reqGatherDataBean.setSortField("UpdateTime");
        reqGatherDataBean.setSortType("desc");


        // WasteIds is the comma-joined choiceList. If no waste type was chosen, the keyword is an
        // empty string.
        ReqGatherDataBean.SearchBean Storage = new ReqGatherDataBean.SearchBean();
        Storage.setCondition("WasteIds");
        String ids = "";
        for (int i = 0; i < choiceList.size(); i++) {
            if (i == 0) {
                ids = choiceList.get(i);
            } else {
                ids = ids + "," + choiceList.get(i);
            }
        }
        Storage.setKeyword(ids);

        ReqGatherDataBean.SearchBean searchLink3 = new ReqGatherDataBean.SearchBean();
        // Excludes items whose AbnormalId equals "3". This condition is only added in non-binding
        // mode.
        searchLink3.setCondition("AbnormalId");
        searchLink3.setKeyword("3");
        searchLink3.setOperation("NotEq");

        ReqGatherDataBean.SearchBean searchBeanStorage = new ReqGatherDataBean.SearchBean();
        searchBeanStorage.setCondition("StorageId");
        searchBeanStorage.setKeyword(storageId);


        ReqGatherDataBean.SearchBean search = new ReqGatherDataBean.SearchBean();
        search.setCondition("LinkId");
        // Binding mode asks for LinkId "3" when box_biglink is "0" and "5" otherwise. Non-binding
        // mode always asks for "3".
        if (is_binding) {
            if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                search.setKeyword("3");
            } else {
                search.setKeyword("5");
            }
            List<ReqGatherDataBean.SearchBean> searchLink = new ArrayList<ReqGatherDataBean.SearchBean>();
            searchLink.add(searchBeanStorage);
            searchLink.add(search);
            searchLink.add(Storage);
            reqGatherDataBean.setSearch(searchLink);
        } else {
            search.setKeyword("3");
            List<ReqGatherDataBean.SearchBean> searchLink = new ArrayList<ReqGatherDataBean.SearchBean>();
            searchLink.add(searchBeanStorage);
            searchLink.add(search);
            searchLink.add(searchLink3);
            searchLink.add(Storage);
            reqGatherDataBean.setSearch(searchLink);
        }

        // Binding mode sets typeId 1 (so reFaceEvent ignores events) and loads boxes, 1000 rows on
        // page 1, with isCollect false. Otherwise typeId is 0, bags load in 10-row pages, and
        // isCollect is true, which blocks single scans.
        if (is_binding) {
            typeId = 1;
            reqGatherDataBean.setPageIndex(1);
            reqGatherDataBean.setPageRows(1000);
            gatherPresenter.getQrBoxList(this, reqGatherDataBean);
            isCollect = false;
        } else {
            typeId = 0;
            reqGatherDataBean.setPageIndex(currentPage);
            reqGatherDataBean.setPageRows(10);
            gatherPresenter.getQrCodeList(this, reqGatherDataBean);
            isCollect = true;
        }

        // In binding mode, load-more asks for the same full page 1 again, so currentPage only
        // affects the bag query.
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {   //上拉
                currentPage++;
                if (is_binding) {
                    reqGatherDataBean.setPageIndex(1);
                    reqGatherDataBean.setPageRows(1000);
                    gatherPresenter.getQrBoxList(StorageOutActivity.this, reqGatherDataBean);
                    isCollect = false;
                } else {
                    reqGatherDataBean.setPageIndex(currentPage);
                    reqGatherDataBean.setPageRows(10);
                    gatherPresenter.getQrCodeList(StorageOutActivity.this, reqGatherDataBean);
                    isCollect = true;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {    //刷新
                currentPage = 1;
                if (is_binding) {
                    reqGatherDataBean.setPageIndex(1);
                    reqGatherDataBean.setPageRows(1000);
                    gatherPresenter.getQrBoxList(StorageOutActivity.this, reqGatherDataBean);
                    isCollect = false;
                } else {
                    reqGatherDataBean.setPageIndex(currentPage);
                    reqGatherDataBean.setPageRows(10);
                    gatherPresenter.getQrCodeList(StorageOutActivity.this, reqGatherDataBean);
                    isCollect = true;
                }
            }
        });
    }

    /**
     * Stops both the refresh and the load-more spinner. The list callbacks call this first, so the
     * spinner stops on errors too.
     */
    private void finishRefresh() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    /**
     * Opens the in-app capture screen with a hint text. Its result returns through
     * onActivityResult under REQUEST_CODE_SCAN.
     */
    private void goScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("scan_tips", "请扫描医废袋二维码");    //提示内容
        startActivityForResult(intent, REQUEST_CODE_SCAN); // 接口回调

    }

    /**
     * The result returns through onActivityResult under REQUEST_CODE_SCAN_DEFAULT_MODE.
     */
    private void startScan() {
        // 0：识别全部码制
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create());
    }

    /**
     * Reloads one box after a change. With check-weighing off, it asks for the box by id and the
     * reply goes to getBoxData. With it on, it runs a list query filtered by storage, LinkId 3 or
     * 5 (following box_biglink) and the box Id, through the gather presenter.
     */
    private void selectBox(String boxId) {
        if (!has_chkweigt) {
            ReqBoxId reqBoxId = new ReqBoxId();
            reqBoxId.setId(boxId);
            storagePresenter.getBoxData(this, reqBoxId);  //根据id查询箱子信息
        } else {
            //复核开关打开时按id查询箱子
            ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
            reqGatherDataBean.setSortField("UpdateTime");
            reqGatherDataBean.setSortType("desc");
            ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
            searchBean1.setCondition("StorageId");
            searchBean1.setKeyword(storageId);

            ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
            searchBean2.setCondition("LinkId");
            if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                searchBean2.setKeyword("3");
            } else {
                searchBean2.setKeyword("5");
            }

            ReqGatherDataBean.SearchBean searchBean3 = new ReqGatherDataBean.SearchBean();
            searchBean3.setCondition("Id");
            searchBean3.setKeyword(boxId);


            List<ReqGatherDataBean.SearchBean> searches = new ArrayList<>();
            searches.add(searchBean1);
            searches.add(searchBean2);
            searches.add(searchBean3);
            reqGatherDataBean.setSearch(searches);

            reqGatherDataBean.setPageIndex(1);
            reqGatherDataBean.setPageRows(1000);
            gatherPresenter.getQrBoxListBy(this, reqGatherDataBean);
        }
    }

    /**
     * Backs the three lifecycle methods below, which presenters can use to bind requests to this
     * activity's lifecycle.
     */
    private final BehaviorSubject<ActivityEvent>
            lifecycleSubject = BehaviorSubject.create();

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public Observable lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public LifecycleTransformer bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }


    @Override
    public void onBarcodeEvent(final BarcodeReadEvent barcodeReadEvent) {
        runOnUiThread(() -> {
            if (isPInt) return;
            if (isErrWei) {
                showToast("请先完成上一个箱子操作");
                return;
            }
            String scanStr = "";
            try {
                String bcData = barcodeReadEvent.getBarcodeData();
                // Takes the reader's text as ISO-8859-1 bytes and decodes them again as UTF-8, so
                // multi-byte characters come out correctly. If that fails, scanStr stays empty and
                // is still sent.
                scanStr = new String(bcData.getBytes("ISO-8859-1"), "utf-8");
                // Codes that start with the scan_select_txt prefix are reduced by returnCode to
                // the text after the first "=".
                if (scanStr.startsWith(getString(R.string.scan_select_txt))) {
                    scanStr = returnCode(scanStr);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(scanStr);
            qrCodePresenter.getQrCode(this, reqGetQrCode);

        });
    }

    /**
     * Reads the code from the "DATA" extra and ignores null or empty values. Both the serial
     * receiver and scanBroadcastReceiver use this class.
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();


            String barCode = ((Bundle) bundle).getString("DATA");

            if (barCode != null && !"".equals(barCode)) {
                String code = barCode;
                if (barCode.startsWith(getString(R.string.scan_select_txt))) {
                    code = returnCode(barCode);
                }
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(code);
                qrCodePresenter.getQrCode(StorageOutActivity.this, reqGetQrCode);
            }
        }
    }

    /**
     * Reads the "value" extra of RES_ACTION broadcasts. Unlike the parent class, it passes an
     * empty string through and skips only null.
     */
    private class ScannerResultReceiver extends ScanBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("idata", "intent.getAction()-->" + intent.getAction());
            if (intent.getAction().equals(RES_ACTION)) {
                String barCode = intent.getStringExtra(RES_LABEL);
                if (barCode != null) {
                    Log.e("====", "onBarcodeEvent: " + barCode);
                    String code = barCode;
                    if (barCode.startsWith(getString(R.string.scan_select_txt))) {
                        code = returnCode(barCode);
                    }
                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(code);
                    qrCodePresenter.getQrCode(StorageOutActivity.this, reqGetQrCode);
                }
            }
        }
    }


    /**
     * 选择重量
     */

    public void getWeight(String weightMac) {
        // Connects the scale at weightMac through CustomBleUtil and listens to it. The callbacks
        // write into tvOcr, tips and tvWeight, which are non-null only while the check popup is
        // open, so readings outside that popup are ignored.
        CustomBleUtil.getInstance(this).connectBle(weightMac);
        CustomBleUtil.getInstance(this).setOnBleListener(new CustomBleUtil.OnBleListener() {
            @Override
            public void onConnected(BleDevice bleDevice) {
                // Once the scale is connected, OCR is turned off: the listener is removed and the
                // button is grayed.
                if (tvOcr != null && tips != null && tvWeight != null) {
                    tvOcr.setOnClickListener(null);
                    tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                    tips.setText("");
                }
            }

            @Override
            public void onDisConnected() {

            }

            @Override
            public void onResetConnect() {

            }

            @Override
            public void onScaningBle(BleDevice device) {

            }

            @Override
            public void onReceiveData(String dataStr) {
                if (tvOcr != null && tips != null && tvWeight != null) {
                    tvOcr.setOnClickListener(null);
                    tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                    tips.setText("");
                    Log.e("onReceiveData", dataStr);
                    String dataRep = dataStr.trim();
                    if (tvWeight != null) {
                        // A reading containing "-" anywhere is refused with a toast. Otherwise the
                        // trimmed text is shown, so "  12.30 " becomes "12.30".
                        if (dataStr.contains("-")) {
                            showToast(getString(R.string.cannot_minus));
                            return;
                        }
                        tvWeight.setText(dataRep);
                    }
                }
            }

            @Override
            public void onConnectedFail(String msg, String mac) {
                // A failed connection makes the OCR button clickable and blue and tells the user
                // to weigh by photo instead.
                if (tvOcr != null && tips != null && tvWeight != null) {
                    isClick();
                    tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                    tips.setText("蓝牙连接失败，请使用OCR称重！");
                }
            }

            @Override
            public void onTimeOutReturn() {

            }
        });
    }

    /**
     * 蓝牙秤数据回调
     */
    @Override
    public void getData(String data, String status, String unit, String dateTime) {
        super.getData(data, status, unit, dateTime);
        if (isElectronic) {
            return;
        }
        if (tvWeight != null) {
            if (data.contains("+")) {
                replace = data.replace("+", "");
                tvWeight.setText(replace + "");
                if (tvOcr != null && tips != null && tvWeight != null) {
                    tvOcr.setOnClickListener(null);
                    tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                    tips.setText("");
                }
            } else if (data.contains("-")) {
                replace = data.replace("-", "");
                tvWeight.setText("0.00");
            }
        }
        Log.e("========", "getData: " + data);
    }

    /**
     * 蓝牙连接状态 如果蓝牙连接状态已经断开了 就使用OCR识别
     * @param state
     */
    @Override
    public void getConnectionState(final String blueName,final boolean state) {
        super.getConnectionState(blueName, state);
        isConnected = state;
        if (!state) {

            if (tvOcr != null && tips != null && tvWeight != null) {
                isClick();
                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("蓝牙连接失败，请使用OCR称重！");

            }
        } else {
            if (tvOcr != null && tips != null && tvWeight != null) {
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
            }
        }


    }

    @Override
    public void getConnectionInfo(String deviceName, String deviceAddress) {
        super.getConnectionInfo(deviceName, deviceAddress);
        name = deviceName;
        address = deviceAddress;
    }

    /**
     * Makes the activity the OCR button's listener, which leads to the tvOcr case in onClick. It
     * does nothing while the check popup is closed.
     */
    private void isClick() {
        if (tvOcr != null) {
            tvOcr.setOnClickListener(this);
        }
    }

    @Override
    public void getTokenSuccess(GetToken getToken) {
        access_token = getToken.getAccess_token();
    }

    private int words_result_num;
    private List<GetContent.WordsResultBean> words_result = new ArrayList<>();
    private boolean isOcr = false;
    private boolean isOk = false;
    /**
     * Items shown in the list. For each item that is submitted, formListBeans, idsList and
     * codesList hold the matching entry, and every add, refresh and delete path updates the four
     * lists together.
     */
    private List<RespGatherDataBean.DataBean> bagList = new ArrayList<>();//已添加的医废
    private List<String> idsList = new ArrayList<>();//已添加医废的ID
    private List<String> codesList = new ArrayList<>();//已添加医废的Codes
    /**
     * Comma-joined forms of idsList and codesList, rebuilt on submit. codes is passed on to the
     * handover screen.
     */
    private String ids = "", codes = "";
    /**
     * One form entry per submitted item, with its id, waste type, pack type "1" or "0" by
     * IsBinding, and its check weight when above zero, otherwise its weight.
     */
    private List<ReqAddForm.FormListBean> formListBeans = new ArrayList<>();
    /**
     * Sum over items of check weight when above zero, else weight. Example: items with 2.5 (no
     * check weight) and 3.0 (check weight 3.2) give 5.70.
     */
    private double weightCount;   //收集重量
    /**
     * Allowed deviation ratio. A box weighing 10 kg passes a check reading from 9 to 11 kg, since
     * |10−11|/10 = 0.1 does not exceed 0.1.
     */
    private double errWei = 0.1;  //允许的复核偏差比例
    /**
     * Out-of-range check reading stored by the check popup. getherDataByBoxSuccess compares it
     * with the box's total bag weight and resets it to 0 once the box passes.
     */
    private double weightOverrun = 0;  //复重偏差值
    /**
     * True between onPause or onStop and the next onResume or onRestart. onBarcodeEvent drops
     * reads while it is set.
     */
    private boolean isPInt = false; //标记

    @Override
    public void getContentSuccess(GetContent getContent) {
        isOk = false;
        words_result_num = getContent.getWords_result_num();  //识别结果数量
        words_result = getContent.getWords_result();   //识别结果
        showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * pop弹窗
     *
     * @param layoutResID
     * @param words_result
     * @param words_result_num
     */
    private void showPopwindow(int layoutResID, final List<GetContent.WordsResultBean> words_result, int words_result_num) {
        contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        // 设置PopupWindow的View
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 设置背景色
        ColorDrawable drawable = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(drawable);

        TextView textViewy = contentView.findViewById(R.id.tvResult);
        TextView textViewO = contentView.findViewById(R.id.tvOk);
        TextView textViewC = contentView.findViewById(R.id.tvCancel);
        TextView textViewU = contentView.findViewById(R.id.tvUse);
        TextView textViewR = contentView.findViewById(R.id.tvRec);
        final TextView textViewI = contentView.findViewById(R.id.tvInput);
        ImageView mImgClose = contentView.findViewById(R.id.mImgClose);
        final ImageView mImg = contentView.findViewById(R.id.mImg);
        final EditText edInput = contentView.findViewById(R.id.edInput);
        final LinearLayout llInput = contentView.findViewById(R.id.llInput);
        // Without a photo path, the popup is built but none of its buttons are wired.
        if (compressPath == null) {
            return;
        }
        Glide.with(this).load(compressPath).into(mImg);
        // On the first recognition the re-recognise button shows. After a retake (isOcr true) it
        // is replaced by the manual input button.
        if (!isOcr) {
            textViewR.setVisibility(View.VISIBLE);
            textViewI.setVisibility(View.GONE);
        } else {
            textViewR.setVisibility(View.GONE);
            textViewI.setVisibility(View.VISIBLE);
        }
        if (words_result_num == 0 && !this.isOk) {
            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
        } else {
            if (isOk && inputWeightStr != null) {
                textViewy.setText(inputWeightStr);
            } else {
                if (words_result == null || words_result.size() <= 0) {
                    showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
                } else {
                    //  自主识别
                    StringBuilder oc1 = new StringBuilder();
                    for (int i = 0; i < words_result.size(); i++) {
                        String washResult = words_result.get(i).getWords();
                        if (StringUtils.isDoubleOrFloat(washResult) || TextUtils.isEmpty(washResult)) {
                            oc1.append(washResult);
                        }
                    }
                    String ocr = oc1.toString();
                    // Every dot is removed and one is put back before the last two digits,
                    // treating the last two digits as decimals. "12.34" becomes "1234" and then
                    // "12.34"; "123" gives "1.23"; "12" gives ".12", which parses to 0.12. A
                    // single character leaves the result empty.
                    if (ocr.contains(".")) {  //小数
                        ocr = ocr.replace(".", "");
                    }
                    if (ocr.length() >= 2) {
                        String lastOcr = ocr.substring(ocr.length() - 2); //分离后俩位

                        String ocr1 = ocr.substring(0, ocr.length() - 2);                    //除过后俩位
                        String ocr0 = ocr1 + "." + lastOcr;  //重量值

                        boolean doubleOrFloat = StringUtils.isDoubleOrFloat(ocr0);
                        boolean digitsOnly = TextUtils.isDigitsOnly(ocr0);
                        // A parsed weight is only shown when it is between 0 and 500 inclusive;
                        // outside that range a toast explains why.
                        if (doubleOrFloat || digitsOnly) {

                            double occWeight = Double.parseDouble(ocr0);
                            if (occWeight < 0) {
                                showToast("识别重量不能小于0！");
                            } else if (occWeight > 500) {
                                showToast("识别重量不能超出称重范围！");
                            } else {
                                textViewy.setText(ocr0);
                            }

                        } else {
                            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
                        }
                    }
                }
            }
        }
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Manual entry must contain a non-digit, so a bare "3" is refused. The value is formatted
        // with two decimals: "3.5" becomes "3.50" and "3.456" becomes "3.46".
        textViewO.setOnClickListener(new View.OnClickListener() { //确认
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
                isOk = true;
                String inputWeight = edInput.getText().toString().trim();
                if (TextUtils.isEmpty(inputWeight)) {
                    showToast("请填写识别重量！");
                    return;
                } else {   //保留俩位小数点

                    boolean digitsOnly = TextUtils.isDigitsOnly(inputWeight);
                    if (digitsOnly) {
                        showToast("小数点后保留两位！");
                        return;
                    }
                    double aDouble = Double.parseDouble(inputWeight);
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    String s = df.format(aDouble);//返回的是String类型的
                    textViewy.setText(s + "");
                }
                llInput.setVisibility(View.GONE);
                edInput.setText("");
            }
        });
        textViewC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
                isOk = false;
                llInput.setVisibility(View.GONE);
                edInput.setText("");
            }
        });
        // An empty result is refused. Otherwise replace is cleared, the popup closes, and
        // showDialog asks for final confirmation.
        textViewU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String result = textViewy.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    showToast("请获取识别重量！");
                    return;
                }
                replace = null;
                popupWindow.dismiss();
                showDialog(result);
            }
        });
        //重新识别
        textViewR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOcr = true;
                tokePhoto();
                textViewR.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        textViewI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llInput.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Confirmation for an OCR weight. Yes writes it into tvWeight of the open check popup. No
     * rebuilds the OCR popup from the last recognition results.
     */
    public void showDialog(String result) {
        // An earlier dialog is dismissed first, because dialogFragment holds only one dialog at a
        // time.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent("本次称重" + result + "KG！是否使用").setTitle("友情提示").setImage(R.mipmap.icon_tip)
                .setShowNo("返回").setShowYes("确认").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
            @Override
            public void clickYes() {

                tvWeight.setText(result);
                dialogFragment.dismiss();
            }

            @Override
            public void clickNo() {
                dialogFragment.dismiss();
                showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * 网络错误提示
     */
    public void showErrorDialog() {
        CommonDialogFragment.init().setType(CommonDialogFragment.TYPE_SURE).setTitle("友情提示").setContent("网络异常，请检查！！！").setImage(R.mipmap.icon_tip)
                .setShowYes("确定").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
            @Override
            public void clickYes() {
                finishSelf();
            }

            @Override
            public void clickNo() {

            }
        }).show(getSupportFragmentManager());
    }


    /**
     * Takes a photo and crops it to a square of 800×800, compressed. The result comes back in
     * onActivityResult under REQUEST_CODE2.
     */
    public void tokePhoto() {
        // 拍照并裁剪
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage()) //区分选项卡类型
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 比例 1:1
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪边框
                .compress(true)
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .cropImageWideHigh(800, 800)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .forResult(REQUEST_CODE2);
    }

    /**
     * Reads the whole file into a buffer sized by available(), which for a file stream is its
     * remaining length, and returns it as Base64. It returns null for an empty path or when
     * reading fails.
     */
    public static String imageToBase64(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(imagePath);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读取到数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE2 && resultCode == RESULT_OK) {
            // The first compressed photo is encoded and sent with access_token for recognition.
            // The reply arrives in getContentSuccess.
            List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
            if (selectList1.size() > 0) {
                compressPath = selectList1.get(0).getCompressPath();
                String img64 = imageToBase64(compressPath);
                Log.e("========", "onActivityResult: " + img64);
                if (access_token == null || img64 == null) {
                    showErrorDialog();
                } else {
                    tokenPresenter.getContent(this, access_token, img64);
                }
            }
        }
        // StorageExceptionActivity returns result code 5 with a boxId. selectBox then reloads that
        // box. This check looks at the result code only.
        if (resultCode == 5) {
            String boxId = data.getStringExtra("boxId");
            selectBox(boxId);
        }

        if (requestCode == REQUEST_CODE_SCAN) {    //扫码
            if (resultCode == RESULT_OK && data != null) {
                String scanStr = data.getStringExtra(DECODED_CONTENT_KEY);
                if (scanStr.startsWith(getString(R.string.scan_select_txt))) {
                    scanStr = returnCode(scanStr);
                }
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(scanStr);
                qrCodePresenter.getQrCode(this, reqGetQrCode);
            }
        }
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE) {
            if (resultCode == RESULT_OK && data != null) {
                showToast("扫码成功！");
                // originalValue is the raw decoded text of the HMS scan and goes through the same
                // prefix handling as the other sources.
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                //二维码识别结果
                String mValue = obj.originalValue;
                if (mValue.startsWith(getString(R.string.scan_select_txt))) {
                    mValue = returnCode(mValue);
                }
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(mValue);
                qrCodePresenter.getQrCode(this, reqGetQrCode);
            }
        }
    }

    /**
     * Returns the second piece when the text is split on "=": "x=ABC" gives "ABC" and "x=A=B"
     * gives "A". Text without "=" throws inside the try and returns null.
     */
    private String returnCode(String codes) {
        String code = null;
        try {
            code = codes.split("=")[1];

        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Set when a box's check reading is outside errWei and cleared when it passes. While set,
     * onBarcodeEvent refuses new reads.
     */
    private boolean isErrWei;

    /**
     * Set when the user confirms leaving. upBoxWeight then skips its reload.
     */
    private boolean isFlash;
    /**
     * The three views of the currently open check popup. The scale callbacks, the handler and the
     * OCR dialog write into them, and the popup's close and submit buttons set them back to null.
     */
    private TextView tvWeight;
    private TextView tvOcr;
    private TextView tips;
    private int checkCount = 0;
    private BoxCodePrintDialog
            boxCodePrintDialog;
    /**
     * 1 after a binding-mode "all" load and 0 otherwise. While it is 1, reFaceEvent ignores
     * events.
     */
    private int typeId = 0;
    /**
     * Id of the box whose check weight was last sent. upBoxWeight passes it to selectBox to reload
     * that box.
     */
    private String boxID = "";
    /**
     * Set in onResume when no FuRiMac is stored. getData then ignores base-class scale readings.
     */
    private boolean isElectronic = false;
    private boolean isConnectTime = true; //连接时间监测
    /**
     * Length of the submit countdown in milliseconds; timerCountDown adds 500.
     */
    private int timerConnection = 60000; //提交倒计时 1分钟

    /**
     * True while the list shows a non-binding "all" load. Single bag and box scans are then
     * refused, and submit names waste types instead of items.
     */
    private boolean isCollect = false;
    /**
     * From getOutWasteData. When true, scanned items must have a waste type in choiceList.
     */
    private boolean isOutChoice = false;
    /**
     * Waste type ids chosen in the type dialog. They feed the WasteIds condition, the scan filter
     * and the type-based submit.
     */
    private List<String> choiceList = new ArrayList<>();
    private List<RespWasteChoiceData.DataBean.UnitDataBean> trashTypeData = new ArrayList<>();

    /**
     * 出库医废类型选择弹框
     */
    private void showBoxCodeDialog(final List<RespWasteChoiceData.DataBean.UnitDataBean> trashTypeData) {
        View view = getLayoutInflater().inflate(R.layout.out_deal_flag, null);
        boxCodePrintDialog = new BoxCodePrintDialog(this, 0, 0, view, R.style.DialogTheme);
        boxCodePrintDialog.setCancelable(false);
        TextView tvBoxCodePrint = view.findViewById(R.id.tvBoxCodePrint);
        TextView tvBoxCodeBack = view.findViewById(R.id.tvBoxCodeBack);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2); //一行放置2个
        recyclerView.setLayoutManager(layoutManager);
        TrashTypeAdapter4 trashTypeAdapter = new TrashTypeAdapter4(trashTypeData); //绑定医废适配器
        recyclerView.setAdapter(trashTypeAdapter);
        trashTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {  //点选
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a type passes its waste id to the adapter's setIsChoose. Confirm then
                // reads the isSelect flags from trashTypeData.
                trashTypeAdapter.setIsChoose(trashTypeData.get(position).getWasteId());
            }
        });
        trashTypeAdapter.notifyDataSetChanged();

        tvBoxCodeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (choiceList.size() <= 0) {
                    showToast("请先确定出库医废类型");
                    return;
                }
                boxCodePrintDialog.dismiss();
            }
        });
        tvBoxCodePrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (RespWasteChoiceData.DataBean.UnitDataBean trash : trashTypeData) {
                    if (trash.isSelect()) choiceList.add(trash.getWasteId());
                }

                if (choiceList.size() <= 0) {
                    showToast("请确定出库医废类型");
                    return;
                }
                boxCodePrintDialog.dismiss();
            }
        });
        boxCodePrintDialog.show();
    }
    @Override
    public void getOutWasteData(RespWasteChoiceData wasteChoiceData) {
        if (wasteChoiceData.isSuccess()) {
            isOutChoice = wasteChoiceData.getData().isOutByType();
            trashTypeData = wasteChoiceData.getData().getUnitData();
            for (int i = 0; i < wasteChoiceData.getData().getChoiceData().size(); i++) {
                String choiceId = wasteChoiceData.getData().getChoiceData().get(i);
                for (int j = 0; j < trashTypeData.size(); j++) {
                    if (choiceId.equals(trashTypeData.get(j).getWasteId())) {
                        trashTypeData.get(j).setSelect(true);
                        break;
                    }
                }
            }
            //是否出库选择

            if (isOutChoice) {
                showBoxCodeDialog(trashTypeData);
            }
        }
    }

    @Override
    public void getEquipMsgListSuccess(RespEquipCodeList respEquipCode) {
        if (!respEquipCode.isSuccess()) {
            showToast(respEquipCode.getMsg());
            return;
        }
        if (respEquipCode.getData() != null) {
            try {
                if (respEquipCode.getData().size() == 0) {
                    return;
                }
                String unitid = PreferencesUtil.getStringByTemp("unit_id");
                RespEquipCodeList.DataBean dataBean = respEquipCode.getData().get(0);
                String qrCodeTypes = dataBean.getQrCodeType();
                String stretchId = dataBean.getUnitId();
                String name = dataBean.getName();
                String scanType = tvTips.getText().toString().trim();
                if (qrCodeTypes.equals("QRCODE_MW_004") && scanType.equals(getString(R.string.scan_store_code))) {
                    storageId = dataBean.getStandardId();
                    storageName = dataBean.getStandardName();
                    tvRealName.setText(name);
                    ScanIbeanconUtils.setStop(false);
                    tvTips.setText(getString(R.string.scan_deal_code));
                }
            } catch (NullPointerException npe) {
                return;
            }
        }
    }

    @Override
    public void getEquipDataMsgSuccess(RespEquipDataCode respEquipCode) {
        if (!respEquipCode.isSuccess()) {
            showToast(respEquipCode.getMsg());
            return;
        }
        if (respEquipCode.getData() != null) {
            try {
                String unitid = PreferencesUtil.getStringByTemp("unit_id");
                RespEquipDataCode.DataBean dataBean = respEquipCode.getData();
                String qrCodeTypes = dataBean.getQrCodeType();
                String stretchId = dataBean.getUnitId();
                String name = dataBean.getStandardName();
                String scanType = tvTips.getText().toString().trim();
                int standardType = dataBean.getStandardType();
                if (!stretchId.equals(unitId)) {
                    return;
                }
                if (standardType == 2 && scanType.equals(getString(R.string.scan_store_code))) {
                    storageId = dataBean.getStandardId();
                    storageName = dataBean.getStandardName();
                    tvRealName.setText(storageName);
                    ScanIbeanconUtils.setStop(false);
                    tvTips.setText(getString(R.string.scan_deal_code));
                }
            } catch (NullPointerException npe) {
                return;
            }
        }
    }

    @Override
    public void getEquipMsgSuccess(RespEquipCode respEquipCode) {
        if (!respEquipCode.isSuccess()) {
            showToast(respEquipCode.getMsg());
            return;
        }
        if (respEquipCode.getData() != null) {
            try {
                String unitid = PreferencesUtil.getStringByTemp("unit_id");
                RespEquipCode.DataBean dataBean = respEquipCode.getData();
                String qrCodeTypes = dataBean.getQrCodeType();
                String stretchId = dataBean.getUnitId();
                String name = dataBean.getName();
                String scanType = tvTips.getText().toString().trim();
                if (qrCodeTypes.equals("QRCODE_MW_005") && scanType.equals(getString(R.string.scan_store_code))) {
                    storageId = dataBean.getId();
                    storageName = dataBean.getName();
                    tvRealName.setText(name);
                    ScanIbeanconUtils.setStop(false);
                    tvTips.setText(getString(R.string.scan_deal_code));
                }
            } catch (NullPointerException npe) {
                return;
            }
        }
    }

    @Override
    public void getEquipMsgFail(ErrorBody errorBody) {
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

    @Override
    public void getQrCodeSucces(RespGetQrCode getQrCode) {
        if (!getQrCode.isSuccess()) {
            showToast(getQrCode.getMsg());
            return;
        }

        if (tvTips == null) {
            return;
        }

        // The prompt text is the step state: scan_store_code, then scan_deal_code, then
        // scan_code_all, then scan_code_all_up once items are listed.
        String scanType = tvTips.getText().toString().trim();
        if (getQrCode.getData() != null) {
            RespGetQrCode.DataBean dataBean = getQrCode.getData();
            String qrCodeTypes = dataBean.getQrCodeType();
            //识别码
            String code = dataBean.getCode();
            //Id
            String ids = dataBean.getId();
            //医废类型
            String wasteNames = dataBean.getWasteName();
            //可出库ID
            String unitids = PreferencesUtil.getStringByTemp("unit_ids");
            //医废类型id
            String operatorId = dataBean.getWasteId();
            //医废重量
            double weight = dataBean.getWeight();
            //存放地点
            String storageNames = dataBean.getStorageName();
            //操作人
            String operatorName = dataBean.getName();
            //所属单位Id
            String stretchId = dataBean.getUnitId();
            //所属单位名称
            String unitName = dataBean.getUnitName();
            //角色id
            String roleId = dataBean.getRoleId();
            String boxId = dataBean.getBoxId();
            String linkId = String.valueOf(dataBean.getLinkId());

            // A missing box id becomes "", so the role comparison below cannot fail on null.
            if (boxId == null) boxId = "";
            if (qrCodeTypes.equals("QRCODE_MW_005") && scanType.equals(getString(R.string.scan_store_code))) {
                storageId = dataBean.getId();
                storageName = dataBean.getName();
                tvRealName.setText(operatorName);
                tvTips.setText(getString(R.string.scan_deal_code));
                ScanIbeanconUtils.setStop(false);
            } else if (qrCodeTypes.equals("QRCODE_MW_001") && scanType.equals(getString(R.string.scan_deal_code)) && boxId.equals("处置机构-收集人")) {
                tvHeirName.setText(operatorName);
                handName = dataBean.getName();
                handId = ids;
                tvTips.setText(getString(R.string.scan_code_all));
                // With check-weighing on, "all" and "reset" stay hidden, so boxes can only be
                // added by scanning them one at a time.
                if (has_chkweigt) {  //有复核
                    rlAll.setVisibility(View.GONE);
                    rlReset.setVisibility(View.GONE);
                } else {
                    rlAll.setVisibility(View.VISIBLE);
                }
            } else if ((qrCodeTypes.equals("QRCODE_MW_007") && scanType.equals(getString(R.string.scan_code_all))) || (qrCodeTypes.equals("QRCODE_MW_007") && scanType.equals(getString(R.string.scan_code_all_up)))) { //医废袋
                //收集中请勿重复扫码
                if (isCollect) {
                    showToast("请勿重复扫码！");
                    return;
                }
                boolean isTrue = false;
                if (isOutChoice) {
                    if (choiceList == null) {
                        return;
                    }
                    for (int i = 0; i < choiceList.size(); i++) {
                        if (operatorId.equals(choiceList.get(i))) {
                            isTrue = true;
                        }
                    }
                } else {
                    isTrue = true;
                }

                if (!isTrue) {
                    showToast("此医废类型不可出库，请重新扫描");
                    return;
                }

                if (is_binding) {
                    showToast("请扫描医废箱识别码");
                    return;
                }
                if (!"3".equals(linkId)) {
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                    showToast("当前医废袋非此环节，请重新扫描");
                    return;
                }
                if (dataBean.getBoxId() != null && !dataBean.getBoxId().equals("")) {
                    showToast("当前医废袋非此环节，请重新扫描");
                    return;
                }

                isAddList = false;
                RespGatherDataBean.DataBean bagDataBean = new RespGatherDataBean.DataBean();
                bagDataBean.setCode(code);
                bagDataBean.setId(ids);
                bagDataBean.setWasteName(wasteNames);
                bagDataBean.setWasteId(operatorId);
                bagDataBean.setWeight(weight);
                bagDataBean.setCheckWeight(dataBean.getCheckWeight());
                bagDataBean.setCheckWeightStatus(dataBean.getCheckWeightStatus());
                bagDataBean.setLinkId(linkId);
                bagDataBean.setUnitName(unitName);

                // Matches on id. The check only runs while storageAdapter exists, so right after a
                // reset a duplicate is not caught here.
                if (bagList.size() > 0) {
                    if (storageAdapter != null) {
                        for (int i = 0; i < bagList.size(); i++) {
                            if (ids.equals(bagList.get(i).getId())) {
                                showToast("请勿重复扫描医废识别码");
                                isAddList = true;
                            }
                        }
                    }
                }

                // Adds the bag to all four lists, then recomputes the total from bagList and
                // rebuilds the adapter.
                if (!isAddList) {
                    bagList.add(bagDataBean);
                    ReqAddForm.FormListBean form = new ReqAddForm.FormListBean();
                    form.setBbid(ids);
                    form.setWasteId(operatorId);
                    form.setWasteName(wasteNames);
                    if (dataBean.getCheckWeight() > 0) {
                        form.setWeight(String.valueOf(dataBean.getCheckWeight()));
                    } else {
                        form.setWeight(String.valueOf(dataBean.getWeight()));
                    }

                    if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                        form.setPackType("1");
                    } else {
                        form.setPackType("0");
                    }
                    formListBeans.add(form);
                    idsList.add(ids);
                    codesList.add(code);

                    weightCount = 0.00;
                    for (int i = 0; i < bagList.size(); i++) {
                        if (bagList.get(i).getCheckWeight() > 0) {
                            weightCount += bagList.get(i).getCheckWeight();
                        } else {
                            weightCount += bagList.get(i).getWeight();
                        }
                    }
                    //重量 数量
                    tvWeightCount.setText(String.format("%.2f", weightCount) + "");
                    tvGatherCount.setText(bagList.size() + "");
                    // The first listed item moves the prompt to scan_code_all_up, swaps "all" for
                    // "reset" and colours the commit button.
                    if (bagList.size() > 0) {
                        tvTips.setText(getString(R.string.scan_code_all_up));
                        rlReset.setVisibility(View.VISIBLE);
                        rlAll.setVisibility(View.GONE);
                        rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
                    }
                    storageAdapter = new StorageAdapter(bagList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(storageAdapter);
                    storageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            int netType = NetWorkStateUtil.getInstance().getNetworkType(StorageOutActivity.this);
                            if (netType == 0) {
                                showToast("网络连接异常");
                                return;
                            }
                            // The detail popup is only opened when the network type is non-zero.
                            if (view.getId() == R.id.tvMore) {
                                showPopwindow_bag(R.layout.pop_layout6, bagList.get(position), position);
                                popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                            }
                        }
                    });
                }
            } else if ((qrCodeTypes.equals("QRCODE_MW_008") && scanType.equals(getString(R.string.scan_code_all))) || (qrCodeTypes.equals("QRCODE_MW_008") && scanType.equals(getString(R.string.scan_code_all_up)))) { //医废箱
                //收集中请勿重复扫码
                if (isCollect) {
                    showToast("请勿重复扫码！");
                    return;
                }

                //是否为可出库的医废类型
                boolean isTrue = false;
                if (isOutChoice) {
                    if (choiceList == null) {
                        return;
                    }

                    for (int i = 0; i < choiceList.size(); i++) {
                        if (operatorId.equals(choiceList.get(i))) {
                            isTrue = true;
                        }
                    }
                } else {
                    isTrue = true;
                }

                if (!isTrue) {
                    showToast("此医废类型不可出库，请重新扫描");
                    return;
                }


                if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                    if (!linkId.equals("3")) {
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                        showToast("当前医废箱非此环节，请重新扫描");
                        return;
                    }
                } else {
                    if (!linkId.equals("5")) {
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                        showToast("当前医废箱非此环节，请重新扫描");
                        return;
                    }
                }

                isAddList = false;
                RespGatherDataBean.DataBean bagDataBean = new RespGatherDataBean.DataBean();
                bagDataBean.setCode(code);
                bagDataBean.setId(ids);
                bagDataBean.setWasteName(wasteNames);
                bagDataBean.setWasteId(operatorId);
                bagDataBean.setWeight(weight);
                bagDataBean.setCheckWeight(dataBean.getCheckWeight());
                bagDataBean.setCheckWeightStatus(dataBean.getCheckWeightStatus());

                bagDataBean.setLinkId(linkId);
                bagDataBean.setUnitName(unitName);

                if (bagList.size() > 0) {
                    if (storageAdapter != null) {
                        for (int i = 0; i < bagList.size(); i++) {
                            if (ids.equals(bagList.get(i).getId())) {
                                showToast("请勿重复扫描医废识别码");
                                isAddList = true;
                            }
                        }
                    }
                }
                if (!isAddList) {
                    //复核开关打开
                    if (has_chkweigt) {
                        // With check-weighing on, a box that already has a check status goes
                        // straight to selectBox. An unchecked box opens the weighing popup instead
                        // of being listed.
                        if (bagDataBean.getCheckWeightStatus() != 0) { //已经复核
                            selectBox(ids);
                        } else {  //未复核
                            // While a weighing popup is already open, a second box scan is
                            // dropped.
                            if (popupWindowBox != null) {
                                if (popupWindowBox.isShowing()) {
                                    showToast("");
                                    return;
                                }
                            }
                            showPopwindow_check(R.layout.storage_out_weight_item, bagDataBean);
                            popupWindowBox.showAtLocation(contentViewBox, Gravity.BOTTOM, 0, 0);
                        }
                    } else {  //复核开关关闭
                        bagList.add(bagDataBean);
                        ReqAddForm.FormListBean form = new ReqAddForm.FormListBean();
                        form.setBbid(ids);
                        form.setWasteId(operatorId);
                        form.setWasteName(wasteNames);
                        if (dataBean.getCheckWeight() > 0) {
                            form.setWeight(String.valueOf(dataBean.getCheckWeight()));
                        } else {
                            form.setWeight(String.valueOf(dataBean.getWeight()));
                        }

                        if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                            form.setPackType("1");
                        } else {
                            form.setPackType("0");
                        }
                        formListBeans.add(form);
                        idsList.add(ids);
                        codesList.add(code);

                        weightCount = 0.00;
                        for (int i = 0; i < bagList.size(); i++) {
                            if (bagList.get(i).getCheckWeight() > 0) {
                                weightCount += bagList.get(i).getCheckWeight();
                            } else {
                                weightCount += bagList.get(i).getWeight();
                            }
                        }
                        //重量 数量
                        tvWeightCount.setText(String.format("%.2f", weightCount) + "");
                        tvGatherCount.setText(bagList.size() + "");
                        if (bagList.size() > 0) {
                            tvTips.setText(getString(R.string.scan_code_all_up));
                            rlReset.setVisibility(View.VISIBLE);
                            rlAll.setVisibility(View.GONE);
                            rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
                        }
                        storageAdapter = new StorageAdapter(bagList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.setAdapter(storageAdapter);
                        storageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                int netType = NetWorkStateUtil.getInstance().getNetworkType(StorageOutActivity.this);
                                if (netType == 0) {
                                    showToast("网络连接异常");
                                    return;
                                }
                                if (view.getId() == R.id.tvMore) {
                                    showPopwindow_box(R.layout.pop_layout7, bagList.get(position), position);
                                    popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                                }
                            }
                        });
                    }
                } else {
                    showToast("请勿重复扫码");
                }
            } else {
                showToast(scanType);
                return;
            }
        }
    }

    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode getQrCode) {
        if (!getQrCode.isSuccess()) {
            StatusCodeUtils.isSuccess(StorageOutActivity.this, getQrCode);
            return;
        }

        if (tvTips == null) {
            return;
        }

        String scanType = tvTips.getText().toString().trim();
        if (getQrCode.getData() != null) {
            RespGetQrCode.DataBean dataBean = getQrCode.getData();
            String qrCodeTypes = dataBean.getQrCodeType();
            //识别码
            String code = dataBean.getCode();
            //Id
            String ids = dataBean.getId();
            //医废类型
            String wasteNames = dataBean.getWasteName();
            //可出库ID
            String unitids = PreferencesUtil.getStringByTemp("unit_ids");
            //医废类型id
            String operatorId = dataBean.getWasteId();
            //医废重量
            double weight = dataBean.getWeight();
            //存放地点
            String storageNames = dataBean.getStorageName();
            //操作人
            String operatorName = dataBean.getName();
            //所属单位Id
            String stretchId = dataBean.getUnitId();
            //所属单位名称
            String unitName = dataBean.getUnitName();
            //角色id
            String roleId = dataBean.getRoleId();
            String linkId = String.valueOf(dataBean.getLinkId());
            dataBean.getBoxId();
            /**
             * 根据ID先删除此后更新数据
             */
            for (int i = 0; i < bagList.size(); i++) {
                if (dataBean.getCode().equals(bagList.get(i).getCode())) {
                    bagList.remove(i);
                }
            }
            for (int i = 0; i < idsList.size(); i++) {
                if (idsList.get(i).equals(dataBean.getId())) {
                    idsList.remove(i);
                }
            }
            for (int i = 0; i < codesList.size(); i++) {
                if (codesList.get(i).equals(dataBean.getCode())) {
                    codesList.remove(i);
                }
            }
            for (int i = 0; i < formListBeans.size(); i++) {
                if (formListBeans.get(i).getBbid().equals(dataBean.getId())) {
                    formListBeans.remove(i);
                }
            }

            RespGatherDataBean.DataBean bagDataBean = new RespGatherDataBean.DataBean();
            bagDataBean.setCode(code);
            bagDataBean.setId(ids);
            bagDataBean.setWasteName(wasteNames);
            bagDataBean.setWasteId(operatorId);
            bagDataBean.setWeight(weight);
            bagDataBean.setCheckWeight(dataBean.getCheckWeight());
            bagDataBean.setLinkId(linkId);
            bagDataBean.setUnitName(unitName);
            bagDataBean.setCheckWeightStatus(dataBean.getCheckWeightStatus());
            bagDataBean.setCheckWeight(dataBean.getCheckWeight());

            ReqAddForm.FormListBean form = new ReqAddForm.FormListBean();
            form.setBbid(ids);
            form.setWasteId(operatorId);
            form.setWasteName(wasteNames);
            if (dataBean.getCheckWeight() > 0) {
                form.setWeight(String.valueOf(dataBean.getCheckWeight()));
            } else {
                form.setWeight(String.valueOf(weight));
            }
            if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                form.setPackType("1");
            } else {
                form.setPackType("0");
            }
            formListBeans.add(form);

            //从头部添加
            bagList.add(0, bagDataBean);
            weightCount = 0.00;
            idsList.clear();
            codesList.clear();
            for (int i = 0; i < bagList.size(); i++) {
                if (bagList.get(i).getCheckWeight() > 0) {
                    weightCount += bagList.get(i).getCheckWeight();
                } else {
                    weightCount += bagList.get(i).getWeight();
                }
                idsList.add(String.valueOf(bagList.get(i).getId()));
                codesList.add(bagList.get(i).getCode());
            }

            tvWeightCount.setText(String.format("%.2f", weightCount));
            tvGatherCount.setText(bagList.size() + "");
            if (bagList.size() > 0) {
                // The step only advances if the prompt was still at scan_code_all.
                if (scanType.equals(getString(R.string.scan_code_all))) {
                    tvTips.setText(getString(R.string.scan_code_all_up));
                    rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
                    rlAll.setVisibility(View.GONE);
                    rlReset.setVisibility(View.VISIBLE);
                }
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            storageAdapter = new StorageAdapter(bagList);
            recyclerView.setAdapter(storageAdapter);
            if (storageAdapter != null) {

                storageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.tvMore) {
                            showPopwindow_bag(R.layout.pop_layout6, bagList.get(position), position);
                            popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG getQrCodeG) {

    }

    @Override
    public void getQrCodeSuccess(RespGetQrCode respGetQrCode) {

    }

    @Override
    public void getQrCodeFail(ErrorBody errorBoys) {
        int errorCode = 0;
        try {
            errorCode = errorBoys.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG gatherDataBeanG) {

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox gatherDataBox) {
        if (!gatherDataBox.isSuccess()) {
            StatusCodeUtils.isSuccess(this, gatherDataBox);
            return;
        }
        if (gatherDataBox.getData() == null) {
            isCollect = false;
            return;
        }

        if (gatherDataBox.getData().size() == 0) {
            isCollect = false;
            return;
        }

        RespGatherDataBox.DataBean dataBean = gatherDataBox.getData().get(0);
        String qrCodeTypes = dataBean.getQrCodeType();
        //识别码
        String code = dataBean.getCode();
        //Id
        String ids = dataBean.getId();
        //医废类型
        String wasteNames = dataBean.getWasteName();
        //可出库ID
        String unitids = PreferencesUtil.getStringByTemp("unit_ids");
        //医废类型id
        String operatorId = dataBean.getWasteId();
        //医废重量
        double weight = dataBean.getWeight();
        //存放地点
        String storageNames = dataBean.getStorageName();
        //所属单位Id
        String stretchId = dataBean.getUnitId();
        //所属单位名称
        String unitName = dataBean.getUnitName();
        String linkId = String.valueOf(dataBean.getLinkId());

        RespGatherDataBean.DataBean bagDataBean = new RespGatherDataBean.DataBean();
        bagDataBean.setId(gatherDataBox.getData().get(0).getId());
        bagDataBean.setCode(gatherDataBox.getData().get(0).getCode());
        bagDataBean.setUnitName(gatherDataBox.getData().get(0).getUnitName());
        bagDataBean.setWasteName(gatherDataBox.getData().get(0).getWasteName());
        bagDataBean.setWasteId(gatherDataBox.getData().get(0).getWasteId());
        bagDataBean.setWeight(gatherDataBox.getData().get(0).getWeight());
        bagDataBean.setCheckWeight(gatherDataBox.getData().get(0).getCheckWeight());
        bagDataBean.setTotalBagWeight(gatherDataBox.getData().get(0).getTotalBagWeight());
        bagDataBean.setCheckWeightStatus(gatherDataBox.getData().get(0).getCheckWeightStatus());
        if (gatherDataBox.getData().get(0).getCheckWeightStatus() == 1) {  //已复核
            /**
             * 根据ID先删除此后更新数据
             */
            for (int i = 0; i < bagList.size(); i++) {
                if (gatherDataBox.getData().get(0).getCode().equals(bagList.get(i).getCode())) {
                    bagList.remove(i);
                }
            }
            for (int i = 0; i < idsList.size(); i++) {
                if (idsList.get(i).equals(gatherDataBox.getData().get(0).getId())) {
                    idsList.remove(i);
                }
            }
            for (int i = 0; i < codesList.size(); i++) {
                if (codesList.get(i).equals(gatherDataBox.getData().get(0).getCode())) {
                    codesList.remove(i);
                }
            }
            for (int i = 0; i < formListBeans.size(); i++) {
                if (formListBeans.get(i).getBbid().equals(gatherDataBox.getData().get(0).getId())) {
                    formListBeans.remove(i);
                }
            }
            idsList.add(gatherDataBox.getData().get(0).getId());
            codesList.add(gatherDataBox.getData().get(0).getCode());

            ReqAddForm.FormListBean form = new ReqAddForm.FormListBean();
            form.setBbid(gatherDataBox.getData().get(0).getId());
            form.setWasteId(gatherDataBox.getData().get(0).getWasteId());
            form.setWasteName(gatherDataBox.getData().get(0).getWasteName());
            if (gatherDataBox.getData().get(0).getCheckWeight() > 0) {
                form.setWeight(String.valueOf(gatherDataBox.getData().get(0).getCheckWeight()));
            } else {
                form.setWeight(String.valueOf(gatherDataBox.getData().get(0).getWeight()));
            }

            if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                form.setPackType("1");
            } else {
                form.setPackType("0");
            }
            formListBeans.add(form);
        } else if (gatherDataBox.getData().get(0).getCheckWeightStatus() == 2) {  //复核异常
            /**
             * 根据ID先删除此后更新数据
             */
            for (int i = 0; i < bagList.size(); i++) {
                if (gatherDataBox.getData().get(0).getCode().equals(bagList.get(i).getCode())) {
                    bagList.remove(i);
                }
            }
            for (int i = 0; i < idsList.size(); i++) {
                if (idsList.get(i).equals(gatherDataBox.getData().get(0).getId())) {
                    idsList.remove(i);
                }
            }
            for (int i = 0; i < codesList.size(); i++) {
                if (codesList.get(i).equals(gatherDataBox.getData().get(0).getCode())) {
                    codesList.remove(i);
                }
            }
            for (int i = 0; i < formListBeans.size(); i++) {
                if (formListBeans.get(i).getBbid().equals(gatherDataBox.getData().get(0).getId())) {
                    formListBeans.remove(i);
                }
            }
            if (weightOverrun == 0) {
                // On the first out-of-range pass, weightOverrun is 0 and takes the box's check
                // weight.
                weightOverrun = bagDataBean.getCheckWeight();  //第一次
            }
            //偏差比例
            double weightScale = Math.abs((weightOverrun - bagDataBean.getTotalBagWeight()) / bagDataBean.getTotalBagWeight());
            if (weightScale <= errWei) {
                isErrWei = false;
                weightOverrun = 0;
                boxID = gatherDataBox.getData().get(0).getId();
                ReqBoxWeight resqBoxWeight = new ReqBoxWeight();
                resqBoxWeight.setId(gatherDataBox.getData().get(0).getId());
                resqBoxWeight.setCreator(userName);
                resqBoxWeight.setLinkId("4");
                resqBoxWeight.setLinkName("医废出库");
                resqBoxWeight.setCheckWeight(gatherDataBox.getData().get(0).getTotalBagWeight());
                resqBoxWeight.setCheckWeightStatus(1);
                // After the update reply, upBoxWeight reloads the box through selectBox, and this
                // method runs again with the new status.
                storagePresenter.updateBoxCheckWeight(this, resqBoxWeight); //更新箱子复核状态
            } else {
                isErrWei = true;
            }
        }

        // The box goes to the head of the list whatever its status. Only status-1 boxes have form
        // entries.
        bagList.add(0, bagDataBean);
        weightCount = 0.00;
        // The totals count only submitted boxes: the weight comes from the form weights and the
        // count from formListBeans.
        for (int i = 0; i < formListBeans.size(); i++) {
            weightCount += Double.valueOf(formListBeans.get(i).getWeight());
        }
        //重量 数量
        tvWeightCount.setText(String.format("%.2f", weightCount) + "");
        tvGatherCount.setText(formListBeans.size() + "");
        if (formListBeans.size() > 0) {
            tvTips.setText(getString(R.string.scan_code_all_up));
            rlReset.setVisibility(View.GONE);
            rlAll.setVisibility(View.GONE);
            rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
        }
        // The check adapter receives errWei along with the list.
        storageCheckAdapter = new StorageCheckAdapter(bagList, errWei);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(storageCheckAdapter);
        storageCheckAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int netType = NetWorkStateUtil.getInstance().getNetworkType(StorageOutActivity.this);
                if (netType == 0) {
                    showToast("网络连接异常");
                    return;
                }
                if (view.getId() == R.id.tvMore) {
                    showPopwindow_box(R.layout.pop_layout7, bagList.get(position), position);
                    popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    /**
     * @param getherData
     */

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox getherData) {
        finishRefresh();
        if (!getherData.isSuccess()) {
            StatusCodeUtils.isSuccess(this, getherData);
            return;
        }

        if (getherData.getData() == null) {
            isCollect = false;
            return;
        }

        if (getherData.getData().size() == 0) {
            isCollect = false;
            return;
        }

        bagList.clear();
        idsList.clear();
        codesList.clear();
        formListBeans.clear();
        weightCount = 0.00;
        // Both adapters are dropped because the branch at the end builds a new one of the right
        // kind.
        storageAdapter = null;
        storageCheckAdapter = null;
        for (int i = 0; i < getherData.getData().size(); i++) {
            RespGatherDataBean.DataBean bagDataBean = new RespGatherDataBean.DataBean();
            bagDataBean.setId(getherData.getData().get(i).getId());
            bagDataBean.setCode(getherData.getData().get(i).getCode());
            bagDataBean.setUnitName(getherData.getData().get(i).getUnitName());
            bagDataBean.setWasteName(getherData.getData().get(i).getWasteName());
            bagDataBean.setWasteId(getherData.getData().get(i).getWasteId());
            bagDataBean.setWeight(getherData.getData().get(i).getWeight());
            bagDataBean.setCheckWeight(getherData.getData().get(i).getCheckWeight());
            bagDataBean.setTotalBagWeight(getherData.getData().get(i).getTotalBagWeight());
            bagDataBean.setCheckWeightStatus(getherData.getData().get(i).getCheckWeightStatus());
            bagList.add(bagDataBean);
            if (!has_chkweigt) {   //复核开关
                idsList.add(getherData.getData().get(i).getId());
                codesList.add(getherData.getData().get(i).getCode());
                ReqAddForm.FormListBean form = new ReqAddForm.FormListBean();
                form.setBbid(getherData.getData().get(i).getId());
                form.setWasteId(getherData.getData().get(i).getWasteId());
                form.setWasteName(getherData.getData().get(i).getWasteName());
                if (getherData.getData().get(i).getCheckWeight() > 0) {
                    weightCount += getherData.getData().get(i).getCheckWeight();
                    form.setWeight(String.valueOf(getherData.getData().get(i).getCheckWeight()));
                } else {
                    weightCount += getherData.getData().get(i).getWeight();

                    form.setWeight(String.valueOf(getherData.getData().get(i).getWeight()));
                }

                if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                    form.setPackType("1");
                } else {
                    form.setPackType("0");
                }
                formListBeans.add(form);
            } else {
                if (getherData.getData().get(i).getCheckWeightStatus() == 1) {
                    idsList.add(getherData.getData().get(i).getId());
                    codesList.add(getherData.getData().get(i).getCode());
                    ReqAddForm.FormListBean form = new ReqAddForm.FormListBean();
                    form.setBbid(getherData.getData().get(i).getId());
                    form.setWasteId(getherData.getData().get(i).getWasteId());
                    form.setWasteName(getherData.getData().get(i).getWasteName());
                    if (getherData.getData().get(i).getCheckWeight() > 0) {
                        weightCount += getherData.getData().get(i).getCheckWeight();

                        form.setWeight(String.valueOf(getherData.getData().get(i).getCheckWeight()));
                    } else {
                        weightCount += getherData.getData().get(i).getWeight();

                        form.setWeight(String.valueOf(getherData.getData().get(i).getWeight()));
                    }
                    if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                        form.setPackType("1");
                    } else {
                        form.setPackType("0");
                    }
                    formListBeans.add(form);
                } else if (getherData.getData().get(i).getCheckWeightStatus() == 2) {  //复核异常
                    // During a full load, a status-2 box is confirmed automatically only when its
                    // check weight equals its total bag weight exactly. Otherwise isErrWei stays
                    // set.
                    double weightScale = Math.abs((bagDataBean.getCheckWeight() - bagDataBean.getTotalBagWeight()) / bagDataBean.getTotalBagWeight());
                    if (bagDataBean.getCheckWeight() == bagDataBean.getTotalBagWeight()) {
                        isErrWei = false;
                        boxID = getherData.getData().get(i).getId();
                        ReqBoxWeight resqBoxWeight = new ReqBoxWeight();
                        resqBoxWeight.setId(getherData.getData().get(i).getId());  //boxID
                        resqBoxWeight.setCreator(userName);
                        resqBoxWeight.setLinkId("4");
                        resqBoxWeight.setLinkName("医废出库");
                        resqBoxWeight.setCheckWeight(getherData.getData().get(i).getTotalBagWeight());
                        resqBoxWeight.setCheckWeightStatus(1);
                        storagePresenter.updateBoxCheckWeight(this, resqBoxWeight); //更新箱子复核状态
                    } else {
                        isErrWei = true;
                    }
                }
            }
        }
        if (!has_chkweigt) {   //复核开关
            // The displayed weight and count come from getSumVal and getTotal, not from the local
            // weightCount.
            Double sumval = getherData.getSumVal();
            tvWeightCount.setText(String.format("%.2f", sumval));
            tvGatherCount.setText(getherData.getTotal() + "");
            if (bagList.size() > 0) {
                tvTips.setText(getString(R.string.scan_code_all_up));
                rlReset.setVisibility(View.VISIBLE);
                rlAll.setVisibility(View.GONE);
                rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
            }
            storageAdapter = new StorageAdapter(bagList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(storageAdapter);

            storageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int netType = NetWorkStateUtil.getInstance().getNetworkType(StorageOutActivity.this);
                    if (netType == 0) {
                        showToast("网络连接异常");
                        return;
                    }
                    if (view.getId() == R.id.tvMore) {
                        showPopwindow_box(R.layout.pop_layout7, bagList.get(position), position);
                        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                    }
                }
            });
        } else {  //复核开关开启
            //使最新一条在第一个
            if (!boxCode.equals("")) {
                RespGatherDataBean.DataBean bagDataBean = new RespGatherDataBean.DataBean();
                for (int i = 0; i < bagList.size(); i++) {
                    if (bagList.get(i).getCode().equals(boxCode)) {
                        bagDataBean = bagList.get(i);
                        bagList.remove(i);
                    }
                }
                bagList.add(0, bagDataBean);
            }
            //重量 数量
            tvWeightCount.setText(String.format("%.2f", weightCount) + "");
            tvGatherCount.setText(formListBeans.size() + "");
            if (formListBeans.size() > 0) {
                tvTips.setText(getString(R.string.scan_code_all_up));
                rlReset.setVisibility(View.GONE);
                rlAll.setVisibility(View.GONE);
                rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
            }
            storageCheckAdapter = new StorageCheckAdapter(bagList, errWei);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(storageCheckAdapter);
            storageCheckAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int netType = NetWorkStateUtil.getInstance().getNetworkType(StorageOutActivity.this);
                    if (netType == 0) {
                        showToast("网络连接异常");
                        return;
                    }
                    if (view.getId() == R.id.tvMore) {
                        showPopwindow_box(R.layout.pop_layout7, bagList.get(position), position);
                        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }

    }

    @Override
    public void getherDataFail(ErrorBody errorBody) {
        finishRefresh();
        ButtonCom.setButtonType(false);
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
        }

        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            } else {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    /**
     * 请求数据成功
     *
     * @param getherData
     */
    @Override
    public void getherDataSucces(RespGatherDataBean getherData) {
        finishRefresh();
        if (!getherData.isSuccess()) {
            StatusCodeUtils.isSuccess(this, getherData);
            return;
        }

        // An empty reply clears isCollect only when nothing is listed, so an empty load-more page
        // keeps the current "all" load active.
        if (getherData.getData() == null) {
            if (bagList.size() == 0) {
                isCollect = false;
            }
            return;
        }

        if (getherData.getData().size() == 0) {
            if (bagList.size() == 0) {
                isCollect = false;
            }
            return;
        }

        bagList.clear();
        idsList.clear();
        codesList.clear();
        formListBeans.clear();
        weightCount = 0.00;
        for (int i = 0; i < getherData.getData().size(); i++) {
            /**
             * 筛选出未装箱的袋子
             */
            String boxId = getherData.getData().get(i).getBoxId();
            // Only bags with a null or empty box id are taken. Form entries are made only with
            // check-weighing off.
            if (boxId == null) {
                idsList.add(getherData.getData().get(i).getId());
                codesList.add(getherData.getData().get(i).getCode());
                if (getherData.getData().get(i).getCheckWeight() > 0) {
                    weightCount += getherData.getData().get(i).getCheckWeight();
                } else {
                    weightCount += getherData.getData().get(i).getWeight();
                }
                bagList.add(getherData.getData().get(i));
                if (!has_chkweigt) {   //复核开关
                    ReqAddForm.FormListBean form = new ReqAddForm.FormListBean();
                    form.setBbid(getherData.getData().get(i).getId());
                    form.setWasteId(getherData.getData().get(i).getWasteId());
                    form.setWasteName(getherData.getData().get(i).getWasteName());
                    if (getherData.getData().get(i).getCheckWeight() > 0) {
                        form.setWeight(String.valueOf(getherData.getData().get(i).getCheckWeight()));
                    } else {
                        form.setWeight(String.valueOf(getherData.getData().get(i).getWeight()));
                    }

                    if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                        form.setPackType("1");
                    } else {
                        form.setPackType("0");
                    }
                    formListBeans.add(form);
                }
            } else {
                if (boxId.equals("")) {
                    idsList.add(getherData.getData().get(i).getId());
                    codesList.add(getherData.getData().get(i).getCode());
                    if (getherData.getData().get(i).getCheckWeight() > 0) {
                        weightCount += getherData.getData().get(i).getCheckWeight();
                    } else {
                        weightCount += getherData.getData().get(i).getWeight();
                    }
                    bagList.add(getherData.getData().get(i));
                    if (!has_chkweigt) {   //复核开关
                        ReqAddForm.FormListBean form = new ReqAddForm.FormListBean();
                        form.setBbid(getherData.getData().get(i).getId());
                        form.setWasteId(getherData.getData().get(i).getWasteId());
                        form.setWasteName(getherData.getData().get(i).getWasteName());
                        if (getherData.getData().get(i).getCheckWeight() > 0) {
                            form.setWeight(String.valueOf(getherData.getData().get(i).getCheckWeight()));
                        } else {
                            form.setWeight(String.valueOf(getherData.getData().get(i).getWeight()));
                        }
                        if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                            form.setPackType("1");
                        } else {
                            form.setPackType("0");
                        }
                        formListBeans.add(form);
                    }
                }
            }
        }
        //重量 数量
        tvWeightCount.setText(String.format("%.2f", getherData.getSumVal()) + "");
        tvGatherCount.setText(getherData.getTotal() + "");
        if (bagList.size() > 0) {
            tvTips.setText(getString(R.string.scan_code_all_up));
            rlReset.setVisibility(View.VISIBLE);
            rlAll.setVisibility(View.GONE);
            rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
        }

        storageAdapter = new StorageAdapter(bagList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(storageAdapter);
        storageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int netType = NetWorkStateUtil.getInstance().getNetworkType(StorageOutActivity.this);
                if (netType == 0) {
                    showToast("网络连接异常");
                    return;
                }
                if (view.getId() == R.id.tvMore) {
                    showPopwindow_bag(R.layout.pop_layout6, bagList.get(position), position);
                    popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                }
            }
        });

    }

    @Override
    public void getBagAsyncbyidsSuccess(RespBagAsyncByids respBagAsyncByids) {

    }

    @Override
    public void saveFromSucces(RespSaveForm saveForm) {


    }

    /**
     * 制定交接单
     *
     * @param respReqAddGet
     */
    @Override
    public void getSaveDataSucces(RespReqAddGet respReqAddGet) {
        if (!respReqAddGet.isSuccess()) {
            ButtonCom.setButtonType(false);
            if (timer != null) {
                timer.onFinish();
                timer.cancel();
            }
            showToast(respReqAddGet.getMsg());
            return;
        }

        ButtonCom.setButtonType(false);
        if (respReqAddGet.getData() != null && !"".equals(respReqAddGet.getData())) {
            Intent intent = new Intent(this, DeliveryreceiptActivity.class);

            intent.putExtra("respAddFormData", respReqAddGet.getData());
            intent.putExtra("codes", codes);
            intent.putExtra("id", respReqAddGet.getData());
            intent.putExtra("toDeliVery", 3);
            intent.putExtra("Operator", userName);
            intent.putExtra("Collector", handName);
            intent.putExtra("title", storageName);
            intent.putExtra("handId", handId);
            intent.putExtra("userId", userId);

            // The handover screen gets unit_byout with default 0, while the request used default
            // 1.
            intent.putExtra("signType", PreferencesUtil.getIntByTemp("unit_byout", 0));
            startActivity(intent);
            finishSelf();
        } else {
            showToast("出库完成");
            finishSelf();
        }

    }

    /**
     * 查询交接单
     *
     * @param baseBean
     */
    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {
        ButtonCom.setButtonType(false);
        if (!baseBean.isSuccess()) {
            showToast(baseBean.getMsg());
            return;
        }
        if (baseBean.getMsg() != null && !"".equals(baseBean.getMsg())) {
            Intent intent = new Intent(this, DeliveryreceiptActivity.class);

            intent.putExtra("respAddFormData", baseBean.getMsg());
            intent.putExtra("codes", codes);
            intent.putExtra("id", baseBean.getMsg());
            intent.putExtra("toDeliVery", 3);
            intent.putExtra("Operator", userName);
            intent.putExtra("Collector", handName);
            intent.putExtra("title", storageName);
            intent.putExtra("handId", handId);
            intent.putExtra("userId", userId);
            intent.putExtra("signType", PreferencesUtil.getIntByTemp("unit_byout", 0));
            startActivity(intent);
            finishSelf();
        } else {
            finishSelf();
        }
    }

    @Override
    public void saveFromSuccess(RespSaveGForm saveForm) {

    }

    @Override
    public void deleteDataBagSucces(RespException respException) {

    }

    @Override
    public void addFormSuccess(RespAddForm respAddForm) {
        if (!respAddForm.isSuccess()) {
            return;
        }
        if (PreferencesUtil.getBooleanByTemp("byout_boolean")) {
            if (respAddForm.getMsg() != null && !"".equals(respAddForm.getMsg())) {
                String data = respAddForm.getMsg();
                ReqSavrForm resqSavrForm = new ReqSavrForm();
                resqSavrForm.setId(respAddForm.getMsg());
                Intent intent = new Intent(this, DeliveryreceiptActivity.class);

                intent.putExtra("respAddFormData", data);
                intent.putExtra("codes", codes);
                intent.putExtra("id", respAddForm.getMsg());
                intent.putExtra("toDeliVery", 3);
                intent.putExtra("Operator", userName);
                intent.putExtra("Collector", handName);
                intent.putExtra("title", storageName);
                intent.putExtra("handId", handId);
                intent.putExtra("userId", userId);
                intent.putExtra("signType", PreferencesUtil.getIntByTemp("unit_byout", 0));
                startActivity(intent);
                finishSelf();
            }
        } else {
            finishSelf();
        }

    }

    @Override
    public void addFormFail(ErrorBody errorBody) {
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

    @Override
    public void saveFormFail(ErrorBody errorBody) {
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

    @Override
    public void getStorageListSuccess(RespStorageList storageList) {

    }

    @Override
    public void getStorageListFail(ErrorBody errorBody) {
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

    @Override
    public void getStorageList(RespStorageData respStorageData) {
        if (respStorageData.isSuccess()) {
            List<RespStorageData.DataBean> data = respStorageData.getData();
            if (data.size() == 1) {
                storageId = data.get(0).getId();
                storageName = data.get(0).getName();
                tvRealName.setText(storageName);
                tvTips.setText(getString(R.string.scan_deal_code));
            }
        }
    }

    @Override
    public void getOutStorageListSuccess(RespStorageList storageListOut) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm savForm) {

    }

    @Override
    public void getAlarmData(RespAlarmData respAlarmData) {  //报警
        if (!respAlarmData.isSuccess()) {
            StatusCodeUtils.isSuccess(this, respAlarmData);
        }
    }


    @Override
    public void upBoxWeight(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            if (isFlash) return;
            selectBox(boxID);
        } else {
            showToast("复核失败，请重新操作");
        }

    }

    @Override
    public void getBoxData(RespBoxData respBoxData) {
        if (respBoxData.isSuccess()) {
            if (tvTips == null) {
                return;
            }
            //扫码展示
            String scanType = tvTips.getText().toString().trim();
            if (respBoxData.getData() != null) {
                RespBoxData.DataBean dataBean = respBoxData.getData();
                String qrCodeTypes = dataBean.getQrCodeType();
                //识别码
                String code = dataBean.getCode();
                //Id
                final String ids = dataBean.getId();
                //医废类型
                String wasteNames = dataBean.getWasteName();
                //可出库ID
                String unitids = PreferencesUtil.getStringByTemp("unit_ids");
                //医废类型id
                final String operatorId = dataBean.getWasteId();
                //医废重量
                double weight = dataBean.getWeight();
                //存放地点
                String storageNames = dataBean.getStorageName();
                //所属单位名称
                String unitName = dataBean.getUnitName();
                String linkId = String.valueOf(dataBean.getLinkId());
                if (!has_chkweigt) {  //未打开复核开关
                    for (int i = 0; i < bagList.size(); i++) {
                        if (dataBean.getCode().equals(bagList.get(i).getCode())) {
                            bagList.remove(i);
                        }
                    }
                    for (int i = 0; i < idsList.size(); i++) {
                        if (idsList.get(i).equals(dataBean.getId())) {
                            idsList.remove(i);
                        }
                    }
                    for (int i = 0; i < codesList.size(); i++) {
                        if (codesList.get(i).equals(dataBean.getCode())) {
                            codesList.remove(i);
                        }
                    }
                    for (int i = 0; i < formListBeans.size(); i++) {
                        if (formListBeans.get(i).getBbid().equals(dataBean.getId())) {
                            formListBeans.remove(i);
                        }
                    }

                    RespGatherDataBean.DataBean bagDataBean = new RespGatherDataBean.DataBean();
                    bagDataBean.setCode(code);
                    bagDataBean.setId(ids);
                    bagDataBean.setWasteName(wasteNames);
                    bagDataBean.setWasteId(operatorId);
                    bagDataBean.setWeight(weight);
                    bagDataBean.setCheckWeight(dataBean.getCheckWeight());
                    bagDataBean.setLinkId(linkId);
                    bagDataBean.setUnitName(unitName);
                    bagDataBean.setCheckWeightStatus(dataBean.getCheckWeightStatus());
                    bagDataBean.setCheckWeight(dataBean.getCheckWeight());

                    ReqAddForm.FormListBean form = new ReqAddForm.FormListBean();
                    form.setBbid(ids);
                    form.setWasteId(operatorId);
                    form.setWasteName(wasteNames);
                    if (dataBean.getCheckWeight() > 0) {
                        form.setWeight(String.valueOf(dataBean.getCheckWeight()));
                    } else {
                        form.setWeight(String.valueOf(weight));
                    }
                    if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                        form.setPackType("1");
                    } else {
                        form.setPackType("0");
                    }
                    formListBeans.add(form);

                    //从头部添加
                    bagList.add(0, bagDataBean);
                    weightCount = 0.00;
                    idsList.clear();
                    codesList.clear();
                    for (int i = 0; i < bagList.size(); i++) {
                        if (bagList.get(i).getCheckWeight() > 0) {
                            weightCount += bagList.get(i).getCheckWeight();
                        } else {
                            weightCount += bagList.get(i).getWeight();
                        }
                        idsList.add(String.valueOf(bagList.get(i).getId()));
                        codesList.add(bagList.get(i).getCode());
                    }

                    tvWeightCount.setText(String.format("%.2f", weightCount));
                    tvGatherCount.setText(bagList.size() + "");
                    if (bagList.size() > 0) {
                        if (scanType.equals(getString(R.string.scan_code_all))) {
                            tvTips.setText(getString(R.string.scan_code_all_up));
                            rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
                            rlAll.setVisibility(View.GONE);
                            rlReset.setVisibility(View.VISIBLE);
                        }
                    }

                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    storageAdapter = new StorageAdapter(bagList);
                    recyclerView.setAdapter(storageAdapter);
                    if (storageAdapter != null) {

                        storageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.tvMore) {
                                    showPopwindow_box(R.layout.pop_layout7, bagList.get(position), position);
                                    popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                                }
                            }
                        });
                    }
                }
            }

        } else {
            showToast(respBoxData.getMsg());
        }
    }

    /**
     * 查询当前绑定袋子
     */
    @Override
    public void getBoxBagList(RespGatherDataBean respGatherDataBean) {

    }

    @Override
    public void isBagDelete(RespisDeleteBag respisDeleteBag) {

    }

    @Override
    public void getFromDataSucess(RespGetFrom getFrom) {

    }

    @Override
    public void getherBDataList(RespGetBData reGetBData) {

    }

    @Override
    public void getDataFrom(ReqAddFormL formList) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList unitDataList) {

    }

    @Override
    public void getCheckData(BaseBean baseBan) {

    }

    @Override
    public void getFail(ErrorBody bageData) {
    }

    /**
     * Detail popup for a bag. Report opens ExceptionActivity with the bag's code, ids, waste type,
     * effective weight and check status; cancel closes the popup. The position parameter is passed
     * in but not read here.
     */
    private void showPopwindow_bag(int layoutResID, final RespGatherDataBean.DataBean dataBean, final int position) {
        contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        // 设置PopupWindow的View
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 设置背景色
        ColorDrawable drawable = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(drawable);

        TextView tvBagCode = contentView.findViewById(R.id.tvBagCode);
        TextView tvType = contentView.findViewById(R.id.tvType);
        TextView tvCheckWeightTips = contentView.findViewById(R.id.tvCheckWeightTips);  //出库重量
        TextView tvWeight = contentView.findViewById(R.id.tvWeight);

        tvBagCode.setText(dataBean.getCode());
        tvType.setText(dataBean.getWasteName());
        tvCheckWeightTips.setText("出库重量");
        if (dataBean.getCheckWeight() > 0) {
            tvWeight.setText(dataBean.getCheckWeight() + "KG");
        } else {
            tvWeight.setText(dataBean.getWeight() + "KG");
        }

        TextView tvExceptionUp = contentView.findViewById(R.id.tvExceptionUp);
        TextView tvDelete = contentView.findViewById(R.id.tvDelete);
        TextView tvgrather = contentView.findViewById(R.id.tvgrather);

        tvExceptionUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String FuRiMac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                Bundle bundle = new Bundle();
                bundle.putString(CommonData.EXCEPTION_LINK, "collect_exception");
                bundle.putString("blue_name", "");
                bundle.putString("address", FuRiMac);
                bundle.putString("select_link", dataBean.getLinkId());
                bundle.putString("code", dataBean.getCode());
                bundle.putString("id", dataBean.getId());
                bundle.putString("wasteId", dataBean.getWasteId());
                bundle.putString("wasteName", dataBean.getWasteName());

                // The weight sent is the check weight when one exists, the same choice used in the
                // totals.
                if (dataBean.getCheckWeight() > 0) {
                    bundle.putString("weight", String.valueOf(dataBean.getCheckWeight()));
                } else {
                    bundle.putString("weight", String.valueOf(dataBean.getWeight()));
                }
                bundle.putInt("CheckWeightStatus", dataBean.getCheckWeightStatus());  //单袋
                // The Bluetooth service is released before another screen opens. onRestart binds
                // it again through startBlue.
                destoryBlue();
                goToActivity(ExceptionActivity.class, CommonData.EXCEPTION_TAG, bundle);
                popupWindow.dismiss();
            }
        });
        tvgrather.setOnClickListener(new View.OnClickListener() {  //取消
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Detail popup for a box. Report opens StorageExceptionActivity for result, and its result
     * code 5 with a boxId makes onActivityResult reload the box.
     */
    private void showPopwindow_box(int layoutResID, final RespGatherDataBean.DataBean dataBean, final int position) {
        contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        // 设置PopupWindow的View
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 设置背景色
        ColorDrawable drawable = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(drawable);

        TextView tvBagCode = contentView.findViewById(R.id.tvBagCode);
        TextView tvType = contentView.findViewById(R.id.tvType);
        tvBagCode.setText(dataBean.getCode());
        tvType.setText(dataBean.getWasteName());

        TextView tvExceptionUp = contentView.findViewById(R.id.tvExceptionUp);
        TextView tvgrather = contentView.findViewById(R.id.tvgrather);

        tvExceptionUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String FuRiMac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                Intent intent = new Intent(StorageOutActivity.this, StorageExceptionActivity.class);
                intent.putExtra("code", dataBean.getCode());
                intent.putExtra("boxId", dataBean.getId());
                destoryBlue();
                startActivityForResult(intent, REWEIGHT_CODE);
                popupWindow.dismiss();
            }
        });
        tvgrather.setOnClickListener(new View.OnClickListener() {  //取消
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Check-weighing popup for one box. It points the shared tvWeight, tvOcr and tips fields at
     * its own views so scale, handler and OCR results land in it, and its submit sends the check
     * weight with status 1 or 2.
     */
    private void showPopwindow_check(int layoutResID, final RespGatherDataBean.DataBean dataBean) {
        contentViewBox = LayoutInflater.from(this).inflate(layoutResID, null);
        // 设置PopupWindow的View
        popupWindowBox = new PopupWindow(contentViewBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowBox.setFocusable(true);
        popupWindowBox.setOutsideTouchable(false);
        popupWindowBox.setTouchable(true);
        // 设置动画
        popupWindowBox.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 设置背景色
        ColorDrawable drawable = new ColorDrawable(0x50000000);
        popupWindowBox.setBackgroundDrawable(drawable);

        tvWeight = contentViewBox.findViewById(R.id.tvWeight);
        tvOcr = contentViewBox.findViewById(R.id.tvOcr);
        tips = contentViewBox.findViewById(R.id.tips);

        TextView tvBagCode = contentViewBox.findViewById(R.id.tvBagCode);
        TextView tvType = contentViewBox.findViewById(R.id.tvType);
        TextView tvUnWeight = contentViewBox.findViewById(R.id.tvUnWeight);
        TextView tvgrather = contentViewBox.findViewById(R.id.tvCancels);
        TextView grather = contentViewBox.findViewById(R.id.tvgrathers);

        tvWeight.setText("");
        tips.setText("");
        tvBagCode.setText(dataBean.getCode());
        tvType.setText(dataBean.getWasteName());

        // Shows the check weight when one exists, otherwise the recorded weight, with two
        // decimals.
        double weight = dataBean.getWeight();
        double checkWeight = dataBean.getCheckWeight();
        if (checkWeight == 0) {
            tvUnWeight.setText("复核前重量：" + String.format("%.2f", weight) + "KG");
        } else {
            tvUnWeight.setText("复核前重量：" + String.format("%.2f", checkWeight) + "KG");
        }

        // When no BLE_WEIGHT_MAC is stored, message 0 is posted for three seconds later. If no
        // connection has been reported by then, the handler offers OCR.
        String weightAddres = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
        if ("".equals(weightAddres)) {
            /**
             * 判断蓝牙是否连接上
             */
            handler.sendEmptyMessageDelayed(0, 3000);
        }
        tvgrather.setOnClickListener(new View.OnClickListener() {  //取消
            @Override
            public void onClick(View v) {
                //清空数据
                tvWeight = null;
                tvOcr = null;
                tips = null;
                popupWindowBox.dismiss();
            }
        });
        //提交
        grather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty, "0" and "0.00" readings are refused. The text must pass
                // StringUtils.isDoubleOrFloat or contain only digits.
                String weightTopJoy = tvWeight.getText().toString().trim();
                if ("".equals(weightTopJoy) || "0.00".equals(weightTopJoy) || "0".equals(weightTopJoy)) {
                    showToast(getString(R.string.weight));
                    return;
                }

                boolean doubleOrFloat = StringUtils.isDoubleOrFloat(weightTopJoy);
                boolean digitsOnly = TextUtils.isDigitsOnly(weightTopJoy);
                if (!doubleOrFloat && !digitsOnly) {
                    showToast("不符合重量规则");
                    return;
                }

                NetWorkStateUtil.getInstance().getNetworkType(StorageOutActivity.this);
                boxID = dataBean.getId();
                ReqBoxWeight resqBoxWeight = new ReqBoxWeight();
                resqBoxWeight.setId(dataBean.getId());
                resqBoxWeight.setCreator(userName);
                resqBoxWeight.setLinkId("4");
                resqBoxWeight.setLinkName("医废出库");

                // Compares the reading with the box's recorded weight. For a weight of 10 and a
                // reading of 11.5, |10−11.5|/10 = 0.15 > 0.1, so the reading is sent with status 2
                // and kept in weightOverrun. A reading of 10.8 passes and the recorded weight is
                // sent with status 1.
                double stangdard = Double.parseDouble(weightTopJoy);  //实际重量
                double weightVale = dataBean.getWeight();

                double weightScale = Math.abs((weightVale - stangdard) / weightVale);
                if (weightScale > errWei) {
                    resqBoxWeight.setCheckWeight(stangdard);
                    resqBoxWeight.setCheckWeightStatus(2);  //复核异常
                    weightOverrun = stangdard;
                } else {
                    resqBoxWeight.setCheckWeight(dataBean.getWeight());
                    resqBoxWeight.setCheckWeightStatus(1);  //复核正常
                }
                storagePresenter.updateBoxCheckWeight(StorageOutActivity.this, resqBoxWeight);

                // Remembered so getherDataBoxSuccess can move this box to the top after the
                // reload.
                boxCode = dataBean.getCode();
                //清空数据
                tvWeight = null;
                tvOcr = null;
                tips = null;
                popupWindowBox.dismiss();
            }
        });
    }

    private String boxCode = "";

    /**
     * 蓝牙未连接时提示使用OCR称重
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what != 0) {
                return false;
            }
            if (isConnected) return false;

            if (tvOcr != null && tips != null && tvWeight != null) {
                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("蓝牙连接失败，请使用OCR称重！");
                isClick();
            }
            return false;
        }
    });

    /**
     * 倒计时监听
     *
     * @param tvPrint
     */
    private void timerCountDown(final TextView tvPrint) {
        int gray = Color.parseColor(getString(R.string.gray_be));
        int blue = Color.parseColor(getString(R.string.blue));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawable.setStroke(1, gray);
        drawable.setColor(gray);

        GradientDrawable drawableNo = new GradientDrawable();
        drawableNo.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawableNo.setStroke(1, blue);
        drawableNo.setColor(blue);

        // 60000 + 500 ms with one tick per second. The first tick shows about 60, since l/1000
        // rounds down.
        timer = new CountDownTimer(timerConnection + 500, 1000) {
            @Override
            public void onTick(long l) {

                Log.e("---", "onTick: " + l);
                if (tvPrint != null) {
                    tvPrint.setEnabled(false);
                    tvPrint.setBackgroundDrawable(drawable);
                    if (PreferencesUtil.getBooleanByTemp("byout_boolean")) {
                        tvPrint.setText(l / 1000 + "正在生成");
                    } else {
                        tvPrint.setText(l / 1000 + "正在出库");
                    }

                }
            }

            @Override
            public void onFinish() {
                if (tvPrint != null) {
                    tvPrint.setEnabled(true);
                    tvPrint.setBackgroundDrawable(drawableNo);
                    if (PreferencesUtil.getBooleanByTemp("byout_boolean")) {
                        tvPrint.setText("生成交接单");
                    } else {
                        tvPrint.setText("出库完成");
                    }


                    ButtonCom.setButtonType(false);
                }
            }
        };
        timer.start();
    }

    /**
     * Keeps the lists in step with changes made on other screens. A delete event removes the item
     * with that code from all four lists and recomputes the totals; any other event re-queries the
     * code through getQrCodeReface. Binding-mode loads (typeId 1) ignore events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFaceEvent(RefaceEvent3 refaceEvent3) {
        if (typeId == 1) {
            return;
        }
        if (refaceEvent3.isDeteleCode()) {
            String code = refaceEvent3.getCode();
            for (int i = 0; i < bagList.size(); i++) {
                if (code.equals(bagList.get(i).getCode())) {
                    if (!has_chkweigt) {   //复核开关
                        // The adapter is notified while index i still points at the item, before
                        // it is removed from bagList.
                        storageAdapter.notifyItemRemoved(i);
                    } else {
                        storageCheckAdapter.notifyItemRemoved(i);
                    }

                    String bagId = bagList.get(i).getId();
                    bagList.remove(i);
                    // These are removals by value, so the id and code strings are matched, not
                    // positions.
                    idsList.remove(bagId);
                    codesList.remove(code);
                    for (int j = 0; j < formListBeans.size(); j++) {
                        if (formListBeans.get(j).getBbid().equals(bagId)) {
                            formListBeans.remove(j);
                            break;
                        }
                    }
                }
            }

            weightCount = 0.00;
            if (bagList.size() > 0) {
                for (int i = 0; i < bagList.size(); i++) {
                    if (bagList.get(i).getCheckWeight() > 0) {
                        weightCount += bagList.get(i).getCheckWeight();
                    } else {
                        weightCount += bagList.get(i).getWeight();
                    }
                }
            }
            tvWeightCount.setText(String.format("%.2f", weightCount) + "");
            tvGatherCount.setText(bagList.size() + "");
        } else {
            // The reply arrives in getQrCodeRefaceSucces, which replaces the entry and moves it to
            // the head.
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(refaceEvent3.getCode());
            qrCodePresenter.getQrCodeReface(StorageOutActivity.this, reqGetQrCode);   //重新获取袋子信息
        }
    }


    /**
     * Binds the base-class Bluetooth LE service. If the device has no Bluetooth adapter, the
     * activity finishes. If Bluetooth is off, the user is asked to turn it on. The GATT receiver
     * is registered and a connection attempted only when the launching intent carries a
     * DEVICE_ADDRESS.
     */
    public void startBlue() {
        //检查是否拥有蓝牙功能
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        if (mBluetoothAdapter == null) {
            finish();
            return;
        }
        //如果蓝牙未开启,请求打开蓝牙
        if (!mBluetoothAdapter.isEnabled()) {
            if (!mBluetoothAdapter.isEnabled()) {
                Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(mIntent, 1);
            }
        }
        //获取传递过来的蓝牙设备信息
        Intent intent = getIntent();
        mDeviceName = intent.getStringExtra("DEVICE_NAME");
        mDeviceAddress = intent.getStringExtra("DEVICE_ADDRESS");


        //绑定BluetoothLeSevrice服务
        Intent gattServiceIntent = new Intent(this, BaseBluetoothLeService.class);
        bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);

        Log.e(TAG, "mDeviceName:" + mDeviceName + "  Mac:" + mDeviceAddress);
        if (mDeviceAddress == null || mDeviceAddress.equals("")) {
            return;
        } else {
            getConnectionInfo(mDeviceName, mDeviceAddress);
            mGattServicesList = new ExpandableListView(this);
            mGattServicesList.setOnChildClickListener(servicesListClickListner);
            registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());

            if (mBluetoothLeService != null) {
                // The connect request is only sent if the service is already bound.
                final boolean result = mBluetoothLeService.connect(mDeviceAddress);
                Log.d(TAG, "Connect request result=" + result);
            }
        }

    }

    /**
     * Unbinds the service; an error from unbinding is caught and logged. The GATT receiver is
     * unregistered only when getDebugUnregister says it is registered.
     */
    public void destoryBlue() {
        try {
            unbindService(mServiceConnection);
            mBluetoothLeService = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mGattUpdateReceiver.getDebugUnregister()) {
            unregisterReceiver(mGattUpdateReceiver);
        }
    }

    /**
     * Undoes the registrations from onCreate and onResume, disconnects both Bluetooth helpers,
     * removes the pending handler message and leaves EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (barcodeReader != null) {
            // unregister barcode event listener honeywell接口
            barcodeReader.removeBarcodeListener((BarcodeReader.BarcodeListener) this);

            // unregister trigger state change listener
            barcodeReader.removeTriggerListener((BarcodeReader.TriggerListener) this);
        }
        if (scanBroadcastReceiver != null) {
            unregisterReceiver(scanBroadcastReceiver);
        }
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }

        BleUtil.getInstance(StorageOutActivity.this).stopScan();
        BleUtil.getInstance(StorageOutActivity.this).disConnect();

        CustomBleUtil.getInstance(StorageOutActivity.this).stopScan();
        CustomBleUtil.getInstance(StorageOutActivity.this).disConnect();
        handler.removeMessages(0);

        EventBus.getDefault().unregister(this);
        // Resets the beacon helper's stop flag that initView set to true.
        ScanIbeanconUtils.setStop(false);
    }


    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {
    }

    @Override
    public int getRootView() {
        // Layout that ButterKnife binds the fields above from.
        return R.layout.activity_storage_out;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Every key press is consumed, including back, so the only way to leave is the title bar's
     * confirm dialog or a finished submit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

}
