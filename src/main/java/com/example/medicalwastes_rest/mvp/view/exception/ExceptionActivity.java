/*
 * Runs the exception report screen as a chain of asynchronous presenter calls that all answer back
 * into this activity. Setup reads the item from the intent bundle or waits for a scan. Every scan
 * source (the hardware reader, three broadcast receivers and the camera scanner) ends in
 * getScanCode, whose server lookup fills the same item fields that readBundle fills. Weight comes
 * from a Bluetooth scale through CustomBleUtil, from the base class through getData, or from an
 * OCR photo confirmed in a popup and a dialog, and it always lands in tvCheckWeight. commit checks
 * the selections and that text, commitSuccess may rewrite the bag weight and then marks the item,
 * and updataSuccess notifies the source page and closes the screen.
 */
package com.example.medicalwastes_rest.mvp.view.exception;

import android.Manifest;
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
import com.example.common.uitls.TransformUtils;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.exception.ExceptionLinkAdapter;
import com.example.medicalwastes_rest.adapter.exception.ExceptionTypeAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseBlueActivity;
import com.example.medicalwastes_rest.base.BaseModelI;
import com.example.medicalwastes_rest.base.BasePresenter;
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.base.BaseResp;
import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeActvity;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.bean.product.ReqCheckData;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqException;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.req.ReqUpWeight;
import com.example.medicalwastes_rest.bean.req.ReqUpdataData;
import com.example.medicalwastes_rest.bean.resp.BaseResps;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespBaseUnitList;
import com.example.medicalwastes_rest.bean.resp.RespDataBagLink;
import com.example.medicalwastes_rest.bean.resp.RespDataBoxLink;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinkList;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinks;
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
import com.example.medicalwastes_rest.bean.resp.RespSubsetWasteData;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.bean.test.exception.RespUploadPic;
import com.example.medicalwastes_rest.event.RefaceEvent2;
import com.example.medicalwastes_rest.event.RefaceEvent3;
import com.example.medicalwastes_rest.event.RefaceEvent4;
import com.example.medicalwastes_rest.event.RefaceEvent5;
import com.example.medicalwastes_rest.event.RefaceEvent6;
import com.example.medicalwastes_rest.event.RefaceEvent7;
import com.example.medicalwastes_rest.mvp.iview.exception.UploadIView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.model.exception.UploadModel;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.exception.ExceptionModel;
import com.example.medicalwastes_rest.mvp.model.ls.exception.GetListModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.TokenModel;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.presenter.exception.UploadPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.exception.ExceptionPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.exception.GetListPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.TokenPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.ButtonUtils;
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

import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 异常上报：医废袋/箱的异常类型、异常环节、现场照片、描述和复秤重量。
 * 从首页进入（home_exception）时先扫描医废袋/箱识别码；从收集、入库、出库、箱袋绑定、辅助工具
 * （collect_exception）和出库复核（outcheck_exception）进入时带着该袋的信息（bundle exception_tag）。
 * 上报成功后通知来源页面：袋已复秤则刷新该袋，否则把该袋从列表中移除。
 */
