/*
 * Queries collection routes: the routes in collection for a user id, the waste counts of pending
 * routes, the collection history for a ReqGatherDataBean, and the details of one history route.
 * All four methods follow one sequence. Each calls MyApplication.connectListenerUtil, gets
 * ApiService from HttpHelper, and derives a nonce and a hash string from the current time and the
 * stored phone. It then runs the call through connetModel with a ProgressSubscriber built with
 * false and the activity. Results reach the caller's Response unchanged.
 */
package com.example.medicalwastes_rest.mvp.model.ls.collection;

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
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespCollectionHistory;
import com.example.medicalwastes_rest.bean.resp.RespNoRouteData;
import com.example.medicalwastes_rest.bean.resp.RespRouteData;
import com.example.medicalwastes_rest.bean.resp.RespRouteDetails;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

public class GatherRouteModel extends BaseModel {
    public GatherRouteModel(LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
    }

    private void connectListenerUtil(Context context) {
        if (!MyApplication.connectListenerUtil()) {
        }
    }

    //获取采集中路线
    public void getCollectionRoute(Activity activity, String userId, final Response<RespRouteData> response) {
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        long timestamp = new Date().getTime();
        // The hashed string is the millisecond timestamp followed by the phone, while the nonce
        // carries only the timestamp. For example, 123 and "456" give "123456" and "123", both
        // taken from the same reading.
        byte[] ss = (timestamp + DataPreferences.getPhone()).getBytes();
        String nonce = timestamp + "";
        // The argument order is token, hash hex string, nonce, then the user id. Any spaces in the
        // bytesToHexString output are removed first.
        connetModel(mService.getCollectionRoute(DataPreferences.getToken(),
                dataUtils.bytesToHexString(SM3Util.hash(ss), SM3Util.hash(ss).length).replace(" ", ""),
                nonce, userId), new ProgressSubscriber<>(new Response<RespRouteData>() {
            @Override
            public void onSuccess(RespRouteData o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }

    //获取待采集路线中废弃物数量信息
    public void getCollectionNoRoute(Activity activity, String userId, final Response<RespNoRouteData> response) {
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        long timestamp = new Date().getTime();
        byte[] ss = (timestamp + DataPreferences.getPhone()).getBytes();
        String nonce = timestamp + "";
        // Uses the same token, hash and nonce scheme as getCollectionRoute and differs only in the
        // ApiService method and response type.
        connetModel(mService.getCollectionNoRoute(DataPreferences.getToken(),
                dataUtils.bytesToHexString(SM3Util.hash(ss), SM3Util.hash(ss).length).replace(" ", ""),
                nonce, userId), new ProgressSubscriber<>(new Response<RespNoRouteData>() {
            @Override
            public void onSuccess(RespNoRouteData o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }


    //获取采集历史记录
    public void getCollectionHistory(Activity activity, ReqGatherDataBean req, final Response<RespCollectionHistory> response) {
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        long timestamp = new Date().getTime();
        byte[] ss = (timestamp + DataPreferences.getPhone()).getBytes();
        String nonce = timestamp + "";
        // Here the last argument is a ReqGatherDataBean instead of a plain id string.
        connetModel(mService.getCollectionHistory(DataPreferences.getToken(),
                dataUtils.bytesToHexString(SM3Util.hash(ss), SM3Util.hash(ss).length).replace(" ", ""),
                nonce, req), new ProgressSubscriber<>(new Response<RespCollectionHistory>() {
            @Override
            public void onSuccess(RespCollectionHistory o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }

    //获取历史记录路线中废弃物数量具体信息
    public void getHistoryRouteDetails(Activity activity, String collectionId, String batch, final Response<RespRouteDetails> response) {
        // A fresh timestamp is read on each call, so two calls in the same millisecond send the
        // same nonce and hash.
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        long timestamp = new Date().getTime();
        byte[] ss = (timestamp + DataPreferences.getPhone()).getBytes();
        String nonce = timestamp + "";
        // The collection id and batch follow the nonce in that order; swapping them would send
        // each value in the other's place.
        connetModel(mService.getHistoryRouteDetails(DataPreferences.getToken(),
                dataUtils.bytesToHexString(SM3Util.hash(ss), SM3Util.hash(ss).length).replace(" ", ""),
                nonce, collectionId, batch), new ProgressSubscriber<>(new Response<RespRouteDetails>() {
            @Override
            public void onSuccess(RespRouteDetails o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }
}
