/*
 * Request body pairing raw QR text in QrStr with a unit id. The text is stored as given, with no
 * parsing or check.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqGetQrCode {

    private String QrStr;
    private String UnitId;

    public String getQrStr() {
        return QrStr;
    }

    public void setQrStr(String QrStr) {
        this.QrStr = QrStr;
    }

    public String getUnitId() {
        return UnitId;
    }

    public void setUnitId(String UnitId) {
        this.UnitId = UnitId;
    }
}
