/*
 * Binds scanned medical-waste bags to one scanned waste box and, from a popup, creates new boxes
 * and prints their labels over Bluetooth. Every scan source (the hardware BarcodeReader, two
 * broadcast receivers, two camera scanners and RefaceEvent4 posts) ends in
 * getQrCodePresenter.getQrCode, and the server's answer reaches getQrCodeSucces. That method sorts
 * box codes from bag codes and fills the shared state: BoxIdCode, the box waste type, idBigList,
 * codeBigList and dataList. The commit button turns that state into a ReqAddCase, and commitAddBag
 * closes the screen on success. The popup path goes CasebigCommit, then commitSuccess, then
 * CasebigGetData, then getDataSuccess, which prints the label with one of two printer SDKs.
 */
package com.example.medicalwastes_rest.mvp.view.casebig;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.example.common.base.BaseActivity;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.NetWorkStateUtil;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.collection.TrashTypeAdapter2;
import com.example.medicalwastes_rest.adapter.ls.CaseBigAdapter;
import com.example.medicalwastes_rest.adapter.waste.TrashTypeAdapter5;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseModelI;
import com.example.medicalwastes_rest.base.BasePresenter;
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.base.BaseResp;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.bean.req.ReqAddCase;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.resp.BaseResps;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespBaseUnitList;
import com.example.medicalwastes_rest.bean.resp.RespCaseB;
import com.example.medicalwastes_rest.bean.resp.RespCaseBig;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetCaseBig;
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
import com.example.medicalwastes_rest.event.RefaceEvent4;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.model.ls.casebig.CaseBigModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.ProductModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.TokenModel;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.casebig.CasebigPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.ProductPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.TokenPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.exception.ExceptionActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.ButtonCom;
import com.example.medicalwastes_rest.utils.NumberUtils;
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

import cpcl.PrinterHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Implements many presenter view interfaces, so several callbacks below are empty. The ones that
 * act are getQrCodeSucces, getQrCodeRefaceSucces, commitSuccess, commitAddBag, getDataSuccess, the
 * base-list callbacks and the failure handlers. All of them run against one set of mutable fields,
 * so the order of scans decides what is accepted.
 */
