/*
 * Requests app update information through two different endpoints and passes the result to a view.
 * UpdateAppPresenter forwards each call to UpdateAppModel with an anonymous Response. That
 * Response sends success to a method per endpoint and failure to the shared updateAppFail.
 * updateApp sends the stored token with a ReqUpdate body and no signature. updatesApp builds its
 * service with HttpHelper.retrofits instead, sends no token, and signs a millisecond timestamp
 * joined to the stored phone. Both subscribers are created with true, rather than the false used
 * by the other presenters in this package.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.HttpHelper;
import com.example.common.httpconnect.ritrofit.ProgressSubscriber;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.common.uitls.DataPreferences;
import com.example.medicalwastes_rest.app.ApiService;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.bean.req.ReqUpdate;
import com.example.medicalwastes_rest.bean.resp.RespUpdateApp;
import com.example.medicalwastes_rest.bean.resp.RespUpdatesApp;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

import io.reactivex.Observable;

public class UpdateAppPresenter {
    UpdateAppModel model;
    UpdateAppIView iView;
   public UpdateAppPresenter(UpdateAppModel model,UpdateAppIView iView){
       this.model=model;
       this.iView=iView;
   }

    /**升级
     * @param linkList
     */
    public void updateApp(Activity activity, ReqUpdate linkList){
       // Both update calls report failure through updateAppFail, so the view must track which call
       // it made in order to interpret an error.
       model.updateApp(activity,linkList, new Response<RespUpdateApp>() {
           @Override
           public void onSuccess(RespUpdateApp respCheckBag) {
            iView.updateAppSuccess(respCheckBag);
           }
           @Override
           public void onError(ErrorBody errorBody) {
            iView.updateAppFail(errorBody);
           }
       });
    }

    /**升级
     * @param linkList
     */
    public void updatesApp(Activity activity, int linkList){
        // The int argument goes straight into the request as its first parameter, and no token
        // accompanies it.
        model.updatesApp(activity,linkList, new Response<RespUpdatesApp>() {
            @Override
            public void onSuccess(RespUpdatesApp respCheckBag) {
             iView.updatesAppSuccess(respCheckBag);
            }
            @Override
            public void onError(ErrorBody errorBody) {
             iView.updateAppFail(errorBody);
            }
        });
    }

    public static class UpdateAppModel extends BaseModel{
       public UpdateAppModel(LifecycleProvider lifecycleProvider){
           super(lifecycleProvider);
       }
        /**升级
         * @param linkList
         */
        @SuppressLint("CheckResult")
        void updateApp(Activity activity, ReqUpdate linkList, final Response<RespUpdateApp> response){
            MyApplication.connectListenerUtil();
            ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
            String token= DataPreferences.getToken();
            // Only the token and the request body are sent; unlike updatesApp, this call carries
            // no timestamp or hash.
            Observable observable=apiService.updateApp(token,linkList);
            ProgressSubscriber<RespUpdateApp> subscriber=new ProgressSubscriber<>(new Response<RespUpdateApp>() {
                @Override
                public void onSuccess(RespUpdateApp respLogin) {
                    response.onSuccess(respLogin);
                }
                @Override
                public void onError(ErrorBody errorBody) {
                    response.onError(errorBody);
                }
            },true,activity);
            connetModel(observable,subscriber);
        }

        /**
         * Skips connectListenerUtil and the token, and builds the service through HttpHelper's
         * retrofits builder rather than retrofit.
         */
        @SuppressLint("CheckResult")
        void updatesApp(Activity activity, int linkList, final Response<RespUpdatesApp> response){
            ApiService apiService = HttpHelper.build().retrofits(ApiService.class);
            long time = new Date().getTime();
            // For time 1000 and phone P, reqSign is "1000P". Its hash, hex-encoded with spaces
            // removed, is sent next to times "1000".
            String reqSign = String.valueOf(time) + DataPreferences.getPhone();
            String times = String.valueOf(time);
            Observable observable=apiService.updatesApp(linkList,dataUtils.bytesToHexString(SM3Util.hash(reqSign.getBytes()), SM3Util.hash(reqSign.getBytes()).length).replace(" ", ""),
                    times);
            ProgressSubscriber<RespUpdatesApp> subscriber=new ProgressSubscriber<>(new Response<RespUpdatesApp>() {
                @Override
                public void onSuccess(RespUpdatesApp respLogin) {
                    response.onSuccess(respLogin);
                }
                @Override
                public void onError(ErrorBody errorBody) {
                    response.onError(errorBody);
                }
            },true,activity);
            connetModel(observable,subscriber);
        }
    }

    public interface UpdateAppIView {
        void updateAppSuccess(RespUpdateApp respUpdateApp);
        void updatesAppSuccess(RespUpdatesApp respUpdatesApp);
        void updateAppFail(ErrorBody errorBody);
    }
}