public class ExceptionActivity extends BaseBlueActivity implements ExceptionPresenter.ExceptionIView, GatheriView,
        BasePresenter.BaseIView, GetListPresenter.GetListIView, UploadIView, GetQrCodeiView, TokenPresenter.TokenIview,
        BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener, View.OnClickListener {

    /**
     * Action and extra key for the scanner broadcast that ScannerResultReceiver handles; that
     * receiver is registered in onResume and dropped in onPause.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static final String RES_LABEL = "value";
    /**
     * Request codes that onActivityResult uses to tell the camera scan, the OCR weight photo and
     * the evidence photo apart; they must stay distinct from each other.
     */
    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;
    private static final int REQUEST_CODE_OCR = 188;
    private static final int REQUEST_CODE_PIC = 189;

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvApplicantName)
    TextView tvApplicantName;
    @BindView(R.id.tvBagOrBoxInfoTitle)
    TextView tvBagOrBoxInfoTitle;
    @BindView(R.id.tvBagCode)
    TextView tvBagCode;
    @BindView(R.id.tvTrashType)
    TextView tvTrashType;
    @BindView(R.id.rvExceptionType)
    RecyclerView rvExceptionType;
    @BindView(R.id.rvExceptionLink)
    RecyclerView rvExceptionLink;
    @BindView(R.id.llUploadPic)
    LinearLayout llUploadPic;
    @BindView(R.id.mImgAdd)
    ImageView mImgAdd;
    @BindView(R.id.edExceptionType)
    EditText edExceptionType;
    @BindView(R.id.llExceptionContainer)
    LinearLayout llExceptionContainer;
    @BindView(R.id.mImgScan)
    ImageView mImgScan;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;
    @BindView(R.id.rlPrint)
    RelativeLayout rlPrint;
    @BindView(R.id.rlPreStep)
    RelativeLayout rlPreStep;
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
    @BindView(R.id.tvCheckWeight)
    TextView tvCheckWeight;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.llWeight)
    LinearLayout llWeight;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tvOcr)
    TextView tvOcr;
    @BindView(R.id.llOcr)
    LinearLayout llOcr;

    /**
     * Taken from MainActivity in initBarCodeReader and possibly null, so every use checks for null
     * first.
     */
    BarcodeReader barcodeReader;
    /**
     * Registered anew in every onResume and unregistered and nulled in onPause, so onDestroy only
     * unregisters it if onPause did not.
     */
    ScanBroadcastReceiver scanReceiver;
    /**
     * Registered once in initView for the serial-port barcode action and unregistered in
     * onDestroy.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;
    /**
     * Registered at most once, from onResume on a matching device model; the null check in
     * registerBroadcast keeps later resumes from registering it again.
     */
    private ScanBroadcastReceiver receiverC6;

    /**
     * All created in initPresenter, which initView calls before the first request; each presenter
     * reports back through the view interfaces this activity implements.
     */
    private ExceptionPresenter exceptionPresenter;
    private GatherPresenter gatherPresenter;
    private BasePresenter basePresenter;
    private GetListPresenter getListPresenter;
    private UploadPresenter uploadPresenter;
    private GetQrCodePresenter qrCodePresenter;
    private TokenPresenter tokenPresenter;

    private ExceptionTypeAdapter exceptionTypeAdapter;
    private ExceptionLinkAdapter exceptionLinkAdapter;
    /**
     * Replaced by the server lists on success; each adapter is built on the same list object, so a
     * clicked position indexes both the adapter and the list.
     */
    private List<BaseResps.DataBean> typeList = new ArrayList<>();
    private List<RespExceptionLinks.DataBean> linkList = new ArrayList<>();

    /**
     * Read from preferences in initView and copied into every report as creator and unit.
     */
    private String user_id;
    private String user_name;
    private String unitid;
    private String unit_names;

    /** 来源：home_exception / collect_exception / outcheck_exception */
    private String exceptionLink;
    /** 来源页面带来的 select_link（该袋所在环节）；设备绑定页转来时为 selectLink */
    private String selectLink;
    /**
     * From the int extra "selectLink", 0 when absent; postReface treats 5 and 6 as the
     * device-binding sources and 0 as every other source.
     */
    private int bindSelectLink;

    /** 上报的医废袋/箱 */
    private String bagBoxId;
    private String code;
    private String wasteId;
    private String wasteName;
    /**
     * Weight the item had when loaded, as text; commit compares the entered weight with it to
     * decide whether the item was reweighed.
     */
    private String weight;
    /**
     * 0 sends a reweigh through bagUpWeight; any other value sends it through bagDataCheck
     * together with this status.
     */
    private int checkWeightStatus;
    /**
     * Link id to preselect in the link grid; 0 means none.
     */
    private int itemLinkId;
    /**
     * True for a box, set from a code starting with X or from a box QR type; boxes never get their
     * weight rewritten.
     */
    private boolean isBox = false;

    /**
     * Kept as the String form of the chosen type's id; commitSuccess turns it back into an int
     * with toInt.
     */
    private String exceptionTypeId;
    private String exceptionTypeName;
    private int exceptionLinkId;
    /**
     * Null until a link is chosen or preselected, and commit refuses to send while it is null.
     */
    private String exceptionLinkName;
    private String picPath;
    /**
     * Null until an upload succeeds, and cleared again when a new photo is taken or an upload
     * fails, so a report sent before the upload finishes has no picture URL.
     */
    private String picUrl;
    /**
     * Parsed from tvCheckWeight in commit and reused by commitSuccess for the weight and status
     * requests.
     */
    private double checkWeight;
    /**
     * Set in commit; updataSuccess posts with !isReweigh, so a reweighed item is refreshed on the
     * source page and any other item is removed.
     */
    private boolean isReweigh = false;

    private View contentView;
    private PopupWindow popupWindow;
    /**
     * Set by getTokenSuccess; while it is null, an OCR photo only brings up the network error
     * dialog.
     */
    private String access_token;
    private String compressPath;
    private List<GetContent.WordsResultBean> words_result = new ArrayList<>();
    /**
     * Read in showPopwindow; 0 with no manual entry means nothing was recognised.
     */
    private int words_result_num;
    /**
     * isOcr chooses which popup button appears, retake or manual input; isOk marks that
     * inputWeightStr holds a confirmed manual weight to show instead of the recognised one.
     */
    boolean isOcr = false;
    boolean isOk = false;
    String inputWeightStr;

    /**
     * Set true in onResume when no BLE_FU_RI_WEIGHT_MAC is stored; from then on getData ignores
     * base-class scale data, and nothing sets it back to false.
     */
    private boolean isElectronic = false;
    /**
     * Checked once by the handler three seconds after initView to decide whether to offer OCR
     * weighing.
     */
    private boolean isConnected;
    private String name;
    private String address;
    /**
     * Holds the last getData content with its sign removed.
     */
    private String replace;

    public static final int REQUEST_CODE = 0x000004;
    ArrayList<String> per = new ArrayList<>();
    /**
     * Checked in initView; those not yet granted go into per and are requested together.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH
    };

    /**
     * Source of the events for the transformers returned by bindUntilEvent.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Copies the scale name and address from the bundle into the intent extras under the
     * BaseBluetoothLeActvity keys, only when no address extra is present. It does this before
     * calling super.onCreate, so the extras are already set when the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 首页、箱袋绑定和出入库页把秤的蓝牙地址放在 bundle 里（address），设备绑定页放在 DEVICE_ADDRESS
        Bundle bundle = getIntent().getBundleExtra(CommonData.EXCEPTION_TAG);
        if (bundle != null && getIntent().getStringExtra(BaseBluetoothLeActvity.EXTRAS_DEVICE_ADDRESS) == null) {
            getIntent().putExtra(BaseBluetoothLeActvity.EXTRAS_DEVICE_NAME, bundle.getString(CommonData.BLUE_NAME));
            getIntent().putExtra(BaseBluetoothLeActvity.EXTRAS_DEVICE_ADDRESS, bundle.getString(CommonData.BLUE_ADDRESS));
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Asks for every permission gathered by checkPermission in one request and does nothing when
     * per is empty, so checkPermission must run first; onRequestPermissionsResult acts only on
     * request code 1, so this request has no follow-up here.
     */
    private void requestPermission() {
        if (per.size() > 0) {
            String[] array = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(array), REQUEST_CODE);
        }
    }

    /**
     * Appends each permission not yet granted to per without clearing it first, so calling it
     * twice would list a permission twice.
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
        return R.layout.activity_exception;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    /**
     * Must run before any presenter is used; initView calls it just before the token request.
     */
    private void initPresenter() {
        exceptionPresenter = new ExceptionPresenter(new ExceptionModel(this), this);
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        basePresenter = new BasePresenter(new BaseModelI(this), this);
        getListPresenter = new GetListPresenter(new GetListModel(this), this);
        uploadPresenter = new UploadPresenter(this, new UploadModel(this));
        qrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
        tokenPresenter = new TokenPresenter(new TokenModel(this), this);
    }

    /**
     * Order matters here: the presenters exist before the token request, and the bundle is read
     * before the screen chooses between scan mode and showing the item.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        checkPermission();
        requestPermission();
        BleManager.getInstance().init(getApplication());
        BleUtil.getInstance(this);
        CustomBleUtil.getInstance(this);
        initPresenter();
        // The token arrives later through getTokenSuccess; an OCR photo taken before then finds
        // access_token null.
        tokenPresenter.getToken(this, CommonData.AK, CommonData.SK);

        //设置广播
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION");
        registerReceiver(scanBroadcastReceiver, intentFilter);

        user_id = PreferencesUtil.getStringByTemp("user_id");
        user_name = PreferencesUtil.getStringByTemp("user_name");
        unitid = PreferencesUtil.getStringByTemp("unit_id");
        unit_names = PreferencesUtil.getStringByTemp("unit_name");

        tvApplicantName.setText(user_name);
        tvCommit.setText("异常上报");
        rlPreStep.setVisibility(View.VISIBLE);
        rlPrint.setVisibility(View.GONE);
        rlAll.setVisibility(View.GONE);
        rlReset.setVisibility(View.GONE);

        rvExceptionType.setLayoutManager(new GridLayoutManager(this, 3));
        rvExceptionType.setNestedScrollingEnabled(false);
        rvExceptionLink.setLayoutManager(new GridLayoutManager(this, 3));
        rvExceptionLink.setNestedScrollingEnabled(false);

        Bundle bundle = getIntent().getBundleExtra(CommonData.EXCEPTION_TAG);
        // Without the bundle every item field stays null, which sends the screen into scan mode
        // below.
        if (bundle != null) {
            readBundle(bundle);
        }
        // Scan mode when opened from the home page or when no item id arrived; for example, a
        // collect-page bundle with id set skips the scan and shows the item at once.
        if (CommonData.HOME_EXCEPTION.equals(exceptionLink) || bagBoxId == null) {
            // 首页进入：先扫描医废袋/箱识别码
            tvTips.setText(getString(R.string.scan_code_all));
            tvBagCode.setText("");
            tvTrashType.setText("");
            llWeight.setVisibility(View.GONE);
            llOcr.setVisibility(View.GONE);
            llExceptionContainer.setVisibility(View.GONE);
            // Only in scan mode does the scan button get a listener; otherwise it is hidden.
            tvScan.setOnClickListener(this);
        } else {
            tvScan.setVisibility(View.GONE);
            showItem();
        }

        //异常类型
        BaseReq baseReq = new BaseReq();
        baseReq.setId(unitid);
        // The type list is scoped to the user's unit. Both lists load in parallel and may arrive
        // in either order, so selectItemLink runs both from showItem and from
        // getExceptionLinkSuccess.
        basePresenter.getBaseNeList(this, baseReq);
        //异常环节
        getListPresenter.getExceptionLinkLists(this, new BaseReq());

        rlCommit.setOnClickListener(this);
        rlPreStep.setOnClickListener(this);
        mImgAdd.setOnClickListener(this);

        // A single check three seconds from now: if no scale has connected by then, the OCR button
        // is enabled.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * 来源页面带来的医废袋/箱信息
     */
    private void readBundle(Bundle bundle) {
        exceptionLink = bundle.getString(CommonData.EXCEPTION_LINK);
        selectLink = bundle.getString(CommonData.SELECT_LINK);
        // "selectLink" is a different key from CommonData.SELECT_LINK and is read as an int.
        bindSelectLink = bundle.getInt("selectLink", 0);

        bagBoxId = bundle.getString("id");
        code = bundle.getString("code");
        wasteId = bundle.getString("wasteId");
        wasteName = bundle.getString("wasteName");
        weight = bundle.getString(CommonData.WEIGHT);
        checkWeightStatus = bundle.getInt("CheckWeightStatus", 0);
        // toInt turns "5" into 5, and a null or non-numeric link into 0, which leaves no link
        // preselected.
        itemLinkId = toInt(selectLink);

        // Fallback keys, used when "id" is absent but "bagId" is present; they overwrite code,
        // wasteId, wasteName, weight and itemLinkId.
        if (bagBoxId == null && bundle.getString("bagId") != null) {
            // 由设备绑定页转来
            bagBoxId = bundle.getString("bagId");
            code = bundle.getString("bagCode");
            wasteId = bundle.getString("WasteId");
            wasteName = bundle.getString("WasteName");
            double checkWeight = bundle.getDouble("CheckWeight");
            // The check weight wins when it is above 0, otherwise the plain weight is used; for
            // example, CheckWeight 0 and Weight 2.5 give "2.5", and both absent give "0.0" because
            // getDouble defaults to 0.
            weight = String.valueOf(checkWeight > 0 ? checkWeight : bundle.getDouble("Weight"));
            itemLinkId = toInt(bundle.getString("linkId"));
        }
        // A null code counts as a bag.
        isBox = code != null && code.startsWith("X");
    }

    /**
     * Parses a decimal int and maps every NumberFormatException to 0, including null, "", "12a"
     * and values beyond int range such as "3000000000".
     */
    private int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 显示要上报的医废袋/箱
     */
    private void showItem() {
        tvBagOrBoxInfoTitle.setText(isBox ? "医废箱信息" : "医废袋信息");
        tvBagCode.setText(code);
        tvTrashType.setText(wasteName);
        // This text is what commit later reads, so an item loaded without a weight starts from
        // "0.00", and committing it unchanged counts as no reweigh.
        tvCheckWeight.setText(weight == null ? "0.00" : weight);
        llWeight.setVisibility(View.VISIBLE);
        llOcr.setVisibility(View.VISIBLE);
        llExceptionContainer.setVisibility(View.VISIBLE);
        tvTips.setText("请选择异常类型和异常环节");
        // Also done in getExceptionLinkSuccess, because the link list may not have arrived yet.
        selectItemLink();
    }

    /**
     * 默认选中该袋当前所在的环节
     */
    private void selectItemLink() {
        // Leaves the selection alone when the adapter does not exist yet, the item has no link, or
        // no link id matches; only the first match is chosen.
        if (exceptionLinkAdapter == null || itemLinkId == 0) {
            return;
        }
        for (int i = 0; i < linkList.size(); i++) {
            if (linkList.get(i).getId() == itemLinkId) {
                exceptionLinkAdapter.setIsChoose(i);
                exceptionLinkId = linkList.get(i).getId();
                exceptionLinkName = linkList.get(i).getName();
                return;
            }
        }
    }

    @Override
    public void setTitle() {
        title.setTitle("异常上报");
        title.setLeftText("返回");
        title.setRightText(null);
        // Back in the title bar closes the screen without sending anything; the right and scan
        // actions do nothing.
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
    public void initBarCodeReader() {
        // The reader object is shared from MainActivity; the listeners added here are removed in
        // onDestroy, and claim and release happen in onResume and onPause.
        barcodeReader = MainActivity.getBarcodeObject();
        if (barcodeReader != null) {
            // register bar code event listener
            barcodeReader.addBarcodeListener(this);
            // set the trigger mode to auto control
            try {
                // If the reader rejects the auto trigger mode, only a toast is shown and the rest
                // of the setup continues.
                barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE,
                        BarcodeReader.TRIGGER_CONTROL_MODE_AUTO_CONTROL);
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

            // All symbology settings, enabled and disabled alike, are collected here and applied
            // in one setProperties call at the end.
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

    /**
     * Handles only message 0, which initView sends once and onDestroy removes; returning false
     * leaves the message to the Handler's own handling as well.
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
     * Re-enables the OCR button; onConnected and onReceiveData remove its listener again.
     */
    private void isClick() {
        if (tvOcr != null) {
            tvOcr.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver on each resume, paired with the unregister in onPause.
        registerBroadcasts();
        if (barcodeReader != null) {
            try {
                // The claim here is matched by the release in onPause; a busy scanner only gets a
                // toast.
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
        //重量
        String ble_fu_ri_weight_mac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
        String ble_weight_mac = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
        // With no stored BLE_FU_RI_WEIGHT_MAC, the scale is reached through CustomBleUtil at
        // ble_weight_mac; otherwise weight comes from the base class through getData. Every resume
        // with no such MAC connects again.
        if (ble_fu_ri_weight_mac == null || "".equals(ble_fu_ri_weight_mac)) {
            isElectronic = true;
            getWeight(ble_weight_mac);
        }
        // The extra receiver is added only on devices whose model name contains the C6HC string;
        // registerBroadcast keeps it to one.
        if (Build.MODEL.contains(getString(R.string.C6HC))) {
            registerBroadcast();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (barcodeReader != null) {
            // Releases the reader so another screen can claim it.
            barcodeReader.release();
        }
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
            // Nulling it keeps onDestroy from unregistering the same receiver a second time, which
            // would throw.
            scanReceiver = null;
        }
        // Only BleUtil's scan stops here; CustomBleUtil's scan and connection are stopped in
        // onDestroy.
        BleUtil.getInstance(this).stopScan();
    }

    @Override
    protected void onDestroy() {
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
        CustomBleUtil.getInstance(this).stopScan();
        CustomBleUtil.getInstance(this).disConnect();
        // Drops the pending three-second check so it does not touch views after the screen is
        // gone.
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        // Returns transformers that end a stream when lifecycleSubject emits the given event.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCommit:
                commit();
                break;
            case R.id.rlPreStep:
                finishSelf();
                break;
            case R.id.mImgAdd:
                takePicture();
                break;
            case R.id.tvOcr:
                // isOcr false makes the first OCR popup offer a retake button rather than manual
                // input.
                isOcr = false;
                tokePhoto();
                break;
            case R.id.tvScan:
                // Request code 1 sends the answer to onRequestPermissionsResult, which starts the
                // scan if permission is granted.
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
     * 异常上报
     */
    private void commit() {
        // With no item yet, the toast repeats the current tips text, which in scan mode asks for a
        // scan.
        if (bagBoxId == null || bagBoxId.equals("")) {
            showToast(tvTips.getText().toString().trim());
            return;
        }
        // The checks run in this order, so only the first missing piece is reported.
        if (exceptionTypeId == null) {
            showToast("请选择异常类型");
            return;
        }
        if (exceptionLinkName == null) {
            showToast("请选择异常环节");
            return;
        }
        String trim = tvCheckWeight.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            showToast(getString(R.string.weight));
            return;
        }
        // Accepts decimal text or plain digits; "3", for example, passes through the digits check.
        if (!StringUtils.isDoubleOrFloat(trim) && !TextUtils.isDigitsOnly(trim)) {
            showToast("不符合重量规则");
            return;
        }
        // Placed after validation, so taps on an incomplete form still show their messages.
        if (ButtonUtils.isFastDoubleClick2()) {
            return;
        }
        checkWeight = Double.parseDouble(trim);
        double oldWeight = 0;
        // A stored weight that is not numeric counts as 0.
        if (weight != null && (StringUtils.isDoubleOrFloat(weight) || (!weight.isEmpty() && TextUtils.isDigitsOnly(weight)))) {
            oldWeight = Double.parseDouble(weight);
        }
        // Compares parsed values exactly: with weight "2.5", a shown "2.50" is not a reweigh,
        // while "3.10" is, and the bag's weight is then rewritten in commitSuccess.
        isReweigh = checkWeight != oldWeight;

        ReqException reqException = new ReqException();
        reqException.setBagBoxId(bagBoxId);
        reqException.setCode(code);
        reqException.setWasteId(wasteId);
        reqException.setWasteName(wasteName);
        reqException.setAlarmAbnormalId(exceptionTypeId);
        reqException.setAlarmAbnormalName(exceptionTypeName);
        reqException.setLinkId(exceptionLinkId);
        reqException.setLinkName(exceptionLinkName);
        reqException.setWeight(checkWeight);
        reqException.setRemark(edExceptionType.getText().toString().trim());
        // picUrl can be null here when no photo was taken or its upload has not succeeded.
        reqException.setImgUrl(picUrl);
        reqException.setCreatorId(user_id);
        reqException.setCreator(user_name);
        reqException.setUnitId(unitid);
        reqException.setUnitName(unit_names);
        exceptionPresenter.commit(this, reqException);
    }

    /**
     * 异常已记录：复秤时改写袋的重量，再标记袋/箱的异常状态
     */
    @Override
    public void commitSuccess(RespException datas) {
        if (datas.isSuccess()) {
            // Only bags whose weight changed get a weight request; boxes and unchanged weights
            // skip it.
            if (isReweigh && !isBox) {
                if (checkWeightStatus == 0) {
                    //系统重量
                    ReqUpWeight reqUpWeight = new ReqUpWeight();
                    reqUpWeight.setId(bagBoxId);
                    reqUpWeight.setWeight(checkWeight);
                    gatherPresenter.bagUpWeight(this, reqUpWeight);
                } else {
                    //复核重量
                    ReqCheckData reqCheckData = new ReqCheckData();
                    reqCheckData.setId(bagBoxId);
                    reqCheckData.setCheckWeight(checkWeight);
                    reqCheckData.setCheckWeightStatus(checkWeightStatus);
                    gatherPresenter.bagDataCheck(this, reqCheckData);
                }
            }
            // Sent right away without waiting for the weight request; updataSuccess closes the
            // screen whatever that request returns, and getCheckData only shows a failure.
            ReqUpdataData reqUpdataData = new ReqUpdataData();
            reqUpdataData.setBagBoxId(bagBoxId);
            // exceptionTypeId came from String.valueOf of the chosen id, so it parses back, for
            // example "7" to 7.
            reqUpdataData.setAlarmAbnormalId(toInt(exceptionTypeId));
            reqUpdataData.setAlarmAbnormalName(exceptionTypeName);
            reqUpdataData.setWeight(checkWeight);
            exceptionPresenter.updata(this, reqUpdataData);
        } else {
            // On a refusal, the response is passed to StatusCodeUtils.isSuccess and the screen
            // stays open for another try.
            showToast(datas.getMsg());
            StatusCodeUtils.isSuccess(this, datas);
        }
    }

    @Override
    public void updataSuccess(BaseBean datas) {
        if (datas.isSuccess()) {
            showToast("异常上报成功");
            // A reweighed item is refreshed on the source page (false) and any other item is
            // removed (true); the event is posted before the screen finishes.
            postReface(!isReweigh);
            finishSelf();
        } else {
            showToast(datas.getMsg());
            StatusCodeUtils.isSuccess(this, datas);
        }
    }

    /**
     * 通知来源页面：deteleCode 为 true 时移除该袋，否则重新获取该袋信息
     */
    private void postReface(boolean deteleCode) {
        // Only the outcheck and collect sources get an event; home_exception posts nothing.
        if (CommonData.OUTCHECK_EXCEPTION.equals(exceptionLink)) {
            //出库复核（箱内医废袋）
            EventBus.getDefault().post(new RefaceEvent6(code, deteleCode, bagBoxId));
        } else if (CommonData.COLLECT_EXCEPTION.equals(exceptionLink)) {
            // Device-binding sources (bindSelectLink 5 or 6) only remove items, so a reweighed
            // item posts nothing there; other non-zero values post nothing at all.
            if (bindSelectLink == 5) {
                //入库（设备绑定页转来），来源页面只移除
                if (deteleCode) {
                    EventBus.getDefault().post(new RefaceEvent2(code));
                }
            } else if (bindSelectLink == 6) {
                //暂存地出库（设备绑定页转来），来源页面只移除
                if (deteleCode) {
                    EventBus.getDefault().post(new RefaceEvent3(code, true, bagBoxId));
                }
            } else if (bindSelectLink == 0) {
                // Otherwise the string select_link picks the page; for example, "5" with a reweigh
                // posts RefaceEvent4(code, false, bagBoxId).
                if ("5".equals(selectLink)) {
                    //箱袋绑定
                    EventBus.getDefault().post(new RefaceEvent4(code, deteleCode, bagBoxId));
                } else if (CommonData.BAGLINKGATH.equals(selectLink)) {
                    //入库
                    EventBus.getDefault().post(new RefaceEvent5(code, deteleCode, bagBoxId));
                } else if (CommonData.BAGLINKINT.equals(selectLink)) {
                    //出库
                    EventBus.getDefault().post(new RefaceEvent3(code, deteleCode, bagBoxId));
                } else {
                    //辅助工具
                    EventBus.getDefault().post(new RefaceEvent7(code, deteleCode, bagBoxId));
                }
            }
        }
    }

    @Override
    public void commitFail(ErrorBody errorBody) {
        // A null errorBody makes getErrorCode throw inside the try, leaving the code at 0, and the
        // null check below then skips the message.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (errorCode != 401 && errorBody != null) {
            showToast(errorBody.getMsg());
        }
        // Every failure, 401 or not, goes to TokenUpdate.GoActivity with the code and
        // LoginActivity.
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    /**
     * 异常类型
     */
    @Override
    public void getBaseNewSuccess(BaseResps baseResps) {
        if (baseResps.isSuccess()) {
            if (baseResps.getData() != null) {
                typeList = baseResps.getData();
                // A new adapter is built on each success; no type is preselected, so the user must
                // tap one before commit passes.
                exceptionTypeAdapter = new ExceptionTypeAdapter(typeList);
                rvExceptionType.setAdapter(exceptionTypeAdapter);
                exceptionTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        exceptionTypeAdapter.setIsChoose(position);
                        // The id is stored as text with the name beside it; both go into the
                        // report.
                        exceptionTypeId = String.valueOf(typeList.get(position).getId());
                        exceptionTypeName = typeList.get(position).getName();
                    }
                });
            }
        } else {
            showToast(baseResps.getMsg());
            StatusCodeUtils.isSuccess(this, baseResps);
        }
    }

    /**
     * 异常环节
     */
    @Override
    public void getExceptionLinkSuccess(RespExceptionLinks datas) {
        if (datas.isSuccess()) {
            if (datas.getData() != null) {
                linkList = datas.getData();
                exceptionLinkAdapter = new ExceptionLinkAdapter(linkList);
                rvExceptionLink.setAdapter(exceptionLinkAdapter);
                exceptionLinkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        exceptionLinkAdapter.setIsChoose(position);
                        exceptionLinkId = linkList.get(position).getId();
                        exceptionLinkName = linkList.get(position).getName();
                    }
                });
                // Preselects the item's link if the item is already known; otherwise showItem does
                // it later.
                selectItemLink();
            }
        } else {
            // Unlike a failed type list, a failed link list shows no toast.
            StatusCodeUtils.isSuccess(this, datas);
        }
    }

    /**
     * getListPresenter is only asked for exception links here, so the other list callbacks are
     * empty.
     */
    @Override
    public void getExceptionLinkListSuccess(RespExceptionLinkList datas) {
    }

    @Override
    public void getBagDataListSuccess(RespDataBagLink datas) {
    }

    @Override
    public void getBoxDataListSuccess(RespDataBoxLink datas) {
    }

    @Override
    public void getExceptionLinkListFail(ErrorBody errorBody) {
        // Network failures of the link list get the same handling as getBaseFail.
        getBaseFail(errorBody);
    }

    @Override
    public void getBaseSuccess(BaseResp baseResp) {
    }

    @Override
    public void getBaseUnitSuccess(RespBaseUnitList baseResp) {
    }

    @Override
    public void getSubsetWasteSuccess(RespSubsetWasteData baseResps) {
    }

    @Override
    public void getBaseFail(ErrorBody errorBody) {
        // Only a 401 gets a toast here; the code still goes to TokenUpdate.GoActivity, and a null
        // errorBody leaves it at 0.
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
     * 现场照片
     */
    private void takePicture() {
        // Takes a compressed camera photo; onActivityResult picks it up under REQUEST_CODE_PIC,
        // previews it and uploads it.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(REQUEST_CODE_PIC);
    }

    @Override
    public void uploadSuccess(RespUploadPic resp) {
        if (resp.isSuccess()) {
            RespUploadPic.DataBean data = resp.getData();
            // picUrl was cleared when the photo was taken, so a success without a Url leaves the
            // report without a picture.
            if (data != null && data.getUrl() != null) {
                picUrl = data.getUrl();
            }
        } else {
            showToast(resp.getMsg());
            StatusCodeUtils.isSuccess(this, resp);
        }
    }

    @Override
    public void uploadFail(ErrorBody body) {
        // Clears picUrl so the report does not carry an earlier picture.
        picUrl = null;
        showToast("图片上传失败，请重新拍摄");
    }

    private void getWeight(String ble_weight_mac) {
        // Connects to the stored address, then attaches the listener that updates the OCR button
        // and the weight field.
        CustomBleUtil.getInstance(this).connectBle(ble_weight_mac);
        CustomBleUtil.getInstance(this).setOnBleListener(new CustomBleUtil.OnBleListener() {
            @Override
            public void onScaningBle(BleDevice bleDevice) {
            }

            @Override
            public void onConnected(BleDevice bleDevice) {
                // A connected scale disables OCR weighing, and the three-second check then sees
                // isConnected as true.
                isConnected = true;
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
            }

            @Override
            public void onConnectedFail(String msg, String mac) {
                // A failed connection enables OCR weighing as the fallback.
                isClick();
                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("蓝牙连接失败，请使用OCR称重！");
            }

            @Override
            public void onDisConnected() {
            }

            @Override
            public void onReceiveData(String data) {
                // Any incoming reading also disables OCR weighing.
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
                if (tvCheckWeight != null) {
                    // A reading with a minus sign, such as "-0.20", only shows a toast and leaves
                    // the weight field as it was; other readings go in as received.
                    if (data.contains("-")) {
                        showToast(getString(R.string.cannot_minus));
                    } else {
                        tvCheckWeight.setText(data);
                    }
                }
            }

            @Override
            public void onResetConnect() {
            }

            @Override
            public void onTimeOutReturn() {
            }
        });
    }

    @Override
    public void getData(String content, String type, String parity, String dataLength) {
        // Ignored when weighing goes through CustomBleUtil, so only one scale feeds the field.
        if (isElectronic) return;
        if (tvCheckWeight != null) {
            // "+1.25" shows "1.25" and "-0.30" shows "0.00"; text with neither sign leaves the
            // field unchanged.
            if (content.contains("+")) {
                replace = content.replace("+", "");
                tvCheckWeight.setText(replace);
            } else if (content.contains("-")) {
                replace = content.replace("-", "");
                tvCheckWeight.setText("0.00");
            }
        }
    }

    @Override
    public void getConnectionState(String deviceName, boolean b) {
        // Same button handling as the CustomBleUtil listener, driven by the base class's
        // connection state; isConnected also feeds the three-second check.
        isConnected = b;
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

    @Override
    public void getConnectionInfo(String deviceName, String address) {
        // Stores the connected device's name and address.
        name = deviceName;
        this.address = address;
    }

    /**
     * 扫码（仅首页进入时）：医废袋/箱识别码
     */
    private void getScanCode(String content) {
        // Scans are ignored once an item came in from a source page; in home mode every new scan
        // replaces the item, while the chosen exception type stays.
        if (!CommonData.HOME_EXCEPTION.equals(exceptionLink) && bagBoxId != null) {
            return;
        }
        if (content == null || "".equals(content)) {
            return;
        }
        // Content starting with the scan_select_txt string is cut down by returnCode before the
        // lookup.
        if (content.startsWith(getString(R.string.scan_select_txt))) {
            content = returnCode(content);
        }
        ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
        reqGetQrCode.setQrStr(content);
        // The answer arrives in getQrCodeSucces or getQrCodeFail.
        qrCodePresenter.getQrCode(this, reqGetQrCode);
    }

    private String returnCode(String content) {
        // Returns the text between the first and second "="; for example, "a=b" gives "b", "a=b=c"
        // also gives "b", and no "=" gives null after the caught index error.
        String str = null;
        try {
            str = content.split("=")[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        // Runs on the UI thread, where getScanCode and the view updates that follow it take place.
        runOnUiThread(() -> {
            String text = barcodeReadEvent.getBarcodeData();
            String content = "";
            try {
                // Re-encoding as ISO-8859-1 gets the raw bytes back, one per char, and they are
                // then decoded as UTF-8 so non-ASCII content reads correctly; if that fails,
                // content stays "" and getScanCode ignores it.
                content = new String(text.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.e("====", "onBarcodeEvent: " + content);
            getScanCode(content);
        });
    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {
    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {
    }

    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the "DATA" extra and ignores missing or empty data; the same class serves both
            // the serial-port action and the one registered on the matching model.
            Bundle extras = intent.getExtras();
            String data = extras.getString("DATA");
            if (data != null && !"".equals(data)) {
                getScanCode(data);
            }
        }
    }

    private class ScannerResultReceiver extends ScanBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extends ScanBroadcastReceiver so it fits the scanReceiver field; it checks the
            // action and reads the RES_LABEL extra instead of "DATA".
            if (intent.getAction().equals(RES_ACTION)) {
                String scanResult = intent.getStringExtra(RES_LABEL);
                if (scanResult != null) {
                    getScanCode(scanResult);
                }
            }
        }
    }

    private void registerBroadcasts() {
        // Called from every onResume; onPause unregisters the receiver, so only one is registered
        // at a time.
        IntentFilter filter = new IntentFilter();
        filter.addAction(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, filter);
    }

    String m_Broadcastname = "com.barcode.sendBroadcast";

    public void registerBroadcast() {
        // Returns at once if already registered, so repeated resumes add nothing.
        if (receiverC6 != null) {
            return;
        }
        receiverC6 = new ScanBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(m_Broadcastname);
        registerReceiver(receiverC6, filter);
    }

    private void startScan() {
        // Opens the camera scanner for all code types; its result returns under
        // REQUEST_CODE_SCAN_DEFAULT_MODE.
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE,
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).create());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request from onClick is handled here; a refusal shows the
        // scan_permission message.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                showToast(getString(R.string.scan_permission));
            }
        }
    }

    /**
     * 扫到的医废袋/箱
     */
    @Override
    public void getQrCodeSucces(RespGetQrCode respGetQrCode) {
        if (respGetQrCode.isSuccess()) {
            RespGetQrCode.DataBean data = respGetQrCode.getData();
            if (data == null) {
                return;
            }
            String qrCodeType = data.getQrCodeType();
            // Only bag or box codes are taken; any other type leaves the current item untouched
            // and shows the scan prompt.
            if (CommonData.QRCODE_BAG.equals(qrCodeType) || CommonData.QRCODE_BOX.equals(qrCodeType)) {
                isBox = CommonData.QRCODE_BOX.equals(qrCodeType);
                bagBoxId = data.getId();
                code = data.getCode();
                wasteId = data.getWasteId();
                wasteName = data.getWasteName();
                // Same rule as readBundle: the check weight when above 0, otherwise the weight, so
                // 0 and 3.2 give "3.2".
                weight = String.valueOf(data.getCheckWeight() > 0 ? data.getCheckWeight() : data.getWeight());
                checkWeightStatus = data.getCheckWeightStatus();
                // showItem then shows the item and preselects this link if the link list has
                // loaded.
                itemLinkId = data.getLinkId();
                showItem();
            } else {
                showToast(getString(R.string.scan_code_all));
            }
        } else {
            showToast(respGetQrCode.getMsg());
            StatusCodeUtils.isSuccess(this, respGetQrCode);
        }
    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG repCode) {
    }

    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode repCode) {
    }

    @Override
    public void getQrCodeSuccess(RespGetQrCode resp) {
    }

    @Override
    public void getQrCodeFail(ErrorBody errorBody) {
        // A 401 gets the re-login toast, other codes show the server message, and every code goes
        // to TokenUpdate.GoActivity.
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

    @Override
    public void getTokenSuccess(GetToken getToken) {
        // Needed before an OCR photo can be sent; it is requested once in initView.
        access_token = getToken.getAccess_token();
    }

    @Override
    public void getContentSuccess(GetContent getContent) {
        // Reset so the popup shows the new recognition rather than an earlier manual weight; the
        // popup is then rebuilt and shown at the bottom.
        isOk = false;
        words_result_num = getContent.getWords_result_num();
        words_result = getContent.getWords_result();
        showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getFail(ErrorBody errorBody) {
    }

    public void tokePhoto() {
        // Square crop at 800 by 800, compressed; the compressed path is what onActivityResult
        // encodes for recognition.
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
                .forResult(REQUEST_CODE_OCR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three independent branches keyed by request code; a cancelled result does nothing.
        if (requestCode == REQUEST_CODE_OCR && resultCode == RESULT_OK) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList.size() > 0) {
                compressPath = mediaList.get(0).getCompressPath();
                // The image is encoded with ProductActivity's helper; without a token or image
                // data, the error dialog shows instead.
                String base64 = ProductActivity.imageToBase64(compressPath);
                if (access_token != null && base64 != null) {
                    tokenPresenter.getContent(this, access_token, base64);
                } else {
                    showErrorDialog();
                }
            }
        }
        if (requestCode == REQUEST_CODE_PIC && resultCode == RESULT_OK) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList.size() > 0) {
                picPath = mediaList.get(0).getCompressPath();
                // Cleared before the upload, so commit cannot send the previous picture's URL
                // while this upload is pending.
                picUrl = null;
                Glide.with(this).load(picPath).into(mImgAdd);
                List<File> files = new ArrayList<>();
                files.add(new File(picPath));
                // Sent as multipart parts named "file"; the answer arrives in uploadSuccess or
                // uploadFail.
                uploadPresenter.uploadPic(this, TransformUtils.filesToMultipartBodyParts(files, "file"));
            }
        }
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE && resultCode == RESULT_OK && data != null) {
            showToast("扫码成功！");
            // The scanned text goes through getScanCode just like hardware scans.
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            getScanCode(obj.originalValue);
        }
    }

    private void showPopwindow(int id, List<GetContent.WordsResultBean> words_result, int words_result_num) {
        // Builds a new full-screen popup with a translucent background on every call; the previous
        // one is not reused.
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

        // isOcr true, set after a retake, swaps the retake button for manual input.
        if (!isOcr) {
            tvRec.setVisibility(View.VISIBLE);
            tvInput.setVisibility(View.GONE);
        } else {
            tvRec.setVisibility(View.GONE);
            tvInput.setVisibility(View.VISIBLE);
        }

        // With nothing recognised and no manual weight, only a toast appears and the result field
        // stays empty.
        if (words_result_num == 0 && !isOk) {
            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
        } else {
            // A confirmed manual weight wins over recognised text.
            if (isOk && inputWeightStr != null) {
                tvResult.setText(inputWeightStr);
            } else if (words_result != null && words_result.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < words_result.size(); i++) {
                    String words = words_result.get(i).getWords();
                    // Only words that pass isDoubleOrFloat, or empty ones, are joined; other
                    // recognised text is dropped.
                    if (StringUtils.isDoubleOrFloat(words) || TextUtils.isEmpty(words)) {
                        builder.append(words);
                    }
                }
                String content = builder.toString();
                // All points are dropped and one is put back before the last two digits; a single
                // word "12.50" gives "1250" and then "12.50". Fewer than two characters sets
                // nothing and shows no toast.
                if (content.contains(".")) {
                    content = content.replace(".", "");
                }
                // 最后两位数字作为小数部分
                if (content.length() >= 2) {
                    String s = content.substring(content.length() - 2);
                    String s1 = content.substring(0, content.length() - 2);
                    String result = s1 + "." + s;
                    if (!StringUtils.isDoubleOrFloat(result) && !TextUtils.isDigitsOnly(result)) {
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

        mImgClose.setOnClickListener(v -> popupWindow.dismiss());
        // A manual entry must contain a decimal point, and digits alone are refused; the value is
        // formatted to two decimals, so "3.456" becomes "3.46", and kept in inputWeightStr so a
        // reopened popup shows it.
        tvOk.setOnClickListener(v -> {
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
            inputWeightStr = df2.format(num);
            tvResult.setText(inputWeightStr);
            llInput.setVisibility(View.GONE);
            edInput.setText("");
        });
        // Cancel hides the input row and clears isOk, so recognised text is shown again next time.
        tvCancel.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);   //强制隐藏键盘
            isOk = false;
            llInput.setVisibility(View.GONE);
            edInput.setText("");
        });
        // Use takes the shown result and asks for confirmation; only the dialog's confirm button
        // writes tvCheckWeight.
        tvUse.setOnClickListener(v -> {
            String s = tvResult.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                showToast("请获取识别重量！");
                return;
            }
            replace = null;
            popupWindow.dismiss();
            showDialog(s);
        });
        // Retake sets isOcr, so the next popup offers manual input instead of another retake.
        tvRec.setOnClickListener(v -> {
            isOcr = true;
            tokePhoto();
            tvRec.setVisibility(View.GONE);
            popupWindow.dismiss();
        });
        tvInput.setOnClickListener(v -> llInput.setVisibility(View.VISIBLE));
    }

    public void showDialog(final String s) {
        CommonDialogFragment dialogFragment = CommonDialogFragment.init();
        // Confirm writes the weight into tvCheckWeight, the field commit reads; Back rebuilds the
        // popup from the stored OCR results and any manual weight.
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE)
                .setContent("本次称重" + s + "KG！是否使用")
                .setTitle("友情提示")
                .setImage(R.mipmap.icon_tip)
                .setShowNo("返回")
                .setShowYes("确认")
                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {
                        tvCheckWeight.setText(s);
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

    public void showErrorDialog() {
        CommonDialogFragment dialogFragment = CommonDialogFragment.init();
        // Shown when an OCR photo cannot be sent for lack of a token or image data.
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setTitle("友情提示").setContent("网络异常，请检查！！！").setImage(R.mipmap.icon_tip).setShowYes("确定")
                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void clickNo() {
                    }
                }).show(getSupportFragmentManager());
    }

    // 复秤结果（bagDataCheck）

    @Override
    public void getCheckData(BaseBean resp) {
        // Success is silent; a failure only shows the message and does not stop the exception
        // update, which was already sent.
        if (!resp.isSuccess()) {
            showToast(resp.getMsg());
        }
    }

    @Override
    public void getherDataFail(ErrorBody body) {
        // Failures of the weight requests get the same handling as a failed report.
        commitFail(body);
    }

    /**
     * gatherPresenter is used here only for bagUpWeight and bagDataCheck, so the remaining
     * GatheriView callbacks are empty.
     */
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
    public void getherDataByBoxSuccess(RespGatherDataBox resp) {
    }

    @Override
    public void unitDataListSuccess(RespUnitDataList resp) {
    }

    @Override
    public void addFormSuccess(RespAddForm resp) {
    }

    @Override
    public void addFormFail(ErrorBody body) {
    }

    @Override
    public void saveFormFail(ErrorBody body) {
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
}
