/*
 * Requests a form list through FormModel and forwards either the RespFormList or the ErrorBody to
 * a FormIview.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.form;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.bean.req.ReqFormData;
import com.example.medicalwastes_rest.bean.resp.RespFormList;
import com.example.medicalwastes_rest.mvp.iview.ls.form.FormIview;
import com.example.medicalwastes_rest.mvp.model.ls.form.FormModel;

public class FormPresenter {


    FormModel model;
    FormIview iView;

    public FormPresenter(FormModel model, FormIview iView) {
        this.model = model;
        this.iView = iView;
    }

    /**
     * reqFormData is handed to the model unchanged. On success the list is delivered through the
     * view's getFormImg method.
     */
    public void getFormList(Activity activity, ReqFormData reqFormData){
        model.getFormList(activity, reqFormData, new Response<RespFormList>() {
            @Override
            public void onSuccess(RespFormList respMenu) {
                iView.getFormImg(respMenu);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getFormFail(errorBody);
            }
        });
    }

}
