/*
 * Wraps a single String named codes with a getter and setter.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqGetCodes {


    private String codes;


    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }
}
