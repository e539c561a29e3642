/*
 * Storage list callbacks: getStorageList receives a RespStorageDataList, and getStorageFail
 * receives an ErrorBody.
 */
package com.example.medicalwastes_rest.mvp.iview.ls.htlp;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.bean.resp.RespStorageDataList;

public interface HtlpTooliView {
    public void getStorageList(RespStorageDataList resp);
    public void getStorageFail(ErrorBody resp);
}
