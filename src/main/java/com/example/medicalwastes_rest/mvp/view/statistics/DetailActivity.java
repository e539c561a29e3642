/*
 * Shows statistics detail rows in a RecyclerView and serves as the view for DataPresenter.
 * initView sets a vertical linear layout, reads the stored user id, creates the presenter with
 * this activity as its view, and decodes any JSON passed in the data_detail_json bundle. Results
 * come back through the DataIView callbacks. getDataBagDetailSuccessX is the callback that fills
 * the list. The three failure callbacks share one path: they show a toast on a 401 code, then pass
 * the code to TokenUpdate.GoActivity with LoginActivity as the target.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.DetailAdapter;
import com.example.medicalwastes_rest.bean.ReqFilter;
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
import com.example.medicalwastes_rest.mvp.presenter.ls.DataPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity implements DataPresenter.DataIView {

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView with this activity as the model's context and as the view, so its
     * responses arrive in the DataIView methods below.
     */
    private DataPresenter dataPresenter;

    private List<String> unitList = new ArrayList<>();//初始选中的值
    private List<String> dataList = new ArrayList<>();//初始选中的值
    private List<String> wasteIdList = new ArrayList<>();//初始选中的值
    private List<String> LinkId = new ArrayList<>();//初始选中的值
    private List<String> deList = new ArrayList<>();//初始选中的值
    private int cycle = 1;

    private String userId;

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void setTitle() {
        //设置标题与返回主页
        title.setTitle("统计查询");
        title.setLeftText("返回");
        title.setRightText(null);
        // Only the left button acts: it closes this screen through finishSelf. The right and scan
        // clicks do nothing.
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
    protected void initView(Bundle savedInstanceState) {
        //初始化RecycleView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //获取用户id
        userId = PreferencesUtil.getStringByTemp("user_id");

        // Both the outer bundle and its detail_json string may be absent. Each is checked, so the
        // screen still opens, with an empty list, when nothing is passed.
        Bundle extras = getIntent().getBundleExtra("data_detail_json");
        // The presenter is built before the extras are read, so it exists even when no JSON
        // arrives.
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(this), this);
        if (null != extras) {
            String jsonData = extras.getString("detail_json");
            if (null != jsonData) {
                // Gson ignores JSON fields that a target type lacks, so one string can be decoded
                // into both ReqFilter and ReqData.
                ReqFilter reqFilter = new Gson().fromJson(jsonData, ReqFilter.class);
                ReqData reqData = new Gson().fromJson(jsonData, ReqData.class);
            }
        }
    }

    @Override
    public int getRootView() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    //获取收集统计
    @Override
    public void getDataSuccess(RespData response) {

    }

    @Override
    public void getDataFail(ErrorBody errorBody) {
        // Starts at 0 so that a code is still defined if reading it throws, for example on a null
        // errorBody. GoActivity then receives 0.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                // A 401 code means the token is no longer valid. The user is told to log in again
                // before the code is handed on.
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try block, so it runs even when getErrorCode threw. TokenUpdate
        // receives the code together with LoginActivity as the screen to open.
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }


    @Override
    public void getDataGX(RespDataGX respDataG) {

    }

    @Override
    public void getDeptList(RespStatiscDeptData respStatiscDeptData) {

    }

    @Override
    public void getDataDetailSuccess(RespDataDetail respDataDetail) {

    }

    @Override
    public void getDataUX(RespDataUX respDataU) {

    }

    @Override
    public void getDataBagDetailSuccess(RespDataBagDetail respDataBagDetail) {

    }

    @Override
    public void getDataBagDetailSuccessX(RespDataBagDetailXS respDataBagDetailXS) {
        // Only a successful response with at least one row replaces the adapter. A null or empty
        // data list leaves whatever list is already shown.
        if (respDataBagDetailXS.isSuccess()) {
            if (respDataBagDetailXS.getData() != null && respDataBagDetailXS.getData().size() > 0) {
                List<RespDataBagDetailXS.DataBean> data = respDataBagDetailXS.getData();
                // A new DetailAdapter is created per response rather than updating the old one, so
                // the previous rows are dropped.
                DetailAdapter detailAdapter = new DetailAdapter(data);
                recyclerView.setAdapter(detailAdapter);
            }
        } else {
            // Non-success responses are passed to StatusCodeUtils together with this activity,
            // which it can use for any user-facing handling.
            StatusCodeUtils.isSuccess(DetailActivity.this, respDataBagDetailXS);
        }
    }

    @Override
    public void getDeptCollectList(RespStatisCollectData respStatisCollectData) {

    }

    @Override
    public void getBagData(RespGetData data) {

    }

    @Override
    public void getBoxTrace(RespBoxTraceData data) {

    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void getDataDetailFail(ErrorBody errorBody) {
        // Same handling as getDataFail: read the code inside the try, toast on 401, then always
        // call GoActivity.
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
    public void getDataDetailSucessX(RespDataDetails respDataDetail) {

    }

    @Override
    public void getDataBagDetailFail(ErrorBody errorBody) {
        // Same handling as getDataFail: read the code inside the try, toast on 401, then always
        // call GoActivity.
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
    public void getDataSuccessX(RespDataX respData) {

    }

    @Override
    public void getDataG(RespDataG respDataG) {

    }

    @Override
    public void getDataU(RespDataU respDataU) {

    }
}
