/*
 * Request body with a QR code id, a user id and a token, all plain strings set separately. None is
 * checked or filled here, so each is null unless its setter runs.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqConFir {

    private String QrCodeId;
    private String UserId;
    private String Token;

    public String getQrCodeId() {
        return QrCodeId;
    }

    public void setQrCodeId(String QrCodeId) {
        this.QrCodeId = QrCodeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
