/*
 * Loads the company list by forwarding a BaseReq and a callback to CompanyModel, then passing the
 * resulting RespCompanyList or ErrorBody to the CompanyIView held since construction.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.bean.resp.RespCompanyList;
import com.example.medicalwastes_rest.mvp.model.ls.CompanyModel;

public class CompanyPresenter {
    CompanyModel model;
    CompanyIView iView;

    public CompanyPresenter(CompanyModel model, CompanyIView iView) {
        this.model = model;
        this.iView = iView;
    }

    /**
     * A success goes only to getCompanyListSuccess and any error only to getCompanuListFail, so
     * the view gets exactly one of the two per request.
     */
    public void getCompanyList(Activity activity, BaseReq reqBase) {
        model.getCompanyList(activity, reqBase, new Response<RespCompanyList>() {
            @Override
            public void onSuccess(RespCompanyList respCompanyList) {
                iView.getCompanyListSuccess(respCompanyList);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getCompanuListFail(errorBody);
            }
        });
    }

    public interface CompanyIView {
        void getCompanyListSuccess(RespCompanyList respCompanyList);

        void getCompanuListFail(ErrorBody errorBody);
    }

}
