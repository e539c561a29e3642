/*
 * Fetches three filter lists (companies, waste types and departments) from the server and hands
 * each result to a view callback. FilterPresenter forwards each call to its FilterModel with an
 * anonymous Response. That Response routes onSuccess and onError to the matching FilterIView
 * method. FilterModel builds every request the same way: it reads the stored token and phone,
 * signs the current time, and hands a ProgressSubscriber and the Retrofit observable to
 * connetModel from BaseModel. Results come back only through callbacks, and nothing is returned or
 * cached here.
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
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.bean.resp.RespDepartFilts;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinks;
import com.example.medicalwastes_rest.mvp.view.statistics.SortModel2;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

import io.reactivex.Observable;

/**
 * Keeps no per-request state beyond the model and view given at construction, so one presenter can
 * issue repeated requests, each with its own callback.
 */
public class FilterPresenter {
    FilterModel model;
    FilterIView iView;
    /**
     * Both arguments are stored without null checks. A null model fails on the first request, and
     * a null view fails only when a result arrives.
     */
    public FilterPresenter(FilterModel model,     FilterIView iView){
          this.model=model;
          this.iView=iView;
        }

        /**
         单位
         */
         public void getCompany(Activity activity) {
         // No request body is sent for companies; the model signs the call from stored credentials
         // alone.
         model.getCompany(activity, new Response<SortModel2>() {
             @Override
            public void onSuccess(SortModel2 sortModel2) {
             iView.getCompanySuccess(sortModel2);
            }
            @Override
             public void onError(ErrorBody errorBody) {
                 iView.getCompanyFail(errorBody);
            }
        });
    }

    /**
     废物类型
     */
    public void getWasteType(Activity activity, BaseReq linkList) {
        model.getWasteType(activity, linkList, new Response<SortModel2>() {
            @Override
            public void onSuccess(SortModel2 sortModel2) {
                iView.getWasteTypeSuccess(sortModel2);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                iView.getWasteTypeFail(errorBody);
            }
        });
    }

    /**
     部门列表
     */
    public void getDepartList(Activity activity, BaseReq linkList){
        // Department failures are reported through getLinkFail, since the view interface has no
        // failure method dedicated to departments.
        model.getDepartList(activity,linkList, new Response<RespDepartFilts>() {
        @Override
        public void onSuccess(RespDepartFilts respDepartFilts) {
         iView.getDepartSucess(respDepartFilts);
        }

        @Override
        public void onError(ErrorBody errorBody) {
         iView.getLinkFail(errorBody);
        }
    });
    }

    /**
     * Each method here repeats the same signing steps, so a change to the signing scheme must be
     * made in all three.
     */
    public static class FilterModel extends BaseModel{
       public FilterModel(LifecycleProvider lifecycleProvider){
           super(lifecycleProvider);
       }
        /**
         单位
         */
        @SuppressLint("CheckResult")
        void getCompany(Activity activity, final Response<SortModel2> response) {
            MyApplication.connectListenerUtil();
            ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();
            // One millisecond timestamp feeds both the signature and the separate times parameter,
            // so the sent signature always matches the sent timestamp.
            long time = new Date().getTime();
            // For time 1000 and a stored phone P, reqSign is the string "1000P". A null phone
            // would append the text "null".
            String reqSign = String.valueOf(time) + DataPreferences.getPhone();
            String times = String.valueOf(time);
            // The hash is computed twice, once for its bytes and once for their length. The hex
            // text has spaces removed so the signature travels as one unbroken string, and
            // getBytes uses the platform default charset.
            Observable observable = apiService.getCompanyListFilter(token,
                    dataUtils.bytesToHexString(SM3Util.hash(reqSign.getBytes()), SM3Util.hash(reqSign.getBytes()).length).replace(" ", ""),
          times);
          // The wrapper relays each outcome unchanged to the caller's response.
          ProgressSubscriber<SortModel2> subscriber = new ProgressSubscriber<>(new Response<SortModel2>() {
                @Override
                public void onSuccess(SortModel2 respLogin) {
                    response.onSuccess(respLogin);
                }
                @Override
                public void onError(ErrorBody errorBody) {
                    response.onError(errorBody);
                }
            }, false, activity);
          // Building the observable does not send anything by itself; the observable and
          // subscriber are handed to connetModel from BaseModel.
          connetModel(observable, subscriber);
        }

        /**
         废物类型
         */
        @SuppressLint("CheckResult")
        void getWasteType(Activity activity, BaseReq linkList, final Response<SortModel2> response) {
            MyApplication.connectListenerUtil();
            ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();
            long time = new Date().getTime();
            String reqSign = String.valueOf(time) + DataPreferences.getPhone();
            String times = String.valueOf(time);
            // Signed like getCompany, with the BaseReq filter sent as the final argument.
            Observable observable = apiService.getWasteTypeListFilter(token,
                    dataUtils.bytesToHexString(SM3Util.hash(reqSign.getBytes()), SM3Util.hash(reqSign.getBytes()).length).replace(" ", ""),
                    times, linkList);
            ProgressSubscriber<SortModel2> subscriber = new ProgressSubscriber<>(new Response<SortModel2>() {
                @Override
                public void onSuccess(SortModel2 respLogin) {
                    response.onSuccess(respLogin);
                }
                @Override
                public void onError(ErrorBody errorBody) {
                    response.onError(errorBody);
                }
            }, false, activity);
            connetModel(observable, subscriber);
        }

        /**
         部门列表
         */
        @SuppressLint("CheckResult")
        void getDepartList(Activity activity, BaseReq linkList, final Response<RespDepartFilts> response){
            MyApplication.connectListenerUtil();
            ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();
            long time = new Date().getTime();
            String reqSign = String.valueOf(time) + DataPreferences.getPhone();
            String times = String.valueOf(time);
            Observable observable = apiService.getDepartFilter(token,
                    dataUtils.bytesToHexString(SM3Util.hash(reqSign.getBytes()), SM3Util.hash(reqSign.getBytes()).length).replace(" ", ""),
                    times, linkList);
            // Unlike the other two methods, this subscriber is built from the callback alone,
            // without the false flag and the activity.
            ProgressSubscriber<RespDepartFilts> subscriber = new ProgressSubscriber<>(new Response<RespDepartFilts>() {
                @Override
                public void onSuccess(RespDepartFilts respDepartFilts) {
                    response.onSuccess(respDepartFilts);
                }

                @Override
                public void onError(ErrorBody errorBody) {
                    response.onError(errorBody);
                }
            });
            connetModel(observable, subscriber);
        }
}
    public interface FilterIView {
        void getLinkSuccess(RespExceptionLinks links);
        void getLinkFail(ErrorBody errorBody);
        void getCompanySuccess(SortModel2 sortModel2);
        void getCompanyFail(ErrorBody errorBody);
        void getWasteTypeSuccess(SortModel2 sortModel2);
        void getWasteTypeFail(ErrorBody errorBody);
        void getDepartSucess(RespDepartFilts respDepartFilts);
    }
}
