/*
 * Fetches the company list using the stored token and a BaseReq body, passing the result straight
 * to the caller's Response through BaseModel's connetModel.
 */
package com.example.medicalwastes_rest.mvp.model.ls;

import android.app.Activity;
import android.content.Context;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.HttpHelper;
import com.example.common.httpconnect.ritrofit.ProgressSubscriber;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.common.uitls.DataPreferences;
import com.example.medicalwastes_rest.app.ApiService;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.bean.resp.RespCompanyList;
import com.trello.rxlifecycle2.LifecycleProvider;

public class CompanyModel extends BaseModel {
    public CompanyModel(LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
    }

    private void connectListenerUtil(Context context) {
        if (!MyApplication.connectListenerUtil()) {
        }
    }

    public void getCompanyList(Activity activity, BaseReq linkList, final Response<RespCompanyList> response) {
        // The boolean result of MyApplication.connectListenerUtil is ignored, so the request is
        // sent whatever it returns.
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        // Only the token and the body are sent here, with no nonce or hash. The ProgressSubscriber
        // is built with false, while the login models pass true.
        connetModel(mService.getCompanyList(DataPreferences.getToken(), linkList), new ProgressSubscriber<>(new Response<RespCompanyList>() {
            @Override
            public void onSuccess(RespCompanyList o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));
    }

}
