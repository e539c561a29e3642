/*
 * Callbacks for three login steps, bingUserId, submitLogin and conFirLogin, each receiving a plain
 * BaseBean, plus submitFail carrying the ErrorBody.
 */
package com.example.medicalwastes_rest.mvp.iview.ls.login;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.base.BaseBean;

public interface ScanLoginIView {
    public void bingUserId(BaseBean resp);
    public void submitLogin(BaseBean resp);
    public void conFirLogin(BaseBean resp);
    public void submitFail(ErrorBody body);
}