public class CaseBigActivity extends BaseActivity implements CasebigPresenter.CaseBigIView, BasePresenter.BaseIView, BarcodeReader.TriggerListener, BarcodeReader.BarcodeListener, View.OnClickListener, GetQrCodeiView, GatheriView, TokenPresenter.TokenIview, ProductPresenter.ProductIView {

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.llDepartContainer)
    LinearLayout llDepartContainer;
    @BindView(R.id.llStaffContainer)
    LinearLayout llStaffContainer;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvRealTittle)
    TextView tvRealTittle;
    @BindView(R.id.tvBoxNum)
    TextView tvBoxNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvUserAccount)
    Button tvUserAccount;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;
    @BindView(R.id.rlPreStep)
    RelativeLayout rlPreStep;
    @BindView(R.id.rlPrint)
    RelativeLayout rlPrint;

    /**
     * Adapter for the waste-type list from getBaseSuccess; its click handler marks the chosen
     * position and copies that entry's id and name into trashTypeId and trashTypeName.
     */
    private TrashTypeAdapter2 trashTypeAdapter;

    /**
     * Gate for the box-creation popup. onClick opens the popup only while this is true, and
     * showPopwindow sets it to false. The cancel and complete buttons set it back to true, so
     * tapping tvUserAccount again while the popup is up does nothing.
     */
    private boolean start = true;

    /**
     * Intent extra key under which CaptureActivity returns the decoded text, read in
     * onActivityResult for REQUEST_CODE_SCAN.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Request code passed with the location and Bluetooth permission request in requestPermission.
     */
    public static final int REQUEST_CODE = 4;
    /**
     * Request code for the CaptureActivity scanner started by goScan; onActivityResult matches it
     * before reading DECODED_CONTENT_KEY.
     */
    private static final int REQUEST_CODE_SCAN = 0;

    private String BindingLinkId;

    private String CheckWeight;
    private String UnitName;
    private String UnitId;
    private String CreatorId;
    private String DeptId;
    private String Deleted;
    private String DeptRealName;
    private String BagNum;
    private String CreatorCardId;
    private String Operator;
    private String Code;
    private String OperatorId;
    private String StorageName;
    private String StorageId;
    private String WasteId;
    private String WasteName;
    private String Creator;
    private String Weight;
    private String BoxAttr;
    private String BoxBatch;

    private String LinkId;//环节
    private String LinkName;//环节
    private int BoxNum;//数量

    /**
     * Id of the box currently being filled. An empty string means no box has been scanned yet, and
     * both bag scans and the commit are refused until it is set.
     */
    private String BoxIdCode = "";

    /**
     * Waste type of the current box. It is taken from the box when the box has one, otherwise from
     * the first bag added. Every later bag must have a waste id equal to BoxTrashId, and that id
     * is sent as the request's wasteId.
     */
    private String BoxTrashType = "";
    private String BoxTrashId = "";
    /**
     * Waste-type name of the first accepted bag. It is sent as wasteName in the ReqAddCase and
     * reset when the box is replaced.
     */
    private String BagTrachType = "";

    private BasePresenter basePresenter;
    private TokenPresenter tokenPresenter;
    private ProductPresenter productPresenter;

    private CasebigPresenter casebigPresenter;

    /**
     * Waste types loaded by getBaseSuccess; it stays null until that reply arrives.
     */
    private List<BaseResp.DataBean> respWasteTypeListData;
    /**
     * Unit-level waste types loaded by getBaseUnitSuccess. The popup grid in showPopwindow builds
     * its adapter from this list.
     */
    private List<RespBaseUnitList.DataBean> respWaste5;
    private TrashTypeAdapter5 trashTypeAdapter5;
    /**
     * idBigList holds the ids and codeBigList the codes of bags pending for this box. dataList
     * holds the row beans shown in recyclerView. Adds and deletes touch all three so the count and
     * the submitted ids follow what is listed.
     */
    private List<String> idBigList = new ArrayList<>();
    private List<String> codeBigList = new ArrayList<>();
    /**
     * Link id of the first accepted bag, sent as the request's linkId. It stays fixed until the
     * box is replaced.
     */
    private String linkUpdate = "";
    /**
     * Number of bags already in the scanned box, from data.getBags().size(). The counter shows
     * bagNum plus pending bags; for example, a box holding 3 bags with 2 new scans shows " 5".
     */
    private int bagNum = 0;
    private List<RespGatherDataBean.DataBean> dataList = new ArrayList<>();
    private CaseBigAdapter caseBigAdapter;
    /**
     * True whenever the activity is not resumed; onBarcodeEvent drops reads while it is set, so
     * scans arriving after onPause are not sent to the server.
     */
    private boolean isPInt = false;
    /**
     * Scanner shared with MainActivity. It is claimed in onResume and released in onPause, so this
     * screen only holds it while in front.
     */
    private BarcodeReader barcodeReader;
    /**
     * Waste type chosen in the popup grid. tvComplete refuses to create a box while trashTypeId is
     * null, and the cancel button resets both fields to null.
     */
    private String trashTypeId;
    private String trashTypeName;
    /**
     * Comma-joined bag ids, rebuilt from idBigList on each commit.
     */
    private String idsBag;
    private String codesBag;

    /**
     * The delete-confirmation dialog that is open, if any; it is set back to null when the dialog
     * is answered.
     */
    private CommonDialogFragment dialogFragment;
    /**
     * Binding link read from the "box_biglink" preference; getQrCodeSucces uses it to decide which
     * bag link ids are accepted.
     */
    private String boxLink;

    /**
     * View and window of the box-creation popup, replaced each time showPopwindow runs. onClick
     * reads both right after calling it.
     */
    private View contentView;
    private PopupWindow popupWindow;
    /**
     * View and window of the second popup built by showsPopwindow, whose only action is dismissing
     * itself.
     */
    private View contentView_;
    private PopupWindow popupWindow_;
    private GetQrCodePresenter getQrCodePresenter;
    /**
     * scanReceiver holds the ScannerResultReceiver from registerBroadcast, and
     * scanBroadcastReceiver holds the serial-port receiver. onResume registers a fresh instance of
     * each, and onPause unregisters them and nulls the fields so no receiver is registered twice.
     */
    ScanBroadcastReceiver scanReceiver;
    private ScanBroadcastReceiver scanBroadcastReceiver;
    /**
     * Broadcast action and extra name that ScannerResultReceiver listens for and reads.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static final String RES_LABEL = "value";
    /**
     * Request code for the ScanUtil camera scan started by startScan; onActivityResult reads an
     * HmsScan from its result.
     */
    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;

    /**
     * timers drives the popup's complete-button countdown, and timer drives the commit-button
     * countdown. commitAddBag and commitFail stop timer early.
     */
    private CountDownTimer timers;
    private CountDownTimer timer;

    /**
     * Builds a new ScannerResultReceiver on every call and stores it in scanReceiver so onPause
     * can unregister it. It is called from onResume, which pairs each registration with the next
     * pause.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RES_ACTION);
        ScannerResultReceiver scannerResultReceiver = new ScannerResultReceiver();
        scanReceiver = scannerResultReceiver;
        registerReceiver(scannerResultReceiver, filter);
    }

    @Override
    public int getRootView() {
        return R.layout.activity_case_big;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    /**
     * Left button leaves the screen. The right button starts the camera scanner only when camera
     * permission is already granted; otherwise it only asks for the permission, with request code
     * 1.
     */
    @Override
    public void setTitle() {
        title.setTitle("箱袋绑定");
        title.setLeftText(getString(R.string.back_home));
        title.setRightText("扫一扫");
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finishSelf();
            }

            @Override
            public void rightClick() {
                if (ContextCompat.checkSelfPermission(CaseBigActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CaseBigActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startScan();
                }
            }

            @Override
            public void scanClick() {

            }
        });
    }

    /**
     * Opens CaptureActivity and passes the current tip text as "scan_tips"; the result comes back
     * under REQUEST_CODE_SCAN.
     */
    private void goScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("scan_tips", tvTips.getText().toString().trim());
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Starts the camera scanner with every code type enabled; the result arrives in
     * onActivityResult under REQUEST_CODE_SCAN_DEFAULT_MODE.
     */
    private void startScan() {
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE,
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).create());
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Attaches this activity as barcode and trigger listener on the shared reader and configures
     * which symbologies it decodes. When MainActivity has no reader this does nothing, and scans
     * then come only from broadcasts, the camera or events.
     */
    @Override
    public void initBarCodeReader() {
        barcodeReader = MainActivity.getBarcodeObject();
        if (barcodeReader != null) {
            barcodeReader.addBarcodeListener(this);
            try {
                // Failing to set the trigger mode only shows a toast; the listeners and symbology
                // settings below are still applied.
                barcodeReader.setProperty("TRIG_CONTROL_MODE", "autoControl");
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            barcodeReader.addTriggerListener(this);
            // Properties are collected in one map and applied by a single setProperties call at
            // the end.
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
            properties.put("NTF_BAD_READ_ENABLED", true);
            properties.put("DPR_LAUNCH_BROWSER", false);
            // Apply the settings
            barcodeReader.setProperties(properties);
        }
    }

    /**
     * Order matters here. Permissions are gathered before they are requested, the presenters must
     * exist before basePresenter is used a few lines down, and session values come from
     * preferences before any request needs them. The activity then registers on EventBus so
     * reFaceEvent can receive posts.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        llDepartContainer.setVisibility(View.GONE);
        llStaffContainer.setVisibility(View.VISIBLE);
        tvRealTittle.setText("医废箱识别码");
        // checkPermission fills per with ungranted permissions; requestPermission reads per, so
        // the two calls must stay in this order.
        checkPermission();
        requestPermission();

        BleManager.getInstance().init(getApplication());
        BleUtil.getInstance(this);
        CustomBleUtil.getInstance(this);

        // Creates every presenter; the getBaseList and getUnitBaseList calls below would fail if
        // this ran later.
        initPresenter();

        // Session values stored elsewhere in the app. The popup copies them into RespCaseBig when
        // it creates a box.
        UnitId = PreferencesUtil.getStringByTemp("unit_id");
        CreatorId = PreferencesUtil.getStringByTemp("user_id");
        Creator = PreferencesUtil.getStringByTemp("user_name");
        UnitName = PreferencesUtil.getStringByTemp("unit_name");
        DeptRealName = PreferencesUtil.getStringByTemp("user_tidm");
        DeptId = PreferencesUtil.getStringByTemp("user_tid");
        // Read once here; later changes to the preference are not seen by getQrCodeSucces during
        // this screen's life.
        boxLink = PreferencesUtil.getStringByTemp("box_biglink");

        tvUserAccount.setOnClickListener(this);

        BaseReq baseReq = new BaseReq();
        baseReq.setId(UnitId);
        // Replies arrive in getBaseSuccess and getBaseUnitSuccess, or in getBaseFail on error.
        basePresenter.getBaseList(this, baseReq, getString(R.string.link_str_waste_type));
        basePresenter.getUnitBaseList(this, UnitId);

        rlCommit.setOnClickListener(this);

        tvCommit.setText("绑定完成");

        rlPreStep.setVisibility(View.GONE);

        // Paired with the unregister in onDestroy; without it reFaceEvent never receives
        // RefaceEvent4.
        EventBus.getDefault().register(this);
    }

    private void initPresenter() {
        tokenPresenter = new TokenPresenter(new TokenModel(this), this);
        basePresenter = new BasePresenter(new BaseModelI(this), this);
        productPresenter = new ProductPresenter(new ProductModel(this), this);
        casebigPresenter = new CasebigPresenter(new CaseBigModel(this), this);
        getQrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));

    }

    /**
     * Handles both camera scanners the same way. It reads the decoded text, strips the
     * scan_select_txt prefix through returnCode, and sends the result to getQrCode, whose reply
     * comes to getQrCodeSucces.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                // Text starting with the scan_select_txt string carries the real code after an
                // equals sign; returnCode extracts it before the server lookup.
                if (content.startsWith(getString(R.string.scan_select_txt))) {
                    content = returnCode(content);
                }
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(content);
                getQrCodePresenter.getQrCode(this, reqGetQrCode);
            }
        }
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE && resultCode == RESULT_OK) {
            //华为扫描码
            if (data != null) {
                showToast("扫码成功！");
                // The scan kit returns an HmsScan under "SCAN_RESULT", and originalValue is its
                // raw decoded text.
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                String content = obj.originalValue;
                if (content.startsWith(getString(R.string.scan_select_txt))) {
                    content = returnCode(content);
                }
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(content);
                getQrCodePresenter.getQrCode(this, reqGetQrCode);
            }
        }
    }

    /**
     * Splits on '=' and returns the second piece; for example "p=ABC" gives "ABC", and "a=b=c"
     * gives "b". When there is no '=', indexing fails, the exception is printed and null is
     * returned.
     */
    private String returnCode(String content) {
        String code = null;
        try {
            String[] split = content.split("=");
            code = split[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    @Override
    public void getTokenSuccess(GetToken getToken) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    @Override
    public void getSubsetWasteSuccess(RespSubsetWasteData respGetProduct) {

    }

    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {

    }

    @Override
    public void getDataSuccess(ReqGetProduct respProducts) {

    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {

    }

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {

    }

    @Override
    public void getContentSuccess(GetContent getContent) {

    }

    @Override
    public void getherBDataList(RespGetBData respGetBData) {

    }

    @Override
    public void deleteDataBagSucces(RespException resp) {

    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherDataSucces(RespGatherDataBean respGatherDataBean) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveGForm) {

    }

    /**
     * Shared failure pattern: the error code defaults to 0 when it cannot be read, and
     * TokenUpdate.GoActivity decides from it whether to go to LoginActivity. The add-form,
     * save-form, QR and base-list failure handlers below do the same.
     */
    @Override
    public void getherDataFail(ErrorBody errorBody) {
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    @Override
    public void commitSuccessp(RespProduct respProduct) {

    }

    @Override
    public void commitCancel(RespProduct respProduct) {

    }

    @Override
    public void commitGetSuccess(RespProductCommit reqGetProduct) {

    }

    @Override
    public void addFormSuccess(RespAddForm respAddForm) {

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    @Override
    public void addFormFail(ErrorBody errorBody) {
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    @Override
    public void getQrCodeSuccess(RespGetQrCode respGetQrCode) {
    }

    /**
     * Central handler for scan lookups. A box code (QRCODE_MW_008) sets the current box, and a bag
     * code (QRCODE_MW_007) is checked against that box's waste type, the configured link and
     * whether the bag is already boxed before it is added. Any other code type only toasts when
     * the "scanet" preference is on, and a failed lookup shows the server message.
     */
    @Override
    public void getQrCodeSucces(RespGetQrCode respGetQrCode) {
        if (respGetQrCode.isSuccess()) {
            // The view binding may already be gone when the reply arrives late, so the handler
            // stops before touching views.
            if (tvTips == null) {
                return;
            }
            tvTips.getText().toString().trim();
            if (respGetQrCode.getData() != null) {
                RespGetQrCode.DataBean data = respGetQrCode.getData();
                String id = data.getId();
                data.getName();
                data.getName();
                String qrCodeType = data.getQrCodeType();
                data.getRealName();
                PreferencesUtil.getStringByTemp("unit_ids");
                data.getUnitId();
                data.getRoleId();
                String code = data.getCode();
                String wasteName = data.getWasteName();
                String boxId = data.getBoxId();
                // Chooses the weight by weighing status: status 0 uses getWeight, any other status
                // uses getCheckWeight. For example, status 1 with weight 2.0 and check weight 2.3
                // gives 2.3.
                double be;
                if (data.getCheckWeightStatus() == 0) {
                    be = data.getWeight();
                } else {
                    be = data.getCheckWeight();
                }
                String wasteId = data.getWasteId();
                // Link id turned into a string so it can be compared with the preference-style
                // values "0", "2", "3" and "5" below.
                String linkId = String.valueOf(data.getLinkId());
                if (qrCodeType.equals("QRCODE_MW_008")) {//箱子二维码
                    // Only boxes whose link id is "0" or "5" can be bound here; any other box gets
                    // a toast and changes nothing.
                    if (linkId.equals("0") || linkId.equals("5")) {
                        llStaffContainer.setVisibility(View.GONE);
                        llDepartContainer.setVisibility(View.VISIBLE);
                        // If bags are already pending, switching boxes needs confirmation.
                        // Choosing yes discards all pending bags and the link and type chosen so
                        // far, then makes the new code the current box.
                        if ((idBigList.size() > 0)) {//扫描箱子之前有装袋
                            CommonDialogFragment.init().setType(CommonDialogFragment.TYPE_SURE).setTitle("友情提示").setContent("确定要更换医废箱吗？")
                                    .setImage(R.mipmap.icon_alert_yellow).setShowYes("是").setShowNo("否")
                                    .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                        @Override
                                        public void clickYes() {
                                            idBigList.clear();
                                            codeBigList.clear();
                                            linkUpdate = "";
                                            BagTrachType = "";
                                            BoxIdCode = id;
                                            tvRealName.setText(code);
                                            // The lists were just cleared, so this shows bagNum
                                            // alone.
                                            int num = bagNum + idBigList.size();
                                            tvBoxNum.setText(" " + num);
                                            if (wasteId != null && !wasteId.equals("")) {
                                                BoxTrashId = wasteId;
                                                BoxTrashType = wasteName;
                                            }
                                            // Rows are removed from the last index down so each
                                            // index still exists when it is removed; dataList is
                                            // cleared afterwards.
                                            for (int i = dataList.size() - 1; i >= 0; i--) {
                                                caseBigAdapter.remove(i);
                                            }
                                            dataList.clear();
                                            recyclerView.scrollToPosition(0);
                                        }

                                        @Override
                                        public void clickNo() {
                                        }
                                    }).show(getSupportFragmentManager());
                        } else {
                            // No pending bags: the new box is adopted at once. Its waste type
                            // replaces the current one only when it is non-empty, and bagNum takes
                            // its existing bag count.
                            if (wasteId != null && !wasteId.equals("")) {
                                BoxTrashId = wasteId;
                                BoxTrashType = wasteName;
                            }
                            BoxIdCode = id;
                            tvRealName.setText(code);
                            bagNum = data.getBags().size();
                            tvBoxNum.setText(bagNum + "");
                        }
                    } else {
                        showToast("此医废箱不属于当前箱袋绑定环节!");
                    }
                } else if (qrCodeType.equals("QRCODE_MW_007")) {//袋子二维码
                    // A bag can only be added once a box has been scanned.
                    if (BoxIdCode.equals("") || BoxIdCode == null) {
                        showToast("请先扫描箱子二维码!");
                    } else {
                        // Before the first bag, a box without a waste type takes the bag's type so
                        // later bags are compared against it.
                        if (!(idBigList.size() > 0)) {//尚未添加医废袋
                            if (BoxTrashId.equals("") || BoxTrashId == null) {
                                if (wasteId != null && !wasteId.equals("")) {
                                    BoxTrashId = wasteId;
                                    BoxTrashType = wasteName;
                                }
                            }
                        }
                        // A bag that already has a box id is refused with the link toast at the
                        // end. Otherwise any earlier entry for the same bag is dropped first, so a
                        // rescan moves it rather than listing it twice.
                        if (boxId == null || boxId.equals("")) {
                            for (int i = 0; i < idBigList.size(); i++) {
                                if (id.equals(idBigList.get(i))) {
                                    idBigList.remove(i);
                                }
                            }
                            for (int i = 0; i < dataList.size(); i++) {
                                if (id.equals(dataList.get(i).getId())) {
                                    dataList.remove(i);
                                }
                            }
                            for (int i = 0; i < codeBigList.size(); i++) {
                                if (code.equals(codeBigList.get(i))) {
                                    codeBigList.remove(i);
                                }
                            }
                            // The bag's waste id must equal the box's; a mismatch only shows a
                            // toast.
                            if (BoxTrashId.equals(wasteId)) {//属性相同
                                // With boxLink "0" only bags at link "2" pass, and with "1" only
                                // bags at link "3". Any other boxLink value skips the link check.
                                if (boxLink.equals("0")) {
                                    if (linkId.equals("2")) {
                                        //相同环节
                                    } else {
                                        showToast("此医废袋不属于当前箱袋绑定环节!");
                                        return;
                                    }
                                } else if (boxLink.equals("1")) {
                                    if (linkId.equals("3")) {
                                        //相同环节
                                    } else {
                                        showToast("此医废袋不属于当前箱袋绑定环节!");
                                        return;
                                    }
                                }
                                // The first accepted bag fixes the link and type name sent with
                                // the commit; later bags leave them as they are.
                                if (linkUpdate.equals("")) {
                                    linkUpdate = linkId;
                                }
                                if (BagTrachType.equals("")) {
                                    BagTrachType = wasteName;
                                }
                                // Copies the server fields into a row bean. The commit sums these
                                // weights and the exception screen reads these ids.
                                RespGatherDataBean.DataBean bean = new RespGatherDataBean.DataBean();
                                bean.setCode(code);
                                bean.setWasteName(wasteName);
                                bean.setWeight(be);
                                bean.setCheckWeight(data.getCheckWeight());
                                bean.setCheckWeightStatus(data.getCheckWeightStatus());
                                bean.setStorageName(data.getStorageName());
                                bean.setStorageId(data.getStorageId());
                                bean.setId(data.getId());
                                bean.setCreatorId(data.getCreatorId());
                                bean.setCreator(data.getCreator());
                                bean.setUnitName(data.getUnitName());
                                bean.setUnitId(data.getUnitId());
                                bean.setDeptId(data.getDeptId());
                                bean.setWeight(data.getWeight());
                                bean.setWasteId(data.getWasteId());
                                bean.setWasteName(data.getWasteName());
                                bean.setDeptRealName(data.getDeptRealName());
                                bean.setLinkName(data.getLinkName());
                                // New bags go to the top of the list while their ids are appended
                                // to idBigList. Lookups between the lists therefore match by
                                // value, not by position.
                                dataList.add(0, bean);
                                idBigList.add(id);
                                codeBigList.add(code);
                                int num = bagNum + idBigList.size();
                                tvBoxNum.setText(" " + num);
                                // A new adapter and click listener are attached on every accepted
                                // bag, so the listener always closes over the current dataList.
                                caseBigAdapter = new CaseBigAdapter(dataList);
                                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                recyclerView.setAdapter(caseBigAdapter);
                                caseBigAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Row buttons do nothing while there is no network, shown
                                        // by a network type of 0.
                                        int networkType = NetWorkStateUtil.getInstance().getNetworkType(CaseBigActivity.this);
                                        if (networkType == 0) {
                                            showToast("网络连接异常");
                                            return;
                                        }
                                        // Delete asks for confirmation. Choosing yes removes the
                                        // bag's id, code and row by value, refreshes the counter
                                        // and tells the adapter the clicked position was removed.
                                        if (view.getId() == R.id.tvgrather) {
                                            dialogFragment = CommonDialogFragment.init();
                                            dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent("是否删除此医废袋？").setTitle("友情提示").setImage(R.mipmap.icon_tip)
                                                    .setShowYes("确定").setShowNo("取消").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                                @Override
                                                public void clickYes() {
                                                    // Id and code are read from the clicked position
                                                    // before any list changes, because the removals
                                                    // below shift positions.
                                                    String id = dataList.get(position).getId();
                                                    String code = dataList.get(position).getCode();
                                                    for (int i = 0; i < idBigList.size(); i++) {
                                                        if (id.equals(idBigList.get(i))) {
                                                            idBigList.remove(i);
                                                        }
                                                    }
                                                    for (int i = 0; i < codeBigList.size(); i++) {
                                                        if (code.equals(codeBigList.get(i))) {
                                                            codeBigList.remove(i);
                                                        }
                                                    }
                                                    for (int i = 0; i < dataList.size(); i++) {
                                                        if (id.equals(dataList.get(i).getId())) {
                                                            dataList.remove(i);
                                                        }
                                                    }
                                                    int num = bagNum + idBigList.size();
                                                    tvBoxNum.setText(" " + num);
                                                    dialogFragment = null;
                                                    caseBigAdapter.notifyItemRemoved(position);
                                                }

                                                @Override
                                                public void clickNo() {
                                                    dialogFragment.dismiss();
                                                    dialogFragment = null;
                                                }
                                            }).show(getSupportFragmentManager());
                                        }
                                        // Opens ExceptionActivity for this bag with its code, ids,
                                        // waste type and scale address. The weight is the check
                                        // weight when it is positive, else the recorded weight;
                                        // for example check 0 and weight 1.8 sends "1.8".
                                        if (view.getId() == R.id.tvExceptionUp) {
                                            String abc = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);//蓝牙地址
                                            Bundle bundle = new Bundle();
                                            bundle.putString(CommonData.EXCEPTION_LINK, "collect_exception");
                                            bundle.putString("blue_name", "");
                                            bundle.putString("address", abc);
                                            bundle.putString("select_link", "5");
                                            bundle.putString("code", dataList.get(position).getCode());
                                            bundle.putString("id", dataList.get(position).getId());
                                            bundle.putString("wasteId", dataList.get(position).getWasteId());
                                            bundle.putString("wasteName", dataList.get(position).getWasteName());
                                            if (dataList.get(position).getCheckWeight() > 0) {
                                                bundle.putString("weight", String.valueOf(dataList.get(position).getCheckWeight()));
                                            } else {
                                                bundle.putString("weight", String.valueOf(dataList.get(position).getWeight()));
                                            }
                                            bundle.putInt("CheckWeightStatus", dataList.get(position).getCheckWeightStatus());//称重方式
                                            goToActivity(ExceptionActivity.class, CommonData.EXCEPTION_TAG, bundle);
                                        }
                                    }
                                });
                            } else {
                                showToast("袋子医废类型与箱子不符合!");
                            }
                        } else {
                            showToast("此医废袋不属于当前箱袋绑定环节!");
                        }
                    }
                } else {
                    // Codes that are neither box nor bag are ignored silently unless the "scanet"
                    // preference is on.
                    if (PreferencesUtil.getBooleanByTemp("scanet")) {
                        showToast("请扫描医废箱/袋二维码!");
                    }
                }
            }
        } else {
            // One specific server message is shown as a friendlier "bag not used" toast, and every
            // other message is shown as-is. StatusCodeUtils then handles the response status.
            String msg = respGetQrCode.getMsg();
            if (msg.equals("当前数据库中无此二维码关联信息")) {
                showToast("此医废袋未使用");
            } else {
                showToast(respGetQrCode.getMsg());
            }
            StatusCodeUtils.isSuccess(this, respGetQrCode);
        }
    }

    /**
     * Re-adds a scanned bag without the box, waste-type or link checks done in getQrCodeSucces. It
     * drops any existing entries for the same code and id, appends the bag at the end, and sets
     * the tip and commit background from the list size. It also stores the bag's batch in
     * BoxBatch.
     */
    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode respGetQrCode) {
        if (respGetQrCode.isSuccess()) {
            if (tvTips == null) {
                return;
            }
            tvTips.getText().toString().trim();
            if (respGetQrCode.getData() != null) {
                RespGetQrCode.DataBean data = respGetQrCode.getData();
                String id = data.getId();
                data.getName();
                data.getName();
                data.getQrCodeType();
                data.getRealName();
                PreferencesUtil.getStringByTemp("unit_ids");
                data.getUnitId();
                data.getRoleId();
                String code = data.getCode();

                String wasteName = data.getWasteName();
                data.getBoxId();
                BoxBatch = data.getBoxBatch();
                double be;
                if (data.getCheckWeightStatus() == 0) {
                    be = data.getWeight();
                } else {
                    be = data.getCheckWeight();
                }


                data.getWasteId();
                String.valueOf(data.getLinkId());

                // Drops any existing entry for this bag by code and by id so the append below does
                // not duplicate it.
                for (int i = 0; i < dataList.size(); i++) {
                    if (data.getCode().equals(dataList.get(i).getCode())) {
                        dataList.remove(i);
                    }
                }
                for (int i = 0; i < idBigList.size(); i++) {
                    if (data.getId().equals(idBigList.get(i))) {
                        idBigList.remove(i);
                    }
                }
                for (int i = 0; i < codeBigList.size(); i++) {
                    if (data.getCode().equals(codeBigList.get(i))) {
                        codeBigList.remove(i);
                    }
                }
                RespGatherDataBean.DataBean bean = new RespGatherDataBean.DataBean();
                bean.setCode(code);
                bean.setWasteName(wasteName);
                bean.setWeight(be);
                bean.setCheckWeight(data.getCheckWeight());
                bean.setCheckWeightStatus(data.getCheckWeightStatus());
                bean.setStorageName(data.getStorageName());
                bean.setStorageId(data.getStorageId());
                bean.setId(data.getId());
                bean.setCreatorId(data.getCreatorId());
                bean.setCreator(data.getCreator());
                bean.setUnitName(data.getUnitName());
                bean.setUnitId(data.getUnitId());
                bean.setDeptId(data.getDeptId());
                bean.setWeight(data.getWeight());
                bean.setCheckWeight(data.getCheckWeight());
                bean.setWasteId(data.getWasteId());
                bean.setWasteName(data.getWasteName());
                bean.setDeptRealName(data.getDeptRealName());
                bean.setLinkName(data.getLinkName());
                dataList.add(bean);
                idBigList.add(id);
                codeBigList.add(code);
                // The bag was just appended, so the list is non-empty here and the bind tip with
                // the blue commit background is shown.
                if ((idBigList.size() > 0)) {
                    tvTips.setText(getString(R.string.bind_bag));
                    rlCommit.setBackgroundResource(R.drawable.bg_little_top_blue);
                } else {
                    tvTips.setText(getString(R.string.scan_bag_code));
                    rlCommit.setBackgroundResource(R.drawable.bg_little_gray);
                }
                // Rows built here use tvDelete and tvException as button ids, unlike the tvgrather
                // and tvExceptionUp ids used by getQrCodeSucces.
                caseBigAdapter = new CaseBigAdapter(dataList);
                recyclerView.setAdapter(caseBigAdapter);
                caseBigAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (R.id.tvDelete == view.getId()) {
                            dialogFragment = CommonDialogFragment.init();
                            dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent("是否删除此医废袋？").setTitle("友情提示").setImage(R.mipmap.icon_tip)
                                    .setShowYes("确定").setShowNo("取消").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                @Override
                                public void clickYes() {
                                    // Removes the bag's id and code by value, then drops the row
                                    // at the clicked position; the counter text is left unchanged.
                                    String id = dataList.get(position).getId();
                                    String code = dataList.get(position).getCode();
                                    for (int i = 0; i < idBigList.size(); i++) {
                                        if (id.equals(idBigList.get(i))) {
                                            idBigList.remove(i);
                                        }
                                    }
                                    for (int i = 0; i < codeBigList.size(); i++) {
                                        if (code.equals(codeBigList.get(i))) {
                                            codeBigList.remove(i);
                                        }
                                    }
                                    dialogFragment = null;
                                    caseBigAdapter.notifyItemRemoved(position);
                                    dataList.remove(position);
                                }

                                @Override
                                public void clickNo() {
                                    dialogFragment.dismiss();
                                    dialogFragment = null;
                                }
                            }).show(getSupportFragmentManager());
                        } else if (R.id.tvException == view.getId()) {
                            String abc = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);//蓝牙地址
                            Bundle bundle = new Bundle();
                            bundle.putString(CommonData.EXCEPTION_LINK, "collect_exception");
                            bundle.putString("blue_name", "");
                            bundle.putString("address", abc);
                            bundle.putString("select_link", "5");
                            bundle.putString("code", dataList.get(position).getCode());
                            bundle.putString("id", dataList.get(position).getId());
                            bundle.putString("wasteId", dataList.get(position).getWasteId());
                            bundle.putString("wasteName", dataList.get(position).getWasteName());
                            if (dataList.get(position).getCheckWeight() > 0) {
                                bundle.putString("weight", String.valueOf(dataList.get(position).getCheckWeight()));
                            } else {
                                bundle.putString("weight", String.valueOf(dataList.get(position).getWeight()));
                            }
                            goToActivity(ExceptionActivity.class, CommonData.EXCEPTION_TAG, bundle);
                        }
                    }
                });
            }
        }
    }

    /**
     * A failed QR lookup goes through the same error-code routing as getherDataFail.
     */
    @Override
    public void getQrCodeFail(ErrorBody errorBody) {
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    @Override
    public void getFail(ErrorBody errorBody) {
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    /**
     * tvUserAccount needs a bound printer. Without one it opens BindDeviceActivity; with one it
     * shows the box-creation popup once while start is true. rlCommit submits the binding.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvUserAccount:
                String abc = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);//打印机蓝牙地址
                if (abc == null || "".equals(abc)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "no_print");
                    bundle.putInt("select_link", 0);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                } else {
                    if (start) {
                        showPopwindow(R.layout.pop_bind_show);
                        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.rlCommit:
                // ButtonCom holds a submit-in-progress flag, set after the request is sent and
                // cleared by commitAddBag or commitFail, so repeated taps cannot send a second
                // binding.
                if (ButtonCom.getButtonType()) {
                    showToast("正在提交请稍等!");
                } else {
                    // A box and at least one bag are required; each missing item shows its own
                    // toast and stops the commit.
                    if (BoxIdCode.equals("") || BoxIdCode == null) {
                        showToast("请先添加医废箱!");
                        return;
                    }
                    if (codeBigList.size() <= 0) {
                        showToast("请先添加医废袋!");
                        return;
                    }
                    // Joins the pending ids with commas, for example ["a","b","c"] becomes
                    // "a,b,c"; one id gives "a".
                    idsBag = "";
                    for (int i = 0; i < idBigList.size(); i++) {
                        if (i == 0) {
                            idsBag = idBigList.get(i);
                        } else {
                            idsBag = idsBag + "," + idBigList.get(i);
                        }
                    }
                    // Total weight of the pending bags, using each bag's check weight when it is
                    // positive, otherwise its weight. For example, bags (check 0, weight 1.5) and
                    // (check 2.0, weight 1.9) total 3.5.
                    double zong = 0;
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getCheckWeight() > 0) {
                            zong +=dataList.get(i).getCheckWeight();
                        }else {
                            zong +=dataList.get(i).getWeight();
                        }
                    }
                    ReqAddCase reqAddCase = new ReqAddCase();
                    reqAddCase.setBagIds(idsBag);
                    reqAddCase.setBoxId(BoxIdCode);
                    reqAddCase.setWasteName(BagTrachType);
                    reqAddCase.setWasteId(BoxTrashId);
                    reqAddCase.setBagWeight(zong);
                    // Counts only the bags scanned on this screen; bags already in the box
                    // (bagNum) are not added.
                    reqAddCase.setBagNum(dataList.size());
                    reqAddCase.setLinkId(linkUpdate);

                    // Storage is sent only when the "IsBinding" flag is on and the link preference
                    // is "1". It is taken from dataList's first row, which is the most recently
                    // added bag.
                    if (PreferencesUtil.getBooleanByTemp("IsBinding")
                            && PreferencesUtil.getStringByTemp("box_biglink").equals("1")) {
                        reqAddCase.setStorageId(dataList.get(0).getStorageId());
                        reqAddCase.setStorageName(dataList.get(0).getStorageName());
                    }

                    // The countdown disables the commit label while the request runs, and
                    // commitAddBag or commitFail stop it early.
                    timerCountDown(tvCommit);
                    casebigPresenter.CasebigAddBag(this, reqAddCase);

                    ButtonCom.setButtonType(true);
                }
                break;
        }
    }

    /**
     * Greys and disables the given label for about ten seconds, showing the remaining seconds,
     * then re-enables it with the finished text. Both backgrounds use the same grey.
     */
    private void timerCountDown(TextView tvPrint) {
        int bg = Color.parseColor(getString(R.string.gray_be));
        int bg2 = Color.parseColor(getString(R.string.gray_be));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(getResources().getDimension(R.dimen.x12));
        shape.setStroke(1, bg);
        shape.setColor(bg);
        GradientDrawable bg_no = new GradientDrawable();
        bg_no.setCornerRadius(getResources().getDimension(R.dimen.x12));
        bg_no.setStroke(1, bg2);
        bg_no.setColor(bg2);

        // 10500 ms with 1000 ms ticks makes the first label read 10, because 10500 / 1000 = 10 in
        // long division.
        timer = new CountDownTimer(10500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (tvPrint != null) {
                    tvPrint.setEnabled(false);
                    tvPrint.setBackgroundDrawable(shape);
                    tvPrint.setText(millisUntilFinished / 1000 + "正在绑定");
                }
            }

            @Override
            public void onFinish() {
                if (tvPrint != null) {
                    tvPrint.setEnabled(true);
                    tvPrint.setBackgroundDrawable(bg_no);
                    tvPrint.setText("绑定完成");
                }
            }
        }.start();

    }

    /**
     * The create-box reply carries the new box id in its message. Only a numeric message leads to
     * CasebigGetData, whose reply getDataSuccess prints the label.
     */
    @Override
    public void commitSuccess(RespProduct respProduct) {
        if (NumberUtils.isNumeric(respProduct.getMsg())) {
            RespCaseB respCaseB = new RespCaseB();
            respCaseB.setId(respProduct.getMsg());
            casebigPresenter.CasebigGetData(this, respCaseB);
        }
    }

    @Override
    public void commitSaveDataUnSuccess(BaseBean baseBean) {

    }


    /**
     * Success clears the submit flag and closes the screen. Failure shows the message, clears the
     * flag and stops the countdown: calling onFinish restores the label right away, and cancel
     * prevents later ticks.
     */
    @Override
    public void commitAddBag(RespProduct respProduct) {
        if (respProduct.isSuccess()) {
            ButtonCom.setButtonType(false);
            showToast("绑定成功!");
            finishSelf();
        } else {
            showToast(respProduct.getMsg());
            ButtonCom.setButtonType(false);
            if (timer != null) {
                timer.onFinish(); // 停止定时器
                timer.cancel();
            }
        }
    }

    /**
     * Prints the new box's label. BLE_PRINT_TYPE "0" selects the PrinterHelper path, and any other
     * value selects zpBluetoothPrinter.
     */
    @Override
    public void getDataSuccess(RespGetCaseBig respCaseBig) {
        if (respCaseBig.isSuccess()) {
            respCaseBig.getData().getBagNum();
            respCaseBig.getData().getQrCode();

            String choiceType = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE);
            if (choiceType.equals("0")) {
                printBoxCode(respCaseBig);
            } else {
                printZkBox(respCaseBig);
            }
        }
    }

    /**
     * Unlocks the commit button and resets its label before showing the error message, then routes
     * the error code through TokenUpdate like the other failures.
     */
    @Override
    public void commitFail(ErrorBody errorBody) {

        ButtonCom.setButtonType(false);
        if (timer != null) {
            timer.onFinish(); // 停止定时器
            timer.cancel();
        }
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            showToast(errorBody.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    /**
     * Stores the unit waste-type list for the popup, which builds its own adapter from respWaste5
     * when it opens. A failed reply goes to StatusCodeUtils and a toast.
     */
    @Override
    public void getBaseUnitSuccess(RespBaseUnitList baseBean) {

        if (baseBean.isSuccess()) {
            if (baseBean.getData() != null) {
                respWaste5 = baseBean.getData();
                trashTypeAdapter5 = new TrashTypeAdapter5(respWaste5);
                trashTypeAdapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CustomBleUtil.getInstance(CaseBigActivity.this).isConnected();
                        PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
                        PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                        trashTypeId = respWasteTypeListData.get(position).getId();
                        trashTypeName = respWasteTypeListData.get(position).getName();
                        trashTypeAdapter.setIsChoose(position);
                    }
                });
            }
        } else {
            StatusCodeUtils.isSuccess(this, baseBean);
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void getBaseNewSuccess(BaseResps baseBean) {

    }

    /**
     * Stores the waste-type list and builds trashTypeAdapter over it. A failed reply is handled by
     * StatusCodeUtils and shown as a toast.
     */
    @Override
    public void getBaseSuccess(BaseResp baseBean) {
        if (baseBean.isSuccess()) {
            if (baseBean.getData() != null) {
                respWasteTypeListData = baseBean.getData();
                trashTypeAdapter = new TrashTypeAdapter2(respWasteTypeListData);
                trashTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CustomBleUtil.getInstance(CaseBigActivity.this).isConnected();
                        PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
                        PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                        trashTypeId = respWasteTypeListData.get(position).getId();
                        trashTypeName = respWasteTypeListData.get(position).getName();
                        trashTypeAdapter.setIsChoose(position);
                    }
                });
            }
        } else {
            StatusCodeUtils.isSuccess(this, baseBean);
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void getBaseFail(ErrorBody errorBody) {
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    /**
     * Prints a box label on a worker thread through PrinterHelper. It opens the Bluetooth port,
     * lays out the title, code, creation time, support lines and QR code, then prints. Failures
     * are reported through handler, which shows toasts on the UI thread, and the port is closed
     * after each attempt.
     */
    private void printBoxCode(RespGetCaseBig respGetCaseBig) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A return of 0 means the port opened; any other value is posted to handler,
                    // which maps -2 and -1 to their own toasts and the rest to a generic printer
                    // error.
                    int ret = PrinterHelper.portOpenBT(PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC));
                    if (ret == 0) {
                        PrinterHelper.isWriteLog = true;
                        // Port opened but not reported as open: 10001 is posted, which falls to
                        // handler's default printer-error toast.
                        if (PrinterHelper.IsOpened()) {
                            String createTime = respGetCaseBig.getData().getCreateTime();
                            String formatCreateTime = "";
                            if (createTime != null) {
                                // Cuts the creation time at ".000", for example "12:00:00.000"
                                // becomes "12:00:00". When ".000" is absent, substring throws and
                                // the catch below ends the attempt without printing.
                                formatCreateTime = createTime.substring(0, createTime.indexOf(".000"));
                            }

                            // Layout positions and sizes for the label are passed as strings in
                            // the units PrinterHelper expects; text and the QR code are then
                            // placed by absolute coordinates.
                            PrinterHelper.printAreaSize("0", "200", "200", "750", "1");
                            PrinterHelper.Align(PrinterHelper.CENTER);
                            PrinterHelper.SetBold("1");

                            //打印标题
                            PrinterHelper.SetMag("2", "2");
                            if (respGetCaseBig.getData().getWasteName() != null) {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", respGetCaseBig.getData().getWasteName());
                            } else {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", "无属性医废箱");
                            }


                            PrinterHelper.SetMag("1", "1");
                            PrinterHelper.SetBold("0");
                            PrinterHelper.InverseLine("0", "0", "700", "0", "100");
                            //打印医废箱code
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "140", "箱子识别码：" + respGetCaseBig.getData().getCode());
                            //打印时间
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "170", formatCreateTime);
                            PrinterHelper.Text(PrinterHelper.TEXT, "3", "0", "0", "200", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "3", "0", "0", "230", getString(R.string.service_hotline));
                            //打印二维码
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "10", "290", "2", "20", respGetCaseBig.getData().getQrCode());
                            // Form closes the label layout and Print sends it; both must follow
                            // all drawing calls.
                            PrinterHelper.Form();
                            PrinterHelper.Print();
                        } else {
                            handler.sendEmptyMessage(10001);
                        }
                    } else {
                        handler.sendEmptyMessage(ret);
                    }
                    // Runs after both success and error returns, but not when an exception skips
                    // to the catch.
                    PrinterHelper.portClose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and can show
     * toasts for the printing threads. Codes -2, -1 and 20 have their own messages, and every
     * other code, including 10001 and 15, shows a generic printer error.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -2:
                    showToast("蓝牙地址错误");
                    break;
                case -1:
                    showToast("连接异常");
                    break;
                case 20:
                    showToast("交接单签字图片为空");
                    break;
                default:
                    showToast("打印机出错");
                    break;
            }
        }
    };


    /**
     * Permissions the screen checks at start; checkPermission collects the ungranted ones into
     * per, and requestPermission asks for them in one request.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH,

    };
    ArrayList<String> per = new ArrayList<String>();

    /**
     * Asks only when at least one permission is missing, so an empty per means no request.
     */
    private void requestPermission() {
        if (per.size() > 0) {
            String[] str = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(str), REQUEST_CODE);
        }
    }

    private void checkPermission() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }


    /**
     * Alternative label printer path with zpBluetoothPrinter on a worker thread. It connects to
     * the stored address, sets the page, draws the title, time, code, support lines and QR code,
     * prints one copy and disconnects. A failed connect shows a toast instead.
     */
    private void printZkBox(RespGetCaseBig respGetCaseBig) {
        final String bluetoothMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            zpBluetoothPrinter mPrinter = new zpBluetoothPrinter(this);
            if (mPrinter.connect(bluetoothMac)) {
                //设置尺寸
                mPrinter.pageSetup(550, 750, 0, 1);
                //设置打印份数
                mPrinter.setPrintTime(1);
                //设置对齐方式
                mPrinter.alignCenter();
                //打印文字
                String createTime = respGetCaseBig.getData().getCreateTime();
                String formatCreateTime = "";
                if (createTime != null) {
                    // Same cut at ".000" as in printBoxCode, for example "12:00:00.000" becomes
                    // "12:00:00".
                    formatCreateTime = createTime.substring(0, createTime.indexOf(".000"));
                }
                if (respGetCaseBig.getData().getWasteName() != null) {
                    mPrinter.drawText(0, 10, respGetCaseBig.getData().getWasteName(), 4, 0, 0, false, false);
                } else {
                    mPrinter.drawText(0, 10, "无属性医废箱", 4, 0, 0, false, false);
                }
                mPrinter.drawText(0, 70, formatCreateTime, 2, 0, 0, false, false);
                mPrinter.drawText(0, 110, "箱子识别码：" + respGetCaseBig.getData().getCode(), 2, 0, 0, false, false);
                mPrinter.drawText(0, 150, getString(R.string.technical_support), 2, 0, 0, false, false);
                mPrinter.drawText(0, 190, getString(R.string.service_hotline), 2, 0, 0, false, false);
                //打印二维码
                mPrinter.drawQrCode(0, 230, respGetCaseBig.getData().getQrCode(), 0, 6, 7);
                //打印
                mPrinter.print(0, 1);
                //断开连接
                mPrinter.disconnect();
            } else {
                showToast("连接失败------");
            }
        }).start();

    }

    /**
     * PrinterHelper label variant. It closes the port first and prints with the server's waste
     * name if the port still reports open; otherwise it opens the port and titles the label with
     * trashTypeName, using the generic title when that name is "其他". Any exception posts 15, which
     * shows the generic printer error.
     */
    private void printBagInfo(RespGetCaseBig respCaseBig) {
        final String abc = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                if (PrinterHelper.IsOpened()) {
                    PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                    PrinterHelper.Align(PrinterHelper.CENTER);
                    PrinterHelper.SetBold("1");
                    //打印标题
                    PrinterHelper.SetMag("2", "2");

                    if (respCaseBig.getData().getWasteName() != null) {
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", respCaseBig.getData().getWasteName());
                    } else {
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", "无属性医废箱");
                    }

                    PrinterHelper.SetMag("1", "1");
                    PrinterHelper.SetBold("0");
                    //打印code
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "100", "医废箱识别码：" + respCaseBig.getData().getCode());
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "130", getString(R.string.technical_support));
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "160", getString(R.string.service_hotline));
                    PrinterHelper.SetBold("0");
                    //打印二维码
                    PrinterHelper.PrintQR(PrinterHelper.BARCODE, "10", "290 ", "2", "10", respCaseBig.getData().getQrCode());
                    PrinterHelper.Form();
                    PrinterHelper.Print();
                    PrinterHelper.portClose();
                } else {
                    int ret = PrinterHelper.portOpenBT(abc);
                    if (ret == 0) {
                        if (PrinterHelper.IsOpened()) {
                            PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                            PrinterHelper.Align(PrinterHelper.CENTER);
                            PrinterHelper.SetBold("1");
                            //打印标题
                            PrinterHelper.SetMag("2", "2");
                            if (!trashTypeName.equals("其他")) {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", trashTypeName);
                            } else {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", "无属性医废箱");
                            }

                            PrinterHelper.SetMag("1", "1");
                            PrinterHelper.SetBold("0");
                            //打印code
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "100", "医废箱识别码：" + respCaseBig.getData().getCode());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "130", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "160", getString(R.string.service_hotline));
                            PrinterHelper.SetBold("0");
                            //打印二维码
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "10", "290 ", "2", "10", respCaseBig.getData().getQrCode());
                            PrinterHelper.Form();
                            PrinterHelper.Print();
                            PrinterHelper.portClose();
                        } else {
                            handler.sendEmptyMessage(ret);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(15);
            }
        }).start();
    }

    /**
     * Builds the full-screen box-creation popup over a grid of respWaste5 types. Cancel clears the
     * chosen type and re-enables opening. Complete checks for a printer, a positive count and a
     * chosen type, sends CasebigCommit with the session values and CreateType 2, and starts a
     * short countdown. The commit reply continues in commitSuccess.
     */
    private void showPopwindow(int layout) {
        contentView = LayoutInflater.from(this).inflate(layout, null);
        popupWindow = new PopupWindow(
                contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);  //设置加载动画

        //半透明背景
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);
        RecyclerView recyclerView54 = contentView.findViewById(R.id.recyclerView_cly);
        // Six columns per row in the waste-type grid.
        recyclerView54.setLayoutManager(new GridLayoutManager(this, 6));
        trashTypeAdapter5 = new TrashTypeAdapter5(respWaste5);
        trashTypeAdapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
                PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                trashTypeId = respWaste5.get(position).getId();
                trashTypeName = respWaste5.get(position).getName();
                trashTypeAdapter5.setIsChoose(position);
            }
        });
        // Blocks onClick from stacking another popup until cancel or complete sets start back to
        // true.
        start = false;
        trashTypeAdapter5.notifyDataSetChanged();
        recyclerView54.setAdapter(trashTypeAdapter5);

        EditText etCaseBigNum = contentView.findViewById(R.id.etCaseBigNum);
        TextView etCaseBigNum1 = contentView.findViewById(R.id.etCaseBigNum1);
        TextView tvgrather = contentView.findViewById(R.id.tvgrather);
        TextView tvComplete = contentView.findViewById(R.id.tvComplete);

        tvgrather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trashTypeId = null;
                trashTypeName = null;
                start = true;
                popupWindow.dismiss();
            }
        });

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String abc = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);//打印机蓝牙地址
                // Without a bound printer, complete leads to device binding instead of creating a
                // box.
                if (abc == null || "".equals(abc)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "no_print");
                    bundle.putInt("select_link", 0);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                } else {
                    // Reads the box count shown in the popup; zero or a negative value stops with
                    // a toast.
                    int num = Integer.valueOf(etCaseBigNum1.getText().toString().trim());
                    if (num <= 0) {
                        showToast("请输入箱子数量!");
                        return;
                    }
                    if (trashTypeId == null) {
                        showToast("请输入选择医废类型!");
                        return;
                    }
                    RespCaseBig respCaseBig = new RespCaseBig();
                    respCaseBig.setCreatorId(CreatorId);
                    respCaseBig.setCreator(Creator);
                    respCaseBig.setUnitId(UnitId);
                    respCaseBig.setUnitName(UnitName);
                    respCaseBig.setDeptRealName(DeptRealName);
                    respCaseBig.setDeptId(DeptId);
                    respCaseBig.setDeleted("0");
                    respCaseBig.setWasteId(trashTypeId);
                    respCaseBig.setCreateType(2);
                    casebigPresenter.CasebigCommit(CaseBigActivity.this, respCaseBig);
                    // Disables the complete button for about three seconds, since 3500 / 1000 = 3
                    // on the first tick, to space out repeated creates.
                    timerCountDown_(tvComplete);
                    start = true;
                }
            }
        });
    }


    /**
     * Builds a second full-screen popup whose return button only dismisses it.
     */
    private void showsPopwindow(int layout) {
        contentView_ = LayoutInflater.from(this).inflate(layout, null);
        popupWindow_ = new PopupWindow(
                contentView_,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow_.setFocusable(true);

        popupWindow_.setOutsideTouchable(false);
        popupWindow_.setTouchable(true);
        popupWindow_.setAnimationStyle(R.style.mypopwindow_anim_style);  //设置加载动画

        //半透明背景
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow_.setBackgroundDrawable(dw);
        TextView tvReturn = contentView_.findViewById(R.id.tvReturn);
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow_.dismiss();
            }
        });

    }

    /**
     * Hardware scans arrive off the UI thread, so handling is moved onto it. Reads are dropped
     * while isPInt is set, the data is re-decoded, the scan_select_txt prefix is stripped, and the
     * code is sent to the server like every other scan source.
     */
    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        runOnUiThread(() -> {
            if (isPInt) {
                return;
            }
            final String data = barcodeReadEvent.getBarcodeData();
            String newStr = "";
            try {
                // The reader's string is turned back into its ISO-8859-1 bytes and decoded as
                // UTF-8, so multi-byte text comes out as intended. If that fails newStr stays
                // empty and an empty code is sent.
                newStr = new String(data.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (newStr.startsWith(getString(R.string.scan_select_txt))) {
                newStr = returnCode(newStr);
            }
            Log.e("====", "onBarcodeEvent: " + newStr);

            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(newStr);
            getQrCodePresenter.getQrCode(this, reqGetQrCode);
        });
    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }


    /**
     * Blocks hardware scans from the start of visibility until onResume clears the flag.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isPInt = true;
    }

    /**
     * Clears the scan block, registers fresh instances of both broadcast receivers and claims the
     * hardware reader. A claim failure only shows a toast, so scanning then depends on broadcasts
     * and the camera.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPInt = false;
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter scanDataIntentFilter = new IntentFilter();
        scanDataIntentFilter
                .addAction("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION");
        registerReceiver(scanBroadcastReceiver, scanDataIntentFilter);
        registerBroadcast();
        if (barcodeReader != null) {
            try {
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
    }

    /**
     * Mirrors onResume: it blocks scans, releases the reader, unregisters both receivers and nulls
     * them so onResume can register new ones, and stops any Bluetooth scan.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPInt = true;
        if (barcodeReader != null) {
            // 释放掉扫描头
            barcodeReader.release();
        }
        if (scanBroadcastReceiver != null) {
            unregisterReceiver(scanBroadcastReceiver);
            scanBroadcastReceiver = null;
        }
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
        BleUtil.getInstance(this).stopScan();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPInt = true;
    }

    /**
     * Detaches the listeners from the shared reader and disconnects the custom Bluetooth helper.
     * Receivers are unregistered only if onPause has not already nulled them. Messages with code 0
     * are dropped from handler, and the EventBus registration from initView ends here.
     */
    @Override
    public void onDestroy() {
        if (barcodeReader != null) {
            barcodeReader.removeBarcodeListener(this);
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
        super.onDestroy();
    }

    /**
     * Receives scans from the serial-port scanner action registered in onResume, reading the
     * "DATA" extra; null or empty data is ignored.
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras is read without a check, so this receiver relies on the broadcast carrying
            // extras.
            String data = intent.getExtras().getString("DATA");
            if (data != null) {
                if (!"".equals(data)) {
                    if (data.startsWith(getString(R.string.scan_select_txt))) {
                        data = returnCode(data);
                    }
                    Log.e("====", "onBarcodeEvent: " + data);

                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(data);
                    getQrCodePresenter.getQrCode(CaseBigActivity.this, reqGetQrCode);
                }
            }
        }
    }


    /**
     * 广播监听
     */
    private class ScannerResultReceiver extends ScanBroadcastReceiver {
        /**
         * Reacts only to RES_ACTION, reads the result from the RES_LABEL extra, strips the
         * scan_select_txt prefix and sends the code to the server; a missing extra is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("idata", "intent.getAction()-->" + intent.getAction());

            if (intent.getAction().equals(RES_ACTION)) {
                String scanResult = intent.getStringExtra(RES_LABEL);
                if (scanResult != null) {
                    if (scanResult.startsWith(getString(R.string.scan_select_txt))) {
                        scanResult = returnCode(scanResult);
                    }
                    Log.e("====", "onBarcodeEvent: " + scanResult);

                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(scanResult);
                    getQrCodePresenter.getQrCode(CaseBigActivity.this, reqGetQrCode);

                }
            }
        }
    }


    /**
     * Popup-complete countdown: the button turns grey and disabled with the remaining seconds
     * shown, then turns blue and enabled with the reprint text.
     */
    private void timerCountDown_(TextView tvPrint) {
        int bg = Color.parseColor(getString(R.string.gray_be));
        int bg2 = Color.parseColor(getString(R.string.blue));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(getResources().getDimension(R.dimen.x12));
        shape.setStroke(1, bg);
        shape.setColor(bg);
        GradientDrawable bg_no = new GradientDrawable();
        bg_no.setCornerRadius(getResources().getDimension(R.dimen.x12));
        bg_no.setStroke(1, bg2);
        bg_no.setColor(bg2);
        // 3500 ms with 1000 ms ticks shows 3, 2 and 1 before onFinish.
        timers = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (tvPrint != null) {
                    tvPrint.setEnabled(false);
                    tvPrint.setBackgroundDrawable(shape);
                    tvPrint.setText(millisUntilFinished / 1000 + " 重新打印");
                }
            }

            @Override
            public void onFinish() {
                if (tvPrint != null) {
                    tvPrint.setEnabled(true);
                    tvPrint.setBackgroundDrawable(bg_no);
                    tvPrint.setText("重新打印");
                }
            }
        }.start();
    }


    /**
     * Lets another screen change this list. A delete event removes the bag with the given code
     * from the lists and refreshes the counter. Any other event looks the code up again, and the
     * reply passes through getQrCodeSucces with all its checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程
    public void reFaceEvent(RefaceEvent4 event) {
        if (event.isDeteleCode()) {
            String code = event.getCode();
            // Finds the row by code, then removes the matching id by value before removing the row
            // and code at the found index.
            for (int i = 0; i < dataList.size(); i++) {
                if (code.equals(dataList.get(i).getCode())) {
                    String id = dataList.get(i).getId();
                    for (int k = 0; k < idBigList.size(); k++) {
                        if (id.equals(idBigList.get(k))) {
                            idBigList.remove(k);
                        }
                    }
                    caseBigAdapter.notifyItemRemoved(i);
                    codeBigList.remove(i);
                    dataList.remove(i);
                }
            }
            // Counter recomputed as bagNum plus the ids still pending after the removal.
            tvBoxNum.setText(" " + (bagNum + idBigList.size()));
        } else {
            // Re-queries the code so the bag is checked and added as if it had just been scanned.
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(event.getCode());
            getQrCodePresenter.getQrCode(CaseBigActivity.this, reqGetQrCode);
        }
    }


}
