/*
 * A LitePal model: its fields map to table columns, and an instance can be stored and loaded
 * through the LitePalSupport methods. It holds one form value and two signature strings, all as
 * text.
 */
package com.example.medicalwastes_rest.bean;

import org.litepal.crud.LitePalSupport;

public class SqliteDemo extends LitePalSupport {

    /**
     * The value is one String column, so any structure inside it must be encoded and decoded by
     * the caller.
     */
    private String respAddFormData;

    public String getRespAddFormData() {
        return respAddFormData;
    }

    public void setRespAddFormData(String respAddFormData) {
        this.respAddFormData = respAddFormData;
    }

    //签名1
    private String Sign0;
    //签名02
    private String Sign1;

    public String getSign0() {
        return Sign0;
    }

    public void setSign0(String sign0) {
        Sign0 = sign0;
    }

    public String getSign1() {
        return Sign1;
    }

    public void setSign1(String sign1) {
        Sign1 = sign1;
    }
}
