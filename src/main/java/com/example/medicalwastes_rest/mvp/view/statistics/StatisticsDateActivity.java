/*
 * Shows two waste statistics lists for one time range and filter set, and reloads them when a new
 * filter arrives. initView sets today's range and asks DataPresenter for both lists. getDataU
 * fills the two-column grid and getDataG fills the vertical list, and each builds a new adapter
 * whose row clicks open a detail screen. The filter drawer is opened from the title's right
 * button. A FilterEvent3 carries JSON that filterEvent parses into new ids and times before
 * querying again. The comma-joined id strings and the two time fields are shared state: both
 * queries and every detail screen opened from a row read them.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.example.medicalwastes_rest.adapter.statistics.StatisticsAgeAdapter;
import com.example.medicalwastes_rest.adapter.statistics.StatisticsNewsAdapter;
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
import com.example.medicalwastes_rest.event.FilterEvent3;
import com.example.medicalwastes_rest.event.FlagEvent;
import com.example.medicalwastes_rest.mvp.presenter.ls.DataPresenter;
import com.example.medicalwastes_rest.mvp.view.statistics.box.BoxDetailsActivity;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the DataIView for DataPresenter. Only getDataU and getDataG react to results; the other
 * callbacks have empty bodies.
 */
public class StatisticsDateActivity extends BaseFragmentActivity implements DrawerLayout.DrawerListener , DataPresenter.DataIView {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.tvRealTime)
    TextView tvRealTime;
    @BindView(R.id.tvHistoryTime)
    TextView tvHistoryTime;
    @BindView(R.id.recyclerViewNew)
    RecyclerView recyclerViewNew;
    @BindView(R.id.recyclerViewAge)
    RecyclerView recyclerViewAge;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    private StatisticsNewsAdapter statisticsNewsAdapter;
    private StatisticsAgeAdapter statisticsAgeAdapter;
    private DataPresenter dataPresenter;
    private String userId;
    private String unitId;
    /**
     * Comma-joined unit, waste and department ids of the current filter. They start empty, so the
     * first queries, and any detail screen opened before filtering, get empty strings.
     */
    private String unitList = "";
    private String wasteIdList = "";
    private String deList = "";
    /**
     * Bounds of the current range. They are set to today in initView and replaced by filterEvent,
     * then shown in both time labels and passed to every query and detail screen.
     */
    private String startTime = "";
    private String endTime = "";


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getRootView() {
        return R.layout.activity_statistics_data;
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
        title.setTitle("数据统计");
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
                // Posts FlagEvent(1, true) before opening the drawer. The drawer is locked closed,
                // which stops swipes but not this programmatic open, so this button is how the
                // filter is reached.
                PreferencesUtil.getIntByTemp("DataCount",1);
                EventBus.getDefault().post(new FlagEvent(1,true));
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
        // Registered here and unregistered in onDestroy, so filterEvent receives FilterEvent3 only
        // while this activity is alive. Without the unregister, the bus would keep a reference to
        // a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Locked closed so the drawer only opens through the title button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Puts a FilterFragment with an empty departmentName into the drawer's FrameLayout.
        // onDrawerClosed swaps in another fragment of the same kind.
        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName","");
        fragment.setArguments(bundle);
        //将详细内容对应的Fragment展示到详情栏的FrameLayout
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, fragment)
                .commit();

        // Stores 1 under DataCount; the title button reads the same key.
        PreferencesUtil.saveIntByTemp("DataCount",1);
        drawerLayout.setDrawerListener(this);
        recyclerViewNew.setLayoutManager(new GridLayoutManager(this,2));
        recyclerViewAge.setLayoutManager(new LinearLayoutManager(this));
        // The presenter must exist before the two requests below, which go out with the
        // still-empty id lists.
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(this),this);
        userId =  PreferencesUtil.getStringByTemp("user_id");
        unitId =  PreferencesUtil.getStringByTemp("unit_id");

        // The default range is the current day, the same range filterEvent picks for cycle 1.
        startTime = DateUtils.getCurrentDayStartTime();
        endTime = DateUtils.getCurrentDayEndTime();

        tvRealTime.setText(startTime+"  --  "+endTime);
        tvHistoryTime.setText(startTime+"  --  "+endTime);

        // The two lists are requested separately with identical filters and times.
        dataPresenter.getDataListNew(this,deList, wasteIdList, unitList,startTime,endTime);
        dataPresenter.getDataListAge(this,deList, wasteIdList, unitList,startTime,endTime);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

        // Replaces the drawer's fragment with a new FilterFragment on every close, so the next
        // opening starts from a fresh fragment rather than the old one's state.
        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName","");
        fragment.setArguments(bundle);
        //将详细内容对应的Fragment展示到详情栏的FrameLayout
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, fragment)
                .commit();
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void getDataSuccess(RespData respData) {

    }

    @Override
    public void getBagData(RespGetData respData) {

    }

    @Override
    public void getDataFail(ErrorBody errorBody) {

    }

    @Override
    public void getDataDetailSuccess(RespDataDetail respDataDetail) {

    }

    @Override
    public void getDataDetailFail(ErrorBody errorBody) {

    }

    @Override
    public void getDataBagDetailSuccess(RespDataBagDetail respDataBagDetail) {

    }

    @Override
    public void getDataBagDetailSuccessX(RespDataBagDetailXS respDataBagDetailXS) {

    }

    @Override
    public void getDataBagDetailFail(ErrorBody errorBody) {

    }

    @Override
    public void getDeptList(RespStatiscDeptData respStatiscDeptData) {

    }

    @Override
    public void getDeptCollectList(RespStatisCollectData respStatisCollectData) {

    }

    @Override
    public void getDataSuccessX(RespDataX respDataX) {

    }

    @Override
    public void getDataDetailSucessX(RespDataDetails respDataDetails) {

    }

    @Override
    public void getDataUX(RespDataUX respDataUX) {

    }

    @Override
    public void getDataGX(RespDataGX respDataGX) {

    }

    @Override
    public void getDataU(RespDataU respDataU) {
        // A failed response is handed to StatusCodeUtils with this activity as context. A
        // successful response with null data changes nothing, so the previous adapter stays.
        if(respDataU.isSuccess()){
            if(respDataU.getData()!=null){
                // A new adapter is built for each response. The listener closes over this
                // response, so a row click reads the same list that drew the rows.
                statisticsNewsAdapter = new StatisticsNewsAdapter(respDataU.getData());
                recyclerViewNew.setAdapter(statisticsNewsAdapter);
                statisticsNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (R.id.lyStatistics == view.getId()) {
                            // Maps linkId 1, 2, 3 and 5 to a label for the next screen. Any other
                            // id, such as 4, gives an empty label.
                            String linkName =  respDataU.getData().get(position).getLinkId().equals("1")?"待收集":
                                    respDataU.getData().get(position).getLinkId().equals("2")?"待入库":
                                            respDataU.getData().get(position).getLinkId().equals("3")?"待出库":
                                                    respDataU.getData().get(position).getLinkId().equals("5")?"待箱袋绑定":"";
                            Intent intent = new Intent(StatisticsDateActivity.this, DataDetailActivity.class);
                            intent.putExtra("linkname",linkName);
                            intent.putExtra("linkId",respDataU.getData().get(position).getLinkId());
                            // Filters and range are read from the fields at click time, so the
                            // detail screen gets the latest filter values.
                            intent.putExtra("dept",deList);
                            intent.putExtra("waste",wasteIdList);
                            intent.putExtra("unit",unitList);
                            intent.putExtra("startTime",startTime);
                            intent.putExtra("endTime",endTime);
                            startActivity(intent);
                        }
                    }
                });
            }
        }else{
            StatusCodeUtils.isSuccess(StatisticsDateActivity.this,respDataU);
        }

    }

    @Override
    public void getDataG(RespDataG respDataG) {
        if(respDataG.isSuccess()){
            if(respDataG.getData()!=null){
                // As in getDataU, each response replaces the adapter, and clicks read this
                // response's list.
                statisticsAgeAdapter = new StatisticsAgeAdapter(respDataG.getData());
                recyclerViewAge.setAdapter(statisticsAgeAdapter);
                statisticsAgeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (R.id.reStatisticsAge == view.getId()) {
                            String linkId = respDataG.getData().get(position).getLinkId();
                            // Labels ids 1 to 5 with completed-stage texts. Any other id gives an
                            // empty label.
                            String linkName =  respDataG.getData().get(position).getLinkId().equals("1")?"已产出":
                                    respDataG.getData().get(position).getLinkId().equals("2")?"已收集":
                                            respDataG.getData().get(position).getLinkId().equals("3")?"已入库":
                                                    respDataG.getData().get(position).getLinkId().equals("4")?"已出库":
                                                            respDataG.getData().get(position).getLinkId().equals("5")?"已箱袋绑定":"";
                            Intent intent = null;
                            // Id 5 opens BoxDetailsActivity. Every other id, including unknown
                            // ones, opens DataDetailsActivity with the same extras.
                            if(linkId.equals("5")){
                                intent = new Intent(StatisticsDateActivity.this, BoxDetailsActivity.class);
                            }else{
                                intent = new Intent(StatisticsDateActivity.this, DataDetailsActivity.class);
                            }

                            intent.putExtra("linkname",linkName);
                            intent.putExtra("linkId",respDataG.getData().get(position).getLinkId());
                            intent.putExtra("dept",deList);
                            intent.putExtra("waste",wasteIdList);
                            intent.putExtra("unit",unitList);
                            intent.putExtra("startTime",startTime);
                            intent.putExtra("endTime",endTime);
                            startActivity(intent);
                        }
                    }
                });
            }
        }else{
            StatusCodeUtils.isSuccess(StatisticsDateActivity.this,respDataG);
        }
    }

    @Override
    public void getBoxTrace(RespBoxTraceData respBoxTraceData) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(FilterEvent3 filterEvent) {
        // Clears the three id lists first, so ids left out of this event don't carry over from the
        // previous one.
        deList = "";
        unitList = "";
        wasteIdList = "";

        String data = filterEvent.getData();

        Gson gson = new Gson();
        // The event's data is JSON for ReqData, which holds the cycle, optional explicit dates and
        // the three id lists.
        ReqData reqData = gson.fromJson(data,ReqData.class);

        // Cycles 1 to 4 set the current day, month, quarter or year. Cycle 5 and any other value
        // keep the previous times, leaving the range to the dates list.
        switch (reqData.getCycle()){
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
            case 5:
                break;
        }

        // A non-empty dates list overrides the cycle: its first entry becomes startTime and its
        // second becomes endTime.
        if(reqData.getDates().size()>0){
            startTime = reqData.getDates().get(0);
            endTime = reqData.getDates().get(1);
        }

        tvRealTime.setText(startTime+"  --  "+endTime);
        tvHistoryTime.setText(startTime+"  --  "+endTime);
        // Joins ids with commas. For example, ["3","7","9"] gives "3,7,9", and an empty list
        // leaves deList as the empty string set above. The two loops below do the same for units
        // and wastes.
        for(int i=0;i<reqData.getDeptIds().size();i++){
            if(i==0){
                deList = reqData.getDeptIds().get(i);
            }else{
                deList = deList+","+reqData.getDeptIds().get(i);
            }
        }

        for(int i=0;i<reqData.getUnitIds().size();i++){
            if(i==0){
                unitList = reqData.getUnitIds().get(i);
            }else{
                unitList = unitList+","+reqData.getUnitIds().get(i);
            }
        }

        for(int i=0;i<reqData.getWasteIds().size();i++){
            if(i==0){
                wasteIdList = reqData.getWasteIds().get(i);
            }else{
                wasteIdList = wasteIdList+","+reqData.getWasteIds().get(i);
            }
        }


        // Both lists are requested again with the new ids and range.
        dataPresenter.getDataListNew(StatisticsDateActivity.this,deList, wasteIdList, unitList,startTime,endTime);
        dataPresenter.getDataListAge(StatisticsDateActivity.this,deList, wasteIdList, unitList,startTime,endTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a toast with msg.obj's text for what 100 and ignores any other code.
     */
    private Handler mHnadler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    showToast("当前网速： "
                            +msg.obj.toString());
                    break;
            }

            super.handleMessage(msg);
        }
    };
}
