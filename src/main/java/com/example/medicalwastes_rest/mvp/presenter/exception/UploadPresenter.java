/*
 * Sends a list of multipart picture parts through UploadModel and relays the outcome to the view.
 * The parsed RespUploadPic goes to uploadSuccess and an ErrorBody goes to uploadFail. The
 * presenter keeps no state beyond the view and model it was built with, and it returns before the
 * upload completes.
 */
package com.example.medicalwastes_rest.mvp.presenter.exception;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.bean.test.exception.RespUploadPic;
import com.example.medicalwastes_rest.mvp.iview.exception.UploadIView;
import com.example.medicalwastes_rest.mvp.model.exception.UploadModel;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadPresenter  {

    UploadIView iView;
    UploadModel model;

    public UploadPresenter(UploadIView iView, UploadModel model) {
        this.iView = iView;
        this.model = model;
    }

    public void uploadPic(Activity activity, List<MultipartBody.Part> list) {

        model.uploadPic(activity, list, new Response<RespUploadPic>() {
            @Override
            public void onSuccess(RespUploadPic respLogin) {
                iView.uploadSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.uploadFail(errorBody);
            }
        });
    }
}
