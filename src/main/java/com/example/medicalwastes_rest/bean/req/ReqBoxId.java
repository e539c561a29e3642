/*
 * Request body holding one Id string, which is null until setId is called.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqBoxId {

    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
