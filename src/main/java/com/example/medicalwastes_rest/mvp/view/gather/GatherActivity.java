/*
 * Runs the collection screen for one department's waste bags. It identifies the department and the
 * collector from scanned QR codes, which arrive from the hardware barcode reader or from a scan
 * broadcast, and resolves each one through GetQrCodePresenter. It then loads the department's bags
 * through GatherPresenter into a list the user can trim, and commits the remaining bags as one
 * batch. A scale connected over Bluetooth feeds weight text through getData. When no scale is
 * connected, a camera photo is sent with a token to the text-recognition presenter, and the weight
 * read from it is confirmed in a popup and a dialog. The bag list and the parallel fields idList,
 * idsList, codesList, formListBeans and Total are rebuilt together on every load, and deletions
 * must edit them together so that indexes stay aligned.
 */
package com.example.medicalwastes_rest.mvp.view.gather;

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
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.NetWorkStateUtil;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.StringUtils;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.ls.GatherBagAdapter;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseBlueActivity;
import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeService;
import com.example.medicalwastes_rest.bean.ble.IBeaconRecord;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.bean.req.ReqAddForm;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqGetCode;
import com.example.medicalwastes_rest.bean.req.ReqGetCodes;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.req.ReqProducts;
import com.example.medicalwastes_rest.bean.req.ReqSavrForm;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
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
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.NumberUtils;
import com.example.medicalwastes_rest.utils.ble.BleUtil;
import com.example.medicalwastes_rest.utils.ble.CustomBleUtil;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import cpcl.PrinterHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 采集界面
 */
