/*
 * Lists the current user's past collection records over a time range, which defaults to today.
 * initView fills the start and end text views with today's bounds and sends a search for records
 * whose CreateTime lies between them and whose CreatorId is the stored user id. requestList
 * rebuilds the same request from whatever the two text views show at that moment. Tapping a time
 * view opens the TimePresenter picker, and its result returns through getTime, tagged 1 for start
 * or 2 for end. Tapping search resends the query. getHistoryList binds the results to the
 * RecyclerView, and tapping an item's account view opens LocusDetailActivity with that item's
 * batch.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.locus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.help.HistoryGatherAdapter;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespCollectionHistory;
import com.example.medicalwastes_rest.bean.resp.RespNoRouteData;
import com.example.medicalwastes_rest.bean.resp.RespRouteData;
import com.example.medicalwastes_rest.bean.resp.RespRouteDetails;
import com.example.medicalwastes_rest.mvp.iview.TimeIView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatherRouteiView;
import com.example.medicalwastes_rest.mvp.model.TimeModel;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherRouteModel;
import com.example.medicalwastes_rest.mvp.presenter.TimePresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherRoutePresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史轨迹
 */
public class LocusAgeActivity extends BaseActivity implements View.OnClickListener,TimeIView,GatherRouteiView {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.rbDay)
    RadioButton rbDay;
    @BindView(R.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Opens the date-time pickers; created in initPresenter before initView uses any presenter.
     */
    private TimePresenter timePresenter;
    /**
     * Sends the history queries; its answers arrive in getHistoryList or getRouteFail.
     */
    private GatherRoutePresenter gatherRoutePresenter;
    /**
     * Set in initView and used as the CreatorId keyword in every query.
     */
    private String userId;//用户id
    /**
     * Replaced with a new adapter on each successful, non-empty result.
     */
    private HistoryGatherAdapter historyAdapter;

    @Override
    public void setTitle() {
        title.setLeftText(getString(R.string.back_home));
        title.setTitle("历史轨迹");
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
    /**
     * Must run before the history request in initView, since that request calls
     * gatherRoutePresenter.
     */
    private void initPresenter(){
        timePresenter=new TimePresenter(this,new TimeModel(this));
        gatherRoutePresenter=new GatherRoutePresenter(this,new GatherRouteModel(this));
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化页面
        initPresenter();
        userId = PreferencesUtil.getStringByTemp("user_id");
        // Formats only the current calendar day, so the defaults span that whole day. A day string
        // D becomes "D 00:00:00" as the start and "D 23:59:59" as the end.
        String timeToStrings = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        //根据时间请求数据
        tvStartTime.setText(timeToStrings+" 00:00:00");
        tvEndTime.setText(timeToStrings+" 23:59:59");
        // The keywords are read back from the text views just set, so the first query matches
        // exactly what the screen shows.
        List<ReqGatherDataBean.SearchBean> list=new ArrayList<>();
        ReqGatherDataBean.SearchBean start=new ReqGatherDataBean.SearchBean();
        start.setCondition("CreateTime");
        start.setKeyword(tvStartTime.getText().toString());
        // The start bound uses "More" and the end bound uses "Less" on the same CreateTime field,
        // which makes a range. The user filter below sets no operation.
        start.setOperation("More");
        ReqGatherDataBean.SearchBean end=new ReqGatherDataBean.SearchBean();
        end.setCondition("CreateTime");
        end.setKeyword(tvEndTime.getText().toString());
        end.setOperation("Less");
        ReqGatherDataBean.SearchBean user=new ReqGatherDataBean.SearchBean();
        user.setCondition("CreatorId");
        user.setKeyword(userId);
        list.add(start);
        list.add(end);
        list.add(user);
        ReqGatherDataBean bean=new ReqGatherDataBean();
        bean.setSearch(list);
        bean.setPageIndex(1);
        // Only page 1 is requested, with up to 1000 rows newest first, so records beyond the first
        // 1000 are never fetched.
        bean.setPageRows(1000);
        bean.setSortField("StartTime");
        bean.setSortType("DESC");
        gatherRoutePresenter.getCollectionHistory(this,bean);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    /**
     * Loads once straight away and then makes the pull-to-refresh gesture repeat the same request.
     */
    private void initRefresh(){
        requestList();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestList();
            }
        });
    }

    /**
     * 条件查询请求数据
     */
    private void requestList(){
        //根据时间请求数据
        List<ReqGatherDataBean.SearchBean> list=new ArrayList<>();
        ReqGatherDataBean.SearchBean start=new ReqGatherDataBean.SearchBean();
        start.setCondition("CreateTime");
        start.setKeyword(tvStartTime.getText().toString());
        start.setOperation("More");
        ReqGatherDataBean.SearchBean end=new ReqGatherDataBean.SearchBean();
        end.setCondition("CreateTime");
        end.setKeyword(tvEndTime.getText().toString());
        end.setOperation("Less");
        ReqGatherDataBean.SearchBean user=new ReqGatherDataBean.SearchBean();
        user.setCondition("CreatorId");
        user.setKeyword(userId);
        list.add(start);
        list.add(end);
        list.add(user);
        ReqGatherDataBean bean=new ReqGatherDataBean();
        bean.setSearch(list);
        bean.setPageIndex(1);
        bean.setPageRows(1000);
        bean.setSortField("StartTime");
        bean.setSortType("DESC");
        gatherRoutePresenter.getCollectionHistory(this,bean);
    }
    @Override
    public int getRootView() {
        return R.layout.activity_locus_age;
    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvStartTime:
                // The ids 1 and 2 come back unchanged in getTime and decide which view is updated.
                // This format has no seconds, unlike the default "00:00:00" and "23:59:59" values.
                timePresenter.initTimePicker(LocusAgeActivity.this,1,"yyyy-MM-dd HH:mm");
                break;
            case R.id.tvEndTime:
                timePresenter.initTimePicker(LocusAgeActivity.this,2,"yyyy-MM-dd HH:mm");
                break;
            case R.id.tvSearch:
                // Queries with the times as currently displayed; choosing a time alone does not
                // send a request.
                requestList();
                break;
        }
    }

    @Override
    public void getTime(int ids, long longtime, String time) {
        // Only id 1 or 2 changes a view; any other id is ignored.
        if (ids==1){//开始时间
            tvStartTime.setText(time);
        }else if (ids==2){//结束时间
            tvEndTime.setText(time);
        }
    }

    @Override
    public void getTimeError(String error) {
        showToast(error);
    }

    @Override
    public void getRouteList(RespRouteData data) {

    }

    @Override
    public void getHistoryList(RespCollectionHistory data) {
        // A null or empty result removes the adapter, so the previous list no longer stays
        // on screen.
        if (data.isSuccess()){
            // A null list and an empty list are handled the same way.
            if (data.getData()==null){
                recycler.setAdapter(null);
                return;
            }
            if (data.getData().size()==0){
                recycler.setAdapter(null);
                return;
            }
            // A new adapter and layout manager are set on each result rather than updating the old
            // adapter.
            historyAdapter=new HistoryGatherAdapter(data.getData());
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(historyAdapter);
            historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        case R.id.tvUserAccount:
                            Intent intent=new Intent(LocusAgeActivity.this,LocusDetailActivity.class);
                            // The click handler uses the list from this response, so position
                            // points into the same list the adapter displays.
                            intent.putExtra("batch",data.getData().get(position).getBatch());
                            LocusAgeActivity.this.startActivity(intent);
                            break;
                    }
                }
            });
        }else {
            // Failures show the server message first, then hand the response to StatusCodeUtils.
            showToast(data.getMsg());
            StatusCodeUtils.isSuccess(LocusAgeActivity.this,data);
        }
    }

    @Override
    public void getNoRouteList(RespNoRouteData data) {

    }

    @Override
    public void getHistoryDetails(RespRouteDetails data) {

    }

    @Override
    public void getRouteFail(ErrorBody errorBody) {
        // Starts at 0 so GoActivity gets a defined code even if reading it throws; the 401 toast
        // appears before that call.
        int errorCode=0;
        try {
            errorCode=errorBody.getErrorCode();
            if (errorCode == 401) {//登录过期
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity,this, LoginActivity.class);
    }
}
