/*
 * Callbacks for the gather and collection flow, covering bag deletion, gathered data in several
 * shapes, box data, unit lists, checks, adding, fetching and saving forms, picture upload and
 * saved data. Successes arrive as typed response beans. Failures arrive as an ErrorBody through
 * one of three fail methods, split by gathering, adding a form and saving a form.
 */
package com.example.medicalwastes_rest.mvp.iview.ls.collection;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;

public interface GatheriView {
    public void deleteDataBagSucces(RespException resp);

    /**
     * Unlike the other methods, this one receives a request bean, ReqAddFormL, not a response
     * bean.
     */
    public void getDataFrom(ReqAddFormL reqAddFormL);

    public void getherDataSucces(RespGatherDataBean resp);

    public void getherDataCutSucces(RespGatherDataBeanG resp);

    public void getherBDataList(RespGetBData resp);

    public void getherDataBoxSuccess(RespGatherDataBox resp);

    /**
     * Receives only a plain BaseBean.
     */
    public void getCheckData(BaseBean resp);

    /**
     * Takes the same RespGatherDataBox type as getherDataBoxSuccess.
     */
    public void getherDataByBoxSuccess(RespGatherDataBox resp);

    public void unitDataListSuccess(RespUnitDataList resp);

    public void getherDataFail(ErrorBody body);

    public void addFormSuccess(RespAddForm resp);

    public void addFormFail(ErrorBody body);

    public void saveFormFail(ErrorBody body);

    public void getFromDataSucess(RespGetFrom resp);

    /**
     * The two save callbacks differ only by bean: this one takes RespSaveForm, and saveFromSuccess
     * takes RespSaveGForm.
     */
    public void saveFromSucces(RespSaveForm resp);

    public void saveFromSuccess(RespSaveGForm resp);

    public void upLoadPicSucces(RespSavForm resp);

    public void getSaveListSucces(RespSavaDataBean resp);

    public void getSaveDataSucces(RespReqAddGet resp);

}