public class GatherActivity extends BaseBlueActivity implements BarcodeReader.TriggerListener, BarcodeReader.BarcodeListener,
        View.OnClickListener, GetQrCodeiView, GatheriView, TokenPresenter.TokenIview, ProductPresenter.ProductIView {


    /**
     * Views injected by ButterKnife from activity_gather; they are null until binding runs, which
     * is why some callbacks check views for null before touching them.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvHeirName)
    TextView tvHeirName;//科室右侧

    @BindView(R.id.tvRealName)
    TextView tvRealName;//收集人右侧

    @BindView(R.id.tvHeirTittle)
    TextView tvHeirTittle;//黑色字科室

    @BindView(R.id.tvRealTittle)
    TextView tvTitleStyle;//黑色字收集人

    @BindView(R.id.tvTotalWeight)
    TextView tvTotalWeight;

    @BindView(R.id.tvUserName)
    TextView tvUserName;//操作人

    @BindView(R.id.tvUserAccount)
    TextView tvUserAccount;


    @BindView(R.id.tvBottom)
    TextView tvBottom;

    @BindView(R.id.llContainerTop)
    LinearLayout llContainerTop;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    @BindView(R.id.llBottomContainer)
    RelativeLayout llBottomContainer;

    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;//签收

    @BindView(R.id.tvCommit)
    TextView tvCommit;

    @BindView(R.id.title)
    TitlebarView title;

    @BindView(R.id.tvRealName5)
    TextView tvRealName5;//收集人右侧

    @BindView(R.id.tvRealTittle5)
    TextView tvRealTittle5;//收集人右侧

    @BindView(R.id.rlPreStep)
    RelativeLayout rlPreStep;//收集人返回
    @BindView(R.id.llCollectionOutHeir)
    LinearLayout llCollectionOutHeir;

    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvOcr)
    TextView tvOcr;
    @BindView(R.id.mImgCode)
    ImageView mImgCode;
    @BindView(R.id.mImgScan)
    ImageView mImgScan;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.llBagScanContainer)
    LinearLayout llBagScanContainer;

    @BindView(R.id.llStaffContainer)
    LinearLayout llStaffContainer;//收集人
    @BindView(R.id.llHeirContainer)
    LinearLayout llHeirContainer;//科室

    @BindView(R.id.tvScan)
    TextView tvScan;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.llDepartContainer)
    LinearLayout llDepartContainer;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.rlPrint)
    RelativeLayout rlPrint;
    @BindView(R.id.rlReset)
    RelativeLayout rlReset;
    @BindView(R.id.llRightBtn)
    LinearLayout llRightBtn;


    @BindView(R.id.tvgrther_weight)
    TextView tvgrther_weight;
    @BindView(R.id.rlgrther_weight)
    RelativeLayout rlgrther_weight;

    @BindView(R.id.llCheckWeight)
    LinearLayout llCheckWeight;
    @BindView(R.id.llCheckWeightLayout)
    LinearLayout llCheckWeightLayout;
    @BindView(R.id.edWeight)
    TextView edWeight;
    @BindView(R.id.tvCheckWeightTips)
    TextView tvCheckWeightTips;

    @BindView(R.id.llCheckWeightAll)
    LinearLayout llCheckWeightAll;
    @BindView(R.id.edWeightAll)
    TextView edWeightAll;

    /**
     * Shared reader taken from MainActivity rather than created here. It is claimed in onResume,
     * released in onPause and has its listeners removed in onDestroy.
     */
    BarcodeReader barcodeReader;
    private GetQrCodePresenter getQrCodePresenter;
    private TokenPresenter tokenPresenter;
    private ProductPresenter productPresenter;

    /**
     * Ids of loaded bags whose LinkId is not the empty string. On commit it is deduplicated into
     * batchList, and an empty result blocks the commit.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Set on commit to the deduplicated idList. removeDuplicate returns the same list object, so
     * this field refers to idList itself.
     */
    private List<String> batchList;
    private GatherPresenter gatherPresenter;

    private List<RespGatherDataBean.DataBean> data;


    private GatherBagAdapter gatherBagAdapter;
    private String unit_id;//机构Id
    private String unit_name;//机构name

    private String name;//蓝牙name
    private String address;//蓝牙Mac
    private String handId;
    /**
     * Collector name and id sent as CollectorName and CollectorID on commit. Outside the collector
     * role they come from preferences; in the collector role they are overwritten from the creator
     * of the first loaded bag.
     */
    private String user_name, oper_sign;
    private String realId;


    //收集人
    private String c_name;
    /**
     * Operator sent with the commit. It is filled from the logged-in account in the collector
     * role, or from a scanned QRCODE_MW_001 code otherwise, and is shown in tvRealName5, whose
     * text must be non-empty before a commit is allowed.
     */
    private String c_id;

    private CommonDialogFragment dialogFragment;

    private TextView tvgrther;
    /**
     * Department whose bags are listed and that the form is filed under. It is read from
     * preferences in initView or replaced by a scanned QRCODE_MW_006 code.
     */
    private String deptId;
    private String deptRealName;
    private int containerType = 3;

    private int flag;
    private List<String> sfidList = new ArrayList<>();

    private int anInt;
    private String realName;
    private String weights;
    private boolean isfirst;
    private String departId;
    private RespSavaDataBean.DataBean dataBean;
    double bagWeight = 0.000000;
    private double checkWeight;
    private int errWei;
    private Integer trashTypeId;
    private String heirId;
    String user_creator;
    String user_creatorId;
    private String hand_sign;
    /**
     * Comma-joined bag ids and codes, rebuilt on each commit click; codes is later passed to the
     * delivery receipt screen.
     */
    private String ids = "";
    private String codes = "";
    /**
     * Weight text chosen in the recognition popup. It is set by the "use" button and cleared when
     * the save-list response carries error code 204.
     */
    String weight;
    String operCode;
    /**
     * Token stored by getTokenSuccess. While it is still null, a returned photo opens the error
     * dialog instead of being sent for recognition.
     */
    private String access_token;
    /**
     * Compressed photo path from the latest camera result. showPopwindow needs it to load the
     * preview and stops early when it is null.
     */
    private String compressPath;
    /**
     * Latest recognition results, cached so that declining the weight dialog can reopen the popup
     * without another request.
     */
    private int words_result_num;
    private List<GetContent.WordsResultBean> words_result = new ArrayList<>();
    /**
     * Set to true when the user asks to retake the photo, so the next popup offers manual input
     * instead of another retake.
     */
    boolean isOcr = false;
    /**
     * Set to true once a manually typed weight is confirmed, so the popup shows that value instead
     * of the recognised words. It is reset when new recognition content arrives.
     */
    boolean isOk = false;
    boolean isAddList;
    boolean isLooper;
    /**
     * The title-bar back button and the hardware back key both act only while this is false.
     */
    boolean isScaning;
    int scanCount;

    //iBeacon广播解析结果
    String uuidData;
    int majorData;
    int minorData;
    int txPowerDate;


    List<ReqProducts> links = new ArrayList<>();
    ArrayList<String> per = new ArrayList<>();
    /**
     * Permissions checked at start-up. checkPermission copies the ungranted ones into per, and
     * requestPermission asks for them in one call.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH
    };
    /**
     * Latest scale connection state from getConnectionState. The delayed handler message enables
     * the photo button only while this is false.
     */
    boolean isConnected;
    /**
     * Kept index-aligned with the adapter's data. Position i in the list is position i in idsList,
     * codesList and formListBeans.
     */
    private List<String> idsList = new ArrayList<>();
    private List<String> codesList = new ArrayList<>();
    private String tvCommits;
    private boolean deptOrder;

    public static final int REQUEST_CODE = 4;
    String inputWeightStr;
    private boolean preCollecto;

    /**
     * Receives message 0, posted 3000 ms after initView, and the open-result codes from the print
     * threads. Only code 0 is acted on, and only when no scale is connected.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            //拿到消息，更新UI
            if (msg.what == 0 && !isConnected) {
                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("");
                isClick();
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    private boolean hasHeir;
    private RespGatherDataBean respGatherDataBean;
    boolean deptboolean = false;
    boolean deptconfirm = false;
    private String replace;
    /**
     * Sum of all listed bag weights. It is recomputed on load and after each deletion, shown in
     * tvTotalWeight and sent as the form weight.
     */
    double Total = 0;
    /**
     * One entry per listed bag, built in getherDataSucces with pack type "0". It is sent as the
     * form's list by getSaveListSucces.
     */
    private List<ReqAddForm.FormListBean> formListBeans = new ArrayList<>();

    boolean isF = false;


    /**
     * Subject behind the three RxLifecycle overrides at the end of the class. Transformers built
     * from it complete streams when it emits the matching activity event.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();


    List<IBeaconRecord> list = new ArrayList<>();

    @Override
    public int getRootView() {
        // Layout inflated for this screen by the base activity.
        return R.layout.activity_gather;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void setTitle() {
        // Makes the bag scan area visible and sets up the title bar. Only the left (back) click
        // does anything.
        llBagScanContainer.setVisibility(View.VISIBLE);

        title.setTitle("");
        title.setLeftText(getString(R.string.back_home));
        title.setRightText(null);
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Back from the title bar is ignored while isScaning is true. Otherwise the BLE
                // scan is stopped before the screen closes, so no scan callbacks reach a finished
                // activity.
                if (!isScaning) {
                    isLooper = false;
                    BleUtil.getInstance(GatherActivity.this).stopScan();
                    finishSelf();
                }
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
        // The reader may be null when MainActivity has not created one. In that case every setup
        // step below is skipped, and scans reach this screen only through ScanBroadcastReceiver.
        barcodeReader = MainActivity.getBarcodeObject();

        if (barcodeReader != null) {

            // register bar code event listener
            barcodeReader.addBarcodeListener(this);

            // set the trigger mode to auto control
            try {
                // autoControl lets the device's hardware trigger start and stop decoding. A reader
                // that rejects the property only produces a toast, and setup continues.
                barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE, "autoControl");
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

            // All symbology switches are collected in one map and applied with a single
            // setProperties call. Code 128, GS1-128, QR, Code 39, Data Matrix and UPC-A are on;
            // the rest are off.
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


    private void requestPermission() {
        // Asks only when checkPermission found something ungranted. The result comes back under
        // REQUEST_CODE 4.
        if (per.size() > 0) {
            // The array is sized to per, so toArray fills it in place.
            String[] per1 = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(per1), REQUEST_CODE);
        }
    }

    private void checkPermission() {
        // Appends every ungranted permission to per. Each call adds again, so calling it twice
        // before requestPermission would list duplicates.
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                per.add(s);
            }
        }
    }

    private void isClick() {
        // Enables the photo button. It is called when the scale disconnects and by the delayed
        // handler message when no scale connected within 3 seconds.
        tvOcr.setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        // Builds this screen's state once. It creates the presenters, requests permissions,
        // initialises the BLE helpers, fetches the recognition token, schedules the photo-button
        // check, and then branches on the stored role name.
        rlgrther_weight.setVisibility(View.GONE);
        tvHeirTittle.setText("");
        tvTitleStyle.setText("");
        // The two flags are cached here, but getSaveListSucces and addFormSuccess read the
        // preferences again, so a change made elsewhere still takes effect there.
        deptboolean = PreferencesUtil.getBooleanByTemp("bydept_boolean");
        deptconfirm = PreferencesUtil.getBooleanByTemp("byint_hasconfirm");
        if (PreferencesUtil.getBooleanByTemp("bydept_boolean") && PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
            tvCommit.setText("");
        } else {
            tvCommit.setText("");
        }

        // Must run before getToken and getQrCodeList below, because both calls use presenters that
        // are still null before this.
        ininPersenter();
        checkPermission();
        requestPermission();
        // BleManager is initialised with the application context so it does not hold a reference
        // to this activity.
        BleManager.getInstance().init(getApplication());

        BleUtil.getInstance(this);

        CustomBleUtil.getInstance(this);


        isfirst = true;
        // The token is requested up front so that access_token is usually set before the user
        // takes a photo. If it is not, onActivityResult shows the error dialog.
        tokenPresenter.getToken(GatherActivity.this, "", "");
        rlPreStep.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        llStaffContainer.setVisibility(View.VISIBLE);
        tvTips.setText(getResources().getString(R.string.scan_staff_code));
        // After 3000 ms the handler enables the photo button, unless getConnectionState has
        // reported a connected scale by then.
        handler.sendEmptyMessageDelayed(0, 3000);

        rlCommit.setOnClickListener(this);
        rlPreStep.setOnClickListener(this);
        tvRealTittle5.setText("");

        // In the collector role, the logged-in account is the operator and the department comes
        // from a later scan. In any other role, the account is the collector, the department comes
        // from preferences, and the bag list loads at once.
        if (PreferencesUtil.getStringByTemp("rolename").equals("医疗机构-收集人")) {//pad绑定收集人，在做科室审核的时候
            c_name = PreferencesUtil.getStringByTemp("user_name");
            c_id = PreferencesUtil.getStringByTemp("user_id");//收集人Id
            tvRealName5.setText(c_name);
            tvTips.setText("");

            // Without the confirm flag, the department container is hidden in the collector role.
            if (!PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
                llDepartContainer.setVisibility(View.GONE);
            }

        } else {
            user_name = PreferencesUtil.getStringByTemp("user_name");//收集人姓名
            oper_sign = PreferencesUtil.getStringByTemp("user_id");//收集人Id
            deptId = PreferencesUtil.getStringByTemp("");
            realId = PreferencesUtil.getStringByTemp("real_id");
            deptRealName = PreferencesUtil.getStringByTemp("user_tidm");
            user_creator = PreferencesUtil.getStringByTemp("user_creator");//操作人用户名
            user_creatorId = PreferencesUtil.getStringByTemp("user_creatorId");//操作人的id
            unit_id = PreferencesUtil.getStringByTemp("unit_id");
            unit_name = PreferencesUtil.getStringByTemp("unit_name");
            tvHeirName.setText(deptRealName);
            tvRealName.setText(user_name);
            tvTips.setText("");

            // The list is requested only when a user id was stored, because its rows are shown
            // against that collector.
            if (oper_sign != null) {
                recyclerView.setVisibility(View.VISIBLE);
                // Two search terms, DeptId equal to deptId and LinkId equal to "1", on page 1 with
                // 1000 rows per page, so up to 1000 bags return in one response, which is handled
                // in getherDataSucces.
                ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
                searchBean1.setCondition("DeptId");
                searchBean1.setKeyword(deptId);
                searchBean1.setOperation("");

                ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
                searchBean2.setCondition("LinkId");
                searchBean2.setKeyword("1");
                searchBean2.setOperation("");

                List<ReqGatherDataBean.SearchBean> beanList = new ArrayList<>();
                beanList.add(searchBean1);
                beanList.add(searchBean2);

                ReqGatherDataBean reqGatherOut = new ReqGatherDataBean();
                reqGatherOut.setSearch(beanList);
                reqGatherOut.setPageIndex(1);
                reqGatherOut.setPageRows(1000);
                gatherPresenter.getQrCodeList(this, reqGatherOut);
            }
        }
    }

    private void ininPersenter() {
        // Creates one presenter per concern, each with its own model. This activity acts as the
        // view for all four.
        getQrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        tokenPresenter = new TokenPresenter(new TokenModel(this), this);
        productPresenter = new ProductPresenter(new ProductModel(this), this);
    }


    private ScanBroadcastReceiver scanBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens for the "com.qs.scancode" broadcast so that scans from outside the barcode
        // reader also reach this screen. It is unregistered in onDestroy.
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        //注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.qs.scancode");
        registerReceiver(scanBroadcastReceiver, intentFilter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        // The reader calls this listener off the main thread, so all work, including the presenter
        // call that later updates views, is posted to the UI thread.
        runOnUiThread(() -> {
            String barcodeData = barcodeReadEvent.getBarcodeData();
            // update UI to reflect the data
            String s = new String();
            try {
                // The raw data is turned back into bytes as ISO-8859-1 and decoded as UTF-8, so
                // multi-byte characters that were split into single Latin-1 characters are
                // rebuilt. If decoding fails, the empty string is still sent.
                s = new String(barcodeData.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ReqGetQrCode qrCode = new ReqGetQrCode();
            qrCode.setQrStr(s);
            getQrCodePresenter.getQrCode(this, qrCode);
        });
    }

    @Override
    public void getQrCodeSucces(RespGetQrCode respGetQrCode) {

        // Routes a resolved QR code by its type. QRCODE_MW_006 sets the department and reloads its
        // bags; QRCODE_MW_001 may set the operator; any other type only produces a toast.
        if (respGetQrCode.isSuccess()) {
            // The response can arrive after the views have been unbound. In that case there is
            // nothing to update.
            if (tvTips == null) {
                return;
            }
            String tips = tvTips.getText().toString().trim();
            if (respGetQrCode.getData() != null) {
                RespGetQrCode.DataBean dataBean = respGetQrCode.getData();

                String name = dataBean.getName();
                String qrCodeType = dataBean.getQrCodeType();
                String realName = dataBean.getRealName();
                String unit_ids = PreferencesUtil.getStringByTemp("unit_ids");
                String unitId = dataBean.getUnitId();
                String roleId = dataBean.getRoleId();
                String boxId = dataBean.getBoxId();
                String qrCodeType1 = dataBean.getQrCodeType();
                // A department code is accepted only in the collector role; every other role is
                // told to scan the collector instead.
                if (qrCodeType1.equals("QRCODE_MW_006")) {
                    if (!PreferencesUtil.getStringByTemp("rolename").equals("医疗机构-收集人")) {//收集人
                        showToast("请扫描收集人！");
                        return;
                    }
                    deptId = dataBean.getId();
                    deptRealName = dataBean.getRealName();
                    tvHeirName.setText(dataBean.getRealName());
                    ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
                    searchBean1.setCondition("DeptId");
                    searchBean1.setKeyword(deptId);
                    searchBean1.setOperation("");
                    ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
                    searchBean2.setCondition("LinkId");
                    searchBean2.setKeyword("1");
                    searchBean2.setOperation("");

                    List<ReqGatherDataBean.SearchBean> beanList = new ArrayList<>();
                    beanList.add(searchBean1);
                    beanList.add(searchBean2);

                    ReqGatherDataBean reqGatherOut = new ReqGatherDataBean();
                    reqGatherOut.setSearch(beanList);
                    reqGatherOut.setPageIndex(1);
                    reqGatherOut.setPageRows(1000);
                    // Unlike the request in initView, this one sorts newest first, so the first
                    // row, which supplies the collector name in getherDataSucces, is the most
                    // recently created bag.
                    reqGatherOut.setSortField("CreateTime");
                    reqGatherOut.setSortType("DESC");
                    gatherPresenter.getQrCodeList(this, reqGatherOut);

                } else if (qrCodeType1.equals("QRCODE_MW_001")) {
                    if (PreferencesUtil.getStringByTemp("rolename").equals("医疗机构-收集人")) {
                        showToast("");
                        return;
                    }
                    if (boxId.equals("医疗机构-收集人")) {
                        c_name = dataBean.getName();
                        c_id = dataBean.getId();//收集人Id
                        tvRealName5.setText(c_name);
                    } else if (boxId.equals("医疗机构-产出人")) {
                        showToast("");
                    } else {
                        showToast("请扫描收集人/产出人二维码!");
                    }

                } else {
                    showToast("请扫描科室/收集人/产出人二维码!");
                }
            }

        } else {
            // Failed responses are passed to StatusCodeUtils to report the status code.
            StatusCodeUtils.isSuccess(GatherActivity.this, respGetQrCode);
        }
    }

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
    public void getQrCodeFail(ErrorBody errorBody) {

    }


    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {
        // Replaces, rather than appends to, the list state on every load. A second department scan
        // therefore drops the first department's bags from the parallel lists, from Total and from
        // the adapter.
        if (reapGatherDataBean.isSuccess()) {
            if (reapGatherDataBean.getData() == null) {
                return;
            }

            idList.clear();
            idsList.clear();
            codesList.clear();
            // All four lists are cleared together so their indexes restart at zero, in step with
            // the new adapter data.
            formListBeans.clear();
            Total = 0;
            for (int i = 0; i < reapGatherDataBean.getData().size(); i++) {
                ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
                formListBean.setBbid(reapGatherDataBean.getData().get(i).getId());
                formListBean.setWasteId(reapGatherDataBean.getData().get(i).getWasteId());
                formListBean.setWasteName(reapGatherDataBean.getData().get(i).getWasteName());
                formListBean.setWeight(reapGatherDataBean.getData().get(i).getWeight() + "");
                formListBeans.add(formListBean);
                // The entry was already added to the list, but it is the same object, so the pack
                // type still reaches the form.
                formListBean.setPackType("0");

                idsList.add(reapGatherDataBean.getData().get(i).getId());
                codesList.add(reapGatherDataBean.getData().get(i).getCode());
                ReqProducts reqProducts = new ReqProducts();
                // Running total of all listed bags. For example, weights 1.2 and 0.8 give 2.0,
                // which is formatted by NumberUtils.toData for display.
                Total += reapGatherDataBean.getData().get(i).getWeight();
                //判断是否作废
                if (!"".equals(reapGatherDataBean.getData().get(i).getLinkId())) {
                    idList.add(reapGatherDataBean.getData().get(i).getId());
                }

                // In the collector role, the collector shown and sent on commit is the creator of
                // the first bag in the response.
                if (i == 0) {
                    if (PreferencesUtil.getStringByTemp("rolename").equals("医疗机构-收集人")) {
                        oper_sign = reapGatherDataBean.getData().get(i).getCreatorId();
                        user_name = reapGatherDataBean.getData().get(i).getCreator();
                        tvRealName.setText(user_name);
                    }
                }
            }
            tvTips.setText("");
            tvTotalWeight.setText(NumberUtils.toData(Total) + "");
            tvNum.setText(reapGatherDataBean.getData().size() + "");
            // A new adapter is built on every load around the response's own list. Deletions below
            // edit that same list so that the adapter and the parallel lists stay in step.
            gatherBagAdapter = new GatherBagAdapter(reapGatherDataBean.getData(), false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(gatherBagAdapter);
            gatherBagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Both row actions need a network; network type 0 blocks them with a toast.
                    if (NetWorkStateUtil.getInstance().getNetworkType(GatherActivity.this) == 0) {
                        showToast("");
                        return;
                    }
                    //删除该袋
                    if (view.getId() == R.id.tvgrather) {
                        dialogFragment = CommonDialogFragment.init();
                        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent("").setTitle("").setImage(R.mipmap.icon_tip).setShowYes("").setShowNo("").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                            @Override
                            public void clickYes() {
                                for (int i = 0; i < idList.size(); i++) {
                                    if (reapGatherDataBean.getData().get(position).getId().equals(idList.get(i))) {
                                        idList.remove(i);
                                    }
                                }
                                idsList.remove(position);
                                codesList.remove(position);
                                formListBeans.remove(position);
                                dialogFragment = null;
                                //刷新界面数据
                                gatherBagAdapter.notifyItemRemoved(position);
                                reapGatherDataBean.getData().remove(reapGatherDataBean.getData().get(position));
                                // Total is summed again from the remaining rows instead of
                                // subtracting one weight. For example, bags of 1.0, 2.0 and 0.5
                                // with the second deleted give 1.5.
                                Total = 0;
                                for (int i = 0; i < reapGatherDataBean.getData().size(); i++) {
                                    Total += reapGatherDataBean.getData().get(i).getWeight();
                                }
                                tvTotalWeight.setText(NumberUtils.toData(Total) + "");
                                tvNum.setText(reapGatherDataBean.getData().size() + "");
                            }

                            @Override
                            public void clickNo() {
                                dialogFragment.dismiss();
                                dialogFragment = null;
                            }
                        }).show(getSupportFragmentManager());
                    }
                    //异常上报，跳转绑定设备
                    if (view.getId() == R.id.tvExceptionUp) {
                        // Opens device binding for an exception report. It passes whether a scale
                        // MAC is stored, the bag's identifiers and its LinkId, with select_link 4,
                        // and then closes this screen.
                        String bleFuRiWeightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);

                        Bundle params = new Bundle();
                        if (bleFuRiWeightMac != null && !"".equals(bleFuRiWeightMac)) {
                            params.putString("link", "has_fr_weight");
                        } else {
                            params.putString("link", "no_fr_weight");
                        }
                        params.putString("", reapGatherDataBean.getData().get(position).getId());
                        params.putString("", reapGatherDataBean.getData().get(position).getCode());
                        params.putString("linkId", reapGatherDataBean.getData().get(position).getLinkId());
                        params.putInt("select_link", 4);
                        goToActivity(BindDeviceActivity.class, "bind_device_tag", params);
                        finishSelf();
                    }
                }
            });

        } else {
            StatusCodeUtils.isSuccess(GatherActivity.this, reapGatherDataBean);
        }
    }

    public void printText(RespGatherDataBean.DataBean data) {
        byte[] cmd = new byte[]{};
        // Sends a bag label through MyApplication's printer calls, in order: clinic, department,
        // collector name, waste type, the two weights, time, code, a QR code and a footer. Empty
        // optional fields are skipped.
        MyApplication.send(cmd);

        if (data.getClinicName() != null && !"".equals(data.getClinicName())) {
            MyApplication.printText(1, 1, data.getClinicName() + "\n");
        }

        MyApplication.printText(1, 0, tvHeirName.getText().toString().trim() + "\n");//科室
        MyApplication.printText(1, 0, user_name + "\n");//姓名

        if (data.getWasteTypeName() != null && !"".equals(data.getWasteTypeName())) {

            MyApplication.printText(1, 0, data.getWasteTypeName() + "\n");
        }
        MyApplication.printText(1, 0, data.getWeight() + "" + data.getCheckWeight() + "");

        if (data.getCreateTime() != null && !"".equals(data.getCreateTime())) {
            // The time is cut at ".000", so "10:15:30.000" prints "10:15:30". A time without
            // ".000" makes indexOf return -1, and substring then throws.
            String createTime = data.getCreateTime().substring(0, data.getCreateTime().indexOf(".000"));
            MyApplication.printText(1, 0, createTime + "\n");
        }
        if (data.getCode() != null && !"".equals(data.getCode())) {
            MyApplication.printText(1, 0, "" + data.getCode() + "\n");
        }

        if (data.getQrCode() != null && !"".equals(data.getQrCode())) {
            MyApplication.printQRCode(1, 250, 250, data.getQrCode());
        }
        MyApplication.printText(1, 1, "示例单位\n");
        byte[] cmd1 = new byte[]{};
        MyApplication.send(cmd1);

    }

    public void printText1(RespSavaDataBean.DataBean data) {
        byte[] cmd = new byte[]{};
        // Same label as printText, built from a save-list record instead of a gather record.
        MyApplication.send(cmd);

        if (data.getClinicName() != null && !"".equals(data.getClinicName())) {
            MyApplication.printText(1, 1, data.getClinicName() + "\n");
        }

        MyApplication.printText(1, 0, tvHeirName.getText().toString().trim() + "\n");//科室
        MyApplication.printText(1, 0, user_name + "\n");//姓名

        if (data.getWasteTypeName() != null && !"".equals(data.getWasteTypeName())) {

            MyApplication.printText(1, 0, data.getWasteTypeName() + "\n");
        }
        MyApplication.printText(1, 0, data.getWeight() + "" + data.getCheckWeight() + "");

        getDate();
        if (data.getCreateTime() != null && !"".equals(data.getCreateTime())) {
            String createTime = data.getCreateTime().substring(0, data.getCreateTime().indexOf(".000"));
            MyApplication.printText(1, 0, createTime + "\n");
        }
        if (data.getCode() != null && !"".equals(data.getCode())) {
            MyApplication.printText(1, 0, "" + data.getCode() + "\n");
        }

        if (data.getQrCode() != null && !"".equals(data.getQrCode())) {
            MyApplication.printQRCode(1, 250, 250, data.getQrCode());
        }
        MyApplication.printText(1, 1, "示例单位\n");
        byte[] cmd1 = new byte[]{};
        MyApplication.send(cmd1);

    }

    private String getDate() {
        // Formats the current device time as "yyyy-MM-dd HH:mm:ss" with the default locale and
        // time zone.
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime = format.format(time);
        return dateTime;
    }

    private CountDownTimer timer;

    private void timerCountDown(TextView view) {
        // Locks a button for a 3-second countdown. The button stays disabled on a gray rounded
        // shape and shows the seconds left; at the end it is re-enabled on a blue shape.
        int colorNo = Color.parseColor(getString(R.string.gray_be));
        int colorYes = Color.parseColor(getString(R.string.blue));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(getResources().getDimension(R.dimen.x12));
        shape.setStroke(1, colorNo);
        shape.setColor(colorNo);
        GradientDrawable shape1 = new GradientDrawable();
        shape1.setCornerRadius(getResources().getDimension(R.dimen.x12));
        shape1.setShape(GradientDrawable.RECTANGLE);
        shape1.setStroke(1, colorYes);
        shape1.setColor(colorYes);

        //parame1：时长，总计的时间
        //parame2：计时的时间间隔
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//3000 2000 1000 0
                Log.e("---", "onTick: " + millisUntilFinished);

                if (view != null) {
                    view.setEnabled(false);
                    view.setBackgroundDrawable(shape);
                    view.setTextColor(Color.WHITE);
                    // Integer division truncates, so a tick at 2999 ms shows 2 and a tick at 1000
                    // ms shows 1.
                    view.setText((millisUntilFinished / 1000) + "");

                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.setEnabled(true);
                    view.setBackgroundDrawable(shape1);
                    view.setText("");
                }
            }
        };
        timer.start();
    }

    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {
        //收集人身份签收科室
        if (baseBean.isSuccess()) {

            // On success with both department flags set, the listed bags are filed as a department
            // form, with form type 1, Total and formListBeans, through addForm. Without both flags
            // the screen just closes.
            if (PreferencesUtil.getBooleanByTemp("bydept_boolean") && PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
                ReqAddForm reqAddForm = new ReqAddForm();
                ReqAddForm.FormMainBean formMainBean = new ReqAddForm.FormMainBean();
                formMainBean.setCreatorId(user_creatorId);
                formMainBean.setCreator(user_name);//操作人
                formMainBean.setDeleted("0");
                formMainBean.setUnitId(unit_id);
                formMainBean.setUnitName(unit_name);
                formMainBean.setDeptId(deptId);
                formMainBean.setDeptRealName(deptRealName);
                formMainBean.setFormType(1);//1表中是科室
                formMainBean.setWeight(Total);
                reqAddForm.setFormMain(formMainBean);
                reqAddForm.setFormList(formListBeans);
                gatherPresenter.addForm(this, reqAddForm);
            } else {
                finishSelf();
            }

        } else {
            // Error code 204 opens a single-button dialog. Confirming it stores the "error" flag,
            // clears the weight shown and kept, and refreshes the list. Other errors go to
            // StatusCodeUtils.
            if (204 == baseBean.getErrorCode()) {
                if (null != dialogFragment) {
                    dialogFragment.dismiss();
                }
                dialogFragment = CommonDialogFragment.init();
                dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent("").setTitle("").setImage(R.mipmap.icon_tip).setShowNo(false).setShowYes("").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {

                        PreferencesUtil.saveBooleanByTemp("error", true);
                        tvgrther_weight.setText(null);
                        weight = null;
                        if (gatherBagAdapter != null) {
                            gatherBagAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void clickNo() {

                    }
                }).show(getSupportFragmentManager());
            } else {
                StatusCodeUtils.isSuccess(GatherActivity.this, baseBean);
            }
        }
    }

    private void printBagInfo(RespSavaDataBean.DataBean dataBean) {
        // Prints on a new thread because opening the Bluetooth port blocks. Any open port is
        // closed first, and a result of 0 from portOpenBT means the port opened.
        String printMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int portOpenBT = PrinterHelper.portOpenBT(printMac);
                if (portOpenBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        // The label is laid out in two columns at x 60 and x 330. Each field label
                        // sits on rows 90, 160 and 230, with its value 30 dots below; the code,
                        // support lines and QR code follow, centred, from y 330.
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", dataBean.getClinicName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", dataBean.getOperator());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", dataBean.getCreator());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190",
                                dataBean.getCreateTime().substring(0, dataBean.getCreateTime().indexOf(".000")));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", dataBean.getWasteTypeName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", dataBean.getWeight() + "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", dataBean.getCheckWeight() + "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "" + dataBean.getCode());
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", dataBean.getQrCode());
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        // The port is closed after each label, so the next print opens it again.
                        PrinterHelper.portClose();
                    }
                } else {
                    // A non-zero open result is posted to the handler, which acts only on message
                    // 0, so a failed open ends here.
                    handler.sendEmptyMessage(portOpenBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void printBagInfo1(RespGatherDataBean.DataBean dataBean) {
        // Same label and threading as printBagInfo, for a gather record.
        String printMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int portOpenBT = PrinterHelper.portOpenBT(printMac);
                if (portOpenBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", dataBean.getClinicName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", dataBean.getOperator());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", dataBean.getCreator());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190",
                                dataBean.getCreateTime().substring(0, dataBean.getCreateTime().indexOf(".000")));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", dataBean.getWasteTypeName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", dataBean.getWeight() + "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", dataBean.getCheckWeight() + "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "" + dataBean.getCode());
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", dataBean.getQrCode());
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    handler.sendEmptyMessage(portOpenBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }


    @Override
    public void getherDataBoxSuccess(RespGatherDataBox reapGatherDataBean) {


    }

    @Override
    public void getherDataFail(ErrorBody errorBody) {
    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG reapGatherDataBean) {
    }

    @Override
    public void getherBDataList(RespGetBData respGetBData) {
    }

    public static List<String> removeDuplicate(List<String> list) {
        // Keeps the first occurrence of each id in its original order, for example [a, b, a]
        // becomes [a, b]. The input list is rewritten in place and returned, not copied.
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reader is claimed on every resume, so scan events resume after onPause released it.
        if (barcodeReader != null) {
            // claim the scanner so we get scanner notifications again
            try {
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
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
        // Stopping the BLE scan on pause means a resumed screen is not scanning until something
        // starts it again.
        isLooper = false;
        BleUtil.getInstance(this).stopScan();
    }

    @Override
    public void onDestroy() {

        // Undoes onCreate and initBarCodeReader: listeners off the shared reader, the receiver
        // unregistered, the custom BLE scan stopped and disconnected. Pending message 0 is removed
        // so the handler cannot touch views after destruction, and the printer port is closed
        // before the base class tears down.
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
        EventBus.getDefault().unregister(this);
        try {
            PrinterHelper.portClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    @Override
    public void addFormSuccess(RespAddForm respSaveForm) {
        // The response's msg carries the new form's id, and a null or empty msg leaves the screen
        // as it is. With both department flags set, the id, the joined codes, both names, the
        // department title and the sign type open DeliveryreceiptActivity; otherwise the screen
        // closes.
        if (respSaveForm.isSuccess()) {
            if (respSaveForm.getMsg() != null && !"".equals(respSaveForm.getMsg())) {

                if (PreferencesUtil.getBooleanByTemp("bydept_boolean") && PreferencesUtil.getBooleanByTemp("byint_hasconfirm")) {
                    String msg = respSaveForm.getMsg();
                    ReqSavrForm reqSavrForm = new ReqSavrForm();
                    reqSavrForm.setId(respSaveForm.getMsg());

                    Intent intent = new Intent(this, DeliveryreceiptActivity.class);
                    intent.putExtra("respAddFormData", msg);
                    intent.putExtra("codes", codes);
                    intent.putExtra("", respSaveForm.getMsg());
                    intent.putExtra("toDeliVery", 1);//1表示科室
                    intent.putExtra("Operator", user_name);
                    intent.putExtra("Collector", c_name);
                    intent.putExtra("title", deptRealName);
                    intent.putExtra("signType", PreferencesUtil.getIntByTemp("unit_bydept", 0));
                    startActivity(intent);
                    finishSelf();

                } else {
                    finishSelf();
                }
            }

        } else {
            StatusCodeUtils.isSuccess(GatherActivity.this, respSaveForm);
        }
    }

    @Override
    public void addFormFail(ErrorBody error) {
    }

    @Override
    public void getCheckData(BaseBean error) {
    }

    @Override
    public void getDataFrom(ReqAddFormL error) {
    }


    @Override
    public void saveFormFail(ErrorBody error) {
    }

    @Override
    public void saveFromSucces(RespSaveForm error) {
        // Only failures are reported; a successful save needs no action here.
        if (!error.isSuccess()) {
            StatusCodeUtils.isSuccess(GatherActivity.this, error);
        }
    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveGForm) {
    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {
    }


    @Override
    public void getFromDataSucess(RespGetFrom error) {
    }

    @Override
    public void getSaveDataSucces(RespReqAddGet reapGatherDataBean) {
    }

    @Override
    public void deleteDataBagSucces(RespException error) {
    }

    @Override
    public void upLoadPicSucces(RespSavForm error) {

        Log.d("tag", "respSavForm");

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox reapGatherDataBean) {

    }

    /**
     * 扫码广播接收者
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        /**
         * Puts broadcast scans through the same QR resolution as the hardware reader. A missing or
         * empty "code" extra is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getExtras().getString("code");
            if (code != null && !("".equals(code))) {
                ReqGetQrCode qrCode = new ReqGetQrCode();
                qrCode.setQrStr(code);
                getQrCodePresenter.getQrCode(GatherActivity.this, qrCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // scanCount is set to 5 and looping is stopped before closing.
        super.onBackPressed();
        isLooper = false;
        scanCount = 5;
        finishSelf();
    }

    @Override
    public void onClick(View v) {
        String s = tvTips.getText().toString().trim();
        switch (v.getId()) {

            // Takes a new photo with isOcr false, so the popup after recognition offers a retake.
            case R.id.tvOcr:
                isOcr = false;
                tokePhoto();
                break;
            //完成所有
            case R.id.rlCommit:
                // The commit is checked in order: first a non-empty operator name, then at least
                // one bag with a LinkId. Only then are the ids and codes joined and the batch sent
                // with LinkId "2".
                batchList = removeDuplicate(idList);
                if (TextUtils.isEmpty(tvRealName5.getText().toString().trim())) {
                    showToast("");

                } else if (batchList.isEmpty()) {
                    showToast("");
                } else {
                    // Joins the ids with commas, for example ids a, b and c give "a,b,c". The
                    // string is rebuilt from index 0 on every click, so repeated clicks do not
                    // accumulate.
                    for (int i = 0; i < idsList.size(); i++) {
                        if (i == 0) {
                            ids = idsList.get(i);
                        } else {
                            ids += "," + idsList.get(i);
                        }
                    }
                    for (int i = 0; i < codesList.size(); i++) {//codes
                        if (i == 0) {
                            codes = codesList.get(i);
                        } else {
                            codes += "," + codesList.get(i);
                        }
                    }

                    ReqGetCode reqGetCode = new ReqGetCode();
                    ReqGetCodes reqGetCodes = new ReqGetCodes();
                    reqGetCode.setIds(ids);
                    reqGetCode.setLinkId("2");

                    // The scanned or logged-in operator goes in the operator fields, and the
                    // collector resolved in initView or getherDataSucces goes in the collector
                    // fields.
                    reqGetCode.setOperatorId(c_id);
                    reqGetCode.setOperator(c_name);

                    reqGetCode.setCollectorID(oper_sign);
                    reqGetCode.setCollectorName(user_name);
                    gatherPresenter.getBagDataList(this, reqGetCode);
                }
                break;

            case R.id.rlPreStep:
                PreferencesUtil.getStringByTemp("rolename").equals("医疗机构-收集人");
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes the screen only when not scanning. Returning false in every case
        // leaves the key unconsumed here.
        if ((KeyEvent.KEYCODE_BACK == keyCode) && !isScaning) {
            isLooper = false;
            BleUtil.getInstance(this).stopScan();
            finishSelf();

        }
        return false;
    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }

    /*************************************AI摄像头***************************************************/

    public void tokePhoto() {
        // Opens the camera for one image, cropped square at 800 by 800 and compressed. Request
        // code 188 is matched in onActivityResult.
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
                .forResult(188);//结果回调onActivityResult code
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only code 188 with RESULT_OK is handled. The first selected item's compressed file is
        // Base64-encoded and, with the token, sent for recognition; a missing token or unreadable
        // file opens the error dialog instead.
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList.size() > 0) {

                    compressPath = selectList.get(0).getCompressPath();
                    String base64 = imageToBase64(compressPath);
                    Log.e("========", "onActivityResult: " + base64);
                    if (access_token == null || base64 == null) {
                        showErrorDialog();
                    } else {
                        tokenPresenter.getContent(GatherActivity.this, access_token, base64);
                    }
                }
            }
        }

    }

    public static String imageToBase64(String OrcPath) {
        // Reads the whole file into one buffer sized by available() and encodes it. Base64.DEFAULT
        // wraps lines with newlines. An empty path or an IOException returns null.
        if (TextUtils.isEmpty(OrcPath)) {
            return null;
        }
        FileInputStream imgFile = null;
        String base64 = null;
        try {
            imgFile = new FileInputStream(OrcPath);
            int lenght = imgFile.available();
            byte[] buffer = new byte[lenght];
            imgFile.read(buffer);
            base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (imgFile != null) {
                try {
                    imgFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    private PopupWindow popupWindow;
    private View contentView;

    /**
     * Builds a full-screen popup for the photo and the recognised weight. Callers must call
     * showAtLocation on popupWindow with contentView afterwards. When compressPath is null, the
     * popup is built but left without a preview or button handlers.
     */
    private void showPopwindow(int popupWindowL, List<GetContent.WordsResultBean> wordsResult, int words_result_num) {
        //设备加载布局文件
        contentView = LayoutInflater.from(this).inflate(popupWindowL, null, false);
        //设置焦点
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        //popupWindow添加动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // A semi-transparent black background, which also lets the popup handle touches outside
        // its content.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);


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


        // After a retake the popup offers manual entry; otherwise it offers another retake.
        if (isOcr) {
            tvRec.setVisibility(View.GONE);
            tvInput.setVisibility(View.VISIBLE);
        } else {
            tvRec.setVisibility(View.VISIBLE);
            tvInput.setVisibility(View.GONE);
        }
        // Zero recognised words are enough to show the retry toast, unless a manual value was
        // confirmed.
        if (words_result_num == 0 && !isOk) {
            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
        } else {

            // A confirmed manual entry takes precedence over recognised words.
            if (isOk && inputWeightStr != null) {
                tvResult.setText(inputWeightStr);
            } else if (wordsResult != null && wordsResult.size() > 0) {

                StringBuilder sbb = new StringBuilder();
                // Joins every fragment that parses as a number, or is empty, and drops all other
                // text.
                for (int i = 0; i < wordsResult.size(); i++) {
                    String words = wordsResult.get(i).getWords();
                    boolean isFloat = StringUtils.isDoubleOrFloat(words);
                    if (isFloat || TextUtils.isEmpty(words)) {
                        sbb.append(words);
                    }
                }
                String s = sbb.toString();
                // Dots are removed and the last two digits become the decimal part. For example,
                // "12.34" becomes "1234" and then "12.34", and fragments "1" and "250" become
                // "1250" and then "12.50". A result shorter than two digits leaves the field
                // empty.
                if (s.contains(".")) {
                    s = s.replace(".", "");
                }
                // 末两位作为小数部分
                if (s.length() >= 2) {
                    String substring = s.substring(s.length() - 2);
                    String substring1 = s.substring(0, s.length() - 2);
                    String s0 = substring1 + "." + substring;

                    boolean doubleOrFloat = StringUtils.isDoubleOrFloat(s0);
                    boolean digitsOnly = TextUtils.isDigitsOnly(s0);
                    if (doubleOrFloat || digitsOnly) {
                        double result = Double.parseDouble(s0);
                        if (result < 0) {
                            showToast("识别重量不能小于0！");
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
        }


        //添加点击事件
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Requires a decimal point, because digits-only input is refused, and then rounds to two
        // places for display, so "3.456" becomes "3.46". isOk is set before validation, so an
        // empty or refused entry still leaves it true.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
                isOk = true;

                String input = edInput.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    showToast("");
                    return;
                }
                if (TextUtils.isDigitsOnly(input)) {
                    showToast("小数点后保留两位！");
                    return;
                }
                double inputWeight = Double.parseDouble(input);

                DecimalFormat myformat = new DecimalFormat("0.00");
                tvResult.setText(myformat.format(inputWeight) + "");
                llInput.setVisibility(View.GONE);
                edInput.setText("");
            }
        });
        // Cancelling hides the keyboard and the input row, clears the field and resets isOk.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
                isOk = false;
                llInput.setVisibility(View.GONE);
                edInput.setText("");

            }
        });

        // Copies the shown weight into weight and asks for confirmation in showDialog. replace is
        // cleared so that a value kept from the scale does not linger.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weight = tvResult.getText().toString().trim();
                if (TextUtils.isEmpty(weight)) {
                    showToast("");
                } else {

                    replace = null;
                    popupWindow.dismiss();
                    showDialog(weight);
                }
            }
        });

        // Retakes with isOcr true, so the next popup shows the manual-input button.
        tvRec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOcr = true;
                tokePhoto();
                tvRec.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });

        tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llInput.setVisibility(View.VISIBLE);

            }
        });
    }

    public void showDialog(String weight) {
        // Any open dialog is dismissed first, so that only one dialog uses dialogFragment. Yes
        // writes the weight to tvgrther_weight; No reopens the popup from the cached recognition
        // results.
        if (null != dialogFragment) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent(weight + "").setTitle("").setImage(R.mipmap.icon_tip).setShowNo("").setShowYes("").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
            @Override
            public void clickYes() {
                tvgrther_weight.setText(weight + "");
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


    @Nullable
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Completes a stream when lifecycleSubject emits the given event.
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
        // Lets RxLifecycle choose the matching end event from the last event lifecycleSubject
        // emitted.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void getTokenSuccess(GetToken getToken) {
        // Stored for onActivityResult, which needs it before it can send a photo for recognition.
        access_token = getToken.getAccess_token();
    }

    @Override
    public void getContentSuccess(GetContent token) {
        // A fresh recognition clears any earlier manual value, caches the words for showDialog,
        // and shows the popup at the bottom.
        isOk = false;
        words_result_num = token.getWords_result_num();
        words_result = token.getWords_result();
        showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getData(String s, String mac, String app_version, String tmp) {
        // Takes a scale reading. A "+" reading is shown without its sign, so "+1.25" shows "1.25".
        // A reading with "-" is kept in replace without its sign, while the text is set to the
        // empty string. The "+" test runs first, so a reading with both signs takes that branch.
        if (tvgrther_weight != null) {
            if (s.contains("+")) {
                replace = s.replace("+", "");
                tvgrther_weight.setText(replace + "");
            } else if (s.contains("-")) {
                replace = s.replace("-", "");
                tvgrther_weight.setText("");
            }
        }

        Log.e("========", "getData: " + s);

    }

    @Override
    public void getConnectionState(String address, boolean state) {
        this.isConnected = state;
        // While a scale is connected, the photo button is disabled and grayed, so weights come
        // from the scale. On disconnect it is enabled again.
        if (!state) {
            isClick();
            tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
            tips.setText("");
        } else {

            tvOcr.setOnClickListener(null);
            tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
            tips.setText("");
        }
    }

    @Override
    public void getConnectionInfo(String name, String address) {
        // Keeps the connected device's name and address in the name and address fields.
        this.name = name;
        this.address = address;

    }

    @Override
    public void getBluetoothLeService(BaseBluetoothLeService service) {
        super.getBluetoothLeService(service);

    }

    /**
     * 解析iBeacon广播数据
     */
    public String parseBLEData(byte[] scanRecord, int startIndex) {
        // Reads an iBeacon record at startIndex: a 16-byte UUID from offset 4, big-endian major at
        // 20 to 21, minor at 22 to 23, and a signed tx-power byte at 24. Major bytes 0x01 and 0x02
        // give 258. The record needs at least startIndex plus 25 bytes, or the array accesses
        // throw.
        byte[] uuidBytes = new byte[16];
        System.arraycopy(scanRecord, startIndex + 4, uuidBytes, 0, 16);
        String uuid = parseUUID(bytesToHex(uuidBytes));
        int major = (scanRecord[startIndex + 20] & 0xff) * 256 + (scanRecord[startIndex + 21] & 0xff);
        int minor = (scanRecord[startIndex + 22] & 0xff) * 256 + (scanRecord[startIndex + 23] & 0xff);
        byte txPower = scanRecord[startIndex + 24];
        uuidData = uuid;
        majorData = major;
        minorData = minor;
        txPowerDate = txPower;
        return "UUID：" + uuid + "\nmajor：" + major + "    minor：" + minor + "\ntxPower：" + (int) txPower;
    }

    public String parseUUID(String data) {
        String uuid;
        // Only 32 hex characters, which is 16 bytes, form the 8-4-4-4-12 UUID shape. Any other
        // length produces a toast and the empty string.
        if (data.length() == 32) {
            uuid = data.substring(0, 8) + "-" + data.substring(8, 12) + "-" + data.substring(12, 16) + "-"
                    + data.substring(16, 20) + "-" + data.substring(20);
        } else {
            showToast(getString(R.string.not_found_uuid));
            uuid = "";
        }
        return uuid;
    }

    /**
     * 根据rssi估算距离
     */
    public double rssi2distance(int rssi) {
        // Computes 10 to the power of (|rssi| - 59) / 20, so an rssi of -59 gives 1 and an rssi of
        // -79 gives 10.
        double power = Math.abs(rssi) - 59;
        return Math.pow(10.0, power / 20.0);
    }

    public String bytesToHex(byte[] src) {
        // Writes each byte as two lowercase hex digits, padding single digits with a leading 0, so
        // 0x0A becomes "0a" and 0xFF becomes "ff".
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < src.length; i++) {
            String hex = Integer.toHexString(src[i] & 0xff);
            if (hex.length() < 2) {
                builder.append(0);
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    @Override
    public void getDataSuccess(ReqGetProduct respProducts) {
    }

    @Override
    public void commitSaveDataUnSuccess(BaseBean productCommit) {
    }

    @Override
    public void getFail(ErrorBody error) {
    }

    @Override
    public void commitSuccess(RespProduct productCommit) {
    }

    @Override
    public void commitSuccessp(RespProduct productCommit) {
    }

    @Override
    public void commitFail(ErrorBody error) {
    }

    @Override
    public void commitGetSuccess(RespProductCommit reqGetProduct) {
    }

    @Override
    public void commitCancel(RespProduct reqGetProduct) {
    }


    /**
     * 数据错误弹窗
     */
    public void showErrorDialog() {
        // Any open dialog is dismissed first. Confirming the error dialog closes this screen.
        if (null != dialogFragment) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setTitle("").setContent("").setImage(R.mipmap.icon_tip).setShowYes("").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
            @Override
            public void clickYes() {
                finishSelf();
            }

            @Override
            public void clickNo() {
            }
        }).show(getSupportFragmentManager());
    }

}
