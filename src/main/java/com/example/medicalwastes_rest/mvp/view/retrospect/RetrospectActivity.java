/*
 * Android screen that looks up the trace records for one scanned code and shows them. initView
 * reads a "qr" bundle from the launching intent and builds a search request on the Code field with
 * the scanned codeId, sorted by CreateTime ascending. It hands that request to
 * RetrospectPresenter, which calls back into getSuccess or getFail on this activity. getSuccess
 * fills the status and code labels and gives the whole record list to a RetrospectBigAdapter.
 * getFail shows a toast on 401 and passes the error code to TokenUpdate.GoActivity with
 * LoginActivity as the target.
 */
package com.example.medicalwastes_rest.mvp.view.retrospect;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.retrospect.RetrospectBigAdapter;
import com.example.medicalwastes_rest.bean.req.ReqRetrospect;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespRetrospect;
import com.example.medicalwastes_rest.mvp.presenter.ls.RetrospectPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 医废追溯
 **/
public class RetrospectActivity extends BaseActivity implements RetrospectPresenter.RetrospectIView {

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.rlNoData)
    RelativeLayout rlNoData;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvExceptionStatus)
    TextView tvExceptionStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_web)
    LinearLayout linWeb;
    @BindView(R.id.allInfo)
    LinearLayout allInfo;
    @BindView(R.id.mImg)
    ImageView mImg;
    @BindView(R.id.tvBagBox)
    TextView tvBagBox;
    @BindView(R.id.llCurrentInfo)
    LinearLayout llCurrentInfo;
    @BindView(R.id.bagCode)
    TextView bagCode;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    /**
     * Created in initView before any request is sent; both result callbacks below come through it.
     */
    private RetrospectPresenter retrospectPresenter;

    @Override
    public void getBagSuccess(RespGatherDataBean respGatherDataBean) {

    }

    @Override
    public void setTitle() {
        title.setTitle("医废追溯");
        title.setLeftText(getString(R.string.back_home));
        title.setRightText(null);
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The left title button closes this screen through finishSelf.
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
    protected void initView(Bundle savedInstanceState) {
        // The model is bound to this activity and the view callback is this activity, so results
        // land in getSuccess or getFail here.
        retrospectPresenter = new RetrospectPresenter(new RetrospectPresenter.RetrospectModel(this), this);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //获取传过来的数据
        Intent intent = getIntent();
        // If the bundle or its codeId is missing, no request is made and the list and labels keep
        // their layout defaults.
        Bundle qr = intent.getBundleExtra("qr");
        if (qr != null) {
            String codeId = qr.getString("codeId");
            Log.e("=====", "initView: " + codeId);
            if (codeId != null) {
                //发送请求
                ReqRetrospect reqRetrospect = new ReqRetrospect();
                List<ReqRetrospect.SearchBean> list = new ArrayList<>();
                ReqRetrospect.SearchBean searchBean = new ReqRetrospect.SearchBean();
                // A single search condition matches the Code field against the scanned codeId.
                searchBean.setCondition("Code");
                searchBean.setKeyword(codeId);
                list.add(searchBean);
                reqRetrospect.setSearch(list);
                // The request asks for records in ascending CreateTime order.
                reqRetrospect.setSortField("CreateTime");
                reqRetrospect.setSortType("asc");
                Log.e("========", "initView: " + new Gson().toJson(reqRetrospect));
                retrospectPresenter.getRetrospect(this, reqRetrospect);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getRootView() {
        return R.layout.activity_retrospect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void getSuccess(RespRetrospect respRetrospect) {
        if (respRetrospect.isSuccess()) {
            // A null or empty data list leaves the labels untouched and sets no adapter.
            if (respRetrospect.getData() != null && !respRetrospect.getData().isEmpty()) {
                List<RespRetrospect.DataBean> data = respRetrospect.getData();
                // Each pass overwrites the same labels, so after the loop they show the last
                // record in the list. For example, with three records, the status and code labels
                // show the third one.
                for (RespRetrospect.DataBean datum : data) {
                    String code = datum.getCode();
                    datum.getUnitName();
                    String linkName = datum.getLinkName();
                    tvStatus.setText(linkName);
                    bagCode.setText(code);
                    // The exception label is only written for records that carry an abnormal name;
                    // otherwise it keeps the text set by an earlier record or by the layout.
                    if(datum.getAbnormalName()!=null){
                        String abnormalName = datum.getAbnormalName();
                        tvExceptionStatus.setText(abnormalName==null?"暂无异常":abnormalName);
                    }

                }
                // The adapter receives the full list, including every record that was read in the
                // loop.
                RetrospectBigAdapter retrospectBigAdapter = new RetrospectBigAdapter(data, this);
                recyclerView.setAdapter(retrospectBigAdapter);
            }
        } else {
            // Responses that are not marked as successful are handed to StatusCodeUtils.isSuccess
            // along with this activity.
            StatusCodeUtils.isSuccess(this, respRetrospect);
        }
    }

    @Override
    public void getFail(ErrorBody errorBody) {
        // Defaults to 0, so if reading the code throws (for example, on a null errorBody), 0 is
        // what gets passed on below.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            // 401 is the only code that gets its own toast telling the user the token expired and
            // they should log in again.
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every failure, after the try block, with whatever code was read or the default
        // of 0. LoginActivity is passed as the target screen.
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }
}
