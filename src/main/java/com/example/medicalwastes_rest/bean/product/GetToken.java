/*
 * Holds only the access token string from the reply. It stays null until set, and no expiry is
 * kept here.
 */
package com.example.medicalwastes_rest.bean.product;

/**
 * Baidu AI OAuth reply. The key is Baidu's own snake_case name.
 */
public class GetToken {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
