/*
 * Issues three case-big requests: committing a case, fetching its data, and adding a bag to it.
 * Each request carries the stored token, a hash string and a nonce. Every method builds those two
 * values from one clock reading plus the stored phone, gets ApiService through HttpHelper, and
 * runs the call with connetModel. onSuccess and onError go to the caller unchanged. No fields are
 * kept, so the methods share no state and can be called in any order.
 */
package com.example.medicalwastes_rest.mvp.model.ls.casebig;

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
import com.example.medicalwastes_rest.bean.req.ReqAddCase;
import com.example.medicalwastes_rest.bean.resp.RespCaseB;
import com.example.medicalwastes_rest.bean.resp.RespCaseBig;
import com.example.medicalwastes_rest.bean.resp.RespGetCaseBig;
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

public class CaseBigModel extends BaseModel {
    public CaseBigModel(LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
    }

    private void connectListenerUtil(Context context) {
        if (!MyApplication.connectListenerUtil()) {
        }
    }

    //提交bigcase
    public void CasebigCommit(Activity activity, RespCaseBig linkList, final Response<RespProduct> response) {
        // Called before the request on every path; its boolean result is not checked, so the
        // request goes out even when it returns false.
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        long timestamp = new Date().getTime();
        // A timestamp of 123 and a stored phone of "456" give the bytes of "123456", and the nonce
        // below is "123". The same timestamp therefore appears in both values.
        byte[] ss = (timestamp + DataPreferences.getPhone()).getBytes();
        String nonce = timestamp + "";
        // SM3Util.hash runs twice on the same bytes, once for the data and once for the length
        // passed to bytesToHexString. Any spaces in the resulting hex string are removed before
        // sending.
        connetModel(mService.casebigCommit(DataPreferences.getToken(),
                dataUtils.bytesToHexString(SM3Util.hash(ss), SM3Util.hash(ss).length).replace(" ", ""),
                nonce, linkList), new ProgressSubscriber<>(new Response<RespProduct>() {
            @Override
            public void onSuccess(RespProduct o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }

    //CaseBig获取数据
    public void CaseBigGetData(Activity activity, RespCaseB respCaseB, final Response<RespGetCaseBig> response) {
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        long timestamp = new Date().getTime();
        byte[] ss = (timestamp + DataPreferences.getPhone()).getBytes();
        String nonce = timestamp + "";
        // This call and CaseBigAddBag build ProgressSubscriber with only the inner Response,
        // without the boolean and activity that CasebigCommit passes.
        connetModel(mService.casebigGetData(DataPreferences.getToken(),
                dataUtils.bytesToHexString(SM3Util.hash(ss), SM3Util.hash(ss).length).replace(" ", ""),
                nonce, respCaseB), new ProgressSubscriber<>(new Response<RespGetCaseBig>() {
            @Override
            public void onSuccess(RespGetCaseBig o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }));
    }


    //CaseBig添加塑料袋
    public void CaseBigAddBag(Activity activity, ReqAddCase addCase, final Response<RespProduct> response) {
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        long timestamp = new Date().getTime();
        byte[] ss = (timestamp + DataPreferences.getPhone()).getBytes();
        String nonce = timestamp + "";
        connetModel(mService.casebigAddBag(DataPreferences.getToken(),
                dataUtils.bytesToHexString(SM3Util.hash(ss), SM3Util.hash(ss).length).replace(" ", ""),
                nonce, addCase), new ProgressSubscriber<>(new Response<RespProduct>() {
            @Override
            public void onSuccess(RespProduct o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }));
    }
}
