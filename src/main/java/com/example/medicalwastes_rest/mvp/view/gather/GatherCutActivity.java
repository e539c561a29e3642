/*
 * Runs department-by-department collection of produced waste bags. Every scan, whether from the
 * hardware reader, a scan broadcast or the camera, passes through scanCode to getQrCodeCut.
 * getherDataCutSucces then branches on the returned QR type: it loads a department with its
 * waiting bags, sets the collector, or selects one bag. collectBags records each collect request
 * in pendingBags, pendingWeight and saveStep, so getSaveListSucces can mark exactly those bags
 * once the server answers. "完成收集" first fetches a summary through saveFrom; confirming it reuses
 * getSaveListSucces in STEP_COMMIT to flag leftover bags and build the handover form. Weights from
 * either scale or the OCR popup all land in tvWeight_, which readWeight parses.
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
import com.example.medicalwastes_rest.adapter.BagCutAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseBlueActivity;
import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeService;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.bean.req.ReqAddForm;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqCutQrCode;
import com.example.medicalwastes_rest.bean.req.ReqGatherType;
import com.example.medicalwastes_rest.bean.req.ReqGetCodes;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode2;
import com.example.medicalwastes_rest.bean.req.ReqSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGatherNull;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetDetail;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveForms;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GathersiView;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GathersModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.TokenModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GathersPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.TokenPresenter;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.ButtonUtils;
import com.example.medicalwastes_rest.utils.NumberUtils;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.ble.BleUtil;
import com.example.medicalwastes_rest.utils.ble.CustomBleUtil;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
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
 * 收集界面（单位有产出环节）：扫描科室、收集人，逐袋扫描产出的医废袋并在绑定的秤上复核重量，
 * 完成后生成科室交接单。
 * <p>
 * Every scan (department, collector, bag) goes to CollectionInfoByQrCode. A department answers
 * with its produced bags still waiting for collection; each bag is collected on its own (link 2,
 * with the weight read now as its check weight), so "完成收集" only confirms the batch and opens
 * the handover form.
 */
