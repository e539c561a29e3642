/*
 * Network model for base lookup lists. Each method builds the ApiService from HttpHelper and
 * attaches the stored token plus a signature over the current time and stored phone. It then calls
 * one endpoint and hands the Observable to connetModel wrapped in a ProgressSubscriber. Results
 * are relayed unchanged to the caller's Response, success and error alike. isUseLoding is shared
 * state: only getBaseList sets it, and the other methods pass whatever value it holds then, false
 * before any getBaseList call.
 */
package com.example.medicalwastes_rest.base;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.HttpHelper;
import com.example.common.httpconnect.ritrofit.ProgressSubscriber;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.common.uitls.DataPreferences;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.app.ApiService;
import com.example.medicalwastes_rest.bean.resp.BaseResps;
import com.example.medicalwastes_rest.bean.resp.RespBaseUnitList;
import com.example.medicalwastes_rest.bean.resp.RespSubsetWasteData;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.util.Date;

public class BaseModelI extends BaseModel {
    /**
     * Set true for waste types and false for exception types in getBaseList; the other three calls
     * reuse its last value.
     */
    boolean isUseLoding;
    /**
     * Kept between calls. If type matches neither string in getBaseList, the observable from the
     * previous call, or null on the first, is what gets passed on.
     */
    private Observable<BaseResp> stringObservable;

    public BaseModelI(LifecycleProvider provider) {
        super(provider);
    }


    /**
     * type is compared against two string resources; equals is called on the resource string, so a
     * null type matches nothing rather than throwing.
     */
    public void getBaseList(Activity activity, BaseReq req, String type, final Response<BaseResp> response) {
        ApiService service = HttpHelper.build().retrofit(ApiService.class);
        String authorization = DataPreferences.getToken();
        if (activity.getString(R.string.link_str_waste_type).equals(type)) {
            isUseLoding = true;
            // Signature source is the millisecond time followed by the phone; for example, time
            // 1000 and phone P give "1000P". The same reading is sent as the timestamp argument,
            // so both must come from one value.
            long mTimeStampInteger = new Date().getTime();
            String mSignSource = mTimeStampInteger + DataPreferences.getPhone();
            String mTimeStamp = String.valueOf(mTimeStampInteger);
            // SM3 yields a 32-byte digest; it is hashed a second time only to get that length. Any
            // spaces the hex conversion inserts are stripped on the next line.
            String sum = dataUtils.bytesToHexString(SM3Util.hash(mSignSource.getBytes()), SM3Util.hash(mSignSource.getBytes()).length);
            sum = sum.replace(" ", "");
            stringObservable = service.getWasteTypeList(authorization, sum, mTimeStamp, req);
        } else if(activity.getString(R.string.link_str_exception_type).equals(type)) {
            isUseLoding = false;
            long mTimeStampInteger = new Date().getTime();
            String mSignSource = mTimeStampInteger + DataPreferences.getPhone();
            String mTimeStamp = String.valueOf(mTimeStampInteger);
            String sum = dataUtils.bytesToHexString(SM3Util.hash(mSignSource.getBytes()), SM3Util.hash(mSignSource.getBytes()).length);
            sum = sum.replace(" ", "");
            stringObservable = service.getExceptionTypeList(authorization, sum, mTimeStamp, req);
        }


        // ProgressSubscriber receives isUseLoding and the activity; the inner Response only relays
        // to the caller's callback.
        connetModel(stringObservable, new ProgressSubscriber<BaseResp>(new Response<BaseResp>() {
            @Override
            public void onSuccess(BaseResp respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, isUseLoding, activity));
    }
    /**
     * Same signing as getBaseList, queried by unitId; passes isUseLoding as the last getBaseList
     * left it.
     */
    public void getUnitBaseList(Activity activity,String unitId, final Response<RespBaseUnitList> response) {
        ApiService service = HttpHelper.build().retrofit(ApiService.class);
        String authorization = DataPreferences.getToken();
            long mTimeStampInteger = new Date().getTime();
            String mSignSource = mTimeStampInteger + DataPreferences.getPhone();
            String mTimeStamp = String.valueOf(mTimeStampInteger);
            String sum = dataUtils.bytesToHexString(SM3Util.hash(mSignSource.getBytes()), SM3Util.hash(mSignSource.getBytes()).length);
            sum = sum.replace(" ", "");
            Observable observable = service.getUnitWasteTypeList(authorization, sum, mTimeStamp, unitId);





        connetModel(observable, new ProgressSubscriber<RespBaseUnitList>(new Response<RespBaseUnitList>() {
            @Override
            public void onSuccess(RespBaseUnitList respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, isUseLoding, activity));
    }


    /**
     * Same signing; posts the BaseReq to the exception endpoint and parses the result as
     * BaseResps.
     */
    public void getBaseNeList(Activity activity, BaseReq req, final Response<BaseResps> response) {
        ApiService service = HttpHelper.build().retrofit(ApiService.class);
        String authorization = DataPreferences.getToken();
        long mTimeStampInteger = new Date().getTime();
        String mSignSource = mTimeStampInteger + DataPreferences.getPhone();
        String mTimeStamp = String.valueOf(mTimeStampInteger);
        String sum = dataUtils.bytesToHexString(SM3Util.hash(mSignSource.getBytes()), SM3Util.hash(mSignSource.getBytes()).length);
        sum = sum.replace(" ", "");
        Observable observable = service.getExceptionNeTypeList(authorization, sum, mTimeStamp, req);

        connetModel(observable, new ProgressSubscriber<BaseResps>(new Response<BaseResps>() {
            @Override
            public void onSuccess(BaseResps respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, isUseLoding, activity));
    }

    /**
     * Same signing, queried by code, parsed as RespSubsetWasteData.
     */
    public void getSubsetWaste(Activity activity, String code, final Response<RespSubsetWasteData> response) {
        ApiService service = HttpHelper.build().retrofit(ApiService.class);
        String authorization = DataPreferences.getToken();
        long mTimeStampInteger = new Date().getTime();
        String mSignSource = mTimeStampInteger + DataPreferences.getPhone();
        String mTimeStamp = String.valueOf(mTimeStampInteger);
        String sum = dataUtils.bytesToHexString(SM3Util.hash(mSignSource.getBytes()), SM3Util.hash(mSignSource.getBytes()).length);
        sum = sum.replace(" ", "");
        Observable observable = service.getSubsetWaste(authorization, sum, mTimeStamp, code);

        connetModel(observable, new ProgressSubscriber<RespSubsetWasteData>(new Response<RespSubsetWasteData>() {
            @Override
            public void onSuccess(RespSubsetWasteData respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, isUseLoding, activity));
    }
}
