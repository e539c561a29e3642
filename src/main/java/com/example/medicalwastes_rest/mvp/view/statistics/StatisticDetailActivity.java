/*
 * Shows per-waste collection totals for a department filter passed in by the caller. initView
 * reads the "dept", "waste", "startTime" and "endTime" extras into fields and asks DataPresenter
 * for the collect data. getDeptCollectList fills a StatisticCollectAdapter list and the RoundViews
 * chart from the same collect list. A tapped row opens DataDetailsActivity for that waste entry,
 * with the same department and time range. The three failure callbacks share one pattern: read the
 * error code, toast on 401, and pass the code to TokenUpdate.GoActivity with LoginActivity as the
 * target. The other DataIView callbacks do nothing here.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.statistics.StatisticCollectAdapter;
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
import com.example.medicalwastes_rest.mvp.presenter.ls.DataPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.example.medicalwastes_rest.widget.RoundViews;

public class StatisticDetailActivity extends BaseActivity implements View.OnClickListener, DataPresenter.DataIView {

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.roundViews)
    RoundViews roundViews;
    @BindView(R.id.detail)
    RelativeLayout detail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    /**
     * Read from temp preferences in initView and not used again in this class.
     */
    private String userId;
    private DataPresenter dataPresenter;
    /**
     * Null until the first successful response with data, which is why the empty-data branch
     * checks it before notifying.
     */
    private StatisticCollectAdapter adapter;
    /**
     * These filter values are sent with the request and forwarded to the detail page. initView
     * overwrites the "" defaults with intent extras, and getStringExtra returns null for any extra
     * the sender left out.
     */
    private String wasteIdList = "";
    private String deList = "";
    private String startTime = "";
    private String endTime = "";


    @Override
    public void setTitle() {
        title.setRightText(null);
        title.setTitle("统计查询");
        title.setLeftText("返回");
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void scanClick() {

            }

            @Override
            public void leftClick() {
                finishSelf();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(this), this);
        // The presenter takes this activity both as context for its model and as the DataIView
        // that receives callbacks.
        userId = PreferencesUtil.getStringByTemp("user_id");
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(this), this);
        Intent intent = getIntent();
        deList = intent.getStringExtra("dept");
        wasteIdList = intent.getStringExtra("waste");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        // The fields must be filled before this call, because the row click handler later reuses
        // deList, startTime and endTime as they stand.
        dataPresenter.getDataListDeptCollect(this, deList, wasteIdList, startTime, endTime);
        detail.setOnClickListener(this);
    }

    @Override
    public void getDataSuccess(RespData respData) {

    }

    @Override
    public void getDataFail(ErrorBody errorBody) {
        // Starts at 0 so that if reading the code throws, for example on a null errorBody,
        // GoActivity still runs with 0.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every code goes to TokenUpdate, not only 401; the toast above is the only step limited
        // to 401.
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    @Override
    public void getDataSuccessX(RespDataX respData) {

    }

    @Override
    public void getDataGX(RespDataGX respData) {
    }

    @Override
    public void getDataG(RespDataG respData) {
    }

    @Override
    public void getDataU(RespDataU respData) {

    }

    @Override
    public void getDataUX(RespDataUX respData) {

    }

    @Override
    public void getBagData(RespGetData respGetData) {

    }

    @Override
    public void getDataDetailSuccess(RespDataDetail respDataDetail) {

    }

    @Override
    public void getDataDetailSucessX(RespDataDetails respDataDetailX) {

    }

    @Override
    public void getDataDetailFail(ErrorBody errorBody) {
        // Same handling as getDataFail: toast on 401, and a code of 0 when it can't be read.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    @Override
    public void getDataBagDetailSuccess(RespDataBagDetail respDataBagDetail) {

    }

    @Override
    public void getDataBagDetailSuccessX(RespDataBagDetailXS respDataBagDetail) {

    }

    @Override
    public void getDataBagDetailFail(ErrorBody errorBody) {
        // Same handling as getDataFail, applied to bag-detail failures.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);

    }

    @Override
    public void getDeptList(RespStatiscDeptData respStatiscDeptData) {

    }

    @Override
    public void getDeptCollectList(RespStatisCollectData respStatisCollectData) {
        // An unsuccessful response goes to StatusCodeUtils; only a successful one can reach the
        // list.
        if (respStatisCollectData.isSuccess()) {
            if (respStatisCollectData.getData() != null) {

                // The total weight goes to the adapter together with the collect list, so each row
                // can be shown against the overall figure.
                double weightTotal = respStatisCollectData.getData().getWeightTotal();
                adapter = new StatisticCollectAdapter(respStatisCollectData.getData().getCollect(), weightTotal);
                recyclerView.setAdapter(adapter);
                // The listener captures respStatisCollectData, so position indexes the same
                // collect list the adapter displays.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Overwrites the field with the tapped entry's id, so after a tap
                        // wasteIdList no longer holds the waste filter from the intent; each later
                        // tap replaces it again.
                        wasteIdList = respStatisCollectData.getData().getCollect().get(position).getId();
                        Intent intent = new Intent(StatisticDetailActivity.this, DataDetailsActivity.class);
                        intent.putExtra("linkname", "已收集");
                        intent.putExtra("linkId", "2");
                        // Department and time range pass through unchanged, so the detail page
                        // stays within the same filter.
                        intent.putExtra("dept", deList);
                        intent.putExtra("waste", wasteIdList);
                        intent.putExtra("unit", "");
                        intent.putExtra("startTime", startTime);
                        intent.putExtra("endTime", endTime);
                        startActivity(intent);
                    }
                });
                // The chart receives the same collect list as the recycler view, so rows and chart
                // slices line up.
                roundViews.setData(respStatisCollectData.getData().getCollect());

            } else {
                // A successful response with null data hides the list and shows a toast instead of
                // clearing the adapter.
                recyclerView.setVisibility(View.GONE);
                showToast("暂无数据");
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }

        } else {
            StatusCodeUtils.isSuccess(this, respStatisCollectData);
        }
    }

    @Override
    public void getBoxTrace(RespBoxTraceData data) {

    }

    @Override
    public int getRootView() {
        return R.layout.activity_statistic_detail;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void initBarCodeReader() {

    }


}
