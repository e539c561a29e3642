/*
 * Shows the bag list, bag count and total weight for one link of the waste statistics, loaded
 * through DataPresenter with the filter values passed in the launching Intent. initView copies the
 * Intent extras into the filter fields and makes the first request. The presenter reports back
 * through the DataIView callbacks: getDataGX fills the totals and the list, and the failure
 * callbacks pass the error code to TokenUpdate. The title's right button opens a drawer holding a
 * FilterFragment. A FilterEvent5 posted over EventBus then rebuilds the date range and the
 * comma-joined id lists and repeats the request with the same linkId. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.common.base.BaseFragmentActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DateUtils;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.statistics.StatiticsDetailsAdapter;
import com.example.medicalwastes_rest.bean.req.ReqData;
import com.example.medicalwastes_rest.bean.resp.RespBoxTraceData;
import com.example.medicalwastes_rest.bean.resp.RespData;
import com.example.medicalwastes_rest.bean.resp.RespDataBagDetail;
import com.example.medicalwastes_rest.bean.resp.RespDataBagDetailXS;
import com.example.medicalwastes_rest.bean.resp.RespDataDetail;
import com.example.medicalwastes_rest.bean.resp.RespDataDetails;
import com.example.medicalwastes_rest.bean.resp.RespDataG;
import com.example.medicalwastes_rest.bean.resp.RespDataGX;
import com.example.medicalwastes_rest.bean.resp.RespDataU;
import com.example.medicalwastes_rest.bean.resp.RespDataUX;
import com.example.medicalwastes_rest.bean.resp.RespDataX;
import com.example.medicalwastes_rest.bean.resp.RespGetData;
import com.example.medicalwastes_rest.bean.resp.RespStatisCollectData;
import com.example.medicalwastes_rest.bean.resp.RespStatiscDeptData;
import com.example.medicalwastes_rest.event.FilterEvent5;
import com.example.medicalwastes_rest.event.FlagEvent;
import com.example.medicalwastes_rest.mvp.presenter.ls.DataPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收集数据用于展示
 */
public class DataDetailsActivity extends BaseFragmentActivity implements DrawerLayout.DrawerListener, DataPresenter.DataIView {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;

