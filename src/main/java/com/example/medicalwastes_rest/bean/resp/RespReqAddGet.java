/*
 * Wraps a single string in Data, with no nested type.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespReqAddGet extends BaseBean {

    /**
     * Data is the id of the handover form made by the call, or "" when none was made.
     */
    private String Data;

    /**
     * Returns null, not "", if setData was never called, so check for both.
     */
    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
