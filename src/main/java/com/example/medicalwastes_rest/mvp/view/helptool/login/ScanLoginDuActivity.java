/*
 * Confirms a QR-code login from a device where the user is already signed in. On start it reads
 * the stored user id and the scanned code id from the "helpScanLogin" bundle, and asks the
 * presenter to bind the two. Pressing commit then sends a confirm request with the same ids plus
 * the saved token. The presenter reports back through bingUserId, conFirLogin or submitFail. Reset
 * and the title bar's back action only close the screen.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DataPreferences;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.req.ReqBindUser;
import com.example.medicalwastes_rest.bean.req.ReqConFir;
import com.example.medicalwastes_rest.mvp.iview.ls.login.ScanLoginIView;
import com.example.medicalwastes_rest.mvp.model.login.ScanLoginModel;
import com.example.medicalwastes_rest.mvp.presenter.login.ScanLoginPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;

public class ScanLoginDuActivity extends BaseActivity implements View.OnClickListener, ScanLoginIView {

    @BindView(R.id.title)
    TitlebarView title;


    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;
    @BindView(R.id.rlReset)
    RelativeLayout rlReset;


    /**
     * Set only when the launching intent carries the bundle; otherwise it stays null and is sent
     * as null with the commit request.
     */
    private String qrId;
    private String userId;
    private String userName;
    private String snowflakeId;

    private ScanLoginPresenter scanLoginPresenter;


    /**
     * The bind result only shows a toast; it does not change whether commit can be pressed.
     */
    @Override
    public void bingUserId(BaseBean baseBean) {

        if (baseBean.isSuccess()) {
            showToast("账号绑定成功，请确认登录！");
        } else {
            showToast("请退出，重新操作！");
        }

    }

    /**
     * On a failed confirm nothing is shown here and the screen stays open; on success it closes
     * itself.
     */
    @Override
    public void conFirLogin(BaseBean baseBean) {

        if (baseBean.isSuccess()) {
            showToast("正在登陆，请稍等");
            finishSelf();
        }

    }


    @Override
    public void submitFail(ErrorBody errorBody) {

        // Stays 0 if reading the error code throws, and TokenUpdate.GoActivity is still called
        // with that 0.
        int type = 0;

        try {
            type = errorBody.getErrorCode();
            // Only a 401 shows the server's message before the code is passed on to TokenUpdate.
            if (type == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(type, mActivity, ScanLoginDuActivity.this, LoginActivity.class);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initListener();
        scanLoginPresenter = new ScanLoginPresenter(new ScanLoginModel(this), this);
        // LoginActivity writes "user_id" and "user_name" to temp preferences after a successful
        // login, so these read back that signed-in user.
        userId = PreferencesUtil.getStringByTemp("user_id");
        userName = PreferencesUtil.getStringByTemp("user_name");

        Bundle bundle = getIntent().getBundleExtra("helpScanLogin");
        if (bundle != null) {
            qrId = bundle.getString("scanText");

            ReqBindUser reqBindUser = new ReqBindUser();
            reqBindUser.setQrCodeId(qrId);
            reqBindUser.setUserId(userId);
            // The bind request goes out as soon as the screen starts, before the user presses
            // anything.
            scanLoginPresenter.bingUserId(ScanLoginDuActivity.this, reqBindUser);

        }

    }

    private void initListener() {
        rlCommit.setOnClickListener(this);
        rlReset.setOnClickListener(this);
    }

    @Override
    public int getRootView() {
        return R.layout.activity_scan_login_du;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    public void setTitle() {
        title.setLeftText(getString(R.string.back_tree));

        title.setTitle("扫码登录");
        // A null right text leaves the right side of the title bar without a label; rightClick and
        // scanClick do nothing here.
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
    public void initBarCodeReader() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rlCommit:

                ReqConFir reqConFir = new ReqConFir();
                reqConFir.setQrCodeId(qrId);
                reqConFir.setUserId(userId);
                // The token is whatever DataPreferences holds; LoginActivity saves it with the
                // R.string.token prefix and a space before the raw token.
                reqConFir.setToken(DataPreferences.getToken());
                scanLoginPresenter.conFirLogin(ScanLoginDuActivity.this, reqConFir);


                break;

            // Cancelling sends no request; the screen simply closes.
            case R.id.rlReset:

                finishSelf();

                break;
        }
    }

    @Override
    public void submitLogin(BaseBean baseBean) {

    }
}
