/*
 * Wraps one QrCode string, exposed through getInput and setInput rather than through QrCode-named
 * accessors.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqCutQrCode {
    private String QrCode;

    public String getInput() {
        return QrCode;
    }

    public void setInput(String QrCode) {
        this.QrCode = QrCode;
    }

}
