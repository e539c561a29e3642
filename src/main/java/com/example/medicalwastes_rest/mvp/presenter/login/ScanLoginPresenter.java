/*
 * Drives the scan-code login steps: submitting the scanned login, binding a user id and confirming
 * the login, each through the matching ScanLoginModel call. Every reply is a BaseBean routed to
 * its own view callback, while failures from all three calls go to the single submitFail callback.
 */
package com.example.medicalwastes_rest.mvp.presenter.login;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.req.ReqBindUser;
import com.example.medicalwastes_rest.bean.req.ReqConFir;
import com.example.medicalwastes_rest.bean.req.ReqScanLogin;
import com.example.medicalwastes_rest.mvp.iview.ls.login.ScanLoginIView;
import com.example.medicalwastes_rest.mvp.model.login.ScanLoginModel;

public class ScanLoginPresenter {
    ScanLoginModel scanLoginModel;
    ScanLoginIView iView;

    public ScanLoginPresenter(ScanLoginModel scanLoginModel, ScanLoginIView iView) {
        this.scanLoginModel = scanLoginModel;
        this.iView = iView;

    }

    //扫码登录
    public void scanLogin(Activity activity, ReqScanLogin reqLogin) {
        // A successful scan submission is reported through submitLogin.
        scanLoginModel.scanLogin(activity, reqLogin, new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respLogin) {
                iView.submitLogin(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.submitFail(errorBody);
            }

        });

    }

    //绑定用户
    public void bingUserId(Activity activity, ReqBindUser reqLogin) {
        // Success goes to bingUserId on the view, but errors share submitFail with the other two
        // steps, so that callback cannot tell which request failed.
        scanLoginModel.bingUserId(activity, reqLogin, new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respLogin) {
                iView.bingUserId(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.submitFail(errorBody);
            }

        });

    }

    //确认登录
    public void conFirLogin(Activity activity, ReqConFir reqLogin) {
        // Confirmation is a separate request; this presenter does not check that a scan or bind
        // came first, so calls are passed through in whatever order they are made.
        scanLoginModel.conFirLogin(activity, reqLogin, new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respLogin) {
                iView.conFirLogin(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.submitFail(errorBody);
            }

        });

    }
}
