/*
 * Lists the current unit's handover forms (collection, storage-in and storage-out) within a time
 * range and prints a chosen form on a Bluetooth printer. initView fills the default time range and
 * calls requestList. The response arrives in getFromDataSucess, which merges locally saved
 * signature paths from LitePal SqliteImage rows into each form before binding the list to
 * PrintsAdapter. Tapping print stores the form and the tapped view in respGetFrom_ and view_ and
 * asks the presenter for the form's waste lines. getDataFrom then prints on a worker thread
 * through either the CPCL PrinterHelper path or the zpSDK path, while a loading dialog and a
 * five-second countdown run on the tapped button.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseActivity;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DateUtils;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.spinner.SpinerPopWindow;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.help.PrintOrderAdapter;
import com.example.medicalwastes_rest.adapter.ls.PrintsAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.SqliteImage;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.bean.test.help.RespOrderList;
import com.example.medicalwastes_rest.mvp.iview.TimeIView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.model.TimeModel;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.presenter.TimePresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.gather.DeliveryDetailActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.BitmapUtils;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.example.medicalwastes_rest.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cpcl.PrinterHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Acts as the view for two presenters: TimeIView receives picked times and GatheriView receives
 * network results. Only getFromDataSucess, getDataFrom and the failure callbacks do work here; the
 * other callbacks are empty. The activity also handles the clicks on the filter bar itself.
 */
