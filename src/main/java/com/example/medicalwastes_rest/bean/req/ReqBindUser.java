/*
 * Request body that pairs a QR code id with a user id. Both are unchecked strings and stay null
 * unless set.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqBindUser {

    private String QrCodeId;
    private String UserId;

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
}
