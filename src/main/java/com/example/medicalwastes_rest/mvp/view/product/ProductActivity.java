/*
 * Drives the medical-waste output screen: the user identifies a department by scanning its QR
 * code, picks a waste type from a grid loaded from the server, gets a weight from a Bluetooth
 * scale or from a photographed scale display read by OCR, and then submits a record. Scans arrive
 * from the Honeywell reader, from system broadcasts or from camera scanners, and all of them go
 * through qrCodePresenter.getQrCode to getQrCodeSucces, which fills user_deptid and reloads the
 * waste types. A weight reaches tvWeight from CustomBleUtil callbacks, from getData, or from the
 * OCR popup through showDialog. The commit click reads trashTypeId, user_deptid and tvWeight and
 * sends a ReqProducts; commitSuccess then requests the product data, and getDataSuccess posts a
 * linked copy that carries the returned code. Because reqProducts, MyApplication.scan_code and the
 * popupWindow/contentView pair are shared between these callbacks, the order in which they run
 * matters.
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
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.example.medicalwastes_rest.adapter.TrashTypeAdapter3;
import com.example.medicalwastes_rest.adapter.collection.TrashTypeAdapter2;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseBlueActivity;
import com.example.medicalwastes_rest.base.BaseModelI;
import com.example.medicalwastes_rest.base.BasePresenter;
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.base.BaseResp;
import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeService;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.bean.req.ReqGetData;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.req.ReqProduct;
import com.example.medicalwastes_rest.bean.req.ReqProducts;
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
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.ButtonUtils;
import com.example.medicalwastes_rest.utils.NumberUtils;
import com.example.medicalwastes_rest.utils.SnowflakeId;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.ble.BleUtil;
import com.example.medicalwastes_rest.utils.ble.CustomBleUtil;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.example.medicalwastes_rest.widget.LoadingDialog;
import com.example.medicalwastes_rest.zxing.android.CaptureActivity;
import com.google.gson.Gson;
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
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for four presenters at once (token/OCR, base lists, product commit, QR lookup)
 * and as the Honeywell barcode and trigger listener, so most public methods here are callbacks
 * rather than entry points.
 */
