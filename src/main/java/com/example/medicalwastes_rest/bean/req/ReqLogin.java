/*
 * Request body with a user id, a password and an IsLogin int. Values are stored exactly as given,
 * so the password sits in this object in plain form.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqLogin {

    private String Uid;
    private String Password;
    /**
     * An int rather than a boolean, so it holds 0 until set.
     */
    private int IsLogin;

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public int getIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(int IsLogin) {
        this.IsLogin = IsLogin;
    }
}
