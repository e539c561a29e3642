/*
 * Shows the bag list, bag count and total weight for one waste-handling link, using filters passed
 * in by the launching Intent. initView reads the Intent extras, builds the DataPresenter, puts a
 * FilterFragment in a drawer that is locked closed, and sends the first getDataListNewBag request.
 * The title bar's right button opens that drawer, and a FilterEvent4 from the EventBus rebuilds
 * the filter strings and sends the same request again with the unchanged linkId. getDataUX is the
 * only success callback with a body; it fills the two counters and the list. The EventBus
 * registration made in onCreate is undone in onDestroy, and closing the drawer always installs a
 * new FilterFragment.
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
import com.example.medicalwastes_rest.adapter.statistics.StatiticsDetailAdapter;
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
import com.example.medicalwastes_rest.event.FilterEvent4;
import com.example.medicalwastes_rest.event.FlagEvent;
import com.example.medicalwastes_rest.mvp.presenter.ls.DataPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataDetailActivity extends BaseFragmentActivity implements DrawerLayout.DrawerListener, DataPresenter.DataIView {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String unitId;
    private String userId;
    DataPresenter dataPresenter;
    /**
     * The three list fields hold ids joined with commas, as filterEvent builds them, and are sent
     * as-is to getDataListNewBag; an empty string means nothing was chosen for that filter.
     */
    private String unitList = "";
    private String wasteIdList = "";
    private String deList = "";
    /**
     * The start and end bounds are kept between requests, so a filter event whose cycle matches no
     * case and that has no explicit dates reuses the previous period.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Set only from the Intent, so every refresh after a filter change stays on the same link.
     */
    private String linkId = "";

    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.tvWeightName)
    TextView tvWeightName;
    private String linkName = "";

    @Override
    public int getRootView() {
        return R.layout.activity_statistics_data_detail;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void setTitle() {
        title.setRightText("筛选");
        title.setRightDrawable(R.mipmap.icon_filter_fill);
        title.setLeftText(getString(R.string.back_home));
        // The left button closes the screen, the right button opens the filter drawer, and the
        // scan button does nothing here.
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finishSelf();
            }

            @Override
            public void rightClick() {
                PreferencesUtil.getIntByTemp("DataCount", 2);
                // Posted on the EventBus before the drawer opens, so subscribers get the flag as
                // the filter panel appears.
                EventBus.getDefault().post(new FlagEvent(2, true));
                drawerLayout.openDrawer(drawerContent);
            }

            @Override
            public void scanClick() {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Registers with the EventBus so FilterEvent4 posts reach filterEvent; it is paired with the
     * unregister call in onDestroy.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(this), this);
        // LOCKED_CLOSED stops the user from swiping the drawer open, but openDrawer in rightClick
        // can still open it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        fragment.setArguments(bundle);
        // replace removes any fragment already in drawer_content, so only one filter panel is ever
        // hosted there.
        mFragmentManager.beginTransaction()
                .replace(R.id.drawer_content, fragment)
                .commit();
        // Stores 2 under the same "DataCount" key that rightClick reads.
        PreferencesUtil.saveIntByTemp("DataCount", 2);
        // Registers this activity as the drawer listener so onDrawerClosed runs and resets the
        // filter panel.
        drawerLayout.setDrawerListener(this);
        //跟据环节区分
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra; a missing "linkname" would make the
        // labels below begin with the text "null".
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
        // The first request uses exactly the filters from the Intent, before any filter event has
        // been received.
        dataPresenter.getDataListNewBag(this, deList, wasteIdList, unitList, startTime, endTime, linkId);
    }

    @Override
    public void getDataG(RespDataG respDataG) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    /**
     * A new FilterFragment replaces the old one each time the drawer closes, so choices left in
     * the old instance are dropped and the next opening starts blank.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        fragment.setArguments(bundle);
        mFragmentManager.beginTransaction()
                .replace(R.id.drawer_content, fragment)
                .commit();
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void getDataSuccess(RespData respData) {

    }

    @Override
    public void getDataDetailSuccess(RespDataDetail respDataDetail) {

    }

    @Override
    public void getDataBagDetailSuccess(RespDataBagDetail respDataBagDetail) {

    }

    @Override
    public void getDataBagDetailSuccessX(RespDataBagDetailXS respDataBagDetail) {

    }

    @Override
    public void getDataSuccessX(RespDataX respDataX) {

    }

    @Override
    public void getDataDetailSucessX(RespDataDetails respDataDetailX) {

    }

    @Override
    public void getDeptList(RespStatiscDeptData respStatiscDeptData) {

    }

    @Override
    public void getBagData(RespGetData respDataBagDetail) {

    }

    @Override
    public void getDeptCollectList(RespStatisCollectData respStatisCollectData) {

    }

    /**
     * code stays 0 if reading the error code throws, for example when errorBody is null, and
     * GoActivity is still called with that code. The other two fail handlers follow the same
     * steps.
     */
    @Override
    public void getDataFail(ErrorBody errorBody) {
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
    public void getDataDetailFail(ErrorBody errorBody) {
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
    public void getDataBagDetailFail(ErrorBody errorBody) {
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
    public void getBoxTrace(RespBoxTraceData respDataBagDetail) {

    }

    @Override
    public void getDataU(RespDataU respDataU) {

    }

    @Override
    public void getDataGX(RespDataGX respDataGX) {

    }

    /**
     * The count shown is the size of the returned bag list, not a separate server total. For
     * example, three bags with weight 12.5 show "3" and "12.5KG". Each response builds a new
     * adapter, which replaces the previous list.
     */
    @Override
    public void getDataUX(RespDataUX respDataUX) {
        if (respDataUX.isSuccess()) {
            tvNum.setText(respDataUX.getData().getListBag().size() + "");
            tvWeight.setText(respDataUX.getData().getWeight() + "KG");
            StatiticsDetailAdapter adapter = new StatiticsDetailAdapter(respDataUX.getData().getListBag());
            recyclerView.setAdapter(adapter);
        } else {
            // On failure only the server message is shown, and the previous counters and list stay
            // on screen.
            showToast(respDataUX.getMsg());
        }
    }

    @Override
    public void initBarCodeReader() {
    }

    /**
     * Runs on the main thread because it ends with a request whose result updates the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(FilterEvent4 event) {
        // The lists are cleared first so that filters missing from this event are not carried over
        // from the last one.
        deList = "";
        unitList = "";
        wasteIdList = "";
        String data = event.getData();
        ReqData reqData = new Gson().fromJson(data, ReqData.class);
        int cycle = reqData.getCycle();
        // Cycles 1 to 4 select the current day, month, quarter or year; any other value leaves
        // startTime and endTime as they were.
        switch (cycle) {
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
        // Explicit dates take priority over the cycle: the first element becomes the start and the
        // second becomes the end.
        if (reqData.getDates().size() > 0) {
            startTime = reqData.getDates().get(0);
            endTime = reqData.getDates().get(1);
        }
        // Joins the ids with commas and no trailing separator, so ["a","b","c"] becomes "a,b,c",
        // and an empty list leaves deList as "".
        for (int i = 0; i < reqData.getDeptIds().size(); i++) {
            if (i == 0) {
                deList = reqData.getDeptIds().get(i);
            } else {
                deList = deList + "," + reqData.getDeptIds().get(i);
            }
        }
        for (int i = 0; i < reqData.getUnitIds().size(); i++) {
            if (i == 0) {
                unitList = reqData.getUnitIds().get(i);
            } else {
                unitList = unitList + "," + reqData.getUnitIds().get(i);
            }
        }
        for (int i = 0; i < reqData.getWasteIds().size(); i++) {
            if (i == 0) {
                wasteIdList = reqData.getWasteIds().get(i);
            } else {
                wasteIdList = wasteIdList + "," + reqData.getWasteIds().get(i);
            }
        }
        // Sends the same request as initView with the new filters and the original linkId.
        dataPresenter.getDataListNewBag(this, deList, wasteIdList, unitList, startTime, endTime, linkId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
