/*
 * Login callbacks: loginSuccess2 receives a RespLogin2 bean, and loginFail receives an ErrorBody.
 */
package com.example.medicalwastes_rest.mvp.iview.ls.login;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.bean.resp.RespLogin2;

public interface LoginIView {

    public void loginSuccess2(RespLogin2 resp);

    public void loginFail(ErrorBody body);
}
