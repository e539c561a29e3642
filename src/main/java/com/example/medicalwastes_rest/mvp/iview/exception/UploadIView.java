/*
 * Callbacks for a picture upload outcome: uploadSuccess receives the RespUploadPic bean, and
 * uploadFail receives the ErrorBody.
 */
package com.example.medicalwastes_rest.mvp.iview.exception;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.bean.test.exception.RespUploadPic;

public interface UploadIView {

    public void uploadSuccess(RespUploadPic resp);

    public void uploadFail(ErrorBody body);
}