public class ProductActivity extends BaseBlueActivity implements GetQrCodeiView, BarcodeReader.TriggerListener,
        BarcodeReader.BarcodeListener, View.OnClickListener, TokenPresenter.TokenIview,
        BasePresenter.BaseIView, ProductPresenter.ProductIView {

    /**
     * DECODED_CONTENT_KEY is the extra read from the CaptureActivity result in onActivityResult
     * when the request code is REQUEST_CODE_SCAN.
     */
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * These two hold the same action and extra key that ScannerResultReceiver and
     * registerBroadcasts spell out as literals, so a change to one must be mirrored in the other.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static final String RES_LABEL = "value";

    @BindView(R.id.title)
    TitlebarView title;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    @BindView(R.id.llContainerTop)
    LinearLayout llContainerTop;

    @BindView(R.id.llStaffContainer1)
    LinearLayout llStaffContainer1;

    @BindView(R.id.llHeirContainer)
    LinearLayout llHeirContainer;

    @BindView(R.id.llRightBtn)
    LinearLayout llRightBtn;

    @BindView(R.id.tvHeirName1)
    TextView tvHeirName1;

    @BindView(R.id.llStaffContainer2)
    LinearLayout llStaffContainer2;

    @BindView(R.id.tvHeirName2)
    TextView tvHeirName2;

    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.mImgScan)
    ImageView mImgScan;

    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvScan)
    TextView tvScan;
    @BindView(R.id.tvOcr)
    TextView tvOcr;

    @BindView(R.id.tips)
    TextView tips;

    @BindView(R.id.llTrashContainer)
    LinearLayout llTrashContainer;

    @BindView(R.id.llTrashRecyclerContainer)
    LinearLayout llTrashRecyclerContainer;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.llBottomContainer)
    RelativeLayout llBottomContainer;

    @BindView(R.id.rlPreStep)
    RelativeLayout rlPreStep;

    @BindView(R.id.tvAll)
    TextView tvAll;

    @BindView(R.id.rlAll)
    RelativeLayout rlAll;

    @BindView(R.id.rlReset)
    RelativeLayout rlReset;

    @BindView(R.id.rlPrint)
    RelativeLayout rlPrint;

    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;

    @BindView(R.id.tvCommit)
    TextView tvCommit;


    @BindView(R.id.tvBottom)
    TextView tvBottom;

    @BindView(R.id.llOcr)
    LinearLayout llOcr;


    /**
     * Created lazily by registerBroadcasts; its null check there keeps repeated onResume calls
     * from registering a second receiver, and onDestroy unregisters it.
     */
    ProductActivity.ScanBroadcastReceiver scanReceiver;

    /**
     * Comes from MainActivity's shared instance, so this screen only claims it in onResume and
     * releases it in onPause instead of closing it.
     */
    BarcodeReader barcodeReader;

    private View contentView;
    private PopupWindow popupWindow;
    private TokenPresenter tokenPresenter;
    private BasePresenter basePresenter;
    private ProductPresenter productPresenter;
    private GetQrCodePresenter qrCodePresenter;
    private TrashTypeAdapter2 trashTypeAdapter;
    private CountDownTimer timer;
    private String departId;
    /**
     * Registered in onCreate for the serial barcode-port action and unregistered in onDestroy.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;


    /**
     * Stays null until getTokenSuccess runs; an OCR photo taken before then falls into
     * showErrorDialog in onActivityResult.
     */
    private String access_token;
    /**
     * Request code for the HMS camera scan, matched as 200 in onActivityResult.
     */
    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;
    /**
     * Path of the compressed photo from the last camera capture; showPopwindow returns early while
     * it is null.
     */
    private String compressPath;
    /**
     * Latest OCR word list, kept so the result popup can be rebuilt when the confirm dialog is
     * declined.
     */
    private List<GetContent.WordsResultBean> words_result = new ArrayList<>();
    private TrashTypeAdapter3 trashTypeAdapter3;
    /**
     * Holds the stored "user_id" value and is used as creator, collector and operator id in the
     * commit request.
     */
    private String unit_id;
    private String replace;
    private LoadingDialog loadingDialog;
    /**
     * Set in onResume when no secondary scale MAC is stored; once true, getData ignores incoming
     * readings and only CustomBleUtil callbacks update the weight.
     */
    private boolean isElectronic = false;
    private String unit_name;
    /**
     * The selected waste type; null means nothing is selected, and the commit click and the weight
     * callbacks check it before moving the tip to the next step.
     */
    private String trashTypeId;
    private String trashTypeName;
    /**
     * Department id from storage or from a scanned department code; the commit path rejects both
     * null and empty values.
     */
    private String user_deptid;
    private String name;
    private String address;
    private String user_deptreal;
    private String user_realid;
    private String handId;
    String operCode;
    private String unit_names;
    private String unitid;

    /**
     * Used only by registerBroadcast for the m_Broadcastname action on devices whose model matches
     * R.string.C6HC.
     */
    ScanBroadcastReceiver receiver = new ScanBroadcastReceiver();

    public static final int REQUEST_CODE = 0x000004;

    /**
     * Collects the permissions found not granted by checkPermission; it is appended to, so calling
     * checkPermission twice would list a permission twice.
     */
    ArrayList<String> per = new ArrayList<>();

    /**
     * Skips the system request entirely when every permission is already granted; results come
     * back under REQUEST_CODE.
     */
    private void requestPermission() {
        if (per.size() > 0) {
            String[] array = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(array), REQUEST_CODE);
        }
    }

    /**
     * Must run before requestPermission, which only asks for what this loop added to per.
     */
    private void checkPermission() {
        for (String permission : permissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(this, permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    /**
     * Location permissions are listed with BLUETOOTH because Android gates Bluetooth LE scanning
     * on location access.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH

    };
    String weight;
    /**
     * Built on each commit click and read again by getDataSuccess to build the linked record,
     * after which it is cleared.
     */
    ReqProducts reqProducts;
    /**
     * Created once per record and cleared in getDataSuccess; the request id itself comes from
     * MyApplication.scan_code.
     */
    String reqId;

    /**
     * Sets up permissions, Bluetooth helpers, presenters and the grid, loads the stored session
     * values, and starts the waste-type list request and the 3-second Bluetooth check.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        checkPermission();
        requestPermission();
        // The BleManager must be initialised with the application before the BleUtil and
        // CustomBleUtil singletons are first created.
        BleManager.getInstance().init(getApplication());
        BleUtil.getInstance(this);
        CustomBleUtil.getInstance(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        // Presenters are built here, before the token request on the next line uses
        // tokenPresenter.
        initPresenter();
        tokenPresenter.getToken(this, "YOUR_API_KEY", "YOUR_SECRET_KEY");
        // The stored keys and the field names do not line up one to one (unit_id receives
        // "user_id", unit_name receives "user_name"), so follow the key, not the field name, when
        // changing these.
        unit_id = PreferencesUtil.getStringByTemp("user_id");
        unitid = PreferencesUtil.getStringByTemp("unit_id");
        unit_name = PreferencesUtil.getStringByTemp("user_name");
        unit_names = PreferencesUtil.getStringByTemp("unit_name");

        user_deptid = PreferencesUtil.getStringByTemp("user_tid");
        user_realid = PreferencesUtil.getStringByTemp("real_id");
         user_deptreal = PreferencesUtil.getStringByTemp("user_tidm");

        Log.e("=============", "initView: " + unit_name);
        // An empty stored name or department leaves the label as a tap-to-scan prompt; a stored
        // department moves the tip straight to choosing a waste type.
        if (unit_name.equals("")) {
            tvHeirName2.setText("点击扫描");
        } else {
            tvHeirName2.setText(unit_name);
        }
        if (user_deptreal.equals("")) {
            tvHeirName1.setText("点击扫描");
            tvTips.setText(getString(R.string.scan_depart_code));
        } else {
            tvHeirName1.setText(user_deptreal);
            tvTips.setText("请选择医废类型!");
        }
        tvCommit.setText("生成二维码");

        // Message 0 is checked by handler after 3000 ms; if Bluetooth has not reported a
        // connection by then, the OCR button is enabled.
        handler.sendEmptyMessageDelayed(0, 3000);
        BaseReq baseReq = new BaseReq();
        baseReq.setId(user_deptid);
        // Loads the waste types for the stored unit; the reply fills the grid in
        // getBaseUnitSuccess.
        basePresenter.getUnitBaseList(this, unitid);


        rlPreStep.setVisibility(View.VISIBLE);
        rlCommit.setOnClickListener(this);
        rlPreStep.setOnClickListener(this);
        tvHeirName1.setOnClickListener(this);
        tvHeirName2.setOnClickListener(this);

    }

    private void isClick() {
        if (tvOcr != null) {
            tvOcr.setOnClickListener(this);
        }
    }

    public void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(m_Broadcastname);
        registerReceiver(receiver, filter);
    }

    /**
     * Handles only message 0: it reads isConnected, which only getConnectionState writes, and
     * turns on the OCR fallback when it is still false.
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
     * Each presenter gets its own model bound to this activity and reports back through the
     * matching view interface this class implements.
     */
    private void initPresenter() {
        tokenPresenter = new TokenPresenter(new TokenModel(this), this);
        basePresenter = new BasePresenter(new BaseModelI(this), this);
        productPresenter = new ProductPresenter(new ProductModel(this), this);
        qrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
    }

    @Override
    public void setTitle() {
        title.setTitle("医废产出");
        title.setLeftText(getString(R.string.back_home));
        title.setRightText("帮助");
        // Left click closes the screen; right click inflates the help layout into popupWindow and
        // then shows it centred on its own contentView.
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finishSelf();
            }

            @Override
            public void rightClick() {
                showPopwindow(R.layout.pop_layout1);
                popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
            }

            @Override
            public void scanClick() {
            }
        });
    }

    /**
     * Wires this activity to the shared Honeywell reader and sets which symbologies it decodes;
     * when no reader is available, nothing is registered.
     */
    @Override
    public void initBarCodeReader() {
        barcodeReader = MainActivity.getBarcodeObject();
        if (barcodeReader != null) {
            // register bar code event listener
            barcodeReader.addBarcodeListener(this);
            // set the trigger mode to auto control
            try {
                // Auto-control lets the reader's hardware trigger start scans without app code; if
                // the property is unsupported, only a toast is shown and setup continues.
                barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE,
                        BarcodeReader.TRIGGER_CONTROL_MODE_AUTO_CONTROL);
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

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

    /**
     * Registers the serial barcode-port receiver here rather than in onResume, so it stays active
     * for the whole life of the activity until onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册扫码广播接收者
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION");
        registerReceiver(scanBroadcastReceiver, filter);
    }


    /**
     * Stores the token that onActivityResult needs before it can send a photo for recognition.
     */
    @Override
    public void getTokenSuccess(GetToken getToken) {

        access_token = getToken.getAccess_token();
    }

    /**
     * Shows the OCR result popup at the bottom; it first clears isOk so a fresh recognition is
     * displayed instead of a weight typed in by hand earlier.
     */
    @Override
    public void getContentSuccess(GetContent getContent) {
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
     * Word count reported by OCR; 0 makes the popup show the could-not-recognise toast unless a
     * typed weight is in use.
     */
    private int words_result_num;

    /**
     * Replaces the grid adapter with the returned waste types; a click stores the type id and
     * name, highlights the row and asks for a weight. On failure the server message is shown and
     * the response goes to StatusCodeUtils.
     */
    @Override
    public void getBaseUnitSuccess(RespBaseUnitList baseBean) {
        if (baseBean.isSuccess()) {
            if (baseBean.getData() != null) {
                List<RespBaseUnitList.DataBean> respWasteTypeListData = baseBean.getData();
                trashTypeAdapter3 = new TrashTypeAdapter3(respWasteTypeListData);
                recyclerView.setAdapter(trashTypeAdapter3);
                trashTypeAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CustomBleUtil.getInstance(ProductActivity.this).isConnected();
                        PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
                        PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                        // Reads from the list captured when the adapter was built, so positions
                        // match the grid only while that adapter is attached.
                        trashTypeId = respWasteTypeListData.get(position).getId();
                        trashTypeName = respWasteTypeListData.get(position).getName();

                        trashTypeAdapter3.setIsChoose(position);
                        tvTips.setText(getString(R.string.weight));
                    }
                });
                trashTypeAdapter3.notifyDataSetChanged();
            }
        } else {
            showToast(baseBean.getMsg());
            StatusCodeUtils.isSuccess(this, baseBean);
        }
    }

    /**
     * Alternative waste-type loader using TrashTypeAdapter2; unlike the unit list, its click
     * refuses a selection until a department has been scanned.
     */
    @Override
    public void getBaseSuccess(BaseResp baseResp) {
        if (baseResp.isSuccess()) {
            if (baseResp.getData() != null) {
                List<BaseResp.DataBean> respWasteTypeListData = baseResp.getData();
                trashTypeAdapter = new TrashTypeAdapter2(respWasteTypeListData);
                recyclerView.setAdapter(trashTypeAdapter);
                trashTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CustomBleUtil.getInstance(ProductActivity.this).isConnected();
                        PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
                        PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);

                        // Null and empty are checked separately so that equals is never called on
                        // a null id.
                        if (user_deptid == null) {
                            showToast("请扫描科室识别码");
                            return;
                        }

                        if (user_deptid.equals("")) {
                            showToast("请扫描科室识别码");
                            return;
                        }

                        trashTypeId = respWasteTypeListData.get(position).getId();
                        trashTypeName = respWasteTypeListData.get(position).getName();

                        tvTips.setText(getString(R.string.weight));
                        trashTypeAdapter.setIsChoose(position);
                    }
                });
                trashTypeAdapter.notifyDataSetChanged();
            }
        } else {
            StatusCodeUtils.isSuccess(this, baseResp);
            showToast(baseResp.getMsg());
        }
    }

    @Override
    public void getBaseNewSuccess(BaseResps baseResps) {

    }

    @Override
    public void getSubsetWasteSuccess(RespSubsetWasteData data) {

    }

    /**
     * errorCode stays 0 when reading the error code throws; 401 shows the re-login toast, and the
     * code is then passed to TokenUpdate.GoActivity in every case.
     */
    @Override
    public void getBaseFail(ErrorBody errorBody) {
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
     * A BehaviorSubject replays the latest lifecycle event to each new subscriber, which the
     * RxLifecycle transformers below rely on to decide when to end a stream.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Streams composed with this transformer complete when lifecycleSubject emits the given event.
     */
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


    /**
     * Reader events come off the main thread, so handling moves to the UI thread before the
     * presenter call and any view updates.
     */
    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        runOnUiThread(() -> {
            String barcodeData = barcodeReadEvent.getBarcodeData();
            String utf8Str = "";
            try {
                // Re-reads the Latin-1 bytes as UTF-8 to recover multibyte text; this converted
                // string goes to the log, while the raw barcodeData is what gets sent for lookup.
                utf8Str = new String(barcodeData.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(barcodeData);
            qrCodePresenter.getQrCode(this, reqGetQrCode);

            Log.e("====", "onBarcodeEvent: " + utf8Str);
        });
    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }


    /**
     * Registers the scan-result receiver, reclaims the shared scanner released in onPause, and
     * picks the weighing path from the stored scale MACs.
     */
    @Override
    public void onResume() {
        super.onResume();

        registerBroadcasts();

        if (barcodeReader != null) {
            // claim scanner
            try {
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
        // With no secondary scale MAC stored, the screen switches to CustomBleUtil on the primary
        // MAC and sets isElectronic so that getData readings are ignored.
        String ble_fu_ri_weight_mac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
        String ble_weight_mac = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
        if (ble_fu_ri_weight_mac == null || "".equals(ble_fu_ri_weight_mac)) {
            isElectronic = true;
            getWeight(ble_weight_mac);
        }

        // Registers receiver for m_Broadcastname only on devices whose model contains the
        // R.string.C6HC text.
        if (Build.MODEL.contains(getString(R.string.C6HC))) {
            registerBroadcast();
        }
    }

    /**
     * Action name used by registerBroadcast for the barcode broadcast on matching devices.
     */
    String m_Broadcastname = "com.barcode.sendBroadcast";

    /**
     * Starts a connection to the given scale and installs the listener that switches the UI
     * between scale weighing and the OCR fallback.
     */
    public void getWeight(String ble_weight_mac) {
        CustomBleUtil.getInstance(this).connectBle(ble_weight_mac);
        CustomBleUtil.getInstance(this).setOnBleListener(new CustomBleUtil.OnBleListener() {
            @Override
            public void onScaningBle(BleDevice bleDevice) {

            }

            // A live scale connection disables and greys out the OCR button and clears the
            // fallback tip.
            @Override
            public void onConnected(BleDevice bleDevice) {
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
            }

            @Override
            public void onDisConnected() {
            }

            // Each reading also disables OCR, because data arriving proves the scale is working.
            @Override
            public void onReceiveData(String data) {
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
                Log.e("onReceiveData", data);
                if (tvWeight != null) {

                    // Negative readings are refused with a toast and leave the previous weight on
                    // screen.
                    if (data.contains("-")) {
                        showToast(getString(R.string.cannot_minus));
                        return;
                    }
                    tvWeight.setText(data);
                    if (trashTypeId == null) {
                        return;
                    }
                    String trim = tvWeight.getText().toString().trim();
                    // Values "", "0.00" and "0" count as no weight, so the tip keeps asking for
                    // one; for example "1.25" with a type selected switches the tip to commit.
                    if ("".equals(trim) || "0.00".equals(trim) || "0".equals(trim)) {
                        tvTips.setText(getString(R.string.weight));

                    } else {
                        tvTips.setText(getString(R.string.commit));
                    }


                }
            }

            @Override
            public void onResetConnect() {

            }

            @Override
            public void onTimeOutReturn() {

            }

            // On a failed connection the OCR button is enabled and highlighted with a prompt to
            // weigh by OCR.
            @Override
            public void onConnectedFail(String s, String address) {
                isClick();
                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("蓝牙连接失败，请使用OCR称重！");

            }
        });
    }

    /**
     * Releasing the claim stops scanner events while the screen is hidden; onResume claims it
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (barcodeReader != null) {
            // release the scanner claim so we don't get any scanner
            // notifications while paused.
            barcodeReader.release();
        }
        BleUtil.getInstance(this).stopScan();

    }

    /**
     * Removes the reader listeners, unregisters both receivers, disconnects both Bluetooth helpers
     * and drops pending handler messages before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (barcodeReader != null) {
            // unregister barcode event listen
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

        BleUtil.getInstance(this).stopScan();
        BleUtil.getInstance(this).disConnect();

        CustomBleUtil.getInstance(this).stopScan();
        CustomBleUtil.getInstance(this).disConnect();

        // Without this, the delayed message 0 could run handleMessage and touch views after the
        // activity is gone.
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public int getRootView() {
        return R.layout.activity_product;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Both texts are read before the switch because the commit branch needs the current weight.
     */
    @Override
    public void onClick(View v) {
        String trim = tvTips.getText().toString().trim();
        String trim2 = tvWeight.getText().toString().trim();
        switch (v.getId()) {
            case R.id.rlCommit:
                weight = trim2;

                // Checks run in this order: a waste type, then a department, then a weight, and
                // each failure shows a prompt and stops the commit.
                if (trashTypeId == null) {
                    showToast(getString(R.string.waste_type));
                    return;
                }

                if (user_deptid == null) {
                    showToast("请扫描科室识别码");
                    return;
                }

                if (user_deptid.equals("")) {
                    showToast("请扫描科室识别码");
                    return;
                }
                // A weight of "", "0.00" or "0" skips the whole block and falls through to the
                // please-weigh toast below.
                if (!"".equals(trim2) && !"0.00".equals(trim2) && !"0".equals(trim2)) {
                    // The weight must pass either the decimal check or the digits-only check; "12"
                    // and "3.50" pass, while "3,5" is rejected.
                    if (!StringUtils.isDoubleOrFloat(trim2) && !TextUtils.isDigitsOnly(trim2)) {
                        showToast("不符合重量规则");
                        return;
                    }

                    double aDouble = Double.parseDouble(trim2);
                    // When ButtonUtils.isFastDoubleClick2 returns true, the click is dropped after
                    // validation, so no request is built.
                    if (ButtonUtils.isFastDoubleClick2()) {
                        return;
                    }

                    reqProducts = new ReqProducts();

                    if (reqId == null) {
                        String s = String.valueOf(new SnowflakeId(1, 1).nextId());
                        reqId = s;
                    }
                    // The record id is reused until a commit succeeds with a numeric message or
                    // fails, both of which reset scan_code to "", so a retry after an unanswered
                    // click sends the same id.
                    if ("".equals(MyApplication.scan_code)) {
                        String s = String.valueOf(new SnowflakeId(1, 1).nextId());
                        MyApplication.scan_code = s;
                    }

                    // The request pins link name "产出" with link id 1 and pack type "0";
                    // getDataSuccess copies the same values into the linked record.
                    reqProducts.setId(MyApplication.scan_code);//id
                    reqProducts.setCreatorId(unit_id);
                    reqProducts.setCreator(unit_name);
                    reqProducts.setUnitName(unit_names);
                    reqProducts.setUnitId(unitid);

                    reqProducts.setDeptId(user_deptid);//科室id

                    reqProducts.setIdx(true);
                    reqProducts.setPackType("0");
                    reqProducts.setWeight(aDouble);//重量
                    reqProducts.setWasteId(trashTypeId);//废物类型
                    reqProducts.setWasteName(trashTypeName);//废物类型
                    reqProducts.setDeptRealName(user_deptreal);
                    reqProducts.setCollectorID(unit_id);
                    reqProducts.setCollectorName(unit_name);
                    ReqProduct reqLingqu = new ReqProduct();
                    reqLingqu.setOperatorId(unit_id);
                    reqLingqu.setWasteTypeId(trashTypeId);
                    reqLingqu.setWeight(aDouble);
                    reqProducts.setLinkName("产出");
                    reqProducts.setLinkId(1);


                    Log.e("====================", "onClick: " + new Gson().toJson(reqLingqu));
                    // Clears the grid highlight, but trashTypeId keeps its value, so the next
                    // record can be committed with the same type.
                    if (trashTypeAdapter3 != null) {
                        trashTypeAdapter3.setIsChoose(-1);
                    }
                    productPresenter.productCommits(this, reqProducts);
                    // Greys out and relabels the commit text during the countdown; the click
                    // listener sits on rlCommit, so the text change is only visual.
                    timerCountDown(tvCommit);
                    return;
                }
                showToast(getString(R.string.weight));
                break;
            // isOcr false means the result popup will offer re-recognition first, not manual
            // input.
            case R.id.tvOcr:
                isOcr = false;
                tokePhoto();
                break;
            // Either name label starts the HMS camera scan, after asking for camera permission
            // when it is not granted; a denied request does not start the scan.
            case R.id.tvHeirName1:
            case R.id.tvHeirName2:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startScan();
                }
                break;
            // Going back a step clears the chosen type, so a commit needs a new selection first.
            case R.id.rlPreStep:

                trashTypeId = null;
                if (trashTypeAdapter3 != null) {
                    trashTypeAdapter3.setIsChoose(-1);

                    trashTypeAdapter3.notifyDataSetChanged();
                }

                break;

        }
    }

    /**
     * Opens the zxing CaptureActivity; its result comes back under REQUEST_CODE_SCAN with the text
     * in DECODED_CONTENT_KEY.
     */
    private void goScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("scan_tips", "请扫描医废袋二维码");
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Any symbology is accepted; onActivityResult matches the result by
     * REQUEST_CODE_SCAN_DEFAULT_MODE.
     */
    private void startScan() {
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE,
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).create());
    }

    /**
     * Builds a grey (disabled) and a blue (enabled) rounded background, then counts down 3.5 s
     * with 1 s ticks, relabelling tvPrint and restoring it at the end.
     */
    private void timerCountDown(TextView tvPrint) {
        int gray_be = Color.parseColor(getString(R.string.gray_be));
        int blue = Color.parseColor(getString(R.string.blue));

        GradientDrawable drawable = new GradientDrawable();
        //四个角全部弧度
        drawable.setCornerRadius(getResources().getDimension(R.dimen.x12));
        //设置边框，第一个参数是边框的宽度，第二个参数是边框的颜色
        drawable.setStroke(1, gray_be);
        //设置背景颜色
        drawable.setColor(gray_be);

        GradientDrawable drawableNo = new GradientDrawable();
        //四个角全部弧度
        drawableNo.setCornerRadius(getResources().getDimension(R.dimen.x12));
        //设置边框，第一个参数是边框的宽度，第二个参数是边框的颜色
        drawableNo.setStroke(1, blue);
        //设置背景颜色
        drawableNo.setColor(blue);
        //1000ms为1s,这里是总时间3.5s，发送时间间隔为1s
        timer = new CountDownTimer(3500, 1000) {
            // Integer division of the remaining time sets the prefix; the first tick at about 3500
            // ms shows 3500 / 1000 = 3 before the label.
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (tvPrint != null) {
                    tvPrint.setEnabled(false);
                    tvPrint.setBackgroundDrawable(drawable);
                    tvPrint.setText(millisUntilFinished / 1000 + "生成二维码");
                }
            }

            // Restores the blue background and the plain label once the time runs out.
            @Override
            public void onFinish() {
                if (tvPrint != null) {
                    tvPrint.setEnabled(true);
                    tvPrint.setBackgroundDrawable(drawableNo);
                    tvPrint.setText("生成二维码");
                }
            }
        };
        //开始倒计时
        timer.start();
    }


    /**
     * Opens the camera with 1:1 crop and compression; the result returns under request code 188,
     * and the compressed path is what gets encoded.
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


    /**
     * Sorts results by request code: 188 is the OCR photo, 0 is the zxing scan and 200 is the HMS
     * scan, and both scan results go to the QR lookup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first captured item is used; an empty list does nothing.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                compressPath = media.getCompressPath();

                String base64Str = imageToBase64(compressPath);
                Log.e("========", "onActivityResult: " + base64Str);

                // Recognition needs both the token and the encoded image; if either is missing,
                // the error dialog appears, and confirming it closes the screen.
                if (access_token != null && base64Str != null) {
                    tokenPresenter.getContent(this, access_token, base64Str);
                } else {
                    showErrorDialog();
                }
            }

        }

        // Results without RESULT_OK or with null data are ignored without a message.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String codeContent = data.getStringExtra(DECODED_CONTENT_KEY);
                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(codeContent);
                    qrCodePresenter.getQrCode(this, reqGetQrCode);
                }
            }
        }

        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    showToast("扫码成功！");
                    // Reads the parcelable HmsScan under ScanUtil.RESULT and sends its
                    // originalValue text for lookup.
                    HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
                    String originalValue = obj.originalValue;

                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(originalValue);
                    qrCodePresenter.getQrCode(this, reqGetQrCode);
                }
            }
        }
    }


    /**
     * Returns null for an empty path or when the file cannot be opened or read; otherwise it
     * returns Base64 text with Base64.DEFAULT line breaks.
     */
    public static String imageToBase64(String imgFile) {
        if (TextUtils.isEmpty(imgFile)) {
            return null;
        }

        FileInputStream inputStream = null;
        byte[] data = null;
        String encode = null;
        try {
            inputStream = new FileInputStream(imgFile);
            // The buffer is sized from available() and filled by a single read call.
            data = new byte[inputStream.available()];
            inputStream.read(data);
            encode = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return encode;
    }

    /**
     * Ignored when isElectronic is set. A reading starting with "+" is shown without the sign (for
     * example "+1.20" becomes "1.20"), and a reading with "-" shows "0.00".
     */
    @Override
    public void getData(String ble_weight, String name, String adddress, String handId) {
        if (isElectronic) return;
        if (tvWeight != null) {
            // Readings with neither sign leave tvWeight unchanged.
            if (ble_weight.contains("+")) {
                replace = ble_weight.replace("+", "");

                tvWeight.setText(replace);
                if (trashTypeId == null) {
                    return;
                }
                String trim = tvWeight.getText().toString().trim();
                if ("".equals(trim) || "0.00".equals(trim) || "0".equals(trim)) {
                    tvTips.setText(getString(R.string.weight));
                } else {
                    tvTips.setText(getString(R.string.commit));
                }


            } else if (ble_weight.contains("-")) {
                replace = ble_weight.replace("-", "");
                tvWeight.setText("0.00");
            }
        }
    }


    /**
     * Stores the state that the 3-second handler check reads, and switches the OCR button on when
     * disconnected or off when connected.
     */
    @Override
    public void getConnectionState(String connectState, boolean isConnected) {
        Log.e("=================", "getConnectionState: " + isConnected);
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

    /**
     * Written only by getConnectionState; stays false until that callback reports a connection.
     */
    boolean isConnected;

    /**
     * Keeps the connected device's name and address in fields.
     */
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
     * finishSelf runs after the default back handling, the same exit the title's left button uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishSelf();
    }


    class ScanBroadcaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String code = bundle.getString("code");
            if (code != null && "".equals(code)) {
            }
        }
    }


    /**
     * Reads the "DATA" extra and sends any non-empty value to the QR lookup; intent.getExtras() is
     * assumed to be non-null.
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();

            String DATA = bundle.getString("DATA");
            if (DATA != null && !"".equals(DATA)) {
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(DATA);
                qrCodePresenter.getQrCode(ProductActivity.this, reqGetQrCode);
            }

        }

    }


    /**
     * Overrides onReceive completely and filters on the SCANRESULT action, reading its text from
     * the "value" extra.
     */
    private class ScannerResultReceiver extends ProductActivity.ScanBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("idata", "intent.getAction()-->" + intent.getAction());

            if (intent.getAction().equals("android.intent.action.SCANRESULT")) {
                String data = intent.getStringExtra("value");

                if (data != null) {
                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(data);
                    qrCodePresenter.getQrCode(ProductActivity.this, reqGetQrCode);
                }
            }
        }
    }


    /**
     * Idempotent: the early return keeps onResume from stacking receivers across pause and resume
     * cycles.
     */
    private void registerBroadcasts() {
        if (scanReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCANRESULT");
        scanReceiver = new ProductActivity.ScannerResultReceiver();
        registerReceiver(scanReceiver, filter);
    }


    /**
     * Builds a second record from the fields of reqProducts plus the code returned by the server,
     * and posts it with productCommitLink. This requires reqProducts to still be set from the
     * commit click.
     */
    @Override
    public void getDataSuccess(ReqGetProduct respProducts) {
        if (respProducts.isSuccess()) {
            ReqProducts products = new ReqProducts();
            products.setCreatorId(reqProducts.getCreatorId());
            products.setCreator(reqProducts.getCreator());
            products.setCollectorID(reqProducts.getCreatorId());
            products.setCollectorName(reqProducts.getCreator());
            products.setOperator(reqProducts.getOperator());
            products.setOperatorId(reqProducts.getOperatorId());
            products.setUnitName(reqProducts.getUnitName());
            products.setUnitId(reqProducts.getUnitId());
            products.setIdx(true);
            products.setPackType("0");
            products.setWeight(reqProducts.getWeight());
            products.setWasteId(reqProducts.getWasteId());
            products.setWasteName(reqProducts.getWasteName());
            products.setDeptId(reqProducts.getDeptId());
            products.setDeptRealName(reqProducts.getDeptRealName());
            products.setLinkName("产出");
            products.setLinkId(1);
            // The server-issued code is the only value taken from the response; everything else is
            // copied from the request just sent.
            products.setCode(respProducts.getData().getCode());
            productPresenter.productCommitLink(this, products);
            // Clearing both values here ends the current record, so the next commit click
            // generates a new reqId.
            if (reqProducts != null) {
                reqProducts = null;
                reqId = null;
            }
        }
    }


    /**
     * On success the weight is reset to "0" so the next item must be weighed again.
     */
    @Override
    public void commitSuccess(RespProduct respProduct) {

        if (respProduct.isSuccess()) {
            tvWeight.setText("0");

            String msg = respProduct.getMsg();
            // A numeric message is treated as the new record id: it clears scan_code, requests the
            // product data and opens ProductCodeUActivity with the id and user_realid.
            if (NumberUtils.isNumeric(msg)) {
                MyApplication.scan_code = "";
                ReqGetData reqGetData = new ReqGetData();
                reqGetData.setId(msg);
                productPresenter.getProductData(this, reqGetData);
                goToActivity(ProductCodeUActivity.class, msg, user_realid);

            }
        }
    }


    @Override
    public void commitCancel(RespProduct resp) {

    }

    /**
     * Same 401 handling as getBaseFail, and it also clears scan_code so the next commit gets a new
     * id.
     */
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
        MyApplication.scan_code = "";
    }


    @Override
    public void commitSaveDataUnSuccess(BaseBean baseBean) {

    }

    @Override
    public void commitGetSuccess(RespProductCommit dataBean) {

    }

    @Override
    public void commitSuccessp(RespProduct baseBean) {

    }

    /**
     * Only codes of type "QRCODE_MW_006" are accepted as department codes; any other type prompts
     * for a department QR code.
     */
    @Override
    public void getQrCodeSucces(RespGetQrCode respGetQrCode) {
        if (respGetQrCode.isSuccess()) {
            if (tvTips != null) {
                String trim = tvTips.getText().toString().trim();

                if (respGetQrCode.getData() != null) {
                    RespGetQrCode.DataBean data = respGetQrCode.getData();
                    String qrCodeType = data.getQrCodeType();

                    if (qrCodeType.equals("QRCODE_MW_006")) {
                        String id = data.getId();
                        String deptname = data.getName();
                        String qr_str = data.getName();
                        String realName = data.getRealName();
                        String unit_id = PreferencesUtil.getStringByTemp("unit_ids");
                        String unitId = data.getUnitId();
                        String roleId = data.getRoleId();
                        // Overwrites the department values loaded in initView, so a scan switches
                        // the department used by later commits.
                        user_deptreal = data.getRealName();
                        user_realid = data.getRealId();
                        user_deptid = data.getId();
                        tvHeirName1.setText(user_deptreal);
                        tvTips.setText("请选择医废类型!");


                        BaseReq baseReq = new BaseReq();
                        baseReq.setId(user_deptid);
                        // Reloads the waste types for the unit id carried by the scanned code, not
                        // the stored unit.
                        basePresenter.getUnitBaseList(this, unitId);

                    } else {
                        showToast("请扫描科室二维码!");
                    }
                }
            }
        } else {
            showToast(respGetQrCode.getMsg());
            StatusCodeUtils.isSuccess(this, respGetQrCode);
        }
    }

    @Override
    public void getQrCodeSuccess(RespGetQrCode resp) {

    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG gatherData) {

    }

    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode respGetQrCodeuser) {
    }

    /**
     * Shows the re-login toast for 401 and the server message for any other code, then hands the
     * code to TokenUpdate.GoActivity.
     */
    @Override
    public void getQrCodeFail(ErrorBody errorBody) {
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
     * False on the first photo, so the popup shows the re-recognise button; tvRec sets it true, so
     * the popup after a retake shows manual input.
     */
    boolean isOcr = false;
    /**
     * Set when the manual-entry OK is tapped; while true, the popup prefers inputWeightStr over
     * OCR words, and getContentSuccess clears it.
     */
    boolean isOk = false;
    String inputWeightStr;

    /**
     * Builds a full-screen OCR result popup into the shared popupWindow/contentView fields;
     * callers show it right after this returns. It derives a weight from the OCR words and wires
     * the close, confirm-input, cancel, use, retake and manual-input actions.
     */
    private void showPopwindow(int resourceId, List<GetContent.WordsResultBean> resultBeans, int num) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        contentView = inflater.inflate(resourceId, null);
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

        // Without a captured photo path, the method returns before loading the image or wiring any
        // button.
        if (compressPath == null) {
            return;
        }

        Glide.with(this).load(compressPath).into(mImg);

        if (!isOcr) {
            tvRec.setVisibility(View.VISIBLE);
            tvInput.setVisibility(View.GONE);
        } else {
            tvRec.setVisibility(View.GONE);
            tvInput.setVisibility(View.VISIBLE);
        }


        // Zero recognised words only shows a toast when no typed weight is in use.
        if (num == 0 && !isOk) {
            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
        } else {
            if (isOk && inputWeightStr != null) {
                tvResult.setText(inputWeightStr);
            } else if (resultBeans != null && resultBeans.size() > 0) {
                // Joins only numeric or empty words, dropping units and labels; for example the
                // words "3.50" and "kg" keep just "3.50".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < resultBeans.size(); i++) {
                    GetContent.WordsResultBean wordsResultBean = resultBeans.get(i);
                    String words = wordsResultBean.getWords();
                    boolean doubleOrFloat = StringUtils.isDoubleOrFloat(words);
                    if (doubleOrFloat || TextUtils.isEmpty(words)) {
                        stringBuilder.append(words);
                    }
                }


                String resultStr = stringBuilder.toString();
                // Removes every dot so the digits can be re-split; "3.50" becomes "350".
                if (resultStr.contains(".")) {
                    resultStr = resultStr.replace(".", "");
                }

                // 最后两位数字作为小数部分
                if (resultStr.length() >= 2) {
                    // The last two digits become the decimals: "350" gives "3" + "." + "50" =
                    // "3.50". A string shorter than two characters sets no result and shows no
                    // toast.
                    String substring = resultStr.substring(resultStr.length() - 2);
                    String substring1 = resultStr.substring(0, resultStr.length() - 2);
                    String s = substring1 + "." + substring;
                    boolean doubleOrFloat = StringUtils.isDoubleOrFloat(s);
                    boolean isNumber = TextUtils.isDigitsOnly(s);
                    if (!doubleOrFloat && !isNumber) {
                        showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
                    } else {
                        double v = Double.parseDouble(s);
                        // Accepted range is 0 to 100 inclusive; a result outside it shows a toast
                        // and leaves tvResult empty.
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


        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        // isOk is set before validation, so even a rejected entry marks the popup as being in
        // manual mode.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
                isOk = true;
                String s = edInput.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showToast("请填写识别重量！");
                    return;
                }

                // A digits-only entry such as "5" is refused to force a decimal point; "5.5" is
                // accepted.
                if (TextUtils.isDigitsOnly(s)) {
                    showToast("小数点后保留两位！");
                    return;
                }
                double aDouble = Double.parseDouble(s);
                // Formats to two decimals, so "5.5" shows as "5.50".
                DecimalFormat df = new DecimalFormat("0.00");
                tvResult.setText(df.format(aDouble));
                llInput.setVisibility(View.GONE);
                edInput.setText("");
            }
        });

        // Hides the keyboard, leaves manual mode and clears the input without touching the shown
        // result.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
                isOk = false;
                llInput.setVisibility(View.GONE);
                edInput.setText("");
            }
        });


        // Dismisses the popup first, then asks for confirmation; an empty result only shows a
        // toast.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toString = tvResult.getText().toString().trim();
                popupWindow.dismiss();
                if (!TextUtils.isEmpty(toString)) {
                    showDialog(toString);
                } else {
                    showToast("请获取识别重量！");
                }
            }
        });

        // Sets isOcr so the next popup offers manual input, and takes a new photo.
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
     * Help variant: builds the same full-screen popup from a layout with a single return button
     * and stores it in the shared fields.
     */
    private void showPopwindow(int resourceId) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        contentView = inflater.inflate(resourceId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 半透明背景
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);

        TextView tvReturn = (TextView) contentView.findViewById(R.id.tvReturn);

        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Confirms an OCR-derived weight in KG; yes copies it into tvWeight and moves the tip to
     * commit, and no reopens the result popup.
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
                        tvWeight.setText(s);
                        tvTips.setText(getString(R.string.commit));
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void clickNo() {
                        //关闭
                        dialogFragment.dismiss();
                        // Rebuilds the popup from the stored words_result and words_result_num,
                        // because the earlier popup was dismissed when the user tapped use.
                        showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);
                        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Shown when the OCR request cannot be made; its only button closes the screen.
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
                        finishSelf();
                    }

                    @Override
                    public void clickNo() {
                    }
                })
                .show(getSupportFragmentManager());
    }
}
