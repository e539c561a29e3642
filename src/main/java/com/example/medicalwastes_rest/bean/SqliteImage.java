/*
 * A LitePal model that stores a form id, a time and two signature strings as text columns, saved
 * and loaded through LitePalSupport.
 */
package com.example.medicalwastes_rest.bean;

import org.litepal.crud.LitePalSupport;

public class SqliteImage extends LitePalSupport {
    private String respFormId;
    /**
     * Kept as a String rather than a date type, so sorting or comparing rows by time depends on
     * the text format the caller writes.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRespFormId() {
        return respFormId;
    }

    public void setRespFormId(String respFormId) {
        this.respFormId = respFormId;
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
