/*
 * Form callbacks: getFormImg receives a RespFormList, and getFormFail receives an ErrorBody.
 */
package com.example.medicalwastes_rest.mvp.iview.ls.form;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.bean.resp.RespFormList;

public interface FormIview {
    public  void getFormImg(RespFormList resp);
    public  void getFormFail(ErrorBody body);
}
