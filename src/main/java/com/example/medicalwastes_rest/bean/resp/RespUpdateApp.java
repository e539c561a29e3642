/*
 * Update-check response in the BaseBean envelope, whose Data is a list of entries each holding a
 * download URL, a description and a version, all as Strings.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespUpdateApp extends BaseBean {

    /**
     * Null until set; setData keeps the caller's list reference.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Url;
        private String Describe;
        /**
         * Version is compared with the app's version code as an int.
         */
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
         * Returns the text as stored; nothing here parses it, so a non-numeric value reaches the
         * caller unchanged.
         */
        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }
    }
}
