/*
 * Connects BaseModelI to a screen that implements BaseIView. Each public method calls the model
 * method of the same name and routes the outcome to the view. Successes go to a method per result
 * type. Every error from all four calls goes to getBaseFail, which does not itself say which call
 * failed.
 */
package com.example.medicalwastes_rest.base;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.bean.resp.BaseResps;
import com.example.medicalwastes_rest.bean.resp.RespBaseUnitList;
import com.example.medicalwastes_rest.bean.resp.RespSubsetWasteData;

public class BasePresenter {
    BaseIView iView;
    BaseModelI model;


    public BasePresenter(BaseModelI model, BaseIView iView) {
        this.model = model;
        this.iView = iView;
    }

    /**
     * type picks waste or exception types inside the model; success goes to getBaseSuccess in both
     * cases.
     */
    public void getBaseList(Activity activity, BaseReq req, String type) {
        model.getBaseList(activity, req, type, new Response<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                iView.getBaseSuccess(baseResp);

            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getBaseFail(errorBody);
            }
        });
    }
    /**
     * Success goes to getBaseUnitSuccess, the only caller of it.
     */
    public void getUnitBaseList(Activity activity,String unitId) {
        model.getUnitBaseList(activity, unitId, new Response<RespBaseUnitList>() {
            @Override
            public void onSuccess(RespBaseUnitList baseResp) {
                iView.getBaseUnitSuccess(baseResp);

            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getBaseFail(errorBody);
            }
        });
    }

    public void getBaseNeList(Activity activity, BaseReq req) {
        model.getBaseNeList(activity, req, new Response<BaseResps>() {
            @Override
            public void onSuccess(BaseResps baseResptt) {
                iView.getBaseNewSuccess(baseResptt);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getBaseFail(errorBody);
            }
        });
    }
    public void getSubsetWaste(Activity activity, String code) {
        model.getSubsetWaste(activity, code, new Response<RespSubsetWasteData>() {
            @Override
            public void onSuccess(RespSubsetWasteData baseResptt) {
                iView.getSubsetWasteSuccess(baseResptt);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getBaseFail(errorBody);
            }
        });
    }


    /**
     * Callbacks a screen implements to receive presenter results: one per success type and one
     * shared failure.
     */
    public interface BaseIView {


        void getBaseSuccess(BaseResp baseResp);

        void getBaseUnitSuccess(RespBaseUnitList  baseResp);

        void getBaseNewSuccess(BaseResps baseResps);

        void getSubsetWasteSuccess(RespSubsetWasteData baseResps);
        void getBaseFail(ErrorBody errorBody);

    }

}
