/*
 * Fetches lists for the exception screens: exception links chosen by a link flag, links for a
 * BaseReq, and bag or box link data for one unit id. Every method signs its request the same way.
 * The current millisecond time joined with the stored phone is hashed with SM3 and hex-encoded,
 * and that sign goes out with the token and the same time as accessTime. The Observable from
 * ApiService is passed to connetModel, whose ProgressSubscriber relays the result or an ErrorBody
 * to the caller's Response.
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
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.bean.resp.RespDataBagLink;
import com.example.medicalwastes_rest.bean.resp.RespDataBoxLink;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinkList;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinks;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.util.Date;

public class GetListModel extends BaseModel {

    public GetListModel(LifecycleProvider activity) {
        super(activity);
    }

    /**
     * Holds the Observable built by the latest getExceptionLinkList call; each call overwrites it
     * before subscribing, while the other methods declare a local variable of the same name
     * instead.
     */
    private Observable<RespExceptionLinkList> stringObservable;

    private void connectListenerUtil(Context context) {
        boolean isAvailable = MyApplication.connectListenerUtil();
        if (!isAvailable) {
        }
    }

    /**
     * link selects the endpoint: exactly 1 uses getExceptionLinkList2, and every other value,
     * including 0 or negatives, uses getExceptionLinkList; both yield RespExceptionLinkList.
     */
    public void getExceptionLinkList(Activity context, int link, final Response<RespExceptionLinkList> response) {
        //判断网络
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        if (1 == link) {
            // Each branch computes its own timestamp and sign; the steps are identical and only
            // the endpoint differs.
            long time0 = new Date().getTime();
            String sn = String.valueOf(time0) + DataPreferences.getPhone();
            byte[] sourceData = sn.getBytes();
            byte[] hash = SM3Util.hash(sourceData);
            // Strips any spaces from the hex form of the digest so the sign is one continuous
            // string.
            String sign = dataUtils.bytesToHexString(hash, hash.length).replace(" ", "");
            String accessTime = String.valueOf(time0);
            stringObservable = apiService.getExceptionLinkList2(token,sign,accessTime);
        }else {
            long time0 = new Date().getTime();
            String sn = String.valueOf(time0) + DataPreferences.getPhone();
            byte[] sourceData = sn.getBytes();
            byte[] hash = SM3Util.hash(sourceData);
            String sign = dataUtils.bytesToHexString(hash, hash.length).replace(" ", "");
            String accessTime = String.valueOf(time0);
            stringObservable = apiService.getExceptionLinkList(token,sign,accessTime);
        }

        // Subscribes to whichever endpoint the branch stored in the field above.
        connetModel(stringObservable, new ProgressSubscriber<RespExceptionLinkList>(new Response<RespExceptionLinkList>() {
            @Override
            public void onSuccess(RespExceptionLinkList respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false,context));
    }

    /**
     * Unlike getExceptionLinkList, this takes a BaseReq body instead of a flag and returns
     * RespExceptionLinks.
     */
    public void getExceptionLinkLists(Activity context, BaseReq baseReq, final Response<RespExceptionLinks> response) {
        //判断网络
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        // The same time0 is used in sn and accessTime, so the sign always matches the time sent.
        long time0 = new Date().getTime();
        String sn = String.valueOf(time0) + DataPreferences.getPhone();
        byte[] sourceData = sn.getBytes();
        byte[] hash = SM3Util.hash(sourceData);
        String sign = dataUtils.bytesToHexString(hash, hash.length).replace(" ", "");
        String accessTime = String.valueOf(time0);
        // This local variable shadows the field, so this call leaves the field untouched.
        Observable<RespExceptionLinks> stringObservable = apiService.getExceptionLinkLists(token,sign,accessTime,baseReq);
        connetModel(stringObservable, new ProgressSubscriber<RespExceptionLinks>(new Response<RespExceptionLinks>() {
            @Override
            public void onSuccess(RespExceptionLinks respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false,context));
    }

    /**
     * Requests bag link data for one unit; unitId is passed straight to the endpoint, so a null or
     * empty value reaches the ApiService call as it is.
     */
    public void getLinkListUnitId(Activity context, String unitId, final Response<RespDataBagLink> response) {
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
        // Here unitId is sent as its own argument after accessTime rather than inside a request
        // object.
        Observable<RespDataBagLink> stringObservable = apiService.getLinkListUnitId(token,sign,accessTime,unitId);
        connetModel(stringObservable, new ProgressSubscriber<RespDataBagLink>(new Response<RespDataBagLink>() {
            @Override
            public void onSuccess(RespDataBagLink respdata) {
                response.onSuccess(respdata);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false,context));
    }

    /**
     * Box counterpart of getLinkListUnitId, with identical signing and the reply typed as
     * RespDataBoxLink.
     */
    public void getBoxLinkListUnitId(Activity context, String unitId, final Response<RespDataBoxLink> response) {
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
        Observable<RespDataBoxLink> stringObservable = apiService.getBoxLinkListUnitId(token,sign,accessTime,unitId);
        // Forwards the RespDataBoxLink or ErrorBody unchanged to the caller.
        connetModel(stringObservable, new ProgressSubscriber<RespDataBoxLink>(new Response<RespDataBoxLink>() {
            @Override
            public void onSuccess(RespDataBoxLink respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false,context));
    }
}
