/*
 * Runs product-record operations (commits, traces, cancellations, un-commit saves and a data
 * fetch) by calling ProductModel and routing each asynchronous result to ProductIView. Each method
 * builds a new anonymous Response, so the presenter keeps no per-request state. Concurrent calls
 * can be told apart only by which view callback fires. Most operations report success through
 * commitSuccess, and all of them report errors through commitFail. Only productCancel
 * (commitCancel), productTraces (commitSuccessp), productUnCommit (commitSaveDataUnSuccess) and
 * getProductData (getDataSuccess) have success callbacks of their own.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.product;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.req.ReqDeleteProduct;
import com.example.medicalwastes_rest.bean.req.ReqGetData;
import com.example.medicalwastes_rest.bean.req.ReqProducts;
import com.example.medicalwastes_rest.bean.req.ReqRoductData;
import com.example.medicalwastes_rest.bean.req.ReqSaveDataUn;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.bean.resp.RespProductCommit;
import com.example.medicalwastes_rest.mvp.model.ls.product.ProductModel;

import java.util.List;

public class ProductPresenter {


    ProductModel model;
    ProductIView iView;

    public ProductPresenter(ProductModel model, ProductIView iView) {
        this.model = model;
        this.iView = iView;
    }

    /**
     * productCommit and productCommits take the same ReqProducts type and use the same callbacks,
     * but they call different model methods, so the view cannot tell their results apart by
     * callback.
     */
    public void productCommit(Activity activity, ReqProducts linkList){
        model.productCommit(activity, linkList, new Response<RespProduct>() {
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

    public void productCommits(Activity activity, ReqProducts linkList){
        model.productCommits(activity, linkList, new Response<RespProduct>() {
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
     * The model returns a plain BaseBean here rather than a RespProduct, so this result has its
     * own callback, commitSaveDataUnSuccess.
     */
    public void productUnCommit(Activity activity, ReqSaveDataUn reqSaveDataUn){
        model.productUnCommit(activity, reqSaveDataUn, new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean  baseBean) {
                iView.commitSaveDataUnSuccess(baseBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.commitFail(errorBody);
            }
        });
    }

    /**
     * Sends the trace request. Success arrives through the shared commitSuccess callback.
     */
    public void productTrace(Activity activity, ReqRoductData linkList){
        model.productTrace(activity, linkList, new Response<RespProduct>() {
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
     * Calls the same model.productTrace as productTrace with the same request type. Only the
     * success callback differs (commitSuccessp), which lets a view handle the two trace results
     * separately.
     */
    public void productTraces(Activity activity, ReqRoductData linkList){
        model.productTrace(activity, linkList, new Response<RespProduct>() {
            @Override
            public void onSuccess(RespProduct respProduct) {
                iView.commitSuccessp(respProduct);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.commitFail(errorBody);
            }
        });
    }


    /**
     * Success and error callbacks are the same as productCommit's. Only the model method differs.
     */
    public void productCommitLink(Activity activity, ReqProducts linkList){
        model.productCommitLink(activity, linkList, new Response<RespProduct>() {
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
     * Cancelling by ReqDeleteProduct is the one cancellation that reports through commitCancel.
     */
    public void productCancel(Activity activity, ReqDeleteProduct linkList){
        model.productCancel(activity, linkList, new Response<RespProduct>() {
            @Override
            public void onSuccess(RespProduct respProduct) {
                iView.commitCancel(respProduct);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.commitFail(errorBody);
            }
        });
    }

    /**
     * Unlike productCancel, this takes ReqProducts and reports success through commitSuccess, so
     * the view sees it the same way as a commit.
     */
    public void productCancelLink(Activity activity, ReqProducts linkList){
        model.productCancelLink(activity, linkList, new Response<RespProduct>() {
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
     * Takes a list of gathered RespGatherDataBean.DataBean entries directly, not a request bean,
     * and passes it to the model unchanged.
     */
    public void productCommitLinkList(Activity activity, List<RespGatherDataBean.DataBean> linkList){
        model.productCommitLinkList(activity, linkList, new Response<RespProduct>() {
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
     * ReqGetProduct is the response type here, delivered through getDataSuccess.
     */
    public void getProductData(Activity activity, ReqGetData linkList){
        model.getProductData(activity, linkList, new Response<ReqGetProduct>() {
            @Override
            public void onSuccess(ReqGetProduct respProduct) {
                iView.getDataSuccess(respProduct);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.commitFail(errorBody);
            }
        });
    }


    /**
     * Implemented by the screen. commitSuccess is shared by several operations, so the view must
     * track which request it issued if the results need different handling.
     */
    public interface ProductIView{
        void commitGetSuccess(RespProductCommit datas);
        void commitSuccess(RespProduct datas);
        void commitSuccessp(RespProduct datas);
        void commitCancel(RespProduct datas);
        void commitSaveDataUnSuccess(BaseBean datas);

        void getDataSuccess(ReqGetProduct datas);

        void commitFail(ErrorBody errorBody);
    }


}
