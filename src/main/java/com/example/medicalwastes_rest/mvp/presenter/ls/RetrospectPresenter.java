/*
 * Queries retrospect data, either the entity records or the bag records, and passes the result to
 * a view. RetrospectPresenter forwards each query to RetrospectModel with an anonymous Response
 * that routes the outcome to RetrospectIView. RetrospectModel signs each request with the stored
 * token, a millisecond timestamp and a hash of that timestamp joined to the stored phone. It then
 * hands a ProgressSubscriber and the observable to connetModel from BaseModel. Both queries take
 * the same ReqRetrospect type and share one failure callback.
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
import com.example.medicalwastes_rest.bean.req.ReqRetrospect;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespRetrospect;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

import io.reactivex.Observable;

public class RetrospectPresenter {
    RetrospectModel model;
    RetrospectIView iView;
    /**
     * Model and view are kept as passed, and no per-request state is stored, so one presenter can
     * serve repeated queries.
     */
    public RetrospectPresenter(RetrospectModel model, RetrospectIView iView) {
        this.model=model;
        this.iView=iView;
    }
    /**
     查询医废实体
     * @param linkList
     */
    public void getRetrospect(Activity activity, ReqRetrospect linkList){
        // The same ReqRetrospect can also be passed to getRetrospectBag; only the endpoint and the
        // response type differ.
        model.getRetrospect(activity,linkList, new Response<RespRetrospect>() {
            @Override
            public void onSuccess(RespRetrospect respRetrospect) {
             iView.getSuccess(respRetrospect);
            }
            @Override
            public void onError(ErrorBody errorBody) {
             iView.getFail(errorBody);
            }
        });
    }

    /**
     查询袋子
     * @param linkList
     */
    public void getRetrospectBag(Activity activity, ReqRetrospect linkList){
        model.getRetrospectBag(activity,linkList, new Response<RespGatherDataBean>() {
            @Override
            public void onSuccess(RespGatherDataBean respRetrospect) {
                iView.getBagSuccess(respRetrospect);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                // Bag-query errors land in the same getFail as the record query. A view that runs
                // both queries at once cannot tell from the callback alone which one failed.
                iView.getFail(errorBody);
            }
        });
    }
    /**
     * These methods are public, unlike those in FilterModel, so other callers can invoke them
     * directly with their own Response.
     */
    public static class RetrospectModel extends BaseModel{

        public RetrospectModel(LifecycleProvider lifecycleProvider){
            super(lifecycleProvider);
        }

        /**
         查询医废实体
         * @param linkList
         */
        @SuppressLint("CheckResult")
        public void getRetrospect(Activity activity, ReqRetrospect linkList, final Response<RespRetrospect> response){
            MyApplication.connectListenerUtil();
            ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
            String token= DataPreferences.getToken();
            // The time is read once and reused, so the hashed value and the times argument always
            // carry the same millisecond count.
            long time = new Date().getTime();
            String reqSign = String.valueOf(time) + DataPreferences.getPhone();
            String times = String.valueOf(time);
            // The signature is the hex form of the hash of reqSign with spaces stripped. For time
            // 1000 and phone P, the hashed text is "1000P" and times is "1000".
            Observable observable=apiService.getRetrospect(token,
                    dataUtils.bytesToHexString(SM3Util.hash(reqSign.getBytes()), SM3Util.hash(reqSign.getBytes()).length).replace(" ", ""),
                    times, linkList);
            ProgressSubscriber<RespRetrospect> subscriber=new ProgressSubscriber<>(new Response<RespRetrospect>() {
                @Override
                public void onSuccess(RespRetrospect respLogin) {
                    response.onSuccess(respLogin);
                }
                @Override
                public void onError(ErrorBody errorBody) {
                    response.onError(errorBody);
                }
            },false,activity);
            // The false flag and the activity match the other signed queries in this package, and
            // connetModel takes the subscription from here.
            connetModel(observable,subscriber);
        }

        /**
         查询袋子实体
         * @param linkList
         */
        @SuppressLint("CheckResult")
        public void getRetrospectBag(Activity activity, ReqRetrospect linkList, final Response<RespGatherDataBean> response){
            MyApplication.connectListenerUtil();
            ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
            String token= DataPreferences.getToken();
            long time = new Date().getTime();
            String reqSign = String.valueOf(time) + DataPreferences.getPhone();
            String times = String.valueOf(time);
            // The bag endpoint receives the same token, signature, timestamp and request body as
            // getRetrospect; only the result type RespGatherDataBean differs.
            Observable observable=apiService.getRetrospectBag(token,
                    dataUtils.bytesToHexString(SM3Util.hash(reqSign.getBytes()), SM3Util.hash(reqSign.getBytes()).length).replace(" ", ""),
                    times, linkList);
            ProgressSubscriber<RespGatherDataBean> subscriber=new ProgressSubscriber<>(new Response<RespGatherDataBean>() {
                @Override
                public void onSuccess(RespGatherDataBean respLogin) {
                    response.onSuccess(respLogin);
                }
                @Override
                public void onError(ErrorBody errorBody) {
                    response.onError(errorBody);
                }
            },false,activity);
            connetModel(observable,subscriber);
        }
    }

    public interface RetrospectIView {
        void getSuccess(RespRetrospect respRetrospect);
        void getFail(ErrorBody errorBody);
        void getBagSuccess(RespGatherDataBean respGatherDataBean);
    }
}
