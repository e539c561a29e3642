/*
 * Runs the screen where collected medical-waste bags are taken into a staging area. A staging area
 * is identified first, by a scanned code or a nearby beacon, then a collector, then bags are
 * fetched in bulk for that collector or scanned one by one. Every scan source (hardware reader,
 * broadcast, camera) sends its text to getQrCodePresenter, and getQrCodeSucces routes the answer
 * by code type. bagList, idsList, codesList and formListBeans are parallel lists in bag order, and
 * Total sums their weights. Committing sends the joined ids; a successful save then builds a
 * handover form and opens the receipt screen, or closes.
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
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.NetWorkStateUtil;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.StringUtils;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.BagBoxAdapter;
import com.example.medicalwastes_rest.adapter.ls.GatherBagAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseBlueActivity;
import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeService;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.bean.req.ReqAddForm;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqCheckBag;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqGetCode;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.req.ReqSavrForm;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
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
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.bean.resp.RespProductCommit;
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
import com.example.medicalwastes_rest.event.RefaceEvent2;
import com.example.medicalwastes_rest.mvp.iview.ls.StorageiView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.iview.qrcode.EquipMsgIView;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.ProductModel;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.model.ls.storage.StorageModel;
import com.example.medicalwastes_rest.mvp.model.qrcode.EquipMsgModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.ProductPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.TokenPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.storage.StoragePresenter;
import com.example.medicalwastes_rest.mvp.presenter.qrcode.EquipMsgPresenter;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.gather.DeliveryreceiptActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.ButtonCom;
import com.example.medicalwastes_rest.utils.ButtonUtils;
import com.example.medicalwastes_rest.utils.DbmUtils;
import com.example.medicalwastes_rest.utils.ScanIbeanconUtils;
import com.example.medicalwastes_rest.utils.ble.BleUtil;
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

import cpcl.PrinterHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements many presenter view interfaces at once, so most callbacks are empty stubs. The
 * working ones are the QR lookup, the bulk bag and box fetches, the save-list and add-form
 * successes, the beacon lookup, the delivery-by-ids success and the scale reading in getData.
 * Mutable screen state lives in fields shared by all these callbacks, and every callback reads and
 * writes it on the UI thread.
 */
public class StorageActivity extends BaseBlueActivity implements View.OnClickListener, GatheriView, TokenPresenter.TokenIview, BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener, GetQrCodeiView, StorageiView, EquipMsgIView, ProductPresenter.ProductIView{

