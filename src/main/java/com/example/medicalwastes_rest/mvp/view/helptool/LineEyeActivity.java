/*
 * Shows the collection-trajectory menu screen with two entries: a route entry and a history entry.
 * The route entry is shown only when the temp preference flag IsHaveOutput or InGatherRoute is
 * set. Tapping the route entry opens LineYesActivity or LineNoActivity depending on InGatherRoute,
 * and tapping the history entry opens LocusAgeActivity. The screen registers as a MenuiView and
 * creates a MenuPresenter in initView, but among the view callbacks only getMenuFail does any
 * work. It shows the server message on a 401 and hands the error code to TokenUpdate.GoActivity
 * together with LoginActivity.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.RespUnitDatas;
import com.example.medicalwastes_rest.bean.resp.RespMenu;
import com.example.medicalwastes_rest.bean.resp.RespMenuRoute;
import com.example.medicalwastes_rest.bean.resp.RespUnitData;
import com.example.medicalwastes_rest.mvp.iview.ls.home.MenuiView;
import com.example.medicalwastes_rest.mvp.model.ls.home.MenuModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.home.MenuPresenter;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineNoActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineYesActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.locus.LocusAgeActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;

/**
 * Screen whose only active logic is choosing entry visibility and click targets from temp
 * preferences; the MenuiView callbacks other than getMenuFail are left empty.
 */
public class LineEyeActivity extends BaseActivity implements MenuiView, View.OnClickListener {

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.llLine)
    LinearLayout llLine;
    @BindView(R.id.llAge)
    LinearLayout llAge;
    private MenuPresenter menuPresenter;
    private String userId;

    @Override
    public int getRootView() {
        return R.layout.activity_line_eye;
    }

    @Override
    public void setTitle() {
        // The left title button is labelled with the back-home string and finishes this screen
        // through leftClick; rightClick and scanClick do nothing.
        title.setLeftText(getString(R.string.back_home));
        title.setTitle("收集轨迹");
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
    protected void initView(Bundle savedInstanceState) {
        menuPresenter = new MenuPresenter(this, new MenuModel(this));
        userId = PreferencesUtil.getStringByTemp("user_id");

        boolean isHaveOutput = PreferencesUtil.getBooleanByTemp("IsHaveOutput");
        boolean inGatherRoute = PreferencesUtil.getBooleanByTemp("InGatherRoute");
        // Either flag alone keeps the route entry visible. With both false it is hidden (GONE), so
        // its click branch below cannot be reached, although the listener is still attached.
        if (isHaveOutput || inGatherRoute) {
            llLine.setVisibility(View.VISIBLE);
        } else {
            llLine.setVisibility(View.GONE);
        }

        llLine.setOnClickListener(this);
        llAge.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llLine:
                // InGatherRoute is read again at click time rather than reused from initView, so a
                // change to the flag after the screen opened still picks the current target.
                if (PreferencesUtil.getBooleanByTemp("InGatherRoute")) {
                    goToActivity(LineYesActivity.class);
                } else {
                    goToActivity(LineNoActivity.class);
                }
                break;
            case R.id.llAge:
                goToActivity(LocusAgeActivity.class);
                break;
        }
    }

    @Override
    public void getUnitDataSuccess(RespUnitDatas respUnitData) {

    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void getMenuSucces(RespMenu respMenu) {

    }

    @Override
    public void getUnitSuccess(RespUnitData respUnitData) {
    }

    @Override
    public void getMenuFail(ErrorBody errorBody) {
        // Starts at 0 so that, if reading errorBody throws, for example on a null body, the call
        // to TokenUpdate.GoActivity below still runs, with code 0.
        int resultCode = 0;
        try {
            resultCode = errorBody.getErrorCode();
            // Only a 401 shows a toast; every other code passes on silently.
            if (resultCode == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try for every failure, so whether a redirect to LoginActivity happens
        // is decided by TokenUpdate from resultCode alone.
        TokenUpdate.GoActivity(resultCode, mActivity, this, LoginActivity.class);
    }

    @Override
    public void getMenuRoute(RespMenuRoute respMenu) {

    }

    @Override
    public void initBarCodeReader() {

    }
}
