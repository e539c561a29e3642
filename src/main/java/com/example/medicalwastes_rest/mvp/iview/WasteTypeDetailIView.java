/*
 * Two callbacks for a waste type detail result: success receives the RespWasteTypeDetail bean, and
 * failure receives an ErrorBody.
 */
package com.example.medicalwastes_rest.mvp.iview;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.bean.RespWasteTypeDetail;

public interface WasteTypeDetailIView {
    public void getWasteTypeDetailSuccess(RespWasteTypeDetail resp);
    public void getWasteTypeDetailFail(ErrorBody body);
}