public class GatherCutActivity extends BaseBlueActivity implements BarcodeReader.TriggerListener, BarcodeReader.BarcodeListener,
        View.OnClickListener, GatheriView, GathersiView, TokenPresenter.TokenIview {

    /**
     * Request code for the camera scan screen; onActivityResult sends its decoded value to
     * scanCode.
     */
    private static final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;
    /**
     * Request code passed to PictureSelector in tokePhoto; onActivityResult matches it to start
     * recognition of the photo.
     */
    private static final int REQUEST_CODE_OCR = 188;
    /**
     * Request code for the location and Bluetooth permissions asked for in requestPermission.
     */
    public static final int REQUEST_CODE = 4;
    /**
     * Compared with the stored "rolename". When they match, the logged-in user is the collector:
     * c_id is fixed at start, survives resetDept, and person QR scans are refused.
     */
    private static final String ROLE_COLLECTOR = "医疗机构-收集人";

    /**
     * What the next getSaveListSucces answers: one or more bags collected, or the batch confirmed.
     */
    private static final int STEP_COLLECT = 1;
    /**
     * Set in saveFromSucces just before getBagDataLists. Both that request and collectBags answer
     * in getSaveListSucces, so saveStep is the only thing telling the two answers apart.
     */
    private static final int STEP_COMMIT = 2;

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    @BindView(R.id.tvHeirName_)
    TextView tvHeirName_;//科室
    @BindView(R.id.tvHeirName_1)
    TextView tvHeirName_1;//收集人
    @BindView(R.id.rlProducter)
    RelativeLayout rlProducter;
    @BindView(R.id.tvProducter)
    TextView tvProducter;//产出人
    @BindView(R.id.tvSacn_)
    TextView tvSacn_;//当前医废袋

    @BindView(R.id.tvNumD)
    TextView tvNumD;//科室医废袋数
    @BindView(R.id.tvNumO)
    TextView tvNumO;//已收集袋数
    @BindView(R.id.tvWeightC)
    TextView tvWeightC;//已收集重量
    @BindView(R.id.tvNumO1)
    TextView tvNumO1;//未收集袋数
    @BindView(R.id.tvWeightC1)
    TextView tvWeightC1;//未收集重量

    /**
     * Weight row; initView shows it only when needWeigh is true.
     */
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    /**
     * Single holder of the current weight. The BLE scale, the Bluetooth scale in getData and the
     * OCR confirm dialog all write here, readWeight parses it, and clearWeight puts it back to
     * "0.00".
     */
    @BindView(R.id.tvWeight_)
    TextView tvWeight_;

    /**
     * rlCount, rlCount1, rlCountS and rlCountS1 stay hidden until a department is loaded;
     * resetDept hides them again.
     */
    @BindView(R.id.rlCount)
    RelativeLayout rlCount;
    @BindView(R.id.rlCount1)
    RelativeLayout rlCount1;
    @BindView(R.id.rlCountS)
    RelativeLayout rlCountS;
    @BindView(R.id.rlCountS1)
    RelativeLayout rlCountS1;

    @BindView(R.id.rlScan)
    RelativeLayout rlScan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.mImgScan)
    ImageView mImgScan;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;//完成收集
    @BindView(R.id.rlPrint)
    RelativeLayout rlPrint;//打印当前医废袋标签
    @BindView(R.id.rlPreStep)
    RelativeLayout rlPreStep;//上一步
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvOcr)
    TextView tvOcr;
    @BindView(R.id.llRightBtn)
    LinearLayout llRightBtn;
    @BindView(R.id.llBottomContainer)
    RelativeLayout llBottomContainer;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    /**
     * Shown only when needWeigh is false, because batch collection sends weight 0 and relies on
     * each bag's produced weight.
     */
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;//全部收集（收集不称重时）
    @BindView(R.id.rlReset)
    RelativeLayout rlReset;//重置
    /**
     * Status line for the scale connection, paired with tvOcr's background and clickability.
     */
    @BindView(R.id.tips)
    TextView tips;
    /**
     * Visible only while a department is loaded with an empty bag list, either from the server or
     * after deleting the last bag.
     */
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;//科室无医废

    /**
     * Shared reader taken from MainActivity. It can be null (no hardware reader), so every use
     * below is guarded.
     */
    BarcodeReader barcodeReader;
    private GatherPresenter gatherPresenter;
    private GathersPresenter gathersPresenter;
    private TokenPresenter tokenPresenter;
    private ScanBroadcastReceiver scanBroadcastReceiver;
    /**
     * One slot for whichever confirm dialog is open. Each place that shows a dialog dismisses the
     * previous one first, and each button callback clears the slot.
     */
    private CommonDialogFragment dialogFragment;

    /**
     * These five fields are read from PreferencesUtil in initView and stay fixed for the life of
     * the screen.
     */
    private String userId;
    private String userName;
    private String unitId;
    private String unitName;
    private String roleName;

    //科室
    private String deptId;
    /**
     * deptId is null until a department QR is scanned. Bag scans, "全部收集", "完成收集" and "科室无医废" all
     * check it first.
     */
    private String deptRealName;
    //收集人
    private String c_id;
    /**
     * Collector id. collectBags and the empty-department submit refuse to run while it is null.
     */
    private String c_name;
    //产出人（交接人）
    private String producerId;
    /**
     * Producer id and name. selectBag copies them from the selected bag's creator, so the handover
     * form carries whichever bag was selected last.
     */
    private String producerName;

    /**
     * Bags of the loaded department. getCheckWeightStatus() == 1 marks a collected bag, and every
     * count, weight and guard below is derived from this list.
     */
    private List<RespGatherDataBeanG.DataBean.BagsBean> bagList = new ArrayList<>();
    /**
     * Created once per department in getherDataCutSucces and set to null by resetDept, so callers
     * outside the department flow null-check it.
     */
    private BagCutAdapter bagCutAdapter;
    private RespGatherDataBeanG.DataBean.BagsBean currentBag;
    /**
     * Code of the selected bag, or "" when none. onBagClick compares it with a row's code, so a
     * bag must be scanned before its review button works.
     */
    private String selectCode = "";

    /**
     * Bags sent in the last collect request, and the weight that went with a single one.
     */
    private List<RespGatherDataBeanG.DataBean.BagsBean> pendingBags = new ArrayList<>();
    /**
     * Weight sent with the last collect: the reviewed reading for one bag, or 0 for a batch or a
     * non-weighing scan. Zero leaves the bag's produced weight in force.
     */
    private double pendingWeight;
    /**
     * Bag whose delete request is in flight. deleteDataBagSucces removes it from bagList;
     * saveFormFail clears it.
     */
    private RespGatherDataBeanG.DataBean.BagsBean pendingDelete;
    /**
     * Holds STEP_COLLECT or STEP_COMMIT, telling getSaveListSucces which request it is answering.
     */
    private int saveStep;
    /**
     * Comma-joined codes of the collected bags, rebuilt on each "完成收集". It is reused by
     * getBagDataLists and passed to the delivery receipt screen.
     */
    private String codes = "";

    /**
     * 收集时是否称重：IsWeight, unless the unit collects by tapping without weighing
     * (CollectionMethod 2).
     */
    private boolean needWeigh;
    /**
     * Set in onResume when only the BLE electronic scale is configured. getData then ignores
     * readings from the other scale, so the two sources never overwrite each other.
     */
    private boolean isElectronic = false;
    /**
     * True while a scale is connected. The delayed handler message checks it to decide whether to
     * offer OCR.
     */
    boolean isConnected;
    /**
     * Last getData reading with its sign removed; clearWeight resets it together with the display.
     */
    private String replace;

    /**
     * OCR token, requested on the first OCR tap. While it is null, onActivityResult shows the
     * error dialog instead of sending the photo.
     */
    private String access_token;
    /**
     * Compressed photo path from the last capture. It is read again by showPopwindow to show the
     * image.
     */
    private String compressPath;
    /**
     * Recognition results, stored so that "返回" in showDialog can rebuild the same popup without a
     * new request.
     */
    private int words_result_num;
    private List<GetContent.WordsResultBean> words_result = new ArrayList<>();
    /**
     * False for a first photo and true after "重新识别". It decides whether the popup offers retaking
     * (tvRec) or manual entry (tvInput).
     */
    boolean isOcr = false;
    /**
     * True once a manual weight has been confirmed. showPopwindow then shows inputWeightStr
     * instead of the recognized digits; getContentSuccess resets both.
     */
    boolean isOk = false;
    String inputWeightStr;
    private PopupWindow popupWindow;
    private View contentView;

    /**
     * Permissions still missing, filled by checkPermission and requested in one batch by
     * requestPermission.
     */
    ArrayList<String> per = new ArrayList<>();
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH
    };

    /**
     * Subject behind lifecycle(), bindUntilEvent and bindToLifecycle at the end of the class.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Receives message 0, posted 3 s after initView when weighing is required, and offers OCR if
     * no scale has connected by then.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Connection state is checked when the message arrives, not when it is posted. A scale
            // that connected within the 3 s therefore suppresses the fallback.
            if (msg.what == 0 && !isConnected && needWeigh) {
                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("蓝牙连接失败，请使用OCR称重！");
                isClick();
            }
            return false;
        }
    });

    /**
     * 打印机连接结果（portOpenBT 非 0）
     */
    Handler printHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case -2:
                    showToast("蓝牙地址错误");
                    break;
                case -1:
                    showToast("连接异常");
                    break;
                default:
                    showToast("打印机出错");
                    break;
            }
            return false;
        }
    });

    @Override
    public int getRootView() {
        return R.layout.activity_gather_cut;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void setTitle() {
        // The left title button goes through exitGather, so leaving from the title bar gets the
        // same check for uncommitted bags as the back key.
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
        // The reader is owned by MainActivity; this screen only adds its own listeners and removes
        // them again in onDestroy.
        barcodeReader = MainActivity.getBarcodeObject();
        if (barcodeReader != null) {
            // register bar code event listener
            barcodeReader.addBarcodeListener(this);
            // set the trigger mode to auto control
            try {
                // A failure here only shows a toast; the listeners and symbology settings below
                // are still applied.
                barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE,
                        BarcodeReader.TRIGGER_CONTROL_MODE_AUTO_CONTROL);
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

            // Symbology switches are collected in one map and applied with a single setProperties
            // call at the end.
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
     * Asks for every missing permission in one request and does nothing when per is empty.
     * checkPermission must run first to fill per.
     */
    private void requestPermission() {
        if (per.size() > 0) {
            String[] per1 = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(per1), REQUEST_CODE);
        }
    }

    /**
     * Appends every permission not yet granted. It runs once per initView, right before
     * requestPermission.
     */
    private void checkPermission() {
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                per.add(s);
            }
        }
    }

    /**
     * Re-attaches the OCR tap. tvOcr is clickable only while no scale is connected; the connect
     * callbacks set its listener to null.
     */
    private void isClick() {
        if (tvOcr != null) {
            tvOcr.setOnClickListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered here and unregistered in onDestroy. All four actions go to
        // ScanBroadcastReceiver, which picks the extra key by action.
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
        // Presenters are built first because the permission, BLE and resetDept steps below can
        // lead to requests made through them.
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        gathersPresenter = new GathersPresenter(this, new GathersModel(this));
        tokenPresenter = new TokenPresenter(new TokenModel(this), this);

        checkPermission();
        requestPermission();
        // BleManager is initialized with the application before the BleUtil and CustomBleUtil
        // singletons are created for this activity.
        BleManager.getInstance().init(getApplication());
        BleUtil.getInstance(this);
        CustomBleUtil.getInstance(this);

        userId = PreferencesUtil.getStringByTemp("user_id");
        userName = PreferencesUtil.getStringByTemp("user_name");
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        unitName = PreferencesUtil.getStringByTemp("unit_name");
        roleName = PreferencesUtil.getStringByTemp("rolename");
        // CollectionMethod defaults to 0 when missing, so IsWeight alone decides then. With
        // IsWeight true and CollectionMethod 2 the result is false: no weight row, "全部收集" is
        // shown, and a scanned bag is collected at once.
        needWeigh = PreferencesUtil.getBooleanByTemp("IsWeight") && PreferencesUtil.getIntByTemp("CollectionMethod", 0) != 2;

        //收集人登录时，收集人即本人
        if (ROLE_COLLECTOR.equals(roleName)) {
            c_id = userId;
            c_name = userName;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The weight row and "全部收集" are mutually exclusive: weighing is per bag, while batch
        // collection uses produced weights.
        rl_weight.setVisibility(needWeigh ? View.VISIBLE : View.GONE);
        rlAll.setVisibility(needWeigh ? View.GONE : View.VISIBLE);
        tvAll.setText("全部收集");
        tvCommit.setText("完成收集");
        tvWeight_.setText("0.00");
        tvBottom.setText("操作人：" + userName);

        // tvOcr gets no listener here; only isClick enables it, once scale connection has failed.
        rlCommit.setOnClickListener(this);
        rlPrint.setOnClickListener(this);
        rlPreStep.setOnClickListener(this);
        rlAll.setOnClickListener(this);
        rlReset.setOnClickListener(this);
        rlEmpty.setOnClickListener(this);
        mImgScan.setOnClickListener(this);
        tvHeirName_.setOnClickListener(this);
        tvHeirName_1.setOnClickListener(this);
        tvSacn_.setOnClickListener(this);

        // Starts in the "scan department" state with empty counts.
        resetDept();
        if (needWeigh) {
            // Gives the scale 3 s to connect before the handler offers OCR weighing.
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 回到扫描科室：清空科室、医废袋和（非收集人登录时的）收集人。
     */
    private void resetDept() {
        // Clears every department-scoped field, including the producer taken from the last
        // selected bag.
        deptId = null;
        deptRealName = null;
        producerId = null;
        producerName = null;
        currentBag = null;
        selectCode = "";
        // A new list is assigned, and the adapter is dropped and detached, so no rows of the
        // previous department stay on screen.
        bagList = new ArrayList<>();
        bagCutAdapter = null;
        recyclerView.setAdapter(null);
        // A collector who logged in keeps c_id. For other roles the collector is cleared too, so a
        // new department needs a new collector scan.
        if (!ROLE_COLLECTOR.equals(roleName)) {
            c_id = null;
            c_name = null;
        }
        tvHeirName_.setText("科室：请扫描科室二维码");
        // Shows the kept collector's name, or the scan prompt when there is none.
        tvHeirName_1.setText("收集人：" + (c_name == null ? "请扫描收集人二维码" : c_name));
        tvProducter.setText("");
        tvSacn_.setText("医废袋：");
        rlProducter.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.GONE);
        rlCount.setVisibility(View.GONE);
        rlCount1.setVisibility(View.GONE);
        rlCountS.setVisibility(View.GONE);
        rlCountS1.setVisibility(View.GONE);
        tvNumD.setText("0");
        // Drops any reading taken for the previous bag, so a new bag needs a fresh weight.
        clearWeight();
        tvTips.setText(getString(R.string.scan_depart_code));
    }

    /**
     * Resets both the raw reading and the display. readWeight returns 0 until a scale or the OCR
     * dialog writes a new value.
     */
    private void clearWeight() {
        replace = null;
        tvWeight_.setText("0.00");
    }

    /**
     * 所有扫码（扫描枪、广播、摄像头）都从这里查询收集信息。
     */
    private void scanCode(String code) {
        if (code == null || "".equals(code)) {
            return;
        }
        ReqCutQrCode reqCutQrCode = new ReqCutQrCode();
        reqCutQrCode.setInput(code);
        gatherPresenter.getQrCodeCut(this, reqCutQrCode);
    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG respGatherDataBeanG) {
        if (!respGatherDataBeanG.isSuccess()) {
            showToast(respGatherDataBeanG.getMsg());
            // StatusCodeUtils receives the failed response after the toast and handles its status
            // code.
            StatusCodeUtils.isSuccess(this, respGatherDataBeanG);
            return;
        }
        RespGatherDataBeanG.DataBean data = respGatherDataBeanG.getData();
        // A null tvTips means the views are gone, so a late answer is dropped instead of touching
        // them.
        if (data == null || tvTips == null) {
            return;
        }
        // A null type becomes "" so the switch cannot throw; it then falls to the default prompt.
        String qrCodeType = data.getQrCodeType() == null ? "" : data.getQrCodeType();
        switch (qrCodeType) {
            case "QRCODE_MW_006"://科室
                // Switching department is refused while any bag is marked collected, so collected
                // bags must go through "完成收集" first.
                if (collectedCount() > 0) {
                    showToast("请先完成当前科室的收集！");
                    return;
                }
                // For non-collector roles resetDept also clears a collector scanned earlier, so
                // the collector must be scanned after the department.
                resetDept();
                deptId = data.getId();
                // Uses getDeptRealName, falling back to getRealName and then to "".
                deptRealName = data.getDeptRealName() != null ? data.getDeptRealName() : text(data.getRealName());
                tvHeirName_.setText("科室：" + deptRealName);
                if (data.getBags() != null) {
                    // A null bag list keeps the empty list from resetDept, so the empty-department
                    // path below still works.
                    bagList = data.getBags();
                }
                bagCutAdapter = new BagCutAdapter(bagList, needWeigh, selectCode, 1);
                bagCutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Row buttons go to onBagClick, which tells review and delete apart by
                        // view id.
                        onBagClick(view, position);
                    }
                });
                recyclerView.setAdapter(bagCutAdapter);
                rlCount.setVisibility(View.VISIBLE);
                rlCount1.setVisibility(View.VISIBLE);
                rlCountS.setVisibility(View.VISIBLE);
                rlCountS1.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(bagList.isEmpty() ? View.VISIBLE : View.GONE);
                refreshCount();
                // The prompt points to the next missing step: none to collect, then collector,
                // then bag.
                if (bagList.isEmpty()) {
                    tvTips.setText("该科室暂无待收集医废，可点击“科室无医废”");
                } else if (c_id == null) {
                    tvTips.setText(getString(R.string.scan_staff_code));
                } else {
                    tvTips.setText(getString(R.string.scan_bag_code));
                }
                break;
            case "QRCODE_MW_001"://人员
                // A logged-in collector is already the collector, so person codes are refused.
                if (ROLE_COLLECTOR.equals(roleName)) {
                    showToast("请扫描科室/医废袋二维码！");
                    return;
                }
                // The person is accepted only when the text of getBoxId equals ROLE_COLLECTOR.
                if (!ROLE_COLLECTOR.equals(text(data.getBoxId()))) {
                    showToast("请扫描收集人二维码!");
                    return;
                }
                // The collector cannot change while collected bags wait for commit, because those
                // bags were recorded under the current c_id.
                if (collectedCount() > 0) {
                    showToast("请先完成当前科室的收集！");
                    return;
                }
                c_id = data.getId();
                c_name = text(data.getName());
                tvHeirName_1.setText("收集人：" + c_name);
                // The prompt names the department scan when none is loaded, otherwise the bag
                // scan.
                if (deptId == null) {
                    tvTips.setText(getString(R.string.scan_depart_code));
                } else {
                    tvTips.setText(getString(R.string.scan_bag_code));
                }
                break;
            case "QRCODE_MW_007"://医废袋
                // Bag codes are matched only against the loaded department's list, so a department
                // must come first.
                if (deptId == null) {
                    showToast("请先扫描科室二维码！");
                    return;
                }
                // Only bags from this department's waiting list are accepted. Codes from elsewhere
                // are refused without any request.
                int position = indexOfBag(data.getCode());
                if (position < 0) {
                    showToast("该医废袋不属于当前科室待收集医废！");
                    return;
                }
                // Selection happens before the status check, so an already collected bag is still
                // highlighted and scrolled to when the toast appears.
                selectBag(position);
                if (currentBag.getCheckWeightStatus() == 1) {
                    showToast("该医废袋已收集！");
                    return;
                }
                // When weighing, collection waits for the review button with a scale reading.
                // Otherwise the bag is sent at once with weight 0, keeping its produced weight.
                if (needWeigh) {
                    tvTips.setText(getString(R.string.weight));
                } else {
                    List<RespGatherDataBeanG.DataBean.BagsBean> bags = new ArrayList<>();
                    bags.add(currentBag);
                    collectBags(bags, 0);
                }
                break;
            default:
                showToast("请扫描科室/收集人/医废袋二维码！");
                break;
        }
    }

    /**
     * Linear search by code. A null code gives -1, and with duplicate codes the first match wins.
     */
    private int indexOfBag(String code) {
        if (code == null) {
            return -1;
        }
        for (int i = 0; i < bagList.size(); i++) {
            if (code.equals(bagList.get(i).getCode())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Makes the bag at position current and copies its creator as producer. It assumes
     * bagCutAdapter exists, which holds once a department is loaded.
     */
    private void selectBag(int position) {
        currentBag = bagList.get(position);
        selectCode = currentBag.getCode();
        producerId = currentBag.getCreatorId();
        producerName = currentBag.getCreator();
        rlProducter.setVisibility(View.VISIBLE);
        tvProducter.setText("产出人：" + (producerName == null ? "" : producerName));
        tvSacn_.setText("医废袋：" + selectCode + "  " + (currentBag.getWasteName() == null ? "" : currentBag.getWasteName()));
        // The adapter highlights the row whose code matches, so a full notifyDataSetChanged
        // follows to repaint the old and new rows.
        bagCutAdapter.setCodeView(selectCode);
        bagCutAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);
    }

    /**
     * Positions outside bagList are ignored, since the adapter can report a stale position after a
     * delete.
     */
    private void onBagClick(View view, int position) {
        if (position < 0 || position >= bagList.size()) {
            return;
        }
        RespGatherDataBeanG.DataBean.BagsBean item = bagList.get(position);
        // Review button: collects this one bag with the weight currently shown.
        if (view.getId() == R.id.tvUserAccount) {
            //复核：以当前称重作为收集重量
            if (item.getCheckWeightStatus() == 1) {
                showToast("该医废袋已收集！");
                return;
            }
            // The row must be the scanned bag. Tapping review on another row cannot collect it
            // without scanning its QR.
            if (!selectCode.equals(item.getCode())) {
                showToast("请先扫描该医废袋二维码！");
                return;
            }
            // When not weighing, a weight of 0 is accepted and the produced weight stands.
            double weight = readWeight();
            if (needWeigh && weight <= 0) {
                showToast(getString(R.string.weight));
                return;
            }
            // The double-tap guard comes after validation, so the toasts above always show; only a
            // repeated valid tap is dropped.
            if (ButtonUtils.isFastDoubleClick(R.id.tvUserAccount)) {
                return;
            }
            List<RespGatherDataBeanG.DataBean.BagsBean> bags = new ArrayList<>();
            bags.add(item);
            collectBags(bags, weight);
        } else if (view.getId() == R.id.tvAccount) {
            //删除（作废）未收集的医废袋
            if (item.getCheckWeightStatus() == 1) {
                showToast("已收集的医废袋不能删除！");
                return;
            }
            if (null != dialogFragment) {
                dialogFragment.dismiss();
            }
            dialogFragment = CommonDialogFragment.init();
            dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setTitle("友情提示").setContent("是否删除医废袋" + item.getCode() + "？").setImage(R.mipmap.icon_tip)
                    .setShowYes("确认").setShowNo("返回").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                @Override
                public void clickYes() {
                    dialogFragment.dismiss();
                    dialogFragment = null;
                    // The bag is remembered before the request so deleteDataBagSucces knows which
                    // row to remove.
                    pendingDelete = item;
                    ReqSaveForm reqSaveForm = new ReqSaveForm();
                    reqSaveForm.setId(item.getId());
                    gatherPresenter.deleteData_Bag(GatherCutActivity.this, reqSaveForm);
                }

                @Override
                public void clickNo() {
                    dialogFragment.dismiss();
                    dialogFragment = null;
                }
            }).show(getSupportFragmentManager());
        }
    }

    /**
     * 收集（环节 2）：一袋时带上复核重量，多袋（全部收集）时按产出重量。
     */
    private void collectBags(List<RespGatherDataBeanG.DataBean.BagsBean> bags, double weight) {
        // Every collect needs a collector, whether from login role or a person scan.
        if (c_id == null || "".equals(c_id)) {
            showToast(getString(R.string.scan_staff_code));
            return;
        }
        if (bags.isEmpty()) {
            return;
        }
        // Builds comma lists in order. For bags with ids 11 and 12 and codes X and Y, ids becomes
        // "11,12" and bagCodes "X,Y".
        String ids = "";
        String bagCodes = "";
        for (int i = 0; i < bags.size(); i++) {
            if (i == 0) {
                ids = bags.get(i).getId();
                bagCodes = bags.get(i).getCode();
            } else {
                ids += "," + bags.get(i).getId();
                bagCodes += "," + bags.get(i).getCode();
            }
        }
        // Recorded before the request. getSaveListSucces applies the result to exactly these bags,
        // and getherDataFail clears them.
        pendingBags = bags;
        pendingWeight = weight;
        saveStep = STEP_COLLECT;

        ReqGetQrCode2 reqGetQrCode2 = new ReqGetQrCode2();
        // A single bag also sends its own id and QR string; a batch sends only the comma lists.
        if (bags.size() == 1) {
            reqGetQrCode2.setId(bags.get(0).getId());
            reqGetQrCode2.setQrStr(bags.get(0).getQrCode());
        }
        reqGetQrCode2.setIds(ids);
        reqGetQrCode2.setCodes(bagCodes);
        // 0 for a batch or non-weighing scan, otherwise the reviewed reading.
        reqGetQrCode2.setCheckWeight(weight);
        reqGetQrCode2.setLinkid(2);
        reqGetQrCode2.setLinkName("收集");
        reqGetQrCode2.setCreatorId(c_id);
        gatherPresenter.getBagDataLinkList(this, reqGetQrCode2);
    }

    @Override
    public void getSaveListSucces(RespSavaDataBean respSavaDataBean) {
        if (!respSavaDataBean.isSuccess()) {
            showToast(respSavaDataBean.getMsg());
            StatusCodeUtils.isSuccess(this, respSavaDataBean);
            return;
        }
        // Marks the pending bags as collected locally, so the counts and guards change without
        // reloading the department.
        if (saveStep == STEP_COLLECT) {
            for (RespGatherDataBeanG.DataBean.BagsBean bag : pendingBags) {
                bag.setCheckWeightStatus(1);
                // Only a positive weight replaces the check weight. A bag produced at 1.20 and
                // reviewed at 1.35 gets 1.35, while a batch with weight 0 keeps 0 and bagWeight
                // falls back to 1.20.
                if (pendingWeight > 0) {
                    bag.setCheckWeight(pendingWeight);
                }
                bag.setCollectorID(c_id);
                bag.setCollectorName(c_name);
                bag.setLinkId("2");
                bag.setLinkName("收集");
            }
            // Cleared so a later failure or answer cannot mark the same bags again.
            pendingBags = new ArrayList<>();
            // The reading belonged to the bag just collected, so it is cleared before the next bag
            // is scanned.
            clearWeight();
            if (bagCutAdapter != null) {
                bagCutAdapter.notifyDataSetChanged();
            }
            refreshCount();
            // Once nothing is left, the prompt points to "完成收集".
            if (uncollectedBags().isEmpty()) {
                tvTips.setText("该科室医废已全部收集，请点击“完成收集”");
            } else {
                tvTips.setText(getString(R.string.scan_bag_code));
            }
        } else if (saveStep == STEP_COMMIT) {
            //未收集的医废袋标记为本次未收集
            List<RespGatherDataBeanG.DataBean.BagsBean> left = uncollectedBags();
            // Leftover bags are flagged with collection status 2 in one request. The form below is
            // built without waiting for that answer.
            if (!left.isEmpty()) {
                String ids = "";
                for (int i = 0; i < left.size(); i++) {
                    ids += (i == 0 ? "" : ",") + left.get(i).getId();
                }
                ReqGatherType reqGatherType = new ReqGatherType();
                reqGatherType.setIds(ids);
                reqGatherType.setCollectionStatus(2);
                gatherPresenter.bagGatherType(this, reqGatherType);
            }
            List<RespGatherDataBeanG.DataBean.BagsBean> collected = collectedBags();
            // With bydept_boolean set, a department handover form is built. Otherwise the commit
            // ends here and the screen resets.
            if (PreferencesUtil.getBooleanByTemp("bydept_boolean")) {
                double total = 0;
                List<ReqAddForm.FormListBean> formListBeans = new ArrayList<>();
                for (RespGatherDataBeanG.DataBean.BagsBean bag : collected) {
                    ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
                    formListBean.setBbid(bag.getId());
                    formListBean.setWasteId(bag.getWasteId());
                    formListBean.setWasteName(bag.getWasteName());
                    // bagWeight prefers the check weight, so the form line carries the reviewed
                    // weight when there is one.
                    formListBean.setWeight(bagWeight(bag) + "");
                    formListBean.setPackType("0");
                    formListBeans.add(formListBean);
                    // Sum of line weights. Bags at 1.35 and 0.80 give a form weight of 2.15.
                    total += bagWeight(bag);
                }
                ReqAddForm reqAddForm = new ReqAddForm();
                ReqAddForm.FormMainBean formMainBean = new ReqAddForm.FormMainBean();
                formMainBean.setCreatorId(userId);
                formMainBean.setCreator(userName);
                formMainBean.setDeleted("0");
                formMainBean.setUnitId(unitId);
                formMainBean.setUnitName(unitName);
                formMainBean.setDeptId(deptId);
                formMainBean.setDeptRealName(deptRealName);
                formMainBean.setFormType(1);//1表中是科室
                formMainBean.setWeight(total);
                // The hand-over user is the creator of the last selected bag, taken in selectBag.
                formMainBean.setHandUserId(producerId);
                formMainBean.setHandUserName(producerName);
                // Sign type comes from "unit_bydept", defaulting to 1 in this request.
                formMainBean.setSignType(PreferencesUtil.getIntByTemp("unit_bydept", 1));
                reqAddForm.setFormMain(formMainBean);
                reqAddForm.setFormList(formListBeans);
                gatherPresenter.addForm(this, reqAddForm);
            } else {
                // Without a form, the department is done and the screen is ready for the next one.
                showToast("收集成功！");
                resetDept();
            }
        }
    }

    @Override
    public void addFormSuccess(RespAddForm respAddForm) {
        if (respAddForm.isSuccess()) {
            String msg = respAddForm.getMsg();
            Intent intent = new Intent(this, DeliveryreceiptActivity.class);
            intent.putExtra("respAddFormData", msg);
            intent.putExtra("codes", codes);
            intent.putExtra("", msg);
            intent.putExtra("toDeliVery", 1);//1表示科室
            intent.putExtra("Operator", producerName);
            intent.putExtra("Collector", c_name);
            intent.putExtra("userId", c_id);
            intent.putExtra("handId", producerId);
            intent.putExtra("title", deptRealName);
            // Read again from "unit_bydept", defaulting to 0 here.
            intent.putExtra("signType", PreferencesUtil.getIntByTemp("unit_bydept", 0));
            startActivity(intent);
            // Reset right after starting the receipt screen, so this screen is ready for the next
            // department on return.
            resetDept();
        } else {
            showToast(respAddForm.getMsg());
            StatusCodeUtils.isSuccess(this, respAddForm);
        }
    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {
        if (!respSaveForm.isSuccess()) {
            showToast(respSaveForm.getMsg());
            StatusCodeUtils.isSuccess(this, respSaveForm);
            return;
        }
        //收集汇总确认
        StringBuilder content = new StringBuilder();
        RespSaveForm.DataBean data = respSaveForm.getData();
        if (data != null) {
            // Totals and per-waste lines use the server figures, formatted by NumberUtils.toData.
            content.append(deptRealName).append("\n共收集").append(data.getTotalCount()).append("袋，")
                    .append(NumberUtils.toData(data.getTotal())).append("KG");
            if (data.getList() != null) {
                for (RespSaveForm.DataBean.ListBean listBean : data.getList()) {
                    content.append("\n").append(listBean.getWaste()).append("：").append(listBean.getCount())
                            .append("袋 ").append(NumberUtils.toData(listBean.getWeight())).append("KG");
                }
            }
        }
        // The uncollected count is local, taken from bagList, and is added only when non-zero.
        int left = uncollectedBags().size();
        if (left > 0) {
            content.append("\n尚有").append(left).append("袋未收集");
        }
        if (null != dialogFragment) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setTitle("收集确认").setContent(content.toString()).setImage(R.mipmap.icon_tip)
                .setShowYes("确认").setShowNo("返回").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
            @Override
            public void clickYes() {
                dialogFragment.dismiss();
                dialogFragment = null;
                // Set before the request so that getSaveListSucces takes the commit branch for
                // this answer.
                saveStep = STEP_COMMIT;
                ReqGetCodes reqGetCodes = new ReqGetCodes();
                reqGetCodes.setCodes(codes);
                gatherPresenter.getBagDataLists(GatherCutActivity.this, reqGetCodes);
            }

            @Override
            public void clickNo() {
                dialogFragment.dismiss();
                dialogFragment = null;
            }
        }).show(getSupportFragmentManager());
    }

    @Override
    public void deleteDataBagSucces(RespException respException) {
        if (respException.isSuccess()) {
            if (pendingDelete != null) {
                if (pendingDelete.getCode() != null && pendingDelete.getCode().equals(selectCode)) {
                    currentBag = null;
                    selectCode = "";
                    tvSacn_.setText("医废袋：");
                    rlProducter.setVisibility(View.GONE);
                    clearWeight();
                    bagCutAdapter.setCodeView(selectCode);
                }
                // Removes the bag object held in pendingDelete. A null pendingDelete leaves the
                // list untouched and only shows the toast.
                bagList.remove(pendingDelete);
                pendingDelete = null;
                bagCutAdapter.notifyDataSetChanged();
                refreshCount();
                // Deleting the last bag leaves an empty department, so the empty-department button
                // appears.
                rlEmpty.setVisibility(bagList.isEmpty() ? View.VISIBLE : View.GONE);
            }
            showToast("删除成功！");
        } else {
            showToast(respException.getMsg());
            StatusCodeUtils.isSuccess(this, respException);
        }
    }

    @Override
    public void getCommit(BaseBean resp) {
        //科室无医废
        if (resp.isSuccess()) {
            showToast("提交成功！");
            resetDept();
        } else {
            showToast(resp.getMsg());
            StatusCodeUtils.isSuccess(this, resp);
        }
    }

    /**
     * collectedBags and uncollectedBags split bagList by status 1, so every bag lands in exactly
     * one of them.
     */
    private List<RespGatherDataBeanG.DataBean.BagsBean> collectedBags() {
        List<RespGatherDataBeanG.DataBean.BagsBean> list = new ArrayList<>();
        for (RespGatherDataBeanG.DataBean.BagsBean bag : bagList) {
            if (bag.getCheckWeightStatus() == 1) {
                list.add(bag);
            }
        }
        return list;
    }

    private List<RespGatherDataBeanG.DataBean.BagsBean> uncollectedBags() {
        List<RespGatherDataBeanG.DataBean.BagsBean> list = new ArrayList<>();
        for (RespGatherDataBeanG.DataBean.BagsBean bag : bagList) {
            if (bag.getCheckWeightStatus() != 1) {
                list.add(bag);
            }
        }
        return list;
    }

    /**
     * Counted fresh from bagList each call. It serves as the guard against leaving, resetting or
     * switching with uncommitted bags.
     */
    private int collectedCount() {
        return collectedBags().size();
    }

    /**
     * Check weight if positive, else produced weight. A bag with check weight 0 and weight 2.5
     * counts as 2.5.
     */
    private double bagWeight(RespGatherDataBeanG.DataBean.BagsBean bag) {
        return bag.getCheckWeight() > 0 ? bag.getCheckWeight() : bag.getWeight();
    }

    /**
     * Collected bags count through bagWeight; uncollected bags count their produced weight.
     * Example: bags 1.20 (reviewed 1.35), 0.80 and 0.50 with one collected give 3 bags, 1
     * collected at 1.35, 2 left at 1.30.
     */
    private void refreshCount() {
        double collectedWeight = 0;
        double leftWeight = 0;
        int collected = 0;
        for (RespGatherDataBeanG.DataBean.BagsBean bag : bagList) {
            if (bag.getCheckWeightStatus() == 1) {
                collected++;
                collectedWeight += bagWeight(bag);
            } else {
                leftWeight += bag.getWeight();
            }
        }
        tvNumD.setText(bagList.size() + "");
        tvNumO.setText(collected + "");
        tvWeightC.setText(NumberUtils.toData(collectedWeight) + "");
        tvNumO1.setText((bagList.size() - collected) + "");
        tvWeightC1.setText(NumberUtils.toData(leftWeight) + "");
    }

    /**
     * Parses the weight display. Empty or non-numeric text gives 0, so "1.35" gives 1.35, "2"
     * gives 2.0 and "abc" gives 0.
     */
    private double readWeight() {
        String s = tvWeight_.getText().toString().trim();
        if ("".equals(s) || (!StringUtils.isDoubleOrFloat(s) && !TextUtils.isDigitsOnly(s))) {
            return 0;
        }
        return Double.parseDouble(s);
    }

    /**
     * Null-safe text: null becomes "", anything else its String.valueOf.
     */
    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOcr:
                // A fresh OCR run starts with isOcr false. The token is requested if missing and
                // the camera opens right away; if the token has not arrived when the photo
                // returns, onActivityResult shows the error dialog.
                isOcr = false;
                if (access_token == null) {
                    tokenPresenter.getToken(this, "YOUR_API_KEY", "YOUR_SECRET_KEY");
                }
                tokePhoto();
                break;
            case R.id.mImgScan:
            case R.id.tvHeirName_:
            case R.id.tvHeirName_1:
            case R.id.tvSacn_:
                // Without camera permission the click only asks for it and does not scan, so the
                // user taps again once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startScan();
                }
                break;
            case R.id.rlCommit://完成收集
                // The double-tap guard comes first so a repeated tap cannot send two summary
                // requests.
                if (ButtonUtils.isFastDoubleClick(R.id.rlCommit)) {
                    return;
                }
                if (deptId == null) {
                    showToast(getString(R.string.scan_depart_code));
                    return;
                }
                List<RespGatherDataBeanG.DataBean.BagsBean> collected = collectedBags();
                if (collected.isEmpty()) {
                    showToast("请先收集医废袋！");
                    return;
                }
                // Rebuilt from the collected bags each time. Codes X and Y give "X,Y", which
                // saveFrom, getBagDataLists and the receipt screen all use.
                codes = "";
                for (int i = 0; i < collected.size(); i++) {
                    codes += (i == 0 ? "" : ",") + collected.get(i).getCode();
                }
                RespSaveForms respSaveForms = new RespSaveForms();
                respSaveForms.setCodes(codes);
                gatherPresenter.saveFrom(this, respSaveForms);
                break;
            case R.id.rlAll://全部收集
                if (deptId == null) {
                    showToast(getString(R.string.scan_depart_code));
                    return;
                }
                // Collects every remaining bag in one request with weight 0, so each keeps its
                // produced weight.
                List<RespGatherDataBeanG.DataBean.BagsBean> left = uncollectedBags();
                if (left.isEmpty()) {
                    showToast("该科室医废已全部收集！");
                    return;
                }
                if (ButtonUtils.isFastDoubleClick(R.id.rlAll)) {
                    return;
                }
                collectBags(left, 0);
                break;
            // First press clears the selected bag. With no bag selected and nothing collected, a
            // second press drops the department.
            case R.id.rlPreStep://上一步：取消当前医废袋
                if (currentBag != null) {
                    currentBag = null;
                    selectCode = "";
                    tvSacn_.setText("医废袋：");
                    rlProducter.setVisibility(View.GONE);
                    clearWeight();
                    if (bagCutAdapter != null) {
                        bagCutAdapter.setCodeView(selectCode);
                        bagCutAdapter.notifyDataSetChanged();
                    }
                    tvTips.setText(getString(R.string.scan_bag_code));
                } else if (deptId != null && collectedCount() == 0) {
                    resetDept();
                }
                break;
            case R.id.rlReset://重置
                // Resetting is refused while collected bags are uncommitted, because resetDept
                // would discard their local state.
                if (collectedCount() > 0) {
                    showToast("已收集的医废袋请点击“完成收集”！");
                    return;
                }
                resetDept();
                break;
            // Empty-department submit needs both department and collector, and is confirmed by
            // dialog first.
            case R.id.rlEmpty://科室无医废
                if (deptId == null) {
                    showToast(getString(R.string.scan_depart_code));
                    return;
                }
                if (c_id == null) {
                    showToast(getString(R.string.scan_staff_code));
                    return;
                }
                if (null != dialogFragment) {
                    dialogFragment.dismiss();
                }
                dialogFragment = CommonDialogFragment.init();
                dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setTitle("友情提示").setContent("确认" + deptRealName + "本次无医废？").setImage(R.mipmap.icon_tip)
                        .setShowYes("确认").setShowNo("返回").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {
                        dialogFragment.dismiss();
                        dialogFragment = null;
                        RespGatherNull respGatherNull = new RespGatherNull();
                        respGatherNull.setUnitId(unitId);
                        respGatherNull.setUnitName(unitName);
                        respGatherNull.setDeptId(deptId);
                        respGatherNull.setDeptRealName(deptRealName);
                        respGatherNull.setCollectorID(c_id);
                        respGatherNull.setCollectorName(c_name);
                        gathersPresenter.CommitGatherNull(GatherCutActivity.this, respGatherNull);
                    }

                    @Override
                    public void clickNo() {
                        dialogFragment.dismiss();
                        dialogFragment = null;
                    }
                }).show(getSupportFragmentManager());
                break;
            case R.id.rlPrint://打印当前医废袋标签
                if (currentBag == null) {
                    showToast(getString(R.string.scan_bag_code));
                    return;
                }
                // Printing needs a bound printer address; without one, the bind screen opens
                // instead.
                String macAddress = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
                if (macAddress == null || "".equals(macAddress)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "no_print");
                    bundle.putInt("select_link", 0);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                    return;
                }
                if (ButtonUtils.isFastDoubleClick(R.id.rlPrint)) {
                    return;
                }
                // Print type "0" selects the CPCL printer; any other value selects zpSDK.
                if ("0".equals(PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE))) {
                    printBagInfo(currentBag, macAddress);
                } else {
                    printZkOrder(currentBag, macAddress);
                }
                break;
        }
    }

    /**
     * Leaves at once when nothing is collected. Otherwise the user confirms leaving with collected
     * bags uncommitted. Both paths stop the BleUtil scan before finishing.
     */
    private void exitGather() {
        if (collectedCount() == 0) {
            BleUtil.getInstance(this).stopScan();
            finishSelf();
            return;
        }
        if (null != dialogFragment) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setTitle("友情提示").setContent("当前科室有已收集的医废尚未完成收集，是否退出？").setImage(R.mipmap.icon_tip)
                .setShowYes("退出").setShowNo("返回").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
            @Override
            public void clickYes() {
                dialogFragment.dismiss();
                dialogFragment = null;
                BleUtil.getInstance(GatherCutActivity.this).stopScan();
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
        // The back key is handled here as well as in onBackPressed and returns true, so the key is
        // consumed after exitGather.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exitGather();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*************************************扫码***************************************************/

    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        // The reader calls back off the UI thread, so handling is posted. The data is turned back
        // into its ISO-8859-1 bytes and decoded as UTF-8; if that fails, the raw string is used.
        runOnUiThread(() -> {
            String barcodeData = barcodeReadEvent.getBarcodeData();
            String s = barcodeData;
            try {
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
     * Opens the camera scanner for all code types; its result comes back under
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
        /**
         * The extra key depends on the action: "value" for SCANRESULT, "code" for com.qs.scancode,
         * and "DATA" for the other two actions.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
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
        // The BLE electronic scale is used only when weighing is required, the other scale's
        // address is empty and BLE_WEIGHT_MAC is set. isElectronic then mutes getData, and the
        // connect repeats on each resume.
        if (needWeigh) {
            String bleFuRiWeightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
            String bleWeightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
            if ((bleFuRiWeightMac == null || "".equals(bleFuRiWeightMac)) && bleWeightMac != null && !"".equals(bleWeightMac)) {
                isElectronic = true;
                getWeight(bleWeightMac);
            }
        }
    }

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
        // Stops scanning and disconnects the BLE scale connected by getWeight.
        CustomBleUtil.getInstance(this).stopScan();
        CustomBleUtil.getInstance(this).disConnect();
        // Removes a pending message 0 so the OCR fallback cannot run after the views are gone.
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
        CustomBleUtil.getInstance(this).connectBle(bleWeightMac);
        CustomBleUtil.getInstance(this).setOnBleListener(new CustomBleUtil.OnBleListener() {
            @Override
            public void onScaningBle(BleDevice bleDevice) {

            }

            @Override
            public void onConnected(BleDevice bleDevice) {
                // A connected scale makes OCR unavailable: the listener is removed and the button
                // greyed.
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
                if (tvWeight_ == null) {
                    return;
                }
                // Readings containing "-" are rejected with a toast and not shown, so the last
                // shown weight stays.
                if (data.contains("-")) {
                    showToast(getString(R.string.cannot_minus));
                    return;
                }
                tvWeight_.setText(data);
                // The prompt changes to "复核" only for a selected, uncollected bag with a positive
                // reading.
                if (currentBag != null && currentBag.getCheckWeightStatus() != 1 && readWeight() > 0) {
                    tvTips.setText("请点击“复核”确认重量");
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
                // A failed connect offers OCR in the same way as the 3 s fallback.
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
        // Readings are ignored while the BLE electronic scale is active, or when views or data are
        // missing.
        if (isElectronic || tvWeight_ == null || data == null) {
            return;
        }
        // Positive readings are shown with "+" removed. A reading like "-0.15" stores "0.15" in
        // replace but zeroes the display, so it can never be reviewed as a weight.
        if (data.contains("+")) {
            replace = data.replace("+", "");
            tvWeight_.setText(replace.trim());
            if (currentBag != null && currentBag.getCheckWeightStatus() != 1 && readWeight() > 0) {
                tvTips.setText("请点击“复核”确认重量");
            }
        } else if (data.contains("-")) {
            replace = data.replace("-", "");
            tvWeight_.setText("0.00");
        }
    }

    @Override
    public void getConnectionState(String address, boolean state) {
        // State is stored before the view check, so it is recorded even after the views are gone.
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
        // Opens the camera, crops to an 800 by 800 square and compresses; the result returns under
        // REQUEST_CODE_OCR.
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
        // Handles two results: a photo for OCR weighing, and a camera scan.
        if (requestCode == REQUEST_CODE_OCR && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                compressPath = selectList.get(0).getCompressPath();
                // The compressed image is sent as base64. Without a token or image the error
                // dialog opens instead; otherwise the result arrives in getContentSuccess.
                String base64 = ProductActivity.imageToBase64(compressPath);
                if (access_token == null || base64 == null) {
                    showErrorDialog();
                } else {
                    tokenPresenter.getContent(this, access_token, base64);
                }
            }
        }
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE && resultCode == RESULT_OK && data != null) {
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj != null) {
                // The raw decoded value goes through scanCode like any other scan.
                scanCode(obj.originalValue);
            }
        }
    }

    /**
     * Builds a new full-screen popup on each call and leaves showing it to the caller. Its buttons
     * set isOk and isOcr and end in showDialog.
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
        // Without a photo path it returns before loading the image or wiring any buttons.
        if (compressPath == null) {
            return;
        }
        Glide.with(this).load(compressPath).into(img);

        // After a retake, manual input is offered instead of another retake.
        if (isOcr) {
            tvRec.setVisibility(View.GONE);
            tvInput.setVisibility(View.VISIBLE);
        } else {
            tvRec.setVisibility(View.VISIBLE);
            tvInput.setVisibility(View.GONE);
        }
        // Order of cases: no words and no manual entry gives a toast; a confirmed manual entry
        // wins over recognition; otherwise the words are parsed.
        if (wordsResultNum == 0 && !isOk) {
            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
        } else if (isOk && inputWeightStr != null) {
            tvResult.setText(inputWeightStr);
        } else if (wordsResult != null && wordsResult.size() > 0) {
            StringBuilder sbb = new StringBuilder();
            for (int i = 0; i < wordsResult.size(); i++) {
                String words = wordsResult.get(i).getWords();
                // Only numeric or empty words are kept and joined.
                if (StringUtils.isDoubleOrFloat(words) || TextUtils.isEmpty(words)) {
                    sbb.append(words);
                }
            }
            // Dots are removed and the last two digits become decimals: "1.35" becomes "135" and
            // then "1.35". Fewer than two digits shows nothing and gives no toast.
            String s = sbb.toString().replace(".", "");
            // 末两位作为小数部分
            if (s.length() >= 2) {
                String s0 = s.substring(0, s.length() - 2) + "." + s.substring(s.length() - 2);
                if (StringUtils.isDoubleOrFloat(s0)) {
                    double result = Double.parseDouble(s0);
                    // Recognized values below 0 or above 100 are refused and not shown.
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
        tvOk.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
            // isOk is set before validation. A rejected entry still counts as manual mode until
            // cancel or a new recognition resets it.
            isOk = true;
            String input = edInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                showToast("请填写识别重量！");
                return;
            }
            // Digits-only input is refused so entries carry decimals. "1.5" is accepted and
            // formatted to "1.50".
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
        tvCancel.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
            // Cancel leaves manual mode and hides the input row.
            isOk = false;
            llInput.setVisibility(View.GONE);
            edInput.setText("");
        });
        tvUse.setOnClickListener(view -> {
            // The shown result goes to the confirm dialog; an empty result only gives a toast.
            String weight = tvResult.getText().toString().trim();
            popupWindow.dismiss();
            if (TextUtils.isEmpty(weight)) {
                showToast("请获取识别重量！");
            } else {
                showDialog(weight);
            }
        });
        tvRec.setOnClickListener(view -> {
            // Retaking marks the next popup as a retake and opens the camera again.
            isOcr = true;
            tokePhoto();
            tvRec.setVisibility(View.GONE);
            popupWindow.dismiss();
        });
        tvInput.setOnClickListener(view -> llInput.setVisibility(View.VISIBLE));
    }

    /**
     * Confirming writes the weight into tvWeight_, the same holder the scales use, so review then
     * works as with a scale reading. "返回" rebuilds the popup from the stored results.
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
                tvWeight_.setText(weight);
                if (currentBag != null && currentBag.getCheckWeightStatus() != 1) {
                    tvTips.setText("请点击“复核”确认重量");
                }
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
        words_result_num = getContent.getWords_result_num();
        words_result = getContent.getWords_result();
        isOk = false;
        inputWeightStr = null;
        showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getFail(ErrorBody errorBody) {
    }

    /*************************************打印***************************************************/

    /**
     * CPCL 打印医废袋标签（收集时补打，重量取复核重量）
     */
    private void printBagInfo(RespGatherDataBeanG.DataBean.BagsBean bag, String printMac) {
        String qrCode = "http://trace-host.example/traceback/?code=" + bag.getCode();
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int portOpenBT = PrinterHelper.portOpenBT(printMac);
                if (portOpenBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", bag.getUnitName() != null ? bag.getUnitName() : unitName);
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "实际科室名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", deptRealName);
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "产出人");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", text(bag.getCreator()));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "废物类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", text(bag.getWasteName()));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "重量");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", bagWeight(bag) + " KG");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "收集人名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", text(c_name));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "产出时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", NumberUtils.strToDateLong(bag.getCreateTime()));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + bag.getCode());
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        // The QR encodes the fixed trace address with the bag code appended.
                        PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", qrCode);
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    printHandler.sendEmptyMessage(portOpenBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * zpSDK 打印医废袋标签
     */
    private void printZkOrder(RespGatherDataBeanG.DataBean.BagsBean bag, String printMac) {
        // A new printer object connects for each print. A failed connect shows a toast and returns
        // before anything is drawn.
        new Thread(() -> {
            zpBluetoothPrinter mZpBluetoothPrinter = new zpBluetoothPrinter(GatherCutActivity.this);
            if (!mZpBluetoothPrinter.connect(printMac)) {
                showToast("连接失败------");
                return;
            }
            mZpBluetoothPrinter.pageSetup(550, 750, 0, 1);
            mZpBluetoothPrinter.setPrintTime(1);
            mZpBluetoothPrinter.alignLeft();
            mZpBluetoothPrinter.drawText(190, 10, bag.getUnitName() != null ? bag.getUnitName() : unitName, 3, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 50, "实际科室名称", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 80, text(deptRealName), 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(400, 50, "产出人", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(400, 80, text(bag.getCreator()), 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 110, "废物类型", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 140, text(bag.getWasteName()), 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(400, 110, "重量", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(400, 140, bagWeight(bag) + "KG", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 170, "收集人名称", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 200, text(c_name), 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(400, 170, "产出时间", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(310, 200, NumberUtils.strToDateLong(bag.getCreateTime()), 2, 0, 0, false, false);
            String qrCode = "http://trace-host.example/traceback/?code=" + bag.getCode();
            mZpBluetoothPrinter.alignCenter();
            // The QR is drawn at y 240 and the text starts 250 below it, at 490, 520 and 550.
            int startY = 240;
            mZpBluetoothPrinter.drawQrCode(0, startY, qrCode, 0, 6, 5);
            startY += 250;
            mZpBluetoothPrinter.drawText(0, startY, "医废袋识别码：" + bag.getCode(), 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(0, startY + 30, getString(R.string.technical_support), 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(0, startY + 60, getString(R.string.service_hotline), 2, 0, 0, false, false);
            mZpBluetoothPrinter.print(0, 1);
            mZpBluetoothPrinter.disconnect();
        }).start();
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
    public void getherDataFail(ErrorBody errorBody) {
        // Drops the bags of a failed collect so a later answer cannot mark them collected.
        pendingBags = new ArrayList<>();
        onFail(errorBody);
    }

    @Override
    public void addFormFail(ErrorBody errorBody) {
        onFail(errorBody);
    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {
        // Clears the bag awaiting deletion before the shared failure handling.
        pendingDelete = null;
        onFail(errorBody);
    }

    @Override
    public void commitFail(ErrorBody body) {
        onFail(body);
    }

    @Override
    public void getDateil(RespGetDetail resp) {
    }

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {
    }

    @Override
    public void getherDataSucces(RespGatherDataBean resp) {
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
    public void saveFromSuccess(RespSaveGForm resp) {
    }

    @Override
    public void upLoadPicSucces(RespSavForm resp) {
    }

    @Override
    public void getSaveDataSucces(RespReqAddGet resp) {
    }

    @Nullable
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // bindUntilEvent, lifecycle() and bindToLifecycle all derive from lifecycleSubject, the
        // first two through RxLifecycle helpers and lifecycle() as a hidden view of it.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
