/*
 * Collects medical-waste bags for one department at a time and then registers them with the server
 * in one run. The user scans a department QR code, and a handover-person code when that is
 * required. They pick a waste type from a grid filled by getUnitBaseList and take a weight from a
 * Bluetooth scale, an OCR photo or manual entry. addBag then appends a locally built bag to
 * bagList, which the list adapter shares directly. Completing collection walks bagList through the
 * commitStep state machine: productCommits then getProductData for each bag without a code, and
 * productCommitLinkList once all have codes. After that, collection mode 1 prints one label per
 * bag on a worker thread and resumes through printHandler. finishCommit then either resets the
 * screen or posts a department form whose success opens DeliveryreceiptActivity. Scans from the
 * Honeywell reader, from vendor broadcasts and from the HMS camera scanner all go through
 * scanCode.
 */
package com.example.medicalwastes_rest.mvp.view.gather;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.StringUtils;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.TrashTypeAdapter3;
import com.example.medicalwastes_rest.adapter.gather.BagGatherAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseBlueActivity;
import com.example.medicalwastes_rest.base.BaseModelI;
import com.example.medicalwastes_rest.base.BasePresenter;
import com.example.medicalwastes_rest.base.BaseResp;
import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeService;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.bean.req.ReqAddForm;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqGetData;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.req.ReqProducts;
import com.example.medicalwastes_rest.bean.resp.BaseResps;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespBaseUnitList;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.bean.resp.RespProductCommit;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespSubsetWasteData;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.ProductModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.TokenModel;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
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
import com.example.medicalwastes_rest.widget.LoadingDialog;
import com.example.medicalwastes_rest.mvp.view.product.ProductActivity;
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

import cpcl.PrinterHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * 收集界面（单位无产出环节，收集填写方式 1、2）：扫描科室与交接人，逐袋选医废类型、称重并加入列表，
 * 完成收集时一次生成列表中的医废袋（收集环节）；方式 1 随即为每袋打印标签，方式 2 不打印。
 * 有收集单时生成科室交接单。
 * <p>
 * Each listed bag is made with AddBag and read back for its code; the whole list is then moved to
 * link 2 (collected) by one BatchSaveData.
 */
