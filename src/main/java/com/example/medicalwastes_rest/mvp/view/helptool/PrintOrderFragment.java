/*
 * Shows a list of waste handover forms for a date range and unit, and prints a selected form as a
 * paper ticket. initViews sets the default times and the unit filter, then runs the first query.
 * The query returns in getFromDataSucess, which builds the list and wires the per-row print
 * button. On a click there are three paths. Certain device models print at once through
 * MyApplication. A bound Bluetooth printer first needs a detail request, which returns in
 * getDataFrom, and printOrder then sends CPCL commands through PrinterHelper. Without either, the
 * user goes to the device-binding screen. The loading dialog, the clicked form and the clicked
 * view are kept in fields between these callbacks.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseFragment;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DateUtils;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.help.PrintOrderAdapter;
import com.example.medicalwastes_rest.adapter.ls.PrintAdapter;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.base.BaseBean;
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
import com.example.medicalwastes_rest.utils.BitmapUtils;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.example.medicalwastes_rest.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cpcl.PrinterHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters: TimePresenter fills the time fields through getTime, and
 * GatherPresenter delivers the form list and the form details. Only getFromDataSucess,
 * getDataFrom, saveFromSucces and deleteDataBagSucces do any work; the other GatheriView callbacks
 * are empty.
 */
public class PrintOrderFragment extends BaseFragment implements TimeIView,View.OnClickListener, GatheriView {

