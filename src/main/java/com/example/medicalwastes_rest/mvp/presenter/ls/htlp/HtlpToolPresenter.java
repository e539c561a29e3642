/*
 * Fetches the storage data list through HtlpToolModel. The RespStorageDataList goes to
 * getStorageList and any ErrorBody goes to getStorageFail.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.htlp;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.bean.resp.RespStorageDataList;
import com.example.medicalwastes_rest.mvp.iview.ls.htlp.HtlpTooliView;
import com.example.medicalwastes_rest.mvp.model.ls.htlp.HtlpToolModel;

public class HtlpToolPresenter {


    HtlpTooliView htlpTooliView;
    HtlpToolModel htlpToolModel;

    /**
     * Takes the view first and the model second, matching the field order.
     */
    public HtlpToolPresenter(HtlpTooliView htlpTooliView, HtlpToolModel htlpToolModel) {
        this.htlpTooliView = htlpTooliView;
        this.htlpToolModel = htlpToolModel;
    }

    /**
     * The Activity is the only argument, so each call makes the same request.
     */
    public void getStorageDataList(Activity activity){
        htlpToolModel.getStorageDataList(activity,new Response<RespStorageDataList>() {
            @Override
            public void onSuccess(RespStorageDataList respMenu) {
                htlpTooliView.getStorageList(respMenu);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                htlpTooliView.getStorageFail(errorBody);
            }
        });
    }

}
