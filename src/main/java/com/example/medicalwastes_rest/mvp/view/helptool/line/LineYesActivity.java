/*
 * Shows the current user's collection route as a vertical list of steps. initView creates a
 * GatherRoutePresenter with this activity as its view and asks it for the route of the user id
 * kept in temporary preferences. Results come back through the GatherRouteiView callbacks, and
 * this screen acts only on getRouteList and getRouteFail. getRouteList turns each department into
 * a StepModel, marking the last one as current and all earlier ones as completed. It then passes
 * that list, with the stored "IsHaveOutput" flag, to the step view.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.line;

import android.os.Bundle;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 收集路线
 */
public class LineYesActivity extends BaseActivity implements GatherRouteiView {
    @BindView(R.id.title)
    TitlebarView title;
    /**
     * Created in initView and used once there to request the route; its responses arrive in the
     * callbacks below.
     */
    private GatherRoutePresenter gatherRoutePresenter;
    private String userId;
    @BindView(R.id.stepview)
    MyVerticalStepView mstepView;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passing this activity as the view is what routes the presenter's results into
        // getRouteList and getRouteFail.
        gatherRoutePresenter=new GatherRoutePresenter(this,new GatherRouteModel(this));
        // Read from the temporary preference store and passed to the presenter as it is.
        userId = PreferencesUtil.getStringByTemp("user_id");
        gatherRoutePresenter.getCollectionRoute(this,userId);
    }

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
    public int getRootView() {
        return R.layout.activity_line_yes;
    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void getRouteList(RespRouteData data) {
        // An unsuccessful response goes to StatusCodeUtils and leaves the step view untouched.
        if (!data.isSuccess()) {
            StatusCodeUtils.isSuccess(LineYesActivity.this,data);
            return;
        }
        RespRouteData.DataBean resp = data.getData();
        //路线为空
        if (resp==null){
            return;
        }
        if (resp.getDepartmentDTOs().size()==0){
            return;
        }
        List<StepModel> lis=new ArrayList<>();
        for (int j = 0; j < resp.getDepartmentDTOs().size(); j++) {
            StepModel bean = new StepModel();
            //描述
            bean.setDescription(resp.getDepartmentDTOs().get(j).getDepartmentName());
            //重量
            bean.setDescweight(resp.getDepartmentDTOs().get(j).getWeight()+"KG");
            // Only the last department gets "DEFAULT". For example, with three departments,
            // indices 0 and 1 become "COMPLETED" and index 2 becomes "DEFAULT", so the most recent
            // stop shows as the current one.
            if ((resp.getDepartmentDTOs().size()-1)==j){//当前
                bean.setCurrentState("DEFAULT");
            }else {//已经去过的
                bean.setCurrentState("COMPLETED");
            }
            lis.add(bean);
        }
        // Read from the temporary preference store and handed to the step view together with the
        // list.
        boolean isHaveOutPut = PreferencesUtil.getBooleanByTemp("IsHaveOutput");
        if (lis.size()>0){
            mstepView.setmDatas(lis,isHaveOutPut);
        }
    }

    @Override
    public void getHistoryList(RespCollectionHistory data) {

    }

    @Override
    public void getNoRouteList(RespNoRouteData data) {

    }

    @Override
    public void getHistoryDetails(RespRouteDetails data) {

    }

    @Override
    public void getRouteFail(ErrorBody errorBody) {
        // Starting at 0 means GoActivity still receives a defined code if reading it from
        // errorBody throws.
        int errorCode=0;
        try {
            errorCode=errorBody.getErrorCode();
            if (errorCode == 401) {//登录过期
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs for every error code, after the 401 toast has been shown.
        TokenUpdate.GoActivity(errorCode, mActivity,this, LoginActivity.class);

    }
}
