/*
 * Runs the screen that moves medical-waste bags or boxes out of temporary storage and hands them
 * to a disposal collector. Scans come from the shared hardware reader, a scan broadcast or the
 * camera scanner. Each is sent to getQrCodePresenter.getQrCode, and getQrCodeSucces then acts on
 * the code type: it sets the storage, sets the disposal person, or adds a bag or box to bagList
 * along with its matching entries in idsList, codesList and formListBeans. Weights come from a
 * Bluetooth scale, a weighing meter or OCR of a photo. Committing needs the disposal person first,
 * and the save and add-form callbacks then build a handover form.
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
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import butterknife.ButterKnife;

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
import com.example.medicalwastes_rest.event.RefaceEvent3;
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
import com.example.medicalwastes_rest.utils.ScanIbeanconUtils;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于APP和称重仪表进行蓝牙通信 暂存库里的袋子直接出暂存库
 */
public class OutStotageActivity2 extends BaseBlueActivity implements View.OnClickListener, TokenPresenter.TokenIview, BarcodeReader.BarcodeListener,
        BarcodeReader.TriggerListener, GetQrCodeiView, StorageiView, EquipMsgIView, GatheriView, ProductPresenter.ProductIView {
    /**
     * Request code sent with the location and Bluetooth permissions collected in per, so that the
     * permission result can be matched to this request.
     */
    public static final int REQUEST_CODE = 0x04;
    /**
     * Request code for the camera scanner started by goScan. goScan passes the literal 0x0000,
     * which equals this value, so onActivityResult matches the scan result against it.
     */
    private static final int REQUEST_CODE_SCAN = 0x0000;
    /**
     * Intent extra key under which the camera scanner returns the decoded text that
     * onActivityResult reads.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Single source for bindUntilEvent, lifecycle and bindToLifecycle, which return RxLifecycle
     * transformers and an observable all built on this one subject.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject =
            BehaviorSubject.create();
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.outTitle)
    TextView outTitle;
    @BindView(R.id.llCheckWeightLayout)
    LinearLayout llCheckWeightLayout;
    @BindView(R.id.outPersonTitle)
    TextView outPersonTitle;
    @BindView(R.id.mImgScan)
    ImageView mImgScan;
    /**
     * Shows the check weight reported by the Bluetooth scale in getWeight. onClick parses it for
     * the commit tolerance check, and getSaveListSucces sends it as the form weight when check
     * weighing is on.
     */
    @BindView(R.id.tvCheckWeight)
    TextView tvCheckWeight;
    @BindView(R.id.rlReset)
    RelativeLayout rlReset;
    @BindView(R.id.rlPrint)
    RelativeLayout rlPrint;
    @BindView(R.id.llIncomeContainer)
    LinearLayout llIncomeContainer;
    @BindView(R.id.tvIncomeCard)
    TextView tvIncomeCard;
    @BindView(R.id.tvIncomeName)
    TextView tvIncomeName;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tv_nameS)
    TextView tv_nameS;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.llGroundContainer)
    LinearLayout llGroundContainer;
    @BindView(R.id.tvGroundName)
    TextView tvGroundName;
    @BindView(R.id.llBottomContainer)
    RelativeLayout llBottomContainer;
    @BindView(R.id.edWeight)
    TextView edWeight;
    @BindView(R.id.tvScan)
    TextView tvScan;
    @BindView(R.id.tvManagerTNameName)
    TextView tvManagerTNameName;
    @BindView(R.id.tvManagerNameName)
    TextView tvManagerNameName;
    @BindView(R.id.tvRealTittle5)
    TextView tvRealTittle5;
    @BindView(R.id.tvRealName5)
    TextView tvRealName5;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTotalWeight)
    TextView tvTotalWeight;
    @BindView(R.id.tvCheckWeightTips)
    TextView tvCheckWeightTips;
    @BindView(R.id.llCheckWeight)
    LinearLayout llCheckWeight;
    @BindView(R.id.llCheckWeightAll)
    LinearLayout llCheckWeightAll;
    @BindView(R.id.edWeightAll)
    TextView edWeightAll;
    @BindView(R.id.rlPreStep)
    RelativeLayout rlPreStep;
    @BindView(R.id.rlgrther_weight)
    RelativeLayout rlgrtherWeight;
    @BindView(R.id.tvOcr)
    TextView tvOcr;
    @BindView(R.id.llCheck)
    LinearLayout llCheck;
    /**
     * Receives weighing-meter readings from getData and the OCR weight the user confirms in
     * showDialog.
     */
    @BindView(R.id.tvgrther_weight)//重量
            TextView tvgrtherWeight;
    @BindView(R.id.llBagScanContainer)
    LinearLayout llBagScanContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.llRightBtn)
    LinearLayout llRightBtn;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvLine)
    TextView tvLine;
    /**
     * Scanner handle taken from MainActivity in initBarCodeReader. It may be null, so every claim,
     * release and listener removal checks it first.
     */
    BarcodeReader barcodeReader;
    private String access_token;
    /**
     * Recognised words from the last getContentSuccess. They are kept so that declining in
     * showDialog can rebuild the OCR popup from the same result.
     */
    private List<GetContent.WordsResultBean> words_result = new ArrayList<>();
    private int words_result_num;
    private View contentView;
    private PopupWindow popupWindow;
    private String compressPath;
    private EquipMsgPresenter equipMsgPresenter;
    /**
     * Weight sum of the list as rebuilt by single scans and their delete prompts. The commit
     * tolerance check uses it in preference to Total whenever it is above zero.
     */
    private double totalWeight = 0;
    private String userId;
    private GatherPresenter gatherPresenter;
    private ProductPresenter productPresenter;
    /**
     * Permissions checked in initView. Any that are not yet granted are copied into per and
     * requested together.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH
    };
    /**
     * Weight sum set by the bulk-load callbacks, the delete prompts, reFaceEvent and initRefresh.
     * The commit check uses it when totalWeight is not positive, and getSaveListSucces sends it as
     * the form weight when check weighing is off.
     */
    private double Total = 0.0;
    /**
     * Rows shown in the list, and the backing list of gatherBagAdapter. The delete prompts remove
     * the same position from this list and from the other parallel lists, so those lists rely on
     * being filled in the same order.
     */
    private List<RespGatherDataBean.DataBean> bagList = new ArrayList<>();
    /**
     * Unit id of the scanned storage (QRCODE_MW_005). Once set, hardware and broadcast lookups
     * send it with every code; camera-scanner lookups do not.
     */
    private String unitIDDD = null;
    private GetQrCodePresenter getQrCodePresenter;
    /**
     * Count of failed bag deletions reported to isBagDelete. It is sent with each out-storage page
     * request in initRefresh and reset to zero by the reset button.
     */
    private int delNum = 0;
    /**
     * Comma-joined forms of idsList and codesList, rebuilt on every commit. codes is later handed
     * to DeliveryreceiptActivity by addFormSuccess.
     */
    private String ids = "";
    private String codes = "";
    /**
     * Ids of the bags or boxes to send out; commit joins them into ids.
     */
    private List<String> idsList = new ArrayList<>();
    /**
     * Codes of the listed items. After a single box scan it also holds the codes of the bags
     * inside that box, so it can be longer than bagList.
     */
    private List<String> codesList = new ArrayList<>();
    private String name;
    private String address;
    private String CollectorName;
    private String OperaatorId;
    private String Opertor;
    /**
     * Creator id of the scanned disposal person. Commit refuses to run while it is null, so the
     * person must be scanned before the bags are submitted.
     */
    private String stagingId;
    private String StorageId;
    private String collectorId;
    /**
     * Countdown that locks the commit button for about ten seconds after a submit; see
     * timerCountDown.
     */
    private CountDownTimer timer;
    private String storageName;
    private String deptRealName;
    private String deptId;
    String user_creator;
    String user_creatorId;
    private String creatorId;
    private String unit_id;
    private String unit_name;
    /**
     * Permissions found missing by checkPermission, which requestPermission asks for. Entries are
     * only ever added, never removed.
     */
    ArrayList<String> per = new ArrayList<>();
    private String unitId;
    private StoragePresenter storagePresenter;
    /**
     * Page index for initRefresh paging. It restarts at 1 on refresh and on reset, and grows by
     * one on each load-more.
     */
    private int currentPage;
    private List<RespStorageList.DataBean.WsdBagBean> bagDataList;
    private List<String> bagIdList;
    private String userName;
    private BagBoxAdapter bagBoxAdapter;
    private GatherBagAdapter gatherBagAdapter;
    /**
     * Difference between the listed weight and the check weight, rounded to whole units. Commit
     * stops when it falls outside -10 to 10.
     */
    private int errWei;
    private int allCount;
    private double allWeight;
    private int anInt;
    /**
     * Ids of listed items, excluding those whose link id equals the fixed value tested in the
     * bulk-load callbacks. It is cleared by reset, by each single scan and by the bag bulk load.
     */
    List<String> idList = new ArrayList<>();
    List<String> bagIds = new ArrayList<>();
    /**
     * Receives scan results broadcast with action com.qs.scancode. It is registered in onResume
     * and unregistered in both onPause and onDestroy.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver = new ScanBroadcastReceiver();
    private double weight_page;
    /**
     * True after the user asks to re-photograph from the OCR popup; showPopwindow then swaps the
     * retake button for manual entry. Tapping the OCR button clears it.
     */
    boolean isOcr = false;
    /**
     * True once manual entry's OK is pressed, so showPopwindow shows inputWeightStr, when set,
     * instead of parsing words. getContentSuccess clears it so that a new recognition is parsed.
     */
    boolean isOk = false;
    String inputWeightStr;
    /**
     * Form rows sent as the handover form list in getSaveListSucces. Each row carries the
     * effective weight, which is the check weight when the item's check-weight status is nonzero.
     */
    private List<ReqAddForm.FormListBean> formListBeans = new ArrayList<>();
    /**
     * The single confirmation dialog in use. The single-scan paths return early while it is
     * non-null, and each dialog's handlers set it back to null.
     */
    private CommonDialogFragment dialogFragment;
    /**
     * Last meter reading with its sign removed, as set by getData.
     */
    private String replace;
    private TextView tvgrather;
    int booleanGet = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy, so reFaceEvent receives
        // RefaceEvent3 posts for as long as the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Claims the shared scanner while this screen is in front. If the claim fails with
        // ScannerUnavailableException, only a toast is shown and reader scans do not arrive.
        if (barcodeReader != null) {
            try {
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
        // The scale is connected here only when check weighing is on and BLE_FU_RI_WEIGHT_MAC
        // is empty, with or without a barcode reader.
        if (PreferencesUtil.getBooleanByTemp("has_chkweight")) {
            String fuRiWeightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
            String weightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
            if (fuRiWeightMac == null || "".equals(fuRiWeightMac)) {
                getWeight(weightMac);
            }
        }
        Build.MODEL.contains(getString(R.string.C6HC));
        //注册广播
        IntentFilter filter = new IntentFilter();
        // Registered here and unregistered in onPause, so broadcast scans are handled only while
        // the screen is resumed.
        filter.addAction("com.qs.scancode");
        registerReceiver(scanBroadcastReceiver, filter);
    }

    //注册广播
    public void registerBroadcast() {
        // Performs the same receiver registration for com.qs.scancode that onResume does.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.qs.scancode");
        registerReceiver(scanBroadcastReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (barcodeReader != null) {
            // release the scanner claim so we don't get any scanner
            // notifications while paused.
            barcodeReader.release();
        }
        // unregisterReceiver throws when the receiver is not registered. The catch absorbs that,
        // which matters because onDestroy unregisters the same receiver a second time.
        try {
            if (scanBroadcastReceiver != null) {
                unregisterReceiver(scanBroadcastReceiver);
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
        // Stops any Bluetooth scan BleUtil is running, so scanning does not continue while the
        // screen is paused.
        BleUtil.getInstance(this).stopScan();

    }

    /**
     * 福日连接
     */
    public void getWeight(String weightMac) {
        // Connects to the scale at weightMac through CustomBleUtil and then installs the listener.
        // The listener decides whether OCR is offered: the OCR button is disabled while the scale
        // connects or sends data, and is re-enabled when the connection fails.
        CustomBleUtil.getInstance(this).connectBle(weightMac);
        CustomBleUtil.getInstance(this).setOnBleListener(new CustomBleUtil.OnBleListener() {
            @Override
            public void onScaningBle(BleDevice device) {

            }

            @Override
            public void onConnected(BleDevice device) {
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
            }

            /**
             * 蓝牙数据回调
             * @param backData
             */
            @Override
            public void onReceiveData(String backData) {
                tvOcr.setOnClickListener(null);
                tvOcr.setBackgroundResource(R.drawable.bg_gray_d8);
                tips.setText("");
                Log.e("onReceiveData", backData);
                // Readings go into tvCheckWeight unless they contain a minus sign. Those are
                // rejected with a toast, so a negative check weight is not shown.
                if (tvCheckWeight != null) {
                    if (backData.contains("-")) {
                        showToast(getString(R.string.cannot_minus));
                        return;
                    }
                    tvCheckWeight.setText(backData);
                }
            }

            @Override
            public void onConnectedFail(String s, String e) {
                // A failed connection re-attaches the OCR click handler, turns the button blue and
                // tells the user to weigh by photo instead.
                isClick();
                tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                tips.setText("蓝牙连接失败，请使用OCR称重！");
            }

            @Override
            public void onTimeOutReturn() {

            }

            @Override
            public void onDisConnected() {

            }

            @Override
            public void onResetConnect() {

            }
        });
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        // Starts paging the out-storage list from page 1, with 50 rows per page, delNum and a
        // count of 0. Before the request it sums the weights already in bagBoxAdapter and shows
        // them as sum/allWeight and count/allCount. For example, weights 1.2 and 3.456 with
        // allWeight 10.0 and allCount 5 show 4.66/10.0 and 2/5.
        currentPage = 1;
        ReqCheckBag reqCheckBag = new ReqCheckBag();
        reqCheckBag.setStagingId(stagingId);
        reqCheckBag.setPageIndex(currentPage);
        reqCheckBag.setDelNum(delNum);
        reqCheckBag.setCount(0);
        reqCheckBag.setPageRows(50);
        //先置零
        Total = 0.0;
        if (bagBoxAdapter != null) {
            Total = 0.0;
            for (int i = 0; i < bagBoxAdapter.getData().size(); i++) {
                Total = Total + bagBoxAdapter.getData().get(i).getWeight();
            }

            tvTotalWeight.setText(String.format("%.2f", Total) + "/" + allWeight);
            tvNum.setText(bagBoxAdapter.getData().size() + "/" + allCount);
        }
        storagePresenter.getOutStorageList(this, reqCheckBag);
        // Each load-more asks for the next page and sends the number of rows already in
        // bagBoxAdapter as count. While there is no adapter, it only ends the refresh and loading
        // indicators.
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // 判断是否有数据
                if (bagBoxAdapter == null) {
                    finishRefresh();
                    return;
                }
                currentPage++;
                ReqCheckBag reqCheckBag = new ReqCheckBag();
                reqCheckBag.setStagingId(stagingId);
                reqCheckBag.setPageIndex(currentPage);
                reqCheckBag.setPageRows(50);
                if (bagBoxAdapter != null) {
                    reqCheckBag.setCount(bagBoxAdapter.getData().size());
                }
                reqCheckBag.setDelNum(delNum);
                storagePresenter.getOutStorageList(OutStotageActivity2.this, reqCheckBag);
            }
        });
    }

    /**
     * Ends both the pull-to-refresh indicator and the load-more indicator.
     */
    private void finishRefresh() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    /**
     * Message 0 re-offers OCR weighing when no weighing device is connected. onDestroy removes
     * pending messages of this kind so that none runs after the screen is gone.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (!isConnected) {
                        tvOcr.setBackgroundResource(R.drawable.bg_little_blue);
                        tips.setText("蓝牙连接失败，请使用OCR称重！");
                        isClick();
                    }
                    break;
            }
            return false;
        }

    });

    @Override
    public void onDestroy() {
        // Detaches this screen's listeners from the scanner, which is obtained from MainActivity
        // rather than created here.
        if (barcodeReader != null) {
            barcodeReader.removeBarcodeListener(this);
            barcodeReader.removeTriggerListener(this);
        }
        try {
            if (scanBroadcastReceiver != null) {
                unregisterReceiver(scanBroadcastReceiver);
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
        // Sets the ScanIbeanconUtils flag, which initView set to true, back to false, then stops
        // BLE scanning.
        ScanIbeanconUtils.setStop(false);
        BleUtil.getInstance(this).stopScan();
        handler.removeMessages(0);

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getRootView() {
        return R.layout.activity_storage;
    }

    /**
     * Asks for every permission collected in per in one request using REQUEST_CODE. Nothing is
     * asked when per is empty, so checkPermission must run first.
     */
    private void requestPermission() {
        if (per.size() > 0) {//有权限没有通过，需要申请
            String Rper[] = new String[per.size()];
            ActivityCompat.requestPermissions(this, (String[]) per.toArray(Rper), OutStotageActivity2.REQUEST_CODE);
        }
    }

    /**
     * Adds each entry of permissions that is not yet granted to per.
     */
    private void checkPermission() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    /**
     * Re-enables the OCR button by making this activity its click handler. The scale-connected
     * paths set the listener to null to disable it.
     */
    private void isClick() {
        tvOcr.setOnClickListener(this);
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void setTitle() {
        // Back on the title's left action leaves through finishSelf; the right and scan actions do
        // nothing.
        title.setTitle("出暂存地信息");
        title.setLeftText(getString(R.string.back_home));
        title.setRightText(null);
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
        // Takes the reader shared by MainActivity. When there is none, the screen relies on the
        // broadcast and camera scanners only.
        barcodeReader = MainActivity.getBarcodeObject();
        if (barcodeReader != null) {
            // register bar code event listener
            barcodeReader.addBarcodeListener(this);

            // set the trigger mode to auto control
            try {
                // In autoControl mode the reader handles the hardware trigger itself. If the
                // property is rejected, a toast is shown and setup continues.
                barcodeReader.setProperty("TRIG_CONTROL_MODE", "autoControl");
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

            // Enables Code 128, GS1-128, QR, Code 39, Data Matrix and UPC-A, and disables EAN-13,
            // Aztec, Codabar, Interleaved 2 of 5 and PDF417. Only the enabled symbologies produce
            // barcode events.
            Map<String, Object> properties = new HashMap<>();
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

            // 设置code39条码的最大长度
            properties.put("DEC_CODE39_MAX_LENGTH", 10);

            // 开启窗口模式ROI（默认是全画面扫描）
            properties.put("DEC_WINDOW_MODE",
                    true);


            //开启漏读通知功能
            properties.put("NTF_BAD_READ_ENABLED", true);
            barcodeReader.setProperties(properties);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Permissions are checked and requested first, and then the BLE manager is initialised
        // with the application context.
        checkPermission();
        requestPermission();
        BleManager.getInstance().init(getApplication());
        BleUtil.getInstance(this);
        outTitle.setText("出库人信息");
        outPersonTitle.setText("出库人姓名");
        // User, department, creator and unit values come from the temporary preference store.
        // Storage name and id come from the permanent store and are replaced when a storage code
        // is scanned.
        userName = PreferencesUtil.getStringByTemp("user_name");
        userId = PreferencesUtil.getStringByTemp("user_id");
        getQrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
        storagePresenter = new StoragePresenter(new StorageModel(this), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        equipMsgPresenter = new EquipMsgPresenter(this, new EquipMsgModel(this));
        deptId = PreferencesUtil.getStringByTemp("user_tid");
        deptRealName = PreferencesUtil.getStringByTemp("user_tidm");
        user_creator = PreferencesUtil.getStringByTemp("user_creator");
        user_creatorId = PreferencesUtil.getStringByTemp("user_creatorId");
        unit_id = PreferencesUtil.getStringByTemp("unit_id");
        unit_name = PreferencesUtil.getStringByTemp("unit_name");
        storageName = PreferencesUtil.getStringByPremanent("storagename");
        StorageId = PreferencesUtil.getStringByPremanent("storageid");
        ininPersenter();
        tv_nameS.setText("处置人信息");
        tvRealTittle5.setText("处置人姓名");
        tvTips.setText("请扫描处置人！");
        tvManagerTNameName.setText("库管姓名");
        tvManagerNameName.setText(userName);
        // byout_boolean chooses between the two commit flows: generating a handover form, or
        // finishing the out-storage directly. The button text, the countdown labels and
        // getSaveListSucces all follow this flag.
        if (PreferencesUtil.getBooleanByTemp("byout_boolean")) {
            tvCommit.setText("生成交接单");
        } else {
            tvCommit.setText("出库完成");
        }
        // When OutEquipment is 2, the disposal person is picked by tapping tvRealName5 to open the
        // camera scanner. Otherwise that field gets no click handler here.
        int OutEquipment = PreferencesUtil.getIntByTemp("OutEquipment", 0);
        if (OutEquipment == 2) {
            tvRealName5.setText("请点击扫描");
            tvRealName5.setOnClickListener(this);
        }
        if (PreferencesUtil.getBooleanByTemp("has_chkweight")) {
            llCheck.setVisibility(View.VISIBLE);
        }

        tvTips.setText(getResources().getString(R.string.scan_store_code));
        // Starts beacon scanning that writes into tvGroundName and tips through equipMsgPresenter.
        // The stop flag set just before is cleared once a storage or disposal-person code is
        // scanned.
        ScanIbeanconUtils.setStop(true);
        ScanIbeanconUtils.startBleIBeancon(this,0, 2, false, tvGroundName, tips, equipMsgPresenter);
        rlAll.setOnClickListener(this);
        rlReset.setOnClickListener(this);
        rlPreStep.setOnClickListener(this);
        rlCommit.setOnClickListener(this);
        recyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * Returns a transformer that completes a stream when lifecycleSubject emits the given event.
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

    @Override
    public void onClick(View view) {
        // Every click first reads the check weight from tvCheckWeight, with empty text counting as
        // 0, so weightA is ready for the commit tolerance check.
        String tips = tvTips.getText().toString().trim();
        String weight = tvCheckWeight.getText().toString().trim();
        String replace = weight;
        double weightA = TextUtils.isEmpty(replace) ? 0 : Double.valueOf(replace);
        switch (view.getId()) {
            // Loads every item in the current storage in one page of up to 1000 rows. In binding
            // mode it asks for link 5 through getQrBoxList; otherwise it asks for link 3 through
            // getQrCodeList. The bulk-load callbacks then replace the list.
            case R.id.rlAll:
                recyclerView.setVisibility(View.VISIBLE);
                //获取所有袋子
                ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
                ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
                String stringByTemp = PreferencesUtil.getStringByTemp("user_id");
                searchBean.setCondition("StorageId");
                searchBean.setKeyword(StorageId);
                ReqGatherDataBean.SearchBean linkBean = new ReqGatherDataBean.SearchBean();
                linkBean.setCondition("LinkId");
                if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                    linkBean.setKeyword("5");
                } else {
                    linkBean.setKeyword("3");
                }
                List<ReqGatherDataBean.SearchBean> list = new ArrayList<>();
                list.add(searchBean);
                list.add(linkBean);
                reqGatherDataBean.setSearch(list);
                reqGatherDataBean.setPageIndex(1);
                reqGatherDataBean.setPageRows(1000);
                if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                    gatherPresenter.getQrBoxList(this, reqGatherDataBean);
                } else {
                    gatherPresenter.getQrCodeList(this, reqGatherDataBean);
                }

                break;
            // Empties the parallel lists and drops gatherBagAdapter. Because that adapter was
            // built on bagList, notifying it after the clear shows an empty list. The next scan or
            // bulk load then creates a fresh adapter.
            case R.id.rlReset:
                totalWeight = 0;
                currentPage = 1;
                delNum = 0;
                tvNum.setText("0/0");
                tvTotalWeight.setText("0.00" + "/" + "0");
                if (bagList != null) {
                    bagList.clear();
                    idsList.clear();
                    codesList.clear();
                    idList.clear();
                    formListBeans.clear();
                    if (gatherBagAdapter != null) {
                        gatherBagAdapter.notifyDataSetChanged();
                        gatherBagAdapter = null;
                    }
                }
                recyclerView.setVisibility(View.VISIBLE);
                rlAll.setVisibility(View.VISIBLE);
                rlReset.setVisibility(View.GONE);
                break;
            case R.id.rlCommit:
                // Commit needs a network, an idle commit button and a scanned disposal person,
                // checked in that order. ButtonCom stays true until the countdown ends or a load
                // fails, so taps during that window do nothing.
                if (NetWorkStateUtil.getInstance().getNetworkType(OutStotageActivity2.this) == 0) {
                    showToast("网络连接异常");
                    return;
                }
                if (!ButtonCom.getButtonType()) {
                    if (stagingId == null) {
                        showToast("请扫描处置人二维码");
                        return;
                    }

                    // ids and codes are rebuilt from scratch on each commit; for example, idsList
                    // [a, b, c] becomes a,b,c.
                    ids = "";
                    codes = "";
                    for (int i = 0; i < idsList.size(); i++) {
                        String s = idsList.get(i);
                        if (i == 0) {
                            ids = s;
                        } else {
                            ids = ids + "," + s;
                        }
                    }
                    for (int i = 0; i < codesList.size(); i++) {
                        String s = codesList.get(i);
                        if (i == 0) {
                            codes = s;
                        } else {
                            codes = codes + "," + s;
                        }
                    }
                    // With check weighing on, the scale reading must be present and within 10 of
                    // the listed weight. DecimalFormat("#") rounds the difference half-even. For
                    // example, 12.6 listed against 5.0 gives 7.6, which rounds to 8 and is
                    // accepted. 25.3 against 12.0 gives 13.3, which rounds to 13 and is rejected
                    // with a toast.
                    if (PreferencesUtil.getBooleanByTemp("has_chkweight")) {
                        if ("".equals(weight) || "0.00".equals(weight) || "0".equals(weight)) {
                            showToast("暂无复核重量");
                            return;
                        } else {
                            if (totalWeight > 0) {
                                errWei = Integer.parseInt(new DecimalFormat("#").format(totalWeight - weightA));
                            } else if (Total > 0.0) {
                                errWei = Integer.parseInt(new DecimalFormat("#").format(Total - weightA));
                            }
                            if (errWei > 10 || errWei < -10) {
                                showToast("请检查复核重量");
                                return;
                            }
                        }
                    }
                    if (ids == "") {
                        showToast("请添加医废袋信息!");
                        return;
                    }
                    // The request carries the joined ids with link id 4, the disposal person as
                    // operator, the logged-in user as collector, and the current storage. The
                    // countdown and the button flag are set before the call so that a second tap
                    // cannot send again.
                    ReqGetCode reqGetCode = new ReqGetCode();
                    reqGetCode.setIds(ids);
                    reqGetCode.setLinkId("4");
                    reqGetCode.setOperator(Opertor);
                    reqGetCode.setOperatorId(OperaatorId);
                    reqGetCode.setCollectorName(userName);
                    reqGetCode.setCollectorID(userId);
                    reqGetCode.setStorageName(storageName);
                    reqGetCode.setStorageID(StorageId);
                    timerCountDown(tvCommit);
                    ButtonCom.setButtonType(true);
                    gatherPresenter.getBagDataList(this, reqGetCode);
                }
                Log.e("<<<><<<<<<<<<", "=" + StorageId);
                break;
            // Opens the camera scanner for the disposal person. If camera permission is missing,
            // this tap only requests it.
            case R.id.tvRealName5:
                int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    goScan();
                }
                break;
            // Clears isOcr so that the popup after this photo offers a retake rather than manual
            // entry.
            case R.id.tvOcr:
                isOcr = false;
                tokePhoto();
                break;
        }
    }

    /**
     * 启动二维码扫描
     */
    private void goScan() {
        // Passes the current prompt as scan_tips. The result returns through onActivityResult
        // under REQUEST_CODE_SCAN.
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("scan_tips", tvTips.getText().toString().trim());
        startActivityForResult(intent, 0x0000);
    }

    /**
     * 接收扫码广播
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no code extra, or an empty one, is ignored. Otherwise the code goes
            // to the same lookup the hardware reader uses, including unitIDDD when set.
            Bundle extras = intent.getExtras();
            String value = extras.getString("code");
            if (value == null || "".equals(value)) {
                return;
            }
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(value);
            if (unitIDDD != null) {
                reqGetQrCode.setUnitId(unitIDDD);
            }
            getQrCodePresenter.getQrCode(OutStotageActivity2.this, reqGetQrCode);

        }
    }

    /**
     * 倒计时方法
     */
    private void timerCountDown(TextView tvPrint) {
        // Builds two rounded backgrounds, grey for locked and blue for ready, and then runs a
        // 10.5-second countdown that ticks each second. Each tick disables the view and shows the
        // remaining whole seconds; the first tick shows 10 because 10500/1000 truncates to 10.
        // onFinish re-enables the view, restores the label chosen by byout_boolean, and clears
        // ButtonCom so that commit works again.
        int grayColor = Color.parseColor(getString(R.string.gray_be));
        int blueColor = Color.parseColor(getString(R.string.blue));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawable.setStroke(1, grayColor);
        drawable.setColor(grayColor);

        GradientDrawable drawableNo = new GradientDrawable();
        drawableNo.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawableNo.setStroke(1, blueColor);
        drawableNo.setColor(blueColor);
        timer = new CountDownTimer(10500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (tvPrint!=null){
                    tvPrint.setEnabled(false);
                    tvPrint.setBackgroundDrawable(drawable);
                    if (PreferencesUtil.getBooleanByTemp("byout_boolean")) {
                        tvPrint.setText(millisUntilFinished / 1000 + "正在生成");
                    } else {
                        tvPrint.setText(millisUntilFinished / 1000 + "正在出库");
                    }
                }
            }
            @Override
            public void onFinish() {
                if (tvPrint!=null){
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

        }.start();

    }

    /**
     * Removes repeated strings in place, keeping the first occurrence of each in its original
     * order, and returns the same list object; for example, [a, b, a, c] becomes [a, b, c].
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * 获取访问权限token，保存到字段中。
     *
     * @param weight
     */
    @Override
    public void getTokenSuccess(GetToken weight) {
        access_token = weight.getAccess_token();
    }

    @Override
    public void getContentSuccess(GetContent weight) {
        // isOk is cleared before the popup is built, so showPopwindow parses the new recognition
        // words instead of showing earlier manual input. The popup is then shown anchored at the
        // bottom.
        isOk = false;
        words_result_num = weight.getWords_result_num();
        showPopwindow(R.layout.pop_ocr_show, words_result = weight.getWords_result(), words_result_num);
        //设置最大显示
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Set when a scanned id is already in bagList. It makes the scan offer a delete prompt instead
     * of adding the item again.
     */
    boolean isAddList;

    /**
     * 获取二维码信息
     *
     * @param weight
     */
    @Override
    public void getQrCodeSucces(RespGetQrCode weight) {
        // Acts on the code type. A storage code sets the storage and the unit id used in later
        // lookups. A person code is accepted only for the disposal-collector role and unlocks the
        // bag list. A bag or box code is added to the list, or offered for removal if already
        // listed. Unsuccessful responses go to StatusCodeUtils.
        if (weight.isSuccess()) {
            if (tvTips == null) {
                return;
            }
            String trim = tvTips.getText().toString().trim();
            //获取二维码信息
            if (weight.getData() != null) {

                RespGetQrCode.DataBean data = weight.getData();
                String type = data.getQrCodeType();//二维码类型
                String code = data.getCode();
                String id = data.getId();
                String wasteName = data.getWasteName();
                String wasteId = data.getWasteId();
                double weightA = data.getWeight();
                data.getStorageName();
                String Creator = data.getName();
                String unitName = data.getUnitName();//机构名字
                String unitId = data.getUnitId();

                String roleId = data.getRoleId();
                String boxId = data.getBoxId();
                List<RespGetQrCode.DataBean.BagsBean> bags = data.getBags();
                String qrCodeType = data.getQrCodeType();
                // QRCODE_MW_005: the scanned storage replaces the one loaded from preferences, its
                // unit id becomes unitIDDD, beacon scanning is told to stop, and the previous-step
                // button appears.
                if (qrCodeType.equals("QRCODE_MW_005")) {
                    StorageId = data.getId();
                    this.storageName = data.getName();
                    CollectorName = Creator;
                    collectorId = data.getId();
                    creatorId = data.getCreatorId();
                    tvGroundName.setText(CollectorName);
                    ScanIbeanconUtils.setStop(false);
                    tvGroundName.setText(Creator);
                    rlPreStep.setVisibility(View.VISIBLE);
                    unitIDDD = unitId;
                } else if (qrCodeType.equals("QRCODE_MW_001")) {
                    // For a person code the role text arrives in boxId. Only the
                    // disposal-institution collector role is accepted, and its creator id becomes
                    // stagingId, which commit requires.
                    if (boxId.equals("处置机构-收集人")) {
                        OperaatorId = data.getId();
                        Opertor = Creator;
                        stagingId = data.getCreatorId();
                        tvRealName5.setText(Creator);
                        ScanIbeanconUtils.setStop(false);
                        this.unitId = data.getUnitId();
                        recyclerView.setVisibility(View.VISIBLE);
                        rlAll.setVisibility(View.VISIBLE);
                        tvAll.setText("全部出库");
                        llBagScanContainer.setVisibility(View.VISIBLE);
                    } else {
                        showToast("请扫描处置人二维码!");
                    }
                } else if (type.equals("QRCODE_MW_007") || type.equals("QRCODE_MW_008")) {
                    String strlinkId = String.valueOf(data.getLinkId());
                    // Binding mode expects boxes (QRCODE_MW_008) at link 5. Otherwise it expects
                    // bags (QRCODE_MW_007) at link 3 that are not yet in a box. A code of the
                    // wrong kind, at another link, or a bag already boxed is rejected with a
                    // toast, and a wrong link also closes any open dialog.
                    if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
                        //绑定模式
                        if (type.equals("QRCODE_MW_007")) {
                            showToast("请扫描医废箱!");
                            return;
                        } else if (!strlinkId.equals("5")) {
                            if (dialogFragment != null) {
                                dialogFragment.dismiss();
                            }
                            showToast("当前医废箱非此环节，请重新扫描");
                            return;
                        }
                    } else { //袋子
                        if (type.equals("QRCODE_MW_008")) {
                            showToast("请扫描医废袋!");
                            return;
                        } else if (!strlinkId.equals("3")) {
                            if (dialogFragment != null) {
                                dialogFragment.dismiss();
                            }
                            showToast("当前医废袋非此环节，请重新扫描");
                            return;
                        }
                        if (data.getBoxId() != null) {
                            showToast("当前医废箱/袋非此环节，请重新扫描");
                            return;
                        }
                    }
                    isAddList = false;
                    recyclerView.setVisibility(View.VISIBLE);
                    //封装二维码查询到的详细信息
                    RespGatherDataBean.DataBean dataBean = new RespGatherDataBean.DataBean();
                    dataBean.setCode(code);
                    dataBean.setId(id);
                    dataBean.setWasteName(wasteName);
                    dataBean.setWasteId(wasteId);
                    dataBean.setWeight(weightA);
                    dataBean.setCheckWeight(data.getCheckWeight());
                    dataBean.setLinkId(strlinkId);
                    dataBean.setUnitName(unitName);
                    dataBean.setCheckWeightStatus(data.getCheckWeightStatus());
                    dataBean.setCheckWeight(data.getCheckWeight());
                    // 已在列表中的箱/袋再次扫描时提示删除
                    if(bagList.size()>0 && gatherBagAdapter!=null)
                    for (int i = 0; i < bagList.size(); i++) {
                            if (id.equals(bagList.get(i).getId())) {
                                isAddList = true;
                                // Only one prompt is open at a time, so a repeat scan while a
                                // dialog is showing is ignored.
                                if (dialogFragment != null) {
                                    return;
                                }
                                dialogFragment = CommonDialogFragment.init();
                                dialogFragment.setType(CommonDialogFragment.TYPE_SURE);
                                dialogFragment.setContent("是否删除此医废箱/袋？");
                                dialogFragment.setTitle("友情提示").setImage(R.mipmap.icon_tip).setShowYes("确定").setShowNo("取消")
                                        .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                            @Override
                                            public void clickYes() {
                                                for (int i = 0; i < bagList.size(); i++) {
                                                    if (id.equals(bagList.get(i).getId())) {
                                                        bagList.remove(i);
                                                    }
                                                }
                                                for (int i = 0; i < idsList.size(); i++) {
                                                    if (id.equals(idsList.get(i))) {
                                                        idsList.remove(i);
                                                    }
                                                }
                                                for (int i = 0; i < codesList.size(); i++) {
                                                    if (code.equals(codesList.get(i))) {
                                                        codesList.remove(i);
                                                    }
                                                }
                                                for (int i = 0; i < formListBeans.size(); i++) {
                                                    if (id.equals(formListBeans.get(i).getBbid())) {
                                                        formListBeans.remove(i);
                                                    }
                                                }
                                                gatherBagAdapter.notifyDataSetChanged();

                                                // Totals are recomputed from the adapter data, using
                                                // the check weight for items with a nonzero
                                                // check-weight status. For example, an unchecked 2.0
                                                // plus an item of weight 3.0 with check weight 2.5
                                                // gives 4.50.
                                                Total = 0.0;
                                                for (int i = 0; i < gatherBagAdapter.getData().size(); i++) {

                                                    if (gatherBagAdapter.getData().get(i).getCheckWeightStatus() == 0) {
                                                        Total = Total + gatherBagAdapter.getData().get(i).getWeight();
                                                    } else {
                                                        Total = Total + gatherBagAdapter.getData().get(i).getCheckWeight();
                                                    }
                                                }
                                                // Both totalWeight and Total are set, so the commit
                                                // check sees the reduced sum whichever of the two it
                                                // reads.
                                                totalWeight = Total;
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
                    // A new item gets its form row and list row. idsList and codesList are then
                    // rebuilt from bagList so that they follow list order.
                    if (!isAddList) {
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                            dialogFragment = null;
                        }
                        ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
                        formListBean.setBbid(id);
                        formListBean.setWasteId(wasteId);
                        formListBean.setWasteName(wasteName);
                        // The form row records the check weight as the item weight when the
                        // check-weight status is nonzero, matching the totals shown.
                        if (data.getCheckWeightStatus() == 0) {
                            formListBean.setWeight(String.valueOf(weightA));
                        } else {
                            formListBean.setWeight(String.valueOf(data.getCheckWeight()));
                        }
                        formListBean.setPackType("0");
                        formListBeans.add(formListBean);
                        bagList.add(dataBean);
                        tvNum.setText(bagList.size() + "");
                        totalWeight = 0.0;
                        idList.clear();
                        idsList.clear();
                        codesList.clear();
                        for (int i = 0; i < bagList.size(); i++) {
                            if (bagList.get(i).getCheckWeightStatus() == 0) {
                                totalWeight = totalWeight + bagList.get(i).getWeight();
                            } else {
                                totalWeight = totalWeight + bagList.get(i).getCheckWeight();
                            }
                            idsList.add(String.valueOf(bagList.get(i).getId()));
                            codesList.add(bagList.get(i).getCode());
                        }

                        // The bag codes of a scanned box are appended to codesList only. At commit
                        // they travel in codes, while ids holds only the listed item ids.
                        if(bags!=null && bags.size()>0){
                            for(int i=0;i<bags.size();i++) {
                                codesList.add(bags.get(i).getCode());
                            }
                        }
                        tvTotalWeight.setText("" + String.format("%.2f", totalWeight));
                        // A fresh adapter over bagList is set for every added item, so the
                        // child-click handlers below are attached again each time.
                        gatherBagAdapter = new GatherBagAdapter(bagList,false);
                        recyclerView.setAdapter(gatherBagAdapter);
                    /*添加子控件的点击事件*/
                        if (gatherBagAdapter != null) {
                            gatherBagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                    // Delete button: removes the same position from bagList,
                                    // formListBeans, idsList and codesList, then recomputes
                                    // totalWeight and Total from the remaining rows.
                                    if (view.getId() == R.id.tvgrather) {
                                        if (dialogFragment != null) {
                                            return;
                                        }
                                        dialogFragment = CommonDialogFragment.init();
                                        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent("是否删除此医废箱/袋？").setTitle("友情提示").setImage(R.mipmap.icon_tip)
                                                .setShowYes("确定").setShowNo("取消")
                                                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                                    @Override
                                                    public void clickYes() {
                                                        bagList.remove(bagList.get(position));
                                                        formListBeans.remove(position);
                                                        idsList.remove(position);
                                                        codesList.remove(position);
                                                        gatherBagAdapter.notifyDataSetChanged();
                                                        Total = 0.0;
                                                        for (int i = 0; i < gatherBagAdapter.getData().size(); i++) {
                                                            if (gatherBagAdapter.getData().get(i).getCheckWeightStatus() == 0) {
                                                                Total = Total + gatherBagAdapter.getData().get(i).getWeight();
                                                            } else {
                                                                Total = Total + gatherBagAdapter.getData().get(i).getCheckWeight();
                                                            }
                                                        }
                                                        totalWeight = Total;
                                                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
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
                                    // Exception button: packs the row's identifiers, weights and
                                    // storage into a bundle and opens BindDeviceActivity with
                                    // select_link 6. The link value tells that screen whether a
                                    // scale MAC is stored under BLE_FU_RI_WEIGHT_MAC.
                                    if (view.getId() == R.id.tvExceptionUp) {
                                        String fuRiWeightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);//福日
                                        Bundle bundle = new Bundle();

                                        if (fuRiWeightMac != null && !"".equals(fuRiWeightMac)) {
                                            bundle.putString("link", "has_fr_weight");//有福日
                                        } else {
                                            bundle.putString("link", "no_fr_weight");//无福日
                                        }
                                        bundle.putString("bagId", bagList.get(position).getId());
                                        bundle.putString("bagCode", bagList.get(position).getCode());
                                        bundle.putString("linkId", bagList.get(position).getLinkId());
                                        bundle.putString("CreatorId", bagList.get(position).getCreatorId());
                                        bundle.putString("Creator", bagList.get(position).getCreator());
                                        bundle.putString("UnitName", bagList.get(position).getUnitName());
                                        bundle.putString("UnitId", bagList.get(position).getUnitId());
                                        bundle.putString("DeptId", bagList.get(position).getDeptId());
                                        bundle.putString("Code", bagList.get(position).getCode());
                                        bundle.putBoolean("Idx", true);
                                        bundle.putString("PackType", "0");
                                        bundle.putInt("CheckWeightStatus", bagList.get(position).getCheckWeightStatus());
                                        bundle.putDouble("Weight", bagList.get(position).getWeight());
                                        bundle.putDouble("CheckWeight", bagList.get(position).getCheckWeight());

                                        bundle.putString("WasteId", bagList.get(position).getWasteId());
                                        bundle.putString("WasteName", bagList.get(position).getWasteName());
                                        bundle.putString("DeptRealName", bagList.get(position).getDeptRealName());
                                        bundle.putString("CollectorID", bagList.get(position).getCollectorID());
                                        bundle.putString("CollectorName", bagList.get(position).getCollectorName());
                                        bundle.putString("LinkName", bagList.get(position).getLinkName());
                                        bundle.putString("StorageName", bagList.get(position).getStorageName());
                                        bundle.putString("StorageId", bagList.get(position).getStorageId());
                                        // scanet is set false before leaving, which silences the
                                        // unknown-code prompt in getQrCodeSucces afterwards.
                                        PreferencesUtil.saveBooleanByTemp("scanet", false);
                                        bundle.putInt("select_link", 6);
                                        goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // Any other code type only shows a prompt, and only while the scanet
                    // preference is true.
                    if (PreferencesUtil.getBooleanByTemp("scanet")) {
                        showToast("请扫描暂存地/交接人二维码!");
                    }
                }
            }
        } else {
            StatusCodeUtils.isSuccess(this, weight);
        }

    }

    /**
     * Empty: these responses need no handling on this screen.
     */
    @Override
    public void getCheckData(BaseBean baseBean) {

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
    public void getBagAsyncbyidsSuccess(RespBagAsyncByids baseBean) {
        // On success with a non-empty message, the message is passed to DeliveryreceiptActivity as
        // respAddFormData with toDeliVery 3. An empty message only shows a no-data toast.
        if (baseBean.isSuccess()) {
            if (baseBean.getMsg() != null && !"".equals(baseBean.getMsg())) {
                String respAddFormData = baseBean.getMsg();
                ReqSavrForm reqSavrForm = new ReqSavrForm();
                Intent intent = new Intent(this, DeliveryreceiptActivity.class);
                intent.putExtra("respAddFormData", respAddFormData);
                intent.putExtra("toDeliVery", 3);
                startActivity(intent);
            } else {
                showToast("暂无数据!!");
            }
        } else {
            StatusCodeUtils.isSuccess(this, baseBean);
        }
    }


    //删除袋子数据的结果，失败时计数
    @Override
    public void isBagDelete(RespisDeleteBag respisDeleteBag) {
        // The count is sent as delNum with the next initRefresh page request, and is zeroed by the
        // reset button.
        if (!respisDeleteBag.isSuccess()) {
            delNum++;
        }
    }



    /**
     * 获取设备信息成功
     *
     * @param respEquipCode
     */
    @Override
    public void getEquipMsgSuccess(RespEquipCode respEquipCode) {
        if (respEquipCode.isSuccess()) {
            RespEquipCode.DataBean data = null;
            String trim = null;
            if (respEquipCode.getData() != null) {
                data = respEquipCode.getData();
                String type = data.getQrCodeType();
                String code = data.getStagingName();
                String unitId = data.getUnitId();
                String unitIds = PreferencesUtil.getStringByTemp("unit_ids");
                String qrCodeType = data.getQrCodeType();
                if (tvTips != null)
                    trim = tvTips.getText().toString().trim();

                if (CommonData.QRCODE_IBEANCON.equals(type) && trim == null) {

                }
            }
        }
    }

    @Override
    public void getEquipDataMsgSuccess(RespEquipDataCode respEquipCode) {
    }

    @Override
    public void getEquipMsgFail(ErrorBody errorBody) {
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        // The lookup is started on the UI thread because the reader delivers its events on its own
        // thread, and the callbacks that follow touch views.
        runOnUiThread(() -> {
            //得到扫描到的条形码字符串数据
            String barcode = barcodeReadEvent.getBarcodeData();
            String value = "";
            try {
                // The barcode text is re-read as UTF-8 from its ISO-8859-1 bytes, which restores
                // multi-byte characters that arrived one byte per char. If the conversion throws,
                // the value stays empty and is still sent.
                byte[] bytes = barcode.getBytes("ISO-8859-1");
                value = new String(bytes, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(value);
            if (unitIDDD != null) {
                reqGetQrCode.setUnitId(unitIDDD);
            }
            getQrCodePresenter.getQrCode(OutStotageActivity2.this, reqGetQrCode);
        });
    }


    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }


    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Opens the camera with a 1:1 crop of 800 by 800 pixels and compression on. The result returns
     * to onActivityResult as request 188.
     */
    public void tokePhoto() {
        // 打开相机拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .compress(true)// 是否压缩 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .cropImageWideHigh(800, 800)// 裁剪框的宽高 单位像素（圆形自动取最小边）
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .forResult(188);//结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 188 is the photo. Its compressed path goes into compressPath, which
        // showPopwindow loads as the preview.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                compressPath = media.getCompressPath();
                String base64Image = OutStotageActivity2.imageToBase64(compressPath);
                Log.e("========", "onActivityResult: " + base64Image);
            }
        }
        // Camera-scanner result: the decoded text is looked up without unitIDDD, unlike the
        // hardware and broadcast paths.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(content);
                getQrCodePresenter.getQrCode(this, reqGetQrCode);
            }
        }
    }

    /**
     * 将图片转换成Base64编码的字符串
     *
     * @param path
     * @return base64编码的字符串
     */
    public static String imageToBase64(String path) {
        // Reads the whole file into one array sized by available() and encodes it with
        // Base64.DEFAULT, which splits the output into lines. Returns null for an empty path or
        // when reading throws, and closes the stream in every case.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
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
    public void getEquipMsgListSuccess(RespEquipCodeList respEquipCodeList) {
    }

    @Override
    public void getStorageList(RespStorageData respStorageDatamsg) {
    }

    @Override
    public void getStorageListFail(ErrorBody errorBody) {

    }

    @Override
    public void getStorageListSuccess(RespStorageList respStorageList) {
    }

    @Override
    public void getOutStorageListSuccess(RespStorageList respStorageList) {
    }

    @Override
    public void getOutWasteData(RespWasteChoiceData respWasteChoiceData) {
    }

    @Override
    public void getFail(ErrorBody errorBody) {
    }

    /**
     * 称重仪表
     */
    @Override
    public void getData(String weight, String type, String weightunit, String stableType) {
        // A reading with a plus sign is shown without it. A reading with a minus sign shows 0.00,
        // so negative meter weights are not displayed. A reading with neither sign leaves the view
        // unchanged. For example, +12.50 shows 12.50 and -0.30 shows 0.00.
        if (tvgrtherWeight != null) {
            if (weight.contains("+")){
                replace = weight.replace("+", "");
                tvgrtherWeight.setText(replace);
            }else if (weight.contains("-")){
                 replace = weight.replace("-", "");
                tvgrtherWeight.setText("0.00");
            }
        }
    }

    /**
     * Latest connection flag from getConnectionState. Handler message 0 offers OCR only while it
     * is false.
     */
    boolean isConnected;
    /**
     * Cleared by getherDataFail.
     */
    boolean isConnectedUs = true;

    @Override
    public void getConnectionState(String state, boolean b) {
        Log.e("=================", "getConnectionState: " + b);
        // Mirrors the connection state onto the OCR button. When disconnected, OCR is offered with
        // a blue button and a tip; when connected, the click handler is removed and the button
        // turns grey.
        isConnected = b;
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

    @Override
    public void getConnectionInfo(String name, String address) {
        // Keeps the name and address of the connected device.
        this.name = name;
        this.address = address;
    }

    @Override
    public void getBluetoothLeService(BaseBluetoothLeService mBluetoothLeService) {
        super.getBluetoothLeService(mBluetoothLeService);
    }

    @Override
    public void onBackPressed() {
        // Back also calls finishSelf, the same exit the title's left action uses.
        super.onBackPressed();
        finishSelf();
    }

    /**
     * Builds a full-screen popup with the photo and a weight, and leaves showing it to the caller.
     * The weight shown is the manual input when isOk and inputWeightStr are set; otherwise it is
     * parsed from the OCR words.
     */
    private void showPopwindow(final int layout, final List<GetContent.WordsResultBean> words_result, int words_result_num) {
        // 一个自定义的布局，作为显示的内容
        contentView = LayoutInflater.from(this).inflate(layout, null);

        popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        popupWindow.setFocusable(true);
        //点击外部不消失
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置背景图
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);

        TextView tvResult = contentView.findViewById(R.id.tvResult);
        TextView tvOk = contentView.findViewById(R.id.tvOk);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        TextView tvUse = contentView.findViewById(R.id.tvUse);
        TextView tvRec = contentView.findViewById(R.id.tvRec);
        TextView tvInput = contentView.findViewById(R.id.tvInput);
        ImageView llClose = contentView.findViewById(R.id.mImgClose);
        ImageView mImgScan = contentView.findViewById(R.id.mImg);
        EditText edInput = contentView.findViewById(R.id.edInput);
        LinearLayout llInput = contentView.findViewById(R.id.llInput);

        // Without a stored photo path, the popup is returned before the image and any button
        // handlers are set.
        if (compressPath == null) {
            return;
        }
        Glide.with(this).load(compressPath).into(mImgScan);
        // After a retake, isOcr stays true until the OCR button starts a new weighing. The retake
        // button is then hidden and manual entry is offered instead.
        if (isOcr) {
            tvRec.setVisibility(View.GONE);
            tvInput.setVisibility(View.VISIBLE);
        } else {
            tvRec.setVisibility(View.VISIBLE);
            tvInput.setVisibility(View.GONE);
        }
        if (words_result_num == 0 && !isOk) {
            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
        } else {
            if (isOk && inputWeightStr != null) {
                tvResult.setText(inputWeightStr);
            } else {
                // Concatenates every word that is numeric or empty, removes all dots, and then
                // puts a point before the last two digits. For example, the word 12.34 gives 1234
                // and then 12.34; the words 0 and 75 give 075 and then 0.75. With fewer than two
                // digits, nothing is shown.
                if (!words_result.isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    String str = "";
                    for (int i = 0; i < words_result.size(); i++) {
                        str = words_result.get(i).getWords();
                        if (StringUtils.isDoubleOrFloat(str) || TextUtils.isEmpty(str)) {
                            stringBuilder.append(str);
                        }
                    }
                    String weight = stringBuilder.toString();
                    if (weight.contains(".")) {
                        weight = weight.replace(".", "");
                    }
                    // 识别结果的最后两位作为小数部分
                    if (weight.length() >= 2) {
                        String small = weight.substring(weight.length() - 2);
                        String substring = weight.substring(0, weight.length() - 2);
                        String result = substring + "." + small;

                        // The rebuilt number must parse as a decimal or be all digits. A negative
                        // value is refused with a toast instead of being shown.
                        boolean doubleOrFloat = StringUtils.isDoubleOrFloat(result);
                        boolean digitsOnly = TextUtils.isDigitsOnly(result);
                        if (doubleOrFloat || digitsOnly) {
                            if (Double.parseDouble(result) < 0) {
                                showToast("识别重量不能小于0！");
                            } else {
                                tvResult.setText(result);
                            }
                        } else {
                            showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
                        }
                    }
                } else {
                    showToast("当前照片无法识别，请点击“重新识别”重新进行拍摄！");
                }
            }
        }

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Manual entry must contain a decimal point; digits-only input is refused with a reminder
        // to give two decimals. Accepted input is formatted to two places with half-even rounding,
        // so 3.456 shows 3.46 and 2.5 shows 2.50.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0); //强制隐藏键盘

                isOk = true;
                String trim = edInput.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    showToast("请填写识别重量！");
                    return;
                }
                boolean digitsOnly = TextUtils.isDigitsOnly(trim);
                if (digitsOnly) {
                    showToast("小数点后保留两位！");
                } else {
                    double aDouble = Double.parseDouble(trim);
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    tvResult.setText(decimalFormat.format(aDouble) + "");
                    llInput.setVisibility(View.GONE);
                    edInput.setText("");
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) edInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0); //强制隐藏键盘
                isOk = false;
                llInput.setVisibility(View.GONE);
                edInput.setText("");
            }
        });
        // Closes the popup and, if a weight is shown, asks for confirmation through showDialog
        // before the weight is used.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim = tvResult.getText().toString().trim();
                popupWindow.dismiss();
                if (TextUtils.isEmpty(trim)) {
                    showToast("请获取识别重量！");
                    return;
                }
                showDialog(trim);
            }
        });
        // Retake sets isOcr so that the next popup offers manual entry instead of another retake,
        // and then opens the camera again.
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

    //弹出提示框
    public void showDialog(String str) {
        // Confirming writes the weight into tvgrtherWeight. Declining rebuilds the OCR popup from
        // the stored words and shows it again, so the user can choose another value.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent("本次称重" + str + "KG！是否使用").setTitle("友情提示").setImage(R.mipmap.icon_tip)
                .setShowNo("返回").setShowYes("确认")
                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                    @Override
                    public void clickYes() {
                        tvgrtherWeight.setText(str);
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void clickNo() {
                        dialogFragment.dismiss();
                        //弹出ocr界面
                        showPopwindow(R.layout.pop_ocr_show, words_result, words_result_num);
                        //设置最大显示
                        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Creates the gather presenter, which the bulk-load and commit paths use, and the product
     * presenter.
     */
    private void ininPersenter() {
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        productPresenter = new ProductPresenter(new ProductModel(this), this);
    }

    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {
        // Replaces the list with the loaded bags and skips rows that already belong to a box
        // (non-null boxId). All parallel lists are cleared and refilled in one loop so that their
        // positions match. Total sums each bag's effective weight: the check weight when its
        // status is nonzero, otherwise the plain weight.
        if (reapGatherDataBean.isSuccess()) {
            if (reapGatherDataBean.getData() == null) {
                return;
            }
            bagList.clear(); //避免之前的数据影响本次
            idList.clear();
            idsList.clear();//清空出库的袋子id
            codesList.clear();//清空出库的袋子二维码
            formListBeans.clear();//清空上传数据
            List<String> cutList = new ArrayList<>();
            Total = 0.0;
            for (int i = 0; i < reapGatherDataBean.getData().size(); i++) {
                if (reapGatherDataBean.getData().get(i).getBoxId() == null) {
                    idsList.add(reapGatherDataBean.getData().get(i).getId());//装到idsList里面，提交，出库
                    codesList.add(reapGatherDataBean.getData().get(i).getCode());
                    double v = (reapGatherDataBean.getData().get(i).getCheckWeightStatus() == 0) ? reapGatherDataBean.getData().get(i).getWeight() : reapGatherDataBean.getData().get(i).getCheckWeight();
                    Total = Total + v;
                    // Rows whose link id equals this fixed value are left out of idList only; they
                    // still go into every other list.
                    if (!"1387299234801258496".equals(reapGatherDataBean.getData().get(i).getLinkId())) {
                        idList.add(reapGatherDataBean.getData().get(i).getId());
                    }
                    bagList.add(reapGatherDataBean.getData().get(i));
                    ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
                    formListBean.setBbid(reapGatherDataBean.getData().get(i).getId());
                    formListBean.setWasteId(reapGatherDataBean.getData().get(i).getWasteId());
                    formListBean.setWasteName(reapGatherDataBean.getData().get(i).getWasteName());
                    if (reapGatherDataBean.getData().get(i).getCheckWeightStatus() == 0) {
                        formListBean.setWeight(String.valueOf(reapGatherDataBean.getData().get(i).getWeight()));
                    } else {
                        formListBean.setWeight(String.valueOf(reapGatherDataBean.getData().get(i).getCheckWeight()));
                    }
                    formListBean.setPackType("0");
                    formListBeans.add(formListBean);
                }
            }

            tvTips.setText("");
            tvTotalWeight.setText(String.format("%.2f", Total) + "");
            tvNum.setText(bagList.size() + "");
            // An existing adapter is reused. Because it was built on bagList, refilling bagList is
            // enough for it to show the new rows.
            if (gatherBagAdapter == null) {
                gatherBagAdapter = new GatherBagAdapter(bagList,false);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(gatherBagAdapter);
            rlReset.setVisibility(View.VISIBLE);
            rlAll.setVisibility(View.GONE);
            gatherBagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Deletes and exception reports need a network; without one, the tap only
                    // shows a toast.
                    if (NetWorkStateUtil.getInstance().getNetworkType(OutStotageActivity2.this) == 0) {
                        showToast("网络连接异常");
                        return;
                    }
                    // Confirming removes the tapped position from bagList, idList, idsList,
                    // codesList, formListBeans and the response's own data, then recomputes Total
                    // from bagList.
                    if (view.getId() == R.id.tvgrather) {
                        dialogFragment = CommonDialogFragment.init();
                        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent("是否删除此医废袋？").setTitle("友情提示").setImage(R.mipmap.icon_tip)
                                .setShowYes("确定").setShowNo("取消")
                                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                    @Override
                                    public void clickYes() {
                                        bagList.remove(position);
                                        idList.remove(position);
                                        idsList.remove(position);
                                        codesList.remove(position);
                                        formListBeans.remove(position);
                                        dialogFragment = null;
                                        gatherBagAdapter.notifyItemRemoved(position);
                                        reapGatherDataBean.getData().remove(reapGatherDataBean.getData().get(position));

                                        Total = 0.0;
                                        for (int i = 0; i < bagList.size(); i++) {
                                            if (bagList.get(i).getCheckWeightStatus() == 0) {
                                                Total = Total + (bagList.get(i).getWeight());
                                            } else {
                                                Total = Total + (bagList.get(i).getCheckWeight());
                                            }                                        }
                                        tvTotalWeight.setText(String.format("%.2f", Total));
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
                        String fuRiWeightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);//福日
                        Bundle bundle = new Bundle();

                        if (fuRiWeightMac != null && !"".equals(fuRiWeightMac)) {
                            bundle.putString("link", "has_fr_weight");//有福日
                        } else {
                            bundle.putString("link", "no_fr_weight");//无福日
                        }
                        bundle.putString("bagId", bagList.get(position).getId());
                        bundle.putString("bagCode", bagList.get(position).getCode());
                        bundle.putString("linkId", bagList.get(position).getLinkId());
                        bundle.putString("CreatorId", bagList.get(position).getCreatorId());
                        bundle.putString("Creator", bagList.get(position).getCreator());
                        bundle.putString("UnitName", bagList.get(position).getUnitName());
                        bundle.putString("UnitId", bagList.get(position).getUnitId());
                        bundle.putString("DeptId", bagList.get(position).getDeptId());
                        bundle.putString("Code", bagList.get(position).getCode());
                        bundle.putBoolean("Idx", true);
                        bundle.putString("PackType", "0");
                        bundle.putInt("CheckWeightStatus", bagList.get(position).getCheckWeightStatus());
                        bundle.putDouble("Weight", bagList.get(position).getWeight());
                        bundle.putDouble("CheckWeight", bagList.get(position).getCheckWeight());
                        bundle.putString("WasteId", bagList.get(position).getWasteId());
                        bundle.putString("WasteName", bagList.get(position).getWasteName());
                        bundle.putString("DeptRealName", bagList.get(position).getDeptRealName());
                        bundle.putString("CollectorID", bagList.get(position).getCollectorID());
                        bundle.putString("CollectorName", bagList.get(position).getCollectorName());
                        bundle.putString("LinkName", bagList.get(position).getLinkName());
                        bundle.putString("StorageName", bagList.get(position).getStorageName());
                        bundle.putString("StorageId", bagList.get(position).getStorageId());
                        PreferencesUtil.saveBooleanByTemp("scanet", false);
                        bundle.putInt("select_link", 6);
                        goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                    }
                }
            });
        } else {
            StatusCodeUtils.isSuccess(this, reapGatherDataBean);
        }

    }

    @Override
    public void getherDataFail(ErrorBody errorBody) {
        // A failed load releases the commit guard at once instead of waiting for the countdown, so
        // the user can retry.
        ButtonCom.setButtonType(false);
        isConnectedUs = false;
    }


    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {
        // In form mode it builds a handover form of type 3 for the current storage. The form uses
        // the unit_byout sign type (default 1), lists formListBeans, and is weighed by the check
        // weight or by Total. Outside form mode the out-storage is complete and the screen closes.
        // A failure shows the server message.
        if (baseBean.isSuccess() == true) {
            if (PreferencesUtil.getBooleanByTemp("byout_boolean")) {
                ReqAddForm reqAddForm = new ReqAddForm();
                ReqAddForm.FormMainBean formMainBean = new ReqAddForm.FormMainBean();
                formMainBean.setCreatorId(user_creatorId);
                formMainBean.setCreator(userName);
                formMainBean.setDeleted("0");
                formMainBean.setUnitId(unit_id);
                formMainBean.setUnitName(unit_name);
                formMainBean.setDeptId(deptId);
                formMainBean.setDeptRealName(deptRealName);
                formMainBean.setStorageId(StorageId);
                formMainBean.setStorageName(storageName);
                formMainBean.setFormType(3);//出库为3
                formMainBean.setSignType(PreferencesUtil.getIntByTemp("unit_byout", 1));
                // The check weight is parsed from tvCheckWeight. With check weighing on, commit
                // has already required it to be non-empty and non-zero.
                String weight = tvCheckWeight.getText().toString().trim();
                if (PreferencesUtil.getBooleanByTemp("has_chkweight")) {
                    formMainBean.setWeight(Double.valueOf(weight));
                } else {
                    formMainBean.setWeight(Total);
                }
                reqAddForm.setFormMain(formMainBean);
                reqAddForm.setFormList(formListBeans);
                gatherPresenter.addForm(this, reqAddForm);
            } else {
                finishSelf();
            }
        } else {
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {
    }

    @Override
    public void getBoxBagList(RespGatherDataBean respGatherDataBean) {
    }

    @Override
    public void getherBDataList(RespGetBData respGetBData) {

    }

    @Override
    public void deleteDataBagSucces(RespException resp) {

    }

    @Override
    public void upBoxWeight(BaseBean baseBean) {

    }

    /**
     * 箱子数据
     *
     * @param respBoxData
     */
    @Override
    public void getBoxData(RespBoxData respBoxData) {

    }

    @Override
    public void getAlarmData(RespAlarmData respAlarmData) {

    }

    @Override
    public void commitCancel(RespProduct respProduct) {

    }

    @Override
    public void commitFail(ErrorBody errorBody) {

    }

    @Override
    public void commitGetSuccess(RespProductCommit reqGetProduct) {
    }

    @Override
    public void commitSaveDataUnSuccess(BaseBean baseBean) {

    }

    @Override
    public void commitSuccess(RespProduct respProduct) {
    }

    @Override
    public void commitSuccessp(RespProduct respProduct) {

    }

    /**
     * 获取数据成功
     *
     * @param respProducts
     */
    @Override
    public void getDataSuccess(ReqGetProduct respProducts) {

    }

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {
    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG respGatherDataBean) {

    }

    /**
     * Removes every listed item whose code matches the event from the parallel lists and
     * recomputes the totals. When the first remaining item is a bag code (QRCODE_MW_007), check
     * weights are used where set; otherwise plain weights are summed. With nothing left, the
     * displayed totals stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFaceEvent(RefaceEvent3 event) {
        String code = event.getCode();
        for (int i = 0; i < bagList.size(); i++) {
            if (code.equals(bagList.get(i).getCode())) {
                gatherBagAdapter.notifyItemRemoved(i);
                idList.remove(bagList.get(i).getId());
                bagList.remove(i);
                idsList.remove(i);
                codesList.remove(i);
                formListBeans.remove(i);
            }
        }
        //判断列表中是否还有数据
        Total = 0.0;
        if (bagList.size() > 0) {
            if ("QRCODE_MW_007".equals(bagList.get(0).getQrCodeType())) {
                for (int i = 0; i < bagList.size(); i++) {
                    if (bagList.get(i).getCheckWeightStatus() == 0) {
                        Total = Total + bagList.get(i).getWeight();
                    } else {
                        Total = Total + bagList.get(i).getCheckWeight();
                    }
                }
            } else {
                for (int i = 0; i < bagList.size(); i++) {
                    Total = Total + bagList.get(i).getWeight();
                }
            }
            tvTotalWeight.setText("" + String.format("%.2f", Total));
            tvNum.setText(bagList.size() + "");
        }
    }

    /**
     * Runs the same storage-wide query as the load-all button, except that in binding mode
     * box_biglink picks the link: 0 asks for link 3, 1 asks for link 5, and any other value leaves
     * the link keyword unset.
     */
    private void getDataQRCode() {
        ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
        ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
        String stringByTemp = PreferencesUtil.getStringByTemp("user_id");
        searchBean.setCondition("StorageId");
        searchBean.setKeyword(StorageId);
        ReqGatherDataBean.SearchBean linkBean = new ReqGatherDataBean.SearchBean();
        linkBean.setCondition("LinkId");
        if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
            // box_biglink is read with equals on the stored value, so the preference must hold a
            // string here.
            if (PreferencesUtil.getStringByTemp("box_biglink").equals("0")) {
                linkBean.setKeyword("3");
            } else if (PreferencesUtil.getStringByTemp("box_biglink").equals("1")) {
                linkBean.setKeyword("5");
            }
        } else {
            linkBean.setKeyword("3");
        }
        List<ReqGatherDataBean.SearchBean> list = new ArrayList<>();
        list.add(searchBean);
        list.add(linkBean);
        reqGatherDataBean.setSearch(list);
        reqGatherDataBean.setPageIndex(1);
        reqGatherDataBean.setPageRows(1000);
        if (PreferencesUtil.getBooleanByTemp("IsBinding")) {
            gatherPresenter.getQrBoxList(this, reqGatherDataBean);
        } else {
            gatherPresenter.getQrCodeList(this, reqGatherDataBean);
        }
    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {
    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveForm) {
    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {
    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {
    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {
    }

    @Override
    public void addFormSuccess(RespAddForm respAddForm) {
        // In form mode, a non-empty message is the new form id. It opens DeliveryreceiptActivity
        // with that id, the codes joined at commit, the user as operator, the disposal person as
        // collector, the storage name as title and the unit_byout sign type (default 0), then
        // closes. An empty message leaves the screen open. Outside form mode the screen simply
        // closes.
        if (respAddForm.isSuccess()) {
            if (PreferencesUtil.getBooleanByTemp("byout_boolean")) {
                if (respAddForm.getMsg() != null && !"".equals(respAddForm.getMsg())) {
                    String respAddFormData = respAddForm.getMsg();
                    ReqSavrForm reqSavrForm = new ReqSavrForm();
                    reqSavrForm.setId(respAddForm.getMsg());
                    Intent intent = new Intent(this, DeliveryreceiptActivity.class);
                    intent.putExtra("respAddFormData", respAddFormData);
                    intent.putExtra("codes", codes);
                    intent.putExtra("id", respAddForm.getMsg());
                    intent.putExtra("toDeliVery", 3);
                    intent.putExtra("Operator", userName);
                    intent.putExtra("Collector", Opertor);
                    intent.putExtra("title", storageName);
                    intent.putExtra("signType", PreferencesUtil.getIntByTemp("unit_byout", 0));
                    startActivity(intent);
                    finishSelf();
                }
            } else {
                finishSelf();
            }
        }
    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {
        // Fills the list from the loaded boxes. Each box is copied into a list row with its plain
        // weight, its id, code and form row are appended to the parallel lists, and Total sums the
        // plain weights.
        if (respGatherDataBox.isSuccess()) {
            if (respGatherDataBox.getData() == null) {
                return;
            }
            bagList.clear(); //避免之前的数据影响本次
            List<String> cutList = new ArrayList<>();

            Total = 0.0;
            for (int i = 0; i < respGatherDataBox.getData().size(); i++) {
                RespGatherDataBean.DataBean dataBean = new RespGatherDataBean.DataBean();
                idsList.add(respGatherDataBox.getData().get(i).getId());//装到idsList里面，提交，出库
                codesList.add(respGatherDataBox.getData().get(i).getCode());
                Total = Total + respGatherDataBox.getData().get(i).getWeight();
                if (!"1387299234801258496".equals(respGatherDataBox.getData().get(i).getLinkId())) {
                    idList.add(respGatherDataBox.getData().get(i).getId());
                }
                dataBean.setId(respGatherDataBox.getData().get(i).getId());
                dataBean.setCode(respGatherDataBox.getData().get(i).getCode());
                dataBean.setUnitName(respGatherDataBox.getData().get(i).getUnitName());
                dataBean.setWasteName(respGatherDataBox.getData().get(i).getWasteName());
                dataBean.setWasteId(respGatherDataBox.getData().get(i).getWasteId());
                dataBean.setWeight(respGatherDataBox.getData().get(i).getWeight());
                bagList.add(dataBean);
                ReqAddForm.FormListBean formListBean = new ReqAddForm.FormListBean();
                formListBean.setBbid(respGatherDataBox.getData().get(i).getId());
                formListBean.setWasteId(respGatherDataBox.getData().get(i).getWasteId());
                formListBean.setWasteName(respGatherDataBox.getData().get(i).getWasteName());
                formListBean.setWeight(String.valueOf(respGatherDataBox.getData().get(i).getWeight()));
                formListBean.setPackType("0");
                formListBeans.add(formListBean);
            }

            tvTips.setText("");
            tvTotalWeight.setText(String.format("%.2f", Total) + "");
            tvNum.setText(bagList.size() + "");
            rlReset.setVisibility(View.VISIBLE);
            rlAll.setVisibility(View.GONE);
            if (gatherBagAdapter == null) {
                gatherBagAdapter = new GatherBagAdapter(bagList,false);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(gatherBagAdapter);
            gatherBagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (NetWorkStateUtil.getInstance().getNetworkType(OutStotageActivity2.this) == 0) {
                        showToast("网络连接异常");
                        return;
                    }
                    if (view.getId() == R.id.tvgrather) {
                        dialogFragment = CommonDialogFragment.init();
                        dialogFragment.setType(CommonDialogFragment.TYPE_SURE).setContent("是否删除此医废箱？").setTitle("友情提示").setImage(R.mipmap.icon_tip)
                                .setShowYes("确定").setShowNo("取消")
                                .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                    @Override
                                    public void clickYes() {
                                        bagList.remove(position);
                                        idList.remove(position);
                                        idsList.remove(position);
                                        codesList.remove(position);
                                        formListBeans.remove(position);
                                        dialogFragment = null;
                                        gatherBagAdapter.notifyItemRemoved(position);
                                        respGatherDataBox.getData().remove(respGatherDataBox.getData().get(position));
                                        Total = 0.0;
                                        for (int i = 0; i < bagList.size(); i++) {
                                            Total = Total + bagList.get(i).getWeight();
                                        }
                                        tvTotalWeight.setText(String.format("%.2f", Total));
                                        tvNum.setText(respGatherDataBox.getData().size() + "");
                                    }

                                    @Override
                                    public void clickNo() {
                                        dialogFragment.dismiss();
                                        dialogFragment = null;
                                    }
                                }).show(getSupportFragmentManager());
                    }
                    if (view.getId() == R.id.tvExceptionUp) {

                        String fuRiWeightMac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);//福日
                        Bundle bundle = new Bundle();

                        if (fuRiWeightMac != null && !"".equals(fuRiWeightMac)) {
                            bundle.putString("link", "has_fr_weight");//有福日
                        } else {
                            bundle.putString("link", "no_fr_weight");//无福日
                        }
                        bundle.putString("bagId", bagList.get(position).getId());
                        bundle.putString("bagCode", bagList.get(position).getCode());
                        // The exception bundle always reports link 3 for a box row. It sends the
                        // check weight as Weight when the row's check-weight status is nonzero.
                        bundle.putString("linkId", "3");
                        bundle.putString("CreatorId", bagList.get(position).getCreatorId());
                        bundle.putString("Creator", bagList.get(position).getCreator());
                        bundle.putString("UnitName", bagList.get(position).getUnitName());
                        bundle.putString("UnitId", bagList.get(position).getUnitId());
                        bundle.putString("DeptId", bagList.get(position).getDeptId());
                        bundle.putString("Code", bagList.get(position).getCode());
                        bundle.putBoolean("Idx", true);
                        bundle.putString("PackType", "0");
                        if (bagList.get(position).getCheckWeightStatus() == 0) {
                            bundle.putDouble("Weight", bagList.get(position).getWeight());
                        } else {
                            bundle.putDouble("Weight", bagList.get(position).getCheckWeight());
                        }
                        bundle.putString("WasteId", bagList.get(position).getWasteId());
                        bundle.putString("WasteName", bagList.get(position).getWasteName());
                        bundle.putString("DeptRealName", bagList.get(position).getDeptRealName());
                        bundle.putString("CollectorID", bagList.get(position).getCollectorID());
                        bundle.putString("CollectorName", bagList.get(position).getCollectorName());
                        bundle.putString("LinkName", bagList.get(position).getLinkName());
                        bundle.putString("StorageName", bagList.get(position).getStorageName());
                        bundle.putString("StorageId", bagList.get(position).getStorageId());
                        PreferencesUtil.saveBooleanByTemp("scanet", false);
                        bundle.putInt("select_link", 6);
                        goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                    }
                }
            });
        } else {
            StatusCodeUtils.isSuccess(this, respGatherDataBox);
        }
    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {
    }

    @Override
    public void addFormFail(ErrorBody errorBody) {

    }
}