    /**
     * Public request code. Inside this class the location and Bluetooth permission request passes
     * the literal 4 instead of this field, and the camera permission request uses 1.
     */
    public static final int REQUEST_CODE = 4;
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    private ProductPresenter productPresenter;
    @BindView(R.id.tvScan)
    TextView tvScan;
    /**
     * Reader obtained from MainActivity, so it can be null when that screen did not create one.
     * Every use in this class checks for null first, and onResume/onPause claim and release it.
     */
    BarcodeReader barcodeReader;
    /**
     * Replaced each time a popup is built, so callers must call showAtLocation on it right after
     * building, using the contentView from the same build.
     */
    private PopupWindow popupWindow;
    private View contentView;
    private int anInt;
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Request code for CaptureActivity, matched in onActivityResult to read the decoded text under
     * DECODED_CONTENT_KEY.
     */
    private static final int REQUEST_CODE_SCAN = 0x0000;
    /**
     * Last OCR words and their count, kept so showDialog's back button can rebuild the same OCR
     * popup without a new recognition call.
     */
    private List<GetContent.WordsResultBean> words_result = new ArrayList<>();
    @BindView(R.id.tvOcr)
    TextView tvOcr;
    /**
     * Path of the compressed photo taken through tokePhoto. While it is null the OCR popup is
     * built but left without image or button handlers.
     */
    private String compressPath;
    private int words_result_num;
    private String access_token;
    private TextView tvgrather;
    @BindView(R.id.tvgrther_weight)
    TextView tvgrtherWeight;
    @BindView(R.id.rlgrther_weight)
    RelativeLayout rlgrtherWeight;
    @BindView(R.id.tvTotalWeight)
    TextView tvTotalWeight;
    @BindView(R.id.tvCheckWeightTips)
    TextView tvCheckWeightTips;
    @BindView(R.id.llCheck)
    LinearLayout llCheck;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.rlReset)
    RelativeLayout rlReset;
    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;
    @BindView(R.id.tvRealName5)
    TextView tvRealName5;
    @BindView(R.id.tvRealTittle5)
    TextView tvRealTittle5;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.llCheckWeight)
    LinearLayout llCheckWeight;
    @BindView(R.id.llCheckWeightAll)
    LinearLayout llCheckWeightAll;
    @BindView(R.id.llCheckWeightLayout)
    LinearLayout llCheckWeightLayout;
    @BindView(R.id.edWeight)
    TextView edWeight;
    @BindView(R.id.edWeightAll)
    TextView edWeightAll;
    @BindView(R.id.tvLine)
    TextView tvLine;
    @BindView(R.id.tvCheckWeight)
    TextView tvCheckWeight;
    @BindView(R.id.llBagScanContainer)
    LinearLayout llBagScanContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llGroundContainer)
    LinearLayout llGroundContainer;
    @BindView(R.id.tvGroundName)
    TextView tvGroundName;
    @BindView(R.id.llRightBtn)
    LinearLayout llRightBtn;
    @BindView(R.id.tvManagerNameName)
    TextView tvManagerNameName;
    @BindView(R.id.llIncomeContainer)
    LinearLayout llIncomeContainer;
    @BindView(R.id.tvIncomeName)
    TextView tvIncomeName;
    @BindView(R.id.tvIncomeCard)
    TextView tvIncomeCard;
    @BindView(R.id.llBottomContainer)
    RelativeLayout llBottomContainer;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tipTitle)
    TextView tipTitle;
    String user_creator;
    String user_creatorId;
    /**
     * Comma-joined bag ids and codes, rebuilt from idsList and codesList on each commit. codes is
     * later handed to the receipt screen in addFormSuccess.
     */
    private String ids = "";
    private String codes = "";
    /**
     * Parallel to bagList: position i in idsList and codesList describes bagList.get(i). Every add
     * or delete path must change all of them, and formListBeans, at the same index.
     */
    private List<String> idsList= new ArrayList<>();
    private List<String> codesList= new ArrayList<>();
    @BindView(R.id.rlPreStep)
    RelativeLayout rlPreStep;
    @BindView(R.id.rlPrint)
    RelativeLayout rlPrint;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.mImgScan)
    ImageView mImgScan;

    private GatherPresenter gatherPresenter;
    private GetQrCodePresenter getQrCodePresenter;
    private String stagingId;
    private String stagingName;
    /**
     * Collects the entries of permissions that are not yet granted; requestPermission then asks
     * for all of them in a single request.
     */
    ArrayList<String>  per=new ArrayList<>();
    private String[] permissions ={Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.BLUETOOTH};
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    private String OperaatorId;
    private String Opertor;

    private String getCreator;
    private String collectorId;
    private String CollectorName;
    private String CreatorId;
    private String creatorId;
    private String unitId;
    private String unit_id;
    private String unit_name;
    private String deptId;
    private String deptRealName;
    private String userName;
    public TelephonyManager mTelephonyManager;
    public PhoneStatListener mListener;
    private String userId;
    /**
     * Single shared slot for the confirm dialog. Several scan paths treat a non-null value as a
     * dialog already on screen and ignore the new scan, so every dialog button must reset it to
     * null.
     */
    private CommonDialogFragment dialogFragment;
    /**
     * Created and registered in every onResume and unregistered in onPause and onDestroy, so scan
     * broadcasts reach only this screen while it is in the foreground.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;
    private CountDownTimer timer;
    String inputWeightStr;
    int booleanGet=0;

    /**
     * The rows shown by gatherBagAdapter. The bulk fetch callbacks clear and refill this same list
     * object, so an adapter built earlier on it still sees the new rows.
     */
    private List<RespGatherDataBean.DataBean> bagList = new ArrayList<>();
    private List<RespStorageList.DataBean.WsdBagBean> bagDataList;
    private BagBoxAdapter bagBoxAdapter;
    private GatherBagAdapter gatherBagAdapter;
    /**
     * Set to true while checking a scanned code when that id is already in bagList. It then stops
     * the scan from adding a second row and offers deletion instead.
     */
    boolean  isAddList;
    /**
     * Asks for every missing permission in one system request with request code 4. When per is
     * empty nothing is requested.
     */
    private void requestPermission() {
        if(per.size()>0){
            String[]  strpers=new String[per.size()];
            ActivityCompat.requestPermissions(this,per.toArray(strpers),4);
            return;
        }

    }
    /**
     * Appends each permission from permissions that is not granted to per. The list is never
     * cleared here, so a second call can add the same name again.
     */
    private void checkPermission(){
        for(String per1 :permissions){
            if(ContextCompat.checkSelfPermission(this,per1)!= PackageManager.PERMISSION_GRANTED){
                per.add(per1);
            }
        }
    }
    /**
     * Last scale reading with its sign character removed, set in getData.
     */
    private String replace;

    /**
     * Sum of the weights in bagList: a bag's plain weight while its check-weight status is 0,
     * otherwise its check weight. It is shown with two decimals and sent as the form weight in
     * getSaveListSucces.
     */
    private double Total;
    /**
     * Cleared when the bulk bag fetch fails.
     */
    boolean isConnectedUs = true;
    /**
     * Unit id of the identified staging area. When non-null it is attached to every QR lookup from
     * the hardware reader and the broadcast receiver.
     */
    String unitIDDD =null;

    /**
     * Turns on the OCR button. Only the handler calls it, after a Bluetooth failure message
     * arrives while no scale is connected.
     */
    private void isClick() {
        tvOcr.setOnClickListener(StorageActivity.this);
    }
    /**
     * isOcr switches the OCR popup from the retake button to the manual-entry button after one
     * retake. isOk marks that the user confirmed a typed weight, so the rebuilt popup prefers that
     * value over parsing OCR words.
     */
    boolean isOcr = false;
    boolean isOk = false;
    /**
     * Scratch sum used when a single scanned bag is appended; it is copied into Total afterwards.
     */
    double  totalWeight;
    /**
     * Signal level from PhoneStatListener, set only on API 23 and later.
     */
    int level_gsm =0;

    /**
     * Left title button leaves the screen through finishSelf. The right button builds and shows
     * the pop_layout1 popup, which must be built before showAtLocation because the build creates
     * both popupWindow and contentView.
     */
    @Override
    public void setTitle() {
        title.setTitle("入暂存地信息");
        title.setLeftText(getString(R.string.back_home));
        title.setRightText(null);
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
     * Builds a full-screen, focusable popup with a translucent backdrop. Because outside touches
     * are disabled, only tvReturn in the inflated layout can dismiss it.
     */
    private void showPopwindow(int layout) {
        contentView = LayoutInflater.from(this).inflate(layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(false); // 点击外部不关闭
        popupWindow.setTouchable(true); // 设置PopupWindow可触摸
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //半透明黑色背景
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);

        //关闭
        TextView tvReturn = contentView.findViewById(R.id.tvReturn);
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Connects this activity to the shared hardware reader: it listens for reads and trigger
     * changes, switches to automatic trigger control, and applies one property map. If the trigger
     * mode is rejected, a toast is shown and the remaining setup still runs.
     */
    @Override
    public void initBarCodeReader() {
        barcodeReader = MainActivity.getBarcodeObject();

        if(barcodeReader != null) {
            barcodeReader.addBarcodeListener(this);

        try {
            barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE,BarcodeReader.TRIGGER_CONTROL_MODE_AUTO);

        } catch (UnsupportedPropertyException e) {
            showToast(getString(R.string.Failed_to_apply_properties));
        }
        barcodeReader.addTriggerListener(this);
            // Enables Code 128, GS1-128, QR, Code 39, Data Matrix and UPC-A, and disables EAN-13,
            // Aztec, Codabar, Interleaved 2 of 5 and PDF417, so other symbologies are not decoded
            // on this screen.
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put(BarcodeReader.PROPERTY_CODE_128_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_GS1_128_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_QR_CODE_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_CODE_39_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_DATAMATRIX_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_UPC_A_ENABLE,true);
            properties.put(BarcodeReader.PROPERTY_EAN_13_ENABLED, false);
            properties.put(BarcodeReader.PROPERTY_AZTEC_ENABLED, false);
            properties.put(BarcodeReader.PROPERTY_CODABAR_ENABLED, false);
            properties.put(BarcodeReader.PROPERTY_INTERLEAVED_25_ENABLED, false);
            properties.put(BarcodeReader.PROPERTY_PDF_417_ENABLED, false);

            //Set Max Code 39 barcode length
            properties.put(BarcodeReader.PROPERTY_CODE_39_MAXIMUM_LENGTH, 10);

            //Turn on center decoding
            properties.put(BarcodeReader.PROPERTY_CENTER_DECODE, true);

            //Enable bad read response
            properties.put(BarcodeReader.PROPERTY_NOTIFICATION_BAD_READ_ENABLED, true);

            // Apply the settings
            barcodeReader.setProperties(properties);

        }
    }

    @Override
    public int getRootView() {
        return R.layout.activity_storage;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    /**
     * Order matters here: permissions and Bluetooth are prepared first, logged-in user data is
     * read from temporary preferences, and the presenters are created before the beacon scan
     * starts. The beacon scan receives equipMsgPresenter, which would be null if it were created
     * later. The screen starts at the staging-area step, with the collector prompt in tvTips.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        checkPermission();
        requestPermission();
        BleManager.getInstance().init(getApplication());
        BleUtil.getInstance(StorageActivity.this);

        userName = PreferencesUtil.getStringByTemp("user_name");
        // Creates gatherPresenter and productPresenter, which the commit button, bulk fetches and
        // form creation call later.
        ininPersenter();
        checkPermission();

        requestPermission();
        tvManagerNameName.setText(userName);
        deptId = PreferencesUtil.getStringByTemp("user_tid");
        deptRealName = PreferencesUtil.getStringByTemp("user_tidm");
        user_creator = PreferencesUtil.getStringByTemp("user_creator");
        user_creatorId = PreferencesUtil.getStringByTemp("user_creatorId");

        unit_id=PreferencesUtil.getStringByTemp("unit_id");
        unit_name=PreferencesUtil.getStringByTemp("unit_name");

        userId= PreferencesUtil.getStringByTemp("user_id");
        // Pre-fills the staging name and id from permanent preferences. A scanned staging code
        // later overwrites Opertor and OperaatorId.
        Opertor = PreferencesUtil.getStringByPremanent("storagename");
        OperaatorId = PreferencesUtil.getStringByPremanent("storageid");
        // Signal-strength listening starts here and is registered again in onResume; onDestroy
        // switches it to LISTEN_NONE.
        mTelephonyManager =(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        mListener = new PhoneStatListener();
        // 注册监听回调对象,监听手机信号强度
        mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        getQrCodePresenter = new GetQrCodePresenter(StorageActivity.this,new GetQrCodeModel(StorageActivity.this));

        storagePresenter = new StoragePresenter(new StorageModel(StorageActivity.this),StorageActivity.this);
        equipMsgPresenter = new EquipMsgPresenter(StorageActivity.this,new EquipMsgModel(StorageActivity.this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvRealTittle5.setText("收集人姓名");
        tvGroundName.setText(Opertor);
        rlPreStep.setVisibility(View.GONE);

        // The byint_boolean flag chooses the commit outcome shown on the button: generating a
        // handover form, or finishing storage directly. getSaveListSucces and timerCountDown read
        // the same flag.
        if (PreferencesUtil.getBooleanByTemp("byint_boolean")){
            tvCommit.setText("生成交接单");
        }else {
            tvCommit.setText("入库完成");
        }
        tvTips.setText("请扫描收集人！");
        // When InEquipment is 2, tapping the collector-name field opens the camera scanner instead
        // of relying on a hardware scan.
        if (PreferencesUtil.getIntByTemp("InEquipment",0)==2){
            tvRealName5.setText("请点击扫描");
            tvRealName5.setOnClickListener(this);
        }
        // setStop(true) comes before the beacon scan starts. That scan gets the ground-name and
        // tip views plus equipMsgPresenter, whose success answer arrives in getEquipMsgSuccess in
        // this class.
        ScanIbeanconUtils.setStop(true);
        ScanIbeanconUtils.startBleIBeancon(StorageActivity.this,0,1,false,tvGroundName,tvTips,equipMsgPresenter);

        rlAll.setOnClickListener(this);
        rlReset.setOnClickListener(this);
        rlPreStep.setOnClickListener(this);

        rlCommit.setOnClickListener(this);

    }

    private void ininPersenter() {
        gatherPresenter = new GatherPresenter(StorageActivity.this,new GatherModel(this));
        productPresenter =new ProductPresenter(new ProductModel(StorageActivity.this),StorageActivity.this);

    }

    /**
     * Opens the camera for a single image with a draggable 1:1 crop, capped at 800 by 800 and
     * compressed. The result returns to onActivityResult under request code 188, which stores the
     * compressed path.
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
                .freeStyleCropEnabled(true) //裁剪框是否可以拖拽
                .rotateEnabled(false)
                .forResult(188);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private EquipMsgPresenter equipMsgPresenter;
    private StoragePresenter storagePresenter;
    /**
     * Binds the annotated views and registers with EventBus so reFaceEvent receives RefaceEvent2
     * posts; onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }
    /**
     * Backs the RxLifecycle transformers below: bindUntilEvent ends a stream when this subject
     * emits the given event, and bindToLifecycle maps activity events to their matching end
     * events.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public Observable lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public LifecycleTransformer bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG reapGatherDataBean) {

    }

    @Override
    public void getQrCodeFail(ErrorBody errorBody) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG bagDataList) {

    }

    /**
     * Replaces the list with the server's bags for the collector. Only rows with a null boxId are
     * kept. Example: bag A weight 2.5, status 0, and bag B weight 3.0, check weight 3.2, status 1,
     * give Total 5.7, shown as "5.70", with two rows. Each kept row also gets its id, code and a
     * form entry with the same weight rule. The row buttons then delete a bag or open exception
     * reporting.
     */
    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {
        if (reapGatherDataBean.isSuccess()){
            // A null data list returns before anything is cleared, so the current rows and totals
            // stay as they were.
            if (reapGatherDataBean.getData()==null){
                return;
            }
            bagList.clear();
            idList.clear();
          idsList.clear();
          codesList.clear();
          formListBeans.clear();
            List<String> idsListBoX = new ArrayList<>();
            Total = 0;
            for (int i = 0; i < reapGatherDataBean.getData().size(); i++) {
                // Rows that already carry a box id are skipped entirely, so they are in none of
                // the parallel lists and add nothing to Total.
                if (reapGatherDataBean.getData().get(i).getBoxId()==null){
                    idsList.add(reapGatherDataBean.getData().get(i).getId());
                    codesList.add(reapGatherDataBean.getData().get(i).getCode());
                    double jsM =0;
                    if (reapGatherDataBean.getData().get(i).getCheckWeightStatus()==0) {
                        jsM = reapGatherDataBean.getData().get(i).getWeight();
                    }else{
                        jsM = reapGatherDataBean.getData().get(i).getCheckWeight();
                    }
                    Total+=jsM;
                    // Rows whose link id equals this fixed value stay in bagList and the other
                    // lists but are left out of idList. That is why deletions remove from idList
                    // by id and not by position.
                    if (!"1387299234801258496".equals(reapGatherDataBean.getData().get(i).getLinkId())) {
                        idList.add(reapGatherDataBean.getData().get(i).getId());
                    }

                    bagList.add(reapGatherDataBean.getData().get(i));
                    ReqAddForm.FormListBean formListBean3 = new ReqAddForm.FormListBean();
                    formListBean3.setBbid(reapGatherDataBean.getData().get(i).getId());
                    formListBean3.setWasteId(reapGatherDataBean.getData().get(i).getWasteId());
                    formListBean3.setWasteName(reapGatherDataBean.getData().get(i).getWasteName());
                    if (reapGatherDataBean.getData().get(i).getCheckWeightStatus()==0){
                        formListBean3.setWeight(String.valueOf(reapGatherDataBean.getData().get(i).getWeight()));
                    }else {
                        formListBean3.setWeight(String.valueOf(reapGatherDataBean.getData().get(i).getCheckWeight()));
                    }
                    formListBean3.setPackType("0");
                    formListBeans.add(formListBean3);
                }

            }

            tvTips.setText("");
            tvTotalWeight.setText("" + String.format("%.2f", Total));
            tvNum.setText(bagList.size() + "");
            rlReset.setVisibility(View.VISIBLE);
            rlAll.setVisibility(View.GONE);
            // The adapter is built once on bagList. Later refills of bagList show through the same
            // adapter, and the item listener below is re-set on every fetch.
            if (gatherBagAdapter == null) {
                gatherBagAdapter = new GatherBagAdapter(bagList, false);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(gatherBagAdapter);

            gatherBagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Both row buttons require a network connection; with no network only a toast
                // appears.
                if (NetWorkStateUtil.getInstance().getNetworkType(StorageActivity.this) == 0) {
                    showToast("网络连接异常");
                    return;
                }
                if (view.getId() == R.id.tvgrather) {
                    dialogFragment = CommonDialogFragment.init();
                    dialogFragment.setType(CommonDialogFragment.TYPE_SURE).
                            setContent("是否删除此医废袋？").setTitle("友情提示").
                            setImage(R.mipmap.icon_tip).setShowYes("确定").setShowNo("取消").
                            setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                @Override
                                public void clickYes() {
                                    // idList can be shorter than bagList, so it is searched by the
                                    // row's id. The other lists share bagList's order and are
                                    // trimmed by position.
                                    idList.remove(bagList.get(position).getId());
                                    bagList.remove(position);
                                    idsList.remove(position);
                                    codesList.remove(position);
                                    formListBeans.remove(position);
                                    dialogFragment = null;
                                    gatherBagAdapter.notifyItemRemoved(position);
                                    reapGatherDataBean.getData().remove(reapGatherDataBean.getData().get(position));
                                    // Total is rebuilt from the remaining rows with the same
                                    // status rule as the fetch, then the weight and count labels
                                    // are refreshed.
                                    Total = 0;
                                    for (int i = 0; i < bagList.size(); i++) {
                                        if (bagList.get(i).getCheckWeightStatus() == 0) {
                                            Total += bagList.get(i).getWeight();
                                        } else {
                                            Total += bagList.get(i).getCheckWeight();
                                        }
                                    }
                                    tvTotalWeight.setText("" + String.format("%.2f", Total));
                                    tvNum.setText(bagList.size() + "");
                                    gatherBagAdapter.notifyItemChanged(position);

                                }

                                @Override
                                public void clickNo() {
                                    dialogFragment.dismiss();
                                    dialogFragment = null;
                                }
                            }).show(getSupportFragmentManager());
                }
                if (view.getId() == R.id.tvExceptionUp) {
                    // The link extra tells BindDeviceActivity whether a re-weighing scale MAC is
                    // saved: has_fr_weight when the stored string is non-empty, no_fr_weight
                    // otherwise. The rest of the bundle copies the row's fields for the exception
                    // form.
                    String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                    Bundle bundle1 = new Bundle();
                    if(stringByTemp != null && !"".equals(stringByTemp)) {
                        bundle1.putString("link","has_fr_weight");//有复称蓝牙
                    }else {
                        bundle1.putString("link","no_fr_weight");//无复称蓝牙
                    }
                    bundle1.putString("bagId",bagList.get(position).getId());
                    bundle1.putString("bagCode",bagList.get(position).getCode());
                    bundle1.putString("linkId",bagList.get(position).getLinkId());
                    bundle1.putString("CreatorId",bagList.get(position).getCreatorId());
                    bundle1.putString("Creator",bagList.get(position).getCreator());
                    bundle1.putString("UnitName",bagList.get(position).getUnitName());
                    bundle1.putString("UnitId",bagList.get(position).getUnitId());
                    bundle1.putString("DeptId",bagList.get(position).getDeptId());
                    bundle1.putString("Code",bagList.get(position).getCode());
                    bundle1.putBoolean("Idx",true);
                    bundle1.putString("PackType","0");
                    bundle1.putInt("CheckWeightStatus",bagList.get(position).getCheckWeightStatus());
                    bundle1.putDouble("Weight",bagList.get(position).getWeight());
                    bundle1.putDouble("CheckWeight",bagList.get(position).getCheckWeight());
                    bundle1.putString("WasteId",bagList.get(position).getWasteId());
                    bundle1.putString("WasteName",bagList.get(position).getWasteName());
                    bundle1.putString("DeptRealName",bagList.get(position).getDeptRealName());
                    bundle1.putString("CollectorID",bagList.get(position).getCollectorID());
                    bundle1.putString("CollectorName",bagList.get(position).getCollectorName());
                    bundle1.putString("LinkName",bagList.get(position).getLinkName());
                    // Clearing scanet silences the unknown-code toast in getQrCodeSucces while the
                    // exception flow is in use.
                    PreferencesUtil.saveBooleanByTemp("scanet",false);
                    bundle1.putInt("select_link",5);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle1);
                }
            });
        }else {
            // A response flagged unsuccessful is passed to StatusCodeUtils, and the current list
            // stays unchanged.
            StatusCodeUtils.isSuccess(this,reapGatherDataBean);
        }

    }

    /**
     * Releases the commit lock so rlCommit can be pressed again without waiting for the countdown
     * to end, and clears isConnectedUs.
     */
    @Override
    public void getherDataFail(ErrorBody errorBody) {
        ButtonCom.setButtonType(false);
        isConnectedUs = false;
    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox bagData) {}

    @Override
    public void getherBDataList(RespGetBData respGetBData) {

    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {

    }


    /**
     * After a successful save: in handover mode, builds a form of type 2 from the logged-in user's
     * unit and department, the current staging area, Total and formListBeans, and sends it through
     * gatherPresenter.addForm, which answers in addFormSuccess. Otherwise the screen closes. A
     * failed save only shows the server message.
     */
    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {
        if (baseBean.isSuccess()){
            if (PreferencesUtil.getBooleanByTemp("byint_boolean")){
                ReqAddForm reqAddForm = new ReqAddForm();
                ReqAddForm.FormMainBean formMainBean = new ReqAddForm.FormMainBean();
                formMainBean.setCreatorId(user_creatorId);
                formMainBean.setCreator(userName);
                formMainBean.setDeleted("0");
                formMainBean.setUnitId(unit_id);
                formMainBean.setUnitName(unit_name);
                formMainBean.setDeptId(deptId);
                formMainBean.setDeptRealName(deptRealName);

                formMainBean.setFormType(2);
                formMainBean.setStorageId(OperaatorId);
                formMainBean.setStorageName(Opertor);
                formMainBean.setWeight(Total);
                // The sign type comes from unit_byint in temporary preferences and is 1 when the
                // key is absent.
                formMainBean.setSignType(PreferencesUtil.getIntByTemp("unit_byint",1));
                reqAddForm.setFormMain(formMainBean);
                reqAddForm.setFormList(formListBeans);
                gatherPresenter.addForm(StorageActivity.this,reqAddForm);
            }else {
                finishSelf();
            }
        }else{
            showToast(baseBean.getMsg());
        }
    }

    /**
     * Box variant of the bulk fetch. Each server row is copied into a new DataBean holding only
     * id, code, unit name, waste id and name, and weight. Every row is kept, without the box-id
     * filter, and Total adds plain weights only. Example: rows of 4.0 and 1.25 give "5.25".
     */
    @Override
    public void getherDataBoxSuccess(RespGatherDataBox bagDataBox) {
        if (bagDataBox.isSuccess()){
            if (bagDataBox.getData()==null){
                return;
            }
            bagList.clear();
            idList.clear();
            idsList.clear();
            codesList.clear();
            formListBeans.clear();
            List<String> idsListBoX = new ArrayList<>();
            Total = 0;
            for (int i = 0; i < bagDataBox.getData().size(); i++) {
                // A fresh DataBean is filled per row, so fields not copied here, such as creator,
                // department and check-weight status, keep their default values in bagList.
                RespGatherDataBean.DataBean dataBean = new RespGatherDataBean.DataBean();
                idsList.add(bagDataBox.getData().get(i).getId());
                codesList.add(bagDataBox.getData().get(i).getCode());
                Total += bagDataBox.getData().get(i).getWeight();
                if (!"1387299234801258496".equals(bagDataBox.getData().get(i).getLinkId())) {
                idList.add(bagDataBox.getData().get(i).getId());
                }

                dataBean.setId(bagDataBox.getData().get(i).getId());
                dataBean.setCode(bagDataBox.getData().get(i).getCode());
                dataBean.setUnitName(bagDataBox.getData().get(i).getUnitName());
                dataBean.setWasteName(bagDataBox.getData().get(i).getWasteName());
                dataBean.setWasteId(bagDataBox.getData().get(i).getWasteId());
                dataBean.setWeight(bagDataBox.getData().get(i).getWeight());

                bagList.add(dataBean);
                ReqAddForm.FormListBean formListBean3 = new ReqAddForm.FormListBean();
                formListBean3.setBbid(bagDataBox.getData().get(i).getId());
                formListBean3.setWasteId(bagDataBox.getData().get(i).getWasteId());
                formListBean3.setWasteName(bagDataBox.getData().get(i).getWasteName());
                // The form weight is always the plain weight here, matching the total, whatever
                // the check-weight status.
                formListBean3.setWeight(String.valueOf(bagDataBox.getData().get(i).getWeight()));
                formListBean3.setPackType("0");
                formListBeans.add(formListBean3);
            }

            tvTips.setText("");
            tvTotalWeight.setText("" + String.format("%.2f", Total));
            tvNum.setText(bagList.size() + "");
            rlReset.setVisibility(View.VISIBLE);
            rlAll.setVisibility(View.GONE);
            if (gatherBagAdapter == null) {
                gatherBagAdapter = new GatherBagAdapter(bagList, false);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(gatherBagAdapter);

            gatherBagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (NetWorkStateUtil.getInstance().getNetworkType(StorageActivity.this) == 0) {
                    showToast("网络连接异常");
                    return;
                }
                if (view.getId() == R.id.tvgrather) {
                    dialogFragment = CommonDialogFragment.init();
                    dialogFragment.setType(CommonDialogFragment.TYPE_SURE).
                            setContent("是否删除此医废袋？").setTitle("友情提示").
                            setImage(R.mipmap.icon_tip).setShowYes("确定").setShowNo("取消").
                            setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                @Override
                                public void clickYes() {
                                    bagList.remove(position);
                                    idList.remove(position);
                                    idsList.remove(position);
                                    codesList.remove(position);
                                    formListBeans.remove(position);
                                    dialogFragment = null;
                                    gatherBagAdapter.notifyItemRemoved(position);
                                    bagList.remove(bagDataBox.getData().get(position));
                                    // The total is rebuilt from the remaining rows' plain weights
                                    // only, as in the fetch above.
                                    Total = 0;
                                    for (int i = 0; i < bagList.size(); i++) {
                                        Total += bagList.get(i).getWeight();
                                    }
                                    tvTotalWeight.setText("" + String.format("%.2f", Total));
                                    tvNum.setText(bagList.size() + "");
                                }

                                @Override
                                public void clickNo() {
                                    dialogFragment.dismiss();
                                    dialogFragment = null;
                                }
                            }).show(getSupportFragmentManager());
                }
                if (view.getId() == R.id.tvExceptionUp) {
                    String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                    Bundle bundle1 = new Bundle();
                    if(stringByTemp != null && !"".equals(stringByTemp)) {
                        bundle1.putString("link","has_fr_weight");//有复称蓝牙
                    }else {
                        bundle1.putString("link","no_fr_weight");//无复称蓝牙
                    }
                    bundle1.putString("bagId",bagList.get(position).getId());
                    bundle1.putString("bagCode",bagList.get(position).getCode());
                    // Box rows always report link id "2" to the exception screen, and not the
                    // row's own link.
                    bundle1.putString("linkId","2");
                    bundle1.putString("CreatorId",bagList.get(position).getCreatorId());
                    bundle1.putString("Creator",bagList.get(position).getCreator());
                    bundle1.putString("UnitName",bagList.get(position).getUnitName());
                    bundle1.putString("UnitId",bagList.get(position).getUnitId());
                    bundle1.putString("DeptId",bagList.get(position).getDeptId());
                    bundle1.putString("Code",bagList.get(position).getCode());
                    bundle1.putBoolean("Idx",true);
                    bundle1.putString("PackType","0");
                    // Only one Weight extra is sent here, chosen by check-weight status, in place
                    // of the separate Weight and CheckWeight extras of the bag path.
                    if (bagList.get(position).getCheckWeightStatus()==0){
                        bundle1.putDouble("Weight",bagList.get(position).getWeight());
                    }else {
                        bundle1.putDouble("Weight",bagList.get(position).getCheckWeight());
                    }
                    bundle1.putString("WasteId",bagList.get(position).getWasteId());
                    bundle1.putString("WasteName",bagList.get(position).getWasteName());
                    bundle1.putString("DeptRealName",bagList.get(position).getDeptRealName());
                    bundle1.putString("CollectorID",bagList.get(position).getCollectorID());
                    bundle1.putString("CollectorName",bagList.get(position).getCollectorName());
                    bundle1.putString("LinkName",bagList.get(position).getLinkName());
                    PreferencesUtil.saveBooleanByTemp("scanet",false);
                    bundle1.putInt("select_link",5);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle1);
                }
            });
        }else {
            StatusCodeUtils.isSuccess(this,bagDataBox);
        }
    }

    @Override
    public void commitFail(ErrorBody errorBody) {

    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {

    }
    @Override
    public void commitGetSuccess(RespProductCommit reqGetProduct) {

    }

    @Override
    public void commitCancel(RespProduct respproduct) {

    }


    @Override
    public void commitSuccess(RespProduct respproduct) {

    }
    @Override
    public void commitSuccessp(RespProduct respproduct) {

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

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {

    }

    @Override
    public void getFromDataSucess(RespGetFrom respAddForm) {

    }

    /**
     * On success in handover mode, the message field is read as the new form's id and the receipt
     * screen opens with it. Extras: joined codes, the scanned collector as Operator, the logged-in
     * user as Collector, the staging name as title and the sign type. This screen then closes. An
     * empty message leaves the screen open with no feedback, and an unsuccessful response is
     * ignored.
     */
    @Override
    public void addFormSuccess(RespAddForm respAddForm) {
        if(respAddForm.isSuccess()){
            if (PreferencesUtil.getBooleanByTemp("byint_boolean")) {
                if (respAddForm.getMsg() != null && !"".equals(respAddForm.getMsg())) {
                    String respAddFormData = respAddForm.getMsg();
                    ReqSavrForm reqSavrForm = new ReqSavrForm();
                    String id = respAddForm.getMsg();
                    reqSavrForm.setId(id);
                    Intent toDelivery = new Intent(StorageActivity.this, DeliveryreceiptActivity.class);
                    toDelivery.putExtra("respAddFormData", respAddFormData);
                    toDelivery.putExtra("codes", codes);
                    toDelivery.putExtra("id", respAddForm.getMsg());
                    toDelivery.putExtra("toDeliVery", 2);
                    toDelivery.putExtra("Operator", CollectorName);
                    toDelivery.putExtra("Collector", userName);
                    toDelivery.putExtra("title", Opertor);
                    // The sign type here falls back to 0 when unit_byint is missing.
                    toDelivery.putExtra("signType", PreferencesUtil.getIntByTemp("unit_byint",0));
                    startActivity(toDelivery);
                    finishSelf();
                }
            }else {
                finishSelf();
            }
        }
    }

    @Override
    public void addFormFail(ErrorBody errorBody) {

    }

    @Override
    public void getStorageList(RespStorageData respStorageData) {

    }

    /**
     * Central handler for every scanned code, whatever its source. It branches on the code type:
     * the staging-area type sets the staging area; the person type, after a role check, sets the
     * collector; the two container types add or offer to remove a row; any other type is rejected.
     * The prompt text captured first drives the store-code step at the end.
     */
    @Override
    public void getQrCodeSucces(RespGetQrCode qrcodeResponse) {
        if(qrcodeResponse.isSuccess()) {
            // The tip view may already be unbound when a late network answer arrives, so the
            // callback stops before touching any views.
            if (tvTips == null) return;
            String tips = tvTips.getText().toString().trim();
            if (qrcodeResponse.getData() != null){
                RespGetQrCode.DataBean dataBean = qrcodeResponse.getData();
                String qrCodeType = dataBean.getQrCodeType();
                String code = dataBean.getCode();
                String qrCode = dataBean.getId();
                String wasteName = dataBean.getWasteName();

                PreferencesUtil.getStringByTemp("unit_ids");
                String id2 = dataBean.getWasteId();
                double weight2 = dataBean.getWeight();
                String storageName = dataBean.getStorageName();
                String name = dataBean.getName();
                String unitId = dataBean.getUnitId();
                String unitName = dataBean.getUnitName();
                dataBean.getRoleId();
                String boxId = dataBean.getBoxId();
                dataBean.getBags();
                String qrCodeType1 = dataBean.getQrCodeType();

                // The staging code fills both stagingId and the OperaatorId/Opertor pair used in
                // the commit and form requests. It stops the beacon scan, enables the back button,
                // and remembers the unit for later lookups.
                if (qrCodeType1.equals("QRCODE_MW_005")) {//暂存地
                    stagingId = qrcodeResponse.getData().getId();
                    OperaatorId = qrcodeResponse.getData().getId();
                    Opertor = name;
                    tvGroundName.setText(name);
                    ScanIbeanconUtils.setStop(false);
                    tvGroundName.setText(name);
                    rlPreStep.setVisibility(View.VISIBLE);
                    unitIDDD = unitId;

                } else {
                    if (qrCodeType1.equals("QRCODE_MW_001")) {//人员
                        // Person codes are accepted only when their boxId field equals this fixed
                        // collector role label. Any other person code gets the scan-collector
                        // toast and changes nothing.
                        if (!boxId.equals("医疗机构-收集人")) {
                            showToast("请扫描收集人二维码!");
                            return;
                        }
                        // Records the collector used as operator on commit and as the CreatorId
                        // search key for bulk fetches, then reveals the list, the store-all button
                        // and the bag-scan area.
                        collectorId = qrcodeResponse.getData().getId();
                        creatorId = qrcodeResponse.getData().getCreatorId();
                        CollectorName = name;
                        tvRealName5.setText(name);
                        ScanIbeanconUtils.setStop(false);

                        this.unitId = qrcodeResponse.getData().getUnitId();
                        recyclerView.setVisibility(View.VISIBLE);
                        rlAll.setVisibility(View.VISIBLE);
                        tvAll.setText("全部入库");
                        llBagScanContainer.setVisibility(View.VISIBLE);

                    } else if (qrCodeType.equals("QRCODE_MW_007") ||qrCodeType.equals("QRCODE_MW_008")) {//医废箱 医废袋
                        // String.valueOf turns a null link into the text "null", so a code with no
                        // link never matches "5" or "2" below and is always rejected.
                        String link = String.valueOf(dataBean.getLinkId());
                        // Acceptance rules: with IsBinding on and box_biglink "0", type 007 is
                        // refused and the link must be "5". With IsBinding on and any other
                        // box_biglink, type 008 is refused and the link must be "2". With
                        // IsBinding off, type 008 is refused, the link must be "2" and boxId must
                        // be null. Each refusal shows a toast and returns before any list changes.
                        if(PreferencesUtil.getBooleanByTemp("IsBinding")) {
                            if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                                if (qrCodeType.equals("QRCODE_MW_007")) {
                                    showToast("请扫描医废箱!");
                                    return;
                                }
                                if (!link.equals("5")) {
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
                                if (!"2".equals(link)) {
                                    if (dialogFragment != null) {
                                        dialogFragment.dismiss();
                                    }
                                    showToast("当前医废箱/袋非此环节，请重新扫描");
                                    return;
                                }
                            }
                        }else {
                            if (qrCodeType.equals("QRCODE_MW_008")) {
                                showToast("请扫描医废袋!");
                                return;
                            }
                            if (!"2".equals(link)) {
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
                        // Reset before the duplicate search, so a previous scan's match cannot
                        // block this one.
                        isAddList = false;
                        recyclerView.setVisibility(View.VISIBLE);
                        // Row built from the lookup answer, holding weight, check weight and
                        // status, so later totals can apply the status rule.
                        RespGatherDataBean.DataBean bagDataBean = new RespGatherDataBean.DataBean();
                        bagDataBean.setCode(code);
                        bagDataBean.setId(qrCode);
                        bagDataBean.setWasteName(wasteName);
                        bagDataBean.setWasteId(id2);
                        bagDataBean.setWeight(weight2);
                        bagDataBean.setCheckWeight(dataBean.getCheckWeight());
                        bagDataBean.setLinkId(link);
                        bagDataBean.setUnitName(unitName);
                        bagDataBean.setCheckWeightStatus(dataBean.getCheckWeightStatus());
                        bagDataBean.setCheckWeight(dataBean.getCheckWeight());
                        // If the scanned id is already listed, the scan offers to delete that row
                        // instead of adding it. When a dialog is already open, the scan is ignored
                        // so dialogs do not stack.
                        if (bagList.size() > 0 && gatherBagAdapter!=null) {
                            for (int i2 = 0; i2 < bagList.size(); i2++) {
                                if (qrCode.equals(bagList.get(i2).getId())) {
                                    isAddList = true;
                                    if (dialogFragment != null) {

                                        return;
                                    }
                                    int finalI = i2;
                                    dialogFragment = CommonDialogFragment.init();
                                    dialogFragment.setType(CommonDialogFragment.TYPE_SURE).
                                            setContent("是否删除此医废箱/袋？").setTitle("友情提示").
                                            setImage(R.mipmap.icon_tip).setShowYes("确定").setShowNo("取消").
                                            setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                                @Override
                                                public void clickYes() {
                                                    // Removes index finalI from bagList and from the
                                                    // form, id and code lists together, keeping them
                                                    // aligned. The total is then rebuilt from the
                                                    // adapter's plain weights.
                                                    bagList.remove(bagList.get(finalI));
                                                    formListBeans.remove(finalI);
                                                    idsList.remove(finalI);
                                                    codesList.remove(finalI);
                                                    gatherBagAdapter.notifyDataSetChanged();
                                                    Total = 0;
                                                    for (int i = 0; i < gatherBagAdapter.getData().size(); i++) {
                                                        Total += gatherBagAdapter.getData().get(i).getWeight();
                                                    }
                                                    tvTotalWeight.setText("" + String.format("%.2f", Total));
                                                    tvNum.setText(bagList.size() + "");
                                                    dialogFragment = null;
                                                }

                                                @Override
                                                public void clickNo() {
                                                    dialogFragment.dismiss();
                                                    dialogFragment = null;
                                                }
                                            });
                                    dialogFragment.show(getSupportFragmentManager());

                                }
                            }
                        }
                        // New code: any open dialog is closed, a form entry is appended with the
                        // status-based weight, and the row is appended to bagList. idsList and
                        // codesList are then rebuilt from bagList in order, so they match it
                        // exactly. Example: one row of 2.0 (status 0) plus a new bag of 1.5 with
                        // check weight 1.4 and status 1 gives 3.40.
                        if (!isAddList) {
                            if (dialogFragment != null) {
                                dialogFragment.dismiss();
                                dialogFragment = null;
                            }
                            ReqAddForm.FormListBean formListBean3 = new ReqAddForm.FormListBean();
                            formListBean3.setBbid(qrCode);
                            formListBean3.setWasteId(id2);
                            formListBean3.setWasteName(wasteName);
                            if (dataBean.getCheckWeightStatus()==0){
                                formListBean3.setWeight(String.valueOf(weight2));
                            }else {
                                formListBean3.setWeight(String.valueOf(dataBean.getCheckWeight()));
                            }
                            formListBean3.setPackType("0");
                            formListBeans.add(formListBean3);

                            bagList.add(bagDataBean);
                            tvNum.setText(bagList.size() + "");
                            totalWeight = 0;
                            idList.clear();
                            idsList.clear();
                            codesList.clear();
                            for (int i = 0; i < bagList.size(); i++) {
                                if (bagList.get(i).getCheckWeightStatus() == 0) {
                                    totalWeight += bagList.get(i).getWeight();
                                } else {
                                    totalWeight += bagList.get(i).getCheckWeight();
                                }
                                idsList.add(String.valueOf(bagList.get(i).getId()));
                                codesList.add(bagList.get(i).getCode());
                            }
                            Total = totalWeight;
                            tvTotalWeight.setText("" + String.format("%.2f", totalWeight));

                            // A new adapter is made for each added bag, so the item listener must
                            // be attached again below. The listener from an earlier adapter does
                            // not carry over.
                            gatherBagAdapter = new GatherBagAdapter(bagList, false);
                            recyclerView.setAdapter(gatherBagAdapter);

                            if (gatherBagAdapter != null) {
                                gatherBagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                if (view.getId() == R.id.tvgrather) {
                                    // A delete tap while another dialog is open is ignored, which
                                    // keeps a single dialog on screen.
                                    if (dialogFragment != null) {
                                        return;
                                    }
                                    dialogFragment = CommonDialogFragment.init();
                                    dialogFragment.setType(CommonDialogFragment.TYPE_SURE).
                                            setContent("是否删除此医废箱/袋？").setTitle("友情提示").
                                            setImage(R.mipmap.icon_tip).setShowYes("确定").setShowNo("取消").
                                            setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                                @Override
                                                public void clickYes() {
                                                    // Deletion by position trims all four parallel lists
                                                    // at the same index, then the total is rebuilt with
                                                    // the check-weight rule over the adapter's data.
                                                    bagList.remove(bagList.get(position));
                                                    formListBeans.remove(position);
                                                    idsList.remove(position);
                                                    codesList.remove(position);
                                                    gatherBagAdapter.notifyDataSetChanged();
                                                    Total = 0;
                                                    for (int i = 0; i < gatherBagAdapter.getData().size(); i++) {
                                                        if (gatherBagAdapter.getData().get(i).getCheckWeightStatus() == 0) {
                                                            Total += gatherBagAdapter.getData().get(i).getWeight();
                                                        } else {
                                                            Total += gatherBagAdapter.getData().get(i).getCheckWeight();
                                                        }
                                                    }
                                                    DecimalFormat df = new DecimalFormat("#.##");
                                                    tvTotalWeight.setText("" + String.format("%.2f", Total));
                                                    tvNum.setText(bagList.size() + "");
                                                    dialogFragment = null;
                                                }


                                                @Override
                                                public void clickNo() {
                                                    dialogFragment.dismiss();
                                                    dialogFragment = null;
                                                }
                                            }).show(getSupportFragmentManager());
                                }
                                if (view.getId() == R.id.tvExceptionUp) {
                                    String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                                    Bundle bundle1 = new Bundle();
                                    if(stringByTemp != null && !"".equals(stringByTemp)) {
                                        bundle1.putString("link","has_fr_weight");//有复称蓝牙
                                    }else {
                                        bundle1.putString("link","no_fr_weight");//无复称蓝牙
                                    }
                                    bundle1.putString("bagId",bagList.get(position).getId());
                                    bundle1.putString("bagCode",bagList.get(position).getCode());
                                    bundle1.putString("linkId",bagList.get(position).getLinkId());
                                    bundle1.putString("CreatorId",bagList.get(position).getCreatorId());
                                    bundle1.putString("Creator",bagList.get(position).getCreator());
                                    bundle1.putString("UnitName",bagList.get(position).getUnitName());
                                    bundle1.putString("UnitId",bagList.get(position).getUnitId());
                                    bundle1.putString("DeptId",bagList.get(position).getDeptId());
                                    bundle1.putString("Code",bagList.get(position).getCode());
                                    bundle1.putBoolean("Idx",true);
                                    bundle1.putString("PackType","0");
                                    bundle1.putInt("CheckWeightStatus",bagList.get(position).getCheckWeightStatus());
                                    bundle1.putDouble("Weight",bagList.get(position).getWeight());
                                    bundle1.putDouble("CheckWeight",bagList.get(position).getCheckWeight());
                                    bundle1.putString("WasteId",bagList.get(position).getWasteId());
                                    bundle1.putString("WasteName",bagList.get(position).getWasteName());
                                    bundle1.putString("DeptRealName",bagList.get(position).getDeptRealName());
                                    bundle1.putString("CollectorID",bagList.get(position).getCollectorID());
                                    bundle1.putString("CollectorName",bagList.get(position).getCollectorName());
                                    bundle1.putString("LinkName",bagList.get(position).getLinkName());
                                    PreferencesUtil.saveBooleanByTemp("scanet",false);
                                    bundle1.putInt("select_link",5);
                                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle1);
                                }
                                });
                            }
                        }
                    } else {
                        // Unknown code types are rejected without state changes. The toast appears
                        // only while scanet is true, and the exception-report path sets it false.
                        if (PreferencesUtil.getBooleanByTemp("scanet")) {
                            showToast("请扫描暂存地/交接人二维码!");
                        }
                        return;
                    }
                    // For person and container codes the name is swapped for the lookup's storage
                    // name. Only the store-code check below reads it afterwards.
                    name = storageName;
                }

                // Second way to set the staging area: only when the prompt still asks for the
                // store code and the type equals CommonData.QRCODE_STORE. The prompt then advances
                // to the manager step.
                if (getString(R.string.scan_store_code).equals(tips)&&CommonData.QRCODE_STORE.equals(qrCodeType)){
                    ScanIbeanconUtils.setStop(false);
                    tvGroundName.setText(name);
                    rlPreStep.setVisibility(View.VISIBLE);
                    tvTips.setText(getResources().getString(R.string.scan_manager_code));
                    unitIDDD = dataBean.getUnitId();
                }
                if (CommonData.QRCODE_USER.equals(qrCodeType)&&getString(R.string.scan_manager_code).equals(tips)){
                }
            }

        }
    }

    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode reapGatherDataBean) {

    }

    @Override
    public void getStorageListSuccess(RespStorageList reapGatherDataBean) {

    }

    @Override
    public void getStorageListFail(ErrorBody errorBody) {

    }

    @Override
    public void isBagDelete(RespisDeleteBag respisDeleteBag) {

    }
    private List<String> bagIdList;
    List<String> idList=new ArrayList<>();
    List<String> bagIds = new ArrayList<>();
    private List<ReqAddForm.FormListBean> formListBeans = new ArrayList<>();

    /**
     * Removes repeated strings in place and keeps the first occurrence order through
     * LinkedHashSet, returning the same list object. Example: ["a","b","a"] becomes ["a","b"].
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        // Moves to the UI thread, because the lookup request and its answer touch views and shared
        // lists.
        runOnUiThread(() -> {
            String barcodeData = barcodeReadEvent.getBarcodeData();
            String message;
            try {
                // Each char of the reader's text is taken as one ISO-8859-1 byte and the bytes are
                // decoded as UTF-8. A three-byte UTF-8 character delivered as three Latin-1 chars
                // becomes one character again. If the conversion fails, an empty string is still
                // sent to the lookup.
                message = new String(barcodeData.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                message = "";
            }
            Log.e("====", "onBarcodeEvent: " + message);
            ReqGetQrCode qrcode = new ReqGetQrCode();
            qrcode.setQrStr(message);
            // The staging area's unit id is attached only after a staging area has been
            // identified; before that the lookup carries just the text.
            if (unitIDDD != null) {
                qrcode.setUnitId(unitIDDD);
            }
            getQrCodePresenter.getQrCode(StorageActivity.this, qrcode);
        });
    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }

    /**
     * Claims the shared reader while this screen is in front, registers a new receiver for the
     * com.qs.scancode action, and resumes signal listening. A claim failure only shows a toast,
     * and broadcast scans still work.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (barcodeReader != null) {
            try {
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.qs.scancode");
        registerReceiver(scanBroadcastReceiver, filter);
        mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /**
     * Releases the reader so other screens can claim it, and unregisters the receiver. The
     * unregister exception is swallowed because onDestroy may try again. Bluetooth scanning stops
     * while the screen is hidden.
     */
    @Override
    public void onPause() {
        if (barcodeReader != null) {
            barcodeReader.release();
        }
        try {
            unregisterReceiver(scanBroadcastReceiver);
        } catch (Exception e) {
            e.getMessage();
        }
        BleUtil.getInstance(this).stopScan();
        super.onPause();
    }

    /**
     * Removes the reader listeners, unregisters the receiver again in case it is still registered,
     * and makes the same setStop(false) call used when a staging area is found. Pending handler
     * messages are dropped so no message reaches the views after destruction. EventBus and signal
     * listening are switched off last.
     */
    @Override
    public void onDestroy() {
        if (barcodeReader != null) {
            barcodeReader.removeBarcodeListener(this);
            barcodeReader.removeTriggerListener(this);
        }
        try {
            if (scanBroadcastReceiver != null) {
                unregisterReceiver(scanBroadcastReceiver);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        ScanIbeanconUtils.setStop(false);
        BleUtil.getInstance(this).stopScan();
        handler.removeMessages(0);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void getOutStorageListSuccess(RespStorageList respStorageList) {

    }

    @Override
    public void getOutWasteData(RespWasteChoiceData respWasteChoiceData) {

    }
    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }

    @Override
    public void getEquipDataMsgSuccess(RespEquipDataCode respGetQrCode) {

    }

    @Override
    public void getDataSuccess(ReqGetProduct respproducts) {

    }

    @Override
    public void getFail(ErrorBody errorBody) {

    }

    @Override
    public void getQrCodeSuccess(RespGetQrCode qrcodeResponse) {

    }

    @Override
    public void getBoxData(RespBoxData reapGatherDataBean) {

    }

    @Override
    public void getBoxBagList(RespGatherDataBean reapGatherDataBean) {

    }

    /**
     * When the message holds an id, opens the receipt screen with it and toDeliVery set to 2.
     * Unlike addFormSuccess it passes no names or codes and leaves this screen open. An empty
     * message shows a no-data toast.
     */
    @Override
    public void getBagAsyncbyidsSuccess(RespBagAsyncByids respBagAsyncByids) {
        if (respBagAsyncByids.isSuccess()) {
            if (respBagAsyncByids.getMsg() != null && !"".equals(respBagAsyncByids.getMsg())) {
                String respAddFormData = respBagAsyncByids.getMsg();
                ReqSavrForm reqSavrForm = new ReqSavrForm();
                reqSavrForm.setId(respBagAsyncByids.getMsg());
                Intent toDelivery = new Intent(StorageActivity.this, DeliveryreceiptActivity.class);
                toDelivery.putExtra("respAddFormData", respAddFormData);
                toDelivery.putExtra("toDeliVery", 2);
                startActivity(toDelivery);
            } else {
                showToast("暂无数据!!");
            }
        } else {
            StatusCodeUtils.isSuccess(this, respBagAsyncByids);
        }
    }

    /**
     * Prints one bag label on a background thread over Bluetooth to the printer MAC saved in
     * temporary preferences. Any previous port is closed first, and a nonzero open result is
     * posted to the handler. Labels and values sit in two columns at x 60 and 330, each value 30
     * below its label, then the code, two fixed text lines and a QR.
     */
    private void printBagInfo(RespSavaDataBean.DataBean dataBean) {
        String printMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int portOpenBT = PrinterHelper.portOpenBT(printMac);
                if (portOpenBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0","700","800","750","1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","2","0","0",dataBean.getClinicName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","90","交接人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","120",dataBean.getOperator());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","90","收集人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","120",dataBean.getCreator());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","160","收集时间");
                        PrinterHelper.SetBold("1");
                        // The creation time is cut at ".000". If that text is absent, indexOf
                        // returns -1 and substring throws, the outer catch swallows it, and
                        // nothing is printed.
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","190",dataBean.getCreateTime().substring(0,dataBean.getCreateTime().indexOf(".000")));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","160","医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","190",dataBean.getWasteTypeName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","230","重量");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","260",dataBean.getWeight()+" KG");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","230","复核重量");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","260",dataBean.getCheckWeight()+" KG");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","0","330","医废袋识别码："+dataBean.getCode());
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","0","360",getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","0","390",getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.PrintQR(PrinterHelper.BARCODE,"0","430 ","2","6",dataBean.getQrCode());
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

    /**
     * Same label layout as printBagInfo, filled from a gathered-bag row instead of a saved-bag
     * row.
     */
    private void printBagInfo1(RespGatherDataBean.DataBean dataBean) {
        String printMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int portOpenBT = PrinterHelper.portOpenBT(printMac);
                if (portOpenBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0","700","800","750","1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","2","0","0",dataBean.getClinicName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","90","交接人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","120",dataBean.getOperator());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","90","收集人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","120",dataBean.getCreator());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","160","收集时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","190",dataBean.getCreateTime().substring(0,dataBean.getCreateTime().indexOf(".000")));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","160","医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","190",dataBean.getWasteTypeName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","230","重量");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","60","260",dataBean.getWeight()+" KG");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","230","复核重量");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","330","260",dataBean.getCheckWeight()+" KG");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","0","330","医废袋识别码："+dataBean.getCode());
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","0","360",getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT,"8","0","0","390",getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        PrinterHelper.PrintQR(PrinterHelper.BARCODE,"0","430 ","2","6",dataBean.getQrCode());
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

    /**
     * Runs on the main thread for each RefaceEvent2 and drops rows whose code equals the event
     * data from bagList and its parallel lists. The total is recomputed with the check-weight rule
     * when the first row's QR type is 007, otherwise from plain weights. When no rows remain, the
     * count and weight labels keep their old text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFaceEvent(RefaceEvent2 event) {
        String data = event.getData();
        for (int i = 0; i < bagList.size(); i++) {
            if (data.equals(bagList.get(i).getCode())) {
                gatherBagAdapter.notifyItemRemoved(i);
                idList.remove(bagList.get(i).getId());
                bagList.remove(i);
                idsList.remove(i);
                codesList.remove(i);
                formListBeans.remove(i);
            }
        }
        Total = 0;
        if (bagList.size() > 0) {
            if ("QRCODE_MW_007".equals(bagList.get(0).getQrCodeType())) {
                for (int i = 0; i < bagList.size(); i++) {
                    if (bagList.get(i).getCheckWeightStatus() == 0) {
                        Total += bagList.get(i).getWeight();
                    } else {
                        Total += bagList.get(i).getCheckWeight();
                    }
                }
            } else {
                for (int i = 0; i < bagList.size(); i++) {
                    Total += bagList.get(i).getWeight();
                }
            }
            tvTotalWeight.setText("" + String.format("%.2f", Total));
            tvNum.setText(bagList.size() + "");
        }
    }

    /**
     * Builds the same bulk query as the store-all button: CreatorId equal to the scanned collector
     * plus a LinkId condition, first page, up to 1000 rows. With IsBinding on and box_biglink "0"
     * it asks for link 5 through getQrBoxList; every other case asks for link 2 through
     * getQrCodeList.
     */
    private void getDataQRCode() {
        String userId = PreferencesUtil.getStringByTemp("user_id");
        ReqCheckBag reqCheckBag = new ReqCheckBag();
        reqCheckBag.setCreatorId(userId);
        reqCheckBag.setStagingId(stagingId);
        recyclerView.setVisibility(View.VISIBLE);
        ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
        List<ReqGatherDataBean.SearchBean> list = new ArrayList<>();
        ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
        PreferencesUtil.getStringByTemp("user_id");
        searchBean1.setCondition("CreatorId");
        if(PreferencesUtil.getBooleanByTemp("IsBinding")) {
            if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                searchBean1.setKeyword(collectorId);
                ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
                searchBean2.setCondition("LinkId");
                searchBean2.setKeyword("5");
                list.add(searchBean1);
                list.add(searchBean2);
                reqGatherDataBean.setSearch(list);
                reqGatherDataBean.setPageIndex(1);
                reqGatherDataBean.setPageRows(1000);
                gatherPresenter.getQrBoxList(StorageActivity.this, reqGatherDataBean);
            } else {
                searchBean1.setKeyword(collectorId);
                ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
                searchBean2.setCondition("LinkId");
                searchBean2.setKeyword("2");
                list.add(searchBean1);
                list.add(searchBean2);
                reqGatherDataBean.setSearch(list);
                reqGatherDataBean.setPageIndex(1);
                reqGatherDataBean.setPageRows(1000);
                gatherPresenter.getQrCodeList(StorageActivity.this, reqGatherDataBean);
            }
        }else {
            searchBean1.setKeyword(collectorId);
            ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
            searchBean2.setCondition("LinkId");
            searchBean2.setKeyword("2");
            list.add(searchBean1);
            list.add(searchBean2);
            reqGatherDataBean.setSearch(list);
            reqGatherDataBean.setPageIndex(1);
            reqGatherDataBean.setPageRows(1000);
            gatherPresenter.getQrCodeList(StorageActivity.this, reqGatherDataBean);
        }
    }

    /**
     * Answer to the beacon lookup. It is accepted only for the QRCODE_IBEANCON type and only while
     * the prompt still asks for the store code. Later beacon answers therefore cannot change a
     * staging area already chosen. On acceptance the staging id, name and unit are set, the back
     * button appears, and the prompt moves to the manager step.
     */
    @Override
    public void getEquipMsgSuccess(RespEquipCode reapGatherDataBean) {
        if (reapGatherDataBean.isSuccess()){
            if (reapGatherDataBean.getData()!=null){

                RespEquipCode.DataBean dataBean = reapGatherDataBean.getData();

                String code = dataBean.getQrCodeType();
                String storageName = dataBean.getStagingName();
                String unitId = dataBean.getUnitId();

                if (tvTips==null){
                    return;
                }
                String  tips = tvTips.getText().toString().trim();
                if(CommonData.QRCODE_IBEANCON.equals(code)&&tips.equals(getString(R.string.scan_store_code))){
                    ScanIbeanconUtils.setStop(false);
                    PreferencesUtil.getStringByTemp("unit_id");
                    stagingId = dataBean.getStagingId();
                    tvGroundName.setText(storageName);
                    unitIDDD = unitId;
                    rlPreStep.setVisibility(View.VISIBLE);

                    tvTips.setText(getResources().getString(R.string.scan_manager_code));
                }
            }
        }else{
            StatusCodeUtils.isSuccess(this,reapGatherDataBean);
        }


    }

    @Override
    public void getEquipMsgListSuccess(RespEquipCodeList reapGatherDataBean) {

    }

    @Override
    public void getEquipMsgFail(ErrorBody errorBody) {

    }

    @Override
    public void getAlarmData(RespAlarmData eception) {

    }

    @Override
    public void deleteDataBagSucces(RespException resp) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void upBoxWeight(BaseBean baseBean) {

    }

    @Override
    public void onClick(View v) {
        // The current prompt is read first because the back button decides which step to undo from
        // that text.
        String  tipText = tvTips.getText().toString().trim();
        switch (v.getId()) {
           // Fetches all of the collector's pending rows with the same conditions as
           // getDataQRCode. The matching success callback then replaces bagList entirely.
           case R.id.rlAll: {
                    String userId = PreferencesUtil.getStringByTemp("user_id");
                    ReqCheckBag reqCheckBag = new ReqCheckBag();
                    reqCheckBag.setCreatorId(userId);
                    reqCheckBag.setStagingId(stagingId);
                    recyclerView.setVisibility(View.VISIBLE);
                    ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
                    List<ReqGatherDataBean.SearchBean> list = new ArrayList<>();
                    ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
                    PreferencesUtil.getStringByTemp("user_id");
                    searchBean1.setCondition("CreatorId");
                    if(PreferencesUtil.getBooleanByTemp("IsBinding")) {
                        if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                            searchBean1.setKeyword(collectorId);
                            ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
                            searchBean2.setCondition("LinkId");
                            searchBean2.setKeyword("5");
                            list.add(searchBean1);
                            list.add(searchBean2);
                            reqGatherDataBean.setSearch(list);
                            reqGatherDataBean.setPageIndex(1);
                            reqGatherDataBean.setPageRows(1000);
                            gatherPresenter.getQrBoxList(StorageActivity.this, reqGatherDataBean);
                        } else {
                            searchBean1.setKeyword(collectorId);
                            ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
                            searchBean2.setCondition("LinkId");
                            searchBean2.setKeyword("2");
                            list.add(searchBean1);
                            list.add(searchBean2);
                            reqGatherDataBean.setSearch(list);
                            reqGatherDataBean.setPageIndex(1);
                            reqGatherDataBean.setPageRows(1000);
                            gatherPresenter.getQrCodeList(StorageActivity.this, reqGatherDataBean);
                        }
                    }else {
                        searchBean1.setKeyword(collectorId);
                        ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
                        searchBean2.setCondition("LinkId");
                        searchBean2.setKeyword("2");
                        list.add(searchBean1);
                        list.add(searchBean2);
                        reqGatherDataBean.setSearch(list);
                        reqGatherDataBean.setPageIndex(1);
                        reqGatherDataBean.setPageRows(1000);
                        gatherPresenter.getQrCodeList(StorageActivity.this, reqGatherDataBean);
                    }

               break;
           }
            case R.id.rlCommit:
                // Commit requires a network connection. ButtonCom acts as a lock: while it is set,
                // taps are ignored until the countdown ends or the bulk fetch failure callback
                // resets it.
                if (NetWorkStateUtil.getInstance().getNetworkType(this) == 0) {
                    showToast("网络连接异常");
                    return;
                }
                if (!ButtonCom.getButtonType()){
                if (collectorId == null) {//收集人
                    return;
                }
                // Joins the lists with commas in list order. Example: ["a","b","c"] becomes
                // "a,b,c". For an empty list the loop does not run and ids keeps its earlier
                // value.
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
                if (ids!=""){
                    // The request sends link id "3" and the current staging area. It names the
                    // scanned collector as operator and the logged-in user as collector, the
                    // reverse of the form's creator fields. The countdown and lock start before
                    // the request is sent.
                    ReqGetCode id = new ReqGetCode();
                    id.setIds(ids);
                    id.setLinkId("3");
                    id.setOperator(CollectorName);
                    id.setOperatorId(collectorId);
                    id.setCollectorName(userName);
                    id.setCollectorID(userId);
                    id.setStorageID(OperaatorId);
                    id.setStorageName(Opertor);
                    timerCountDown(tvCommit);
                    ButtonCom.setButtonType(true);
                    gatherPresenter.getBagDataList(StorageActivity.this, id);
                    return;
                }

                }


                break;
            // Undoes one step, chosen by the prompt. At the bag step with no rows it clears the
            // manager name and creator and returns to the manager prompt. With rows it only
            // empties the list and totals and stays on the bag step. At the manager step it clears
            // the staging area and restarts the beacon scan.
            case R.id.rlPreStep:
                if (tipText.equals(getResources().getString(R.string.scan_bag_code))){
                    if (bagList==null||bagList.size() == 0){
                        isAddList =false;
                        recyclerView.setVisibility(View.VISIBLE);
                        tvManagerNameName.setText(null);
                        creatorId = null;
                        tvTips.setText(getResources().getString(R.string.scan_manager_code));
                        rlAll.setVisibility(View.GONE);
                        rlReset.setVisibility(View.GONE);
                    } else {
                        tvNum.setText("0");
                        tvTotalWeight.setText("0.00");
                        recyclerView.setVisibility(View.GONE);
                        Total = 0;
                        rlAll.setVisibility(View.VISIBLE);
                        rlReset.setVisibility(View.GONE);

                        if (bagList!=null){
                            bagList.clear();
                            if (gatherBagAdapter!=null){
                                gatherBagAdapter.notifyDataSetChanged();
                                gatherBagAdapter.notifyDataSetChanged();
                            }
                        }
                        tvTips.setText(getResources().getString(R.string.scan_bag_code));
                    }
                }
                if (tipText.equals(getResources().getString(R.string.scan_manager_code))){
                    tvTips.setText(getResources().getString(R.string.scan_store_code));
                    tvGroundName.setText(null);
                    stagingId = null;
                    rlPreStep.setVisibility(View.GONE);
                    ScanIbeanconUtils.setStop(true);
                    ScanIbeanconUtils.startBleIBeancon(StorageActivity.this,0,1,false,tvGroundName,tvTips,equipMsgPresenter);
                }
                break;
            // Double taps are filtered, then the rows, totals and id lists are emptied and the
            // store-all button returns, so a new bulk fetch can be made.
            case R.id.rlReset:
                if (ButtonUtils.isFastDoubleClick(R.id.rlReset)) {
                    return;
                }
                tvNum.setText("0");
                tvTotalWeight.setText("0.00");
                totalWeight  = 0;
                if(bagList!=null){
                    bagList.clear();
                    idsList.clear();
                    idList.clear();
                    formListBeans.clear();
                    if(gatherBagAdapter!=null){
                        gatherBagAdapter.notifyDataSetChanged();
                    }
                }
                recyclerView.setVisibility(View.VISIBLE);

                rlAll.setVisibility(View.VISIBLE);
                rlReset.setVisibility(View.GONE);
                break;
            // Opens the camera scanner, first requesting camera permission with code 1 if it is
            // missing. The scanner is not opened in the same tap as the permission request.
            case R.id.tvRealName5:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    goScan();
                }

                break;
            default:
                break;
        }
    }
    /**
     * Receives scans sent as broadcasts with a code extra. Empty or missing codes are ignored;
     * others go through the same lookup as the hardware reader, with the staging unit attached
     * when known.
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getExtras().getString("code");
            if(message!=null && !"".equals(message)){
                ReqGetQrCode qrcode = new ReqGetQrCode();
                qrcode.setQrStr(message);
                if (unitIDDD!=null){
                    qrcode.setUnitId(unitIDDD);
                }
                getQrCodePresenter.getQrCode(StorageActivity.this,qrcode);
            }
        }

    }
    /**
     * The current prompt is passed to CaptureActivity as scan_tips so the camera screen can show
     * it. The decoded text returns in onActivityResult.
     */
    private void goScan() {
        Intent qrcode = new Intent(StorageActivity.this, CaptureActivity.class);
        qrcode.putExtra("scan_tips", tvTips.getText().toString().trim());
        startActivityForResult(qrcode, REQUEST_CODE_SCAN);
    }
    /**
     * Locks the commit button for about ten and a half seconds. The button turns gray and shows
     * whole seconds left with a progress word: 10500 ms gives 10, then each tick counts down. When
     * the countdown ends, the blue style and the mode-specific label return and the commit lock is
     * released.
     */
    private void timerCountDown(TextView tvPrint) {
        int color = Color.parseColor(getString(R.string.gray_be));
        int colorNo = Color.parseColor(getString(R.string.blue));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.x12));
        gradientDrawable.setStroke(1, color);
        gradientDrawable.setColor(color);

        GradientDrawable gradientDrawableNO = new GradientDrawable();
        gradientDrawableNO.setCornerRadius(getResources().getDimension(R.dimen.x12));
        gradientDrawableNO.setStroke(1, colorNo);
        gradientDrawableNO.setColor(colorNo);
        timer = new CountDownTimer(10500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (tvPrint != null) {
                    tvPrint.setEnabled(false);
                    tvPrint.setBackgroundDrawable(gradientDrawable);
                    if (PreferencesUtil.getBooleanByTemp("byint_boolean")){
                        tvPrint.setText(millisUntilFinished / 1000+"正在生成");
                    }else {
                        tvPrint.setText(millisUntilFinished / 1000+"正在入库");
                    }
                }
            }

            @Override
            public void onFinish() {
                if (tvPrint != null) {
                    tvPrint.setEnabled(true);
                    tvPrint.setBackgroundDrawable(gradientDrawableNO);
                    if (PreferencesUtil.getBooleanByTemp("byint_boolean")){
                        tvPrint.setText("生成交接单");
                    }else {
                        tvPrint.setText("入库完成");
                    }
                    ButtonCom.setButtonType(false);
                }
            }
        }.start();
    }

    /**
     * Stores the OCR access token returned by the token request.
     */
    @Override
    public void getTokenSuccess(GetToken getToken) {
        access_token = getToken.getAccess_token();
    }

    /**
     * Shows the OCR answer in a popup at the bottom. isOk is cleared so the popup parses the
     * recognized words, not a previously typed value.
     */
    @Override
    public void getContentSuccess(GetContent getContent) {
        isOk = false;
        words_result_num = getContent.getWords_result_num();
        words_result = getContent.getWords_result();
        showPopwindow(R.layout.pop_ocr_show,words_result,words_result_num);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the OCR popup. popupWindow and contentView are replaced before the photo check, so
     * when no photo exists the caller still shows a popup, without image or working buttons. Until
     * the first retake, the retake button shows; after it, manual entry shows instead.
     */
    private void showPopwindow(int layout, List<GetContent.WordsResultBean> wordsResult,int words_result_num) {
        contentView = LayoutInflater.from(this).inflate(layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(false); // 点击外部不关闭
        popupWindow.setTouchable(true); // 设置PopupWindow可触摸
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        //半透明黑色背景
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);
        TextView tvResult = contentView.findViewById(R.id.tvResult);
        TextView tvOk = contentView.findViewById(R.id.tvOk);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        TextView tvUse = contentView.findViewById(R.id.tvUse);
        TextView tvRec = contentView.findViewById(R.id.tvRec);
        TextView tvInput = contentView.findViewById(R.id.tvInput);
        //关闭
        ImageView mImgClose = contentView.findViewById(R.id.mImgClose);
        //图展示
        ImageView mImg = contentView.findViewById(R.id.mImg);

        EditText edInput = contentView.findViewById(R.id.edInput);
        LinearLayout llInput = contentView.findViewById(R.id.llInput);
        if (compressPath ==null){
            return;
        }
        Glide.with(this).load(compressPath).into(mImg);
        if (!isOcr){
            tvRec.setVisibility(View.VISIBLE);
            tvInput.setVisibility(View.GONE);

        }else{
            tvRec.setVisibility(View.GONE);
            tvInput.setVisibility(View.VISIBLE);

        }
        // With no words and no typed value, a retake toast is shown. A typed value, when present,
        // is shown as is. Otherwise numeric or empty words are joined, dots are stripped, and a
        // point goes before the last two digits. Example: "12.34" becomes "1234", then "12.34"; a
        // single digit "5" fails the length check and leaves the result empty.
        if (words_result_num==0&&!isOk){
            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
        } else {
            if (isOk&&inputWeightStr!=null){
                tvResult.setText(inputWeightStr);
            }else{
                if (!wordsResult.isEmpty()) {
                    StringBuilder wei =new StringBuilder();
                    for (int i = 0; i < wordsResult.size(); i++) {
                        String words = wordsResult.get(i).getWords();

                        if (StringUtils.isDoubleOrFloat(words) || TextUtils.isEmpty(words)) {
                            wei.append(words);
                        }

                    }
                    String weightStr =wei.toString();
                    if (weightStr.contains(".")){
                        weightStr = weightStr.replace(".","");
                    }
                    if (weightStr.length()>=2){
                        String s = weightStr.substring(weightStr.length()-2);
                        String numbegWe = weightStr.substring(0,weightStr.length()-2);
                        weightStr = numbegWe+"."+s;
                        boolean isDouble = StringUtils.isDoubleOrFloat(weightStr);
                        boolean digitstt = TextUtils.isDigitsOnly(weightStr);
                        if (!isDouble&&!digitstt){
                            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
                        } else {
                            // A negative parse is refused with a toast, so the use button later
                            // finds an empty result and asks for a weight.
                            if (Double.parseDouble(weightStr)<0){
                                showToast("识别重量不能小于0！");
                            }else{
                                tvResult.setText(weightStr);
                            }
                        }
                    }

                }else{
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
        // Manual weight entry: hides the keyboard and marks isOk before validating. Empty input
        // and digits-only input are refused, so a decimal point is required. The value is shown
        // with two decimals, for example "3.456" becomes "3.46".
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
                isOk = true;
                String s1 = edInput.getText().toString().trim();
                if (TextUtils.isEmpty(s1)){
                    showToast("请填写识别重量！");
                    return;
                }
                if (TextUtils.isDigitsOnly(s1)){
                    showToast("小数点后保留两位！");
                    return;
                }
                double value = Double.parseDouble(s1);
                DecimalFormat df=new DecimalFormat("0.00");//设置保留位数
                tvResult.setText(df.format(value)+"");

                llInput.setVisibility(View.GONE);
                edInput.setText("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
                isOk = false;
                llInput.setVisibility(View.GONE);
                edInput.setText("");
            }
        });
        // Closes the popup first, then refuses an empty result, or asks for confirmation with the
        // recognized weight through showDialog.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String resultContent = tvResult.getText().toString().trim();
                popupWindow.dismiss();
                if (TextUtils.isEmpty(resultContent)){
                    showToast("请获取识别重量！");
                    return;
                }
                showDialog(resultContent);
            }
        });
        // After one retake the popup switches to manual entry, because isOcr stays true for the
        // rest of the screen's life.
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
     * Confirmation for an OCR weight. Yes writes it to the collected-weight field. No closes the
     * dialog and rebuilds the OCR popup from the stored words and count. Any earlier dialog is
     * dismissed first so the slot holds only this one.
     */
    public void showDialog(String content) {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).
                setContent("本次称重"+content+"KG！是否使用").setTitle("友情提示").
                setImage(R.mipmap.icon_tip).setShowNo("返回").setShowYes("确认").
                setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {
                        tvgrtherWeight.setText(content);
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void clickNo() {
                        dialogFragment.dismiss();
                        showPopwindow(R.layout.pop_ocr_show,words_result,words_result_num);
                        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    }
                }).show(getSupportFragmentManager());
    }


    @Override
    public void commitSaveDataUnSuccess(BaseBean baseBean) {

    }

    /**
     * Name and MAC of the last Bluetooth device reported by getConnectionInfo.
     */
    private String name;
    private String address;
    /**
     * Reacts only to message 0 while no scale is connected. It highlights the OCR button, shows a
     * Bluetooth failure tip and enables OCR clicks. Returning false lets the handler's own
     * handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 蓝牙未连上时改用OCR称重
            if (msg.what == 0&&!isConnected) {

                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("蓝牙连接失败，请使用OCR称重！");

                isClick();
            }
            return false;
        }
    });

    /**
     * Latest Bluetooth connection state from getConnectionState, read by the handler to decide
     * whether to offer OCR weighing.
     */
    boolean isConnected;
    @Override
    public void getConnectionState(String addressMac, boolean connectionState) {

        Log.e("=================","getConnectionState: " +connectionState);
        isConnected =   connectionState;
    }

    @Override
    public void getConnectionInfo(String psName, String addressMac) {
        name = psName;
        address = addressMac;

    }

    @Override
    public void getBluetoothLeService(BaseBluetoothLeService bluetoothLeService) {
        super.getBluetoothLeService(bluetoothLeService);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishSelf();
    }

    /** 图片转成Base64字符串
     */
    public static String imageToBase64(String imgPath) {
        // Reads the whole image into a buffer sized by available() and encodes it with
        // Base64.DEFAULT, which wraps lines. An empty path or an IO error returns null, and the
        // stream is always closed in finally.
        if (TextUtils.isEmpty(imgPath)) return null;
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        try{
            is = new FileInputStream(imgPath);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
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

    /**
     * 拍照及二维码扫描结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo result from tokePhoto (request 188): the first item's compressed path is stored
        // for the OCR popup, and the Base64 text is only logged.
        if(requestCode == 188 && resultCode == RESULT_OK){
            List<LocalMedia> localMedia1 = PictureSelector.obtainMultipleResult(data);
            if(localMedia1.size()>0){
                compressPath = localMedia1.get(0).getCompressPath();
                String imgBaseStr = imageToBase64(compressPath);
                Log.e("========","onActivityResult: "+imgBaseStr);

            }

        }
        // Camera scan result: the decoded text goes to the same QR lookup as other sources, here
        // without the staging unit id.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                ReqGetQrCode qrcode = new ReqGetQrCode();
                qrcode.setQrStr(content);
                getQrCodePresenter.getQrCode(StorageActivity.this,qrcode);

            }
        }
    }


    /**
     * Signal listener. On each signal change it logs the GSM level (API 23 and later only), the
     * CDMA, EVDO and GSM values, then calls DbmUtils.getNetworkState with this activity.
     */
    private class PhoneStatListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthChanged(int asu) {
            super.onSignalStrengthChanged(asu);
        }
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            // 信号强度改变时回调
            super.onSignalStrengthsChanged(signalStrength);
            if(android.os.Build.VERSION.SDK_INT >= 23){
                // 网络信号等级，取值0~4
                level_gsm = signalStrength.getLevel();

                System.out.println("level===="+level_gsm);
            }
            int dbm = signalStrength.getCdmaDbm();
            int evdoDbm = signalStrength.getEvdoDbm();
            System.out.println("cdmaDbm====="+dbm);
            System.out.println("evdoDbm====="+evdoDbm);
            int dBm = signalStrength.getGsmSignalStrength();

            System.out.println("dbm==========="+dBm);
            DbmUtils.getNetworkState(StorageActivity.this);
        }
    }

    /**
     * Scale reading callback. A reading containing "+" is shown without the sign, for example
     * "+1.25" becomes "1.25". A reading containing "-" shows "0.00", so negative weights are not
     * displayed. Readings with neither sign leave the field unchanged.
     */
    @Override
    public void getData(String data, String date, String weight, String fullName) {
        if (tvgrtherWeight!= null){
            if (data.contains("+")){
                replace = data.replace("+","");
                tvgrtherWeight.setText(replace);
            }else if(data.contains("-")){
                replace = data.replace("-","");
                tvgrtherWeight.setText("0.00");
            }
        }

    }

}
