/*
 * Holds just one Id string, which is null until setId is called. It does not extend BaseBean.
 */
package com.example.medicalwastes_rest.bean.resp;

/**
 * Request body {Id} of Wsd_Box/GetTheData, despite its name.
 */
public class RespCaseB {

    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
