/*
 * Shows a list of medical-waste bag or box records for the signed-in unit, filtered by container,
 * waste type, link and time window, and prints labels for them over Bluetooth. initView creates
 * the presenters, fills the default window and labels, and sends requests. Their callbacks build
 * the pickers, and those pickers write the shared filter fields vesselId, wasteType and linkId.
 * getDataList sends those filters with the two time labels, and getherBDataList rebuilds the
 * adapter from the reply and wires each row's void, print and exception buttons. A print tap picks
 * one layout routine from vesselId, the row's link id and the stored printer type, runs it on its
 * own thread, and starts timerCountDown, which locks the button for three seconds and then closes
 * the loading dialog. The failure callbacks read the error code, show a toast for 401 and pass the
 * code to TokenUpdate with LoginActivity as the target.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseActivity;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DateUtils;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.common.widget.spinner.SpinerPopWindow;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.ls.HelpBagBoxAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseModelI;
import com.example.medicalwastes_rest.base.BasePresenter;
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.base.BaseResp;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqDeleteProduct;
import com.example.medicalwastes_rest.bean.req.ReqExceptionLinkList;
import com.example.medicalwastes_rest.bean.req.ReqSaveForm;
import com.example.medicalwastes_rest.bean.resp.BaseResps;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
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
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.bean.resp.RespProductCommit;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespSubsetWasteData;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.bean.test.help.RespBoxBagList;
import com.example.medicalwastes_rest.mvp.iview.TimeIView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.model.TimeModel;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.exception.GetListModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.ProductModel;
import com.example.medicalwastes_rest.mvp.presenter.TimePresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.exception.GetListPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.ProductPresenter;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.exception.ExceptionActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.NumberUtils;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.print_urovo.DeviceConnFactoryManager;
import com.example.medicalwastes_rest.utils.print_urovo.ThreadPool;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.example.medicalwastes_rest.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.command.CpclCommand;

import cpcl.PrinterHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Acts as the view for five presenters at once. Only the callbacks that carry bag or box lists,
 * link lists, waste types, picked times or failures do work here. The other interface methods have
 * empty bodies, so replies routed to them change nothing on this screen.
 */
