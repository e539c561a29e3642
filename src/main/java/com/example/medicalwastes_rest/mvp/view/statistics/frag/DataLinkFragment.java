/*
 * Shows two statistics lists, a two-column grid and a vertical list, both loaded through
 * DataPresenter with shared filters: departments, waste types, units and a start/end window.
 * initViews sets the window to the current day, shows it in two labels and requests both lists.
 * filterEvent rebuilds every filter from a FilterEvent3, refreshes the labels and requests both
 * again. getDataU fills the grid and getDataG fills the list; tapping an item opens a detail
 * activity chosen by the item's link id, carrying a display label and the current filters. Only
 * those two callbacks and the three failure handlers act; the other DataIView methods are empty.
 */
package com.example.medicalwastes_rest.mvp.view.statistics.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseFragment;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DateUtils;
import com.example.common.uitls.PreferencesUtil;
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
import com.example.medicalwastes_rest.mvp.presenter.ls.DataPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.DataDetailActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.DataDetailsActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.box.BoxDetailsActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataLinkFragment extends BaseFragment implements DataPresenter.DataIView {

    @BindView(R.id.recyclerViewNew)
    RecyclerView recyclerViewNew;
    @BindView(R.id.recyclerViewAge)
    RecyclerView recyclerViewAge;
    @BindView(R.id.tvRealTime)
    TextView tvRealTime;
    @BindView(R.id.tvHistoryTime)
    TextView tvHistoryTime;

    private String userId;
    private String unitId;
    private DataPresenter dataPresenter;
    private StatisticsAgeAdapter statisticsAgeAdapter;
    private StatisticsNewsAdapter statisticsNewsAdapter;
    /**
     * Comma-joined unit ids. Like the other id lists, it is empty until a filter event sets it and
     * is cleared at the start of each filterEvent.
     */
    private String unitList = "";
    /**
     * Comma-joined waste type ids, rebuilt on each filter event and sent with both list requests
     * and every detail tap.
     */
    private String wasteIdList = "";// 废物类型列表
    /**
     * Comma-joined department ids, handled the same way as unitList and wasteIdList.
     */
    private String deList = "";// 科室
    /**
     * Window bounds shared by both requests, both labels and every detail screen opened from a
     * tap.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Released in onDestroyView together with the EventBus unregister.
     */
    Unbinder unbinder;

    @Override
    protected int setRootView() {
        return R.layout.data_link_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are null until this binds them to the view returned by the base
        // class, so view access must come after it.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView. Only FilterEvent3 posts reach filterEvent, so
        // filters aimed at other fragments are ignored here.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void initViews() {
        // 初始化
        recyclerViewNew.setLayoutManager(new GridLayoutManager(mActivitySelf, 2));
        // A vertical list holds the items delivered to getDataG.
        recyclerViewAge.setLayoutManager(new LinearLayoutManager(mActivitySelf));
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(mActivitySelf), this);
        userId = PreferencesUtil.getStringByTemp("user_id");
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        startTime = DateUtils.getCurrentDayStartTime();
        endTime = DateUtils.getCurrentDayEndTime();
        // Both labels show the same window as "start  --  end", and filterEvent updates them again
        // before reloading.
        tvRealTime.setText(startTime + "  --  " + endTime);
        tvHistoryTime.setText(startTime + "  --  " + endTime);
        // Every call site issues both requests with identical arguments, so the grid and the list
        // are always asked for the same selection.
        dataPresenter.getDataListNew(getActivity(), deList, wasteIdList, unitList, startTime, endTime);
        dataPresenter.getDataListAge(getActivity(), deList, wasteIdList, unitList, startTime, endTime);
    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataSuccess(RespData respData) {

    }

    @Override
    public void getDataFail(ErrorBody errorBody) {
        // Stays 0 if reading the code throws, for example when errorBody is null; the exception is
        // caught and logged.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            // Only a 401 shows the server message as a toast.
            if (errorCode == 401)
                showToast(errorBody.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs for every failure whatever the code, handing the code and LoginActivity.class to
        // TokenUpdate.GoActivity.
        TokenUpdate.GoActivity(errorCode, getActivity(), getActivity(), LoginActivity.class);
    }

    @Override
    public void getBagData(RespGetData respGetData) {

    }

    @Override
    public void getDataDetailSuccess(RespDataDetail respDataDetail) {

    }

    @Override
    public void getDataDetailFail(ErrorBody errorBody) {
        // Same handling as getDataFail: the code defaults to 0, a 401 shows a toast, and the code
        // always goes to TokenUpdate.GoActivity.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401)
                showToast(errorBody.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, getActivity(), getActivity(), LoginActivity.class);
    }

    @Override
    public void getDataBagDetailSuccess(RespDataBagDetail respDataBagDetail) {

    }

    @Override
    public void getDataBagDetailFail(ErrorBody errorBody) {
        // Same handling as getDataFail for a failed bag-detail request.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401)
                showToast(errorBody.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, getActivity(), getActivity(), LoginActivity.class);
    }

    @Override
    public void getBoxTrace(RespBoxTraceData data) {

    }

    @Override
    public void getDataU(RespDataU respDataU) {
        // On failure, shows the message and calls StatusCodeUtils.isSuccess with the response,
        // ignoring its result. A success with null data leaves the grid as it was.
        if (respDataU.isSuccess()) {
            if (respDataU.getData() != null) {
                // Each response replaces the grid adapter. The listener below captures this
                // response, so position indexes its data list.
                statisticsNewsAdapter = new StatisticsNewsAdapter(respDataU.getData());
                recyclerViewNew.setAdapter(statisticsNewsAdapter);
                statisticsNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (R.id.lyStatistics == view.getId()) {
                            // The label comes from a chain of conditionals, each keeping the
                            // previous value when it does not match. Ids "1", "2", "3" and "5" get
                            // a label, while any other id, such as "4", leaves it empty.
                            // getLinkId() must be non-null, since equals is called on it.
                            String linkName = "";
                            linkName = respDataU.getData().get(position).getLinkId().equals("1") ? "待收集" : linkName;
                            linkName = respDataU.getData().get(position).getLinkId().equals("2") ? "待入库" : linkName;
                            linkName = respDataU.getData().get(position).getLinkId().equals("3") ? "待出库" : linkName;
                            linkName = respDataU.getData().get(position).getLinkId().equals("5") ? "待箱袋绑定" : linkName;
                            // Every grid item opens DataDetailActivity with the label and its link
                            // id. The department, waste, unit and window fields are read at tap
                            // time, so the detail screen gets the filter in force when the item is
                            // tapped.
                            Intent intent = new Intent(mActivitySelf, DataDetailActivity.class);
                            intent.putExtra("linkname", linkName);
                            intent.putExtra("linkId", respDataU.getData().get(position).getLinkId());
                            intent.putExtra("dept", deList);
                            intent.putExtra("waste", wasteIdList);
                            intent.putExtra("unit", unitList);
                            intent.putExtra("startTime", startTime);
                            intent.putExtra("endTime", endTime);
                            startActivity(intent);
                        }
                    }
                });
            }
        } else {
            showToast(respDataU.getMsg());
            StatusCodeUtils.isSuccess(getActivity(), respDataU);
        }
    }

    @Override
    public void getDataG(RespDataG respDataG) {
        // Unlike getDataU, a failed response here only shows the message; StatusCodeUtils is not
        // called.
        if (respDataG.isSuccess()) {
            if (respDataG.getData() != null) {
                // Each response replaces the list adapter, and the listener captures this
                // response's data for indexing by position.
                statisticsAgeAdapter = new StatisticsAgeAdapter(respDataG.getData());
                recyclerViewAge.setAdapter(statisticsAgeAdapter);
                statisticsAgeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only taps on the reStatisticsAge child act; other child clicks are
                        // ignored.
                        if (R.id.reStatisticsAge == view.getId()) {
                            String linkId = respDataG.getData().get(position).getLinkId();
                            // 判断是哪个滞留时间 跳转到指定页面
                            String linkName = "";
                            // Uses the same keep-previous chain as getDataU but with its own five
                            // labels, covering ids "1" to "5". An unknown id leaves the label
                            // empty.
                            linkName = respDataG.getData().get(position).getLinkId().equals("1") ? "已产出" : linkName;
                            linkName = respDataG.getData().get(position).getLinkId().equals("2") ? "已收集" : linkName;
                            linkName = respDataG.getData().get(position).getLinkId().equals("3") ? "已入库" : linkName;
                            linkName = respDataG.getData().get(position).getLinkId().equals("4") ? "已出库" : linkName;
                            linkName = respDataG.getData().get(position).getLinkId().equals("5") ? "已箱袋绑定" : linkName;
                            Intent intent;
                            // Link id "5" opens BoxDetailsActivity, and every other id, including
                            // unknown ones, opens DataDetailsActivity. Both targets receive the
                            // same set of extras.
                            if (linkId.equals("5"))
                                intent = new Intent(mActivitySelf, BoxDetailsActivity.class);
                            else
                                intent = new Intent(mActivitySelf, DataDetailsActivity.class);
                            intent.putExtra("linkname", linkName);
                            intent.putExtra("linkId", respDataG.getData().get(position).getLinkId());
                            intent.putExtra("dept", deList);
                            intent.putExtra("waste", wasteIdList);
                            intent.putExtra("unit", unitList);
                            intent.putExtra("startTime", startTime);
                            intent.putExtra("endTime", endTime);
                            startActivity(intent);
                        }
                    }
                });
            }
        } else {
            showToast(respDataG.getMsg());
        }
    }

    @Override
    public String initActionBar() {
        return null;
    }

    /**
     * 筛选的返回数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(FilterEvent3 event) {
        // All three id lists are cleared first, so an event without ids sends empty strings rather
        // than the previous selection. The window keeps its old value when cycle is outside 1 to 4
        // and no dates are given.
        deList = "";
        unitList = "";
        wasteIdList = "";
        String data = event.getData();
        // The event carries the selection as JSON, which is parsed into ReqData.
        ReqData reqSelectData = new Gson().fromJson(data, ReqData.class);
        int cycle = reqSelectData.getCycle();
        // cycle picks a preset window from DateUtils: 1 is the day, 2 the month, 3 the quarter and
        // 4 the year. Other values fall through without changing the window.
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

        // Explicit dates override the preset. When the list is non-empty, element 0 is the start
        // and element 1 the end.
        int sizeDate = reqSelectData.getDates().size();
        if (sizeDate > 0) {
            startTime = reqSelectData.getDates().get(0);
            endTime = reqSelectData.getDates().get(1);
        }
        // The labels are updated before the requests, so they show the window actually sent.
        tvRealTime.setText(startTime + "  --  " + endTime);
        tvHistoryTime.setText(startTime + "  --  " + endTime);
        // Joins ids with commas and no spaces, so ["d1","d2"] gives "d1,d2". The first id is
        // assigned rather than appended, which avoids a leading comma.
        for (int i = 0; i < reqSelectData.getDeptIds().size(); i++) {
            if (i == 0)
                deList = reqSelectData.getDeptIds().get(i);
            else
                deList = deList + "," + reqSelectData.getDeptIds().get(i);
        }
        // Builds the unit filter with the same comma join; an empty list leaves it "".
        for (int i = 0; i < reqSelectData.getUnitIds().size(); i++) {
            if (i == 0)
                unitList = reqSelectData.getUnitIds().get(i);
            else
                unitList = unitList + "," + reqSelectData.getUnitIds().get(i);
        }
        // Builds the waste filter with the same comma join.
        for (int i = 0; i < reqSelectData.getWasteIds().size(); i++) {
            if (i == 0)
                wasteIdList = reqSelectData.getWasteIds().get(i);
            else
                wasteIdList = wasteIdList + "," + reqSelectData.getWasteIds().get(i);
        }
        // Reloads both lists with the new filters. The tap handlers read these fields at tap time,
        // so detail screens opened afterwards also use the new selection.
        dataPresenter.getDataListNew(mActivitySelf, deList, wasteIdList, unitList, startTime, endTime);
        dataPresenter.getDataListAge(mActivitySelf, deList, wasteIdList, unitList, startTime, endTime);
    }

    @Override
    public void getDeptCollectList(RespStatisCollectData respStatisCollectData) {

    }

    @Override
    public void getDeptList(RespStatiscDeptData respStatiscDeptData) {

    }

    @Override
    public void getDataSuccessX(RespDataX respDataX) {

    }

    @Override
    public void getDataUX(RespDataUX respDataUX) {

    }

    @Override
    public void getDataGX(RespDataGX respDataGX) {

    }

    @Override
    public void getDataDetailSucessX(RespDataDetails respDataDetails) {

    }

    @Override
    public void getDataBagDetailSuccessX(RespDataBagDetailXS respDataBagDetailXS) {
    }
}
