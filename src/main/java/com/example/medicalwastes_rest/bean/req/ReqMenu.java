/*
 * Request body naming a platform, a user and a role. All three are plain strings held as given and
 * null until set.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqMenu {

    /**
     * Platform is free text here, and no allowed values are checked.
     */
    private String Platform;
    private String UserId;
    private String RoleId;

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String Platform) {
        this.Platform = Platform;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String RoleId) {
        this.RoleId = RoleId;
    }
}