public class PrintProofActivity extends BaseActivity implements TimeIView,View.OnClickListener, GatheriView{

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llSpinner)
    LinearLayout llSpinner;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rbDay)
    RadioButton rbDay;
    @BindView(R.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * Unit id read from temporary preferences in initView; requestList sends it as the UnitId
     * search condition.
     */
    private String uid;

    /**
     * Latest server list with local signatures merged in. The item click handlers index it by
     * adapter position, so it must be the same list the current adapter shows.
     */
    private List<RespGetFrom.DataBean> data;
    private TimePresenter timePresenter;
    private GatherPresenter gatherPresenter;

    private List<RespOrderList.DataBeanX.DataBean> list;
    private PrintOrderAdapter printOrderAdapter;
    private int currentPage;
    private String op_unit_name;

    /**
     * Type picker popup built in getTypeList; onClick only shows it when it is non-null.
     */
    private SpinerPopWindow<String> linkSpinner;
    private List<String> typeList = new ArrayList<>();
    /**
     * Only the spinner callback changes this value, and requestList reads it. A newly picked type
     * therefore takes effect on the next search or pull-to-refresh, not immediately.
     */
    private String typeId = "";//全部：""       收集交接单:1 入库交接单:2 出库交接单:3
    private CountDownTimer timer;//倒计时
    private String unitId;
    private String unitName;
    private double weight1;
    private String weightStr;


    private String created_at;//创建于


    public static int REQUEST_HEIRIMAGE_CODE = 0X125;


    //注册页面布局
    @Override
    public int getRootView() {
        return R.layout.activity_print_proof;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void setTitle() {
        // The left button closes the screen; the right and scan buttons are given empty handlers,
        // so tapping them does nothing.
        title.setLeftText(getString(R.string.back_home));
        title.setTitle("交接单信息");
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
    protected void initData(Bundle savedInstanceState) {
    }

    private void initPresenter() {
        // Both presenters get this activity as their view, so their results come back through the
        // callbacks below. This must run before initRefresh, because requestList uses
        // gatherPresenter straight away.
        timePresenter = new TimePresenter(this, new TimeModel(this));
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initPresenter();

        // Read before initRefresh, because the first requestList call already sends uid as a
        // filter.
        uid = PreferencesUtil.getStringByTemp("unit_id");

        // The start field gets the value DateUtils.getBeforeDay derives from today's midnight, and
        // the end field gets the current time. Both use "yyyy-MM-dd HH:mm", the same pattern the
        // time picker uses, so the keywords sent to the server always have one format.
        String todayZero = DateUtils.getTodayZero("yyyy-MM-dd HH:mm");
        String beforeDay = DateUtils.getInstance().getBeforeDay(todayZero, "yyyy-MM-dd HH:mm");
        tvStartTime.setText(beforeDay);
        String currentDateString = DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm");
        tvEndTime.setText(currentDateString);

        // initRefresh sends the first request at once, so the time fields above must already be
        // filled.
        initRefresh();
        getTypeList();

        tvType.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);

        tvSearch.setOnClickListener(this);
    }

    /**
     * Rebuilds the label list and a new popup on each call. The label order (index 0 to 3) pairs
     * with typeId values "", "1", "2" and "3" in the callback.
     */
    public void getTypeList() {
        typeList.clear();
        typeList.add("全部类型");
        typeList.add("收集交接单");
        typeList.add("入库交接单");
        typeList.add("出库交接单");

        linkSpinner = new SpinerPopWindow<String>(this, typeList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The popup is closed first, then the label is copied to tvType. typeId is chosen
                // by comparing the label text, so renaming a label here also needs the matching
                // string changed in the checks below; otherwise typeId silently keeps its old
                // value.
                linkSpinner.dismiss();
                tvType.setText(typeList.get(index));
                if (typeList.get(index).equals("全部类型")) {
                    typeId = "";
                } else if (typeList.get(index).equals("收集交接单")) {
                    typeId = "1";
                } else if (typeList.get(index).equals("入库交接单")) {
                    typeId = "2";
                } else if (typeList.get(index).equals("出库交接单")) {
                    typeId = "3";
                }

            }
        });
    }

    private void initRefresh() {

        // The first load happens before the listener is attached. A pull-to-refresh repeats the
        // same query using whatever the fields and typeId hold at that moment.
        requestList();
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestList();
            }
        });
    }

    /**
     * Builds four search conditions: CreateTime "More" than the start text, CreateTime "Less" than
     * the end text, FormType equal to typeId, and UnitId equal to uid. The keywords are the
     * trimmed TextView contents exactly as shown.
     */
    private void requestList() {
        ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
        searchBean1.setCondition("CreateTime");
        searchBean1.setKeyword(tvStartTime.getText().toString().trim());
        searchBean1.setOperation("More");

        ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
        searchBean2.setCondition("CreateTime");
        searchBean2.setKeyword(tvEndTime.getText().toString().trim());
        searchBean2.setOperation("Less");

        ReqGatherDataBean.SearchBean searchBean3 = new ReqGatherDataBean.SearchBean();
        searchBean3.setCondition("FormType");
        // When "all types" is picked, typeId is "", and that empty string is still sent as the
        // FormType keyword.
        searchBean3.setKeyword(typeId);

        ReqGatherDataBean.SearchBean searchBean4 = new ReqGatherDataBean.SearchBean();
        searchBean4.setCondition("UnitId");
        searchBean4.setKeyword(uid);


        List<ReqGatherDataBean.SearchBean> searchList = new ArrayList<>();
        searchList.add(searchBean1);
        searchList.add(searchBean2);
        searchList.add(searchBean3);
        searchList.add(searchBean4);

        ReqGatherDataBean req = new ReqGatherDataBean();
        req.setSearch(searchList);
        req.setPageIndex(1);
        // A single page of up to 1000 rows is requested, newest CreateTime first. There is no
        // paging, so at most the 1000 newest matching forms can appear.
        req.setPageRows(1000);
        req.setSortField("CreateTime");
        req.setSortType("DESC");
        // The result comes back in getFromDataSucess.
        gatherPresenter.getFromData(this,req);
    }


    @Override
    public void onClick(View v) {
        // This freshly inflated view is used only as the anchor passed to showAtLocation. It is
        // inflated on every click, including clicks that do not need it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.help_tools_fragment, null);
        switch (v.getId()){

            case R.id.tvType:
                if (linkSpinner != null) {
                    linkSpinner.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                }
                break;
            //开始时间
            case R.id.tvStartTime:
                // The second argument, 1 or 2, comes back as the type in getTime and selects which
                // field is filled.
                timePresenter.initTimePicker(this, 1, "yyyy-MM-dd HH:mm");
                break;
            //结束时间
            case R.id.tvEndTime:
                timePresenter.initTimePicker(this, 2, "yyyy-MM-dd HH:mm");
                break;

            case R.id.tvSearch:
                // Searches again with the current field texts and typeId; it shares requestList
                // with pull-to-refresh.
                requestList();
                break;


        }
    }

    @Override
    public void getTime(int type, long time, String timeStr) {
        if (type == 1) {
            tvStartTime.setText(timeStr);
        } else if (type == 2) {
            tvEndTime.setText(timeStr);
        }
    }

    @Override
    public void getTimeError(String error) {
        showToast(error);
    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {

    }

    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {

    }

    @Override
    public void deleteDataBagSucces(RespException resp) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {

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
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    @Override
    public void getherBDataList(RespGetBData respGetBData) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveGForm) {

    }

    /**
     * code stays 0 if errorBody is null or getErrorCode throws, because the exception is caught
     * and only logged. A 401 shows a re-login toast first. In every case the code is then handed
     * to TokenUpdate.GoActivity with LoginActivity as the target.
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
        TokenUpdate.GoActivity(code, mActivity,this, LoginActivity.class);
    }

    /**
     * Same handling as getherDataFail: 0 when the code cannot be read, a toast on 401, then
     * TokenUpdate.GoActivity.
     */
    @Override
    public void addFormFail(ErrorBody errorBody) {
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity,this, LoginActivity.class);
    }

    /**
     * Same handling again: the code defaults to 0, a toast appears on 401, and
     * TokenUpdate.GoActivity is always called.
     */
    @Override
    public void saveFormFail(ErrorBody errorBody) {
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity,this, LoginActivity.class);
    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {
        // Runs first, so the refresh indicator stops even when the response fails or carries no
        // data.
        finishRefresh();
        if (respGetFrom.isSuccess()) {
            // With null data the method returns early, and the previously bound adapter and list
            // stay on screen.
            if (respGetFrom.getData() == null){
                return;
            }
            data = respGetFrom.getData();

            for (int i = 0; i < data.size(); i++) {
                // Each form id must be non-null, because equals is called on it for every stored
                // row.
                String id = data.get(i).getId();//表单id
                //查询数据库
                List<SqliteImage> all = LitePal.findAll(SqliteImage.class);
                for (int j = 0; j < all.size(); j++) {
                    if (id.equals(all.get(j).getRespFormId())){
                        // For collection forms (type "1"), a lone local signature is placed
                        // crosswise. Example: a row with sign0="a" and sign1=null gives the form
                        // sign1="a" and isBen1="1", with isBen2 left untouched. When both are set,
                        // sign0 and sign1 keep their own slots and both flags become "1". The
                        // print methods later read these flags to choose which image goes left or
                        // right.
                        if (data.get(i).getFormType().equals("1")){
                            if (all.get(j).getSign0() != null){
                                if (all.get(j).getSign1() == null){
                                    data.get(i).setIsBen1("1");
                                    data.get(i).setSign1(all.get(j).getSign0());
                                }else {
                                    data.get(i).setIsBen1("1");
                                    data.get(i).setSign0(all.get(j).getSign0());
                                }
                            }
                            if (all.get(j).getSign1() != null){
                                if (all.get(j).getSign0() == null){
                                    data.get(i).setIsBen2("1");
                                    data.get(i).setSign0(all.get(j).getSign1());
                                }else {
                                    data.get(i).setIsBen2("1");
                                    data.get(i).setSign1(all.get(j).getSign1());
                                }
                            }

                        }else {
                            if (all.get(j).getSign0() != null){
                                data.get(i).setIsBen1("1");
                                data.get(i).setSign0(all.get(j).getSign0());
                            }
                            if (all.get(j).getSign1() != null){
                                data.get(i).setIsBen2("1");
                                data.get(i).setSign1(all.get(j).getSign1());
                            }
                        }
                    }
                }
            }

            // A new adapter is created for every response. It is held in a local variable, not the
            // printOrderAdapter field.
            PrintsAdapter printOrderAdapter = new PrintsAdapter(data);
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(printOrderAdapter);

            printOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (R.id.tvDetail == view.getId()) {
                        // Opens the detail screen, passing the form id under the "respFormData"
                        // extra.
                        String dataId = data.get(position).getId();

                        Intent intent = new Intent(PrintProofActivity.this, DeliveryDetailActivity.class);
                        intent.putExtra("respFormData",data.get(position).getId());
                        startActivity(intent);

                    }
                    if (R.id.tvPrint == view.getId()) {
                        // The printer MAC comes from preferences. If it is missing or empty, the
                        // bind-device screen opens with link "no_print" and select_link 0, and
                        // nothing is requested or printed.
                        String print_address = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
                        String print_type = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE);
                        if (print_address == null || "".equals(print_address)){
                            Bundle bundle = new Bundle();
                            bundle.putString("link", "no_print");
                            bundle.putInt("select_link", 0);
                            goToActivity(BindDeviceActivity.class,"bind_device_tag",bundle);
                            return;
                        }
                        ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
                        searchBean1.setCondition("ParentId");
                        // ParentId is the tapped form's id, taken from respGetFrom's data list;
                        // this is the same list object that data points to at bind time.
                        searchBean1.setKeyword(respGetFrom.getData().get(position).getId());

                        ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
                        searchBean2.setCondition("LinkId");
                        //表单类型 1、2、3 分别对应环节id 2、3、4
                        if (data.get(position).getFormType().equals("1")){
                            searchBean2.setKeyword("2");
                        }else if (data.get(position).getFormType().equals("2")){
                            searchBean2.setKeyword("3");
                        }else if (data.get(position).getFormType().equals("3")){
                            searchBean2.setKeyword("4");
                        }

                        List<ReqGatherDataBean.SearchBean> searchList = new ArrayList<>();
                        searchList.add(searchBean1);
                        searchList.add(searchBean2);

                        ReqGatherDataBean req = new ReqGatherDataBean();
                        req.setSearch(searchList);
                        req.setPageIndex(1);
                        req.setPageRows(1000);

                        // Requests the waste lines of the form; the result arrives in getDataFrom.
                        gatherPresenter.getFromDataL(PrintProofActivity.this, req);
                        // getDataFrom reads these two fields, so they always describe the latest
                        // tap. A second tap before the first response arrives replaces them.
                        respGetFrom_ = data.get(position);
                        view_ = view;

                    }
                }
            });

        } else {
            StatusCodeUtils.isSuccess(PrintProofActivity.this, respGetFrom);
        }

    }
    /**
     * Handoff from the print click to getDataFrom: the form to print and the tapped print button,
     * later counted down as a TextView.
     */
    private RespGetFrom.DataBean respGetFrom_;
    private View view_;

    @Override
    public void addFormSuccess(RespAddForm respAddForm) {

    }

    /**
     * Created once, on the first successful detail response, and reused afterwards. It is closed
     * by the countdown's onFinish or by handler message 20.
     */
    private LoadingDialog loadingDialog;
    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {
        // If the response is not a success, nothing is printed or shown. Print type "0" selects
        // the CPCL path; any other value selects zpSDK.
        if(reqAddFormL.isSuccess()){
            String print_type = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE);
            if (print_type.equals("0")) {
                printOrder(respGetFrom_,reqAddFormL);
            } else {
                printOrderBy(respGetFrom_,reqAddFormL);
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog.Builder(PrintProofActivity.this)
                        .setMessage("正在打印，请稍后...")
                        .setCancelable(false)
                        .setCancelOutside(false)
                        .create();
            }
            // The dialog and the five-second countdown start no matter how printing turns out,
            // because printing runs on its own thread and does not report back here, apart from
            // CPCL errors sent to handler.
            loadingDialog.show();
            timerCountDown((TextView) view_);

        }
    }

    // 通过 zpSDK 蓝牙打印机打印交接单
    private void printOrderBy(RespGetFrom.DataBean sign,ReqAddFormL reqAddFormL) {
        // Runs on a new thread with a new printer object for each print, connecting by the saved
        // MAC. On failure it shows a toast and returns. The page is 550 by 750.
        new Thread(() -> {
            zpBluetoothPrinter mPrinter = null;
            try {
                mPrinter = new zpBluetoothPrinter(PrintProofActivity.this);
                String portName = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
                boolean bConnect = mPrinter.connect(portName);
                if (!bConnect) {
                    showToast("连接失败------");
                    return;
                } else {
                    // Read before drawing; they may hold local file paths merged in
                    // getFromDataSucess, web addresses, or null.
                    String sign0 = sign.getSign0();
                    String sign1 = sign.getSign1();
                    int x1, y1, y2;
                    x1 = 50;
                    y1 = 70;
                    y2 = 100;
                    mPrinter.pageSetup(550, 750, 0, 1);

                    mPrinter.setPrintTime(2);

                    mPrinter.alignCenter();

                    // Collection forms are titled with the department name and other types with
                    // the storage name; a null name becomes empty text.
                    if (sign.getFormType().equals("1")) {
                        mPrinter.drawText(0, 0, (sign.getDeptRealName() != null ? sign.getDeptRealName() : "") + "交接单",
                                3, 3, 0, 1, false, false);
                    } else {
                        mPrinter.drawText(0, 0, (sign.getStorageName() != null ? sign.getStorageName() : "") + "交接单",
                                3, 3, 0, 1, false, false);
                    }
                    mPrinter.drawText(0, 0, "", 2, 0, 2, false, false);

                    // The date printed is the current time, not the form's CreateTime, which the
                    // CPCL path prints instead.
                    mPrinter.drawText(x1, y1, DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm"), 2, 0,
                            0, false, false);

                    mPrinter.alignLeft();
                    // The header row sits at y1+50=120, with name, count and weight columns at x
                    // 50, centred, and 400.
                    mPrinter.drawText(x1, y1 + 50, "医废类型", 2, 0, 0, false, false);
                    mPrinter.alignCenter();
                    mPrinter.drawText(0, y1 + 50, "数量", 2, 0, 0, false, false);
                    mPrinter.alignLeft();
                    mPrinter.drawText(400, y1 + 50, "重量", 2, 0, 0, false, false);
                    // Counts are summed as a double, so the total prints like "5.0". Example:
                    // counts 2 and 3 give aDouble=5.0.
                    double aDouble = 0.0;
                    for (int j = 0; j < reqAddFormL.getData().size(); j++) {
                        mPrinter.alignLeft();
                        mPrinter.drawText(x1, y1 + y2, reqAddFormL.getData().get(j).getWasteName(), 2, 0,
                                0, false, false);
                        mPrinter.alignCenter();
                        mPrinter.drawText(20, y1 + y2,
                                "" + reqAddFormL.getData().get(j).getCount(), 2, 0, 0, false, false);
                        double v = reqAddFormL.getData().get(j).getCount();
                        aDouble += v;
                        double v1 = reqAddFormL.getData().get(j).getWeight();
                        mPrinter.alignLeft();
                        mPrinter.drawText(400, y1 + y2,
                                String.format("%.2f", v1) + "KG", 2, 0, 0, false, false);
                        // Each row moves down 50. Example: two rows print at 170 and 220, y2 ends
                        // at 200, and the total row lands at 70+200+50=320.
                        y2 += 50;
                    }


                    mPrinter.alignLeft();
                    mPrinter.drawText(x1, y1 + y2 + 50, "总计", 2, 0, 0, false, false);
                    mPrinter.alignCenter();
                    mPrinter.drawText(20, y1 + y2 + 50, aDouble + "", 2, 0, 0, false, false);
                    mPrinter.alignLeft();
                    mPrinter.drawText(400, y1 + y2 + 50,
                            String.format("%.2f", Double.valueOf(sign.getWeight())) + "KG", 2, 0, 0, false, false);

                    // Signature labels use fixed y 580, and images or names use 620, whatever the
                    // number of rows.
                    if (sign.getFormType().equals("1")) {
                        mPrinter.alignLeft();
                        mPrinter.drawText(x1, 580, "交接人签字", 2, 0, 0, false, false);
                        mPrinter.drawText(400, 580, "收集人签字", 2, 0, 0, false, false);
                    } else if (sign.getFormType().equals("2")) {
                        mPrinter.alignLeft();
                        mPrinter.drawText(x1, 580, "入库入签字", 2, 0, 0, false, false);
                        mPrinter.drawText(400, 580, "库管签字", 2, 0, 0, false, false);
                    } else if (sign.getFormType().equals("3")) {
                        mPrinter.alignLeft();
                        mPrinter.drawText(x1, 580, "出库人签字", 2, 0, 0, false, false);
                        mPrinter.drawText(400, 580, "处置人签字", 2, 0, 0, false, false);
                    }
                    // Fallback image source used when a signature is null.
                    String defSign = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2619626237,3624368718&fm=15&gp=0.jpg";
                    // Sign type 2 draws signature bitmaps; sign type 3 writes the hand-over user
                    // and creator names as text. Any other value prints no signatures.
                    if (sign.getSignType() == 2) {
                        Bitmap aDisPic1;
                        // A null or http value is loaded through BitmapUtils.getBitmap(String),
                        // with the fallback used for null. Any other value is treated as a local
                        // file path: it is read through MediaStore and passed to
                        // BitmapUtils.getBitmap(Bitmap).
                        if (sign0 == null || sign0.startsWith("http")) {
                            aDisPic1 = BitmapUtils.getBitmap(sign0 != null ? sign0 : defSign);
                        } else {
                            Uri uri1 = Uri.fromFile(new File(sign0));
                            aDisPic1 = BitmapUtils.getBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri1));
                        }
                        Bitmap aDisPic2;
                        if (sign1 == null || sign1.startsWith("http")) {
                            aDisPic2 = BitmapUtils.getBitmap(sign1 != null ? sign1 : defSign);
                        } else {
                            Uri uri2 = Uri.fromFile(new File(sign1));
                            aDisPic2 = BitmapUtils.getBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri2));
                        }
                        // For collection forms, both isBen flags set keeps sign0 left and sign1
                        // right. Otherwise the two images swap, which undoes the crosswise
                        // placement made in getFromDataSucess.
                        if (sign.getFormType().equals("1")) {
                            if (sign.getIsBen1() != null && sign.getIsBen2() != null) {
                                mPrinter.drawGraphic(x1, 620, 100, 100, aDisPic1);
                                mPrinter.drawGraphic(400, 620, 100, 100, aDisPic2);
                            } else {
                                mPrinter.drawGraphic(x1, 620, 100, 100, aDisPic2);
                                mPrinter.drawGraphic(400, 620, 100, 100, aDisPic1);
                            }
                        } else if (sign.getFormType().equals("2")) {
                            // Storage-in forms swap the images when the creator role id equals
                            // this fixed id; all other types draw sign0 left and sign1 right.
                            if (sign.getCreatorRoleId().equals("1384723997211496448")) {
                                mPrinter.drawGraphic(x1, 620, 100, 100, aDisPic2);
                                mPrinter.drawGraphic(400, 620, 100, 100, aDisPic1);
                            } else {
                                mPrinter.drawGraphic(x1, 620, 100, 100, aDisPic1);
                                mPrinter.drawGraphic(400, 620, 100, 100, aDisPic2);
                            }
                        } else {
                            mPrinter.drawGraphic(x1, 620, 100, 100, aDisPic1);
                            mPrinter.drawGraphic(400, 620, 100, 100, aDisPic2);
                        }
                        Log.e("<<<=====================", "aDisPic1=");
                    } else if (sign.getSignType() == 3) {
                        if (sign.getFormType().equals("1")) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", "" + (y1 + y2 + 100),
                                    sign.getHandUserName());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "" + (y1 + y2 + 100),
                                    sign.getCreator());
                            mPrinter.drawText(x1, 620, sign.getHandUserName(), 2, 0, 0, false, false);
                            mPrinter.drawText(400, 620, sign.getCreator(), 2, 0, 0, false, false);
                        } else if (sign.getFormType().equals("2")) {

                            // For storage-in forms, the saved role name decides which side gets
                            // the hand-over user and which gets the creator.
                            if (PreferencesUtil.getStringByTemp("rolename").equals("医疗机构-库管")){
                                mPrinter.drawText(x1, 620, sign.getHandUserName(), 2, 0, 0, false, false);
                                mPrinter.drawText(400, 620, sign.getCreator(), 2, 0, 0, false, false);
                            }else {
                                mPrinter.drawText(x1, 620, sign.getCreator(), 2, 0, 0, false, false);
                                mPrinter.drawText(400, 620, sign.getHandUserName(), 2, 0, 0, false, false);
                            }
                        } else if (sign.getFormType().equals("3")) {
                            mPrinter.drawText(x1, 620, sign.getCreator(), 2, 0, 0, false, false);
                            mPrinter.drawText(400, 620, sign.getHandUserName(), 2, 0, 0, false, false);
                        }
                    }
                    // Sends the page and disconnects. Any exception is only logged, and the
                    // loading dialog is left to the countdown.
                    mPrinter.print(0, 1);
                    mPrinter.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }).start();
    }


    // 通过 CPCL 蓝牙打印机打印交接单
    private void printOrder(RespGetFrom.DataBean sign,ReqAddFormL reqAddFormL) {


        // Read on the UI thread before the worker starts.
        final String portName = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);

        new Thread(() -> {
            try {
                Log.e("sign=====", "portOpenBT=569");
                // A return of 0 is treated as connected. Any other value closes the port and is
                // forwarded to handler, where -2 and -1 get their own messages.
                int openBT = PrinterHelper.portOpenBT(portName);
                Log.e("sign=====", "portOpenBT=" + openBT);
                if (openBT != 0) {
                    PrinterHelper.portClose();
                }
                if (openBT == 0) {
                    Log.e("sign=====", "openBT=" + openBT);
                    if (PrinterHelper.IsOpened()) {
                        Log.e("sign=====", "IsOpened=" + openBT);
                        String sign0 = sign.getSign0();
                        String sign1 = sign.getSign1();
                        String createTime = sign.getCreateTime();
                        Log.e("sign=====", "IsOpened=" + createTime);
                        if (createTime != null){
                            // Cuts the time at ".000", dropping that suffix and anything after it.
                            createTime = createTime.substring(0,createTime.indexOf(".000"));
                        }else {
                            createTime = "";
                        }


                        // height is 160 plus 50 per waste row. Above 600 (9 or more rows, e.g.
                        // 160+450=610), the computed height is passed to printAreaSize; 8 rows
                        // give 560 and use the fixed arguments.
                        int height = 160;

                        // Column x values are 60 for the name, 250 for the count and 400 for the
                        // weight. The header sits at y1=120, rows start at y2=160, and the total
                        // and signature labels use x5=80 and x6=330.
                        int x1 = 10;
                        int x2 = 60;
                        int y1 = 120;
                        int y2 = 160;
                        int x3 = 250;
                        int x4 = 400;
                        int y3 = 70;
                        int x5 = 80;
                        int x6 = 330;

                        sign.getList();
                        height += 50 * reqAddFormL.getData().size();

                        //打印区域大小
                        if (height > 600) {
                            PrinterHelper.printAreaSize("0", "700", "" + height, "1000", "2");
                        } else {
                            PrinterHelper.printAreaSize("0", "700", "800", "700", "2");
                        }
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        if (sign.getFormType().equals("1")) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0",
                                    (sign.getDeptRealName() != null ? sign.getDeptRealName() : "")
                                            + "交接单");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0",
                                    (sign.getStorageName() != null ? sign.getStorageName() : "")
                                            + "交接单");
                        }
                        PrinterHelper.SetBold("0");
                        //设置字体：高度、宽度
                        PrinterHelper.SetMag("1", "1");

                        PrinterHelper.SetBold("0");
                        PrinterHelper.SetBold("1");

                        // The trimmed creation time is printed at y 70 under the title.
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x1, "" + y3,
                                (createTime != null ? createTime : ""));
                        PrinterHelper.SetBold("0");
                        //设置对齐方式：左对齐
                        PrinterHelper.Align(PrinterHelper.LEFT);

                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x2, "" + y1,
                                "医废类型");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x3, "" + y1,
                                "数量");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x4, "" + y1,
                                "重量");

                        PrinterHelper.SetBold("0");

                        // Checked after the header has been drawn. Returning here skips Form and
                        // Print, so nothing is printed, and the dialog still closes by the
                        // countdown.
                        if (reqAddFormL.getData() == null){
                            showToast("请稍后再试");
                            return;
                        }
                        int count = 0;
                        for (int j = 0; j < reqAddFormL.getData().size(); j++) {
                            count += reqAddFormL.getData().get(j).getCount();

                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x2, "" + y2,
                                    reqAddFormL.getData().get(j).getWasteName());

                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x3, "" + y2,
                                    reqAddFormL.getData().get(j).getCount() + "");
                            double weight = reqAddFormL.getData().get(j).getWeight();

                            // Row weights print as the raw double, e.g. "1.5KG", while the zpSDK
                            // path uses two decimals.
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x4, "" + y2,
                                    weight + "KG");

                            // After the loop y2 points at the total row. Example: three rows at
                            // 160, 210 and 260 leave y2=310, so labels go at 360, images at 380
                            // and names at 410.
                            y2 += 50;

                        }


                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x5, "" + y2,
                                "总计");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x3, "" + y2,
                                count + "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x4, "" + y2,
                                sign.getWeight() + "KG");
                        PrinterHelper.SetBold("0");

                        // Label pairs follow the form type, and an unknown type falls back to the
                        // collection labels. A null type prints a generic label on both sides.
                        if (sign.getFormType() != null) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x5, "" + (y2 + 50),
                                    (("1".equals(sign.getFormType())) ? "交接人签字:" :
                                            ("2".equals(sign.getFormType())) ? "入库人签字：" :
                                                    ("3".equals(sign.getFormType())) ? "出库人签字：" :
                                                            "交接人签字："));
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x6, "" + (y2 + 50),
                                    (("1".equals(sign.getFormType())) ? "收集人签字:" :
                                            ("2".equals(sign.getFormType())) ? "库管签字：" :
                                                    ("3".equals(sign.getFormType())) ? "处置人签字：" :
                                                            "收集人签字："));

                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x5, "" + (y2 + 50),
                                    "交接单：");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "" + x6, "" + (y2 + 50),
                                    "交接单：");
                        }

                        int sx = 70;

                        Log.e("sign=====", "0=" + sign0);
                        Log.e("sign=====", "1=" + sign1);
                        String defSign = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2619626237,3624368718&fm=15&gp=0.jpg";
                        // The image source and left/right placement follow the same rules as the
                        // zpSDK path. Bitmaps are placed at x 100 and 350, 70 below the total row.
                        if (sign.getSignType() == 2) {
                            Bitmap aDisPic1;
                            if (sign0 == null || sign0.startsWith("http")) {
                                aDisPic1 = BitmapUtils.getBitmap(sign0 != null ? sign0 : defSign);
                            } else {
                                Uri uri1 = Uri.fromFile(new File(sign0));
                                aDisPic1 = BitmapUtils.getBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri1));
                            }
                            Bitmap aDisPic2;
                            if (sign1 == null || sign1.startsWith("http")) {
                                aDisPic2 = BitmapUtils.getBitmap(sign1 != null ? sign1 : defSign);
                            } else {
                                Uri uri2 = Uri.fromFile(new File(sign1));
                                aDisPic2 = BitmapUtils.getBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri2));
                            }

                            if (sign.getFormType().equals("1")) {
                                if (sign.getIsBen1() != null && sign.getIsBen2() != null) {
                                    PrinterHelper.printBitmapCPCL(aDisPic1, 100, y2 + sx, 0, 1, 1);
                                    PrinterHelper.printBitmapCPCL(aDisPic2, 350, y2 + sx, 0, 1, 1);
                                } else {
                                    PrinterHelper.printBitmapCPCL(aDisPic2, 100, y2 + sx, 0, 1, 1);
                                    PrinterHelper.printBitmapCPCL(aDisPic1, 350, y2 + sx, 0, 1, 1);
                                }
                            } else if (sign.getFormType().equals("2")) {
                                if (sign.getCreatorRoleId().equals("1384723997211496448")) {
                                    PrinterHelper.printBitmapCPCL(aDisPic2, 100, y2 + sx, 0, 1, 1);
                                    PrinterHelper.printBitmapCPCL(aDisPic1, 350, y2 + sx, 0, 1, 1);
                                } else {
                                    PrinterHelper.printBitmapCPCL(aDisPic1, 100, y2 + sx, 0, 1, 1);
                                    PrinterHelper.printBitmapCPCL(aDisPic2, 350, y2 + sx, 0, 1, 1);
                                }
                            } else {
                                PrinterHelper.printBitmapCPCL(aDisPic1, 100, y2 + sx, 0, 1, 1);
                                PrinterHelper.printBitmapCPCL(aDisPic2, 350, y2 + sx, 0, 1, 1);
                            }
                            Log.e("<<<=====================", "aDisPic1=");
                        } else if (sign.getSignType() == 3) {
                            if (sign.getFormType().equals("1")) {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", "" + (y2 + 100),
                                        sign.getHandUserName());
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "" + (y2 + 100),
                                        sign.getCreator());
                            } else if (sign.getFormType().equals("2")) {

                                if (PreferencesUtil.getStringByTemp("rolename").equals("医疗机构-库管")){
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", "" + (y2 + 100),
                                            sign.getHandUserName());
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "" + (y2 + 100),
                                            sign.getCreator());
                                }else {
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", "" + (y2 + 100),
                                            sign.getCreator());
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "" + (y2 + 100),
                                            sign.getHandUserName());
                                }
                            } else if (sign.getFormType().equals("3")) {
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", "" + (y2 + 100),
                                        sign.getCreator());
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "" + (y2 + 100),
                                        sign.getHandUserName());
                            }
                        }
                        // Closes the page started by printAreaSize and prints it; nothing drawn
                        // above is output without these two calls.
                        PrinterHelper.Form();
                        PrinterHelper.Print();

                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception on the worker, including a failed signature image load, is
                // reported as message 20.
                handler.sendEmptyMessage(20);
            }
        }).start();
    }


    /**
     * Built with the no-argument constructor on the thread creating the activity, so toasts run on
     * that thread's looper. Only message 20 closes the loading dialog; other errors leave it to
     * the countdown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 20:
                    showToast("交接单签字图片为空");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
                case -2:
                    showToast("蓝牙地址错误");
                    break;
                case -1:
                    showToast("连接异常");
                    break;
                default:
                    showToast("打印机出错");

            }
        }
    };

    @Override
    protected void onDestroy() {
        try {
            // Closes the CPCL port on exit, ignoring any failure; the zpSDK path disconnects
            // inside its own thread.
            PrinterHelper.portClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void finishRefresh() {
        // Stops both the refresh and load-more indicators, so neither keeps spinning after a
        // response.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }



    /**
     * Disables the tapped print button for five seconds and shows the remaining seconds. Then it
     * re-enables the button, changes its label to "reprint" and closes the loading dialog.
     */
    private void timerCountDown(TextView tvState) {
        int bgColorBase = Color.parseColor(getString(R.string.gray_be));
        int textColorBase = Color.parseColor(getString(R.string.blue_5b));
        int textColorNo = Color.parseColor(getString(R.string.white));


        GradientDrawable tvStateBgBase;
        GradientDrawable tvStateBgNo;

        // The gray filled background is used while counting down; the white background with a blue
        // stroke is used once the button is enabled again.
        tvStateBgBase = new GradientDrawable();
        tvStateBgBase.setCornerRadius(getResources().getDimension(R.dimen.x12));
        tvStateBgBase.setStroke(1, bgColorBase);
        tvStateBgBase.setColor(bgColorBase);

        tvStateBgNo = new GradientDrawable();
        tvStateBgNo.setCornerRadius(getResources().getDimension(R.dimen.x12));
        tvStateBgNo.setStroke(1, textColorBase);
        tvStateBgNo.setColor(textColorNo);

        // Ticks every second for 5000 ms, and the timer field is replaced on each call. The
        // seconds shown use integer division, so 4,999 ms left displays as 4.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvState != null) {
                    tvState.setEnabled(false);
                    tvState.setBackgroundDrawable(tvStateBgBase);
                    tvState.setText((millisUntilFinished / 1000) + " 正在打印");
                }
            }

            @Override
            public void onFinish() {
                if (tvState != null) {
                    tvState.setEnabled(true);
                    tvState.setBackgroundDrawable(tvStateBgNo);
                    tvState.setText("重新打印");
                    // The dialog is only closed inside the null check, so it depends on the tapped
                    // view having been non-null.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                }
            }
        }.start();

    }

}
