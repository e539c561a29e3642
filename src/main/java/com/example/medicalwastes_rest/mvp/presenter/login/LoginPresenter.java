/*
 * Passes a login request to LoginModel and forwards the result to the view: the RespLogin2 reply
 * goes to loginSuccess2 and any ErrorBody goes to loginFail. Nothing is returned, so the view
 * learns the outcome only through these callbacks.
 */
package com.example.medicalwastes_rest.mvp.presenter.login;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.bean.req.ReqLogin;
import com.example.medicalwastes_rest.bean.resp.RespLogin2;
import com.example.medicalwastes_rest.mvp.iview.ls.login.LoginIView;
import com.example.medicalwastes_rest.mvp.model.login.LoginModel;

public class LoginPresenter {

    LoginModel model;
    LoginIView iView;

    public LoginPresenter(LoginModel model, LoginIView iView) {
        this.model = model;
        this.iView = iView;

    }

    /**
     * The Activity is handed to the model unchanged, along with the request.
     */
    public void login(Activity activity, ReqLogin reqLogin) {

        model.login(activity, reqLogin, new Response<RespLogin2>() {
            @Override
            public void onSuccess(RespLogin2 respLogin) {
                iView.loginSuccess2(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.loginFail(errorBody);
            }

        });

    }

}
