/*
 * Holds one String, codes; unlike its neighbours it does not extend BaseBean.
 */
package com.example.medicalwastes_rest.bean.resp;

public class RespSaveForms {

    private String codes;

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }
}
