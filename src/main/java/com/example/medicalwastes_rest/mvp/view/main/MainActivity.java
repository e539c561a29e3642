/*
 * Serves as the home screen of the medical-waste app. After login it asks the server for the
 * unit's configuration, caches every flag in PreferencesUtil temp storage, then loads the role's
 * menu into a two-column grid whose taps route to workflow screens according to those cached
 * flags. Presenters report back through the view methods here, so control runs from initView to
 * the unit callbacks, then to initRefresh and getMenuRoute, then to getMenuSucces and on to
 * intentClick when an item is tapped. In the background a 30-minute CountDownTimer uploads the
 * signature images of forms cached in LitePal, one signature per round, alternating via isHeir,
 * and submits the form once both image URLs are known. The activity also owns a shared Honeywell
 * barcode reader, a network-speed listener and the app update check.
 */
package com.example.medicalwastes_rest.mvp.view.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.ActivityController;
import com.example.common.base.BaseActivity;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DataPreferences;
import com.example.common.uitls.DateUtils;
import com.example.common.uitls.NetWorkStateUtil;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.TransformUtils;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.home.HomeDataAdapter;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.RespUnitDatas;
import com.example.medicalwastes_rest.bean.SqliteDemo;
import com.example.medicalwastes_rest.bean.SqliteImage;
import com.example.medicalwastes_rest.bean.req.ReqAddForm;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqMenu;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespMenu;
import com.example.medicalwastes_rest.bean.resp.RespMenuRoute;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespUnitData;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.bean.resp.RespUpdateApp;
import com.example.medicalwastes_rest.bean.resp.RespUpdatesApp;
import com.example.medicalwastes_rest.bean.test.exception.RespUploadPic;
import com.example.medicalwastes_rest.event.FinishLoginEvent;
import com.example.medicalwastes_rest.mvp.iview.exception.UploadIView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.iview.ls.home.MenuiView;
import com.example.medicalwastes_rest.mvp.model.exception.UploadModel;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.home.MenuModel;
import com.example.medicalwastes_rest.mvp.presenter.exception.UploadPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.UpdateAppPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.home.MenuPresenter;
import com.example.medicalwastes_rest.mvp.view.casebig.CaseBigActivity;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.exception.ExceptionActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.HelpToolsChoiceActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineMapActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineMapListActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineNoActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineYesActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.product.ProductNeoActivity;
import com.example.medicalwastes_rest.mvp.view.retrospect.RetrospectScanActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.StatisticActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.StatisticsDateActivity;
import com.example.medicalwastes_rest.mvp.view.storage.StorageIntActivity;
import com.example.medicalwastes_rest.mvp.view.storage.StorageOutActivity;
import com.example.medicalwastes_rest.utils.NetWorkListenerUtils;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.UpdateConfig;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import update.UpdateAppUtils;

/**
 * Implements the menu, gather, upload and update view interfaces so each presenter delivers its
 * results straight to this activity; of the gather callbacks only addFormSuccess and the failure
 * handler do any work here.
 */
