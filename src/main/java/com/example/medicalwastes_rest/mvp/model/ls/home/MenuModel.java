/*
 * Wraps four server requests (a menu list, a menu route for a user and two forms of unit-type
 * data) and relays each reply unchanged to a caller-supplied Response. Three of them sign the
 * request in the same way. The current time in milliseconds is the nonce, the nonce text followed
 * by the stored phone is hashed with SM3, and the token, the hex digest and the nonce are sent
 * together. The ReqGatherDataBean form of getUnitTypeData sends only the token. Each method builds
 * an ApiService through HttpHelper and passes the call, with a ProgressSubscriber, to the
 * inherited connetModel.
 */
package com.example.medicalwastes_rest.mvp.model.ls.home;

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
import com.example.medicalwastes_rest.bean.RespUnitDatas;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqMenu;
import com.example.medicalwastes_rest.bean.resp.RespMenu;
import com.example.medicalwastes_rest.bean.resp.RespMenuRoute;
import com.example.medicalwastes_rest.bean.resp.RespUnitData;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

/**
 * Holds no fields of its own; token and phone are read from DataPreferences on every call, so a
 * new login is picked up by the next request.
 */
public class MenuModel extends BaseModel {
    public MenuModel(LifecycleProvider provider) {
        super(provider);
    }

    private void connectListenerUtil(Context context) {
        if (!MyApplication.connectListenerUtil()) {
        }

    }

    public void getMenuList(Activity activity, ReqMenu reqMenu, final Response<RespMenu> response) {
        // Only the side effect is used here; the request below is built and sent whatever this
        // returns.
        MyApplication.connectListenerUtil();
        ApiService model = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        // Milliseconds since the epoch; two calls in the same millisecond share a nonce and, with
        // the same phone, the same digest.
        long nonce = date.getTime();
        // Nonce digits and phone are joined with no separator, so nonce 12345 and phone "555" hash
        // the text "12345555"; a null phone would become "12345null".
        String toeknSM3 = nonce + DataPreferences.getPhone();
        String nonceStr = String.valueOf(nonce);
        // SM3 gives a 32-byte digest, and its length is passed as the byte count to hex-encode;
        // the input comes from getBytes with the platform default charset, and replace strips any
        // spaces from the hex.
        String sm3Str = dataUtils.bytesToHexString(SM3Util.hash(toeknSM3.getBytes()), SM3Util.hash(toeknSM3.getBytes()).length).replace(" ", "");
        // nonceStr must be the same value hashed above, since the digest was built from it; false
        // and activity configure the ProgressSubscriber.
        connetModel(model.getMenuList(token, sm3Str, nonceStr, reqMenu), new ProgressSubscriber<>(new Response<RespMenu>() {
            @Override
            public void onSuccess(RespMenu MenuBean) {
                response.onSuccess(MenuBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));
    }
    /**
     * Signed like getMenuList, but the body is just the userId string rather than a request bean.
     */
    public void getMenuRoute(Activity activity, String userId, final Response<RespMenuRoute> response) {
        MyApplication.connectListenerUtil();
        ApiService model = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long nonce = date.getTime();
        String toeknSM3 = nonce + DataPreferences.getPhone();
        String nonceStr = String.valueOf(nonce);
        String sm3Str = dataUtils.bytesToHexString(SM3Util.hash(toeknSM3.getBytes()), SM3Util.hash(toeknSM3.getBytes()).length).replace(" ", "");
        connetModel(model.getMenuRoute(token, sm3Str, nonceStr, userId), new ProgressSubscriber<>(new Response<RespMenuRoute>() {
            @Override
            public void onSuccess(RespMenuRoute MenuBean) {
                response.onSuccess(MenuBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));
    }

    /**
     * Unsigned overload: only the token accompanies the body, and ProgressSubscriber gets the
     * callback alone, so activity is not used.
     */
    public void getUnitTypeData(Activity activity, ReqGatherDataBean reqGatherData, final Response<RespUnitDatas> response) {//刷新获取数据
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        connetModel(apiService.getUnitTypeData(DataPreferences.getToken(), reqGatherData),
                new ProgressSubscriber<>(new Response<RespUnitDatas>() {
                    @Override
                    public void onSuccess(RespUnitDatas respLogin) {
                        response.onSuccess(respLogin);
                    }

                    @Override
                    public void onError(ErrorBody errorBody) {
                        response.onError(errorBody);
                    }
                }));
    }

    /**
     * Chosen when the second argument is a String; it signs the request and replies with
     * RespUnitData rather than the RespUnitDatas of the overload above.
     */
    public void getUnitTypeData(Activity activity, String reqGatherData, final Response<RespUnitData> response) {//刷新获取数据
        MyApplication.connectListenerUtil();
        ApiService model = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long nonce = date.getTime();
        String toeknSM3 = nonce + DataPreferences.getPhone();
        String nonceStr = String.valueOf(nonce);
        String sm3Str = dataUtils.bytesToHexString(SM3Util.hash(toeknSM3.getBytes()), SM3Util.hash(toeknSM3.getBytes()).length).replace(" ", "");
        connetModel(model.getUnitTypeData(token, sm3Str, nonceStr, reqGatherData),
                new ProgressSubscriber<>(new Response<RespUnitData>() {
                    @Override
                    public void onSuccess(RespUnitData respLogin) {
                        response.onSuccess(respLogin);
                    }

                    @Override
                    public void onError(ErrorBody errorBody) {
                        response.onError(errorBody);
                    }
                }));
    }
}
