/*
 * Runs the screen that books collected medical-waste bags or boxes into a storage point and then
 * submits the whole batch in one request. The text shown in tvTips doubles as the step marker: the
 * storage point is chosen first, then a second person when required, and only then are waste codes
 * accepted, each one checked in getQrCodeSucces against the current tip. Every scan source (the
 * hardware reader, two broadcast receivers, two camera scanners and EventBus re-scans) ends in a
 * getQrCode request, and the answer comes back through the presenter callbacks below. Accepted
 * items live in bagList, with idsList, codesList and formListBeans kept alongside and weightGather
 * summed from them. The commit button joins idsList into one request whose success opens
 * DeliveryreceiptActivity or closes the screen.
 */
package com.example.medicalwastes_rest.mvp.view.storage;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.NetWorkStateUtil;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.storage.StorageAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseBlueActivity;
import com.example.medicalwastes_rest.bean.req.ReqAddForm;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqBoxId;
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
import com.example.medicalwastes_rest.event.RefaceEvent5;
import com.example.medicalwastes_rest.mvp.iview.ls.StorageiView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.iview.qrcode.EquipMsgIView;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.model.ls.storage.StorageModel;
import com.example.medicalwastes_rest.mvp.model.qrcode.EquipMsgModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入库
 */
public class StorageIntActivity extends BaseBlueActivity implements BarcodeReader.TriggerListener, EquipMsgIView, BarcodeReader.BarcodeListener, StorageiView, GetQrCodeiView, GatheriView, View.OnClickListener {

    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Extra key under which CaptureActivity returns the decoded text; onActivityResult reads it
     * for REQUEST_CODE_SCAN results.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    public static final int REQUEST_CODE = 4;
    /**
     * Used as the request code when StorageExceptionActivity is opened from the popup, and checked
     * as the result code in onActivityResult. Any result carrying this code makes the screen
     * reload the box named in the "boxId" extra through selectBox.
     */
    public static final int REWEIGHT_CODE = 5;

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Label of the second-person row; initView changes it to "收集人姓名" for the "医疗机构-库管" role.
     */
    @BindView(R.id.tvHeir)
    TextView tvHeir;
    /**
     * Shows the scanned second person's name and opens the camera scanner when tapped, the same as
     * tvSacn and tvRealName.
     */
    @BindView(R.id.tvHeirName)
    TextView tvHeirName;
    /**
     * Shows the chosen storage name, written by storage scans, beacon matches or the single-entry
     * storage list.
     */
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    /**
     * Total weight text, always formatted with two decimals from weightGather or from the server's
     * sumVal.
     */
    @BindView(R.id.tvWeightCount)
    TextView tvWeightCount;
    /**
     * Item count text, taken from bagList.size() after single scans and from the server's total
     * after a bulk query.
     */
    @BindView(R.id.tvGatherCount)
    TextView tvGatherCount;
    /**
     * Its text is compared against string resources (scan_store_code, scan_manager_code,
     * scan_into_code_ed, scan_code_all, scan_code_all_up) all through this class to decide which
     * kind of code is accepted next. Its text is also shown as the toast when a step is missing,
     * so changing it elsewhere changes the flow.
     */
    @BindView(R.id.tvTips)
    TextView tvTips;
    /**
     * Commit label; timerCountDown replaces it with a countdown while a submission runs and
     * restores it afterwards.
     */
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    /**
     * Bulk-summary button that runs initRefresh; hidden once items are listed and shown again
     * after a reset.
     */
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;
    /**
     * Reset button, shown only while the list holds items and the tip is at the second waste step.
     */
    @BindView(R.id.rlReset)
    RelativeLayout rlReset;
    /**
     * Second-person row, hidden in initView when neither confirmation nor the "医疗机构-库管" role
     * applies.
     */
    @BindView(R.id.rlHeir)
    RelativeLayout rlHeir;
    @BindView(R.id.tvSacn)
    TextView tvSacn;

    /**
     * Reader object shared from MainActivity; it is null on devices without that reader, and every
     * use here checks for null first.
     */
    private BarcodeReader barcodeReader;
    /**
     * Request code for the HMS camera scanner opened by startScan; onActivityResult reads the
     * HmsScan from the "SCAN_RESULT" extra under this code.
     */
    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;
    /**
     * Receiver that registerBroadcast attaches to the m_Broadcastname action on models matching
     * the C6HC string; like scanBroadcastReceiver it reads the "DATA" extra.
     */
    private ScanBroadcastReceiver receiver = new ScanBroadcastReceiver();

    /**
     * Presenters are created in ininPersenter with this activity as their view, so each request
     * they send comes back through one of the callback methods below.
     */
    private EquipMsgPresenter equipMsgPresenter;
    private StoragePresenter storagePresenter;
    private GetQrCodePresenter qrCodePresenter;
    private GatherPresenter gatherPresenter;
    /**
     * Comma-joined bag ids built from idsList when commit is pressed. It stays null until idsList
     * is first non-empty at commit, and the null check there depends on that.
     */
    private String ids;
    /**
     * Root view of the current item popup; showPopwindow inflates a new one on every call and the
     * item click handlers show popupWindow over it.
     */
    private View contentView;
    private StorageAdapter storageAdapter;
    private PopupWindow popupWindow;
    /**
     * Items shown in the list, newest first because single scans are inserted at index 0. After
     * each insertion idsList and codesList are cleared and rebuilt from it in the same order, so
     * index i in all three refers to the same item; formListBeans is appended instead, so its
     * order follows scan order.
     */
    private List<RespGatherDataBean.DataBean> bagList = new ArrayList<>();
    /**
     * Session values loaded from the temporary preference store in initView. roleName is compared
     * against "医疗机构-库管" in many branches, so it must be present before the first scan or click
     * arrives.
     */
    private String userId, userName, unitId, unitName, roleName, deptId, deptRealName;
    /**
     * Page index for the paged bag query in initRefresh; set to 1 on refresh and raised by one on
     * each load-more, while box mode always asks for page 1 with 1000 rows.
     */
    private int currentPage;
    private String unitIDDD = null;
    private List<String> idsList = new ArrayList<>();
    private List<String> codesList = new ArrayList<>();
    /**
     * One form line per listed item with its id as bbid, waste id and name, the weight as a string
     * (check weight when above zero, else the recorded weight) and packType "1" in binding or box
     * mode, "0" otherwise.
     */
    private List<ReqAddForm.FormListBean> formListBeans = new ArrayList<>();
    private int countGather = 0;
    /**
     * Running total weight. Each item adds its check weight when that is above zero, else its
     * recorded weight; for example items (check 0, weight 1.2) and (check 2.5, weight 2.4) give
     * 1.2 + 2.5 = 3.7, shown as "3.70".
     */
    private double weightGather = 0;
    /**
     * is_binding mirrors the "IsBinding" preference read in initView. isAddList is raised during a
     * scan when its id is already listed. isPInt is true from onPause or onStop until the next
     * onStart or onResume, and onBarcodeEvent drops reads while it is set.
     */
    private boolean is_binding, isAddList, isPInt = false;
    /**
     * Chosen storage point; commit refuses to send while storageId is null and shows the current
     * tip instead.
     */
    private String storageId;
    private String storageName;
    /**
     * Second person taken from a scanned person code. Commit insists on handId only when
     * "byint_hasconfirm" is set, and handId and handName are sent as the request's operator.
     */
    private String handId;
    private String handName;
    /**
     * Countdown started on commit; the failure callbacks call its onFinish themselves so the
     * button comes back at once, then cancel it.
     */
    private CountDownTimer timer;
    private CountDownTimer timerConnect;
    /**
     * Comma-joined codes built at commit time and passed on to DeliveryreceiptActivity as the
     * "codes" extra.
     */
    private String codes;
    /**
     * Delete confirmation opened from the popup. An accepted new scan, or a scan rejected for the
     * wrong link, dismisses it so it does not stay over a list that has changed.
     */
    private CommonDialogFragment dialogFragment;
    /**
     * Time in milliseconds of the last rlAll tap that isFastDoubleClick let through.
     */
    private long lastClickTimes;
    /**
     * 1 in box mode (binding on and "box_biglink" equal to "0"), 0 otherwise; set by initRefresh,
     * and reFaceEvent ignores every event while it is 1.
     */
    private int typeId = 0;
    private boolean isConnectTime = true;
    /**
     * Becomes true once a bulk bag query has been sent in bag mode. While true, single waste scans
     * are refused as repeats and commit sends a collector id instead of the id list; reset clears
     * it, and an empty bulk result clears it again when nothing is listed.
     */
    private boolean isCollect = false;
    private boolean isCommit = false;

