/*
 * Shows the waste bags of one box and lets the user pick one and open the exception report for it.
 * The box id comes from the launching intent and drives a filtered bag-list request. Bag codes can
 * arrive from the shared hardware reader, from two scan broadcasts or from the camera scan screen,
 * and each path ends in the same getQrCode request. getQrCodeSucces then moves the matching bag to
 * the top of the list and selects it. Weight comes either from a BLE scale or, when no scale
 * connects, from a cropped photo that is OCR'd, parsed in a popup and confirmed in a dialog before
 * it reaches tvWeight. Scan receivers are registered in onResume and dropped in onPause, and
 * isPInt makes hardware scans be ignored while the screen is paused.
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
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.StringUtils;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.storage.CheckWeightAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseBlueActivity;
import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeService;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.req.ReqRetrospect;
import com.example.medicalwastes_rest.bean.resp.RespAlarmData;
import com.example.medicalwastes_rest.bean.resp.RespBagAsyncByids;
import com.example.medicalwastes_rest.bean.resp.RespBoxData;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespStorageData;
import com.example.medicalwastes_rest.bean.resp.RespStorageList;
import com.example.medicalwastes_rest.bean.resp.RespWasteChoiceData;
import com.example.medicalwastes_rest.bean.resp.RespisDeleteBag;
import com.example.medicalwastes_rest.event.RefaceEvent6;
import com.example.medicalwastes_rest.mvp.iview.ls.StorageiView;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.model.ls.product.TokenModel;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.model.ls.storage.StorageModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.TokenPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.storage.StoragePresenter;
import com.example.medicalwastes_rest.mvp.view.exception.ExceptionActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.ble.BleUtil;
import com.example.medicalwastes_rest.utils.ble.CustomBleUtil;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.example.medicalwastes_rest.zxing.android.CaptureActivity;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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
 * Implements the barcode reader listeners itself, so the shared reader calls back into this
 * activity; it also serves as the view for the QR-code, token and storage presenters.
 */