    @BindView(R.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R.id.rbDay)
    RadioButton rbDay;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvAllOrganiz)
    TextView tvAllOrganiz;
    @BindView(R.id.llAllOrganiz)
    LinearLayout llAllOrganiz;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.llSelector)
    LinearLayout llSelector;
    @BindView(R.id.tvWasteType)
    TextView tvWasteType;
    @BindView(R.id.tvContainerType)
    TextView tvContainerType;
    @BindView(R.id.llSpinner)
    LinearLayout llSpinner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private PrintOrderAdapter printOrderAdapter;
    private TimePresenter timePresenter;
    /**
     * Request code for SearchActivity. onActivityResult accepts a result only when it carries this
     * code.
     */
    public static int REQUEST_HEIRIMAGE_CODE = 293;
    private List<RespOrderList.DataBeanX.DataBean> list;
    private int currentPage;
    /**
     * unitId takes priority over uid in the UnitId filter whenever it is non-null. It is set in
     * initViews when the stored roleId is empty, or later from the SearchActivity result.
     */
    private String unitName,unitId,uid;
    private CountDownTimer timer;




    @Override
    protected int setRootView() {
        return R.layout.print_order_fragment;
    }

    @Override
    public void init() {

    }

    @Override
    public void initViews() {
        // Hides the waste and container spinners and shows only the organization selector.
        llSpinner.setVisibility(View.GONE);
        llAllOrganiz.setVisibility(View.VISIBLE);

        // uid is the logged-in unit. requestList falls back to it while no unit has been chosen.
        uid = PreferencesUtil.getStringByTemp("unit_id");
        //初始化时间
        String beforeDayStart = DateUtils.getTodayZero("yyyy-MM-dd HH:mm");
        // The start field gets getBeforeDay applied to today's zero time, and the end field gets
        // the current time. Both use "yyyy-MM-dd HH:mm", the same format that onClick passes to
        // the pickers.
        String beforeDay = DateUtils.getInstance().getBeforeDay(beforeDayStart, "yyyy-MM-dd HH:mm");
        tvStartTime.setText(beforeDay);
        String beforeDayEnd = DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm");
        tvEndTime.setText(beforeDayEnd);
        timePresenter = new TimePresenter(this,
                new TimeModel(mActivitySelf));

        gatherPresenter = new GatherPresenter(this,
                new GatherModel(mActivitySelf));
        // initRefresh runs requestList at once, and requestList uses gatherPresenter. So both
        // presenters must be created before this call.
        initRefresh();
        // This local variable shadows the field; only the first branch below copies it into
        // this.unitId.
        String unitId = PreferencesUtil.getStringByTemp("unit_id");
        // With an empty roleId, the label is fixed to the user's own unit and cannot be clicked.
        // Otherwise the label opens SearchActivity, and the unitId field stays null until a unit
        // is chosen, so queries use uid.
        if ("".equals(PreferencesUtil.getStringByTemp("roleId"))){
            tvAllOrganiz.setText(PreferencesUtil.getStringByTemp("unit_name"));
            this.unitId = unitId;
        } else {
            tvAllOrganiz.setText("");
            tvAllOrganiz.setOnClickListener(this);
        }
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

    }
    private void initRefresh() {

        // Queries once now. Each pull-to-refresh repeats the same query, reading whatever the time
        // fields hold at that moment.
        requestList();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestList();
            }
        });
    }

    private void requestList() {
        // Builds three filters: CreateTime MoreEq start, CreateTime LessEq end, and UnitId. The
        // keywords are the trimmed text of the time fields, so a picker's output goes to the
        // server unchanged.
        ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
        searchBean.setCondition("CreateTime");
        searchBean.setKeyword(tvStartTime.getText().toString().trim());
        searchBean.setOperation("MoreEq");

        ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
        searchBean1.setCondition("CreateTime");
        searchBean1.setKeyword(tvEndTime.getText().toString().trim());
        searchBean1.setOperation("LessEq");

        ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
        searchBean2.setCondition("UnitId");
        // Uses the chosen or role-fixed unit, and the logged-in unit otherwise.
        searchBean2.setKeyword(unitId != null ? unitId : uid);
        List<ReqGatherDataBean.SearchBean> search = new ArrayList<>();
        search.add(searchBean);
        search.add(searchBean1);
        search.add(searchBean2);

        ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
        reqGatherDataBean.setSearch(search);
        // Asks for one page of up to 1000 rows, newest CreateTime first. There is no paging, so
        // any rows past 1000 are never requested.
        reqGatherDataBean.setPageIndex(1);
        reqGatherDataBean.setPageRows(1000);
        reqGatherDataBean.setSortField("CreateTime");
        reqGatherDataBean.setSortType("DESC");
        gatherPresenter.getFromData(mActivitySelf, reqGatherDataBean);
    }
    public static Fragment newInstance(){
        PrintOrderFragment printOrderFragment = new PrintOrderFragment();
        return printOrderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the ButterKnife fields to the view that BaseFragment inflated. Every @BindView
        // field is null before this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds first, then closes the printer port. Exceptions from the port are only printed,
        // so super.onDestroyView still runs.
        unbinder.unbind();
        try {
            PrinterHelper.portClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {

    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void getTime(int id, long longTime, String time) {
        // Ids 1 and 2 match the ids that onClick passes to initTimePicker for the start and end
        // fields. Any other id is ignored.
        if (id == 1) {
            tvStartTime.setText(time);
        } else if (id == 2) {
            tvEndTime.setText(time);
        }
    }

    @Override
    public void getTimeError(String error) {
        showToast(error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStartTime:
                timePresenter.initTimePicker(mActivitySelf, 1, "yyyy-MM-dd HH:mm");//初始化开始时间
                break;
            case R.id.tvEndTime:
                timePresenter.initTimePicker(mActivitySelf, 2, "yyyy-MM-dd HH:mm");//初始化结束时间
                break;
            case R.id.tvAllOrganiz:
                //跳转到搜索的页面
                Intent intent = new Intent(mActivitySelf, SearchActivity.class);
                // The chosen unit comes back through onActivityResult with REQUEST_HEIRIMAGE_CODE.
                startActivityForResult(intent,REQUEST_HEIRIMAGE_CODE);
                break;
            case R.id.tvSearch:
                // Searches again with the current time fields and unit.
                requestList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results for other request codes are ignored.
        if (requestCode == REQUEST_HEIRIMAGE_CODE && resultCode == Activity.RESULT_OK) {
            unitName = data.getStringExtra("unitName");
            // unitId is overwritten even when unitName is missing. In that case the label is
            // cleared and no new query runs.
            unitId = data.getStringExtra("unitId");
            if (unitName != null) {
                tvAllOrganiz.setText(unitName);
                requestList();
            } else {
                tvAllOrganiz.setText("");
            }
        }
    }
    private void finishRefresh() {
        // Ends both the refresh and the load-more indicators, so the spinner stops whichever one
        // started.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    @Override
    public void saveFromSucces(RespSaveForm resp) {
        // Shows the printing dialog only when the response has a non-empty list. The countdown
        // runs on view_, the button saved at the last Bluetooth row click, and the dialog is
        // dismissed only by the timer's onFinish when that view is non-null.
        if (resp.isSuccess()) {
            if (resp.getData() != null && resp.getData().getList() != null) {
                if (resp.getData().getList().size() != 0) {
                    loadingDialog = new LoadingDialog.Builder(mActivitySelf)
                            .setMessage("正在打印，请稍后...")
                            .setCancelable(false)
                            .setCancelOutside(false).create();
                    loadingDialog.show();
                    timerCountDown((TextView) view_);
                }
            }
        } else {
            StatusCodeUtils.isSuccess(mActivitySelf,resp);
        }
    }

    /**
     * Locks the given button for five seconds and shows the seconds remaining on it. It then
     * restores the button and closes the loading dialog, so the dialog closes on this timer rather
     * than on the printer finishing.
     */
    private void timerCountDown(TextView tvSure){
        // Despite its name, Green holds the gray_be color used for the locked state; blue is the
        // normal state.
        int Green = Color.parseColor(getString(R.string.gray_be));
        int blue = Color.parseColor(getString(R.string.blue));
        //设置显示样式
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawable1.setStroke(1, Green);
        drawable1.setColor(Green);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawable.setStroke(1, blue);
        drawable.setColor(blue);

        // Runs for 5000 ms and ticks every 1000 ms. The label shows l / 1000 in integer division,
        // so 4999 ms left shows 4. Each tick keeps the button disabled, so it cannot start a
        // second print.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                if (tvSure != null) {
                    tvSure.setEnabled(false);//设置不可点击
                    tvSure.setBackgroundDrawable(drawable1);//设置按钮背景色
                    tvSure.setText(l / 1000 + "");//设置按钮文字

                }
            }

            @Override
            public void onFinish() {
                if (tvSure != null) {
                    tvSure.setEnabled(true);//设置可点击
                    tvSure.setBackgroundDrawable(drawable);//设置按钮背景色
                    tvSure.setText("");
                    if (loadingDialog!=null)
                        loadingDialog.dismiss();
                }
            }
        }.start();
    }

    @Override
    public void saveFromSuccess(RespSaveGForm resp) {

    }

    @Override
    public void deleteDataBagSucces(RespException bean) {
        if (bean.isSuccess()){
            showToast("");
        } else {
            StatusCodeUtils.isSuccess(mActivitySelf,bean);
        }
    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {
        // Stops the refresh indicator before checking the result, so a failed response also ends
        // the spinner.
        finishRefresh();
        if (respGetFrom.isSuccess()){
            // A null data list leaves the current adapter and rows as they are.
            if (respGetFrom.getData() == null){
                return;
            }
            data = respGetFrom.getData();
            // Each response builds a new adapter and replaces the list, and the click listener is
            // attached to that new adapter.
            PrintAdapter printAdapter = new PrintAdapter(data);
            recycler.setLayoutManager(new LinearLayoutManager(mActivitySelf));
            recycler.setAdapter(printAdapter);
            printAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String mac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
                    // Models whose name contains str_5501 print straight from the list row through
                    // printCollection. The dialog and countdown start at the same time as the
                    // print thread.
                    if (Build.MODEL.contains(getString(R.string.str_5501))) {
                        printCollection(respGetFrom.getData().get(position));
                        LoadingDialog.Builder builder = new LoadingDialog.Builder(mActivitySelf).setMessage("正在打印，请稍后...").setCancelable(false)
                                .setCancelOutside(false);
                        loadingDialog = builder.create();
                        loadingDialog.show();
                        timerCountDown((TextView) view);
                    }else if (mac != null && !"".equals(mac)){
                        // 二次请求数据
                        ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
                        // With a bound Bluetooth MAC, the detail rows are requested by ParentId
                        // equal to the form id. Printing waits for that response in getDataFrom.
                        searchBean.setCondition("ParentId");
                        searchBean.setKeyword(respGetFrom.getData().get(position).getId());
                        List<ReqGatherDataBean.SearchBean> search = new ArrayList<>();
                        search.add(searchBean);

                        ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
                        reqGatherDataBean.setSearch(search);
                        reqGatherDataBean.setPageIndex(1);
                        reqGatherDataBean.setPageRows(1000);
                        gatherPresenter.getFromDataL(mActivitySelf, reqGatherDataBean);
                        // getDataFrom reads these two fields: respGetFrom_ is the form to print
                        // and view_ is the button to count down on.
                        respGetFrom_ = respGetFrom.getData().get(position);
                        view_ = view;
                    } else {
                        //未绑定打印机，跳转到绑定设备页面
                        Bundle bundle = new Bundle();
                        // No printer is bound, so BindDeviceActivity opens with these extras.
                        bundle.putString("link", "no_print");
                        bundle.putInt("select_link",0);
                        goToActivity(BindDeviceActivity.class,"bind_device_tag",bundle);
                    }
                }
            });
        } else {
            StatusCodeUtils.isSuccess(mActivitySelf,respGetFrom);
        }
    }

    /**
     * The row button clicked last, used as the countdown target by getDataFrom and saveFromSucces.
     */
    private View view_;
    @Override
    public void getDataFrom(ReqAddFormL req) {
        // Only a successful detail response prints. printOrder works on its own thread while the
        // dialog and countdown start here on the calling thread.
        if (req.isSuccess()) {
            //数据回来了
            printOrder(respGetFrom_,req);
            loadingDialog = new LoadingDialog.Builder(mActivitySelf)
                    .setMessage("正在打印，请稍后...")
                    .setCancelable(false)
                    .setCancelOutside(false).create();
            loadingDialog.show();
            timerCountDown((TextView) view_);
        }
    }
    /**
     * Created with no Looper argument, so it runs on the thread that constructs the fragment. The
     * print threads post result codes here to show toasts: a non-zero portOpenBT result, -2 for
     * the Bluetooth address message, and 20 from the exception path, which also dismisses the
     * dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    showToast("");
                    break;
                case -2:
                    showToast("蓝牙地址错误");
                    break;
                case 20:
                    showToast("");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
                default:
                    showToast("");
                    break;
            }
        }
    };

    private void printOrder (RespGetFrom.DataBean respGetFrom,ReqAddFormL req) {
        // The MAC is read once, before the thread starts, so the whole job uses the printer bound
        // at click time.
        String BTaddress = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        // Bluetooth connect and print calls run on a new thread, one per print request.
        new Thread(() -> {
            try {
                Log.e("sign=====","portOpenBT=569");
                int portOpenBT = PrinterHelper.portOpenBT(BTaddress);
                Log.e("sign=====", "portOpenBT=" + portOpenBT);
                // Zero means the port opened. Any other value is posted to the handler as message
                // what, and the port is then closed.
                if (portOpenBT == 0) {
                    Log.e("sign=====", "openBT=" + portOpenBT);
                    if (PrinterHelper.IsOpened()) {
                        Log.e("sign=====", "IsOpened=" + portOpenBT);
                        String sign0 = respGetFrom.getSign0();
                        String sign1 = respGetFrom.getSign1();
                        String createTime = respGetFrom.getCreateTime();
                        Log.e("sign=====", "IsOpened=" + createTime);
                        if (createTime != null) {
                            // Cuts the text at the first ".000", removing that suffix and anything
                            // after it.
                            createTime = createTime.substring(0, createTime.indexOf(".000"));
                        } else {
                            createTime = "";
                        }

                        respGetFrom.getList();
                        // 每条明细占50点高度，i 同时是合计行的纵坐标
                        int i = 160;
                        // Worked example with 3 detail rows: i = 160 + 3 × 50 = 310. The rows
                        // print at y 160, 210 and 260, the totals at 310, the signer labels at 360
                        // and the signature bitmaps at 380.
                        for (int j=0;j<req.getData().size();j++){
                            i =i+50;
                        }
                        // Nine or more rows push i past 600 (9 rows give 610). Then i becomes the
                        // third size argument and 1000 the fourth; otherwise both fixed values are
                        // used.
                        if (i>600){
                            PrinterHelper.printAreaSize("0", "700", i+"", "1000", "2");
                        }else{
                            PrinterHelper.printAreaSize("0", "700", "800", "700", "2");
                        }
                        PrinterHelper.Align(PrinterHelper.CENTER);//居中对齐
                        PrinterHelper.SetBold("1");
                        // Form type "1" puts the department name in the centered bold header;
                        // every other type uses the storage name. A null name prints as an empty
                        // string.
                        if ("1".equals(respGetFrom.getFormType())) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8","2", "0", "0", respGetFrom.getDeptRealName()!=null?respGetFrom.getDeptRealName():"");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8","2", "0", "0", respGetFrom.getStorageName()!=null?respGetFrom.getStorageName():"");
                        }
                        PrinterHelper.SetBold("0");
                        PrinterHelper.SetMag("1", "1");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.SetBold("1");

                        // The creation time prints at x 10, y 70 under the header.
                        PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "10", "70", createTime!=null?createTime:"");

                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);//左对齐
                        PrinterHelper.SetBold("1");

                        // The header cells sit at y 120, using the same x positions (60, 250, 400)
                        // as the detail columns below them.
                        PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "60", "120", "");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "250", "120", "");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "400", "120", "");
                        PrinterHelper.SetBold("0");
                        // When the details are null, the page commands already queued are never
                        // sent. The port is closed and the method returns before Form and Print.
                        if (req.getData()==null){
                            showToast("");
                            PrinterHelper.portClose();
                            return;
                        }
                        // y adds up the row counts for the totals line. Weights are not summed;
                        // the total weight comes from the form itself.
                        int y = 0;
                        for (int j=0;j<req.getData().size();j++){
                            y= y+req.getData().get(j).getCount();
                            PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "60", 160+50*j+"", req.getData().get(j).getWasteName());
                            PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "250", 160+50*j+"", req.getData().get(j).getCount()+"");
                            PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "400", 160+50*j+"", req.getData().get(j).getWeight()+"");
                        }

                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "80", i+"", "");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "250", i+"", y + "");
                        PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "400", i+"", respGetFrom.getWeight()+"");
                        PrinterHelper.SetBold("0");
                        // The signer labels at y i+50 depend on the form type: "1" prints none,
                        // "2" and "3" print their own labels, and any other type prints the
                        // handover and collector labels.
                        if (respGetFrom.getFormType() != null) {
                            PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "80", i+ 50+"", "1".equals(respGetFrom.getFormType())?"":"2".equals(respGetFrom.getFormType())?
                                    "入库人签字："
                                    :"3".equals(respGetFrom.getFormType())?
                                    "出库人签字："
                                    :"交接人签字：");
                            PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "330", i+ 50+"", "1".equals(respGetFrom.getFormType())?"":"2".equals(respGetFrom.getFormType())? ""
                                    : "3".equals(respGetFrom.getFormType())?
                                    "处置人签字："
                                    :"收集人签字："
                            );
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "80", i+ 50+"", "");
                            PrinterHelper.Text(PrinterHelper.TEXT,"8", "0", "330", i+ 50+"", "");
                        }
                        Log.e("sign=====","0="+ sign0);
                        Log.e("sign=====","1="+ sign1);
                        // Only sign types 2 and 3 print the signature images, at x 100 and x 350
                        // and 20 dots below the labels. The images are built by BitmapUtils from
                        // the sign strings.
                        if (respGetFrom.getSignType()==2 || respGetFrom.getSignType()==3 ) {
                            Bitmap bitmap1 = BitmapUtils.getBitmap(sign0==null?"":sign0);
                            Bitmap bitmap2 = BitmapUtils.getBitmap(sign1==null?"": sign1);
                            BitmapUtils.getBitmap("");

                            PrinterHelper.printBitmapCPCL(bitmap1, 100, i+ 70, 0, 1, 1);
                            PrinterHelper.printBitmapCPCL(bitmap2, 350, i+ 70, 0, 1, 1);
                            Log.e("", "");
                        }
                        // Form then Print ends the page and sends it. The port is closed
                        // afterwards on the normal path as well.
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                    }
                } else {
                    handler.sendEmptyMessage(portOpenBT);
                }
                PrinterHelper.portClose();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    PrinterHelper.portClose();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                handler.sendEmptyMessage(20);
            }

        }).start();
    }

    /**
     * Prints on the device's built-in printer through MyApplication on a background thread. The
     * signatures are downloaded first because they come from URLs.
     */
    private void printCollection(RespGetFrom.DataBean bean) {

        new Thread(new Runnable() {
            private Bitmap handBitmap;
            private Bitmap operBitmap;

            @Override
            public void run() {

                String sign0 = bean.getSign0();
                String sign1 = bean.getSign1();
                // Both signature URLs must be non-null and non-empty to download either image;
                // otherwise the text-only layout is used.
                if (sign1!=null&&sign0!=null&&!"".equals(sign1)&&!"".equals(sign0)) {
                    handBitmap = returnBitmap(sign0);
                    operBitmap = returnBitmap(sign1);
                }
                try {
                    // Waits 200 ms after the downloads and before the first print commands.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The loop prints the same ticket twice, one copy per pass.
                for (int i = 0;i<2;i++) {
                    MyApplication.send(new byte[]{});
                    String replace = bean.getCreateTime();
                    // Like printOrder, this keeps only the text before ".000". There is no null
                    // check here.
                    String createTime = replace.substring(0, replace.indexOf(".000"));
                    MyApplication.printText(1, 1, bean.getUnitName() + "\n");  // 打印标题
                    MyApplication.printText(1, 1, createTime + "\n");
                    MyApplication.printText(1, 0, "");
                    // Each detail row prints waste, count and weight on one line, separated by
                    // fixed runs of spaces.
                    for (int j = 0; j < bean.getList().size();j++) {
                        MyApplication.printText(1, 0, bean.getList().get(j).getWaste() + "          "
                                + bean.getList().get(j).getCount() + "       "
                                + bean.getList().get(j).getWeight() + "");
                    }
                    MyApplication.printText(1, 0, "" + bean.getCount() + "      "
                            + bean.getWeight() + "");

                    // With no images, each signer label is followed by two blank lines. The label
                    // text depends on the form type in the same way as printOrder, and a null type
                    // prints an empty line.
                    if (handBitmap == null && operBitmap == null){

                        if (bean.getFromtype() != null) {
                            MyApplication.printText(1, 0, "1".equals(bean.getFromtype()) ? "" : (
                                    "2".equals(bean.getFromtype()) ?
                                            ""
                                            : ("3".equals(bean.getFromtype()) ? "处置人签字：" : "交接人签字：")));
                        }else {
                            MyApplication.printText(1, 0, "");
                        }
                        MyApplication.printText(1, 1, "\n");
                        MyApplication.printText(1, 1, "\n");
                        if (bean.getFromtype() != null) {
                            MyApplication.printText(1, 0, "1".equals(bean.getFromtype()) ? "" : (
                                    "2".equals(bean.getFromtype()) ?
                                            "入库人签字："
                                            : ("3".equals(bean.getFromtype()) ? "出库人签字：" : "收集人签字：")));
                        }else {
                            MyApplication.printText(1, 0, "");
                        }
                        MyApplication.printText(1, 1, "\n");
                        MyApplication.printText(1, 1, "\n");
                    } else {
                        // At least one image is present, so each label is followed by its
                        // downloaded signature bitmap.
                        MyApplication.printText(1, 0, "1".equals(bean.getFromtype()) ? "" : (
                                "2".equals(bean.getFromtype()) ?
                                        ""
                                        : ("3".equals(bean.getFromtype()) ? "处置人签字：" : "交接人签字：")));
                        MyApplication.printBitmap(0,200,100,handBitmap);

                        MyApplication.printText(1, 0, "1".equals(bean.getFromtype()) ? "" : (
                                "2".equals(bean.getFromtype()) ?
                                        "入库人签字："
                                        : ("3".equals(bean.getFromtype()) ? "出库人签字：" : "收集人签字：")));
                        MyApplication.printBitmap(0,200,100,operBitmap);
                    }
                    MyApplication.send(new byte[]{});
                }
            }
        }).start();

    }

    /**
     * Fetches the URL with HttpURLConnection and decodes the stream into a Bitmap. An IOException
     * is printed and null is returned. The call blocks, so printCollection runs it off the main
     * thread.
     */
    private Bitmap returnBitmap(String url) {
        URL fileUrl = null;
        Bitmap bitmap = null;

        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) fileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The remaining GatheriView callbacks do nothing on this screen.
     */
    @Override
    public void getherDataSucces(RespGatherDataBean bean) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    @Override
    public void getSaveListSucces(RespSavaDataBean respSavaDataBeanList) {

    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherBDataList(RespGetBData data) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList bean) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void addFormFail(ErrorBody errorBody) {

    }

    @Override
    public void addFormSuccess(RespAddForm respAddForm) {

    }

    @Override
    public void getSaveDataSucces(RespReqAddGet respReqAddGet) {

    }

    @Override
    public void getherDataFail(ErrorBody errorBody) {

    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {

    }
    /**
     * Set on each Bluetooth row click and read by getDataFrom to build the ticket.
     */
    private RespGetFrom.DataBean respGetFrom_;
    /**
     * The last list received; every successful query replaces it.
     */
    private List<RespGetFrom.DataBean> data;
    /**
     * Shared by all print paths. Each print replaces it with a new dialog, and the timer,
     * saveFromSucces or the handler dismisses whichever one is current.
     */
    private LoadingDialog loadingDialog;
    private String  weightStr,op_unit_name,created_at;
    private double weight1;
    private GatherPresenter gatherPresenter;
    String hoBatch;
    boolean isClick;
}
