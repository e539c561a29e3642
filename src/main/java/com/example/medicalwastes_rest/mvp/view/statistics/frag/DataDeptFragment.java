/*
 * Shows per-department waste statistics: a total weight and a list of departments. The data is
 * loaded through DataPresenter using a department filter, a waste-type filter and a start/end time
 * window. initViews sets the window to the current day and makes the first request. filterEvent
 * rebuilds the filter fields from a FilterEvent8 and requests again. getDeptList fills the list
 * and opens StatisticDetailActivity for a tapped row, passing the current waste filter and window.
 * Of the DataIView callbacks, only getDeptList and the three failure handlers act; the rest are
 * empty.
 */
package com.example.medicalwastes_rest.mvp.view.statistics.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseFragment;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DateUtils;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.statistics.StatisticDeptAdapter;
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
import com.example.medicalwastes_rest.event.FilterEvent8;
import com.example.medicalwastes_rest.mvp.presenter.ls.DataPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.StatisticDetailActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataDeptFragment extends BaseFragment implements DataPresenter.DataIView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tvTotalWeight)
    TextView tvTotalWeight;

    private DataPresenter dataPresenter;
    private StatisticDeptAdapter statisticDeptAdapter;
    /**
     * Comma-joined waste type ids sent with each request. It stays empty until a filter event
     * supplies ids, and every filterEvent resets it to empty before rebuilding it.
     */
    private String wasteIdList = "";// 废物类型列表
    /**
     * Comma-joined department ids sent with each request. filterEvent clears and rebuilds it, and
     * a tap on a list row also overwrites it with that row's id.
     */
    private String deList = "";// 科室
    /**
     * The window bounds are strings, either produced by DateUtils or taken unchanged from the
     * filter's dates. Both start empty and are set in initViews before the first request is made.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Released in onDestroyView so the bound views are not held after the fragment's view is gone.
     */
    Unbinder unbinder;
    @Override
    protected int setRootView() {
        return R.layout.data_dept_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the view returned by the base class. recycler and
        // tvTotalWeight are null until this runs, so code that touches them must come after it.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView. Between the two calls, filterEvent receives
        // FilterEvent8 posts; EventBus matches by event type, so the other filter event classes do
        // not reach this fragment.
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
        recycler.setLayoutManager(new LinearLayoutManager(mActivitySelf));
        // The default window is the current day, the same window that filter cycle 1 selects.
        startTime = DateUtils.getCurrentDayStartTime();
        endTime = DateUtils.getCurrentDayEndTime();
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(mActivitySelf), this);
        // The first load sends empty department and waste filters together with today's window.
        dataPresenter.getDataListDept(mActivitySelf, deList, wasteIdList, startTime, endTime);
    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataSuccess(RespData respData) {

    }

    @Override
    public void getDataFail(ErrorBody errorBody) {
        // Stays 0 if reading the code throws, for example when errorBody is null. The exception is
        // caught and logged, and handling continues.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            // Only a 401 shows the server message as a toast; other codes show nothing here.
            if (errorCode == 401)
                showToast(errorBody.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs for every failure whatever the code, handing the code (0 if it could not be read)
        // and LoginActivity.class to TokenUpdate.GoActivity.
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
        // then always goes to TokenUpdate.GoActivity.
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
    public void getDeptList(RespStatiscDeptData resp) {
        // On failure, shows the server message and passes the response to
        // StatusCodeUtils.isSuccess without using its return value. A success with null data
        // leaves the screen unchanged.
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                double weightTotal = resp.getData().getWeightTotal();
                // Formats the total with two decimals using the default locale, so 3.456 becomes
                // "3.46".
                tvTotalWeight.setText(String.format("%.2f", weightTotal));
                recycler.setVisibility(View.VISIBLE);
                // Each response builds a new adapter from the collect list and the total weight,
                // replacing whatever list was shown before.
                statisticDeptAdapter = new StatisticDeptAdapter(resp.getData().getCollect(), weightTotal);
                recycler.setAdapter(statisticDeptAdapter);
                statisticDeptAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only taps on the lyStatistics child act. position indexes the same
                        // collect list that was handed to the adapter, captured from this
                        // response.
                        if (R.id.lyStatistics == view.getId()) {
                            String id = resp.getData().getCollect().get(position).getId();
                            deList = id;
                            // The detail screen gets the tapped department id rather than the
                            // department filter. The waste filter and window fields are read at
                            // tap time, so a later filter event changes what is passed. Changing a
                            // key string changes which extra the detail screen receives.
                            Intent intent = new Intent(mActivitySelf, StatisticDetailActivity.class);
                            intent.putExtra("dept", id);
                            intent.putExtra("waste", wasteIdList);
                            intent.putExtra("startTime", startTime);
                            intent.putExtra("endTime", endTime);
                            startActivity(intent);
                        }
                    }
                });
            }
        } else {
            showToast(resp.getMsg());
            StatusCodeUtils.isSuccess(getActivity(), resp);
        }

    }

    @Override
    public void getDeptCollectList(RespStatisCollectData respStatisCollectData) {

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
    public void filterEvent(FilterEvent8 event) {
        // Both id lists are cleared first, so an event with no ids sends empty strings and no ids
        // survive from the previous event. The window is not cleared.
        deList = "";
        wasteIdList = "";
        String data = event.getData();
        // The event carries the selection as JSON, which is parsed into ReqData.
        ReqData reqSelectData = new Gson().fromJson(data, ReqData.class);
        int cycle = reqSelectData.getCycle();
        // cycle picks a preset window from DateUtils: 1 is the current day, 2 the month, 3 the
        // quarter and 4 the year. Any other value leaves startTime and endTime as they were.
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

        // Explicit dates override the preset. When the list is non-empty, element 0 becomes the
        // start and element 1 the end.
        int sizeDate = reqSelectData.getDates().size();
        if (sizeDate > 0) {
            startTime = reqSelectData.getDates().get(0);
            endTime = reqSelectData.getDates().get(1);
        }
        // Joins ids with commas and no spaces, so ["d1","d2","d3"] gives "d1,d2,d3". The first
        // element is assigned rather than appended, so there is no leading comma.
        for (int i = 0; i < reqSelectData.getDeptIds().size(); i++) {
            if (i == 0)
                deList = reqSelectData.getDeptIds().get(i);
            else
                deList = deList + "," + reqSelectData.getDeptIds().get(i);
        }
        // Builds the waste filter with the same join; for example, ["w1"] gives "w1" and an empty
        // list leaves it "".
        for (int i = 0; i < reqSelectData.getWasteIds().size(); i++) {
            if (i == 0)
                wasteIdList = reqSelectData.getWasteIds().get(i);
            else
                wasteIdList = wasteIdList + "," + reqSelectData.getWasteIds().get(i);
        }
        // Reloads with the freshly built filters and window; results come back through this
        // fragment's DataIView callbacks.
        dataPresenter.getDataListDept(mActivitySelf, deList, wasteIdList, startTime, endTime);
    }

    @Override
    public void getDataSuccessX(RespDataX respDataX) {

    }

    @Override
    public void getDataU(RespDataU respDataU) {

    }

    @Override
    public void getDataG(RespDataG respDataG) {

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
