/*
 * Sends the login request through the ApiService obtained from HttpHelper and hands the outcome
 * back to the caller. The LifecycleProvider given to the constructor goes to BaseModel, whose
 * connetModel runs the call with a ProgressSubscriber.
 */
package com.example.medicalwastes_rest.mvp.model.login;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.HttpHelper;
import com.example.common.httpconnect.ritrofit.ProgressSubscriber;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.app.ApiService;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.bean.req.ReqLogin;
import com.example.medicalwastes_rest.bean.resp.RespLogin2;
import com.trello.rxlifecycle2.LifecycleProvider;

public class LoginModel extends BaseModel {
    public LoginModel(LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
    }

    public void login(Activity activity, ReqLogin reqLogin, final Response<RespLogin2> response){
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        // Login sends only the ReqLogin body, with no stored token, hash or nonce. The inner
        // Response passes success and error to the caller's response unchanged.
        connetModel(mService.login(reqLogin), new ProgressSubscriber<>(new Response<RespLogin2>() {
            @Override
            public void onSuccess(RespLogin2 o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },true,activity));
    }

}
