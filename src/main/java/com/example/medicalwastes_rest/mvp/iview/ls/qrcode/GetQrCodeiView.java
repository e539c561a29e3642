/*
 * QR code callbacks. Most successes receive a RespGetQrCode, and one fail method receives the
 * ErrorBody.
 */
package com.example.medicalwastes_rest.mvp.iview.ls.qrcode;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;

public interface GetQrCodeiView {

    public void getQrCodeSucces(RespGetQrCode repCode);

    /**
     * Receives RespGatherDataBeanG, the same bean as GatheriView's getherDataCutSucces, not a
     * RespGetQrCode.
     */
    public void getQrCodeCutSucces(RespGatherDataBeanG repCode);

    public void getQrCodeRefaceSucces(RespGetQrCode repCode);

    public void getQrCodeFail(ErrorBody body);

    /**
     * Takes the same RespGetQrCode type as getQrCodeSucces and getQrCodeRefaceSucces; only the
     * method name differs.
     */
    public void getQrCodeSuccess(RespGetQrCode resp);
}
