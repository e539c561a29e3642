/*
 * Callbacks for storage and out-storage results, covering lists, alarm and box data, bag lookups
 * by ids, bag deletion checks, box weight updates, waste choices and box bag lists. Each success
 * method takes its own response bean. getStorageListSuccess and getOutStorageListSuccess both
 * receive a RespStorageList.
 */
package com.example.medicalwastes_rest.mvp.iview.ls;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.resp.RespAlarmData;
import com.example.medicalwastes_rest.bean.resp.RespBagAsyncByids;
import com.example.medicalwastes_rest.bean.resp.RespBoxData;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespStorageData;
import com.example.medicalwastes_rest.bean.resp.RespStorageList;
import com.example.medicalwastes_rest.bean.resp.RespWasteChoiceData;
import com.example.medicalwastes_rest.bean.resp.RespisDeleteBag;

public interface StorageiView {
    
    /**
     * Takes RespStorageData, a different bean from the RespStorageList given to
     * getStorageListSuccess.
     */
    public void getStorageList(RespStorageData resp);

    public void getStorageListSuccess(RespStorageList resp);

    /**
     * This is the only callback here that takes an ErrorBody.
     */
    public void getStorageListFail(ErrorBody body);

    public void getAlarmData(RespAlarmData resp);

    public void getBoxData(RespBoxData resp);

    public void getBagAsyncbyidsSuccess(RespBagAsyncByids resp);

    public void isBagDelete(RespisDeleteBag resp);

    /**
     * Receives only a plain BaseBean, with no typed payload.
     */
    public void upBoxWeight(BaseBean resp);

    /**
     * 出库记录 - 列表数据
     */
    public void getOutStorageListSuccess(RespStorageList resp);

    public void getOutWasteData(RespWasteChoiceData resp);
    
    public void getBoxBagList(RespGatherDataBean resp);
}
