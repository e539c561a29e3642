/*
 * Sends exception reports, data updates, bag weights and bag data checks from an Activity through
 * ExceptionModel, and passes the asynchronous results back to an ExceptionIView. Each public
 * method gives the model a new anonymous Response whose handlers call the view. The presenter
 * keeps only the model and view references set in its constructor, so it holds no per-request
 * state. Every operation reports errors through the same commitFail callback, so the callback
 * alone does not show which request failed.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.exception;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.product.ReqCheckData;
import com.example.medicalwastes_rest.bean.req.ReqException;
import com.example.medicalwastes_rest.bean.req.ReqUpWeight;
import com.example.medicalwastes_rest.bean.req.ReqUpdataData;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.mvp.model.ls.exception.ExceptionModel;

public class ExceptionPresenter {


    /**
     * Both references are assigned once by the constructor. A null view is not caught here; it
     * fails with a NullPointerException only when a Response handler runs.
     */
    ExceptionModel model;
    ExceptionIView iView;

    public ExceptionPresenter(ExceptionModel model, ExceptionIView iView) {
        this.model = model;
        this.iView = iView;
    }

    public void commit(Activity activity, ReqException req){
        model.commit(activity, req, new Response<RespException>() {
            @Override
            public void onSuccess(RespException respException) {
                iView.commitSuccess(respException);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.commitFail(errorBody);
            }
        });
    }

    /**
     * Success goes to its own updataSuccess callback, but an error is reported through commitFail,
     * the same callback commit uses.
     */
    public void updata(Activity activity, ReqUpdataData req){
        model.updata(activity, req, new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respException) {
                iView.updataSuccess(respException);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.commitFail(errorBody);
            }
        });
    }

    public void bagUpWeight(Activity activity, ReqUpWeight req){
        model.bagUpWeight(activity, req, new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respException) {

            }

            @Override
            public void onError(ErrorBody errorBody) {
               iView.commitFail(errorBody);
            }
        });
    }

    public void bagDataCheck(Activity activity, ReqCheckData reqCheckData) {
        model.bagDataCheck(activity,reqCheckData,new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respException) {

            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.commitFail(errorBody);

            }
        });
    }


    /**
     * Implemented by the screen. Each method receives the object the model passed to the Response,
     * unchanged.
     */
    public interface ExceptionIView{
        void commitSuccess(RespException datas);
        void updataSuccess(BaseBean datas);
        void commitFail(ErrorBody errorBody);
    }


}