public class StorageExceptionActivity extends BaseBlueActivity implements BarcodeReader.TriggerListener,
        BarcodeReader.BarcodeListener, GetQrCodeiView, StorageiView, TokenPresenter.TokenIview, View.OnClickListener {

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;
    @BindView(R.id.rlPreStep)
    RelativeLayout rlPreStep;
    @BindView(R.id.rlWeight)
    RelativeLayout rlWeight;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvOcr)
    TextView tvOcr;
    @BindView(R.id.tvWeight)
    TextView tvWeight;

    /**
     * Action and extra key read by ScannerResultReceiver; a broadcast with this action carries the
     * scanned text under RES_LABEL.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static final String RES_LABEL = "value";
    /**
     * Reader object taken from MainActivity.getBarcodeObject(); it stays null when that call
     * returns null, and every use here checks for null first.
     */
    private BarcodeReader barcodeReader;
    /**
     * Request code for CaptureActivity; onActivityResult compares against it to pick the scan
     * branch.
     */
    private static final int REQUEST_CODE_SCAN = 0x0000;
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    private GetQrCodePresenter qrCodePresenter;
    private TokenPresenter tokenPresenter;
    /**
     * Filled only by getTokenSuccess; onActivityResult needs it to be non-null before it sends a
     * photo for OCR, otherwise the error dialog is shown.
     */
    private String access_token;
    private StoragePresenter storagePresenter;
    /**
     * boxCode is only shown as the title, while boxId both filters the bag-list request and is
     * compared with the box of every scanned bag.
     */
    private String boxCode;
    private String boxId;
    /**
     * Path of the compressed photo from the picture selector; showPopwindow stops early while it
     * is null, so no preview or parse happens before the first photo.
     */
    private String compressPath;
    /**
     * Last OCR result, kept so clickNo in showDialog can rebuild the same popup without a new
     * request.
     */
    private int words_result_num;
    private List<GetContent.WordsResultBean> words_result = new ArrayList<>();
    private GatherPresenter gatherPresenter;
    /**
     * False for the first photo, so the popup offers the re-recognize button; tvRec sets it true,
     * so the next popup offers manual input instead.
     */
    private boolean isOcr = false;
    /**
     * Set true when manual entry is confirmed and reset by each new OCR result; showPopwindow
     * reads it to decide whether an empty OCR result still needs a toast.
     */
    private boolean isOk = false;
    /**
     * Launching intent, reused as the result intent when the previous-step button returns the box
     * id.
     */
    private Intent intent;
    /**
     * Last scale reading with its sign stripped, written by getData and set to null when an OCR
     * weight is chosen.
     */
    private String replace;
    /**
     * bagPosition is -1 while no bag is selected; the commit handler refuses to continue until a
     * list tap or a scan sets a real index.
     */
    private CheckWeightAdapter checkWeightAdapter;
    private List<RespGatherDataBean.DataBean> bagList = new ArrayList<>();
    private int bagPosition = -1;
    private View contentView;
    private PopupWindow popupWindow;
    /**
     * Holds the current confirm dialog so showDialog can dismiss it before building the next one.
     */
    private CommonDialogFragment dialogFragment;
    /**
     * True from onPause/onStop until onStart/onResume; onBarcodeEvent returns at once while it is
     * set, so the shared reader cannot trigger lookups for a hidden screen.
     */
    private boolean isPInt = false;

    /**
     * Actually holds a ScannerResultReceiver; that class extends ScanBroadcastReceiver only so it
     * fits this field's type.
     */
    ScanBroadcastReceiver scanReceiver;
    /**
     * REQUEST_CODE tags the startup permission request; REWEIGHT_CODE is the result code sent back
     * by the previous-step button.
     */
    public static final int REQUEST_CODE = 0X04;
    public static final int REWEIGHT_CODE = 0X05;
    /**
     * Action of the serial-port scanner broadcast, listened for only on devices whose model
     * matches the C6HC string resource.
     */
    String m_Broadcastname = "com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION";
    /**
     * Permissions from the array below that are not granted yet; checkPermission fills it and
     * requestPermission asks for exactly these.
     */
    ArrayList<String> per = new ArrayList<>();
    private String[] permissions = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.BLUETOOTH
    };
    /**
     * Set by getConnectionState; the delayed handler message reads it to decide whether to fall
     * back to OCR.
     */
    private boolean isConnected;
    private String name;
    private String address;
    private String inputWeightStr;

    /**
     * The left button is blanked and does nothing; the right button opens the camera scan screen,
     * or, when camera permission is missing, asks for it and does not scan on that tap.
     */
    @Override
    public void setTitle() {
        title.setLeftText(null);
        title.setLeftDrawableNone();
        title.setRightText("扫一扫");
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                if (ContextCompat.checkSelfPermission(StorageExceptionActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(StorageExceptionActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    goScan();
                }
            }

            @Override
            public void scanClick() {

            }
        });
    }

    /**
     * Registers ScannerResultReceiver for RES_ACTION; it runs on every onResume, and onPause
     * unregisters and nulls the field, so each registration has exactly one matching removal.
     */
    private void registerBroadcas() {
        IntentFilter scanFilter = new IntentFilter();
        scanFilter.addAction(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, scanFilter);
    }

    /**
     * Returning null leaves the base class without an action bar title; the TitlebarView set up in
     * setTitle is used instead.
     */
    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public int getRootView() {
        return R.layout.activity_storage_exception;
    }

    private ScanBroadcastReceiver scanBroadcastReceiver;

    /**
     * Registers the serial-port scan receiver; onResume calls it only for the matching device
     * model, and onPause removes it again.
     */
    public void registerBroadcast() {
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(m_Broadcastname);
        registerReceiver(scanBroadcastReceiver, filter);
    }

    /**
     * Handles the serial-port broadcast: any non-empty "DATA" extra is sent to the QR lookup as it
     * is, without the prefix stripping the other scan paths do.
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            String code = extras.getString("DATA");

            if (code != null && !"".equals(code)) {
                final ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(code);
                qrCodePresenter.getQrCode(StorageExceptionActivity.this, reqGetQrCode);
            }
        }
    }

    /**
     * Attaches to the reader shared from MainActivity. Trigger control is set to auto, and a
     * failure to set it only shows a toast and setup continues. The property map then turns on
     * Code 128, GS1-128, QR, Code 39, Data Matrix and UPC-A, turns off the other listed codes,
     * caps Code 39 at 10 characters, enables center decoding and bad-read notices, and stops
     * scanned data from opening a browser.
     */
    @Override
    public void initBarCodeReader() {
        BarcodeReader barcodeObject = MainActivity.getBarcodeObject();
        barcodeReader = barcodeObject;
        if (barcodeObject != null) {
            barcodeObject.addBarcodeListener(this);
            try {
                barcodeReader.setProperty("TRIG_CONTROL_MODE", "autoControl");
            } catch (UnsupportedPropertyException e) {
                e.printStackTrace();
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            barcodeReader.addTriggerListener(this);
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
            // Turn on center decoding
            properties.put("DEC_WINDOW_MODE", true);
            // Enable bad read response
            properties.put("NTF_BAD_READ_ENABLED",
                    true);
            // Don't launch the browser for scanned data
            properties.put("DPR_LAUNCH_BROWSER", false);
            // Apply the settings
            barcodeReader.setProperties(properties);
        }
    }

    /**
     * Passes the current prompt text to CaptureActivity so the camera screen shows the same
     * instruction; the result comes back through onActivityResult with REQUEST_CODE_SCAN.
     */
    private void goScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        String tips = tvTips.getText().toString().trim();
        intent.putExtra("scan_tips", tips);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scans are accepted again once the screen is in front.
        isPInt = false;
        registerBroadcas();
        if (barcodeReader != null) {
            try {
                // The reader only delivers events to this activity after a claim; when it is
                // unavailable a toast is shown and the scale setup below still runs.
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");

            }
        }
            //重量
            final String address = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
            String weightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);

            // When the address under BLE_FU_RI_WEIGHT_MAC is stored, no scale connection is
            // started here; otherwise getWeight connects to the address under BLE_WEIGHT_MAC on
            // every resume.
            if (address != null && !"".equals(address)) {
            } else {
                getWeight(weightMac);
            }
            if (Build.MODEL.contains(getString(R.string.C6HC))) {
                registerBroadcast();

            }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        isPInt = false;
    }

    /**
     * Unregisters both scan receivers and nulls their fields, so the next onResume can register
     * them again and onDestroy does not unregister them a second time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPInt = true;
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
        if (scanBroadcastReceiver != null) {
            unregisterReceiver(scanBroadcastReceiver);
            scanBroadcastReceiver = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPInt = true;
    }

    /**
     * Removes this activity's listeners from the shared reader, stops BLE scanning and disconnects
     * the scale. It also cancels any pending OCR-fallback message so it cannot touch views after
     * destroy, and ends the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        CustomBleUtil.getInstance(this).stopScan();
        CustomBleUtil.getInstance(this).disConnect();

        handler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks only when checkPermission found something missing; the request uses REQUEST_CODE.
     */
    private void requestPermission() {
        if (per.size() > 0) {
            String[] strings = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(strings), REQUEST_CODE);
        }
    }

    /**
     * Appends each permission from the array that is not granted; initView calls it once, so the
     * list never holds duplicates from repeated calls.
     */
    private void checkPermission() {
        for (String per1 : permissions) {
            if (ContextCompat.checkSelfPermission(this, per1) != PackageManager.PERMISSION_GRANTED) {
                per.add(per1);
            }
        }
    }

    /**
     * Must run before any scan or list request, because every scan path and initView call these
     * presenters directly.
     */
    private void ininPersenter() {
        qrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
        tokenPresenter = new TokenPresenter(new TokenModel(this), this);
        storagePresenter = new StoragePresenter(new StorageModel(this), this);
    }

    /**
     * Handles the fallback message posted 3 seconds after initView: if the scale has not reported
     * a connection by then, the OCR button gets a click listener and the tip tells the user to
     * weigh by photo.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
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
     * Registers for RefaceEvent6 early; onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters here: presenters first, because the bag-list request at the end of this
        // method uses storagePresenter.
        ininPersenter();
        checkPermission();
        requestPermission();

        /**
         * 蓝牙
         */
        BleManager.getInstance().init(getApplication());
        // Creating both BLE helpers here makes them exist before onResume calls getWeight.
        BleUtil.getInstance(this);
        CustomBleUtil.getInstance(this);

        rlPreStep.setVisibility(View.VISIBLE);
        intent = getIntent();
        // code and boxId are the extras this screen needs; boxId is also sent back by the
        // previous-step button.
        boxCode = intent.getStringExtra("code");

        title.setTitle(boxCode);
        boxId = intent.getStringExtra("boxId");

        tvTips.setText(getString(R.string.scan_bag_code));
        tvCommit.setText("异常上报");

        // The bag-list query has two conditions: BoxId equal to this box and AbnormalId not equal
        // to "3"; reFaceEvent sends the same query again.
        final ReqRetrospect reqRetrospect = new ReqRetrospect();
        List<ReqRetrospect.SearchBean> bean = new ArrayList<>();

        ReqRetrospect.SearchBean searchBean = new ReqRetrospect.SearchBean();
        searchBean.setCondition("BoxId");
        searchBean.setKeyword(boxId);


        ReqRetrospect.SearchBean searchBean2 = new ReqRetrospect.SearchBean();
        searchBean2.setCondition("AbnormalId");
        searchBean2.setKeyword("3");
        searchBean2.setOperation("NotEq");
        bean.add(searchBean);
        bean.add(searchBean2);
        reqRetrospect.setSearch(bean);
        storagePresenter.getBoxBagList(this, reqRetrospect);

        // tvOcr gets no listener here; it only becomes clickable through isClick once the scale is
        // found to be unavailable.
        rlCommit.setOnClickListener(this);
        rlPreStep.setOnClickListener(this);

        // Starts the 3-second wait handled by the handler above.
        handler.sendEmptyMessageDelayed(0, 3 * 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reached only after isClick has set the listener; a fresh photo starts with isOcr
            // false.
            case R.id.tvOcr:
                isOcr = false;
                tokePhoto();
                break;
            case R.id.rlCommit:
                // An empty list shows the current prompt as the toast, and nothing is selected yet
                // shows a separate hint; both stop before reading bagList.
                if (bagList.size() == 0) {
                    showToast(tvTips.getText().toString().trim());
                    return;
                }
                if (bagPosition <= -1) {
                    showToast("请先选中医废袋");
                    return;
                }
                // The bundle hands the selected bag to ExceptionActivity along with the stored
                // scale address.
                String address = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                Bundle bundle = new Bundle();
                bundle.putString(CommonData.EXCEPTION_LINK, "outcheck_exception");
                bundle.putString("blue_name", "");
                bundle.putString("address", address);
                bundle.putString("select_link", bagList.get(bagPosition).getLinkId());
                bundle.putString("code", bagList.get(bagPosition).getCode());
                bundle.putString("id", bagList.get(bagPosition).getId());

                bundle.putString("wasteId", bagList.get(bagPosition).getWasteId());
                bundle.putString("wasteName", bagList.get(bagPosition).getWasteName());
                // A positive check weight is sent in place of the recorded weight; for example
                // checkWeight 0 and weight 2.5 sends "2.5", while checkWeight 2.7 sends "2.7".
                if (bagList.get(bagPosition).getCheckWeight() > 0) {
                    bundle.putString("weight", String.valueOf(bagList.get(bagPosition).getCheckWeight()));
                } else {
                    bundle.putString("weight", String.valueOf(bagList.get(bagPosition).getWeight()));
                }
                bundle.putInt("CheckWeightStatus", bagList.get(bagPosition).getCheckWeightStatus());


                goToActivity(ExceptionActivity.class, CommonData.EXCEPTION_TAG, bundle);

                break;
            // Sends the box id back with REWEIGHT_CODE and closes the screen.
            case R.id.rlPreStep:
                intent.putExtra("boxId", boxId);
                setResult(REWEIGHT_CODE, intent);
                finishSelf();
                break;
            default:
                break;
        }
    }

    /**
     * The three lifecycle methods below all use lifecycleSubject, so presenters bound through them
     * stop according to the events that subject emits.
     */
    @Override
    public LifecycleTransformer bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }


    /**
     * Reader events arrive off the UI thread, so the handling is posted to it. The reader text is
     * turned back into bytes as ISO-8859-1 and decoded as UTF-8, which restores multi-byte
     * characters that came in byte by byte. If that fails, content stays "" and is still sent.
     */
    @Override
    public void onBarcodeEvent(final BarcodeReadEvent barcodeReadEvent) {
        runOnUiThread(() -> {
            if (isPInt) {
                return;
            }
            String text = barcodeReadEvent.getBarcodeData();
            String content = "";
            try {
                content = new String(text.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            // For text with the scan_select_txt prefix, only the part after the first "=" is
            // looked up, e.g. "prefix=AB123" sends "AB123".
            if (content.startsWith(getString(R.string.scan_select_txt))) {
                String code = returnCode(content);
                content = code;
            }
            final ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(content);
            qrCodePresenter.getQrCode(StorageExceptionActivity.this, reqGetQrCode);

        });
    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {
    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }

    /**
     * Returns the second piece of a split on "=", so "a=b=c" gives "b"; text without "=" throws
     * inside the try and null is returned.
     */
    private String returnCode(String content) {
        String[] split;
        String str = null;
        try {
            split = content.split("=");
            str = split[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public void getTokenSuccess(GetToken getToken) {
        access_token = getToken.getAccess_token();
    }

    /**
     * Stores the OCR result, clears the manual-entry flag and shows a new popup built from it at
     * the bottom of the screen.
     */
    @Override
    public void getContentSuccess(GetContent getContent) {
        isOk = false;
        words_result_num = getContent.getWords_result_num();
        words_result = getContent.getWords_result();

        showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a new full-screen popup on every call, with focus and without outside-touch
     * dismissal; the preview image comes from compressPath.
     */
    private void showPopwindow(int id, List<GetContent.WordsResultBean> words_result, int words_result_num) {
        contentView = LayoutInflater.from(this).inflate(id, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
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

        if (compressPath == null) {
            return;
        }
        Glide.with(this).load(compressPath).into(mImg);

        // isOcr picks the second button: re-recognize after the first photo, manual input after a
        // retake.
        if (!isOcr) {
            tvRec.setVisibility(View.VISIBLE);
            tvInput.setVisibility(View.GONE);

        } else {
            tvRec.setVisibility(View.GONE);
            tvInput.setVisibility(View.VISIBLE);

        }

        if (words_result_num == 0 && !isOk) {
            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");

        } else {
            if (isOk && inputWeightStr != null) {
                tvResult.setText(inputWeightStr);
            } else {
                if (words_result != null && words_result.size() > 0) {
                    StringBuilder builder = new StringBuilder();

                    // Only words that are numeric or empty are joined, so unrelated text from the
                    // photo is dropped.
                    for (int i = 0; i < words_result.size(); i++) {
                        String words = words_result.get(i).getWords();
                        if (StringUtils.isDoubleOrFloat(words) || TextUtils.isEmpty(words)) {
                            builder.append(words);
                        }

                    }
                    String content = builder.toString();
                    // All dots are removed, and the last two characters are taken as decimals:
                    // "12.50" becomes "1250" and then "12.50"; the words "3" and "45" become "345"
                    // and then "3.45".
                    if (content.contains(".")) {
                        content = content.replace(".", "");
                    }
                    // With fewer than two characters left, tvResult is left unchanged and no toast
                    // is shown.
                    if (content.length() >= 2) {
                        String s = content.substring(content.length() - 2);
                        String s1 = content.substring(0, content.length() - 2);
                        String result = s1 + "." + s;
                        boolean doubleOrFloat = StringUtils.isDoubleOrFloat(result);
                        boolean digitsOnly = TextUtils.isDigitsOnly(result);

                        // The rebuilt value must parse as a number; a negative value is rejected
                        // with its own toast and not shown.
                        if (!(doubleOrFloat) && !(digitsOnly)) {
                            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
                        } else {
                            double v = Double.parseDouble(result);
                            if (v < 0) {
                                showToast("识别重量不能小于0！");
                            } else {
                                tvResult.setText(result);
                            }
                        }

                    }
                } else {
                    showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
                }
            }
        }

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Manual entry must contain a decimal point, since digits-only input is rejected; the
        // value is then formatted to two decimals, e.g. "2.5" becomes "2.50" and "3.456" becomes
        // "3.46".
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);   //强制隐藏键盘
                isOk = true;
                String s = edInput.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showToast("请填写识别重量！");
                    return;
                }
                if (TextUtils.isDigitsOnly(s)) {
                    showToast("小数点后保留两位！");
                    return;
                }
                double num = Double.parseDouble(s);
                DecimalFormat df2 = new DecimalFormat("0.00");
                tvResult.setText(df2.format(num) + "");

                llInput.setVisibility(View.GONE);
                edInput.setText("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);   //强制隐藏键盘
                isOk = false;

                llInput.setVisibility(View.GONE);
                edInput.setText("");
            }
        });
        // Uses whatever tvResult holds, either the parsed OCR value or the manual entry. An empty
        // result is refused; otherwise the scale reading in replace is cleared and the confirm
        // dialog opens.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = tvResult.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showToast("请获取识别重量！");
                    return;
                }
                replace = null;
                popupWindow.dismiss();
                showDialog(s);
            }
        });
        // Retakes the photo with isOcr set, so the popup built for the new result offers manual
        // input instead of another retake.
        tvRec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOcr = true;
                tokePhoto();
                tvRec.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llInput.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Yes writes the weight into tvWeight; no rebuilds the popup from the stored OCR result so the
     * user can edit it or retake the photo.
     */
    public void showDialog(final String s) {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE)
                .setContent("本次称重" + s + "KG！是否使用")
                .setTitle("友情提示")
                .setImage(R.mipmap.icon_tip)
                .setShowNo("返回")
                .setShowYes("确认")
                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {
                        tvWeight.setText(s);
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void clickNo() {
                        dialogFragment.dismiss();
                        showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);

                        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Its only button closes this screen, so a missing token or an unreadable photo ends the
     * workflow.
     */
    public void showErrorDialog() {
        CommonDialogFragment dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setTitle("友情提示").setContent("网络异常，请检查！！！").setImage(R.mipmap.icon_tip).setShowYes("确定")
                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {
                        finishSelf();
                    }

                    @Override
                    public void clickNo() {

                    }
                }).show(getSupportFragmentManager());
    }

    private boolean has_chkweigt;

    /**
     * Opens the camera with 1:1 cropping at 800x800 and compression turned on; request code 188 is
     * matched in onActivityResult, which reads the compressed path.
     */
    public void tokePhoto() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)                   // 开启裁剪功能,默认false
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)
                .compress(true)
                .showCropGrid(true)
                .cropImageWideHigh(800, 800)

                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .forResult(188);
    }

    /**
     * Reads the whole file into a buffer sized by available() and encodes it with Base64.DEFAULT,
     * which inserts line breaks. Returns null for an empty path or on an IOException.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data;
        String result = null;
        try {
            is = new FileInputStream(path);
            data = new byte[is.available()];
            is.read(data);
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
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

        String base64 = null;
        // Photo branch: only the first picked item is used, and its compressed file goes to OCR
        // when both the token and the encoding exist.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> mediaListList = PictureSelector.obtainMultipleResult(data);
            if (mediaListList.size() > 0) {
                compressPath = mediaListList.get(0).getCompressPath();
                base64 = imageToBase64(compressPath);
                Log.e("========", "onActivityResult: " + base64);

                if (access_token != null && base64 != null) {
                    tokenPresenter.getContent(this, access_token, base64);
                } else {
                    showErrorDialog();
                }
            }
        }
        // Camera-scan branch: the decoded text goes through the same prefix stripping and QR
        // lookup as hardware scans.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {

                String content = data.getStringExtra(DECODED_CONTENT_KEY);

                if (content.startsWith(getString(R.string.scan_select_txt))) {
                    String code = returnCode(content);
                    content = code;
                }

                final ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(content);
                qrCodePresenter.getQrCode(StorageExceptionActivity.this, reqGetQrCode);
            }
        }
    }

    /**
     * Scale readings from the base class: "+1.25" shows "1.25", any reading containing "-" shows
     * "0.00", and a reading with neither sign leaves tvWeight unchanged.
     */
    @Override
    public void getData(String content, String type, String parity, String dataLength) {
        super.getData(content, type, parity, dataLength);
        if (tvWeight != null) {
            if (content.contains("+")) {
                replace = content.replace("+", "");
                tvWeight.setText("" + replace);
            } else if (content.contains("-")) {
                replace = content.replace("-", "");
                tvWeight.setText("0.00");
            }


        }
        Log.e("========", "getData: " + content);
    }

    /**
     * Keeps the device name and address reported by the base class.
     */
    @Override
    public void getConnectionInfo(String deviceName, String address) {
        super.getConnectionInfo(deviceName, address);
        name = deviceName;
        this.address = address;
    }

    /**
     * 连接状态
     *
     * @param deviceName
     * @param b
     */
    @Override
    public void getConnectionState(String deviceName, boolean b) {
        super.getConnectionState(deviceName, b);
        isConnected = b;
        // A lost or failed connection opens the OCR path; a live connection removes the OCR
        // listener, so photo weighing is off while the scale reports.
        if (!b) {
            //没有连上蓝牙
            isClick();
            tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
            tips.setText("蓝牙连接失败，请使用OCR称重！");
        } else {
            //连上蓝牙
            tvOcr.setOnClickListener(null);
            tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
            tips.setText("");
        }
    }

    /**
     * Starts the connection to the given address and sets the listener on the same shared helper
     * instance. Connecting or receiving data turns off the OCR button, while a failed connection
     * turns it on. Readings that contain "-" are refused with a toast instead of being shown.
     */
    public void getWeight(final String address) {
        CustomBleUtil.getInstance(this).connectBle(address);
        CustomBleUtil.getInstance(this).setOnBleListener(new CustomBleUtil.OnBleListener() {
            @Override
            public void onTimeOutReturn() {

            }

            @Override
            public void onScaningBle(BleDevice bleDevice) {

            }

            @Override
            public void onConnected(BleDevice bleDevice) {
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
            }

            @Override
            public void onConnectedFail(String msg, String mac) {
                isClick();
                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("蓝牙连接失败，请使用OCR称重！");
            }

            @Override
            public void onResetConnect() {

            }

            @Override
            public void onDisConnected() {

            }

            @Override
            public void onReceiveData(String message) {
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
                Log.e("onReceiveData", message);
                if (tvWeight != null) {
                    if (message.contains("-")) {
                        showToast(getString(R.string.cannot_minus));
                    } else {
                        tvWeight.setText(message);
                    }
                }
            }
        });
    }

    /**
     * Routes tvOcr taps to onClick, where the tvOcr case starts a photo.
     */
    private void isClick() {
        tvOcr.setOnClickListener(this);
    }

    /**
     * Only a successful response with data is handled. A bag code ("QRCODE_MW_007") is accepted
     * only while the prompt asks for a bag code, and the bag must belong to this box; any other
     * type just shows the current prompt.
     */
    @Override
    public void getQrCodeSucces(RespGetQrCode respGetQrCode) {
        if (respGetQrCode.isSuccess()) {
            if (tvTips != null) {
                String tips = tvTips.getText().toString().trim();
                if (respGetQrCode.getData() != null) {

                    RespGetQrCode.DataBean data = respGetQrCode.getData();
                    String qrCodeType = data.getQrCodeType();
                    String code = data.getCode();
                    String id = data.getId();
                    String wasteName = data.getWasteName();
                    PreferencesUtil.getStringByTemp("unit_ids");
                    String wasteId = data.getWasteId();
                    double weight = data.getWeight();
                    data.getStorageName();
                    data.getName();
                    data.getUnitId();
                    String unitName = data.getUnitName();
                    data.getRoleId();

                    String boxId = data.getBoxId();
                    String linkId = String.valueOf(data.getLinkId());

                    if (qrCodeType.equals("QRCODE_MW_007") && tips.equals(getString(R.string.scan_bag_code))) {
                        if (!this.boxId.equals(boxId)) {
                            showToast("请扫描正确的医废袋识别码");
                            return;
                        }
                        isAddList = false;
                        // Entries already flagged as scanned are moved to the end of the list
                        // before the new one is added.
                        for (int i = 0; i < bagList.size(); i++) {
                            RespGatherDataBean.DataBean bean = bagList.get(i);
                            if (bagList.get(i).isScan()) {
                                bagList.remove(i);
                                bagList.add(bagList.size(), bean);
                            }
                        }

                        // The scanned bag is rebuilt from the response with scan set, so its
                        // weights and status reflect the server's current values.
                        RespGatherDataBean.DataBean bean = new RespGatherDataBean.DataBean();
                        bean.setCode(code);
                        bean.setId(id);
                        bean.setWasteName(wasteName);
                        bean.setWasteId(wasteId);
                        bean.setWeight(weight);
                        bean.setCheckWeight(data.getCheckWeight());
                        bean.setCheckWeightStatus(data.getCheckWeightStatus());

                        bean.setLinkId(linkId);
                        bean.setUnitName(unitName);
                        bean.setScan(true);
                        // The list is only updated when it is non-empty and an adapter exists; the
                        // old entry with the same id is removed and the new one is put at index 0.
                        if (bagList.size() > 0 && checkWeightAdapter != null) {

                            for (int i = 0; i < bagList.size(); i++) {
                                if (id.equals(bagList.get(i).getId())) {
                                    bagList.remove(i);
                                }
                            }
                            bagList.add(0, bean);
                            // A new adapter replaces the old one, so the item-click listener has
                            // to be attached again.
                            checkWeightAdapter = new CheckWeightAdapter(bagList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(checkWeightAdapter);

                            checkWeightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.llCutInfo:

                                            checkWeightAdapter.setIsChoose(position);
                                            bagPosition = position;
                                            rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);

                                            break;
                                        default:
                                            break;

                                    }
                                }

                            });
                            // The scanned bag at index 0 is selected right away, so commit can
                            // proceed without a tap.
                            checkWeightAdapter.setIsChoose(0);
                            bagPosition = 0;

                            rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
                        }
                        return;
                    } else {
                        showToast(tips);
                        return;
                    }
                }
            }
        } else {
            showToast(respGetQrCode.getMsg());

        }
    }

    @Override
    public void getQrCodeFail(ErrorBody errorBody) {
        // A 401 gets a re-login toast; the code, or 0 when it cannot be read, is then passed to
        // TokenUpdate.GoActivity, which gets LoginActivity as its target.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, StorageExceptionActivity.this, LoginActivity.class);
    }

    /**
     * Same handling as getQrCodeFail, with the server message shown first.
     */
    @Override
    public void getStorageListFail(ErrorBody errorBody) {
        showToast(errorBody.getMsg());
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, StorageExceptionActivity.this, LoginActivity.class);
    }

    /**
     * The StorageiView callbacks with empty bodies below are not used here; this screen only
     * reacts to getBoxBagList and the failure callbacks.
     */
    @Override
    public void getOutStorageListSuccess(RespStorageList respStorageList) {

    }

    @Override
    public void isBagDelete(RespisDeleteBag respisDeleteBag) {
    }

    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode respGatherDataBean) {

    }

    @Override
    public void getQrCodeSuccess(RespGetQrCode respGetQrCode) {
    }

    @Override
    public void getAlarmData(RespAlarmData respGatherDataBean) {

    }

    @Override
    public void getStorageList(RespStorageData respStorageData) {

    }

    @Override
    public void getOutWasteData(RespWasteChoiceData respGatherDataBean) {

    }

    @Override
    public void getBoxData(RespBoxData respGatherDataBean) {

    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG respGatherDataBeanG) {
    }

    @Override
    public void upBoxWeight(BaseBean baseBean) {

    }

    private boolean isAddList;

    @Override
    public void getStorageListSuccess(RespStorageList respStorageList) {

    }

    @Override
    public void getBagAsyncbyidsSuccess(RespBagAsyncByids respBagAsyncByids) {
    }

    /**
     * A successful response with data replaces bagList. Entries with AbnormalId 3 are removed on
     * the client as well as excluded in the query. A fresh adapter with the selection listener is
     * then installed. An empty result leaves the old list in place, and a failure shows the
     * message and hands the response to StatusCodeUtils.
     */
    @Override
    public void getBoxBagList(RespGatherDataBean respGatherDataBean) {
        if (respGatherDataBean.isSuccess()) {
            if (respGatherDataBean.getData() != null && !respGatherDataBean.getData().isEmpty()) {
                bagList = respGatherDataBean.getData();

                for (int i = 0; i < bagList.size(); i++) {
                    if (bagList.get(i).getAbnormalId() == 3) {
                        bagList.remove(i);
                    }
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                checkWeightAdapter = new CheckWeightAdapter(bagList);
                recyclerView.setAdapter(checkWeightAdapter);

                checkWeightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.llCutInfo:

                                // A tap selects the row in the adapter, records its index for
                                // commit and turns the commit button blue.
                                checkWeightAdapter.setIsChoose(position);
                                bagPosition = position;
                                rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);

                                break;
                            default:
                                break;

                        }
                    }

                });
            }
        } else {
            showToast(respGatherDataBean.getMsg());
            StatusCodeUtils.isSuccess(this, respGatherDataBean);
        }
    }

    @Override
    public void getFail(ErrorBody errorBody) {

    }

    /**
     * Uses the BLE fields of BaseBlueActivity. Without an adapter the screen closes; with
     * Bluetooth off it asks to turn it on. It then binds the LE service, and when the intent
     * carries a device address it reports that address, registers the GATT receiver and connects
     * if the service is already bound.
     */
    public void startBlue() {

        mBluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            finish();
        } else {
            if (mBluetoothAdapter != null) {
                if (!mBluetoothAdapter.isEnabled()) {
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                    }

                }
            }

            final Intent intent = getIntent();

            mDeviceName = intent.getStringExtra("DEVICE_NAME");
            mDeviceAddress = intent.getStringExtra("DEVICE_ADDRESS");

            bindService(new Intent(this, BaseBluetoothLeService.class), mServiceConnection, BIND_AUTO_CREATE);

            Log.e(TAG, "mDeviceName:" + mDeviceName + "  Mac:" + mDeviceAddress);
            if ((mDeviceAddress != null) && !(mDeviceAddress.equals(""))) {
                getConnectionInfo(mDeviceName, mDeviceAddress);


                mGattServicesList = new ExpandableListView(StorageExceptionActivity.this);
                mGattServicesList.setOnChildClickListener(servicesListClickListner);
                registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
                if (mBluetoothLeService != null) {
                    final boolean result = mBluetoothLeService.connect(mDeviceAddress);
                    Log.d(TAG, "Connect request result=" + result);
                }

            }
        }

    }

    /**
     * Unbinding errors are only logged; the GATT receiver is unregistered only when
     * getDebugUnregister reports it as registered.
     */
    public void destoryBlue() {
        try {

            unbindService(mServiceConnection);
            mBluetoothLeService = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mGattUpdateReceiver.getDebugUnregister())
            unregisterReceiver(mGattUpdateReceiver);
    }

    /**
     * Delivered on the main thread. The selection is cleared and the commit button turned gray;
     * then either the bag with the event's code is removed or the whole list is requested again
     * with the same two conditions as initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFaceEvent(RefaceEvent6 event) {
        bagPosition = -1;
        rlCommit.setBackgroundResource(R.drawable.bg_little_gray);
        if (event.isDeteleCode()) {
            for (int i = 0; i < bagList.size(); i++) {
                if (bagList.get(i).getCode().equals(event.code)) {
                    checkWeightAdapter.notifyItemRemoved(i);
                    bagList.remove(i);
                }
            }
        } else {
            final ReqRetrospect reqRetrospect1 = new ReqRetrospect();
            List<ReqRetrospect.SearchBean> bean1 = new ArrayList<>();

            ReqRetrospect.SearchBean searchBean = new ReqRetrospect.SearchBean();
            searchBean.setCondition("BoxId");
            searchBean.setKeyword(boxId);

            ReqRetrospect.SearchBean searchBean2 = new ReqRetrospect.SearchBean();
            searchBean2.setCondition("AbnormalId");
            searchBean2.setKeyword("3");
            searchBean2.setOperation("NotEq");
            bean1.add(searchBean);
            bean1.add(searchBean2);
            reqRetrospect1.setSearch(bean1);
            storagePresenter.getBoxBagList(this, reqRetrospect1);

        }
    }

    /**
     * Reacts only to RES_ACTION, ignores a missing "value" extra, and sends the text through the
     * same prefix stripping and QR lookup as the hardware reader.
     */
    private class ScannerResultReceiver extends ScanBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("idata","intent.getAction()-->"+intent.getAction());
            if(intent.getAction().equals(RES_ACTION)){
                String scanResult = intent.getStringExtra(RES_LABEL);
                if (scanResult == null) {
                    return;
                }
                Log.e("====","onBarcodeEvent: "+scanResult);
                String content = scanResult;
                if (content.startsWith(getString(R.string.scan_select_txt))) {
                    String code = returnCode(content);
                    content = code;
                }
                final ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(content);
                qrCodePresenter.getQrCode(StorageExceptionActivity.this, reqGetQrCode);
            }
        }

    }
}
