/*
 * Holds the same three String values as RespUpdateApp.DataBean but does not extend BaseBean, so it
 * has no isSuccess or getMsg to check.
 */
package com.example.medicalwastes_rest.bean.resp;

/**
 * Reply of the update server. It has no envelope: the three keys are at the top level.
 */
public class RespUpdatesApp {

    private String Url;
    private String Describe;
    private String Version;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    /**
     * Returned as text; any numeric use is left to the caller.
     */
    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }
}