public class GatherTagsActivity extends BaseBlueActivity implements BarcodeReader.TriggerListener, BarcodeReader.BarcodeListener,
        View.OnClickListener, GetQrCodeiView, GatheriView, BasePresenter.BaseIView, ProductPresenter.ProductIView,
        TokenPresenter.TokenIview {

    /**
     * Request code for the HMS camera scanner started in startScan; onActivityResult matches it
     * and reads the HmsScan from the result intent.
     */
    private static final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;
    /**
     * Request code for the PictureSelector camera capture used for OCR weighing; onActivityResult
     * matches it to read the cropped, compressed photo.
     */
    private static final int REQUEST_CODE_OCR = 188;
    /**
     * Request code for the location and Bluetooth permission request made once in initView through
     * requestPermission.
     */
    public static final int REQUEST_CODE = 4;
    /**
     * Compared with getBoxId() of a scanned person code. A match means the collector's own code
     * was scanned, and getQrCodeSucces rejects it as the handover person.
     */
    private static final String ROLE_COLLECTOR = "医疗机构-收集人";

    /**
     * Which request the next commitSuccess / getDataSuccess answers.
     */
    private static final int STEP_ADD_BAG = 1;
    /**
     * Set after AddBag succeeds. getDataSuccess acts only while commitStep holds this value, so a
     * stray data reply cannot stamp a code on the wrong bag.
     */
    private static final int STEP_GET_DATA = 2;
    /**
     * Set when addNextBag finds no bag without a code. The next commitSuccess is then the reply to
     * the whole-list link save, and it ends the run. A commitStep of 0 means no commit is running;
     * that value unlocks deleting bags and starting a new commit.
     */
    private static final int STEP_LINK_LIST = 3;

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.llHeirContainer)
    LinearLayout llHeirContainer;//科室
    @BindView(R.id.tvHeirName)
    TextView tvHeirName;
    @BindView(R.id.llHandContainer)
    LinearLayout llHandContainer;//交接人
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvUserName)
    TextView tvUserName;//收集人
    @BindView(R.id.mImgScan)
    ImageView mImgScan;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.llWeightContainer)
    LinearLayout llWeightContainer;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvOcr)
    TextView tvOcr;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//医废类型
    @BindView(R.id.recyclerViewBag)
    RecyclerView recyclerViewBag;//本科室医废袋
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTotalWeight)
    TextView tvTotalWeight;
    @BindView(R.id.tvSave)
    TextView tvSave;//添加
    @BindView(R.id.rlReset)
    RelativeLayout rlReset;//清空
    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;//完成收集
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Shared reader object obtained from MainActivity; null on devices without it, and every use
     * below checks for that. Listeners added in initBarCodeReader are removed in onDestroy, and
     * the scanner is claimed in onResume and released in onPause.
     */
    BarcodeReader barcodeReader;
    private GetQrCodePresenter qrCodePresenter;
    private BasePresenter basePresenter;
    private ProductPresenter productPresenter;
    private GatherPresenter gatherPresenter;
    private TokenPresenter tokenPresenter;
    /**
     * Registered in onCreate and unregistered in onDestroy; it feeds vendor scan broadcasts into
     * scanCode.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;
    /**
     * Only one dialog is kept at a time: each show method dismisses the previous one first, and
     * every yes or no handler sets this back to null.
     */
    private CommonDialogFragment dialogFragment;
    private TrashTypeAdapter3 trashTypeAdapter3;
    private BagGatherAdapter bagGatherAdapter;
    /**
     * Created by printLabels just before the print thread starts and dismissed by printHandler
     * when that thread reports back.
     */
    private LoadingDialog loadingDialog;

    /**
     * Session values read once in initView; they are copied into every bag, label and form made on
     * this screen.
     */
    private String userId;
    private String userName;
    private String unitId;
    private String unitName;

    /**
     * Current department and handover person. resetGather clears them, and getQrCodeSucces refuses
     * to change them to a different id while bagList still holds bags.
     */
    private String deptId;
    private String deptName;
    private String handId;
    private String handName;
    /**
     * Waste type chosen in the grid for the bag being weighed; resetBag clears it after each add,
     * so every bag needs a fresh choice.
     */
    private String trashTypeId;
    private String trashTypeName;

    /**
     * From the IsWeight preference: it shows the weight row, makes a weight above 0 required in
     * addBag, and enables the scale connection and the 3-second fallback check.
     */
    private boolean needWeigh;
    /**
     * From bydept_hasconfirm: it shows the handover row and makes a scanned handover person
     * required before a bag can be added.
     */
    private boolean needHand;
    /**
     * 收集填写方式：1 生成后为每袋打印标签，2 不打印
     */
    private int collectionMode;

    /**
     * The adapter is built on this same list instance, so every add, remove or clear must be
     * followed by a notify call for the screen to match.
     */
    private List<RespGatherDataBean.DataBean> bagList = new ArrayList<>();
    /**
     * Server records fetched by getDataSuccess, one per bag created in this run and in creation
     * order. printLabels prints from them; resetGather clears them.
     */
    private List<ReqGetProduct.DataBean> productDataList = new ArrayList<>();
    /**
     * Bag whose AddBag or GetData request is in flight. commitSuccess and getDataSuccess write the
     * server id and code back into it.
     */
    private RespGatherDataBean.DataBean commitBag;
    private int commitStep;

    /**
     * Becomes true in onResume when the CustomBleUtil scale is used. getData then ignores readings
     * from the base class's Bluetooth service, so the two sources never overwrite each other.
     */
    private boolean isElectronic = false;
    boolean isConnected;
    /**
     * Last reading from getData with its sign removed; resetBag clears it with the other per-bag
     * values.
     */
    private String replace;

    /**
     * Null until getTokenSuccess stores it. An OCR photo taken before the token arrives ends in
     * showErrorDialog instead of a recognition request.
     */
    private String access_token;
    private String compressPath;
    /**
     * OCR results are kept so that showDialog's "back" choice can rebuild the popup without a new
     * request.
     */
    private int words_result_num;
    private List<GetContent.WordsResultBean> words_result = new ArrayList<>();
    /**
     * False after a fresh tap on tvOcr and true after "re-recognize" in the popup; showPopwindow
     * uses it to swap the re-recognize button for the manual-input button.
     */
    boolean isOcr = false;
    /**
     * isOk with inputWeightStr marks that a manual weight was confirmed in the popup;
     * showPopwindow then shows that value ahead of any OCR result.
     */
    boolean isOk = false;
    String inputWeightStr;
    private PopupWindow popupWindow;
    private View contentView;

    /**
     * Filled by checkPermission with the permissions from the array below that are not yet
     * granted; requestPermission asks only for these.
     */
    ArrayList<String> per = new ArrayList<>();
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH
    };

    /**
     * Backs the three RxLifecycle methods at the end, which presenters use to tie requests to this
     * activity.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Message 0 is posted 3 seconds after initView when weighing is on. If no scale has connected
     * by then, the OCR button is enabled with a hint, so the user is not left without a way to
     * weigh.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0 && !isConnected && needWeigh) {
                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("蓝牙连接失败，请使用OCR称重！");
                isClick();
            }
            return false;
        }
    });

    /**
     * 打印线程的结果：portOpenBT 的非 0 值，或 1 打印结束
     */
    Handler printHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Every outcome ends in finishCommit, because the bags were already created and
            // link-saved before printing began. A printer fault is shown as a toast and the form
            // step still runs.
            switch (msg.what) {
                case 1:
                    finishCommit();
                    break;
                case -2:
                    showToast("蓝牙地址错误");
                    finishCommit();
                    break;
                case -1:
                    showToast("连接异常");
                    finishCommit();
                    break;
                default:
                    showToast("打印机出错");
                    finishCommit();
                    break;
            }
            return false;
        }
    });

    @Override
    public int getRootView() {
        return R.layout.activity_gather_tags;
    }

    @Override
    public String initActionBar() {
        // The title bar is the layout's TitlebarView, set up in setTitle, so no action bar title
        // is supplied here.
        return null;
    }

    @Override
    public void setTitle() {
        // The left button goes through exitGather, the same path as the back key, so leaving with
        // an unfinished list always asks first.
        title.setTitle("医废收集");
        title.setLeftText(getString(R.string.back_home));
        title.setRightText(null);
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                exitGather();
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
        // Barcode reader setup happens only when MainActivity has a reader object; otherwise scans
        // come only from broadcasts and the camera scanner.
        barcodeReader = MainActivity.getBarcodeObject();
        if (barcodeReader != null) {
            // register bar code event listener
            barcodeReader.addBarcodeListener(this);
            // set the trigger mode to auto control
            try {
                // Auto control lets the hardware trigger start and stop decoding. If the property
                // is unsupported, the user gets a toast and the rest of the setup still runs.
                barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE,
                        BarcodeReader.TRIGGER_CONTROL_MODE_AUTO_CONTROL);
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

            // Symbology switches and reader options are collected in one map and applied by a
            // single setProperties call.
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
            // Set Max Code 39 barcode length
            properties.put(BarcodeReader.PROPERTY_CODE_39_MAXIMUM_LENGTH, 10);
            // Turn on decoder windowing
            properties.put(BarcodeReader.PROPERTY_DECODER_WINDOWING_MODE, true);
            // Enable bad read response
            properties.put(BarcodeReader.PROPERTY_NOTIFICATION_BAD_READ_ENABLED, true);
            // Apply the settings
            barcodeReader.setProperties(properties);
        }
    }

    /**
     * Depends on checkPermission having filled per first; when every permission is already
     * granted, no request is made.
     */
    private void requestPermission() {
        if (per.size() > 0) {
            String[] per1 = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(per1), REQUEST_CODE);
        }
    }

    /**
     * Adds each permission from the array that is not granted to per; it is called once, from
     * initView.
     */
    private void checkPermission() {
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                per.add(s);
            }
        }
    }

    /**
     * Enables the OCR button. Scale callbacks and the fallback timer call it, so tvOcr is
     * null-checked before use.
     */
    private void isClick() {
        if (tvOcr != null) {
            tvOcr.setOnClickListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Scan broadcasts are registered for four actions; ScanBroadcastReceiver reads the code
        // from a different extra depending on the action.
        super.onCreate(savedInstanceState);
        //注册扫码广播接收器
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION");
        intentFilter.addAction("android.intent.action.SCANRESULT");
        intentFilter.addAction("com.barcode.sendBroadcast");
        intentFilter.addAction("com.qs.scancode");
        registerReceiver(scanBroadcastReceiver, intentFilter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each presenter receives this activity as its view, so every reply comes back to the
        // success or fail callbacks below on this object.
        qrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
        basePresenter = new BasePresenter(new BaseModelI(this), this);
        productPresenter = new ProductPresenter(new ProductModel(this), this);
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        tokenPresenter = new TokenPresenter(new TokenModel(this), this);

        // The permission check must come before the request, because requestPermission asks only
        // for what checkPermission collected.
        checkPermission();
        requestPermission();
        // The BLE manager and both BLE helpers are initialised before onResume may call getWeight
        // and connect the scale.
        BleManager.getInstance().init(getApplication());
        BleUtil.getInstance(this);
        CustomBleUtil.getInstance(this);

        userId = PreferencesUtil.getStringByTemp("user_id");
        userName = PreferencesUtil.getStringByTemp("user_name");
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        unitName = PreferencesUtil.getStringByTemp("unit_name");
        needWeigh = PreferencesUtil.getBooleanByTemp("IsWeight");
        needHand = PreferencesUtil.getBooleanByTemp("bydept_hasconfirm");
        // Collection mode falls back to 1 when the preference is missing, which means labels are
        // printed and a bound printer is required.
        collectionMode = PreferencesUtil.getIntByTemp("CollectionMode", 1);

        tvUserName.setText(userName);
        // Hides the handover and weight rows when their preferences are off; addBag and nextTips
        // also skip the matching checks.
        llHandContainer.setVisibility(needHand ? View.VISIBLE : View.GONE);
        llWeightContainer.setVisibility(needWeigh ? View.VISIBLE : View.GONE);
        tvSave.setText("添加");
        tvCommit.setText("完成收集");

        // Waste types are shown as a grid of six columns; the bag list uses a plain vertical
        // layout.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerViewBag.setLayoutManager(new LinearLayoutManager(this));
        bagGatherAdapter = new BagGatherAdapter(bagList);
        recyclerViewBag.setAdapter(bagGatherAdapter);
        // Only taps on a row's tvDelete child act; deleteBag then checks the position and asks for
        // confirmation.
        bagGatherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvDelete) {
                    deleteBag(position);
                }
            }
        });
        // Asynchronous: until getBaseUnitSuccess answers, trashTypeAdapter3 is null, which is why
        // resetBag checks it before clearing the selection.
        basePresenter.getUnitBaseList(this, unitId);

        llHeirContainer.setOnClickListener(this);
        llHandContainer.setOnClickListener(this);
        mImgScan.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        rlReset.setOnClickListener(this);
        rlCommit.setOnClickListener(this);
        // Sets the initial "tap to scan" labels, count, weight and tip through the same path used
        // after each finished collection.
        resetGather();
        // Schedules the fallback check in handler; onDestroy removes it if the screen closes
        // first.
        if (needWeigh) {
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Null and the empty string both count as missing for ids and bag codes.
     */
    private static boolean isEmpty(String s) {
        return s == null || "".equals(s);
    }

    /**
     * Turns null into an empty string so labels never show the word null; other values go through
     * String.valueOf.
     */
    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /**
     * 回到扫描科室：清空科室、交接人与列表
     */
    private void resetGather() {
        // Also sets commitStep to 0 and clears commitBag, so a finished or abandoned run never
        // blocks the next one.
        deptId = null;
        deptName = null;
        handId = null;
        handName = null;
        commitStep = 0;
        commitBag = null;
        bagList.clear();
        productDataList.clear();
        bagGatherAdapter.notifyDataSetChanged();
        tvHeirName.setText("点击扫描");
        tvRealName.setText("点击扫描");
        refreshCount();
        resetBag();
    }

    /**
     * 下一袋：清空医废类型与重量
     */
    private void resetBag() {
        // Clears only per-bag input; department, handover person and list stay, so the user can
        // add the next bag right away.
        trashTypeId = null;
        trashTypeName = null;
        if (trashTypeAdapter3 != null) {
            trashTypeAdapter3.setIsChoose(-1);
        }
        replace = null;
        tvWeight.setText("0.00");
        nextTips();
    }

    /**
     * Checks run in the same order as addBag's validation, so the tip names the first missing
     * input. Example: department scanned, handover not required, type chosen, needWeigh on and
     * tvWeight "0.00" gives the weight prompt.
     */
    private void nextTips() {
        if (isEmpty(deptId)) {
            tvTips.setText(getString(R.string.scan_depart_code));
        } else if (needHand && isEmpty(handId)) {
            tvTips.setText("请扫描科室交接人二维码");
        } else if (trashTypeId == null) {
            tvTips.setText("请选择医废类型!");
        } else if (needWeigh && readWeight() <= 0) {
            tvTips.setText(getString(R.string.weight));
        } else {
            tvTips.setText("请点击“添加”");
        }
    }

    /**
     * Recomputes the count and total weight from bagList on each call. Example: bags of 1.25 and
     * 0.80 KG show a count of 2 and a total of 2.05, formatted by NumberUtils.toData.
     */
    private void refreshCount() {
        double total = 0;
        for (RespGatherDataBean.DataBean bag : bagList) {
            total += bag.getWeight();
        }
        tvNum.setText(bagList.size() + "");
        tvTotalWeight.setText(NumberUtils.toData(total));
    }

    /**
     * Text that is empty or fails both numeric checks counts as 0, which addBag and nextTips treat
     * as no weight. Example: "1.35" gives 1.35 and "" gives 0.
     */
    private double readWeight() {
        String s = tvWeight.getText().toString().trim();
        if ("".equals(s) || (!StringUtils.isDoubleOrFloat(s) && !TextUtils.isDigitsOnly(s))) {
            return 0;
        }
        return Double.parseDouble(s);
    }

    /**
     * 已生成（有识别码）的医废袋
     */
    private boolean hasCreatedBag() {
        for (RespGatherDataBean.DataBean bag : bagList) {
            if (!isEmpty(bag.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Common entry for every scan source; empty codes are dropped before any request is made, and
     * the reply arrives in getQrCodeSucces.
     */
    private void scanCode(String code) {
        if (code == null || "".equals(code)) {
            return;
        }
        ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
        reqGetQrCode.setQrStr(code);
        qrCodePresenter.getQrCode(this, reqGetQrCode);
    }

    @Override
    public void getQrCodeSucces(RespGetQrCode respGetQrCode) {
        // A failed reply shows its message and is passed to StatusCodeUtils, which receives the
        // whole response.
        if (!respGetQrCode.isSuccess()) {
            showToast(respGetQrCode.getMsg());
            StatusCodeUtils.isSuccess(this, respGetQrCode);
            return;
        }
        RespGetQrCode.DataBean data = respGetQrCode.getData();
        // A null tvTips means the views are no longer bound, so the reply is dropped without
        // touching them.
        if (data == null || tvTips == null) {
            return;
        }
        // A missing type becomes "" so that it falls through to the "scan department or handover
        // code" toast.
        String qrCodeType = data.getQrCodeType() == null ? "" : data.getQrCodeType();
        if (qrCodeType.equals("QRCODE_MW_006")) {
            // Rescanning the same department is allowed, but switching to another one is refused
            // until the current list is finished or cleared.
            if (!bagList.isEmpty() && !data.getId().equals(deptId)) {
                showToast("请先完成当前科室的收集！");
                return;
            }
            deptId = data.getId();
            deptName = data.getRealName();
            tvHeirName.setText(deptName);
        } else if (qrCodeType.equals("QRCODE_MW_001")) {
            // A person code whose role equals ROLE_COLLECTOR is refused as the handover person.
            if (ROLE_COLLECTOR.equals(data.getBoxId())) {
                showToast("请扫描科室交接人二维码！");
                return;
            }
            // As with departments, the handover person may change only while the list is empty.
            if (!bagList.isEmpty() && !data.getId().equals(handId)) {
                showToast("请先完成当前科室的收集！");
                return;
            }
            handId = data.getId();
            handName = data.getName();
            tvRealName.setText(handName);
        } else {
            showToast("请扫描科室/交接人二维码!");
            return;
        }
        // Moves the tip to the next missing input after a department or person has been accepted.
        nextTips();
    }

    @Override
    public void getBaseUnitSuccess(RespBaseUnitList baseBean) {
        if (!baseBean.isSuccess()) {
            showToast(baseBean.getMsg());
            StatusCodeUtils.isSuccess(this, baseBean);
            return;
        }
        if (baseBean.getData() == null) {
            return;
        }
        List<RespBaseUnitList.DataBean> wasteTypeList = baseBean.getData();
        trashTypeAdapter3 = new TrashTypeAdapter3(wasteTypeList);
        recyclerView.setAdapter(trashTypeAdapter3);
        trashTypeAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A type can be picked only after a department is scanned, keeping the input order
                // that nextTips and addBag expect.
                if (isEmpty(deptId)) {
                    showToast("请扫描科室识别码");
                    return;
                }
                // Uses the list captured when the adapter was built, so position always indexes
                // the list the adapter is showing.
                trashTypeId = wasteTypeList.get(position).getId();
                trashTypeName = wasteTypeList.get(position).getName();
                trashTypeAdapter3.setIsChoose(position);
                nextTips();
            }
        });
        trashTypeAdapter3.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOcr:
                isOcr = false;
                // The token request and the camera start at the same moment. If the photo comes
                // back before getTokenSuccess, onActivityResult shows the error dialog instead of
                // sending it for recognition.
                if (access_token == null) {
                    tokenPresenter.getToken(this, "YOUR_API_KEY", "YOUR_SECRET_KEY");
                }
                tokePhoto();
                break;
            case R.id.mImgScan:
            case R.id.llHeirContainer:
            case R.id.llHandContainer:
                // The scanner starts only when the camera permission is already granted; otherwise
                // the permission is requested and the user taps again.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startScan();
                }
                break;
            case R.id.tvSave:
                addBag();
                break;
            case R.id.rlReset:
                // Clearing is refused once any bag holds a server code; those bags can only leave
                // the list through a finished commit.
                if (hasCreatedBag()) {
                    showToast("已生成的医废袋请点击“完成收集”！");
                    return;
                }
                resetGather();
                break;
            case R.id.rlCommit:
                commitGather();
                break;
        }
    }

    /**
     * 把当前称好的一袋加入列表
     */
    private void addBag() {
        // Checks run in nextTips' order: department, handover person when required, waste type,
        // then weight when weighing is on.
        if (isEmpty(deptId)) {
            showToast("请扫描科室识别码");
            return;
        }
        if (needHand && isEmpty(handId)) {
            showToast("请扫描科室交接人二维码");
            return;
        }
        if (trashTypeId == null) {
            showToast(getString(R.string.waste_type));
            return;
        }
        double weight = readWeight();
        if (needWeigh && weight <= 0) {
            showToast(getString(R.string.weight));
            return;
        }
        RespGatherDataBean.DataBean bag = new RespGatherDataBean.DataBean();
        // A local Snowflake id marks the bag. commitSuccess replaces it with the server id when
        // AddBag returns a numeric message.
        bag.setId(String.valueOf(new SnowflakeId(1, 1).nextId()));
        bag.setUnitId(unitId);
        bag.setUnitName(unitName);
        bag.setDeptId(deptId);
        bag.setDeptRealName(deptName);
        bag.setWasteId(trashTypeId);
        bag.setWasteName(trashTypeName);
        bag.setWeight(weight);
        // The check weight starts equal to the measured weight; addNextBag sends both fields.
        bag.setCheckWeight(weight);
        bag.setPackType("0");
        bag.setCreatorId(userId);
        bag.setCreator(userName);
        bag.setCollectorID(userId);
        bag.setCollectorName(userName);
        bag.setOperatorId(handId);
        bag.setOperator(handName);
        // Each bag is tagged with link 2 here, and addNextBag sends the same link to AddBag.
        bag.setLinkId("2");
        bag.setLinkName("收集");
        bagList.add(bag);
        bagGatherAdapter.notifyDataSetChanged();
        // Scrolls so the newly added bag, always appended at the end, is visible.
        recyclerViewBag.scrollToPosition(bagList.size() - 1);
        refreshCount();
        resetBag();
    }

    /**
     * Bags with a code, or any bag while a commit is running, cannot be deleted, because the
     * server already holds them or a request refers to them.
     */
    private void deleteBag(int position) {
        if (position < 0 || position >= bagList.size()) {
            return;
        }
        RespGatherDataBean.DataBean bag = bagList.get(position);
        if (!isEmpty(bag.getCode()) || commitStep != 0) {
            showToast("已生成的医废袋不能删除！");
            return;
        }
        if (null != dialogFragment) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        // The dialog keeps the bag object and removes that object on confirm rather than the
        // position, so the removed bag is the one that was tapped.
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setTitle("友情提示").setContent("是否删除" + bag.getWasteName() + " " + bag.getWeight() + "KG？")
                .setImage(R.mipmap.icon_tip).setShowYes("确认").setShowNo("返回").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
            @Override
            public void clickYes() {
                dialogFragment.dismiss();
                dialogFragment = null;
                bagList.remove(bag);
                bagGatherAdapter.notifyDataSetChanged();
                refreshCount();
            }

            @Override
            public void clickNo() {
                dialogFragment.dismiss();
                dialogFragment = null;
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * 完成收集：逐袋生成（AddBag + 取识别码），再整单保存收集环节
     */
    private void commitGather() {
        // Needs a department and at least one bag. commitStep must be 0 and the tap must not be a
        // fast double tap, so one run at a time.
        if (isEmpty(deptId)) {
            showToast("请扫描科室识别码");
            return;
        }
        if (bagList.isEmpty()) {
            showToast("请添加医废袋！");
            return;
        }
        if (commitStep != 0 || ButtonUtils.isFastDoubleClick(R.id.rlCommit)) {
            return;
        }
        // Mode 1 prints labels, so without a bound printer MAC the user is sent to
        // BindDeviceActivity first and no request is made.
        if (collectionMode == 1 && "".equals(PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC))) {
            showToast("请先绑定打印机");
            Bundle bundle = new Bundle();
            bundle.putString("link", "no_print");
            bundle.putInt("select_link", 0);
            goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
            return;
        }
        // Starts the loop; the rest of the run is driven by server callbacks.
        addNextBag();
    }

    /**
     * Picks the first bag without a code, so a run that failed partway resumes with the bags still
     * missing. Example: three new bags take AddBag and GetData each, six requests in all, before
     * the single link-list save.
     */
    private void addNextBag() {
        commitBag = null;
        for (RespGatherDataBean.DataBean bag : bagList) {
            if (isEmpty(bag.getCode())) {
                commitBag = bag;
                break;
            }
        }
        // Every bag now holds a code, so the whole list is moved to the collection link in one
        // request, answered in commitSuccess.
        if (commitBag == null) {
            commitStep = STEP_LINK_LIST;
            productPresenter.productCommitLinkList(this, bagList);
            return;
        }
        ReqProducts reqProducts = new ReqProducts();
        reqProducts.setId(commitBag.getId());
        reqProducts.setCreatorId(commitBag.getCreatorId());
        reqProducts.setCreator(commitBag.getCreator());
        reqProducts.setUnitId(commitBag.getUnitId());
        reqProducts.setUnitName(commitBag.getUnitName());
        reqProducts.setDeptId(commitBag.getDeptId());
        reqProducts.setDeptRealName(commitBag.getDeptRealName());
        // The request copies the bag field by field, with collection status 1 and link 2 fixed
        // here.
        reqProducts.setIdx(true);
        reqProducts.setPackType("0");
        reqProducts.setWeight(commitBag.getWeight());
        reqProducts.setCheckWeight(commitBag.getCheckWeight());
        reqProducts.setWasteId(commitBag.getWasteId());
        reqProducts.setWasteName(commitBag.getWasteName());
        reqProducts.setOperatorId(commitBag.getOperatorId());
        reqProducts.setOperator(commitBag.getOperator());
        reqProducts.setCollectorID(commitBag.getCollectorID());
        reqProducts.setCollectorName(commitBag.getCollectorName());
        reqProducts.setCollectionStatus(1);
        reqProducts.setLinkName("收集");
        reqProducts.setLinkId(2);
        // The step is set before the request so that commitSuccess knows this reply answers
        // AddBag.
        commitStep = STEP_ADD_BAG;
        productPresenter.productCommits(this, reqProducts);
    }

    @Override
    public void commitSuccess(RespProduct respProduct) {
        if (!respProduct.isSuccess()) {
            // A failure resets the step to 0 so the user can tap again. Bags already holding codes
            // are skipped on the retry because addNextBag looks only for bags without one.
            commitStep = 0;
            showToast(respProduct.getMsg());
            StatusCodeUtils.isSuccess(this, respProduct);
            return;
        }
        if (commitStep == STEP_ADD_BAG) {
            String msg = respProduct.getMsg();
            // A numeric message is taken as the server's id for the new bag; any other message
            // leaves the local Snowflake id in place.
            if (NumberUtils.isNumeric(msg)) {
                commitBag.setId(msg);
            }
            commitStep = STEP_GET_DATA;
            ReqGetData reqGetData = new ReqGetData();
            reqGetData.setId(commitBag.getId());
            productPresenter.getProductData(this, reqGetData);
        } else if (commitStep == STEP_LINK_LIST) {
            commitStep = 0;
            // The link save ended the server work. Mode 1 prints now and finishes from
            // printHandler; any other mode finishes at once.
            if (collectionMode == 1) {
                printLabels();
            } else {
                finishCommit();
            }
        }
    }

    @Override
    public void getDataSuccess(ReqGetProduct respProducts) {
        if (commitStep != STEP_GET_DATA) {
            return;
        }
        if (!respProducts.isSuccess() || respProducts.getData() == null) {
            commitStep = 0;
            showToast(respProducts.getMsg());
            return;
        }
        ReqGetProduct.DataBean data = respProducts.getData();
        // Setting the code marks the bag as created: it can no longer be deleted or cleared, and
        // addNextBag moves past it.
        commitBag.setCode(data.getCode());
        commitBag.setQrCode(data.getQrCode());
        commitBag.setDeptRealId(data.getDeptRealId());
        // Stored in creation order; printLabels prints one label for each stored record.
        productDataList.add(data);
        bagGatherAdapter.notifyDataSetChanged();
        // Continues the loop with the next bag that has no code, or with the link-list save when
        // none is left.
        addNextBag();
    }

    /**
     * 已生成并保存收集环节：有收集单时生成科室交接单
     */
    private void finishCommit() {
        // Without the bydept_boolean preference no form is made; the run ends with a toast and a
        // reset.
        if (!PreferencesUtil.getBooleanByTemp("bydept_boolean")) {
            showToast("收集成功！");
            resetGather();
            return;
        }
        // One form line per bag, each with its weight as text; the form header carries the sum.
        // Example: 1.2 and 0.8 KG give a total of 2.0.
        double total = 0;
        List<ReqAddForm.FormListBean> formListBeans = new ArrayList<>();
        for (RespGatherDataBean.DataBean bag : bagList) {
            ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
            formListBean.setBbid(bag.getId());
            formListBean.setWasteId(bag.getWasteId());
            formListBean.setWasteName(bag.getWasteName());
            formListBean.setWeight(bag.getWeight() + "");
            formListBean.setPackType("0");
            formListBeans.add(formListBean);
            total += bag.getWeight();
        }
        ReqAddForm reqAddForm = new ReqAddForm();
        ReqAddForm.FormMainBean formMainBean = new ReqAddForm.FormMainBean();
        formMainBean.setCreatorId(userId);
        formMainBean.setCreator(userName);
        formMainBean.setDeleted("0");
        formMainBean.setUnitId(unitId);
        formMainBean.setUnitName(unitName);
        formMainBean.setDeptId(deptId);
        formMainBean.setDeptRealName(deptName);
        formMainBean.setFormType(1);//1表中是科室
        formMainBean.setWeight(total);
        formMainBean.setHandUserId(handId);
        formMainBean.setHandUserName(handName);
        // The sign type comes from the unit_bydept preference, with 1 when the key is missing; the
        // reply arrives in addFormSuccess.
        formMainBean.setSignType(PreferencesUtil.getIntByTemp("unit_bydept", 1));
        reqAddForm.setFormMain(formMainBean);
        reqAddForm.setFormList(formListBeans);
        gatherPresenter.addForm(this, reqAddForm);
    }

    @Override
    public void addFormSuccess(RespAddForm respAddForm) {
        if (respAddForm.isSuccess()) {
            String msg = respAddForm.getMsg();
            String codes = "";
            for (int i = 0; i < bagList.size(); i++) {
                codes += (i == 0 ? "" : ",") + bagList.get(i).getCode();
            }
            Intent intent = new Intent(this, DeliveryreceiptActivity.class);
            intent.putExtra("respAddFormData", msg);
            intent.putExtra("codes", codes);
            intent.putExtra("", msg);
            intent.putExtra("toDeliVery", 1);//1表示科室
            intent.putExtra("Operator", handName);
            intent.putExtra("Collector", userName);
            intent.putExtra("userId", userId);
            intent.putExtra("handId", handId);
            intent.putExtra("title", deptName);
            intent.putExtra("signType", PreferencesUtil.getIntByTemp("unit_bydept", 0));
            startActivity(intent);
            // Clears the screen for the next department once the receipt screen has been launched.
            resetGather();
        } else {
            showToast(respAddForm.getMsg());
            StatusCodeUtils.isSuccess(this, respAddForm);
        }
    }

    /**
     * An empty list leaves immediately; otherwise the user confirms first. Both paths stop the
     * BleUtil scan before finishing.
     */
    private void exitGather() {
        if (bagList.isEmpty()) {
            BleUtil.getInstance(this).stopScan();
            finishSelf();
            return;
        }
        if (null != dialogFragment) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setTitle("友情提示").setContent("列表中的医废袋尚未完成收集，是否退出？").setImage(R.mipmap.icon_tip)
                .setShowYes("退出").setShowNo("返回").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
            @Override
            public void clickYes() {
                dialogFragment.dismiss();
                dialogFragment = null;
                BleUtil.getInstance(GatherTagsActivity.this).stopScan();
                finishSelf();
            }

            @Override
            public void clickNo() {
                dialogFragment.dismiss();
                dialogFragment = null;
            }
        }).show(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        exitGather();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exitGather();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*************************************打印***************************************************/

    /**
     * 为本次生成的每袋打印标签（CPCL 或 zpSDK），打印结束后生成交接单
     */
    private void printLabels() {
        String printMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        List<ReqGetProduct.DataBean> labels = new ArrayList<>(productDataList);
        // The non-cancelable loading dialog stays up until printHandler receives the worker
        // thread's result.
        loadingDialog = new LoadingDialog.Builder(this).setMessage("正在打印，请稍后...").setCancelable(false).setCancelOutside(false).create();
        loadingDialog.show();
        // Printer type "0" uses the CPCL PrinterHelper; any other stored type uses zpSDK.
        if ("0".equals(PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE))) {
            new Thread(() -> {
                try {
                    // The port is closed before opening, so a connection left open earlier does
                    // not block portOpenBT.
                    PrinterHelper.portClose();
                    int portOpenBT = PrinterHelper.portOpenBT(printMac);
                    // A non-zero open result is passed on as the message code; printHandler treats
                    // -2 and -1 separately and any other value as a printer error.
                    if (portOpenBT != 0) {
                        printHandler.sendEmptyMessage(portOpenBT);
                        return;
                    }
                    for (ReqGetProduct.DataBean data : labels) {
                        // IsOpened is checked before each label; a label is skipped when the port
                        // is not open.
                        if (PrinterHelper.IsOpened()) {
                            printBagInfo(data);
                        }
                    }
                    PrinterHelper.portClose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                printHandler.sendEmptyMessage(1);
            }).start();
        } else {
            new Thread(() -> {
                // The zpSDK path connects, prints every label, disconnects and reports 1; a failed
                // connect reports -1 instead.
                zpBluetoothPrinter mZpBluetoothPrinter = new zpBluetoothPrinter(GatherTagsActivity.this);
                if (!mZpBluetoothPrinter.connect(printMac)) {
                    showToast("连接失败------");
                    printHandler.sendEmptyMessage(-1);
                    return;
                }
                for (ReqGetProduct.DataBean data : labels) {
                    printZkOrder(mZpBluetoothPrinter, data);
                }
                mZpBluetoothPrinter.disconnect();
                printHandler.sendEmptyMessage(1);
            }).start();
        }
    }

    /**
     * Draws one label in the CPCL print area: unit name centred and bold, then two columns of
     * captions and bold values at x 60 and 330, then the centred code and support lines, and
     * finally the QR code.
     */
    private void printBagInfo(ReqGetProduct.DataBean data) throws Exception {
        // The QR encodes the trace address followed by the bag's code, so each label's QR code
        // identifies exactly one bag.
        String qrCode = "http://trace-host.example/traceback/?code=" + data.getCode();
        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
        PrinterHelper.Align(PrinterHelper.CENTER);
        PrinterHelper.SetBold("1");
        // The label uses the record's unit name, or the session unit name when the record has
        // none.
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", data.getUnitName() != null ? text(data.getUnitName()) : unitName);
        PrinterHelper.SetBold("0");
        PrinterHelper.Align(PrinterHelper.LEFT);
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "实际科室名称");
        PrinterHelper.SetBold("1");
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", text(data.getDeptRealName()));
        PrinterHelper.SetBold("0");
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "交接人名称");
        PrinterHelper.SetBold("1");
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", text(handName));
        PrinterHelper.SetBold("0");
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "废物类型");
        PrinterHelper.SetBold("1");
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", text(data.getWasteName()));
        PrinterHelper.SetBold("0");
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "重量");
        PrinterHelper.SetBold("1");
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", data.getWeight() + " KG");
        PrinterHelper.SetBold("0");
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "收集人名称");
        PrinterHelper.SetBold("1");
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", userName);
        PrinterHelper.SetBold("0");
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "收集时间");
        PrinterHelper.SetBold("1");
        // The creation time from the server is passed through NumberUtils.strToDateLong before
        // printing.
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", NumberUtils.strToDateLong(data.getCreateTime()));
        PrinterHelper.SetBold("0");
        PrinterHelper.Align(PrinterHelper.CENTER);
        PrinterHelper.SetBold("1");
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + data.getCode());
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
        PrinterHelper.SetBold("0");
        PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", qrCode);
        // Form then Print ends the page and sends it, giving one printed label per call.
        PrinterHelper.Form();
        PrinterHelper.Print();
    }

    /**
     * Same content as printBagInfo for zpSDK on a 550 by 750 page, with the captions in columns at
     * x 50 and 400.
     */
    private void printZkOrder(zpBluetoothPrinter mZpBluetoothPrinter, ReqGetProduct.DataBean data) {
        mZpBluetoothPrinter.pageSetup(550, 750, 0, 1);
        mZpBluetoothPrinter.setPrintTime(1);
        mZpBluetoothPrinter.alignLeft();
        mZpBluetoothPrinter.drawText(190, 10, data.getUnitName() != null ? text(data.getUnitName()) : unitName, 3, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(50, 50, "实际科室名称", 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(50, 80, text(data.getDeptRealName()), 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(400, 50, "交接人名称", 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(400, 80, text(handName), 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(50, 110, "废物类型", 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(50, 140, text(data.getWasteName()), 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(400, 110, "重量", 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(400, 140, data.getWeight() + "KG", 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(50, 170, "收集人名称", 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(50, 200, userName, 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(400, 170, "收集时间", 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(310, 200, NumberUtils.strToDateLong(data.getCreateTime()), 2, 0, 0, false, false);
        String qrCode = "http://trace-host.example/traceback/?code=" + data.getCode();
        mZpBluetoothPrinter.alignCenter();
        // The QR code is drawn at y 240; the code and support lines then start 250 dots lower and
        // step by 30, giving y 490, 520 and 550.
        int startY = 240;
        mZpBluetoothPrinter.drawQrCode(0, startY, qrCode, 0, 6, 5);
        startY += 250;
        mZpBluetoothPrinter.drawText(0, startY, "医废袋识别码：" + data.getCode(), 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(0, startY + 30, getString(R.string.technical_support), 2, 0, 0, false, false);
        mZpBluetoothPrinter.drawText(0, startY + 60, getString(R.string.service_hotline), 2, 0, 0, false, false);
        mZpBluetoothPrinter.print(0, 1);
    }

    /*************************************扫码***************************************************/

    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        // Handled on the UI thread because scanCode calls a presenter and its reply updates views.
        runOnUiThread(() -> {
            String barcodeData = barcodeReadEvent.getBarcodeData();
            String s = barcodeData;
            try {
                // The reader text is turned back into its ISO-8859-1 bytes and decoded as UTF-8,
                // so codes holding multibyte characters come out readable; if that fails, the raw
                // text is used.
                s = new String(barcodeData.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            scanCode(s);
        });
    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }

    /**
     * Opens the HMS scanner for all code types; the result comes back in onActivityResult under
     * REQUEST_CODE_SCAN_DEFAULT_MODE.
     */
    private void startScan() {
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE,
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).create());
    }

    /**
     * 扫码广播接收者
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast action carries the code in its own extra: "value" for SCANRESULT,
            // "code" for the qs action and "DATA" for the others.
            String code;
            if ("android.intent.action.SCANRESULT".equals(intent.getAction())) {
                code = intent.getStringExtra("value");
            } else if ("com.qs.scancode".equals(intent.getAction())) {
                code = intent.getStringExtra("code");
            } else {
                code = intent.getStringExtra("DATA");
            }
            if (code != null && !"".equals(code)) {
                scanCode(code);
            }
        }
    }

    @Override
    public void onResume() {
        // The reader is claimed on every resume, and released in onPause, so scan events arrive
        // only while this screen is in front.
        super.onResume();
        if (barcodeReader != null) {
            // claim the scanner so we get scanner notifications again
            try {
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
        if (needWeigh) {
            String bleFuRiWeightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
            String bleWeightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
            // The CustomBleUtil scale is used only when no FU_RI scale MAC is stored and a
            // BLE_WEIGHT_MAC is; isElectronic then makes getData ignore the other source.
            if ("".equals(bleFuRiWeightMac) && !"".equals(bleWeightMac)) {
                isElectronic = true;
                getWeight(bleWeightMac);
            }
        }
    }

    @Override
    public void onPause() {
        // Releasing the reader and stopping the BleUtil scan on pause keeps scanning and scale
        // work from running while the screen is hidden.
        super.onPause();
        if (barcodeReader != null) {
            // release the scanner claim so we don't get any scanner
            // notifications while paused.
            barcodeReader.release();
        }
        BleUtil.getInstance(this).stopScan();
    }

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
        CustomBleUtil.getInstance(this).stopScan();
        CustomBleUtil.getInstance(this).disConnect();
        handler.removeMessages(0);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /*************************************称重***************************************************/

    /**
     * BLE 电子秤（BLE_WEIGHT_MAC）
     */
    public void getWeight(String bleWeightMac) {
        // Connects to the stored scale and routes its events to the listener below; a connection
        // greys out the OCR button, and a failure enables it with a hint.
        CustomBleUtil.getInstance(this).connectBle(bleWeightMac);
        CustomBleUtil.getInstance(this).setOnBleListener(new CustomBleUtil.OnBleListener() {
            @Override
            public void onScaningBle(BleDevice bleDevice) {

            }

            @Override
            public void onConnected(BleDevice bleDevice) {
                isConnected = true;
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
            }

            @Override
            public void onDisConnected() {
                isConnected = false;
            }

            @Override
            public void onReceiveData(String data) {
                if (tvWeight == null) {
                    return;
                }
                // Readings containing a minus sign are refused with a toast, so tvWeight keeps its
                // last value.
                if (data.contains("-")) {
                    showToast(getString(R.string.cannot_minus));
                    return;
                }
                // The raw scale text goes into tvWeight; readWeight later treats it as 0 when it
                // is not numeric.
                tvWeight.setText(data);
                nextTips();
            }

            @Override
            public void onResetConnect() {

            }

            @Override
            public void onTimeOutReturn() {

            }

            @Override
            public void onConnectedFail(String s, String address) {
                isConnected = false;
                isClick();
                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("蓝牙连接失败，请使用OCR称重！");
            }
        });
    }

    /**
     * 蓝牙秤（DEVICE_ADDRESS）数据回调
     */
    @Override
    public void getData(String data, String address, String dataType, String rawData) {
        // Ignored while the CustomBleUtil scale is active, or once the views are gone.
        if (isElectronic || tvWeight == null || data == null) {
            return;
        }
        // A reading such as "+ 1.35" becomes "1.35" and is shown; a minus reading resets the
        // display to 0.00, so a negative weight can never be added.
        if (data.contains("+")) {
            replace = data.replace("+", "");
            tvWeight.setText(replace.trim());
            nextTips();
        } else if (data.contains("-")) {
            replace = data.replace("-", "");
            tvWeight.setText("0.00");
        }
    }

    @Override
    public void getConnectionState(String address, boolean state) {
        this.isConnected = state;
        if (tvOcr == null || tips == null) {
            return;
        }
        if (!state) {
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
        super.getConnectionInfo(name, address);
    }

    @Override
    public void getBluetoothLeService(BaseBluetoothLeService service) {
        super.getBluetoothLeService(service);
    }

    /*************************************AI摄像头***************************************************/

    public void tokePhoto() {
        // Opens the camera with a square crop of 800 by 800 and compression on; the photo returns
        // to onActivityResult under REQUEST_CODE_OCR.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .compress(true)
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .cropImageWideHigh(800, 800)// 裁剪宽高
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .forResult(REQUEST_CODE_OCR);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OCR && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                compressPath = selectList.get(0).getCompressPath();
                // The compressed photo is converted to Base64 by ProductActivity's helper and sent
                // for recognition only when both it and the token are present.
                String base64 = ProductActivity.imageToBase64(compressPath);
                if (access_token == null || base64 == null) {
                    showErrorDialog();
                } else {
                    tokenPresenter.getContent(this, access_token, base64);
                }
            }
        }
        // The camera scanner's result goes through scanCode like every other scan source.
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE && resultCode == RESULT_OK && data != null) {
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj != null) {
                scanCode(obj.originalValue);
            }
        }
    }

    /**
     * Builds a new full-screen popup on each call; callers show it with showAtLocation afterwards.
     * Without a photo path it returns before any button is wired.
     */
    private void showPopwindow(int popupWindowL, List<GetContent.WordsResultBean> wordsResult, int wordsResultNum) {
        contentView = LayoutInflater.from(this).inflate(popupWindowL, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));

        TextView tvResult = contentView.findViewById(R.id.tvResult);
        TextView tvOk = contentView.findViewById(R.id.tvOk);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        TextView tvUse = contentView.findViewById(R.id.tvUse);
        TextView tvRec = contentView.findViewById(R.id.tvRec);
        TextView tvInput = contentView.findViewById(R.id.tvInput);
        ImageView imgClose = contentView.findViewById(R.id.mImgClose);
        ImageView img = contentView.findViewById(R.id.mImg);
        EditText edInput = contentView.findViewById(R.id.edInput);
        LinearLayout llInput = contentView.findViewById(R.id.llInput);
        if (compressPath == null) {
            return;
        }
        Glide.with(this).load(compressPath).into(img);

        // After a re-recognize the button row offers manual input instead, so the user is not sent
        // back to the camera again and again.
        if (isOcr) {
            tvRec.setVisibility(View.GONE);
            tvInput.setVisibility(View.VISIBLE);
        } else {
            tvRec.setVisibility(View.VISIBLE);
            tvInput.setVisibility(View.GONE);
        }
        // A confirmed manual value wins over OCR words; an empty recognition with no manual value
        // only shows a toast.
        if (wordsResultNum == 0 && !isOk) {
            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
        } else if (isOk && inputWeightStr != null) {
            tvResult.setText(inputWeightStr);
        } else if (wordsResult != null && wordsResult.size() > 0) {
            // Words that pass isDoubleOrFloat or are empty are joined, all dots are removed, and a
            // dot goes in before the last two digits. Example: joined "135" gives "1.35". Values
            // outside 0 to 100 are refused, and a one-digit result fills nothing.
            StringBuilder sbb = new StringBuilder();
            for (int i = 0; i < wordsResult.size(); i++) {
                String words = wordsResult.get(i).getWords();
                if (StringUtils.isDoubleOrFloat(words) || TextUtils.isEmpty(words)) {
                    sbb.append(words);
                }
            }
            String s = sbb.toString().replace(".", "");
            // 末两位作为小数部分
            if (s.length() >= 2) {
                String s0 = s.substring(0, s.length() - 2) + "." + s.substring(s.length() - 2);
                if (StringUtils.isDoubleOrFloat(s0)) {
                    double result = Double.parseDouble(s0);
                    if (result < 0) {
                        showToast("识别重量不能小于0！");
                    } else if (result > 100) {
                        showToast("识别重量不能超出称重范围！");
                    } else {
                        tvResult.setText(s0);
                    }
                } else {
                    showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
                }
            }
        } else {
            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
        }

        imgClose.setOnClickListener(view -> popupWindow.dismiss());
        // Manual entry: a value of digits only is refused so that a decimal point is required, and
        // an accepted value is formatted to two places. Example: "2.5" is shown as "2.50".
        tvOk.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
            isOk = true;
            String input = edInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                showToast("请填写识别重量！");
                return;
            }
            if (TextUtils.isDigitsOnly(input)) {
                showToast("小数点后保留两位！");
                return;
            }
            if (!StringUtils.isDoubleOrFloat(input)) {
                showToast("不符合重量规则");
                return;
            }
            inputWeightStr = new DecimalFormat("0.00").format(Double.parseDouble(input));
            tvResult.setText(inputWeightStr);
            llInput.setVisibility(View.GONE);
            edInput.setText("");
        });
        // Cancel drops manual mode and hides the input row, so the OCR result shows again the next
        // time the popup opens.
        tvCancel.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
            isOk = false;
            llInput.setVisibility(View.GONE);
            edInput.setText("");
        });
        // The value in tvResult goes through showDialog for confirmation rather than straight into
        // tvWeight.
        tvUse.setOnClickListener(view -> {
            String weight = tvResult.getText().toString().trim();
            popupWindow.dismiss();
            if (TextUtils.isEmpty(weight)) {
                showToast("请获取识别重量！");
            } else {
                showDialog(weight);
            }
        });
        tvRec.setOnClickListener(view -> {
            isOcr = true;
            tokePhoto();
            tvRec.setVisibility(View.GONE);
            popupWindow.dismiss();
        });
        tvInput.setOnClickListener(view -> llInput.setVisibility(View.VISIBLE));
    }

    /**
     * Confirming writes the weight into tvWeight and updates the tip. Going back rebuilds the
     * popup from the stored OCR results, so the user can pick again without a new photo.
     */
    public void showDialog(String weight) {
        if (null != dialogFragment) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent("本次称重" + weight + "KG！是否使用").setTitle("友情提示").setImage(R.mipmap.icon_tip)
                .setShowNo("返回").setShowYes("确认").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
            @Override
            public void clickYes() {
                tvWeight.setText(weight);
                nextTips();
                dialogFragment.dismiss();
                dialogFragment = null;
            }

            @Override
            public void clickNo() {
                dialogFragment.dismiss();
                dialogFragment = null;
                showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * 数据错误弹窗
     */
    public void showErrorDialog() {
        if (null != dialogFragment) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setTitle("友情提示").setContent("网络异常，请检查！！！").setImage(R.mipmap.icon_tip).setShowYes("确定")
                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
            @Override
            public void clickYes() {
                dialogFragment.dismiss();
                dialogFragment = null;
            }

            @Override
            public void clickNo() {
            }
        }).show(getSupportFragmentManager());
    }

    @Override
    public void getTokenSuccess(GetToken getToken) {
        access_token = getToken.getAccess_token();
    }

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

    /*************************************失败回调***************************************************/

    private void onFail(ErrorBody errorBody) {
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast("token失效：请重新登录！");
            } else if (errorBody.getMsg() != null) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }

    @Override
    public void getQrCodeFail(ErrorBody errorBody) {
        onFail(errorBody);
    }

    @Override
    public void commitFail(ErrorBody errorBody) {
        commitStep = 0;
        onFail(errorBody);
    }

    @Override
    public void getBaseFail(ErrorBody errorBody) {
        onFail(errorBody);
    }

    @Override
    public void addFormFail(ErrorBody errorBody) {
        onFail(errorBody);
    }

    @Override
    public void getherDataFail(ErrorBody errorBody) {
        onFail(errorBody);
    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {
        onFail(errorBody);
    }

    /**
     * The remaining callbacks belong to the presenter view interfaces this screen implements but
     * does not use, and are left empty.
     */
    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode respGetQrCode) {
    }

    @Override
    public void getQrCodeSuccess(RespGetQrCode respGetQrCode) {
    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG respGatherDataBeanG) {
    }

    @Override
    public void getBaseSuccess(BaseResp baseResp) {
    }

    @Override
    public void getBaseNewSuccess(BaseResps baseResps) {
    }

    @Override
    public void getSubsetWasteSuccess(RespSubsetWasteData data) {
    }

    @Override
    public void commitGetSuccess(RespProductCommit datas) {
    }

    @Override
    public void commitSuccessp(RespProduct datas) {
    }

    @Override
    public void commitCancel(RespProduct datas) {
    }

    @Override
    public void commitSaveDataUnSuccess(BaseBean datas) {
    }

    @Override
    public void deleteDataBagSucces(RespException resp) {
    }

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {
    }

    @Override
    public void getherDataSucces(RespGatherDataBean resp) {
    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG resp) {
    }

    @Override
    public void getherBDataList(RespGetBData resp) {
    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox resp) {
    }

    @Override
    public void getCheckData(BaseBean resp) {
    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox resp) {
    }

    @Override
    public void unitDataListSuccess(RespUnitDataList resp) {
    }

    @Override
    public void getFromDataSucess(RespGetFrom resp) {
    }

    @Override
    public void saveFromSucces(RespSaveForm resp) {
    }

    @Override
    public void saveFromSuccess(RespSaveGForm resp) {
    }

    @Override
    public void upLoadPicSucces(RespSavForm resp) {
    }

    @Override
    public void getSaveListSucces(RespSavaDataBean resp) {
    }

    @Override
    public void getSaveDataSucces(RespReqAddGet resp) {
    }

    @Nullable
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Requests bound with this complete when the lifecycle subject emits the given event.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() returns the subject as a plain Observable, so callers can observe lifecycle
        // events but cannot push their own.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Binds to the activity lifecycle through RxLifecycleAndroid, using the same subject as
        // the other two methods.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
