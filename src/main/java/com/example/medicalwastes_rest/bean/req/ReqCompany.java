/*
 * Request body holding only a user id string, which is null until set.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqCompany {

    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
