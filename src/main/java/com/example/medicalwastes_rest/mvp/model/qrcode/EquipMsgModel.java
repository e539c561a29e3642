/*
 * Fetches equipment records from the server for the QR-code screens: one device by request body,
 * one device's data by code, and a searched list. Each method builds the Retrofit ApiService and
 * attaches the stored login token. It then wraps the caller's Response in a ProgressSubscriber
 * that relays success and error unchanged, and hands the Observable and subscriber to the
 * inherited connetModel. getEquipDataMsg alone also sends a millisecond timestamp and an SM3
 * signature over that timestamp joined with the stored phone number.
 */
package com.example.medicalwastes_rest.mvp.model.qrcode;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.HttpHelper;
import com.example.common.httpconnect.ritrofit.ProgressSubscriber;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.common.uitls.DataPreferences;
import com.example.medicalwastes_rest.app.ApiService;
import com.example.medicalwastes_rest.bean.req.ReqEquip;
import com.example.medicalwastes_rest.bean.req.ReqSerachEquip;
import com.example.medicalwastes_rest.bean.resp.RespEquipCodeList;
import com.example.medicalwastes_rest.bean.resp.RespEquipDataCode;
import com.example.medicalwastes_rest.bean.test.qrcode.RespEquipCode;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

import io.reactivex.Observable;

public class EquipMsgModel extends BaseModel {

    public EquipMsgModel(LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
    }

    //获取设备信息
    public void getEquipMsg(Activity activity, ReqEquip reqEquip, Response<RespEquipCode> response) {
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        // The token is read from DataPreferences at call time, so a token saved after this model
        // was built is used by the next request.
        Observable<RespEquipCode> observable = apiService.getEquipMsg(DataPreferences.getToken(), reqEquip);
        // Both callbacks pass the result straight through, so the caller's Response sees exactly
        // what the subscriber receives.
        ProgressSubscriber subscriber = new ProgressSubscriber(new Response<RespEquipCode>() {
            @Override
            public void onSuccess(RespEquipCode respEquipCode) {
                response.onSuccess(respEquipCode);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity);
        // The request runs once connetModel subscribes; results come back later and only through
        // response, never as a return value.
        connetModel(observable, subscriber);
    }

    //设备数据，请求附带时间戳和 SM3 签名
    public void getEquipDataMsg(Activity activity, String code, Response<RespEquipDataCode> response) {
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        // One timestamp feeds both the signed text and the ds parameter, so the two always agree.
        long time = date.getTime();

        // The signed text is the decimal millisecond time followed directly by the phone number,
        // with no separator; for example, time 123 and phone "555" give "123555".
        String digest = time + DataPreferences.getPhone();
        String ds = String.valueOf(time);
        byte[] bytes = SM3Util.hash(digest.getBytes());
        bytes = SM3Util.hash(digest.getBytes());
        // The hash bytes are turned into hex text over their full length.
        String signature = dataUtils.bytesToHexString(bytes, bytes.length);
        // Any spaces in the hex text are removed, so digest1 is one continuous hex string sent as
        // the signature.
        String digest1 = signature.replace(" ", "");
        // Argument order matters here: token, signature, timestamp text, then device code.
        Observable<RespEquipDataCode> observable = apiService.getEquipDataMsg(token, digest1, ds, code);
        ProgressSubscriber subscriber = new ProgressSubscriber(new Response<RespEquipDataCode>() {
            @Override
            public void onSuccess(RespEquipDataCode respEquipDataCode) {
                response.onSuccess(respEquipDataCode);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity);
        connetModel(observable, subscriber);
    }

    //设备搜索数据列表
    public void getEquipListMsg(Activity activity, ReqSerachEquip reqSerachEquip, Response<RespEquipCodeList> response) {
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        Observable<RespEquipCodeList> observable = apiService.getEquipListMsg(DataPreferences.getToken(), reqSerachEquip);
        ProgressSubscriber subscriber = new ProgressSubscriber(new Response<RespEquipCodeList>() {
            @Override
            public void onSuccess(RespEquipCodeList respEquipCodeList) {
                response.onSuccess(respEquipCodeList);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity);
        connetModel(observable, subscriber);
    }

}
