/*
 * Wraps three token-bearing requests: a scanned login, binding a user id, and confirming a login.
 * Each method first checks MyApplication.listenerUtil and calls MyApplication.connectListenerUtil.
 * It then gets ApiService from HttpHelper and runs the call through BaseModel's connetModel,
 * passing the result to the caller's Response. bingUserId and conFirLogin also send a nonce and a
 * hash string, both built from the current time and the stored phone.
 */
package com.example.medicalwastes_rest.mvp.model.login;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.HttpHelper;
import com.example.common.httpconnect.ritrofit.ProgressSubscriber;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.common.uitls.DataPreferences;
import com.example.medicalwastes_rest.app.ApiService;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.req.ReqBindUser;
import com.example.medicalwastes_rest.bean.req.ReqConFir;
import com.example.medicalwastes_rest.bean.req.ReqScanLogin;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

public class ScanLoginModel extends BaseModel {
    public ScanLoginModel(LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
    }

    public void scanLogin(Activity activity, ReqScanLogin reqLogin, final Response<BaseBean> response){
        // When MyApplication.listenerUtil is below 0.1, the method returns before any request is
        // made, so neither onSuccess nor onError of the caller's response ever fires.
        if(MyApplication.listenerUtil<0.1){
            return;
        }
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        connetModel(mService.scanLogin(DataPreferences.getToken(),reqLogin), new ProgressSubscriber<>(new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },true,activity));
    }


    public void bingUserId(Activity activity, ReqBindUser reqLogin, final Response<BaseBean> response){
        if(MyApplication.listenerUtil<0.1){
            return;
        }
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        // One millisecond timestamp feeds both the hashed string and the nonce, so the two values
        // always come from the same clock reading.
        long timestamp = new Date().getTime();
        // String concatenation joins the timestamp digits and the phone. For example, timestamp
        // 123 with phone "456" gives the bytes of "123456" in the platform default charset, and a
        // null phone contributes the text "null".
        byte[] ss=(timestamp+ DataPreferences.getPhone()).getBytes();
        String nonce = timestamp+"";

        // The hash is turned into hex by bytesToHexString over its full length, and every space is
        // removed before the string is sent after the token.
        connetModel(mService.bingUserId(
                DataPreferences.getToken(),
                dataUtils.bytesToHexString(SM3Util.hash(ss),SM3Util.hash(ss).length).replace(" ",""),
                nonce,reqLogin), new ProgressSubscriber<>(new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },true,activity));
    }


    public void conFirLogin(Activity activity, ReqConFir reqLogin, final Response<BaseBean> response){
        if(MyApplication.listenerUtil<0.1){
            return;
        }
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        // Built the same way as in bingUserId; keep the two in step if the hash or nonce inputs
        // change.
        long timestamp = new Date().getTime();
        byte[] ss=(timestamp+ DataPreferences.getPhone()).getBytes();
        String nonce = timestamp+"";

        connetModel(mService.conFirLogin(
                DataPreferences.getToken(),
                dataUtils.bytesToHexString(SM3Util.hash(ss),SM3Util.hash(ss).length).replace(" ",""),
                nonce,reqLogin), new ProgressSubscriber<>(new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },true,activity));
    }

}
