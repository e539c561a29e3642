/*
 * Shows the stops of one past collection batch as a vertical step list. initView reads the "batch"
 * extra that LocusAgeActivity puts on its intent and asks the presenter for that batch's route
 * details for the stored user. getHistoryDetails turns each department into a LocusStepModel
 * holding its name, weight, arrival time and place type. The last department is marked as current
 * and the earlier ones as completed, and the list goes to the LocusStepView. Of the
 * GatherRouteiView callbacks, only getHistoryDetails and getRouteFail do anything.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.locus;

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

public class LocusDetailActivity extends BaseActivity implements GatherRouteiView {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.stepview)
    LocusStepView mstepView;
    private GatherRoutePresenter gatherRoutePresenter;
    private String userId;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        gatherRoutePresenter=new GatherRoutePresenter(this,new GatherRouteModel(this));
        // getStringExtra returns null if the extra is absent, and that value is passed to the
        // presenter unchanged.
        String batch = getIntent().getStringExtra("batch");
        userId = PreferencesUtil.getStringByTemp("user_id");
        // The details request needs both the user id and the batch, and its result arrives in
        // getHistoryDetails.
        gatherRoutePresenter.getHistoryRouteDetails(this,userId,batch);
    }

    @Override
    public void setTitle() {
        title.setTitle("轨迹详情");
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
        return R.layout.activity_locus_detail;
    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void getRouteList(RespRouteData data) {

    }

    @Override
    public void getHistoryList(RespCollectionHistory data) {

    }

    @Override
    public void getNoRouteList(RespNoRouteData data) {

    }

    @Override
    public void getHistoryDetails(RespRouteDetails data) {
        // A null body, a null department list or an empty one all return without touching the step
        // view.
        if (data.isSuccess()){
            if (data.getData()==null){
                return;
            }
            if (data.getData().getDepartmentDTOs()==null){
                return;
            }
            if (data.getData().getDepartmentDTOs().size()==0){
                return;
            }
            RespRouteDetails.DataBean resp= data.getData();
            List<LocusStepModel> lis=new ArrayList<>();
            for (int j = 0; j < resp.getDepartmentDTOs().size(); j++) {
                LocusStepModel bean=new LocusStepModel();
                bean.setDescription(resp.getDepartmentDTOs().get(j).getDepartmentName());
                // The weight is passed as text with "KG" appended, the same label format
                // LineYesActivity uses.
                bean.setDescweight(resp.getDepartmentDTOs().get(j).getWeight()+"KG");
                String replace = resp.getDepartmentDTOs().get(j).getArriveTime();
                //去掉毫秒部分
                int millisIndex = replace.indexOf(".000");
                bean.setDesctime(millisIndex >= 0 ? replace.substring(0,millisIndex) : replace);
                bean.setPlaceType(resp.getDepartmentDTOs().get(j).getPlaceType());
                // With n departments, only index n-1 gets STATE_DEFAULT; indices 0 to n-2 get
                // STATE_COMPLETED.
                if ((resp.getDepartmentDTOs().size()-1)==j){//当前
                    bean.setCurrentState(LocusStepModel.STATE_DEFAULT);
                }else {//已经去过的
                    bean.setCurrentState(LocusStepModel.STATE_COMPLETED);
                }
                lis.add(bean);
            }
            if (lis.size()>0){
                mstepView.setmDatas(lis);
            }
        }else {
            // On failure, shows the server message and then passes the response to
            // StatusCodeUtils.
            showToast(data.getMsg());
            StatusCodeUtils.isSuccess(LocusDetailActivity.this,data);
        }
    }

    @Override
    public void getRouteFail(ErrorBody errorBody) {
        // Defaults to 0 so GoActivity receives a defined code even when reading it from errorBody
        // throws.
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
