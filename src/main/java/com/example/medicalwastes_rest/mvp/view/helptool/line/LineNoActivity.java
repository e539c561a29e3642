/*
 * Requests the no-route collection data for the current unit and lists it in a recycler. initView
 * builds a GatherRoutePresenter, reads the unit id from temporary preferences and sends the
 * request. The result comes back through getNoRouteList, which installs a DeptGatherAdapter on
 * success, or through getRouteFail on an error. The route, history and detail callbacks of the
 * same view interface do nothing here.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.line;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.help.DeptGatherAdapter;
import com.example.medicalwastes_rest.bean.resp.RespCollectionHistory;
import com.example.medicalwastes_rest.bean.resp.RespNoRouteData;
import com.example.medicalwastes_rest.bean.resp.RespRouteData;
import com.example.medicalwastes_rest.bean.resp.RespRouteDetails;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatherRouteiView;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherRouteModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherRoutePresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;

public class LineNoActivity extends BaseActivity implements GatherRouteiView {
    @BindView(R.id.title)
    TitlebarView title;
    private GatherRoutePresenter gatherRoutePresenter;
    /**
     * Read once in initView and used only for the no-route request.
     */
    private String unitId;
    private DeptGatherAdapter deptGatherAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    public void setTitle() {
        title.setTitle("收集路线");
        title.setLeftText(getString(R.string.back_home));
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

    @Override
    protected void initView(Bundle savedInstanceState) {
        gatherRoutePresenter = new GatherRoutePresenter(this, new GatherRouteModel(this));
        // The unit id is read from temporary preferences under "unit_id" and passed to the request
        // as read.
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        gatherRoutePresenter.getCollectionNoRoute(this, unitId);
    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public int getRootView() {
        return R.layout.activity_line_no;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    /**
     * The no-route request never delivers here, so this callback has nothing to do.
     */
    @Override
    public void getRouteList(RespRouteData routeData) {
    }

    @Override
    public void getHistoryList(RespCollectionHistory historyList) {

    }

    @Override
    public void getHistoryDetails(RespRouteDetails details) {

    }

    @Override
    public void getNoRouteList(RespNoRouteData noRouteData) {
        if (noRouteData.isSuccess()) {
            // Null data, like an empty list below, returns before an adapter is set, so the
            // recycler stays blank and shows no message.
            if (noRouteData.getData() == null) {
                return;
            }
            //更新适配器
            if (noRouteData.getData().size() == 0) {
                return;
            }
            // The adapter and layout manager are created only when at least one item arrived.
            deptGatherAdapter = new DeptGatherAdapter(noRouteData.getData());
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(deptGatherAdapter);
        } else {
            // A failure first shows the server's message, then passes the response to
            // StatusCodeUtils.
            showToast(noRouteData.getMsg());
            StatusCodeUtils.isSuccess(LineNoActivity.this, noRouteData);
        }
    }


    @Override
    public void getRouteFail(ErrorBody errorBody) {
        // Stays 0 if reading the error body throws. A 401 shows the server's message.
        // TokenUpdate.GoActivity runs for every code.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }
}