public class MainActivity extends BaseActivity implements MenuiView, GatheriView, UploadIView, UpdateAppPresenter.UpdateAppIView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    /**
     * Holds the "医废入库" menu entry while getMenuSucces takes it out of the list, so it can be
     * reinserted at a position chosen from box_biglink.
     */
    private RespMenu.DataBean data;
    /**
     * Unit id read from temp preferences in initView; it is sent with the unit configuration
     * request and used as the keyword of the search bean built in each timer round.
     */
    private String unitId;

    @Override
    public int getRootView() {
        DataPreferences.getLoginData();
        return R.layout.activity_main;
    }

    boolean isLogout = false;
    @BindView(R.id.title)
    TitlebarView title;
    private MenuPresenter menuPresenter;
    private UploadPresenter uploadPresenter;
    private GatherPresenter gatherPresenter;
    /**
     * roleId and userId are read once in initView and reused by every menu request, including the
     * ones made by pull-to-refresh.
     */
    private String roleId;
    private String userId;

    @BindView(R.id.bannerImg)
    ImageView bannerImg;
    /**
     * Periodic upload timer. A null value means none is running, which initView and onResume check
     * before starting one; onDestroy cancels it and sets it back to null.
     */
    private CountDownTimer timer;
    /**
     * Measures network speed and reports through mHnadler; it is created once and stopped in
     * onDestroy.
     */
    private NetWorkListenerUtils listenerUtils;
    /**
     * Id of the cached form being uploaded, taken from the first SqliteDemo row in each timer
     * round. It serves both as the form id in the add request and as the key that deletes the row
     * once the form is accepted.
     */
    private String respAddFormData;
    /**
     * Both URLs are cleared right before their own image is uploaded, so a stale URL from an
     * earlier form never joins a new submission.
     */
    private String signPic0Url, signPic1Url;    //图片调用接口后  服务器返回的 url 地址
    /**
     * Chooses which signature the next timer round uploads: true means sign0, false means sign1.
     * It is flipped before the upload request goes out, so in uploadSuccess false means the sign0
     * response has just arrived and true means the sign1 response.
     */
    private boolean isHeir = true;
    /**
     * Reused list that holds exactly one file per upload; each round clears it before adding the
     * chosen signature file.
     */
    private List<File> fileList = new ArrayList<>();

    /**
     * Permissions that checkPermission found not granted. checkPermission must run first,
     * otherwise requestPermission sees an empty list and asks for nothing.
     */
    ArrayList<String> per = new ArrayList<>();
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES
    };
    //判断权限
    private void requestPermission() {
        // Issues a request only when at least one permission is missing, converting the list to
        // the array that ActivityCompat expects and tagging it with REQUEST_CODE.
        if (per.size() > 0) {
            String[] ss = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(ss), REQUEST_CODE);
        }
    }
    /**
     * Appends every entry of the permissions array that ContextCompat reports as not granted;
     * calling it twice would list the same permission twice.
     */
    private void checkPermission() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    /**
     * Static so that other screens can reach the scanner through getBarcodeObject. It stays null
     * until the AidcManager creation callback runs, and onDestroy closes it and resets it to null.
     */
    private static BarcodeReader barcodeReader;
    private AidcManager manager;

    //请求权限的code
    public static final int REQUEST_CODE = 4;

    /**
     * Receives messages from NetWorkListenerUtils. Only what == 100 is handled: the string form of
     * msg.obj is parsed as a Double into MyApplication.listenerUtil, and a non-numeric value would
     * throw NumberFormatException. The no-argument Handler binds to the looper of the thread that
     * creates the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHnadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                MyApplication.listenerUtil = Double.valueOf(msg.obj.toString());
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sets a fixed title, puts the exit action on the right and hides the left icon; getMenuRoute
     * later decides whether the left route icon is shown.
     */
    @Override
    public void setTitle() {
        title.setTitle("医疗废物追溯系统");
        title.setRightText("退出");
        title.setTvRightDrawable(R.mipmap.icon_gj);
        title.setLeftText(null);
        title.setLeftDrawableNone();
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The left route icon opens a map screen. Two fixed role ids each get their own
                // map screen. Any other role goes to LineYesActivity or LineNoActivity according
                // to InGatherRoute, which getMenuRoute saves from whether the route has
                // departments.
                boolean bo_gather = PreferencesUtil.getBooleanByTemp("InGatherRoute");
                String roid = PreferencesUtil.getStringByTemp("roleId");
                if (roid.equals("1384723930916327424")) {
                    goToActivity(LineMapActivity.class);
                } else if (roid.equals("1384724039355863040")) {
                    goToActivity(LineMapListActivity.class);
                } else {
                    if (bo_gather) {
                        goToActivity(LineYesActivity.class);
                    } else {
                        goToActivity(LineNoActivity.class);
                    }
                }
            }

            @Override
            public void rightClick() {
                // The exit confirmation is a translucent, title-less dialog with a custom layout.
                // The buttons are looked up after setContentView, because before that call
                // findViewById finds nothing.
                Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.exit_dialog);
                TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                dialog.show();
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming marks the logout and clears the session through logout()
                        // before the dialog closes.
                        isLogout = true;
                        logout();
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void scanClick() {

            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ******************权限******************
        checkPermission();
        // Runs right after checkPermission, so the request covers exactly the permissions found
        // missing at startup.
        requestPermission();
        // ******************权限******************
        UpdateAppUtils.init(this);
        String bugUserinfo = DataPreferences.getPhone();
        // Posts FinishLoginEvent with true on the default EventBus so that subscribers learn the
        // home screen has been reached.
        EventBus.getDefault().post(new FinishLoginEvent(true));
        // Attaches the stored phone value to crash reports under the key userInfo.
        CrashReport.putUserData(this, "userInfo", bugUserinfo);
        // Reader creation is asynchronous. Until onCreated runs, manager and barcodeReader are
        // null, so getBarcodeObject can return null shortly after startup.
        AidcManager.create(this, new AidcManager.CreatedCallback() {
            @Override
            public void onCreated(AidcManager aidcManager) {
                manager = aidcManager;
                barcodeReader = manager.createBarcodeReader();
            }
        });
        // The menu grid has two columns, so entries fill row by row in list order.
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        userId = PreferencesUtil.getStringByTemp("user_id");
        roleId = PreferencesUtil.getStringByTemp("roleId");
        // Each presenter gets this activity as its view and a model built on this context; their
        // results arrive in the callback methods further down.
        menuPresenter = new MenuPresenter(this, new MenuModel(this));
        updateAppPresenter = new UpdateAppPresenter(new UpdateAppPresenter.UpdateAppModel(this), this);
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        uploadPresenter = new UploadPresenter(this, new UploadModel(this));
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        // Starts the home-screen chain. The unit configuration response is handled by the unit
        // callbacks below, which save the settings and only then request the menu and the route.
        menuPresenter.getUnitTypeData(this, unitId);
        PreferencesUtil.saveBooleanByTemp("scanet", true);
        // initView and onResume run the same null checks, so the timer and the speed listener are
        // started only once.
        if (timer == null) {
            connectUtil();
        }
        if (listenerUtils == null) {
            listenerUtils = new NetWorkListenerUtils(this, mHnadler);
            listenerUtils.startShowNetSpeed();
        }
    }

    /**
     * Each call creates a fresh one-shot timer of 1800000 ms (30 minutes); the 500 ms ticks do
     * nothing. Every exit path of onFinish calls connectUtil again, so rounds chain until
     * onDestroy cancels the current timer.
     */
    private void connectUtil() {
        timer = new CountDownTimer(1800000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //检查数据库， 是否含有医疗废物处置单
                ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
                searchBean.setCondition("UnitId");
                searchBean.setKeyword(unitId);
                List<ReqGatherDataBean.SearchBean> searchBeanList = new ArrayList<>();
                searchBeanList.add(searchBean);
                ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
                reqGatherDataBean.setSearch(searchBeanList);
                reqGatherDataBean.setPageIndex(1);
                reqGatherDataBean.setPageRows(5);
                // When the network type is 0 the round is skipped and rescheduled. isHeir is left
                // unchanged, so the same signature is tried next time.
                if (NetWorkStateUtil.getInstance().getNetworkType(MainActivity.this) == 0) {
                    connectUtil();
                    return;
                }
                // Prunes the image cache on every round that passes the network check, before any
                // form is looked at.
                imgCancelData();
                // Only the first cached form row is processed per round. Later rows wait until
                // addFormSuccess has deleted it.
                List<SqliteDemo> sqliteDemos = LitePal.findAll(SqliteDemo.class);
                if (sqliteDemos == null) {
                    connectUtil();
                    return;
                }
                if (sqliteDemos.size() == 0) {
                    connectUtil();
                    return;
                }
                fileList.clear();
                // The form id is read before the branch, so both signature uploads of one form use
                // the same respAddFormData.
                respAddFormData = sqliteDemos.get(0).getRespAddFormData();
                try {
                    // Trace: in round 1 isHeir is true, so sign0 is uploaded, signPic0Url is
                    // cleared and isHeir becomes false. In round 2 sign1 is uploaded, signPic1Url
                    // is cleared and isHeir becomes true again. Submitting one cached form
                    // therefore takes at least two rounds, about an hour.
                    if (isHeir) {
                        String sign0 = sqliteDemos.get(0).getSign0();
                        File file = new File(sign0);
                        Uri uri = Uri.fromFile(file);
                        fileList.add(file);
                        List<MultipartBody.Part> files = TransformUtils.filesToMultipartBodyParts(fileList, "file");
                        signPic0Url = null;
                        isHeir = false;
                        uploadPresenter.uploadPic(MainActivity.this, files);
                    } else {
                        String sign1 = sqliteDemos.get(0).getSign1();
                        File file = new File(sign1);
                        Uri uri = Uri.fromFile(file);
                        fileList.add(file);
                        List<MultipartBody.Part> files = TransformUtils.filesToMultipartBodyParts(fileList, "file");
                        signPic1Url = null;
                        isHeir = true;
                        uploadPresenter.uploadPic(MainActivity.this, files);
                    }
                } catch (Exception e) {
                    // A failure while building the multipart parts, such as an unreadable file
                    // path, is only printed; the round still reschedules below.
                    e.printStackTrace();
                }
                connectUtil();
            }
        }.start();
    }

    /**
     * Caps the SqliteImage cache. When more than 100 rows exist, every row sharing the first row's
     * time value is deleted: with 105 rows, 3 of which share that time, 102 remain. At 100 rows or
     * fewer nothing is removed.
     */
    private void imgCancelData() {
        String t = DateUtils.getInstance().getCurrentBeforeDay_();
        List<SqliteImage> findAll = LitePal.findAll(SqliteImage.class);
        if (findAll == null) return;
        if (findAll.size() == 0) return;
        if (findAll.size() > 100) {
            LitePal.deleteAll(SqliteImage.class, "time = ? ", findAll.get(0).getTime());
        }
    }

    /**
     * Runs the update check and the menu request once, then wires pull-to-refresh to repeat both
     * with the same userId, roleId and platform "app". It is called from the unit callbacks, so
     * every reload of unit data repeats the requests and replaces the listener.
     */
    private void initRefresh() {
        updateAppPresenter.updatesApp(this, 28);
        ReqMenu reqMenu = new ReqMenu();
        reqMenu.setPlatform("app");
        reqMenu.setUserId(userId);
        reqMenu.setRoleId(roleId);
        menuPresenter.getWasteTypeList(this, reqMenu);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ReqMenu reqMenu = new ReqMenu();
                reqMenu.setPlatform("app");
                reqMenu.setUserId(userId);
                reqMenu.setRoleId(roleId);
                menuPresenter.getWasteTypeList(MainActivity.this, reqMenu);
                updateAppPresenter.updatesApp(MainActivity.this, 28);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Menu entries after getMenuSucces has filtered them. The item click listener reads types from
     * this list by position, so it must stay in step with the adapter's data.
     */
    private List<RespMenu.DataBean> homelist;
    private UpdateAppPresenter updateAppPresenter;

    /**
     * Returns the shared scanner, which is null before AidcManager finishes creating it and after
     * onDestroy.
     */
    public static BarcodeReader getBarcodeObject() {
        return barcodeReader;
    }


    @Override
    protected void onDestroy() {
        // Closes the reader before the manager it was created from, then stops the timer and the
        // speed listener. The static reader is set to null so that getBarcodeObject never hands
        // out a closed object.
        if (barcodeReader != null) {
            barcodeReader.close();
            barcodeReader = null;
        }
        if (manager != null) {
            manager.close();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (listenerUtils != null) {
            listenerUtils.stopShowNetSpeed();
        }
        super.onDestroy();
    }


    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Time of the last back press that showed the exit hint. The starting value 0 guarantees that
     * the first press only shows the hint.
     */
    private long firstTime = 0;


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back release more than 2000 ms after the last hinted press shows the hint and consumes
        // the event; a second release within 2000 ms ends the process with System.exit(0). Presses
        // at 10,000 and 11,500 ms exit, while presses at 10,000 and 12,500 ms only show the hint
        // again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                showToast("再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    //退出重新登录
    private void logout() {
        // The login screen is started before this activity finishes and all tracked activities are
        // killed; after that the login status is set to false and the stored login data is
        // removed.
        goToActivity(LoginActivity.class);
        finishSelf();
        ActivityController.getInstance().killAll();
        DataPreferences.saveLoginStatus(false);
        DataPreferences.removeData();
    }

    /**
     * Stoage records the index at which "医废入库" was taken out in getMenuSucces, and IsFalseT
     * becomes true once that entry has been found.
     */
    int Bsind = 0, Stoage = 0;
    boolean IsFalseT = false;

    /**
     * Maps a menu item's type, 1 to 9, to a screen, using the flags the unit callbacks stored in
     * temp preferences. Any other type does nothing.
     */
    private void intentClick(int type) {
        // The weighing-device MAC is passed on only by type 3, as the exception screen's address.
        String box_mac = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
        String print_mac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        Bundle bundle = new Bundle();
        switch (type) {
            case 1://医废产生
                // Type 1: with ProduceIsWeight set, the device binding screen comes first, with
                // select_link 1 and link no_print when OutputMode is 3 or no_fr_weight otherwise.
                // Without ProduceIsWeight, ProductNeoActivity opens directly.
                if (PreferencesUtil.getBooleanByTemp("ProduceIsWeight")) {
                    int outmdoe = PreferencesUtil.getIntByTemp("OutputMode", 0);
                    if (outmdoe == 3) {
                        bundle.putString("link", "no_print");
                    } else {
                        bundle.putString("link", "no_fr_weight");//fr:富日
                    }
                    bundle.putInt("select_link", 1);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                } else {
                    goToActivity(ProductNeoActivity.class);
                }
                break;
            case 2://医废收集
                int CollectionEquipment = 0;
                boolean bydepat_boolean = PreferencesUtil.getBooleanByTemp("bydept_boolean");
                CollectionEquipment = PreferencesUtil.getIntByTemp("WeighingEquipment", 0);
                // Type 2: whatever bydept_boolean, IsWeight and IsPrintCollectionForm hold, every
                // branch opens BindDeviceActivity with link no_fr_weight and select_link 2.
                if (bydepat_boolean && PreferencesUtil.getBooleanByTemp("IsWeight")) {
                    if (PreferencesUtil.getBooleanByTemp("IsPrintCollectionForm")) {
                        bundle.putString("link", "no_fr_weight");
                        bundle.putInt("select_link", 2);
                        goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                    } else {
                        if (!PreferencesUtil.getBooleanByTemp("IsPrintCollectionForm")) {
                            //判断不要打印
                            bundle.putString("link", "no_fr_weight");
                            bundle.putInt("select_link", 2);
                            goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                        }
                    }
                } else if (bydepat_boolean && PreferencesUtil.getBooleanByTemp("IsWeight") == false) {
                    if (PreferencesUtil.getBooleanByTemp("IsPrintCollectionForm")) {
                        bundle.putString("link", "no_fr_weight");
                        bundle.putInt("select_link", 2);
                        goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                    } else {
                        bundle.putString("link", "no_fr_weight");
                        bundle.putInt("select_link", 2);
                        goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                    }
                } else if (bydepat_boolean == false && PreferencesUtil.getBooleanByTemp("IsWeight")) {
                    if (PreferencesUtil.getBooleanByTemp("IsPrintCollectionForm")) {
                        bundle.putString("link", "no_fr_weight");
                        bundle.putInt("select_link", 2);
                        goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                    } else {
                        bundle.putString("link", "no_fr_weight");
                        bundle.putInt("select_link", 2);
                        goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                    }
                } else {
                    bundle.putString("link", "no_fr_weight");
                    bundle.putInt("select_link", 2);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                }
                break;
            case 3:
                // Type 3 opens the exception screen in home mode, with an empty device name and
                // the stored weighing-device MAC as address.
                bundle.putString(CommonData.EXCEPTION_LINK, CommonData.HOME_EXCEPTION);
                bundle.putString("blue_name", "");
                bundle.putString("address", box_mac);
                goToActivity(ExceptionActivity.class, CommonData.EXCEPTION_TAG, bundle);
                break;
            case 4:
                String orle = PreferencesUtil.getStringByTemp("rolename");
                // Type 4: the collector role "医疗机构-收集人" gets StatisticActivity, and every other
                // role gets the date-based statistics screen.
                if (orle.equals("医疗机构-收集人")) {
                    goToActivity(StatisticActivity.class);
                } else {
                    goToActivity(StatisticsDateActivity.class);
                }
                break;
            case 5:
                goToActivity(RetrospectScanActivity.class);
                break;
            case 6:
                bundle.putInt("intoHelp", 0);
                goToActivity(HelpToolsChoiceActivity.class);
                break;
            case 7:
                goToActivity(StorageIntActivity.class);
                break;
            case 8:
                // Type 8: only when byout_boolean and has_chkweight are both false does it skip
                // binding and open StorageOutActivity, with empty DEVICE_NAME and DEVICE_ADDRESS
                // extras. Every other combination opens BindDeviceActivity with link no_fr_weight
                // and select_link 8.
                if (PreferencesUtil.getBooleanByTemp("byout_boolean")) { //1.出库单
                    if (PreferencesUtil.getBooleanByTemp("has_chkweight")) {
                        if (PreferencesUtil.getBooleanByTemp("IsPrintOutForm")) {
                            bundle.putString("link", "no_fr_weight");
                            bundle.putInt("select_link", 8);
                            goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                        } else {
                            if (!PreferencesUtil.getBooleanByTemp("IsPrintOutForm")) {
                                //判断不要打印
                                bundle.putString("link", "no_fr_weight");
                                bundle.putInt("select_link", 8);
                                goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                            }
                        }
                    } else {
                        if (PreferencesUtil.getBooleanByTemp("IsPrintOutForm")) {
                            bundle.putString("link", "no_fr_weight");
                            bundle.putInt("select_link", 8);
                            goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                        } else {
                            bundle.putString("link", "no_fr_weight");
                            bundle.putInt("select_link", 8);
                            goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                        }
                    }
                } else {
                    if (PreferencesUtil.getBooleanByTemp("has_chkweight")) { // 没有出库单
                        if (PreferencesUtil.getBooleanByTemp("IsPrintOutForm")) {
                            bundle.putString("link", "no_fr_weight");
                            bundle.putInt("select_link", 8);
                            goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                        } else {
                            bundle.putString("link", "no_fr_weight");
                            bundle.putInt("select_link", 8);
                            goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                        }
                    } else {
                        //无出库单且出库无需称重
                        Intent intent = new Intent(MainActivity.this, StorageOutActivity.class);
                        intent.putExtra("DEVICE_NAME", "");
                        intent.putExtra("DEVICE_ADDRESS", "");
                        startActivity(intent);
                    }
                }
                break;
            case 9:
                goToActivity(CaseBigActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenters, the timer and the listener only when they are missing, so
        // returning from another screen never starts a second timer or listener.
        if (uploadPresenter == null) {
            uploadPresenter = new UploadPresenter(this, new UploadModel(this));
        }
        if (gatherPresenter == null) {
            gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        }
        if (timer == null) {
            connectUtil();
        }
        if (listenerUtils == null) {
            listenerUtils = new NetWorkListenerUtils(this, mHnadler);
            listenerUtils.startShowNetSpeed();
        }
    }

    @Override
    public void getUnitDataSuccess(RespUnitDatas respUnitData) {
        // Copies every setting of the first unit in the list into temp preferences under the keys
        // that intentClick, getMenuSucces and getMenuRoute read, then starts the menu load. A
        // non-null but empty list throws at get(0); the empty catch swallows it and no menu
        // request follows.
        if (respUnitData.isSuccess()) {
            List<RespUnitDatas.DataBean> data1 = respUnitData.getData();
            try {
                if (data1 != null) {
                    PreferencesUtil.saveIntByTemp("unit_bydept", respUnitData.getData().get(0).getConfirmTypeByDept());//科室确认
                    PreferencesUtil.saveIntByTemp("unit_byint", respUnitData.getData().get(0).getConfirmTypeByIn());//入库确认
                    PreferencesUtil.saveIntByTemp("unit_byout", respUnitData.getData().get(0).getConfirmTypeByOut());//出库确认
                    PreferencesUtil.saveStringByTemp("box_biglink", respUnitData.getData().get(0).getBindingPlace());
                    PreferencesUtil.saveBooleanByTemp("bydept_boolean", respUnitData.getData().get(0).isHasDeptForm());//有收集单
                    PreferencesUtil.saveBooleanByTemp("byint_boolean", respUnitData.getData().get(0).isHasInForm());//入库有单
                    PreferencesUtil.saveBooleanByTemp("byout_boolean", respUnitData.getData().get(0).isHasOutForm());//出库有单
                    PreferencesUtil.saveBooleanByTemp("has_chkweight", respUnitData.getData().get(0).isHasChkWeightByOut());//出库是否称重
                    boolean hasconfirm = respUnitData.getData().get(0).isHasConfirm();
                    PreferencesUtil.saveBooleanByTemp("IsHaveOutput", respUnitData.getData().get(0).isIsHaveOutput());//是否产生--true产生，false:隐藏
                    PreferencesUtil.saveBooleanByTemp("byint_hasconfirm", respUnitData.getData().get(0).isHasStorageAdmin());//入库是否需要确认
                    PreferencesUtil.saveBooleanByTemp("bydept_hasconfirm", respUnitData.getData().get(0).isHasConfirm());//科室是否需要确认
                    PreferencesUtil.saveBooleanByTemp("ProduceIsWeight", respUnitData.getData().get(0).isProduceIsWeight());//PDA产生单是否有重量
                    PreferencesUtil.saveBooleanByTemp("IsHaveWasteSubclass", respUnitData.getData().get(0).isIsHaveWasteSubclass());//产生时是否启用细化分类（分类点菜）
                    PreferencesUtil.saveIntByTemp("OutputEquipment", respUnitData.getData().get(0).getOutputEquipment());//PDA产生启用的设备
                    PreferencesUtil.saveIntByTemp("OutputMode", respUnitData.getData().get(0).getOutputMode());//PDA产生单据产生方式
                    PreferencesUtil.saveIntByTemp("WeighingEquipment", respUnitData.getData().get(0).getWeighingEquipment());//PDA收集称重启用的设备
                    PreferencesUtil.saveIntByTemp("CollectionEquipment", respUnitData.getData().get(0).getCollectionEquipment());//PDA收集启用的设备
                    PreferencesUtil.saveIntByTemp("CollectionMethod", respUnitData.getData().get(0).getCollectionMethod());//PDA收集点击收集时启用的方式
                    PreferencesUtil.saveBooleanByTemp("IsWeight", respUnitData.getData().get(0).isIsWeight());//收集时是否需要称重
                    PreferencesUtil.saveBooleanByTemp("IsPrintCollectionForm", respUnitData.getData().get(0).isIsPrintCollectionForm());
                    PreferencesUtil.saveBooleanByTemp("IsPrintInForm", respUnitData.getData().get(0).isIsPrintInForm());
                    PreferencesUtil.saveBooleanByTemp("IsPrintOutForm", respUnitData.getData().get(0).isIsPrintOutForm());
                    PreferencesUtil.saveBooleanByTemp("IsBinding", respUnitData.getData().get(0).isIsBinding());//是否有绑定流程
                    PreferencesUtil.saveIntByTemp("CollectionMode", respUnitData.getData().get(0).getCollectionMode());// 收集填写方式
                    PreferencesUtil.saveIntByTemp("BindingEquipment", respUnitData.getData().get(0).getBindingEquipment());//  PDA绑定启用的设备
                    PreferencesUtil.saveIntByTemp("InEquipment", respUnitData.getData().get(0).getInEquipment());//PDA入库启用的设备
                    PreferencesUtil.saveIntByTemp("OutEquipment", respUnitData.getData().get(0).getOutEquipment());//    PDA出库启用的设备
                    PreferencesUtil.saveBooleanByTemp("InStorageIsWeight", respUnitData.getData().get(0).isInStorageIsWeight());//    PDA入库启用称重
                    PreferencesUtil.saveIntByTemp("InMode", respUnitData.getData().get(0).getInMode());//入库模式
                    int inmode = respUnitData.getData().get(0).getInMode();
                    // The menu and the route are requested only after the preferences are written,
                    // because their callbacks read IsBinding, box_biglink and IsHaveOutput.
                    initRefresh();
                    menuPresenter.getMenuRoute(this, userId);
                }
            } catch (Exception e) {

            }
        } else {
            // On a failed response the status code is handed to StatusCodeUtils and no menu is
            // loaded.
            StatusCodeUtils.isSuccess(this, respUnitData);
        }
    }

    @Override
    public void getUnitSuccess(RespUnitData respUnitData) {
        // Does the same for a response that carries a single unit object, and additionally stores
        // IsAutoStockIn. A null data object skips everything, including the menu load.
        if (respUnitData.isSuccess()) {
            RespUnitData.DataBean data1 = respUnitData.getData();
            try {
                if (data1 != null) {
                    PreferencesUtil.saveIntByTemp("unit_bydept", respUnitData.getData().getConfirmTypeByDept());//科室确认
                    PreferencesUtil.saveIntByTemp("unit_byint", respUnitData.getData().getConfirmTypeByIn());//入库确认
                    PreferencesUtil.saveIntByTemp("unit_byout", respUnitData.getData().getConfirmTypeByOut());//出库确认
                    PreferencesUtil.saveStringByTemp("box_biglink", respUnitData.getData().getBindingPlace());
                    PreferencesUtil.saveBooleanByTemp("bydept_boolean", respUnitData.getData().isHasDeptForm());//有收集单
                    PreferencesUtil.saveBooleanByTemp("byint_boolean", respUnitData.getData().isHasInForm());//入库有单
                    PreferencesUtil.saveBooleanByTemp("byout_boolean", respUnitData.getData().isHasOutForm());//出库有单
                    PreferencesUtil.saveBooleanByTemp("has_chkweight", respUnitData.getData().isHasChkWeightByOut());//出库是否称重
                    boolean hasconfirm = respUnitData.getData().isHasConfirm();
                    PreferencesUtil.saveBooleanByTemp("IsHaveOutput", respUnitData.getData().isIsHaveOutput());//是否产生--true产生，false:隐藏
                    PreferencesUtil.saveBooleanByTemp("byint_hasconfirm", respUnitData.getData().isHasStorageAdmin());//入库是否需要确认
                    PreferencesUtil.saveBooleanByTemp("bydept_hasconfirm", respUnitData.getData().isHasConfirm());//科室是否需要确认
                    PreferencesUtil.saveBooleanByTemp("ProduceIsWeight", respUnitData.getData().isProduceIsWeight());//PDA产生单是否有重量
                    PreferencesUtil.saveBooleanByTemp("IsHaveWasteSubclass", respUnitData.getData().isIsHaveWasteSubclass());//产生时是否启用细化分类（分类点菜）
                    PreferencesUtil.saveIntByTemp("OutputEquipment", respUnitData.getData().getOutputEquipment());//PDA产生启用的设备
                    PreferencesUtil.saveIntByTemp("OutputMode", respUnitData.getData().getOutputMode());//PDA产生单据产生方式
                    PreferencesUtil.saveIntByTemp("WeighingEquipment", respUnitData.getData().getWeighingEquipment());//PDA收集称重启用的设备
                    PreferencesUtil.saveIntByTemp("CollectionEquipment", respUnitData.getData().getCollectionEquipment());//PDA收集启用的设备
                    PreferencesUtil.saveIntByTemp("CollectionMethod", respUnitData.getData().getCollectionMethod());//PDA收集点击收集时启用的方式
                    PreferencesUtil.saveBooleanByTemp("IsWeight", respUnitData.getData().isIsWeight());//收集时是否需要称重
                    PreferencesUtil.saveBooleanByTemp("IsPrintCollectionForm", respUnitData.getData().isIsPrintCollectionForm());//收集时是否打印
                    PreferencesUtil.saveBooleanByTemp("IsPrintInForm", respUnitData.getData().isIsPrintInForm());
                    PreferencesUtil.saveBooleanByTemp("IsPrintOutForm", respUnitData.getData().isIsPrintOutForm());
                    PreferencesUtil.saveBooleanByTemp("IsBinding", respUnitData.getData().isIsBinding());//是否有绑定流程
                    PreferencesUtil.saveIntByTemp("CollectionMode", respUnitData.getData().getCollectionMode());// 收集填写方式
                    PreferencesUtil.saveIntByTemp("BindingEquipment", respUnitData.getData().getBindingEquipment());//  PDA绑定启用的设备
                    PreferencesUtil.saveIntByTemp("InEquipment", respUnitData.getData().getInEquipment());//PDA入库启用的设备
                    PreferencesUtil.saveIntByTemp("OutEquipment", respUnitData.getData().getOutEquipment());//    PDA出库启用的设备
                    PreferencesUtil.saveBooleanByTemp("InStorageIsWeight", respUnitData.getData().isInStorageIsWeight());//    PDA入库启用称重
                    PreferencesUtil.saveIntByTemp("InMode", respUnitData.getData().getInMode());//入库模式
                    PreferencesUtil.saveBooleanByTemp("IsAutoStockIn", respUnitData.getData().isIsAutoStockIn());
                    int inmode =respUnitData.getData().getInMode();
                    initRefresh();
                    menuPresenter.getMenuRoute(this, userId);
                }
            } catch (Exception e) {

            }
        } else {
            StatusCodeUtils.isSuccess(this, respUnitData);
        }
    }

    @Override
    public void getMenuRoute(RespMenuRoute respMenuRoute) {
        // Only the role named "医疗机构-收集人" can see the left route icon. With IsHaveOutput it always
        // shows; otherwise it shows only when the department list is non-empty. In every case
        // InGatherRoute is saved as true exactly when that list is non-null and non-empty, and
        // leftClick reads that value.
        if (respMenuRoute.isSuccess()) {
            String rolnamStr = PreferencesUtil.getStringByTemp("rolename");
            if (rolnamStr.equals("医疗机构-收集人")) {//只有 医疗机构 - 收集人 才显示 线路图标
                if (PreferencesUtil.getBooleanByTemp("IsHaveOutput")) {
                    title.setLeftDrawable(R.mipmap.line_main);
                    title.setLeftText(null);
                    title.setLeftDrawableShow();
                    if (respMenuRoute.getData().getDepartmentDTOs() == null) {
                        PreferencesUtil.saveBooleanByTemp("InGatherRoute", false);
                    } else {
                        if (respMenuRoute.getData().getDepartmentDTOs().size() > 0) {
                            PreferencesUtil.saveBooleanByTemp("InGatherRoute", true);
                        } else {
                            PreferencesUtil.saveBooleanByTemp("InGatherRoute", false);
                        }
                    }
                } else {
                    if (respMenuRoute.getData().getDepartmentDTOs() == null) {
                        title.setLeftText(null);
                        title.setLeftDrawableNone();
                        PreferencesUtil.saveBooleanByTemp("InGatherRoute", false);
                    } else {
                        if (respMenuRoute.getData().getDepartmentDTOs().size() > 0) {
                            title.setLeftDrawable(R.mipmap.line_main);
                            title.setLeftText(null);
                            title.setLeftDrawableShow();
                            PreferencesUtil.saveBooleanByTemp("InGatherRoute", true);
                        } else {
                            title.setLeftText(null);
                            title.setLeftDrawableNone();
                            PreferencesUtil.saveBooleanByTemp("InGatherRoute", false);
                        }
                    }
                }
            } else {
                title.setLeftText(null);
                title.setLeftDrawableNone();
                PreferencesUtil.saveBooleanByTemp("InGatherRoute", false);
            }
        } else {
            // A failed route response only shows the server message; the icon and InGatherRoute
            // keep their previous state.
            showToast(respMenuRoute.getMsg());
        }
    }

    @Override
    public void getMenuSucces(RespMenu respMenu) {
        // The refresh indicator stops first, so a failed response also ends the pull-to-refresh
        // spinner.
        finishRefresh();
        if (respMenu.isSuccess()) {
            homelist = respMenu.getData();
            for (int i = 0; i < homelist.size(); i++) {
                // When IsBinding is false the "箱袋绑定" entry is dropped. When it is true, "医废入库" is
                // taken out, kept in data, and its index is recorded.
                if (!PreferencesUtil.getBooleanByTemp("IsBinding")) {
                    if (homelist.get(i).getName().equals("箱袋绑定")) {
                        homelist.remove(i);
                        Bsind = i;
                    }
                } else {

                    if (homelist.get(i).getName().equals("医废入库")) {
                        data = homelist.get(i);
                        homelist.remove(i);
                        Stoage = i;
                        IsFalseT = true;
                    }
                }
            }
            // The removed entry goes back at its old index when box_biglink is "0", and one place
            // earlier otherwise. Found at index 3, it returns at 3 or 2. Found at index 0 with
            // another binding place, it is not reinserted.
            if (IsFalseT) {
                String bindStr = PreferencesUtil.getStringByTemp("box_biglink");
                if (bindStr.equals("0")) {
                    homelist.add(Stoage, data);
                } else {
                    if (Stoage > 0) {
                        homelist.add(Stoage - 1, data);
                    }
                }
            }
            // When IsHaveOutput is false, the "医废产出" entry is removed as well, after the
            // reordering above.
            if (!PreferencesUtil.getBooleanByTemp("IsHaveOutput")) {//1.是否产生--true产生，false:隐藏
                for (int i = 0; i < homelist.size(); i++) {
                    if (homelist.get(i).getName().equals("医废产出")) {
                        homelist.remove(i);
                        Bsind = i;
                    }
                }
            }
            // A new adapter is built on every load. Its click listener looks up the item's type in
            // homelist by position and hands it to intentClick.
            HomeDataAdapter homeDataAdapter = new HomeDataAdapter(homelist);
            recycler.setAdapter(homeDataAdapter);
            homeDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int type = homelist.get(position).getType();
                    intentClick(type);
                }
            });
        } else {
            StatusCodeUtils.isSuccess(this, respMenu);
        }
    }

    /**
     * Ends both the refresh and the load-more states. It is called on both the success path and
     * the failure path of the menu request.
     */
    private void finishRefresh() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    @Override
    public void getMenuFail(ErrorBody errorBody) {
        finishRefresh();
        // The code stays 0 if the error body cannot be read, because the exception is caught. A
        // 401 shows the token toast, and in every case the code goes to TokenUpdate.GoActivity
        // with LoginActivity as the target.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }

    //=============================版本更新=========================
    @Override
    public void updatesAppSuccess(RespUpdatesApp respUpdateApp) {
        // Compares the installed versionCode from getVersionName with the server version parsed as
        // an int. Installed 27 with server "28" starts the forced update; an equal or higher
        // installed code does nothing. A non-numeric version throws NumberFormatException, which
        // is only printed.
        if (respUpdateApp != null) {
            String url = respUpdateApp.getUrl();
            String describe = respUpdateApp.getDescribe();
            String version = respUpdateApp.getVersion();
            try {
                int version_name = getVersionName();
                if (version_name < Integer.parseInt(version)) {
                    apkTest(url, describe);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateAppSuccess(RespUpdateApp respUpdateApp) {
        // Runs the same comparison on the first entry of the data list. The outer try also catches
        // an empty list, which get(0) rejects.
        try {
            if (respUpdateApp.isSuccess()) {
                if (respUpdateApp.getData() != null) {
                    RespUpdateApp.DataBean bean = respUpdateApp.getData().get(0);
                    String url = bean.getUrl();
                    String describe = bean.getDescribe();
                    String version = bean.getVersion();
                    try {
                        int version_name = getVersionName();
                        if (version_name < Integer.parseInt(version)) {
                            apkTest(url, describe);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                StatusCodeUtils.isSuccess(this, respUpdateApp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateAppFail(ErrorBody errorBody) {
        // Handles update failures like the menu failures: a 401 shows the toast, and the code, 0
        // when unreadable, is handed to TokenUpdate.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }

    public void apkTest(String Url, String msg) {
        // The update is configured with the Wi-Fi check on, the MD5 check off, forced mode on and
        // the app logo as notification image. It relies on UpdateAppUtils.init having run in
        // initView.
        UpdateConfig config = new UpdateConfig();
        config.setCheckWifi(true);
        config.setNeedCheckMd5(false);
        config.setForce(true);
        config.setNotifyImgRes(R.drawable.logo);
        UpdateAppUtils
                .getInstance()
                .apkUrl(Url)
                .updateTitle("发现新版本,请更新！")
                .updateContent(msg)
                .updateConfig(config)
                .update();
    }

    private int getVersionName() throws Exception {
        // Returns the package's versionCode rather than its version name, so the server version
        // must be an integer comparable with that code.
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return packInfo.versionCode;
    }

    @Override
    public void getherDataSucces(RespGatherDataBean respGatherDataBean) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveGForm) {

    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {

    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {

    }

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void getFromDataSucess(RespGetFrom respSavForm) {

    }

    @Override
    public void deleteDataBagSucces(RespException respException) {

    }

    @Override
    public void getherDataFail(ErrorBody errorBody) {
        // Gather failures get the same handling: a toast on 401, then the code is passed to
        // TokenUpdate.GoActivity.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }

    /*
     * 提交收集单
     * */
    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    /*
     * 获取收集单数据
     * */
    @Override
    public void getherBDataList(RespGetBData respGetBData) {

    }

    /**
     * <p>Description: 表单提交成功后删除本地缓存的记录
     */
    @Override
    public void addFormSuccess(RespAddForm respUploadPic) {
        // Deletes every cached SqliteDemo row whose respAddFormData equals the submitted id, but
        // only while isHeir is true, which holds after the sign1 round. The next timer round then
        // moves on to the following cached form.
        if (respUploadPic.isSuccess()){
            if (isHeir) {
                LitePal.deleteAll(SqliteDemo.class, "respAddFormData = ? ", respAddFormData);
            }
        }

    }

    @Override
    public void addFormFail(ErrorBody errorBody) {

    }

    @Override
    public void uploadSuccess(RespUploadPic respUploadPic) {
        // Trace: after round 1 the response arrives with isHeir false and only stores signPic0Url.
        // After round 2 it arrives with isHeir true, stores signPic1Url and submits the form.
        if (respUploadPic.isSuccess()) {
            RespUploadPic.DataBean data = respUploadPic.getData();
            // A response without a data object or a URL is ignored, and isHeir keeps the value set
            // when the upload started.
            if (data == null || data.getUrl() == null) return;
            String picUrl = data.getUrl();
            // On the sign1 response, an empty sign0 URL stops the submission, so a form is added
            // only when both signature URLs exist.
            if (isHeir && TextUtils.isEmpty(signPic0Url)) return;
            Log.e("<<<=====================", "picUrl=" + picUrl);
            if (!isHeir) {
                signPic0Url = picUrl;
            } else {
                signPic1Url = picUrl;
                //请求添加接口
                ReqAddForm addForm = new ReqAddForm();
                // The add request carries both signature URLs and the cached form id; its result
                // arrives in addFormSuccess.
                ReqAddForm.FormMainBean formMain = new ReqAddForm.FormMainBean();
                formMain.setSign0(signPic0Url);
                formMain.setSign1(signPic1Url);
                formMain.setId(respAddFormData);
                addForm.setFormMain(formMain);
                gatherPresenter.addForm(this, addForm);
            }
        } else {
            StatusCodeUtils.isSuccess(this, respUploadPic);
        }
    }

    @Override
    public void uploadFail(ErrorBody errorBody) {
        // Upload failures are handled like the other failures. isHeir has already been flipped
        // when the upload started, so the next round uploads the other signature.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }


}