    @BindView(R.id.tvWeight)
    TextView tvWeight;

    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.tvWeightName)
    TextView tvWeightName;


    DataPresenter dataPresenter;


    /**
     * Comma-separated id lists sent to getDataListNewTrace. They are set from the Intent extras
     * first, then rebuilt by filterEvent, where a filter with no ids leaves them as "".
     */
    private String unitList = "";
    private String wasteIdList = "";
    private String deList = "";

    /**
     * Query time bounds as strings. They come from the Intent, from DateUtils for a chosen cycle,
     * or from the filter's explicit dates.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Taken once from the Intent and reused unchanged by every request, including those made after
     * filtering.
     */
    private String linkId = "";

    /**
     * Used only to build the title and label texts. If the extra is absent, Java string
     * concatenation puts "null" in front of each label.
     */
    private String linkName = "";

    private String userId;
    private String unitId;


    @Override
    public int getRootView() {
        return R.layout.activity_statistics_data_detail;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void initBarCodeReader() {

    }

    /**
     * The left button closes this screen, and the right button opens the filter drawer.
     */
    @Override
    public void setTitle() {
        title.setRightText("筛选");
        title.setRightDrawable(R.mipmap.icon_filter_fill);
        title.setLeftText(getString(R.string.back_home));
        title.setOnViewClick(new TitlebarView.onViewClick() {

            @Override
            public void leftClick() {
                finishSelf();
            }

            @Override
            public void rightClick() {
                int type=PreferencesUtil.getIntByTemp("DataCount",3);
                // Broadcasts FlagEvent(3, true) to any registered subscriber, then opens the
                // drawer in code. A drawer locked closed can still be opened programmatically, so
                // the lock set in initView does not block this.
                EventBus.getDefault().post(new FlagEvent(3, true));
                drawerLayout.openDrawer(drawerContent);
            }

            @Override
            public void scanClick() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration filterEvent never runs. It is paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter gets this activity as its view, so the results arrive in the DataIView
        // callbacks below.
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(this), this);

        // Locked closed so a swipe cannot open the filter; the title button is the only way in.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        //初始化筛选框
        Fragment fragment = new com.example.medicalwastes_rest.mvp.view.statistics.FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        fragment.setArguments(bundle);
        // Puts a FilterFragment with an empty departmentName into the drawer container.
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, fragment).commit();

        // Stores 3 under "DataCount" in temporary preferences; rightClick reads the same key with
        // 3 as its default.
        PreferencesUtil.saveIntByTemp("DataCount", 3);

        // Needed so that onDrawerClosed runs each time the drawer shuts.
        drawerLayout.setDrawerListener(this);
        Intent intent = getIntent();
        // Any missing extra yields null, and that null is passed straight to the presenter.
        linkName = intent.getStringExtra("linkname");
        linkId = intent.getStringExtra("linkId");
        deList = intent.getStringExtra("dept");
        wasteIdList = intent.getStringExtra("waste");
        unitList = intent.getStringExtra("unit");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");


        title.setTitle(linkName + "数据");
        tvTypeName.setText(linkName + "总数");
        tvWeightName.setText(linkName + "总重(KG)");

        // First load. On success the result arrives in getDataGX, and a failure goes through the
        // presenter's fail callbacks.
        dataPresenter.getDataListNewTrace(this, deList, wasteIdList, unitList, startTime, endTime, linkId);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    /**
     * Each close replaces the drawer content with a new FilterFragment. The selections left in the
     * old instance are dropped, and the next open starts from a fresh filter.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        Fragment fragment = new com.example.medicalwastes_rest.mvp.view.statistics.FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        fragment.setArguments(bundle);
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, fragment).commit();
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void getDataSuccess(RespData data) {

    }

    /**
     * code stays 0 if errorBody is null or getErrorCode throws, because the catch swallows the
     * exception. A 401 also shows the server message. TokenUpdate.GoActivity receives the code in
     * every case.
     */
    @Override
    public void getDataFail(ErrorBody errorBody) {
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, DataDetailsActivity.this, LoginActivity.class);
    }

    @Override
    public void getDataSuccessX(RespDataX data) {

    }

    @Override
    public void getDataDetailSuccess(RespDataDetail data) {

    }

    /**
     * Same handling as getDataFail: 0 on a thrown exception, a toast on 401, and the code always
     * passed to TokenUpdate.
     */
    @Override
    public void getDataDetailFail(ErrorBody errorBody) {
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, DataDetailsActivity.this, LoginActivity.class);
    }

    @Override
    public void getDataBagDetailSuccess(RespDataBagDetail data) {

    }

    /**
     * Same handling as getDataFail for the bag-detail request.
     */
    @Override
    public void getDataBagDetailFail(ErrorBody errorBody) {
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, DataDetailsActivity.this, LoginActivity.class);
    }

    /**
     * The count shown is the size of the returned bag list, not a separate server total; 12 bags
     * shows "12". The weight gets "KG" appended, and each response installs a new adapter that
     * replaces the previous list. An unsuccessful response only shows its message.
     */
    @Override
    public void getDataGX(RespDataGX data) {
        if (data.isSuccess()) {
            tvNum.setText("" + data.getData().getListBag().size());
            tvWeight.setText(data.getData().getWeight() + "KG");
            StatiticsDetailsAdapter statiticsDetailsAdapter = new StatiticsDetailsAdapter(data.getData().getListBag());
            recyclerView.setAdapter(statiticsDetailsAdapter);
        } else {
            showToast(data.getMsg());
        }

    }

    @Override
    public void getDataUX(RespDataUX data) {

    }

    @Override
    public void getDataU(RespDataU data) {

    }

    @Override
    public void getDataG(RespDataG data) {

    }

    @Override
    public void getDataBagDetailSuccessX(RespDataBagDetailXS data) {

    }

    @Override
    public void getDataDetailSucessX(RespDataDetails data) {

    }

    @Override
    public void getBagData(RespGetData data) {

    }

    @Override
    public void getDeptList(RespStatiscDeptData data) {

    }

    @Override
    public void getDeptCollectList(RespStatisCollectData data) {

    }

    @Override
    public void getBoxTrace(RespBoxTraceData data) {

    }

    /**
     * Runs on the main thread, so it can touch the views and fields directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(FilterEvent5 dataString) {

        //重置筛选条件
        deList = "";
        // The three lists are cleared first, so ids from an earlier filter do not carry over when
        // the new filter has none.
        unitList = "";
        wasteIdList = "";
        String data = dataString.getData();
        Gson gson = new Gson();
        ReqData reqData = gson.fromJson(data, ReqData.class);
        int i = reqData.getCycle();
        // Cycle 1 to 4 picks the current day, month, quarter or year. Any other value keeps the
        // previous startTime and endTime.
        switch (i) {
            case 1:
                startTime = DateUtils.getCurrentDayStartTime();
                endTime = DateUtils.getCurrentDayEndTime();
                break;
            case 2:
                startTime = DateUtils.getCurrentMonthStartTime();
                endTime = DateUtils.getCurrentMonthEndTime();
                break;
            case 3:
                startTime = DateUtils.getCurrentQuarterStartTime();
                endTime = DateUtils.getCurrentQuarterEndTime();
                break;
            case 4:
                startTime = DateUtils.getCurrentYearStartTime();
                endTime = DateUtils.getCurrentYearEndTime();
                break;
        }
        // Explicit dates override the cycle: entry 0 becomes the start and entry 1 the end.
        if (reqData.getDates().size() > 0) {
            startTime = reqData.getDates().get(0);
            endTime = reqData.getDates().get(1);
        }

        // Joins the ids with commas, so ["a","b","c"] gives "a,b,c" and an empty list leaves "".
        for (int j = 0; j < reqData.getDeptIds().size(); j++) {
            if (j == 0) {
                deList = reqData.getDeptIds().get(j);
            } else {
                deList = deList + "," + reqData.getDeptIds().get(j);
            }
        }
        for (int j = 0; j < reqData.getUnitIds().size(); j++) {
            if (j == 0) {
                unitList = reqData.getUnitIds().get(j);
            } else {
                unitList = unitList + "," + reqData.getUnitIds().get(j);
            }
        }
        for (int j = 0; j < reqData.getWasteIds().size(); j++) {
            if (j == 0) {
                wasteIdList = reqData.getWasteIds().get(j);
            } else {
                wasteIdList = wasteIdList + "," + reqData.getWasteIds().get(j);
            }
        }

        // Repeats the request with the new filters and the linkId from the Intent; the result
        // again arrives in getDataGX.
        dataPresenter.getDataListNewTrace(this, deList, wasteIdList, unitList, startTime, endTime, linkId);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
