/*
 * Upload response whose Data carries the stored picture's Url; ExceptionActivity.uploadSuccess
 * keeps that Url for the report only when both Data and Url are non-null.
 */
package com.example.medicalwastes_rest.bean.test.exception;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespUploadPic extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Url;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
