/*
 * Pairs an id string with one boolean flag; the accessors isEx and setEx together form a bean
 * property named ex.
 */
package com.example.medicalwastes_rest.bean.resp;

public class RespBagDataEx {
    private String id; // 袋ID
    private boolean isEx;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEx() {
        return isEx;
    }

    public void setEx(boolean ex) {
        isEx = ex;
    }
}
