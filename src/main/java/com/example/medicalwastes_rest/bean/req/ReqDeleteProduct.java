/*
 * Request body with an array of ids. setIds keeps the given array itself, not a copy.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqDeleteProduct {

    private String[] Ids;

    public String[] getIds() {
        return Ids;
    }

    public void setIds(String[] Ids) {
        this.Ids = Ids;
    }
}
