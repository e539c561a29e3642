/*
 * Sends exception-handling requests to the server: submitting an exception record, updating data,
 * uploading a bag weight and checking bag data. Each public method follows the same path. It
 * builds the ApiService from HttpHelper and reads the stored token and phone from DataPreferences.
 * It then signs the current time with SM3 and calls one ApiService endpoint with the token, sign,
 * access time and request body. Finally it hands the Observable to connetModel with a
 * ProgressSubscriber that relays the outcome to the caller's Response. Nothing is returned;
 * results arrive only through the callbacks.
 */
package com.example.medicalwastes_rest.mvp.model.ls.exception;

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
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.product.ReqCheckData;
import com.example.medicalwastes_rest.bean.req.ReqException;
import com.example.medicalwastes_rest.bean.req.ReqUpWeight;
import com.example.medicalwastes_rest.bean.req.ReqUpdataData;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.util.Date;

public class ExceptionModel extends BaseModel {

    /**
     * The lifecycle provider goes to BaseModel; this class adds no fields of its own.
     */
    public ExceptionModel(LifecycleProvider activity) {
        super(activity);
    }

    private void connectListenerUtil(Context context) {
        boolean isAvailable = MyApplication.connectListenerUtil();
        if (!isAvailable) {
        }
    }

    /**
     * Submits an exception report; unlike the other methods here, the reply is typed as
     * RespException rather than BaseBean.
     */
    public void commit(Activity context, ReqException req, final Response<RespException> response) {
        //判断网络
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        // One timestamp feeds both sn and accessTime, so the signed value and the accessTime sent
        // with it always agree; reading the clock twice could make them differ.
        long time0 = new Date().getTime();
        // Example: time0 5000 and phone "123" give sn "5000123", which is hashed below, while
        // "5000" alone is sent as accessTime.
        String sn = String.valueOf(time0) + DataPreferences.getPhone();
        byte[] sourceData = sn.getBytes();
        byte[] hash = SM3Util.hash(sourceData);
        // Hex-encodes all hash.length bytes and strips any spaces the converter puts in, leaving
        // one unbroken hex string as the sign.
        String sign = dataUtils.bytesToHexString(hash, hash.length).replace(" ", "");
        String accessTime = String.valueOf(time0);
        Observable<RespException> stringObservable = apiService.exceptionCommit(token,sign,accessTime,req);
        // The inner Response only forwards; success and ErrorBody both pass unchanged to the
        // caller's response, so all handling lives with the caller.
        connetModel(stringObservable, new ProgressSubscriber<RespException>(new Response<RespException>() {
            @Override
            public void onSuccess(RespException respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false,context));
    }

    /**
     * Same signing steps as commit, but posts a ReqUpdataData to the exceptionUpdata endpoint and
     * expects a plain BaseBean.
     */
    public void updata(Activity context, ReqUpdataData req, final Response<BaseBean> response) {
        //判断网络
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        // A fresh time is taken for every call, so each request carries its own sign and
        // accessTime.
        long time0 = new Date().getTime();
        String sn = String.valueOf(time0) + DataPreferences.getPhone();
        byte[] sourceData = sn.getBytes();
        byte[] hash = SM3Util.hash(sourceData);
        String sign = dataUtils.bytesToHexString(hash, hash.length).replace(" ", "");
        String accessTime = String.valueOf(time0);
        Observable<BaseBean> stringObservable = apiService.exceptionUpdata(token,sign,accessTime,req);
        connetModel(stringObservable, new ProgressSubscriber<BaseBean>(new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false,context));
    }

    /**
     * Uploads a bag weight through the bagUpWeight endpoint, signed the same way as commit.
     */
    public void bagUpWeight(Activity context, ReqUpWeight req, final Response<BaseBean> response) {
        //判断网络
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        long time0 = new Date().getTime();
        String sn = String.valueOf(time0) + DataPreferences.getPhone();
        byte[] sourceData = sn.getBytes();
        byte[] hash = SM3Util.hash(sourceData);
        String sign = dataUtils.bytesToHexString(hash, hash.length).replace(" ", "");
        String accessTime = String.valueOf(time0);
        Observable<BaseBean> stringObservable = apiService.bagUpWeight(token,sign,accessTime,req);
        // The reply is a BaseBean handed to response as is; this method reads none of its fields.
        connetModel(stringObservable, new ProgressSubscriber<BaseBean>(new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respdata) {
                response.onSuccess(respdata);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false,context));
    }

    /**
     * Sends ReqCheckData to the bagDataCheck endpoint with the usual token, sign and accessTime.
     */
    public void bagDataCheck(Activity context, ReqCheckData reqCheckData, final Response<BaseBean> response) {
        //判断网络
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        long time0 = new Date().getTime();
        String sn = String.valueOf(time0) + DataPreferences.getPhone();
        byte[] sourceData = sn.getBytes();
        byte[] hash = SM3Util.hash(sourceData);
        String sign = dataUtils.bytesToHexString(hash, hash.length).replace(" ", "");
        String accessTime = String.valueOf(time0);
        Observable<BaseBean> stringObservable = apiService.bagDataCheck(token,sign,accessTime,reqCheckData);
        // Forwards the BaseBean or ErrorBody to the caller without change.
        connetModel(stringObservable, new ProgressSubscriber<BaseBean>(new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false,context));
    }
}