    private Handler mHnadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };

    /**
     * Subject handed to RxLifecycle by bindUntilEvent, lifecycle and bindToLifecycle; streams
     * bound through those transformers end when this subject emits the matching activity event.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void setTitle() {
        title.setLeftText(getString(R.string.back_home));
        title.setTitle("医废入库");
        title.setRightText(null);
        // Only the left back text acts: it clears isConnectTime and closes the screen, while the
        // right and scan clicks do nothing here.
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                isConnectTime = false;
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
     * 注册广播
     */
    public void registerBroadcast() {
        // Filter for the single action named by m_Broadcastname; onResume calls this only on
        // models whose name contains the C6HC resource string.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(m_Broadcastname);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 初始化扫描
     */
    @Override
    public void initBarCodeReader() {
        // Reuses the reader that MainActivity already opened, so this screen only adds its own
        // listeners and properties and never creates or closes the reader.
        barcodeReader = MainActivity.getBarcodeObject();
        if (null != barcodeReader) {
            barcodeReader.addBarcodeListener(this);
            try {
                // Sets the reader's trigger control mode; if the property is not supported a toast
                // appears but the rest of the setup still runs.
                barcodeReader.setProperty("TRIG_CONTROL_MODE", "autoControl");
            } catch (UnsupportedPropertyException e) {
                e.printStackTrace();
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            barcodeReader.addTriggerListener(this);
            // Code 128, GS1-128, QR, Code 39, Data Matrix and UPC-A are turned on, and EAN-13,
            // Aztec, Codabar, Interleaved 2 of 5 and PDF417 are turned off. Labels in a turned-off
            // symbology never reach onBarcodeEvent from this reader.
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
            // Code 39 reads are capped at 10 characters by this property, so longer Code 39 labels
            // are not decoded here.
            properties.put("DEC_CODE39_MAX_LENGTH", 10);
            properties.put("DEC_WINDOW_MODE", true);
            properties.put("NTF_BAD_READ_ENABLED", true);
            // Bad-read notification stays on and browser launch is off, so a scanned URL is only
            // sent to the server as a code and never opened.
            properties.put("DPR_LAUNCH_BROWSER", false);
            barcodeReader.setProperties(properties);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets reFaceEvent receive RefaceEvent5 posts; onDestroy unregisters it, so
        // this pairing must be kept if either side moves.
        EventBus.getDefault().register(this);
        // Receiver for a serial-port scanner broadcast; it reads the "DATA" extra and onDestroy
        // unregisters it when it is set.
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION");
        //注册广播
        registerReceiver(scanBroadcastReceiver, iFilter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reads from the hardware reader are accepted again once the screen becomes visible.
        isPInt = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here as well as in onStart because onResume also follows onPause without a stop.
        isPInt = false;
        // Returns at once when scanReceiver already exists, so repeated resumes register the
        // result receiver only once.
        registerBroadcas();
        if (barcodeReader != null) {
            try {
                // Claims the shared reader for this screen; if the scanner is unavailable a toast
                // is shown and no reads arrive from it.
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
        // Only models whose name contains the C6HC resource string get the extra com.barcode
        // broadcast receiver.
        if (android.os.Build.MODEL.contains(getString(R.string.C6HC))) {
            registerBroadcast();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused or stopped, reads that still reach onBarcodeEvent are dropped so a screen
        // in the background does not act on scans.
        isPInt = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPInt = true;
    }

    //创建权限集合
    ArrayList<String> per = new ArrayList<>();

    /**
     * The per list collects the permissions checkPermission found missing; nothing is requested
     * when it is empty, and otherwise all of them go out in one request with code 4.
     */
    private void requestPermission() {
        if (per.size() > 0) {
            String[] strings = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(strings), 4);
        }
    }

    private void checkPermission() {
        // Must run before requestPermission, which only asks for what this loop collected; running
        // it twice would add the same permission twice.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    private void ininPersenter() {
        // Each presenter gets this activity as its view, so results return to the callbacks below;
        // they must exist before initView sends the storage list query.
        qrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        equipMsgPresenter = new EquipMsgPresenter(this, new EquipMsgModel(this));
        storagePresenter = new StoragePresenter(new StorageModel(this), this);
    }

    /**
     * Location permissions plus BLUETOOTH, checked at start-up before the beacon scan started at
     * the end of initView.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH};

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Presenters come first because storagePresenter and equipMsgPresenter are used further
        // down in this method.
        ininPersenter();
        checkPermission();
        requestPermission();
        // The BLE managers are initialised before the beacon scan starts below, and onDestroy
        // stops and disconnects both helpers.
        BleManager.getInstance().init(this.getApplication());
        BleUtil.getInstance(this);
        CustomBleUtil.getInstance(this);
        // These keys hold the session's user, unit and department values; unitId is later sent as
        // the storage search keyword and compared with beacon data.
        userId = PreferencesUtil.getStringByTemp("user_id");
        userName = PreferencesUtil.getStringByTemp("user_name");
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        unitName = PreferencesUtil.getStringByTemp("unit_name");
        deptId = PreferencesUtil.getStringByTemp("user_tid");
        deptRealName = PreferencesUtil.getStringByTemp("user_tidm");

        roleName = PreferencesUtil.getStringByTemp("rolename");

        tvTips.setText(getString(R.string.scan_store_code));
        // The commit label reads "生成交接单" only when both "byint_boolean" and "byint_hasconfirm" are
        // set; timerCountDown later restores the label from "byint_boolean" alone.
        if (PreferencesUtil.getBooleanByTemp("byint_boolean") && PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
            tvCommit.setText("生成交接单");
        } else {
            tvCommit.setText("入库完成");
        }

        // For the "医疗机构-库管" role the second row asks for the collector rather than the storage
        // manager, matching the scan_into_code_ed step used for that role.
        if (roleName.equals("医疗机构-库管")) {
            tvHeir.setText("收集人姓名");
        }
        tvHeirName.setText("请点击扫描");

        tvRealName.setText("请点击扫描");
        //校验
        if (!PreferencesUtil.getBooleanByTemp("byint_hasconfirm") && !roleName.equals("医疗机构-库管")) {
            // The second-person row is hidden unless confirmation is on or the user holds the
            // "医疗机构-库管" role; commit still insists on handId only when "byint_hasconfirm" is set.
            rlHeir.setVisibility(View.GONE);
        }

        is_binding = PreferencesUtil.getBooleanByTemp("IsBinding");
        // Asks for up to 1000 storage points of this unit in one page; getStorageList picks one
        // automatically only when exactly one comes back.
        ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
        ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
        searchBean.setCondition("UnitId");
        searchBean.setKeyword(unitId);
        List<ReqGatherDataBean.SearchBean> searchBeanList = new ArrayList<>();
        searchBeanList.add(searchBean);
        reqGatherDataBean.setSearch(searchBeanList);
        reqGatherDataBean.setPageIndex(1);
        reqGatherDataBean.setPageRows(1000);
        storagePresenter.getUnitStorageList(this, reqGatherDataBean);
        // The stop flag is raised and the beacon scan started with its arguments as they stand; it
        // writes into tvRealName and tvTips and reports matches through equipMsgPresenter to the
        // getEquip callbacks, and each storage selection lowers the flag again.
        ScanIbeanconUtils.setStop(true);
        ScanIbeanconUtils.startBleIBeancon(this, 0, 2, false, tvRealName, tvTips, equipMsgPresenter);

        // Only these six views route to onClick; all item clicks in the list go through the
        // adapter listeners instead.
        rlCommit.setOnClickListener(this);
        rlAll.setOnClickListener(this);
        rlReset.setOnClickListener(this);
        tvSacn.setOnClickListener(this);
        tvHeirName.setOnClickListener(this);
        tvRealName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCommit://生成交接单／入库完成
                // Commit runs its checks in order: network present, mobile signal not below -130,
                // no submission already running, storage chosen, second person chosen when
                // confirmation is on, and a bag id list present. The first failing check shows a
                // toast and stops the click.
                int netWorkState = NetWorkStateUtil.getInstance().getNetworkType(this);
                NetworkInformation networkInformation = NetworkInformation.sharedManager();
                networkInformation.setContext(this);
                int dbm = networkInformation.getMobileDbm(this);
                if (netWorkState == 0) {
                    showToast("网络连接异常");
                    return;
                }
                // A reading of -135 is refused here while -120 passes.
                if (dbm < -130) {
                    showToast(getString(R.string.scan_signal));
                    return;
                }
                // The ButtonCom flag is raised just before the request and lowered by the timer's
                // onFinish or by the result callbacks, so a second tap during submission only
                // shows a toast.
                if (ButtonCom.getButtonType()) {
                    showToast("正在提交请稍等!");
                    return;
                }

                // The current tip doubles as the message, telling the user which step is still
                // open.
                if (storageId == null) {
                    String tips = tvTips.getText().toString().trim();
                    showToast(tips);
                    return;
                }

                String tips = tvTips.getText().toString().trim();
                if (PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
                    if (handId == null) {
                        showToast(tips);
                        return;
                    }
                }
                // Joins idsList with commas, so ["a","b","c"] gives "a,b,c"; an empty list leaves
                // ids as it was.
                for (int i = 0; i < idsList.size(); i++) {
                    if (i == 0) {
                        ids = idsList.get(i);
                    } else {
                        ids += "," + idsList.get(i);
                    }
                }

                // Same join for codes, which are only passed on to DeliveryreceiptActivity, not
                // sent in the request.
                for (int i = 0; i < codesList.size(); i++) {
                    if (i == 0) {
                        codes = codesList.get(i);
                    } else {
                        codes += "," + codesList.get(i);
                    }
                }
                if (ids == null) {
                    showToast(tips);
                    return;
                }
                if (ids != "") {
                    ReqGetCode reqGetCode = new ReqGetCode();
                    ReqGetCode.FormInfo reqGetCodeForm = new ReqGetCode.FormInfo();
                    // After a bulk query (isCollect) the server gets a collector id instead of an
                    // id list: the second person's id for the "医疗机构-库管" role, else the current
                    // user's. Otherwise the ids of the individually scanned items are sent.
                    if (isCollect) {
                        if (roleName.equals("医疗机构-库管")) {
                            reqGetCode.setInStorageCollectorID(handId);
                        } else {
                            reqGetCode.setInStorageCollectorID(userId);
                        }
                    } else {
                        reqGetCode.setIds(ids);
                    }
                    // LinkId "3" goes with every commit; the operator fields come from the scanned
                    // second person and are null when no person step ran.
                    reqGetCode.setLinkId("3");
                    reqGetCode.setOperator(handName);
                    reqGetCode.setOperatorId(handId);
                    reqGetCode.setCollectorName(userName);
                    reqGetCode.setCollectorID(userId);
                    reqGetCode.setStorageID(storageId);
                    reqGetCode.setStorageName(storageName);
                    // Form info (unit, department, storage, form type 2, sign type from
                    // "unit_byint" with default 1) is attached only when a handover form is
                    // generated, that is, with both flags set.
                    if (PreferencesUtil.getBooleanByTemp("byint_boolean") && PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
                        reqGetCodeForm.setUnitId(unitId);
                        reqGetCodeForm.setUnitName(unitName);
                        reqGetCodeForm.setDeptId(deptId);
                        reqGetCodeForm.setDeptRealName(deptRealName);
                        reqGetCodeForm.setFormType(2);
                        reqGetCodeForm.setStorageId(storageId);
                        reqGetCodeForm.setStorageName(storageName);
                        reqGetCodeForm.setSignType(PreferencesUtil.getIntByTemp("unit_byint", 1));
                        reqGetCode.setFormInfo(reqGetCodeForm);
                    }
                    // Starts the roughly 60-second lockout on the commit text before the request
                    // is sent, so the button is already disabled while it runs.
                    timerCountDown(tvCommit);
                    // Box mode (binding with "box_biglink" equal to "0") marks the request with
                    // data type 2.
                    if (PreferencesUtil.getBooleanByTemp("IsBinding") && PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                        reqGetCode.setDataType(2);
                    }
                    // Raised before the request goes out so a fast second tap is refused; the
                    // outcome arrives in getSaveDataSucces or getherDataFail.
                    ButtonCom.setButtonType(true);
                    isCommit = true;
                    gatherPresenter.bagIntData(this, reqGetCode);
                    // Summary and reset are hidden so the list cannot change while the submission
                    // is running.
                    rlAll.setVisibility(View.GONE);
                    rlReset.setVisibility(View.GONE);
                } else {
                    showToast("请添加医废信息!");
                }
                break;
            case R.id.rlReset://重置
                // isCollect is cleared before the double-click check, so even a throttled tap puts
                // single scanning back on.
                isCollect = false;
                // ButtonUtils throttles repeated taps on this button id; a throttled tap stops
                // here and leaves the list as it is.
                if (ButtonUtils.isFastDoubleClick(R.id.rlReset)) {
                    return;
                }
                tvGatherCount.setText("0");
                tvWeightCount.setText("0");
                // Items, ids, codes and form lines are cleared together so the parallel lists stay
                // aligned, and the totals shown go back to zero.
                weightGather = 0;
                if (bagList != null) {
                    bagList.clear();
                    idsList.clear();
                    codesList.clear();
                    formListBeans.clear();
                    if (storageAdapter != null) {
                        storageAdapter.notifyDataSetChanged();
                        // The adapter is notified while the list is empty and then dropped; the
                        // next accepted scan or bulk result builds a new one.
                        storageAdapter = null;
                    }
                }
                // Returns to the first waste step; the storage point and second person stay
                // chosen, so scanning can resume at once.
                tvTips.setText(getString(R.string.scan_code_all));
                rlCommit.setBackgroundResource(R.drawable.bg_little_gray);
                recyclerView.setVisibility(View.VISIBLE);
                rlAll.setVisibility(View.VISIBLE);
                rlReset.setVisibility(View.GONE);
                break;
            case R.id.rlAll://手动汇总
                recyclerView.setVisibility(View.VISIBLE);
                // Two bulk queries cannot start within 3 seconds of each other; the list is made
                // visible even for a blocked tap.
                if (isFastDoubleClick()) {
                    return;
                }
                initRefresh();
                break;
            case R.id.tvHeirName:
            case R.id.tvSacn:
            case R.id.tvRealName:
                // The HMS scanner needs the camera; without permission a request with code 1 is
                // made and the tap does nothing more, so the user taps again after granting.
                int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startScan();
                }
                break;
        }
    }

    /**
     * Returns true for a tap less than 3000 ms after the last accepted one; blocked taps do not
     * move lastClickTimes. Example: a tap at 10000 ms is accepted, 11000 is blocked (gap 1000) and
     * 13500 is accepted (gap 3500); a zero or negative gap counts as accepted.
     */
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
     * 根据库存信息拉取数据
     */
    private void initRefresh() {
        // Builds the bulk search and sends it; the refresh listener installed at the end reuses
        // this same request object, so later pages keep these filters.
        currentPage = 1;
        ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
        reqGatherDataBean.setSortField("UpdateTime");
        reqGatherDataBean.setSortType("desc");
        List<ReqGatherDataBean.SearchBean> searchBeanList = new ArrayList<>();
        ReqGatherDataBean.SearchBean otherBean = new ReqGatherDataBean.SearchBean();
        // Excludes records whose AbnormalId equals "3"; this filter is only added in bag mode.
        otherBean.setCondition("AbnormalId");
        otherBean.setKeyword("3");
        otherBean.setOperation("NotEq");
        ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
        // "InMode" 1, the default, searches by unit; any other value searches by creator, using
        // the second person for the "医疗机构-库管" role and the current user otherwise.
        if (PreferencesUtil.getIntByTemp("InMode", 1) == 1) {
            searchBean.setCondition("UnitId");
            searchBean.setKeyword(unitId);
        } else {
            if (roleName.equals("医疗机构-库管")) {
                searchBean.setCondition("CreatorId");
                searchBean.setKeyword(handId);
            } else {
                searchBean.setCondition("CreatorId");
                searchBean.setKeyword(userId);
            }
        }
        // Box mode filters on LinkId "5" without the AbnormalId filter; bag mode filters on LinkId
        // "2" with it. These are the same link values getQrCodeSucces accepts for single scans in
        // each mode.
        if (is_binding) {
            if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                typeId = 1;
                ReqGatherDataBean.SearchBean linkIdBeanB = new ReqGatherDataBean.SearchBean();
                linkIdBeanB.setCondition("LinkId");
                linkIdBeanB.setKeyword("5");
                searchBeanList.add(searchBean);
                searchBeanList.add(linkIdBeanB);
                reqGatherDataBean.setSearch(searchBeanList);
            } else {
                typeId = 0;
                ReqGatherDataBean.SearchBean linkIdBean = new ReqGatherDataBean.SearchBean();
                linkIdBean.setCondition("LinkId");
                linkIdBean.setKeyword("2");
                searchBeanList.add(searchBean);
                searchBeanList.add(linkIdBean);
                searchBeanList.add(otherBean);
                reqGatherDataBean.setSearch(searchBeanList);
            }
        } else {
            typeId = 0;
            ReqGatherDataBean.SearchBean linkIdBean = new ReqGatherDataBean.SearchBean();
            linkIdBean.setCondition("LinkId");
            linkIdBean.setKeyword("2");
            searchBeanList.add(searchBean);
            searchBeanList.add(linkIdBean);
            searchBeanList.add(otherBean);
            reqGatherDataBean.setSearch(searchBeanList);
        }
        // Ten rows per page for the paged bag query; box mode overrides this to 1000 rows on page
        // 1.
        reqGatherDataBean.setPageRows(10);
        if (is_binding) {
            if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                typeId = 1;
                reqGatherDataBean.setPageIndex(1);
                reqGatherDataBean.setPageRows(1000);
                // Box results come back in getherDataBoxSuccess and leave isCollect false, so
                // single box scans stay allowed; bag results come back in getherDataSucces and set
                // isCollect true.
                gatherPresenter.getQrBoxList(this, reqGatherDataBean);
                isCollect = false;
            } else {
                typeId = 0;
                reqGatherDataBean.setPageIndex(currentPage);
                gatherPresenter.getQrCodeList(this, reqGatherDataBean);
                isCollect = true;
            }
        } else {
            typeId = 0;
            reqGatherDataBean.setPageIndex(currentPage);
            gatherPresenter.getQrCodeList(this, reqGatherDataBean);
            isCollect = true;
        }
        // The listener is installed again on every call and captures this request; load-more in
        // box mode simply reloads page 1 with 1000 rows.
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; getherDataSucces replaces the whole list with the
                // page it receives rather than appending to it.
                currentPage++;
                if (is_binding) {
                    if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                        reqGatherDataBean.setPageIndex(1);
                        reqGatherDataBean.setPageRows(1000);
                        gatherPresenter.getQrBoxList(StorageIntActivity.this, reqGatherDataBean);
                        isCollect = false;
                    } else {
                        reqGatherDataBean.setPageIndex(currentPage);
                        gatherPresenter.getQrCodeList(StorageIntActivity.this, reqGatherDataBean);
                        isCollect = true;
                    }
                } else {
                    reqGatherDataBean.setPageIndex(currentPage);
                    gatherPresenter.getQrCodeList(StorageIntActivity.this, reqGatherDataBean);
                    isCollect = true;
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 with the filters captured above.
                currentPage = 1;
                if (is_binding) {
                    if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                        reqGatherDataBean.setPageIndex(1);
                        reqGatherDataBean.setPageRows(1000);
                        gatherPresenter.getQrBoxList(StorageIntActivity.this, reqGatherDataBean);
                        isCollect = false;
                    } else {
                        reqGatherDataBean.setPageIndex(currentPage);
                        gatherPresenter.getQrCodeList(StorageIntActivity.this, reqGatherDataBean);
                        isCollect = true;
                    }
                } else {
                    reqGatherDataBean.setPageIndex(currentPage);
                    gatherPresenter.getQrCodeList(StorageIntActivity.this, reqGatherDataBean);
                    isCollect = true;
                }

            }
        });
    }

    /**
     * Ends both refresh and load-more spinners; called first in the list callbacks, on success and
     * on failure.
     */
    private void finishRefresh() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    /**
     * Request code under which CaptureActivity returns its decoded text to onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0;

    /**
     * CaptureActivity shows the given tip and returns the decoded text under DECODED_CONTENT_KEY,
     * handled in onActivityResult.
     */
    private void goScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("scan_tips", "请扫描医废袋二维码");
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    private void startScan() {
        // The scan type value is passed as it stands; the result comes back under
        // REQUEST_CODE_SCAN_DEFAULT_MODE.
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create();
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE, options);
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        // Reader events arrive off the UI thread, and the work is moved onto it because it reads
        // views and starts presenter requests.
        runOnUiThread(() -> {
            if (isPInt) {
                return;
            }
            String barcode = barcodeReadEvent.getBarcodeData();
            String str = "";
            try {
                // Takes each character of the reader's string as one ISO-8859-1 byte and decodes
                // those bytes as UTF-8, so UTF-8 text delivered one byte per character becomes
                // readable. If the conversion throws, str stays empty and an empty code is sent.
                str = new String(barcode.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Codes starting with the scan_select_txt prefix are reduced by returnCode to the part
            // after the first "=".
            if (str.startsWith(getString(R.string.scan_select_txt))) {
                str = returnCode(str);
            }
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(str);
            // Every scan source ends in this call; the answer arrives in getQrCodeSucces or
            // getQrCodeFail.
            qrCodePresenter.getQrCode(this, reqGetQrCode);
        });
    }

    private void timerCountDown(TextView tvPrint) {
        // Grey styling for the locked state and blue for the restored one, both with the same
        // corner radius.
        int color = Color.parseColor(getString(R.string.gray_be));
        int colorNo = Color.parseColor(getString(R.string.blue));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawable.setStroke(1, color);
        drawable.setColor(color);
        GradientDrawable drawableNOoo = new GradientDrawable();
        drawableNOoo.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawableNOoo.setStroke(1, colorNo);
        drawableNOoo.setColor(colorNo);
        // Runs 60500 ms with one tick per second, kept in timer so the failure callbacks can end
        // it early. The first tick has about 60500 ms left and shows "60" before the label, then
        // 59, 58 and so on; the extra 500 ms makes the first number 60 rather than 59.
        timer = new CountDownTimer(60500L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (tvPrint != null) {
                    tvPrint.setEnabled(false);
                    tvPrint.setBackgroundDrawable(drawable);
                    // The label here depends only on "byint_boolean", unlike initView, which also
                    // requires "byint_hasconfirm".
                    if (PreferencesUtil.getBooleanByTemp("byint_boolean")) {
                        tvPrint.setText(millisUntilFinished / 1000 + "正在生成");
                    } else {
                        tvPrint.setText(millisUntilFinished / 1000 + "正在入库");
                    }
                }
            }

            @Override
            public void onFinish() {
                if (tvPrint != null) {
                    tvPrint.setEnabled(true);
                    tvPrint.setBackgroundDrawable(drawableNOoo);
                    if (PreferencesUtil.getBooleanByTemp("byint_boolean")) {
                        tvPrint.setText("生成交接单");
                    } else {
                        tvPrint.setText("入库完成");
                    }
                    // Lowers the submit guard; besides this, only the result callbacks lower it.
                    ButtonCom.setButtonType(false);
                }
            }
        }.start();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        // Delegates to RxLifecycle on lifecycleSubject, so a stream ends when the given activity
        // event is emitted there.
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

    /*################ 扫描区域 ################*/
    String m_Broadcastname = "com.barcode.sendBroadcast";  //发送广播的名称
    /**
     * Action and extra key of the result broadcast handled by ScannerResultReceiver: the code is
     * read from the "value" extra.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    /**
     * Non-null once registerBroadcas has run, which keeps that method from registering twice;
     * onDestroy unregisters it.
     */
    ScanBroadcastReceiver scanReceiver;
    private static final String RES_LABEL = "value";

    /**
     * Subclasses ScanBroadcastReceiver but replaces onReceive entirely, reading the "value" extra
     * of RES_ACTION instead of "DATA".
     */
    private class ScannerResultReceiver extends ScanBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String barcodeStr = null;
            Log.e("idata", "intent.getAction()-->" + intent.getAction());
            // Other actions are ignored, and a null code sends nothing.
            if (action.equals(RES_ACTION)) {
                barcodeStr = intent.getStringExtra(RES_LABEL);
                if (barcodeStr != null) {
                    Log.e("====", "onBarcodeEvent: " + barcodeStr);
                    String data = barcodeStr;
                    // Same prefix handling as the other scan paths, so every source sends the same
                    // form of code to the server.
                    if (barcodeStr.startsWith(getString(R.string.scan_select_txt))) {
                        data = returnCode(barcodeStr);
                    }
                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(data);
                    qrCodePresenter.getQrCode(StorageIntActivity.this, reqGetQrCode);
                }
            }
        }
    }

    //注册广播
    private void registerBroadcas() {
        // One receiver at most: later calls from onResume return here.
        if (scanReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        this.registerReceiver(scanReceiver, filter);
    }

    /**
     * 扫描广播处理
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;

    /**
     * Handles the serial-port scanner broadcast and the com.barcode broadcast; both carry the code
     * in the "DATA" extra, and null or empty data sends nothing.
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String data = bundle.getString("DATA");
            if (data != null && !"".equals(data)) {
                if (data.startsWith(getString(R.string.scan_select_txt))) {
                    data = returnCode(data);
                }
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(data);
                qrCodePresenter.getQrCode(StorageIntActivity.this, reqGetQrCode);
            }
        }
    }

    /*
     * ##################扫描后解析数据
     * */
    @Override
    public void getQrCodeSucces(RespGetQrCode respGetQrCode) {
        // A response is handled only while tvTips exists, and the code type together with the
        // current tip decides what happens. Storage codes are accepted only at the storage step,
        // QRCODE_MW_001 codes only at a person step, QRCODE_MW_007 and QRCODE_MW_008 codes only at
        // a waste step; anything else shows the current tip as a toast.
        if (respGetQrCode.isSuccess()) {
            if (tvTips == null) {
                return;
            }
            String tips = tvTips.getText().toString().trim();
            if (respGetQrCode.getData() != null) {
                RespGetQrCode.DataBean dataBean = respGetQrCode.getData();
                String qrCodeType = dataBean.getQrCodeType();
                String code = dataBean.getCode();
                String id = dataBean.getId();
                String wasteName = dataBean.getWasteName();
                String unitId_s = PreferencesUtil.getStringByTemp("unit_ids");
                String wasteId = dataBean.getWasteId();
                double weight = dataBean.getWeight();
                String unitIdB = dataBean.getUnitId();
                String storageFullName = dataBean.getStorageName();
                String name = dataBean.getName();
                String unitName = dataBean.getUnitName();
                String s_roleId = dataBean.getRoleId();
                String boxId = dataBean.getBoxId();
                String linkId = String.valueOf(dataBean.getLinkId());
                // Storage scan: fills storageId and storageName and moves on to the collector step
                // for the "医疗机构-库管" role, to the manager step when confirmation is on, or straight
                // to waste scanning.
                if (qrCodeType.equals("QRCODE_MW_005")) {
                    if (tips.equals(getString(R.string.scan_store_code))) {
                        storageId = dataBean.getId();
                        storageName = dataBean.getName();
                        tvRealName.setText(name);
                        // The beacon stop flag is lowered here, as in every other
                        // storage-selection path.
                        ScanIbeanconUtils.setStop(false);
                        if (roleName.equals("医疗机构-库管")) {
                            tvTips.setText(getString(R.string.scan_into_code_ed));
                        } else {
                            if (PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
                                tvTips.setText(getString(R.string.scan_manager_code));
                            } else {
                                tvTips.setText(getString(R.string.scan_code_all));
                                rlAll.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        showToast(tips);
                    }
                } else if (qrCodeType.equals("QRCODE_MW_001")) {
                    // The boxId field of this code carries a role string: at scan_manager_code it
                    // must be "医疗机构-库管" and at scan_into_code_ed it must be "医疗机构-收集人". A match
                    // fills handId and handName and opens waste scanning; a mismatch only shows
                    // the tip.
                    if (tips.equals(getString(R.string.scan_manager_code))) {
                        if (boxId.equals("医疗机构-库管")) {
                            tvHeirName.setText(name);
                            handName = name;
                            handId = id;
                            tvTips.setText(getString(R.string.scan_code_all));
                            rlAll.setVisibility(View.VISIBLE);
                        } else {
                            showToast(tips);
                        }
                    } else if (tips.equals(getString(R.string.scan_into_code_ed))) {
                        if (boxId.equals("医疗机构-收集人")) {
                            tvHeirName.setText(name);
                            handName = name;
                            handId = id;
                            tvTips.setText(getString(R.string.scan_code_all));
                            rlAll.setVisibility(View.VISIBLE);
                        } else {
                            showToast(tips);
                        }
                    } else {
                        showToast(tips);
                    }
                } else if ((qrCodeType.equals("QRCODE_MW_007") && tips.equals(getString(R.string.scan_code_all)))
                        || (qrCodeType.equals("QRCODE_MW_007") && tips.equals(getString(R.string.scan_code_all_up)))
                        || (qrCodeType.equals("QRCODE_MW_008") && tips.equals(getString(R.string.scan_code_all)))
                        || (qrCodeType.equals("QRCODE_MW_008") && tips.equals(getString(R.string.scan_code_all_up)))) {
                    // Waste codes count at either waste step. Once a bulk query has run, single
                    // scans are refused so the list does not mix bulk and scanned items.
                    if (isCollect) {
                        showToast("请勿重复扫码！");
                        return;
                    }
                    //绑定
                    if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                        // In box mode only QRCODE_MW_008 codes with link "5" are accepted.
                        // Otherwise only QRCODE_MW_007 codes with link "2" are accepted, and
                        // without binding the bag must also have no boxId; a wrong link closes any
                        // open delete dialog.
                        if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                            if (qrCodeType.equals("QRCODE_MW_007")) {
                                showToast("请扫描医废箱!");
                                return;
                            }
                            if (!linkId.equals("5")) {
                                if (dialogFragment != null) {
                                    dialogFragment.dismiss();
                                }
                                showToast("当前医废箱/袋非此环节，请重新扫描");
                                return;
                            }
                        } else {
                            if (qrCodeType.equals("QRCODE_MW_008")) {
                                showToast("请扫描医废袋!");
                                return;
                            }
                            if (!"2".equals(linkId)) {
                                if (dialogFragment != null) {
                                    dialogFragment.dismiss();
                                }
                                showToast("当前医废箱/袋非此环节，请重新扫描");
                                return;
                            }
                        }

                    } else {
                        if (qrCodeType.equals("QRCODE_MW_008")) {
                            showToast("请扫描医废袋!");
                            return;
                        }
                        if (!"2".equals(linkId)) {
                            if (dialogFragment != null) {
                                dialogFragment.dismiss();
                            }
                            showToast("当前医废箱/袋非此环节，请重新扫描");
                            return;
                        }
                        if (dataBean.getBoxId() != null) {
                            showToast("当前医废箱/袋非此环节，请重新扫描");
                            return;
                        }
                    }

                    // Cleared for each scan; the loop below raises it when the same id is already
                    // listed.
                    isAddList = false;
                    recyclerView.setVisibility(View.VISIBLE);
                    RespGatherDataBean.DataBean data = new RespGatherDataBean.DataBean();
                    data.setCode(code);
                    data.setId(id);
                    data.setWasteName(wasteName);
                    data.setWasteId(wasteId);
                    data.setWeight(weight);
                    data.setCheckWeight(dataBean.getCheckWeight());
                    data.setLinkId(linkId);
                    data.setQrCodeType(qrCodeType);
                    data.setUnitName(unitName);
                    data.setCheckWeightStatus(dataBean.getCheckWeightStatus());
                    data.setCheckWeight(dataBean.getCheckWeight());
                    // Duplicates are found by id; a repeat shows a toast and the item is not
                    // added, with the lists and totals left unchanged.
                    if (bagList.size() > 0 && storageAdapter != null) {
                        for (int i = 0; i < bagList.size(); i++) {
                            if (id.equals(bagList.get(i).getId())) {
                                showToast("请勿重复扫描医废识别码");
                                isAddList = true;
                            }
                        }
                    }
                    if (!isAddList) {
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                            dialogFragment = null;
                        }
                        ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
                        formListBean.setBbid(id);
                        formListBean.setWasteId(wasteId);
                        formListBean.setWasteName(wasteName);
                        // The form weight uses the check weight when it is above zero, else the
                        // recorded weight, the same rule as weightGather.
                        if (dataBean.getCheckWeight() > 0) {
                            formListBean.setWeight(String.valueOf(dataBean.getCheckWeight()));
                        } else {
                            formListBean.setWeight(String.valueOf(weight));
                        }
                        //是否为绑定医废袋
                        if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                            // Pack type follows the "IsBinding" preference: "1" when binding is
                            // on, "0" otherwise.
                            formListBean.setPackType("1");
                        } else {
                            formListBean.setPackType("0");
                        }
                        formListBeans.add(formListBean);
                        // The new item goes to the top; ids and codes are then rebuilt from
                        // bagList in display order and the weight total recomputed, so the three
                        // lists stay index-aligned.
                        bagList.add(0, data);
                        weightGather = 0;
                        idsList.clear();
                        codesList.clear();
                        for (int i = 0; i < bagList.size(); i++) {
                            if (bagList.get(i).getCheckWeight() > 0) {
                                weightGather += bagList.get(i).getCheckWeight();
                            } else {
                                weightGather += bagList.get(i).getWeight();
                            }
                            idsList.add(String.valueOf(bagList.get(i).getId()));
                            codesList.add(bagList.get(i).getCode());
                        }
                        tvWeightCount.setText(String.format("%.2f", weightGather));
                        tvGatherCount.setText(bagList.size() + "");
                        // The first accepted item moves the tip from scan_code_all to
                        // scan_code_all_up, turns the commit button blue and swaps the summary
                        // button for reset; later items find the tip already changed.
                        if (bagList.size() > 0) {
                            if (tips.equals(getString(R.string.scan_code_all))) {
                                tvTips.setText(getString(R.string.scan_code_all_up));
                                rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
                                rlAll.setVisibility(View.GONE);
                                rlReset.setVisibility(View.VISIBLE);
                            }
                        }
                        // A new adapter and layout manager are made on every accepted scan;
                        // tapping an item's more button opens the popup for that position.
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        storageAdapter = new StorageAdapter(bagList);
                        recyclerView.setAdapter(storageAdapter);
                        if (storageAdapter != null) {
                            storageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.tvMore) {
                                        showPopwindow(R.layout.pop_layout6, bagList.get(position), position);
                                        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    showToast(tips);
                }
            }
        } else {
            showToast(respGetQrCode.getMsg());
            StatusCodeUtils.isSuccess(this, respGetQrCode);
        }
    }

    /**
     * Handles the answer to a re-scan sent by reFaceEvent. Old entries with the same code or id
     * are dropped from all four lists, then the fresh data is added at the top and the totals
     * recomputed; unlike getQrCodeSucces it skips the step, link and duplicate checks.
     */
    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode respGetQrCode) {
        if (respGetQrCode.isSuccess()) {
            if (tvTips == null) {
                return;
            }
            String tips = tvTips.getText().toString().trim();
            if (respGetQrCode.getData() != null) {
                RespGetQrCode.DataBean dataBean = respGetQrCode.getData();
                String qrCodeType = dataBean.getQrCodeType();
                String code = dataBean.getCode();
                String id = dataBean.getId();
                String wasteName = dataBean.getWasteName();
                String unitId_s = PreferencesUtil.getStringByTemp("unit_ids");
                String wasteId = dataBean.getWasteId();
                double weight = dataBean.getWeight();
                String unitIdB = dataBean.getUnitId();
                String storageFullName = dataBean.getStorageName();
                String name = dataBean.getName();
                String unitName = dataBean.getUnitName();
                String s_roleId = dataBean.getRoleId();
                String linkId = String.valueOf(dataBean.getLinkId());
                String boxId = dataBean.getBoxId();

                // Matching is by code for bagList and codesList and by id for idsList and
                // formListBeans; idsList and codesList are rebuilt from bagList below anyway.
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

                RespGatherDataBean.DataBean data = new RespGatherDataBean.DataBean();
                data.setCode(code);
                data.setId(id);
                data.setWasteName(wasteName);
                data.setWasteId(wasteId);
                data.setWeight(weight);
                data.setCheckWeight(dataBean.getCheckWeight());
                data.setLinkId(linkId);
                data.setQrCodeType(qrCodeType);
                data.setUnitName(unitName);
                data.setCheckWeightStatus(dataBean.getCheckWeightStatus());
                data.setCheckWeight(dataBean.getCheckWeight());

                ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
                formListBean.setBbid(id);
                formListBean.setWasteId(wasteId);
                formListBean.setWasteName(wasteName);
                if (dataBean.getCheckWeight() > 0) {
                    formListBean.setWeight(String.valueOf(dataBean.getCheckWeight()));
                } else {
                    formListBean.setWeight(String.valueOf(weight));
                }
                //是否为绑定医废袋
                if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                    // Pack type follows "IsBinding" as in getQrCodeSucces.
                    formListBean.setPackType("1");
                } else {
                    formListBean.setPackType("0");
                }
                formListBeans.add(formListBean);

                // Back at the top of the list with the recomputed totals, the same as a first-time
                // scan.
                bagList.add(0, data);
                weightGather = 0;
                idsList.clear();
                codesList.clear();
                for (int i = 0; i < bagList.size(); i++) {
                    if (bagList.get(i).getCheckWeight() > 0) {
                        weightGather += bagList.get(i).getCheckWeight();
                    } else {
                        weightGather += bagList.get(i).getWeight();
                    }
                    idsList.add(String.valueOf(bagList.get(i).getId()));
                    codesList.add(bagList.get(i).getCode());
                }
                tvWeightCount.setText(String.format("%.2f", weightGather));
                tvGatherCount.setText(bagList.size() + "");
                if (bagList.size() > 0) {
                    // Only the move from scan_code_all changes the buttons; at scan_code_all_up
                    // they are already set.
                    if (tips.equals(getString(R.string.scan_code_all))) {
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
                                showPopwindow(R.layout.pop_layout6, bagList.get(position), position);
                                popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                            }
                        }
                    });
                }
            }
        } else {
            // A failed re-scan only shows the server message; the old entry stays in the list.
            showToast(respGetQrCode.getMsg());
        }
    }

    /**
     * A 401 error shows the re-login toast, and any other code shows the server message. errorCode
     * stays 0 when the error body cannot be read, and TokenUpdate.GoActivity always gets the code
     * and decides whether to open LoginActivity.
     */
    @Override
    public void getQrCodeFail(ErrorBody errorBody) {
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
     * Replaces the list with the page the server returned, keeping only records whose boxId is
     * null or empty, each with pack type "0". The count and weight labels show the server's total
     * and sumVal rather than bagList.size() and weightGather, so the two can differ.
     */
    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {
        finishRefresh();
        if (reapGatherDataBean.isSuccess()) {
            // An empty result keeps whatever is listed; isCollect is cleared only when nothing is
            // listed, so single scanning comes back.
            if (reapGatherDataBean.getData() == null) {
                if (bagList.size() == 0) {
                    isCollect = false;
                }
                return;
            }
            if (reapGatherDataBean.getData().size() == 0) {
                if (bagList.size() == 0) {
                    isCollect = false;
                }
                return;
            }
            bagList.clear();
            idsList.clear();
            codesList.clear();
            formListBeans.clear();
            weightGather = 0;
            // Records with a non-empty boxId are skipped entirely, so they appear in no list and
            // are not sent at commit.
            for (int i = 0; i < reapGatherDataBean.getData().size(); i++) {
                String boxId = reapGatherDataBean.getData().get(i).getBoxId();
                if (boxId == null) {
                    idsList.add(reapGatherDataBean.getData().get(i).getId());
                    codesList.add(reapGatherDataBean.getData().get(i).getCode());
                    if (reapGatherDataBean.getData().get(i).getCheckWeight() > 0) {
                        weightGather += reapGatherDataBean.getData().get(i).getCheckWeight();
                    } else {
                        weightGather += reapGatherDataBean.getData().get(i).getWeight();
                    }
                    bagList.add(reapGatherDataBean.getData().get(i));
                    ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
                    formListBean.setBbid(reapGatherDataBean.getData().get(i).getId());
                    formListBean.setWasteId(reapGatherDataBean.getData().get(i).getWasteId());
                    formListBean.setWasteName(reapGatherDataBean.getData().get(i).getWasteName());
                    if (reapGatherDataBean.getData().get(i).getCheckWeight() > 0) {
                        formListBean.setWeight(String.valueOf(reapGatherDataBean.getData().get(i).getCheckWeight()));
                    } else {
                        formListBean.setWeight(String.valueOf(reapGatherDataBean.getData().get(i).getWeight()));
                    }
                    formListBean.setPackType("0");
                    formListBeans.add(formListBean);
                } else if (boxId.equals("")) {
                    idsList.add(reapGatherDataBean.getData().get(i).getId());
                    codesList.add(reapGatherDataBean.getData().get(i).getCode());
                    if (reapGatherDataBean.getData().get(i).getCheckWeight() > 0) {
                        weightGather += reapGatherDataBean.getData().get(i).getCheckWeight();
                    } else {
                        weightGather += reapGatherDataBean.getData().get(i).getWeight();
                    }
                    bagList.add(reapGatherDataBean.getData().get(i));
                    ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
                    formListBean.setBbid(reapGatherDataBean.getData().get(i).getId());
                    formListBean.setWasteId(reapGatherDataBean.getData().get(i).getWasteId());
                    formListBean.setWasteName(reapGatherDataBean.getData().get(i).getWasteName());
                    if (reapGatherDataBean.getData().get(i).getCheckWeight() > 0) {
                        formListBean.setWeight(String.valueOf(reapGatherDataBean.getData().get(i).getCheckWeight()));
                    } else {
                        formListBean.setWeight(String.valueOf(reapGatherDataBean.getData().get(i).getWeight()));
                    }
                    formListBean.setPackType("0");
                    formListBeans.add(formListBean);
                }
            }
            // Labels come from the server totals, not from the records kept above.
            tvWeightCount.setText(String.format("%.2f", reapGatherDataBean.getSumVal()));
            tvGatherCount.setText(reapGatherDataBean.getTotal() + "");
            if (bagList.size() > 0) {
                // The tip check is the same as for single scans, so the buttons switch only on the
                // first move to scan_code_all_up.
                if (tvTips.getText().toString().trim().equals(getString(R.string.scan_code_all))) {
                    tvTips.setText(getString(R.string.scan_code_all_up));
                    rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
                    rlAll.setVisibility(View.GONE);
                    rlReset.setVisibility(View.VISIBLE);
                }
            }
            if (bagList.size() > 0) {
                storageAdapter = new StorageAdapter(bagList);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(storageAdapter);
                storageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Here the popup opens only while a network connection is present, unlike
                        // the adapters built by single scans.
                        if (NetWorkStateUtil.getInstance().getNetworkType(StorageIntActivity.this) == 0) {
                            showToast("网络连接异常");
                            return;
                        }
                        if (view.getId() == R.id.tvMore) {
                            showPopwindow(R.layout.pop_layout6, bagList.get(position), position);
                            popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        }
                    }
                });
            }
        } else {
            StatusCodeUtils.isSuccess(this, reapGatherDataBean);
        }
    }

    /**
     * Box-mode counterpart of getherDataSucces: every returned box replaces the list, is copied
     * into a bag bean for display and gets pack type "1". An empty result always clears isCollect.
     */
    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {
        finishRefresh();
        if (respGatherDataBox.isSuccess()) {
            if (respGatherDataBox.getData() == null) {
                isCollect = false;
                return;
            }
            if (respGatherDataBox.getData().size() == 0) {
                isCollect = false;
                return;
            }
            bagList.clear();
            idsList.clear();
            codesList.clear();
            formListBeans.clear();
            weightGather = 0;
            for (int i = 0; i < respGatherDataBox.getData().size(); i++) {
                // Only id, code, unit name, waste fields and the two weights are copied; link,
                // code type and check status are left unset on these entries.
                RespGatherDataBean.DataBean dataBean = new RespGatherDataBean.DataBean();
                idsList.add(respGatherDataBox.getData().get(i).getId());
                codesList.add(respGatherDataBox.getData().get(i).getCode());
                if (respGatherDataBox.getData().get(i).getCheckWeight() > 0) {
                    weightGather += respGatherDataBox.getData().get(i).getCheckWeight();
                } else {
                    weightGather += respGatherDataBox.getData().get(i).getWeight();
                }
                dataBean.setId(respGatherDataBox.getData().get(i).getId());
                dataBean.setCode(respGatherDataBox.getData().get(i).getCode());
                dataBean.setUnitName(respGatherDataBox.getData().get(i).getUnitName());
                dataBean.setWasteName(respGatherDataBox.getData().get(i).getWasteName());
                dataBean.setWasteId(respGatherDataBox.getData().get(i).getWasteId());
                dataBean.setWeight(respGatherDataBox.getData().get(i).getWeight());
                dataBean.setCheckWeight(respGatherDataBox.getData().get(i).getCheckWeight());
                bagList.add(dataBean);
                ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
                formListBean.setBbid(respGatherDataBox.getData().get(i).getId());
                formListBean.setWasteId(respGatherDataBox.getData().get(i).getWasteId());
                formListBean.setWasteName(respGatherDataBox.getData().get(i).getWasteName());
                if (respGatherDataBox.getData().get(i).getCheckWeight() > 0) {
                    formListBean.setWeight(String.valueOf(respGatherDataBox.getData().get(i).getCheckWeight()));
                } else {
                    formListBean.setWeight(String.valueOf(respGatherDataBox.getData().get(i).getWeight()));
                }
                formListBean.setPackType("1");
                formListBeans.add(formListBean);
            }
            // The weight label uses the server's sumVal, like the bag variant.
            Double count = respGatherDataBox.getSumVal();
            tvWeightCount.setText(String.format("%.2f", count));
            tvGatherCount.setText(respGatherDataBox.getTotal() + "");
            if (bagList.size() > 0) {
                if (tvTips.getText().toString().trim().equals(getString(R.string.scan_code_all))) {
                    tvTips.setText(getString(R.string.scan_code_all_up));
                    rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
                    rlAll.setVisibility(View.GONE);
                    rlReset.setVisibility(View.VISIBLE);
                }
            }
            if (bagList.size() > 0) {
                storageAdapter = new StorageAdapter(bagList);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(storageAdapter);
                storageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (NetWorkStateUtil.getInstance().getNetworkType(StorageIntActivity.this) == 0) {
                            showToast("网络连接异常");
                            return;
                        }
                        if (view.getId() == R.id.tvMore) {
                            showPopwindow(R.layout.pop_layout6, bagList.get(position), position);
                            popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        }
                    }
                });
            }
        } else {
            StatusCodeUtils.isSuccess(this, respGatherDataBox);
        }
    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG respGatherDataBean) {
    }

    /**
     * Ends the refresh spinners, lowers the submit guard and runs the timer's onFinish at once so
     * the commit button is usable again, then cancels the timer so it does not finish a second
     * time.
     */
    @Override
    public void getherDataFail(ErrorBody errorBody) {
        finishRefresh();
        ButtonCom.setButtonType(false);
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
        }
        // errorCode stays 0 when the body cannot be read; a 401 shows the re-login toast, and
        // TokenUpdate.GoActivity decides whether to open LoginActivity.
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
    public void getAlarmData(RespAlarmData respAlarmData) {

    }

    @Override
    public void getherBDataList(RespGetBData respGetBData) {

    }

    /**
     * Answer to selectBox after a reweigh: the box's old entry is dropped from all four lists and
     * the fresh data goes back to the top with recomputed totals.
     */
    @Override
    public void getBoxData(RespBoxData respBoxData) {
        if (respBoxData.isSuccess()) {
            if (tvTips == null) {
                return;
            }
            String tips = tvTips.getText().toString().trim();
            if (respBoxData.getData() != null) {
                RespBoxData.DataBean dataBean = respBoxData.getData();
                String qrCodeType = dataBean.getQrCodeType();
                String code = dataBean.getCode();
                String id = dataBean.getId();
                String wasteName = dataBean.getWasteName();
                String unitId_s = PreferencesUtil.getStringByTemp("unit_ids");
                String wasteId = dataBean.getWasteId();
                double weight = dataBean.getWeight();
                String storageFullName = dataBean.getStorageName();
                String unitName = dataBean.getUnitName();
                String linkId = String.valueOf(dataBean.getLinkId());

                // The old entry is found by code for bagList and codesList and by id for idsList
                // and formListBeans.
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

                RespGatherDataBean.DataBean data = new RespGatherDataBean.DataBean();
                data.setCode(code);
                data.setId(id);
                data.setWasteName(wasteName);
                data.setWasteId(wasteId);
                data.setWeight(weight);
                data.setCheckWeight(dataBean.getCheckWeight());
                data.setLinkId(linkId);
                data.setQrCodeType(qrCodeType);
                data.setUnitName(unitName);
                data.setCheckWeightStatus(dataBean.getCheckWeightStatus());
                data.setCheckWeight(dataBean.getCheckWeight());

                ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
                formListBean.setBbid(id);
                formListBean.setWasteId(wasteId);
                formListBean.setWasteName(wasteName);
                if (dataBean.getCheckWeight() > 0) {
                    formListBean.setWeight(String.valueOf(dataBean.getCheckWeight()));
                } else {
                    formListBean.setWeight(String.valueOf(weight));
                }
                // Always pack type "1" here, since this path only serves boxes.
                formListBean.setPackType("1");
                formListBeans.add(formListBean);

                bagList.add(0, data);
                weightGather = 0;
                idsList.clear();
                codesList.clear();
                for (int i = 0; i < bagList.size(); i++) {
                    if (bagList.get(i).getCheckWeight() > 0) {
                        weightGather += bagList.get(i).getCheckWeight();
                    } else {
                        weightGather += bagList.get(i).getWeight();
                    }
                    idsList.add(String.valueOf(bagList.get(i).getId()));
                    codesList.add(bagList.get(i).getCode());
                }
                tvWeightCount.setText(String.format("%.2f", weightGather));
                tvGatherCount.setText(bagList.size() + "");
                if (bagList.size() > 0) {
                    if (tips.equals(getString(R.string.scan_code_all))) {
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
                                showPopwindow(R.layout.pop_layout6, bagList.get(position), position);
                                popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                            }
                        }
                    });
                }
            }
        } else {
            // On failure the old entry stays and only the server message is shown.
            showToast(respBoxData.getMsg());
        }
    }

    @Override
    public void upBoxWeight(BaseBean baseBean) {

    }


    /**
     * 查询成功
     *
     * @param respChoiceData
     */
    @Override
    public void getOutWasteData(RespWasteChoiceData respChoiceData) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }


    /**
     * 医废袋操作弹窗
     */
    private void showPopwindow(int res, RespGatherDataBean.DataBean data, int position) {
        // Builds a new full-screen popup for one item each time; the caller shows it right after
        // this returns, and the handlers below dismiss it.
        contentView = LayoutInflater.from(this).inflate(
                res, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);

        TextView tvBagCode = (TextView) contentView.findViewById(R.id.tvBagCode);
        TextView tvType = (TextView) contentView.findViewById(R.id.tvType);
        TextView tvWeight = (TextView) contentView.findViewById(R.id.tvWeight);
        tvBagCode.setText(data.getCode());
        tvType.setText(data.getWasteName());
        // Same weight rule as the totals: the check weight when it is above zero, else the
        // recorded weight, with "KG" appended.
        if (data.getCheckWeight() > 0) {
            tvWeight.setText(data.getCheckWeight() + "KG");
        } else {
            tvWeight.setText(data.getWeight() + "KG");
        }
        TextView tvExceptionUp = (TextView) contentView.findViewById(R.id.tvExceptionUp);
        TextView tvDelete = (TextView) contentView.findViewById(R.id.tvDelete);
        TextView tvgrather = (TextView) contentView.findViewById(R.id.tvgrather);

        tvExceptionUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes starting with "X" open StorageExceptionActivity with REWEIGHT_CODE, and
                // its result reloads the box through selectBox. Other codes open ExceptionActivity
                // with the item's data in a bundle, after destoryBlue has released the Bluetooth
                // service.
                if (data.getCode().substring(0, 1).equals("X")) {
                    String address = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                    Intent intent = new Intent(StorageIntActivity.this, StorageExceptionActivity.class);
                    intent.putExtra("code", data.getCode());
                    intent.putExtra("boxId", data.getId());
                    startActivityForResult(intent, REWEIGHT_CODE);
                } else {
                    String address_weight = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);

                    Bundle bundle = new Bundle();
                    bundle.putString(CommonData.EXCEPTION_LINK, "collect_exception");
                    bundle.putString("blue_name", "");
                    bundle.putString("address", address_weight);
                    bundle.putString("select_link", data.getLinkId());
                    bundle.putString("code", data.getCode());
                    bundle.putString("id", data.getId());
                    bundle.putString("wasteId", data.getWasteId());
                    bundle.putString("wasteName", data.getWasteName());
                    if (data.getCheckWeight() > 0) {
                        bundle.putString("weight", String.valueOf(data.getCheckWeight()));
                    } else {
                        bundle.putString("weight", String.valueOf(data.getWeight()));
                    }
                    // The check status is passed along with the weight so the exception screen
                    // sees which weight applied.
                    bundle.putInt("CheckWeightStatus", data.getCheckWeightStatus());
                    destoryBlue();
                    goToActivity(ExceptionActivity.class, CommonData.EXCEPTION_TAG, bundle);
                }
                popupWindow.dismiss();
            }
        });
        tvgrather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is kept in dialogFragment so a later accepted scan can dismiss it
                // while it is still open.
                dialogFragment = CommonDialogFragment.init();
                dialogFragment.setType(CommonDialogFragment.TYPE_SURE)
                        .setContent("是否删除此医废袋？")
                        .setTitle("友情提示")
                        .setImage(R.mipmap.icon_tip)
                        .setShowYes("确定")
                        .setShowNo("取消")
                        .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                            @Override
                            public void clickYes() {

                                // Removes the item by id and code from ids, codes and form lines
                                // first, then the tapped row from bagList by position.
                                for (int i = 0; i < idsList.size(); i++) {
                                    if (idsList.get(i).equals(data.getId())) {
                                        idsList.remove(i);
                                    }
                                }
                                for (int i = 0; i < codesList.size(); i++) {
                                    if (codesList.get(i).equals(data.getCode())) {
                                        codesList.remove(i);
                                    }
                                }
                                for (int i = 0; i < formListBeans.size(); i++) {
                                    if (formListBeans.get(i).getBbid().equals(data.getId())) {
                                        formListBeans.remove(i);
                                    }
                                }

                                storageAdapter.notifyItemRemoved(position);
                                bagList.remove(bagList.get(position));
                                // Totals recomputed from what remains, with the same check-weight
                                // rule as elsewhere; for example removing a 2.5 item from a 3.7
                                // total leaves "1.20".
                                weightGather = 0;
                                for (int i = 0; i < bagList.size(); i++) {
                                    if (bagList.get(i).getCheckWeight() > 0) {
                                        weightGather = weightGather + bagList.get(i).getCheckWeight();
                                    } else {
                                        weightGather = weightGather + bagList.get(i).getWeight();
                                    }
                                }

                                tvGatherCount.setText(bagList.size() + "");
                                tvWeightCount.setText(String.format("%.2f", weightGather));
                                // The buttons follow the tip: with items left at scan_code_all_up,
                                // reset stays; otherwise commit turns grey and the summary button
                                // returns. The tip text itself is not changed back.
                                if (bagList.size() > 0) {
                                    if (tvTips.getText().toString().trim().equals(getString(R.string.scan_code_all_up))) {
                                        rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
                                        rlAll.setVisibility(View.GONE);
                                        rlReset.setVisibility(View.VISIBLE);
                                    } else {
                                        rlCommit.setBackgroundResource(R.drawable.bg_little_gray);
                                        rlAll.setVisibility(View.VISIBLE);
                                        rlReset.setVisibility(View.GONE);
                                    }
                                } else {
                                    rlCommit.setBackgroundResource(R.drawable.bg_little_gray);
                                    rlAll.setVisibility(View.VISIBLE);
                                    rlReset.setVisibility(View.GONE);
                                }
                                popupWindow.dismiss();
                                dialogFragment = null;
                            }

                            @Override
                            public void clickNo() {
                                // Dismisses the dialog and forgets it, so later scans have no
                                // dialog to close.
                                dialogFragment.dismiss();
                                dialogFragment = null;
                            }
                        })
                        .show(getSupportFragmentManager());

            }
        });

    }

    /**
     * 生成交接单成功
     *
     * @param baseBean
     */
    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {
        // Commit result. When data carries a form id, the receipt screen opens with it and this
        // screen closes; when data is empty the screen shows "入库完成" and closes. A failed result
        // shows the server message and ends the countdown at once.
        if (baseBean.isSuccess()) {
            ButtonCom.setButtonType(false);
            if (baseBean.getData() != null && !"".equals(baseBean.getData())) {
                Intent intent = new Intent(this, DeliveryreceiptActivity.class);
                intent.putExtra("respAddFormData", baseBean.getData());
                intent.putExtra("codes", codes);
                intent.putExtra("id", baseBean.getData());
                intent.putExtra("toDeliVery", 2);
                // For the "医疗机构-库管" role the user is the operator and the scanned person the
                // collector; every other role swaps them.
                if (roleName.equals("医疗机构-库管")) {
                    intent.putExtra("Operator", userName);
                    intent.putExtra("Collector", handName);
                } else {
                    intent.putExtra("Operator", handName);
                    intent.putExtra("Collector", userName);
                }
                intent.putExtra("userId", userId);
                intent.putExtra("handId", handId);
                intent.putExtra("title", storageName);
                // Sign type is read from "unit_byint" with default 0 here, while the commit
                // request used default 1.
                intent.putExtra("signType", PreferencesUtil.getIntByTemp("unit_byint", 0));
                startActivity(intent);
                finishSelf();
            } else {
                showToast("入库完成");
                finishSelf();
            }
        } else {
            showToast(baseBean.getMsg());
            ButtonCom.setButtonType(false);
            if (timer != null) {
                timer.onFinish();
                timer.cancel();
            }
        }
    }

    /**
     * Variant where the form id arrives in the message field; an empty message simply closes the
     * screen, and a failed result does nothing.
     */
    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {
        if (baseBean.isSuccess()) {
            if (baseBean.getMsg() != null && !"".equals(baseBean.getMsg())) {
                Intent intent = new Intent(this, DeliveryreceiptActivity.class);
                intent.putExtra("respAddFormData", baseBean.getMsg());
                intent.putExtra("codes", codes);
                intent.putExtra("id", baseBean.getMsg());
                intent.putExtra("toDeliVery", 2);
                if (roleName.equals("医疗机构-库管")) {
                    intent.putExtra("Operator", userName);
                    intent.putExtra("Collector", handName);
                } else {
                    intent.putExtra("Operator", handName);
                    intent.putExtra("Collector", userName);
                }
                intent.putExtra("userId", userId);
                intent.putExtra("handId", handId);
                intent.putExtra("title", storageName);
                intent.putExtra("signType", PreferencesUtil.getIntByTemp("unit_byint", 0));
                startActivity(intent);
                finishSelf();
            } else {
                finishSelf();
            }
        }
    }

    /**
     * Opens the receipt only when both "byint_boolean" and "byint_hasconfirm" are set and the
     * message holds a form id; with the flags set but an empty message the screen stays open, and
     * without them it closes.
     */
    @Override
    public void addFormSuccess(RespAddForm respAddForm) {
        if (respAddForm.isSuccess()) {
            if (PreferencesUtil.getBooleanByTemp("byint_boolean") && PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
                if (respAddForm.getMsg() == null || "".equals(respAddForm.getMsg())) {
                    return;
                }
                String respAddFormData = respAddForm.getMsg();
                ReqSavrForm reqSavrForm = new ReqSavrForm();
                reqSavrForm.setId(respAddForm.getMsg());
                Intent intent = new Intent(this, DeliveryreceiptActivity.class);
                intent.putExtra("respAddFormData", respAddFormData);
                intent.putExtra("codes", codes);
                intent.putExtra("id", respAddForm.getMsg());
                intent.putExtra("toDeliVery", 2);
                if (roleName.equals("医疗机构-库管")) {
                    intent.putExtra("Operator", userName);
                    intent.putExtra("Collector", handName);
                    intent.putExtra("userId", userId);
                    intent.putExtra("handId", handId);
                } else {
                    intent.putExtra("Operator", handName);
                    intent.putExtra("Collector", userName);
                    intent.putExtra("handId", handId);
                    intent.putExtra("userId", userId);
                }
                intent.putExtra("title", storageName);
                intent.putExtra("signType", PreferencesUtil.getIntByTemp("unit_byint", 0));
                startActivity(intent);
                finishSelf();
            } else {
                finishSelf();
            }
        }
    }

    @Override
    public void addFormFail(ErrorBody errorBody) {
        // Same error handling as the other failure callbacks, with no toast for codes other than
        // 401.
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
        // Same error handling as addFormFail.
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
     * 查询数据
     *
     * @param signId
     */
    private void selectBox(String signId) {
        // Asks the server for one box by id; the answer lands in getBoxData, which replaces that
        // box's entry.
        ReqBoxId reqBoxId = new ReqBoxId();
        reqBoxId.setId(signId);
        storagePresenter.getBoxData(this, reqBoxId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The REWEIGHT_CODE test looks at the result code whatever the request code was, and
        // expects data with a "boxId" extra.
        super.onActivityResult(requestCode, resultCode, data);
        //重新查询医废箱数据
        if (resultCode == REWEIGHT_CODE) {
            String boxId = data.getStringExtra("boxId");
            selectBox(boxId);
        }
        // CaptureActivity result: the decoded text goes through the same prefix handling and
        // getQrCode request as every other scan.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                if (content.startsWith(getString(R.string.scan_select_txt))) {
                    content = returnCode(content);
                }
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(content);
                qrCodePresenter.getQrCode(this, reqGetQrCode);
            }
        }
        // HMS scanner result: the original value of the returned HmsScan is used as the code.
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE && resultCode == RESULT_OK) {
            if (data != null) {
                showToast("扫码成功！");
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                String barcode = obj.originalValue;
                if (barcode.startsWith(getString(R.string.scan_select_txt))) {
                    barcode = returnCode(barcode);
                }
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(barcode);
                qrCodePresenter.getQrCode(this, reqGetQrCode);
            }
        }
    }

    @Override
    public void deleteDataBagSucces(RespException exception) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void getBoxBagList(RespGatherDataBean respGatherDataBean) {

    }

    @Override
    public void getBagAsyncbyidsSuccess(RespBagAsyncByids respBagAsyncByids) {

    }

    /**
     * Returns the second piece of content split on "=": "abc=123" gives "123" and "a=b=c" gives
     * "b". Without any "=" the split has one piece, index 1 throws, the exception is printed and
     * null is returned, and callers then send that null as the code.
     */
    private String returnCode(String content) {

        String[] split = null;

        try {
            split = content.split("=");
            return split[1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Ignored in box mode. A delete event removes every entry with the matching code, at the same
     * index in all four lists, so it relies on their alignment. Any other event re-scans the code
     * through getQrCodeReface, whose answer arrives in getQrCodeRefaceSucces.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFaceEvent(RefaceEvent5 event) {
        if (typeId == 1) {
            return;
        }
        if (event.isDeteleCode()) {
            String code = event.getCode();
            for (int i = 0; i < bagList.size(); i++) {
                if (code.equals(bagList.get(i).getCode())) {
                    storageAdapter.notifyItemRemoved(i);
                    bagList.remove(i);
                    idsList.remove(i);
                    codesList.remove(i);
                    formListBeans.remove(i);
                }
            }
            weightGather = 0;
            if (bagList.size() > 0) {
                // When the top item is a QRCODE_MW_007 code the check-weight rule applies;
                // otherwise plain weights are summed.
                if (bagList.get(0).getQrCodeType().equals("QRCODE_MW_007")) {
                    for (int i = 0; i < bagList.size(); i++) {
                        if (bagList.get(i).getCheckWeight() > 0) {
                            weightGather += bagList.get(i).getCheckWeight();
                        } else {
                            weightGather += bagList.get(i).getWeight();
                        }
                    }
                } else {
                    for (int i = 0; i < bagList.size(); i++) {
                        weightGather += bagList.get(i).getWeight();
                    }
                }
                // The labels are refreshed only when items remain; if the list became empty they
                // keep their old values.
                tvWeightCount.setText("" + String.format("%.2f", weightGather));
                tvGatherCount.setText(bagList.size() + "");
            }
        } else {
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(event.getCode());
            qrCodePresenter.getQrCodeReface(this, reqGetQrCode);
        }
    }

    @Override
    public int getRootView() {
        return R.layout.activity_storage_int;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void isBagDelete(RespisDeleteBag respisDeleteBag) {

    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveGForm) {

    }

    /**
     * Answer to the storage query from initView. Exactly one storage point is selected
     * automatically, with the same tip steps as a storage scan; zero or several leave the user at
     * the storage-scan step.
     */
    @Override
    public void getStorageList(RespStorageData respStorageData) {
        if (respStorageData.isSuccess()) {
            List<RespStorageData.DataBean> dataBeans = respStorageData.getData();
            if (dataBeans.size() == 1) {
                storageId = dataBeans.get(0).getId();
                storageName = dataBeans.get(0).getName();
                tvRealName.setText(storageName);
                if (roleName.equals("医疗机构-库管")) {
                    tvTips.setText(getString(R.string.scan_into_code_ed));
                } else {
                    if (PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
                        tvTips.setText(getString(R.string.scan_manager_code));
                    } else {
                        tvTips.setText(getString(R.string.scan_code_all));
                        rlAll.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            StatusCodeUtils.isSuccess(this, respStorageData);
        }
    }

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {

    }

    /**
     * 获取设备标识码
     */
    @Override
    public void getEquipMsgListSuccess(RespEquipCodeList respEquipCodeList) {
        // Beacon list result: only the first entry is looked at, and only a QRCODE_MW_004 entry at
        // the storage step selects a storage point, using its standard id and name. A
        // NullPointerException in here is swallowed, so missing fields simply leave the state
        // unchanged.
        if (!respEquipCodeList.isSuccess()) {
            return;
        }
        if (respEquipCodeList.getData() != null) {
            try {
                if (respEquipCodeList.getData().size() == 0) {
                    return;
                }
                String unitId_s = PreferencesUtil.getStringByTemp("unit_id");
                RespEquipCodeList.DataBean dataBean = respEquipCodeList.getData().get(0);
                String qrCodeType = dataBean.getQrCodeType();
                String unitId = dataBean.getUnitId();
                String name = dataBean.getName();
                String tips = tvTips.getText().toString().trim();
                if (qrCodeType.equals("QRCODE_MW_004")) {//存储地点二维码
                    if (tips.equals(getString(R.string.scan_store_code))) {
                        storageId = dataBean.getStandardId();
                        storageName = dataBean.getStandardName();
                        tvRealName.setText(name);
                        ScanIbeanconUtils.setStop(false);
                        // Unlike the scan path, there is no "医疗机构-库管" branch here; the next step
                        // depends only on "byint_hasconfirm".
                        if (PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
                            tvTips.setText(getString(R.string.scan_manager_code));
                        } else {
                            tvTips.setText(getString(R.string.scan_code_all));
                            rlAll.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (NullPointerException e) {

            }
        }
    }

    /**
     * 获取标识数据
     *
     * @param respEquipCode
     */
    @Override
    public void getEquipDataMsgSuccess(RespEquipDataCode respEquipCode) {
        // Beacon data result: it is accepted only when its unit id equals this user's unit and its
        // standard type is 2, and only at the storage step. Missing fields end in a swallowed
        // NullPointerException.
        if (!respEquipCode.isSuccess()) {
            return;
        }
        if (respEquipCode.getData() != null) {
            try {
                String unitId_s = PreferencesUtil.getStringByTemp("unit_id");
                RespEquipDataCode.DataBean dataBean = respEquipCode.getData();
                String qrCodeType = dataBean.getQrCodeType();
                String unitId = dataBean.getUnitId();
                String name = dataBean.getName();
                String tips = tvTips.getText().toString().trim();
                int standardType = dataBean.getStandardType();
                // The local unitId hides the field here, so this.unitId is the session's unit from
                // initView.
                if (!unitId.equals(this.unitId)) {
                    return;
                }
                if (standardType == 2) {//存储地点二维码
                    if (tips.equals(getString(R.string.scan_store_code))) {
                        storageId = dataBean.getStandardId();
                        storageName = dataBean.getStandardName();
                        tvRealName.setText(storageName);
                        ScanIbeanconUtils.setStop(false);
                        if (roleName.equals("医疗机构-库管")) {
                            tvTips.setText(getString(R.string.scan_into_code_ed));
                        } else {
                            if (PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
                                tvTips.setText(getString(R.string.scan_manager_code));
                            } else {
                                tvTips.setText(getString(R.string.scan_code_all));
                                rlAll.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } catch (NullPointerException e) {

            }
        }
    }

    /**
     * Single beacon result: a QRCODE_MW_005 entry at the storage step selects its id and name
     * directly; as with the list variant there is no role branch.
     */
    @Override
    public void getEquipMsgSuccess(RespEquipCode respEquipCode) {
        if (!respEquipCode.isSuccess()) {
            return;
        }
        if (respEquipCode.getData() != null) {
            try {
                String unitId_s = PreferencesUtil.getStringByTemp("unit_id");
                RespEquipCode.DataBean dataBean = respEquipCode.getData();
                String qrCodeType = dataBean.getQrCodeType();
                String unitId = dataBean.getUnitId();
                String name = dataBean.getName();
                String tips = tvTips.getText().toString().trim();

                if (qrCodeType.equals("QRCODE_MW_005")) {//存储地点二维码
                    if (tips.equals(getString(R.string.scan_store_code))) {
                        storageId = dataBean.getId();
                        storageName = dataBean.getName();
                        tvRealName.setText(name);
                        ScanIbeanconUtils.setStop(false);
                        if (PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
                            tvTips.setText(getString(R.string.scan_manager_code));
                        } else {
                            tvTips.setText(getString(R.string.scan_code_all));
                            rlAll.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (NullPointerException e) {

            }
        }
    }

    @Override
    public void getEquipMsgFail(ErrorBody errorBody) {
        // Same error handling as the other failure callbacks.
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
    public void getQrCodeSuccess(RespGetQrCode respGetQrCode) {

    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG respGatherDataBean) {

    }

    @Override
    public void getStorageListSuccess(RespStorageList respStorageList) {

    }

    @Override
    public void getStorageListFail(ErrorBody errorBody) {
        // Same error handling as the other failure callbacks.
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
    public void getOutStorageListSuccess(RespStorageList respStorageList) {

    }

    /**
     * Unbinds the Bluetooth service inherited from BaseBlueActivity, printing and ignoring any
     * error, and unregisters mGattUpdateReceiver only when its getDebugUnregister() returns true.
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

    @Override
    protected void onDestroy() {
        // Listeners are removed but the reader is not released, since MainActivity owns it.
        super.onDestroy();
        if (barcodeReader != null) {
            // unregister barcode event listener honeywell sdk
            barcodeReader.removeBarcodeListener(this);
            // unregister trigger state change listener
            barcodeReader.removeTriggerListener(this);
        }
        // Both BLE helpers are disconnected and their scans stopped so no callbacks reach this
        // screen after it is gone.
        CustomBleUtil.getInstance(this).disConnect();
        CustomBleUtil.getInstance(this).stopScan();
        BleUtil.getInstance(this).stopScan();
        BleUtil.getInstance(this).disConnect();
        // Each receiver is unregistered only when it was created, then EventBus is unregistered,
        // matching the registration in onCreate.
        if (scanBroadcastReceiver != null) {
            unregisterReceiver(scanBroadcastReceiver);
        }
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }
        EventBus.getDefault().unregister(this);
        // The beacon stop flag is lowered on exit, the same as after a storage selection.
        ScanIbeanconUtils.setStop(false);
    }

}
