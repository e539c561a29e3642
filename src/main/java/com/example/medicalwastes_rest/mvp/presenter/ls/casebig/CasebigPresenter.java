/*
 * Presenter that sends three requests through CaseBigModel and reports each outcome to the
 * CaseBigIView given to the constructor. Each public method passes the Activity and its request
 * bean to the matching model method, along with an anonymous Response callback. On success the
 * callback hands the response bean to a view method specific to that request. On error it hands
 * the ErrorBody to commitFail, which all three requests share. Nothing else is stored here, so the
 * methods may be called in any order, and replies reach the view in whatever order the model
 * completes them.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.casebig;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.bean.req.ReqAddCase;
import com.example.medicalwastes_rest.bean.resp.RespCaseB;
import com.example.medicalwastes_rest.bean.resp.RespCaseBig;
import com.example.medicalwastes_rest.bean.resp.RespGetCaseBig;
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.mvp.model.ls.casebig.CaseBigModel;

public class CasebigPresenter {
    /**
     * Contract the hosting screen implements. commitFail serves all three requests, so that
     * callback alone does not say which request failed.
     */
    public  interface  CaseBigIView {
        void commitSuccess(RespProduct respProduct);

        void getDataSuccess(RespGetCaseBig respCaseBig);

        void commitAddBag(RespProduct respProduct);

        void commitFail(ErrorBody errorBody);
    }

    CaseBigIView iView;
    CaseBigModel model;

    public CasebigPresenter(CaseBigModel model, CaseBigIView iView) {
        this.model = model;
        this.iView = iView;
    }

    /**
     * Submits a RespCaseBig bean and reports the RespProduct reply through commitSuccess.
     */
    public void CasebigCommit(Activity activity, RespCaseBig linkList) {
        model.CasebigCommit(activity, linkList, new Response<RespProduct>() {
            @Override
            public void onSuccess(RespProduct respProduct) {
                iView.commitSuccess(respProduct);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.commitFail(errorBody);
            }
        });
    }

    /**
     * The model method is spelled CaseBigGetData, not CasebigGetData. Its RespGetCaseBig reply
     * goes to getDataSuccess.
     */
    public void CasebigGetData(Activity activity, RespCaseB respCaseB) {
        model.CaseBigGetData(activity,respCaseB, new Response<RespGetCaseBig>() {
            @Override
            public void onSuccess(RespGetCaseBig respCaseBig) {
                iView.getDataSuccess(respCaseBig);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.commitFail(errorBody);
            }
        });
    }

    /**
     * Shares the RespProduct reply type with CasebigCommit but reports through commitAddBag, so
     * the view can tell the two successes apart.
     */
    public void CasebigAddBag(Activity activity, ReqAddCase reqAddCase) {
      model.CaseBigAddBag(activity, reqAddCase, new Response<RespProduct>() {
          @Override
          public void onSuccess(RespProduct respProduct) {
              iView.commitAddBag(respProduct);
          }

          @Override
          public void onError(ErrorBody errorBody) {
              iView.commitFail(errorBody);
          }
      });
    }
}