public class ErrorActivity extends BaseActivity implements View.OnClickListener, TimeIView, GatheriView, GetListPresenter.GetListIView, BasePresenter.BaseIView, ProductPresenter.ProductIView {
    /**
     * Views are injected by ButterKnife from the activity_error layout that getRootView returns.
     * They are only usable after that injection, which is why every listener and request is set up
     * in initView.
     */
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.tvWasteType)
    TextView tvWasteType;
    @BindView(R.id.tvContainerType)
    TextView tvContainerType;
    @BindView(R.id.tvLink)
    TextView tvLink;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rbDay)
    RadioButton rbDay;
    @BindView(R.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.llSpinner)
    LinearLayout llSpinner;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.llSelector)
    LinearLayout llSelector;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    Unbinder unbinder;
    private TimePresenter timePresenter;
    private GatherPresenter gatherPresenter;
    private GetListPresenter getListPresenter;
    /**
     * This is the waste-type id sent with every list request. The empty string means all types,
     * and the type picker in getBaseSuccess overwrites it with the id of the tapped entry.
     */
    private String wasteType = "";
    /**
     * This is the link filter sent with every list request. It is empty for all bag links and "5"
     * for the first box link. Otherwise it holds the chosen link's id turned into a string.
     */
    private String linkId = "";
    /**
     * "0" selects bags and "1" selects boxes. This value chooses which link picker tvLink opens
     * and which print routine a row's print button runs, and it is passed with every list request.
     */
    private String vesselId = "0";
    public static int REQUEST_HEIRIMAGE_CODE = 294;
    /**
     * Each picker is built only when its data arrives, or in getBagType. It stays null until then,
     * so onClick checks for null and a tap before the reply does nothing.
     */
    private SpinerPopWindow<String> wasteTypeSpinner;
    private SpinerPopWindow<String> containerTypeSpinner;
    private SpinerPopWindow<String> linkSpinner;
    private SpinerPopWindow<String> linkBoxSpinner;
    private List<RespBoxBagList.DataBeanX.DataBean> boxBagList = new ArrayList<>();
    private List<String> wasteTypeNameList = new ArrayList<>();
    /**
     * These are the bag link names for linkSpinner, kept in the same order as the reply list plus
     * the all-links entry added at index 0. The picker turns a tapped position into an id through
     * that shared order.
     */
    private List<String> linkNameList = new ArrayList<>();
    /**
     * These are the box link names for linkBoxSpinner, in the same order as the box reply list.
     * getBagType reads this list when boxes are chosen, so its first entry becomes the default box
     * link label.
     */
    private List<String> boxlinkNameList = new ArrayList<>();
    /**
     * These are the waste type names for containerTypeSpinner. Index 0 is the all-types entry, and
     * each index matches the entry of the same index in the reply list that getBaseSuccess
     * extended.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * These are the two container choices, bag and box. getBagType clears and refills the list,
     * and the picker compares the tapped text against the same two literals.
     */
    private List<String> vesselList = new ArrayList<>();
    /**
     * A new adapter replaces this one on every reply that has rows. It is null before the first
     * such reply, which is why the empty-data branches check it before calling
     * notifyDataSetChanged.
     */
    private HelpBagBoxAdapter helpBagBoxAdapter;
    private BasePresenter basePresenter;
    private ProductPresenter productPresenter;
    private CountDownTimer timer;
    /**
     * This dialog is shown when a print starts. It is closed only in the countdown's onFinish, not
     * when the print thread ends.
     */
    private LoadingDialog loadingDialog;
    private ThreadPool threadPool;
    private String unitId;
    private String unitName;
    private String user_name;
    private String uid;

    private long lastTime;

    /**
     * Print threads post their error codes here so the toasts run on the thread that created the
     * handler, which is the UI thread because the field is set during construction. The message
     * number is the port-open result, or 10001 from printBoxCode. -2 shows a Bluetooth-address
     * error, -1 a connection error, and any other value the general printer error.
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
                default:
                    showToast("打印机出错");
                    break;
            }
        }

    };

    /**
     * onStart registers this receiver for USB attach and detach, the printer-state query and the
     * connect-state action, and onDestroy unregisters it. Only the connect-state action has a case
     * in the switch.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    intent.getIntExtra("state", -1);
                    break;
            }
        }
    };

    /**
     * The title bar shows the back-home text and the screen title, and the right text is cleared.
     * The left button closes the screen through finishSelf, and the right and scan callbacks do
     * nothing.
     */
    @Override
    public void setTitle() {
        title.setLeftText(getString(R.string.back_home));
        title.setTitle("医废信息");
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
    public int getRootView() {
        return R.layout.activity_error;
    }

    @Override
    public void initBarCodeReader() {

    }

    /**
     * This must run before any request in initView, because every presenter field stays null until
     * it does. Each presenter gets its own model built on this activity and reports back to this
     * activity as its view.
     */
    private void initPresenter() {
        getListPresenter = new GetListPresenter(new GetListModel(this), this);
        basePresenter = new BasePresenter(new BaseModelI(this), this);
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        productPresenter = new ProductPresenter(new ProductModel(this), this);
        timePresenter = new TimePresenter(this, new TimeModel(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Sets up the screen in order: presenters first, then the session values from PreferencesUtil,
     * the default time window and labels, the requests whose replies build the pickers, the first
     * list load, and the click listeners last.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initPresenter();

        String unit_id = PreferencesUtil.getStringByTemp("unit_id");

        recycler.setLayoutManager(new LinearLayoutManager(this));

        user_name = PreferencesUtil.getStringByTemp("user_name");
        // uid is read from the same unit_id key as the local above. It is the id placed in every
        // BaseReq and link request sent here.
        uid = PreferencesUtil.getStringByTemp("unit_id");
        String string = PreferencesUtil.getStringByTemp("roleId");
        String string1 = PreferencesUtil.getStringByTemp("unit_name");

        //时间
        String format = DateUtils.getTodayZero("yyyy-MM-dd HH:mm");//获取当天的零点时间

        // The start time defaults to midnight of the previous day. Today's zero time is formatted
        // in the picker's pattern and then moved back one day in the same pattern. A screen opened
        // at any time of day therefore starts its window at 00:00 of yesterday.
        String beforeDayStartTime = DateUtils.getInstance().getBeforeDay(format, "yyyy-MM-dd HH:mm");//默认取前一天的时间
        tvStartTime.setText(beforeDayStartTime);

        // The end time defaults to the current moment in the same minute-precision pattern, so the
        // first load covers yesterday plus today so far.
        String currentDateEndTime = DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm");//当前时间
        tvEndTime.setText(currentDateEndTime);

        tvWasteType.setText("医废袋 ");
        tvContainerType.setText("全部类型");
        //请求接口初始化数据

        ReqExceptionLinkList reqLinkList = new ReqExceptionLinkList(1, 100);
        BaseReq baseReq1 = new BaseReq();

        baseReq1.setId(uid);
        // These three requests are asynchronous. The bag and box link pickers exist only after
        // their replies arrive, so tapping tvLink right after opening may show nothing.
        getListPresenter.getExceptionLinkLists(this, baseReq1);
        getListPresenter.getLinkListUnitId(this, uid);
        getListPresenter.getBoxLinkListUnitId(this, uid);
        BaseReq baseReqt = new BaseReq();


        baseReqt.setId(uid);
        // Asks for the waste types in the category named by the link_str_waste_type string.
        // getBaseSuccess turns the reply into containerTypeSpinner.
        basePresenter.getBaseList(this, baseReqt, getString(R.string.link_str_waste_type));

        //数据
        getDataList();
        // This builds the container picker right away, since its two entries are fixed and need no
        // server reply.
        getBagType();

        // Listeners are attached after the defaults are set, so no tap can read a label before it
        // is filled.
        tvWasteType.setOnClickListener(this);
        tvContainerType.setOnClickListener(this);
        tvLink.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvSearch.setOnClickListener(this);


    }

    @Override
    public String initActionBar() {
        return null;
    }

    /**
     * The list is reloaded when the user comes back from another screen, for example after binding
     * a printer or filing an exception from a row. That way the rows show the server's current
     * state rather than the list from before leaving.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getDataList();
    }

    /**
     * Each tap inflates help_tools_fragment only to get an anchor view for showAtLocation, and
     * every picker opens at the bottom of the window.
     */
    @Override
    public void onClick(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.help_tools_fragment, null);
        String startTimer = tvStartTime.getText().toString().trim();
        String endTimer = tvEndTime.getText().toString();

        switch (v.getId()) {

            case R.id.tvWasteType:
                if (wasteTypeSpinner != null)
                    wasteTypeSpinner.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.tvContainerType:

                if (containerTypeSpinner != null)
                    containerTypeSpinner.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.tvLink:
                // The link picker follows the container type. Bags ("0") open the bag link list
                // with its all-links entry, and any other value opens the box link list.
                if (vesselId.equals("0")) {
                    if (linkSpinner != null)
                        linkSpinner.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    if (linkBoxSpinner != null)
                        linkBoxSpinner.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.tvStartTime:
                // The second argument is echoed back to getTime, where 1 fills the start label and
                // 2 fills the end label. Both use the same minute-precision pattern as the
                // defaults.
                timePresenter.initTimePicker(this, 1, "yyyy-MM-dd HH:mm");
                break;

            case R.id.tvEndTime:

                timePresenter.initTimePicker(this, 2, "yyyy-MM-dd HH:mm");
                break;

            // Among the filter controls only search and the box choice reload. Picking a waste
            // type or a link only stores the filter until the next search.
            case R.id.tvSearch:
                getDataList();
                break;
            default:
                break;
        }

    }

    /**
     * Returns today's date as yyyy-MM-dd in the device's default time zone, built from the current
     * system clock.
     */
    private String getDate() {
        long systemTime = System.currentTimeMillis();//api获取系统时间
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        String today = simpleDateFormat2.format(systemTime);
        return today;
    }

    /**
     * Sends the current filters with the two time labels as the query window. Only the start text
     * is trimmed. Both branches make the same call with vesselId passed through, and the reply
     * arrives in getherBDataList.
     */
    private void getDataList() {
        String startTimer = tvStartTime.getText().toString().trim();
        String endTimer = tvEndTime.getText().toString();
        if (vesselId.equals("1")) {
            gatherPresenter.getBagOrBoxList(this, vesselId, wasteType, linkId, startTimer, endTimer);

        } else {
            gatherPresenter.getBagOrBoxList(this, vesselId, wasteType, linkId, startTimer, endTimer);

        }

    }


    /**
     * Rebuilds the two container choices and the picker over them. Clearing the list first means a
     * repeated call does not double the entries.
     */
    public void getBagType() {
        vesselList.clear();
        vesselList.add("医废袋");
        vesselList.add("医废箱");

        wasteTypeSpinner = new SpinerPopWindow(this, vesselList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                wasteTypeSpinner.dismiss();
                tvWasteType.setText(vesselList.get(position));
                // The bag choice resets vesselId and clears the link filter and label, but does
                // not reload. The box choice below reloads immediately.
                if (vesselList.get(position).equals("医废袋")) {
                    vesselId = "0";
                    linkId = "";
                    tvLink.setText("全部环节");
                } else if (vesselList.get(position).equals("医废箱")) {
                    vesselId = "1";
                    // The loop acts only at index 0. With an empty box link list, vesselId becomes
                    // "1" but the label, linkId and reload stay as they were. With entries, the
                    // first box name is shown, linkId is set to "5" to match what linkBoxSpinner
                    // assigns at position 0, and the list reloads.
                    for (int i = 0; i < boxlinkNameList.size(); i++) {
                        if (i == 0) {
                            tvLink.setText(boxlinkNameList.get(i));
                            linkId = "5";
                            getDataList();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void addFormSuccess(RespAddForm respAddForm) {

    }

    @Override
    public void addFormFail(ErrorBody errorBody) {

    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveGForm) {

    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {

    }


    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void commitGetSuccess(RespProductCommit reqGetProduct) {

    }

    @Override
    public void getDataSuccess(ReqGetProduct respProducts) {

    }

    @Override
    public void commitSuccess(RespProduct respProducts) {

    }

    @Override
    public void commitSuccessp(RespProduct respProduct) {

    }

    @Override
    public void commitFail(ErrorBody errorBody) {

    }

    @Override
    public void commitCancel(RespProduct respProduct) {

    }

    @Override
    public void commitSaveDataUnSuccess(BaseBean bean) {

    }

    /**
     * An all-types entry with an empty id is put at index 0 so that picking it clears the filter.
     * All names are then copied into typeList in the same order. For example, a reply of A with id
     * 3 and B with id 7 gives names [all, A, B], and tapping position 2 sets wasteType to "7".
     */
    @Override
    public void getBaseSuccess(BaseResp baseResp) {
        if (baseResp.isSuccess()) {
            // If the data is null or empty, no picker is built and containerTypeSpinner keeps its
            // earlier value. Before any reply that value is null, so the type label cannot be
            // opened.
            if (baseResp.getData() != null && !baseResp.getData().isEmpty()) {
                List<BaseResp.DataBean> linkList = baseResp.getData();
                BaseResp.DataBean dataBean = new BaseResp.DataBean();
                dataBean.setId("");
                dataBean.setName("全部类型");
                linkList.add(0, dataBean);
                for (BaseResp.DataBean mDataBean : linkList) {
                    String name = mDataBean.getName();

                    typeList.add(name);
                }
                containerTypeSpinner = new SpinerPopWindow(this, typeList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        containerTypeSpinner.dismiss();
                        tvContainerType.setText(typeList.get(position));
                        wasteType = linkList.get(position).getId();
                    }
                });
            }

        } else {
            // Replies that report failure are handed to StatusCodeUtils together with this
            // activity, so it can act on the status.
            StatusCodeUtils.isSuccess(this, baseResp);
        }
    }

    /**
     * code starts at 0 and keeps that value if reading the error throws. For example, a null
     * errorBody throws inside the try and is caught. TokenUpdate.GoActivity is still called with
     * the code reached, and the toast appears only for 401.
     */
    @Override
    public void getBaseFail(ErrorBody errorBody) {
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


    /**
     * mconfim is the tag given to initTimePicker. 1 sets the start label, 2 sets the end label,
     * and any other value is ignored, as is todayTime. The labels change but no reload happens
     * until search.
     */
    @Override
    public void getTime(int mconfim, long todayTime, String mSelectTime) {
        if (mconfim == 1) {
            tvStartTime.setText(mSelectTime);
        } else if (mconfim == 2) {
            tvEndTime.setText(mSelectTime);
        }
    }

    /**
     * Shows the picker's error text as a toast and leaves both labels unchanged.
     */
    @Override
    public void getTimeError(String mError) {
        showToast(mError);
    }

    @Override
    public void getBaseNewSuccess(BaseResps baseResp) {

    }

    @Override
    public void getBaseUnitSuccess(RespBaseUnitList baseBean) {

    }

    /**
     * On a successful reply with rows, a new adapter is built over the reply's list and the row
     * buttons are wired. A null or empty list, or a failed reply, hides the recycler instead. The
     * listener closes over both data and the reply object, and the print and exception branches
     * read rows through the reply.
     */
    @Override
    public void getherBDataList(RespGetBData reapGatherDataBean) {

        if (reapGatherDataBean.isSuccess()) {
            final List<RespGetBData.DataBean> data;
            if (reapGatherDataBean.getData() != null && !reapGatherDataBean.getData().isEmpty()) {
                data = reapGatherDataBean.getData();
                if (data == null || data.isEmpty()) {
                    // This branch hides the list and shows a no-data toast. The old adapter stays
                    // attached and is only told to refresh.
                    recycler.setVisibility(View.GONE);
                    showToast("暂无数据");
                    if (helpBagBoxAdapter != null)
                        helpBagBoxAdapter.notifyDataSetChanged();
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    // roleId is read again on every reply and passed to the adapter, which gets it
                    // together with the rows.
                    String roleId = PreferencesUtil.getStringByTemp("roleId");
                    // A new layout manager is set along with each new adapter, replacing the one
                    // set in initView.
                    recycler.setLayoutManager(new LinearLayoutManager(this));
                    helpBagBoxAdapter = new HelpBagBoxAdapter(this, data, roleId);
                    recycler.setAdapter(helpBagBoxAdapter);
                    helpBagBoxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Only rows whose link id is "1" or "2" can be voided. A delete tap on
                            // any other row does nothing.
                            if (view.getId() == R.id.tvDelete) {
                                if (data.get(position).getLinkId().equals("1") || data.get(position).getLinkId().equals("2")) {
                                    CommonDialogFragment.init()
                                            .setType(CommonDialogFragment.TYPE_SURE)
                                            .setTitle("友情提示")
                                            .setContent("此二维码是否作废？")
                                            .setImage(R.mipmap.icon_alert_yellow)
                                            .setShowYes("是")
                                            .setShowNo("否")
                                            .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {

                                                @Override
                                                public void clickYes() {
                                                    // Sends a cancel for this single row id, then
                                                    // removes the row locally at once without waiting
                                                    // for the server's answer.
                                                    ReqDeleteProduct reqDeleteProduct = new ReqDeleteProduct();
                                                    reqDeleteProduct.setIds(new String[]{data.get(position).getId()});
                                                    productPresenter.productCancel(ErrorActivity.this, reqDeleteProduct);
                                                    ReqSaveForm reqSaveForm = new ReqSaveForm();
                                                    reqSaveForm.setId(data.get(position).getId());
                                                    // The row leaves the backing list before the adapter
                                                    // is notified, so the next bind works on the shorter
                                                    // list and later positions move up by one.
                                                    data.remove(position);
                                                    helpBagBoxAdapter.notifyDataSetChanged();
                                                    helpBagBoxAdapter.notifyItemRemoved(position);
                                                }

                                                @Override
                                                public void clickNo() {

                                                }


                                            }).show(getSupportFragmentManager());

                                }


                            }
                            // A stored printer address decides between printing and opening the
                            // device binding screen. The stored printer type "0" selects the
                            // PrinterHelper layouts, and any other value selects the
                            // zpBluetoothPrinter layouts.
                            if (view.getId() == R.id.tvPrint) {
                                String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
                                String typePrint = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE);
                                if (reapGatherDataBean.getData() != null && !reapGatherDataBean.getData().isEmpty()) {
                                    if (stringByTemp != null && !"".equals(stringByTemp)) {
                                        // Bag rows with link id "1" get the layout with the
                                        // produced-time field, other bag links get the collection
                                        // layout, and box mode gets the box layout whatever the
                                        // row's link is.
                                        if (vesselId.equals("0")) {
                                            if (data.get(position).getLinkId().equals("1")) {
                                                if (typePrint.equals("0")) {
                                                    printBagInfo1(reapGatherDataBean.getData(), position);
                                                } else {
                                                    printZkOrder1(reapGatherDataBean.getData(), position);
                                                }

                                            } else {
                                                if (typePrint.equals("0")) {

                                                    printBagInfo(reapGatherDataBean.getData(), position);
                                                } else {
                                                    printZkOrder(reapGatherDataBean.getData(), position);
                                                }
                                            }
                                        } else {
                                            if (typePrint.equals("0")) {
                                                printBoxCode(reapGatherDataBean.getData(), position);
                                            } else {
                                                printZkBox(reapGatherDataBean.getData(), position);
                                            }
                                        }
                                        // The dialog cannot be cancelled by back or an outside
                                        // tap, so it stays until timerCountDown finishes.
                                        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(ErrorActivity.this)
                                                .setMessage("正在打印，请稍后...")
                                                .setCancelable(false)
                                                .setCancelOutside(false);
                                        loadingDialog = loadBuilder.create();
                                        loadingDialog.show();

                                        // The clicked view is the print button itself, cast to
                                        // TextView so the countdown can relabel it. The print runs
                                        // on its own thread, and the fixed three-second countdown,
                                        // not the print result, decides when the dialog closes.
                                        timerCountDown((TextView) view);
                                    } else {

                                        // With no printer address stored, BindDeviceActivity opens
                                        // with link "no_print" and select_link 0. onRestart then
                                        // reloads the list when the user comes back.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("link", "no_print");
                                        bundle.putInt("select_link", 0);
                                        goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);

                                    }

                                } else {
                                    showToast("服务器数据返回错误，请找相关人员查看！！！");
                                }
                            }
                            // Opens ExceptionActivity with the row's link id, code, id, waste id
                            // and name, weight and check-weight status. The weight sent is the
                            // checked weight when it is positive, otherwise the recorded weight.
                            // For example, a checked weight of 0 sends the recorded weight.
                            if (view.getId() == R.id.tvException) {
                                if (reapGatherDataBean.getData() != null && !reapGatherDataBean.getData().isEmpty()) {
                                    List<RespGetBData.DataBean> data1 = reapGatherDataBean.getData();
                                    String fuRiWeight = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                                    Bundle b = new Bundle();
                                    b.putString(CommonData.EXCEPTION_LINK, "collect_exception");
                                    b.putString("select_link", String.valueOf(reapGatherDataBean.getData().get(position).getLinkId()));
                                    b.putString("code", reapGatherDataBean.getData().get(position).getCode());
                                    b.putString("id", reapGatherDataBean.getData().get(position).getId());
                                    b.putString("wasteId", reapGatherDataBean.getData().get(position).getWasteId());
                                    b.putString("wasteName", reapGatherDataBean.getData().get(position).getWasteName());
                                    if (reapGatherDataBean.getData().get(position).getCheckWeight() > 0) {
                                        b.putString("weight", String.valueOf(reapGatherDataBean.getData().get(position).getCheckWeight()));


                                    } else {

                                        b.putString("weight", String.valueOf(reapGatherDataBean.getData().get(position).getWeight()));
                                    }
                                    b.putInt("CheckWeightStatus", reapGatherDataBean.getData().get(position).getCheckWeightStatus());
                                    goToActivity(ExceptionActivity.class, CommonData.EXCEPTION_TAG, b);
                                }

                            }
                        }
                    });


                }

            } else {
                // Same handling as the inner empty branch: the recycler is hidden, a no-data toast
                // is shown, and any earlier adapter is only refreshed.
                recycler.setVisibility(View.GONE);
                showToast("暂无数据");
                if (helpBagBoxAdapter != null)
                    helpBagBoxAdapter.notifyDataSetChanged();
            }

        } else {
            // A failed reply goes to StatusCodeUtils and the current list stays as it is.
            StatusCodeUtils.isSuccess(this, reapGatherDataBean);

        }

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox reapGatherDataBoxes) {

    }

    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG reapGatherDataBeanG) {

    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    /**
     * Handles the error code exactly as getBaseFail does. The code defaults to 0 when the error
     * cannot be read, and a 401 adds the re-login toast.
     */
    @Override
    public void getherDataFail(ErrorBody errorBody) {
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

    /**
     * The names are cleared, an all-links entry with id 0 is put at index 0, and the names are
     * copied in order. The picker clears linkId when the tapped name is the all-links text, and
     * otherwise uses the id at the same position. For example, links X with id 2 and Y with id 4
     * give [all, X, Y], and tapping 1 sets linkId to "2".
     */
    @Override
    public void getBagDataListSuccess(RespDataBagLink respDataBagLink) {
        if (respDataBagLink.isSuccess()) {
            // The names are cleared before the data check, so a successful reply with no links
            // still empties the name list.
            linkNameList.clear();
            if (respDataBagLink.getData() != null && !respDataBagLink.getData().isEmpty()) {
                List<RespDataBagLink.DataBean> linkList = respDataBagLink.getData();
                RespDataBagLink.DataBean bean = new RespDataBagLink.DataBean();
                bean.setId(0);
                bean.setName("全部环节");
                linkList.add(0, bean);
                for (RespDataBagLink.DataBean mDataBean : linkList) {
                    String name = mDataBean.getName();
                    linkNameList.add(name);
                }

                linkSpinner = new SpinerPopWindow(this, linkNameList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        linkSpinner.dismiss();
                        tvLink.setText(linkNameList.get(position));
                        // The all-links test compares names, not ids, so a server link with the
                        // same name would also clear the filter.
                        if (linkNameList.get(position).equals("全部环节")) {
                            linkId = "";
                        } else {
                            linkId = String.valueOf(linkList.get(position).getId());
                        }
                    }
                });
            }
        } else {
            StatusCodeUtils.isSuccess(this, respDataBagLink);

        }
    }

    /**
     * No all-links entry is added for boxes. The names follow the reply order one to one, and
     * getBagType shows the first name as the default box label.
     */
    @Override
    public void getBoxDataListSuccess(RespDataBoxLink respDataBoxLink) {
        if (respDataBoxLink.isSuccess()) {
            boxlinkNameList.clear();

            if (respDataBoxLink.getData() != null && !respDataBoxLink.getData().isEmpty()) {
                List<RespDataBoxLink.DataBean> linkList = respDataBoxLink.getData();
                for (int i = 0; i < linkList.size(); i++) {
                    String name = linkList.get(i).getName();
                    boxlinkNameList.add(name);
                }

                linkBoxSpinner = new SpinerPopWindow(this, boxlinkNameList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        linkBoxSpinner.dismiss();
                        tvLink.setText(boxlinkNameList.get(position));
                        // Position 0 always maps to linkId "5" whatever that entry's id is, which
                        // matches the default getBagType sets. Other positions use their own id
                        // turned into a string.
                        if (position == 0) {
                            linkId = "5";

                        } else {
                            linkId = String.valueOf(linkList.get(position).getId());

                        }
                    }

                });
            }
        } else {
            // A failed reply goes to StatusCodeUtils, and the box names and picker built earlier
            // stay in place.
            StatusCodeUtils.isSuccess(this, respDataBoxLink);

        }
    }

    @Override
    public void getExceptionLinkSuccess(RespExceptionLinks respExceptionLinks) {

    }

    @Override
    public void getExceptionLinkListSuccess(RespExceptionLinkList respWasteTypeList) {

    }

    /**
     * Handles the error code exactly as getBaseFail does, with the same 401 toast and TokenUpdate
     * call.
     */
    @Override
    public void getExceptionLinkListFail(ErrorBody errorBody) {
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

    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {

    }

    @Override
    public void getSubsetWasteSuccess(RespSubsetWasteData data) {

    }

    @Override
    public void deleteDataBagSucces(RespException data) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {

    }

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {

    }

    /**
     * This is the bag label for link id "1" on printer types other than "0". It connects to the
     * stored address on a new thread. If the connection fails it shows a toast and returns without
     * printing. Otherwise it writes the unit heading, then two columns for department, handover
     * person, produced time, waste type and weight, then a centred QR of the row's qrCode and the
     * code line.
     */
    private void printZkOrder1(List<RespGetBData.DataBean> reapGatherDataBean, int position) {
        String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            zpBluetoothPrinter zpBluetoothPrinter = new zpBluetoothPrinter(this);
            if (!zpBluetoothPrinter.connect(stringByTemp)) {
                showToast("连接失败------");
                return;
            }
            zpBluetoothPrinter.pageSetup(550, 750, 0, 1);//设置页面宽度为550，高度为750。（设置页面尺寸）
            zpBluetoothPrinter.setPrintTime(1);//打印张数

            zpBluetoothPrinter.alignLeft();

            zpBluetoothPrinter.drawText(190, 10, PreferencesUtil.getStringByTemp("unit_name"), 3, 0, 0, false, false);
            zpBluetoothPrinter.drawText(50, 50, "实际科室名称", 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(50, 90, reapGatherDataBean.get(position).getDeptRealName(), 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(400, 50, "实际科室代码", 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(400, 90, reapGatherDataBean.get(position).getDeptRealId(), 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(50, 130, "交接人名称", 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(50, 170, reapGatherDataBean.get(position).getCreator(), 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(400, 130, "产出时间", 2, 0, 0, false, false);

            // The creation time is cut at its ".000" suffix, so text like yyyy-MM-dd HH:mm:ss.000
            // prints as yyyy-MM-dd HH:mm:ss. The text must contain that suffix, because otherwise
            // indexOf returns -1 and substring throws.
            zpBluetoothPrinter.drawText(310, 170, reapGatherDataBean.get(position).getCreateTime().substring(0, reapGatherDataBean.get(position).getCreateTime().indexOf(".000")), 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(50, 210, "废物类型", 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(50, 250, reapGatherDataBean.get(position).getWasteName(), 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(400, 210, "重量", 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(400, 250, reapGatherDataBean.get(position).getWeight() + "KG", 2, 0, 0, false, false);

            // Centring is switched on here so the QR and the footer lines sit centred, while the
            // fields above use the left alignment set earlier.
            zpBluetoothPrinter.alignCenter();
            zpBluetoothPrinter.drawQrCode(0, 290, reapGatherDataBean.get(position).getQrCode(), 0, 6, 5);
            zpBluetoothPrinter.drawText(0, 580, "医废袋识别码：" + reapGatherDataBean.get(position).getCode(), 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(0, 610, getString(R.string.technical_support), 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(0, 640, getString(R.string.service_hotline), 2, 0, 0, false, false);
            // Printing and disconnecting happen on the same worker thread, so the connection is
            // released right after this one label.
            zpBluetoothPrinter.print(0, 1);
            zpBluetoothPrinter.disconnect();
        }).start();
    }


    /**
     * This is the bag label for links other than "1" on printer types other than "0". The connect
     * and page setup match printZkOrder1. The rows are 30 dots apart and show the operator as the
     * handover person, the collection time, the creator as the collector, the weight and the waste
     * type, above the same centred QR and footer.
     */
    private void printZkOrder(List<RespGetBData.DataBean> reapGatherDataBean, int position) {
        String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            zpBluetoothPrinter zpBluetoothPrinter = new zpBluetoothPrinter(this);
            if (!zpBluetoothPrinter.connect(stringByTemp)) {
                showToast("连接失败------");
                return;
            }
            zpBluetoothPrinter.pageSetup(550, 750, 0, 1);//设置页面宽度为550，高度为750。（设置页面尺寸）
            zpBluetoothPrinter.setPrintTime(1);//打印张数

            zpBluetoothPrinter.alignLeft();

            zpBluetoothPrinter.drawText(190, 10, PreferencesUtil.getStringByTemp("unit_name"), 3, 0, 0, false, false);
            zpBluetoothPrinter.drawText(50, 50, "实际科室名称", 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(50, 80, reapGatherDataBean.get(position).getDeptRealName(), 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(400, 50, "实际科室代码", 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(400, 80, reapGatherDataBean.get(position).getDeptRealId(), 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(50, 110, "交接人名称", 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(50, 140, reapGatherDataBean.get(position).getOperator(), 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(400, 110, "收集时间", 2, 0, 0, false, false);

            // Like the other layouts, this needs the creation time to contain ".000", because the
            // substring ends at that index.
            zpBluetoothPrinter.drawText(310, 140, reapGatherDataBean.get(position).getCreateTime().substring(0, reapGatherDataBean.get(position).getCreateTime().indexOf(".000")), 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(50, 170, "收集人名称", 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(50, 200, reapGatherDataBean.get(position).getCreator(), 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(400, 170, "重量", 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(400, 200, reapGatherDataBean.get(position).getWeight() + "KG", 2, 0, 0, false, false);


            zpBluetoothPrinter.drawText(50, 230, "废物类型", 2, 0, 0, false, false);

            zpBluetoothPrinter.drawText(50, 260, reapGatherDataBean.get(position).getWasteName(), 2, 0, 0, false, false);

            zpBluetoothPrinter.alignCenter();
            zpBluetoothPrinter.drawQrCode(0, 290, reapGatherDataBean.get(position).getQrCode(), 0, 6, 5);

            zpBluetoothPrinter.drawText(0, 580, "医废袋识别码：" + reapGatherDataBean.get(position).getCode(), 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(0, 610, getString(R.string.technical_support), 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(0, 640, getString(R.string.service_hotline), 2, 0, 0, false, false);
            zpBluetoothPrinter.print(0, 1);
            zpBluetoothPrinter.disconnect();
        }).start();
    }

    /**
     * This is the box label for printer types other than "0". After connecting, it prints the
     * waste name in the largest font, or the no-attribute box text when the name is null, then the
     * trimmed time, the box code and the support lines. The row's qrCode is drawn last, below the
     * text.
     */
    private void printZkBox(List<RespGetBData.DataBean> reapGatherDataBean, int position) {
        String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            zpBluetoothPrinter zpBluetoothPrinter = new zpBluetoothPrinter(this);
            if (!zpBluetoothPrinter.connect(stringByTemp)) {
                showToast("连接失败------");
                return;
            }
            zpBluetoothPrinter.pageSetup(550, 750, 0, 1);//设置页面宽度为550，高度为750。（设置页面尺寸）
            zpBluetoothPrinter.setPrintTime(1);//打印张数

            zpBluetoothPrinter.alignCenter();//居中
            // A null creation time prints an empty line instead of failing. A non-null time still
            // has to contain ".000" for the cut to work.
            String str = reapGatherDataBean.get(position).getCreateTime();
            if (str != null)
                str = str.substring(0, str.indexOf(".000"));
            else
                str = "";
            if (reapGatherDataBean.get(position).getWasteName() != null)
                zpBluetoothPrinter.drawText(0, 10, reapGatherDataBean.get(position).getWasteName(), 4, 0, 0, false, false);
            else
                zpBluetoothPrinter.drawText(0, 10, "无属性医废箱", 4, 0, 0, false, false);

            zpBluetoothPrinter.drawText(0, 70, str, 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(0, 110, "箱子识别码：" + reapGatherDataBean.get(position).getCode(), 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(0, 150, getString(R.string.technical_support), 2, 0, 0, false, false);
            zpBluetoothPrinter.drawText(0, 190, getString(R.string.service_hotline), 2, 0, 0, false, false);

            zpBluetoothPrinter.drawQrCode(0, 230, reapGatherDataBean.get(position).getQrCode(), 0, 6, 7);


            zpBluetoothPrinter.print(0, 1);
            zpBluetoothPrinter.disconnect();

        }).start();

    }


    /**
     * This is the bag label for links other than "1" on printer type "0". The port is opened to
     * the stored address. On failure the port is closed and the code is posted to the handler. On
     * success the layout is written, the page is ended with Form, and Print is sent. Any exception
     * is only logged.
     */
    private void printBagInfo(List<RespGetBData.DataBean> reapGatherDataBean, int position) {


        String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                Log.e("<<<<<<<<<<<", "portClose1");
                int openBT = PrinterHelper.portOpenBT(stringByTemp);
                // Closing after a failed open leaves the port closed, so the next print attempt
                // starts from a clean state.
                if (openBT != 0) {
                    PrinterHelper.portClose(); // Close port if open is not successful
                }
                Log.e("<<<<<<<<<<<", "openBT=" + openBT);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");

                        PrinterHelper.Align(PrinterHelper.CENTER);
                        // Bold is switched on for each value and off for each label, so the
                        // headings print plain and the data prints bold.
                        PrinterHelper.SetBold("1"); // Set printing mode


                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", PreferencesUtil.getStringByTemp("unit_name"));
                        PrinterHelper.SetBold("0"); // Set printing mode
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "实际科室名称");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", reapGatherDataBean.get(position).getDeptRealName());
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "实际科室代码");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", reapGatherDataBean.get(position).getDeptRealId());
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "废物类型");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", reapGatherDataBean.get(position).getWasteName());
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "重量");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        // The checked weight is printed when it is positive, otherwise the
                        // recorded weight. Either way " KG" is added.
                        if (reapGatherDataBean.get(position).getCheckWeight() > 0) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", reapGatherDataBean.get(position).getCheckWeight() + " KG");

                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", reapGatherDataBean.get(position).getWeight() + " KG");

                        }

                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "收集人名称");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", reapGatherDataBean.get(position).getCreator());
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "收集时间");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", reapGatherDataBean.get(position).getCreateTime().substring(0, reapGatherDataBean.get(position).getCreateTime().indexOf(".000")));
                        PrinterHelper.SetBold("0"); // Set printing mode

                        // The QR content is a trace address built by appending the row's code, so
                        // scanning the label leads to that record.
                        String urlInfo = "http://mw3test.example/traceback/?code=" + reapGatherDataBean.get(position).getCode();


                        // When the bydept_hasconfirm flag is set, a handover-person row is added
                        // and everything below it moves down 60 dots. The code line goes from 330
                        // to 390 and the QR from 430 to 490.
                        if (PreferencesUtil.getBooleanByTemp("bydept_hasconfirm") == true) {

                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "290", "交接人名称");
                            PrinterHelper.SetBold("1"); // Set printing mode
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "320", reapGatherDataBean.get(position).getOperator());
                            PrinterHelper.SetBold("0"); // Set printing mode

                            PrinterHelper.Align(PrinterHelper.CENTER);

                            PrinterHelper.SetBold("1"); // Set printing mode
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", "医废袋识别码：" + reapGatherDataBean.get(position).getCode());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "420", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "450", getString(R.string.service_hotline));
                            PrinterHelper.SetBold("0"); // Set printing mode
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "490 ", "2", "6", urlInfo);
                        } else {

                            PrinterHelper.Align(PrinterHelper.CENTER);
                            PrinterHelper.SetBold("1"); // Set printing mode
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + reapGatherDataBean.get(position).getCode());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                            PrinterHelper.SetBold("0"); // Set printing mode
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", urlInfo);
                        }
                        // End of the page printing
                        PrinterHelper.Form();
                        // Start printing
                        PrinterHelper.Print();
                    }
                } else {
                    // A non-zero open result goes to the handler, where -2 shows the address
                    // error, -1 the connection error, and any other value the general printer
                    // error.
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * This is a storage-entry label layout. Any open port is closed before opening, null fields
     * print as empty text, and the port is closed again after Print. It uses the row's own unit
     * name as the heading and the operator and creator as the storekeeper and the person who
     * stored the waste.
     */
    private void printBagInfo2(List<RespGetBData.DataBean> reapGatherDataBean, int position) {
        String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {

            try {
                // Closing first lets a port left open by an earlier print be opened again.
                PrinterHelper.portClose();
                int openBT = PrinterHelper.portOpenBT(stringByTemp);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");

                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", reapGatherDataBean.get(position).getUnitName() != null ? reapGatherDataBean.get(position).getUnitName() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "库管姓名");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", reapGatherDataBean.get(position).getOperator() != null ? reapGatherDataBean.get(position).getOperator() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "入库人姓名");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", reapGatherDataBean.get(position).getCreator() != null ? reapGatherDataBean.get(position).getCreator() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "入库时间");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", reapGatherDataBean.get(position).getCreateTime() != null ? reapGatherDataBean.get(position).getCreateTime().substring(0, reapGatherDataBean.get(position).getCreateTime().indexOf(".000")) : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", reapGatherDataBean.get(position).getWasteName() != null ? reapGatherDataBean.get(position).getWasteName() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        // The checked weight is preferred when it is positive, the same rule as
                        // printBagInfo.
                        if (reapGatherDataBean.get(position).getCheckWeight() > 0) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", reapGatherDataBean.get(position).getCheckWeight() + " KG");

                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", reapGatherDataBean.get(position).getWeight() + " KG");

                        }
                        PrinterHelper.SetBold("0"); // Set printing mode


                        String urlInfo = "http://mw3test.example/traceback/?code=" + reapGatherDataBean.get(position).getCode();


                        PrinterHelper.Align(PrinterHelper.CENTER);

                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null != reapGatherDataBean.get(position).getCode() ? reapGatherDataBean.get(position).getCode() : ""));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0"); // Set printing mode
                        PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "10", urlInfo);
                        // End of the page printing
                        PrinterHelper.Form();
                        // Start printing
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * This is a storage-exit label layout with the same connect, null handling and close steps as
     * printBagInfo2. The operator prints as the person handling disposal, the creator as the
     * person taking the waste out, and the creation time as the exit time.
     */
    private void printBagInfo3(List<RespGetBData.DataBean> reapGatherDataBean, int position) {
        String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int openBT = PrinterHelper.portOpenBT(stringByTemp);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");

                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", reapGatherDataBean.get(position).getUnitName() != null ? reapGatherDataBean.get(position).getUnitName() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "处置人姓名");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", reapGatherDataBean.get(position).getOperator() != null ? reapGatherDataBean.get(position).getOperator() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "出库人姓名");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", reapGatherDataBean.get(position).getCreator() != null ? reapGatherDataBean.get(position).getCreator() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "出库时间");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", reapGatherDataBean.get(position).getCreateTime() != null ? reapGatherDataBean.get(position).getCreateTime().substring(0, reapGatherDataBean.get(position).getCreateTime().indexOf(".000")) : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", reapGatherDataBean.get(position).getWasteName() != null ? reapGatherDataBean.get(position).getWasteName() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        if (reapGatherDataBean.get(position).getCheckWeight() > 0) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", reapGatherDataBean.get(position).getCheckWeight() + " KG");

                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", reapGatherDataBean.get(position).getWeight() + " KG");

                        }
                        PrinterHelper.SetBold("0"); // Set printing mode


                        String urlInfo = "http://mw3test.example/traceback/?code=" + reapGatherDataBean.get(position).getCode();


                        PrinterHelper.Align(PrinterHelper.CENTER);

                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null != reapGatherDataBean.get(position).getCode() ? reapGatherDataBean.get(position).getCode() : ""));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0"); // Set printing mode
                        PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "10", urlInfo);


                        PrinterHelper.Form();
                        // Start printing
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * This is the bag label for link id "1" on printer type "0". It has no unit heading. The time
     * is formatted by NumberUtils.strToDateLong instead of the ".000" cut, and only the recorded
     * weight is printed, not the checked weight.
     */
    private void printBagInfo1(List<RespGetBData.DataBean> reapGatherDataBean, int position) {
        String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                Log.e("<<<<<<<<<<<", "portClose1");
                int openBT = PrinterHelper.portOpenBT(stringByTemp);
                if (openBT != 0) {
                    PrinterHelper.portClose(); // Close port if open is not successful
                }
                Log.e("<<<<<<<<<<<", "openBT=" + openBT);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");

                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "实际科室名称");
                        PrinterHelper.SetBold("1"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", reapGatherDataBean.get(position).getDeptRealName());
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "实际科室代码");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", reapGatherDataBean.get(position).getDeptRealId());
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "交接人名称");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", reapGatherDataBean.get(position).getCreator());
                        PrinterHelper.SetBold("0"); // Set printing mode

                        // Going through strToDateLong means this layout does not depend on the
                        // ".000" suffix that the other bag layouts cut at.
                        String str = NumberUtils.strToDateLong(reapGatherDataBean.get(position).getCreateTime());
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "产出时间");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", str);
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "废物类型");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", reapGatherDataBean.get(position).getWasteName());
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "重量");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", reapGatherDataBean.get(position).getWeight() + " KG");
                        PrinterHelper.SetBold("0"); // Set printing mode


                        PrinterHelper.Align(PrinterHelper.CENTER); // Center alignment
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + reapGatherDataBean.get(position).getCode());
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0"); // Set printing mode


                        String urlInfo = "http://mw3test.example/traceback/?code=" + reapGatherDataBean.get(position).getCode();
                        PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", urlInfo);
                        // End of the page printing
                        PrinterHelper.Form();
                        // Start printing
                        PrinterHelper.Print();
                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * This is the box label for printer type "0". The address is read inside the worker thread.
     * The waste name is printed at double size, or the no-attribute text when it is null, then an
     * inverse band, the code, the trimmed time, the support lines in font 3, and the row's qrCode.
     */
    private void printBoxCode(List<RespGetBData.DataBean> respGetBData, int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int openBT = PrinterHelper.portOpenBT(PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC));
                    if (openBT == 0) {
                        // Library logging is turned on once the port opens and stays on for later
                        // prints in this process.
                        PrinterHelper.isWriteLog = true;
                        if (PrinterHelper.IsOpened()) {
                            String str = respGetBData.get(position).getCreateTime();
                            if (str != null)
                                str = str.substring(0, str.indexOf(".000"));
                            else
                                str = "";

                            PrinterHelper.printAreaSize("0", "200", "200", "750", "1");

                            PrinterHelper.Align(PrinterHelper.CENTER); // Center alignment
                            PrinterHelper.SetBold("1"); // Set printing mode
                            // The magnification is raised only for the heading and put back to 1,
                            // 1 right after, so the lines below print at normal size.
                            PrinterHelper.SetMag("2", "2");

                            if (respGetBData.get(position).getWasteName() != null)
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", respGetBData.get(position).getWasteName());
                            else
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "30", "无属性医废箱");
                            PrinterHelper.SetMag("1", "1");
                            PrinterHelper.SetBold("0");

                            PrinterHelper.InverseLine("0", "0", "700", "0", "100");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "140", "箱子识别码：" + respGetBData.get(position).getCode());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "170", str);
                            PrinterHelper.Text(PrinterHelper.TEXT, "3", "0", "0", "200", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "3", "0", "0", "230", getString(R.string.service_hotline));

                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "10", "290", "2", "20", respGetBData.get(position).getQrCode());

                            // End of the page printing
                            PrinterHelper.Form();
                            // Start printing
                            PrinterHelper.Print();
                        } else {
                            // A port that opened but does not report as open posts 10001, which
                            // the handler shows as the general printer error.
                            handler.sendEmptyMessage(10001);
                        }
                    } else {
                        handler.sendEmptyMessage(openBT);
                    }
                    // The port is closed after either branch. An exception thrown earlier skips
                    // this close and is only logged.
                    PrinterHelper.portClose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * This prints a bag collection label from RespGatherDataBean rows. It closes and reopens the
     * port, prints the clinic name as the heading, the operator and creator as handover person and
     * collector, the trimmed time, the waste type and the recorded weight, then the code and a QR
     * built from the code, and closes the port.
     */
    private void printBagGather(List<RespGatherDataBean.DataBean> reapGatherDataBean, int position) {
        String stringByTemp = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int openBT = PrinterHelper.portOpenBT(stringByTemp);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");

                        PrinterHelper.Align(PrinterHelper.CENTER); // Center alignment
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", reapGatherDataBean.get(position).getClinicName() != null ? reapGatherDataBean.get(position).getClinicName() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "交接人姓名");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", reapGatherDataBean.get(position).getOperator() != null ? reapGatherDataBean.get(position).getOperator() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "收集人姓名");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", reapGatherDataBean.get(position).getCreator() != null ? reapGatherDataBean.get(position).getCreator() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "收集时间");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", reapGatherDataBean.get(position).getCreateTime() != null ? reapGatherDataBean.get(position).getCreateTime().substring(0, reapGatherDataBean.get(position).getCreateTime().indexOf(".000")) : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", reapGatherDataBean.get(position).getWasteName() != null ? reapGatherDataBean.get(position).getWasteName() : "");
                        PrinterHelper.SetBold("0"); // Set printing mode

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", reapGatherDataBean.get(position).getWeight() + " KG");
                        PrinterHelper.SetBold("0"); // Set printing mode


                        PrinterHelper.Align(PrinterHelper.CENTER); // Center alignment
                        PrinterHelper.SetBold("1"); // Set printing mode
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null != reapGatherDataBean.get(position).getCode() ? reapGatherDataBean.get(position).getCode() : ""));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0"); // Set printing mode


                        String urlInfo = "http://mw3test.example/traceback/?code=" + reapGatherDataBean.get(position).getCode();
                        PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "10", urlInfo);
                        // End of the page printing
                        PrinterHelper.Form();
                        // Start printing
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Greys out and disables the button for three seconds, then makes it blue and enabled again.
     * Each tick shows the whole seconds left, and because the division truncates, 1999 ms shows as
     * 1. onFinish also closes the loading dialog, but only when the view is not null.
     */
    private void timerCountDown(TextView textView) {
        // 默认背景
        int des_color = Color.parseColor(getString(R.string.gray_be));
        int bg_color = Color.parseColor(getString(R.string.blue));

        GradientDrawable shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setCornerRadius(getResources().getDimension(R.dimen.x12));

        shapeDrawable1.setStroke(1, des_color);//设置边界
        shapeDrawable1.setColor(des_color);  //矩形填充

        GradientDrawable shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setCornerRadius(getResources().getDimension(R.dimen.x12));
        shapeDrawable2.setStroke(1, bg_color);//设置边界

        shapeDrawable2.setColor(bg_color);  //矩形填充
        // The new timer replaces whatever this field held, and the field is not read anywhere
        // else.
        timer = new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (textView != null) {
                    textView.setEnabled(false);
                    textView.setBackgroundDrawable(shapeDrawable1);
                    textView.setText((millisUntilFinished / 1000) + " 重新打印");
                }
            }

            @Override
            public void onFinish() {
                if (textView != null) {
                    textView.setEnabled(true);
                    textView.setBackgroundDrawable(shapeDrawable2);
                    textView.setText("重新打印二维码");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

            }
        }.start();

    }

    /**
     * Builds a CPCL page as a list of commands. The labels go in the left column at x 30 and the
     * values at x 330, with rows 50 dots apart from 50 to 300. The code and support lines are
     * centred, a QR of the trace address for the row's code follows, and the bytes go straight to
     * the shared connection manager's port.
     */
    private void sendCpcl(List<RespGetBData.DataBean> reapGatherDataBean, int position) {

        CpclCommand cpclCommand = new CpclCommand();
        cpclCommand.addInitializePrinter(750, 1);

        cpclCommand.addJustification(CpclCommand.ALIGNMENT.CENTER);
        cpclCommand.addSetmag(1, 1);
        cpclCommand.addSetmag(0, 0);

        cpclCommand.addJustification(CpclCommand.ALIGNMENT.LEFT);
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 30, 50, "实际科室名称");
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 330, 50, reapGatherDataBean.get(position).getDeptRealName());
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 30, 100, "实际科室代码");
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 330, 100, reapGatherDataBean.get(position).getDeptRealId());
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 30, 150, "交接人名称");
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 330, 150, reapGatherDataBean.get(position).getCreator());
        // The time is formatted the same way as in printBagInfo1, through
        // NumberUtils.strToDateLong.
        String str = NumberUtils.strToDateLong(reapGatherDataBean.get(position).getCreateTime());
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 30, 200, "产出时间");
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 330, 200, str);
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 30, 250, "废物类型");
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 330, 250, reapGatherDataBean.get(position).getWasteName());
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 30, 300, "重量");
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 330, 300, reapGatherDataBean.get(position).getWeight() + "");
        cpclCommand.addJustification(CpclCommand.ALIGNMENT.CENTER);
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 0, 350, "医废袋识别码：" + reapGatherDataBean.get(position).getCode());
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 0, 400, getString(R.string.technical_support));
        cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_8, 0, 0, 450, getString(R.string.service_hotline));
        String urlInfo = "http://mw3test.example/traceback/?code=" + reapGatherDataBean.get(position).getCode();
        cpclCommand.addBQrcode(CpclCommand.QRCODE_LEVEL.M, CpclCommand.MODE.A, 0, 550, urlInfo);
        cpclCommand.addPrint();

        Vector<Byte> data = cpclCommand.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManager().sendDataImmediately(data);
    }

    /**
     * Closes the shared manager's port and clears the reference, so the next connect starts
     * without a stale port. Both the manager and its port are checked for null first.
     */
    private void closePort() {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManager() != null && DeviceConnFactoryManager.getDeviceConnFactoryManager().mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManager().mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManager().mPort = null;
        }
    }

    /**
     * Closes any earlier port, builds a Bluetooth connection manager for a fixed device address,
     * and opens the port as a task on the shared thread pool so the connect does not block the UI
     * thread.
     */
    private void initStartPrint() {
        closePort();

        new DeviceConnFactoryManager.Build()
                .setConnectMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress("DC:0D:30:1A:35:E9")
                .build();
        threadPool = ThreadPool.getInstantiation();
        threadPool.addTask(() -> {
            DeviceConnFactoryManager.getDeviceConnFactoryManager().openPort();
        });
    }

    /**
     * The receiver is registered on every start and paired with the unregister call in onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        registerReceiver(receiver, filter);

    }

    /**
     * Unregisters the receiver, then closes the shared connection manager's port if one exists.
     * Any exception from that close is logged so that super.onDestroy still runs.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        try {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManager() != null) {
                DeviceConnFactoryManager.getDeviceConnFactoryManager().closePort();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
