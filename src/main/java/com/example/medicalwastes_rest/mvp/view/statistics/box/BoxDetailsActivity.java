/*
 * Shows box-to-bag binding totals and one row per box for a filter chosen by the caller, and lets
 * the user refine that filter. initView reads the time range and comma-separated dept and waste
 * ids from the intent, builds a ReqBoxTrace and asks DataPresenter for it. getBoxTrace receives
 * the result, fills the box, bag and weight totals, and sets a BoxTraceAdapter whose row taps open
 * BagDetailsActivity with that box. The title's right button opens a FilterFragment drawer. Its
 * choices arrive as FilterEvent5 JSON, which filterEvent turns into a new ReqBoxTrace and the same
 * presenter call. The activity is registered on EventBus from onCreate to onDestroy so that it can
 * receive those events.
 */
package com.example.medicalwastes_rest.mvp.view.statistics.box;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseFragmentActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DateUtils;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.BoxTraceAdapter;
import com.example.medicalwastes_rest.bean.req.ReqBoxTrace;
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
import com.example.medicalwastes_rest.mvp.view.statistics.DataDetailsActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.FilterFragment;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoxDetailsActivity extends BaseFragmentActivity implements DrawerLayout.DrawerListener, DataPresenter.DataIView {

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.tvBoxNum)
    TextView tvBoxNum;
    @BindView(R.id.tvBagNum)
    TextView tvBagNum;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.tvWeightName)
    TextView tvWeightName;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    DataPresenter dataPresenter;
    private String unitId;
    private String unitList = "";
    private String wasteIdList = "";
    /**
     * These lists are what the request carries. Both initView and filterEvent clear them before
     * refilling, so ids from an earlier filter never carry over.
     */
    private List<String> wasteList = new ArrayList<>();
    private List<String> deptList = new ArrayList<>();
    private String deList = "";
    private String startTime = "";
    private String endTime = "";
    private String userId;
    private String linkId = "";
    private String linkName = "";

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets filterEvent receive FilterEvent5; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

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
                // Posts FlagEvent(3, true), then opens the drawer by code; openDrawer works even
                // though initView locked the drawer against swiping.
                PreferencesUtil.getIntByTemp("DataCount", 3);
                EventBus.getDefault().post(new FlagEvent(3, true));
                drawerLayout.openDrawer(drawerContent);
            }

            @Override
            public void scanClick() {

            }
        });
    }

    @Override
    public int getRootView() {
        return R.layout.activity_statistics_data_box;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(this), this);
        // Locking closed means the filter drawer opens only through the title's right button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        fragment.setArguments(bundle);
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, fragment).commit();
        // Stores 3 under "DataCount" in the temporary preferences before the user can open the
        // filter.
        PreferencesUtil.saveIntByTemp("DataCount", 3);
        drawerLayout.setDrawerListener(this);
        Intent intent = getIntent();
        // The caller must supply "dept" and "waste": split is called on them directly, so a
        // missing extra would fail there. "startTime" and "endTime" are passed on to the request
        // unchanged.
        linkName = intent.getStringExtra("linkname");
        linkId = intent.getStringExtra("linkId");
        deList = intent.getStringExtra("dept");
        wasteIdList = intent.getStringExtra("waste");
        unitList = intent.getStringExtra("unit");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        // linkName is put into the title and both labels; if "linkname" is missing it appears as
        // "null".
        title.setTitle(linkName + "数据");
        tvTypeName.setText(linkName + "总数");
        tvWeightName.setText(linkName + "总重(KG)");
        wasteList.clear();
        deptList.clear();
        // split drops trailing empty strings but keeps inner ones. For example, "a,,b" gives
        // ["a","","b"] and the list becomes [a, b], while "" gives [""] and an empty list.
        String[] wasteids = wasteIdList.split(",");
        String[] deptids = deList.split(",");
        for (int i = 0; i < wasteids.length; i++) {
            if (!wasteids[i].equals(""))
                wasteList.add(wasteids[i]);
        }
        for (int i = 0; i < deptids.length; i++) {
            if (!deptids[i].equals(""))
                deptList.add(deptids[i]);
        }
        // The request holds only the time range and the dept and waste id lists; unitList and
        // linkId are read from the intent but not added to it.
        ReqBoxTrace dataBooxTrace = new ReqBoxTrace();
        dataBooxTrace.setEndTime(endTime);
        dataBooxTrace.setStartTime(startTime);
        dataBooxTrace.setDepartmentIds(deptList);
        dataBooxTrace.setWasteIds(wasteList);
        dataPresenter.getDataBoxListTrace(this, dataBooxTrace);
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Replacing the drawer's FilterFragment on each close means the next opening starts with a
        // new fragment built with an empty departmentName.
        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        fragment.setArguments(bundle);
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, fragment).commit();
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void getDataSuccess(RespData data) {

    }

    @Override
    public void getDataFail(ErrorBody errorBody) {
        // The code stays 0 if errorBody is null or getErrorCode throws; that 0 still reaches
        // TokenUpdate.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            // A 401 shows the server's message; afterwards every code goes to TokenUpdate with
            // DataDetailsActivity.mActivity, this activity and LoginActivity.
            if (code == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, DataDetailsActivity.mActivity, this, LoginActivity.class);
    }


    @Override
    public void getDataBagDetailSuccess(RespDataBagDetail data) {

    }

    @Override
    public void getDataDetailFail(ErrorBody errorBody) {
        // Same handling as getDataFail: toast on 401, then the code goes to TokenUpdate.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, DataDetailsActivity.mActivity, this, LoginActivity.class);
    }

    @Override
    public void getDataBagDetailSuccessX(RespDataBagDetailXS request) {

    }

    @Override
    public void getDataBagDetailFail(ErrorBody errorBody) {
        // Same handling as getDataFail for failed bag-detail requests.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, DataDetailsActivity.mActivity, this, LoginActivity.class);
    }

    @Override
    public void getDeptList(RespStatiscDeptData data) {

    }

    @Override
    public void getDeptCollectList(RespStatisCollectData data) {

    }

    @Override
    public void getBoxTrace(RespBoxTraceData data) {
        // On a failed response nothing is updated, so the previous totals and rows stay on screen.
        if (data.isSuccess()) {
            tvBoxNum.setText(data.getData().getBoxCount() + "");
            tvBagNum.setText(data.getData().getBagCount() + "");
            // Only the weight gets a "KG" suffix; the counts are turned into text by appending "".
            tvWeight.setText(data.getData().getTotalWeight() + "KG");
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter is built for each response, so a refiltered result fully replaces the
            // old rows.
            BoxTraceAdapter adapter = new BoxTraceAdapter(data.getData().getAppBoxBindDatas());
            recyclerView.setAdapter(adapter);
            // The listener uses the data of the response that built this adapter, so position
            // always indexes the same list the rows were drawn from.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // Only taps on llCollectionInfo open the bag screen; other child views
                        // with click listeners fall through the switch.
                        case R.id.llCollectionInfo:
                            RespBoxTraceData.Data.AppBoxBindDatas boxdata = data.getData().getAppBoxBindDatas().get(position);
                            Intent intent = new Intent(BoxDetailsActivity.this, BagDetailsActivity.class);
                            // putExtra with an AppBoxBindDatas relies on it being Serializable;
                            // BagDetailsActivity casts it back from "boxData".
                            intent.putExtra("boxData", boxdata);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void getDataU(RespDataU data) {

    }

    @Override
    public void getDataDetailSuccess(RespDataDetail dataDetail) {

    }

    @Override
    public void getDataSuccessX(RespDataX data) {

    }

    @Override
    public void getDataDetailSucessX(RespDataDetails data) {

    }

    @Override
    public void getDataUX(RespDataUX data) {

    }

    @Override
    public void getDataG(RespDataG data) {

    }

    @Override
    public void getDataGX(RespDataGX data) {

    }

    @Override
    public void getBagData(RespGetData data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(FilterEvent5 event) {
        // The id fields and lists are reset first, so this event's ids replace the previous filter
        // rather than add to it.
        deList = "";
        unitList = "";
        wasteIdList = "";
        wasteList.clear();
        deptList.clear();
        String json = event.getData();
        // The event carries the filter as JSON, parsed into ReqData; getDeptIds, getUnitIds,
        // getWasteIds and getDates are used below without null checks.
        ReqData reqData = new Gson().fromJson(json, ReqData.class);
        int cycle = reqData.getCycle();
        // A cycle of 1 to 4 sets the current day, month, quarter or year range. Any other value
        // keeps the previous startTime and endTime, either from the intent or from an earlier
        // filter.
        switch (cycle) {
            case 1:
                //日
                startTime = DateUtils.getCurrentDayStartTime();
                endTime = DateUtils.getCurrentDayEndTime();
                break;
            case 2:
                //月
                startTime = DateUtils.getCurrentMonthStartTime();
                endTime = DateUtils.getCurrentMonthEndTime();
                break;
            case 3:
                //季度
                startTime = DateUtils.getCurrentQuarterStartTime();
                endTime = DateUtils.getCurrentQuarterEndTime();
                break;
            case 4:
                //年
                startTime = DateUtils.getCurrentYearStartTime();
                endTime = DateUtils.getCurrentYearEndTime();
                break;
            default:
                break;
        }
        // 选定的日期范围优先于周期
        if (reqData.getDates().size() > 0) {
            startTime = reqData.getDates().get(0);
            endTime = reqData.getDates().get(1);
        }
        // Unlike the intent path, these ids are copied as they are, with no check for empty
        // strings.
        for (int i = 0; i < reqData.getDeptIds().size(); i++) {
            deptList.add(reqData.getDeptIds().get(i));
        }
        for (int i = 0; i < reqData.getUnitIds().size(); i++) {
            // The unit ids are joined with commas; ["u1","u2","u3"] gives "u1,u2,u3", and an empty
            // list leaves unitList as "".
            if (i == 0)
                unitList = reqData.getUnitIds().get(i);
            else
                unitList = unitList + "," + reqData.getUnitIds().get(i);
        }
        for (int i = 0; i < reqData.getWasteIds().size(); i++) {
            wasteList.add(reqData.getWasteIds().get(i));
        }

        // The request is built the same way as in initView, so a filter can change only the time
        // range and the dept and waste ids.
        ReqBoxTrace dataBooxTrace = new ReqBoxTrace();
        dataBooxTrace.setEndTime(endTime);
        dataBooxTrace.setStartTime(startTime);
        dataBooxTrace.setDepartmentIds(deptList);
        dataBooxTrace.setWasteIds(wasteList);
        dataPresenter.getDataBoxListTrace(this, dataBooxTrace);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the registration from onCreate, so the bus no longer delivers
        // FilterEvent5 to this activity.
        EventBus.getDefault().unregister(this);
    }


}
