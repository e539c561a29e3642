/*
 * Presenter that turns collection requests into GatherModel calls and routes the replies to the
 * GatheriView given to the constructor. A typical method passes the Activity and a request bean to
 * one model method, together with an anonymous Response callback. That callback gives the reply
 * bean to a view method and gives an ErrorBody to one of three failure callbacks: getherDataFail
 * for most requests, addFormFail for addForm and addFormLog, and saveFormFail for the form save,
 * load, upload and delete calls. Several public methods share a model method or a view callback,
 * so the callback alone may not identify the request. No request state is kept, and replies arrive
 * in whatever order the model completes them.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.collection;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.product.ReqCheckData;
import com.example.medicalwastes_rest.bean.req.ReqAddForm;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqAddFormLog;
import com.example.medicalwastes_rest.bean.req.ReqCutQrCode;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqGatherType;
import com.example.medicalwastes_rest.bean.req.ReqGetCode;
import com.example.medicalwastes_rest.bean.req.ReqGetCodes;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode2;
import com.example.medicalwastes_rest.bean.req.ReqSaveForm;
import com.example.medicalwastes_rest.bean.req.ReqSavrForm;
import com.example.medicalwastes_rest.bean.req.ReqUpWeight;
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
import com.example.medicalwastes_rest.bean.resp.RespSaveForms;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;

public class GatherPresenter {
    /**
     * View that receives every result; it is set once in the constructor and never replaced.
     */
    GatheriView gatheriView;
    /**
     * Model that performs the requests; each method here passes it the caller's Activity and
     * request bean unchanged.
     */
    GatherModel gatherModel;

    public GatherPresenter(GatheriView gatheriView, GatherModel gatherModel) {
        this.gatheriView = gatheriView;
        this.gatherModel = gatherModel;
    }

    /**
     * Success goes to getherDataSucces, which getQrCodeList and getGatherData4 also use for a
     * RespGatherDataBean from different model methods. The view therefore cannot tell those three
     * requests apart by callback alone.
     */
    public void getQrCode(Activity activity, ReqGatherDataBean reqGetQrCode) {
        gatherModel.getAtherDataList(activity, reqGetQrCode, new Response<RespGatherDataBean>() {
            @Override
            public void onSuccess(RespGatherDataBean reapGatherDataBean) {
                gatheriView.getherDataSucces(reapGatherDataBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }


    public void getQrCodeCut(ReqCutQrCode reqGetQrCode) {

    }

    /**
     * Uses getAtherDataCutList. Its RespGatherDataBeanG reply has its own view callback,
     * getherDataCutSucces, while failures share getherDataFail with the other lookups.
     */
    public void getQrCodeCut(Activity activity, ReqCutQrCode reqGetQrCode) {
        gatherModel.getAtherDataCutList(activity, reqGetQrCode, new Response<RespGatherDataBeanG>() {
            @Override
            public void onSuccess(RespGatherDataBeanG respGatherDataBeanG) {
                gatheriView.getherDataCutSucces(respGatherDataBeanG);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }


    /**
     * Sends the same getAtherDataList request as getQrCode, and failures go to the same
     * getherDataFail.
     */
    public void getQrCodes_code(Activity activity, ReqGatherDataBean reqGetQrCode) {
        gatherModel.getAtherDataList(activity, reqGetQrCode, new Response<RespGatherDataBean>() {

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }

            @Override
            public void onSuccess(RespGatherDataBean reapGatherDataBean) {

            }


        });
    }


    /**
     * Takes the same bean type as getQrCode but sends it through getAtherDataList2; a success is
     * reported through the shared getherDataSucces.
     */
    public void getQrCodeList(Activity activity, ReqGatherDataBean reqGetQrCode) {
        gatherModel.getAtherDataList2(activity, reqGetQrCode, new Response<RespGatherDataBean>() {
            @Override
            public void onSuccess(RespGatherDataBean reapGatherDataBean) {
                gatheriView.getherDataSucces(reapGatherDataBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }


    /**
     * Sends the getAtherDataList2 request as getQrCodeList does, with failures to getherDataFail.
     */
    public void getQrCodeList_list(Activity activity, ReqGatherDataBean reqGetQrCode) {
        gatherModel.getAtherDataList2(activity, reqGetQrCode, new Response<RespGatherDataBean>() {

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }

            @Override
            public void onSuccess(RespGatherDataBean reapGatherDataBean) {

            }


        });
    }


    /**
     * Takes its filters as six separate strings rather than a bean and passes them to the model in
     * the same order. Swapped arguments, such as startTime and endTime, are not detected here.
     */
    public void getBagOrBoxList(Activity activity, String PackType, String WasteId, String linkId, String startTime, String endTime) {
        gatherModel.getBagOrBoxList(activity, PackType, WasteId, linkId, startTime, endTime, new Response<RespGetBData>() {
            @Override
            public void onSuccess(RespGetBData respGetBData) {
                gatheriView.getherBDataList(respGetBData);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }

    /**
     * A third model method, getGatherData4, whose reply also ends in getherDataSucces.
     */
    public void getGatherData4(Activity activity, ReqGatherDataBean reqGetQrCode) {
        gatherModel.getGatherData4(activity, reqGetQrCode, new Response<RespGatherDataBean>() {
            @Override
            public void onSuccess(RespGatherDataBean reapGatherDataBean) {
                gatheriView.getherDataSucces(reapGatherDataBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }


    /**
     * getQrBoxList, getQrBoxList_list and getQrBoxListBy all send getAtherBoxList3 with the same
     * bean. Here a success goes to getherDataBoxSuccess.
     */
    public void getQrBoxList(Activity activity, ReqGatherDataBean reqGetQrCode) {
        gatherModel.getAtherBoxList3(activity, reqGetQrCode, new Response<RespGatherDataBox>() {
            @Override
            public void onSuccess(RespGatherDataBox reapGatherDataBean) {
                gatheriView.getherDataBoxSuccess(reapGatherDataBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }


    /**
     * Same getAtherBoxList3 request as getQrBoxList, with failures to getherDataFail.
     */
    public void getQrBoxList_list(Activity activity, ReqGatherDataBean reqGetQrCode) {
        gatherModel.getAtherBoxList3(activity, reqGetQrCode, new Response<RespGatherDataBox>() {

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }

            @Override
            public void onSuccess(RespGatherDataBox reapGatherDataBean) {

            }
        });
    }


    /**
     * Same request as getQrBoxList, but a success is reported through getherDataByBoxSuccess. The
     * view can therefore treat the reply to this call differently from the reply to getQrBoxList.
     */
    public void getQrBoxListBy(Activity activity, ReqGatherDataBean reqGetQrCode) {
        gatherModel.getAtherBoxList3(activity, reqGetQrCode, new Response<RespGatherDataBox>() {
            @Override
            public void onSuccess(RespGatherDataBox reapGatherDataBean) {
                gatheriView.getherDataByBoxSuccess(reapGatherDataBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }

    //获取集装袋数据列表
    public void getBagDataList(Activity activity, ReqGetCode reqGetCutQrCode) {
        // getBagDataList, getBagDataListUpdate, getBagDataLists and getBagDataLinkList all report
        // through getSaveListSucces. The view handles all four lists in one method and must track
        // which request it made.
        gatherModel.getBagDataList(activity, reqGetCutQrCode, new Response<RespSavaDataBean>() {
            @Override
            public void onSuccess(RespSavaDataBean baseBean) {
                gatheriView.getSaveListSucces(baseBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }

    //集装袋入库
    public void bagIntData(Activity activity, ReqGetCode reqGetCutQrCode) {
        // bagIntData and bagOutData send the same ReqGetCode type to different model methods but
        // both report through getSaveDataSucces. The view has to remember which direction it
        // requested.
        gatherModel.bagIntData(activity, reqGetCutQrCode, new Response<RespReqAddGet>() {
            @Override
            public void onSuccess(RespReqAddGet baseBean) {
                gatheriView.getSaveDataSucces(baseBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }

    //集装袋出库
    public void bagOutData(Activity activity, ReqGetCode reqGetCutQrCode) {
        // Counterpart of bagIntData: it differs only in the model method it calls.
        gatherModel.bagOutData(activity, reqGetCutQrCode, new Response<RespReqAddGet>() {
            @Override
            public void onSuccess(RespReqAddGet baseBean) {
                gatheriView.getSaveDataSucces(baseBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }

    //获取更新列表
    public void getBagDataListUpdate(Activity activity, ReqGetCode reqGetCutQrCode) {
        // Takes the same ReqGetCode as getBagDataList and fills the same getSaveListSucces
        // callback, so its reply reaches the view the same way as the first load.
        gatherModel.getBagDataListUpdate(activity, reqGetCutQrCode, new Response<RespSavaDataBean>() {
            @Override
            public void onSuccess(RespSavaDataBean baseBean) {
                gatheriView.getSaveListSucces(baseBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }

    //集装袋扫描
    public void bagDataCheck(Activity activity, ReqCheckData reqCheckData) {
        // The check reply is a plain BaseBean, passed unchanged to getCheckData; any
        // interpretation of the result happens in the view.
        gatherModel.bagDataCheck(activity, reqCheckData, new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                gatheriView.getCheckData(baseBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }

    //上传集装袋重量
    public void bagUpWeight(Activity activity, ReqUpWeight reqGetCutQrCode) {
        gatherModel.bagUpWeight(activity, reqGetCutQrCode, new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }

    //获取集装袋信息列表
    public void getBagDataLists(Activity activity, ReqGetCodes reqGetCutQrCode) {
        // Takes a ReqGetCodes bean, unlike the ReqGetCode used by getBagDataList, but reports
        // through the same callbacks.
        gatherModel.getBagDataLists(activity, reqGetCutQrCode, new Response<RespSavaDataBean>() {
            @Override
            public void onSuccess(RespSavaDataBean baseBean) {
                gatheriView.getSaveListSucces(baseBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }

    //组装袋数据查询
    public void getBagDataLinkList(Activity activity, ReqGetQrCode2 reqGetCutQrCode) {
        // Query keyed by a ReqGetQrCode2 bean. Its RespSavaDataBean reply shares getSaveListSucces
        // with the other bag list calls.
        gatherModel.getBagDataLinkList(activity, reqGetCutQrCode, new Response<RespSavaDataBean>() {
            @Override
            public void onSuccess(RespSavaDataBean baseBean) {
                gatheriView.getSaveListSucces(baseBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }

    //添加表单
    public void addForm(Activity activity, ReqAddForm reqAddForm) {
        // Form creation reports to addFormSuccess and addFormFail instead of getherDataFail, so
        // the view handles form errors apart from scan errors.
        gatherModel.addForm(activity, reqAddForm, new Response<RespAddForm>() {

            @Override
            public void onSuccess(RespAddForm respAddForm) {
                gatheriView.addFormSuccess(respAddForm);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.addFormFail(errorBody);
            }
        });
    }

    //添加表单 LOG
    public void addFormLog(Activity activity, ReqAddFormLog reqAddForm) {
        // The model method is spelled addFormLoG. It takes a ReqAddFormLog, but the view gets the
        // same RespAddForm callbacks as addForm.
        gatherModel.addFormLoG(activity, reqAddForm, new Response<RespAddForm>() {

            @Override
            public void onSuccess(RespAddForm respAddForm) {
                gatheriView.addFormSuccess(respAddForm);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.addFormFail(errorBody);
            }
        });
    }

    //保存表单
    public void saveFrom(Activity activity, RespSaveForms reqAddForm) {
        // The request parameter is a RespSaveForms bean sent to the model. Success goes to
        // saveFromSucces, whose name differs by one letter from saveFromSuccess, which saveFromAll
        // uses.
        gatherModel.saveFrom(activity, reqAddForm, new Response<RespSaveForm>() {
            @Override
            public void onSuccess(RespSaveForm respAddForm) {
                gatheriView.saveFromSucces(respAddForm);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.saveFormFail(errorBody);
            }
        });
    }

    //获取表单数据
    public void getFromDataL(Activity activity, ReqGatherDataBean reqAddForm) {
        // The model's getDataFrom replies with a ReqAddFormL, which is passed to the view's
        // getDataFrom. Failures use saveFormFail, as the other form calls do.
        gatherModel.getDataFrom(activity, reqAddForm, new Response<ReqAddFormL>() {
            @Override
            public void onSuccess(ReqAddFormL respAddForm) {
                gatheriView.getDataFrom(respAddForm);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.saveFormFail(errorBody);
            }
        });
    }

    public void saveFromAll(Activity activity, ReqSavrForm reqAddForm) {
        // Sends a ReqSavrForm and reports a RespSaveGForm through saveFromSuccess, which is
        // separate from saveFrom's saveFromSucces.
        gatherModel.saveFromAll(activity, reqAddForm, new Response<RespSaveGForm>() {
            @Override
            public void onSuccess(RespSaveGForm respAddForm) {
                gatheriView.saveFromSuccess(respAddForm);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.saveFormFail(errorBody);
            }
        });
    }

    //上传图片
    public void upLoadPic(Activity activity, ReqSaveForm reqSavrForm) {
        // Upload failures also go to saveFormFail, so the view handles a failed picture upload and
        // a failed form save in one place.
        gatherModel.upLoadPic(activity, reqSavrForm, new Response<RespSavForm>() {
            @Override
            public void onSuccess(RespSavForm respAddForm) {
                gatheriView.upLoadPicSucces(respAddForm);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.saveFormFail(errorBody);
            }
        });
    }

    public void getFromData(Activity activity, ReqGatherDataBean reqGetFrom) {
        // Loads a RespGetFrom for the given bean and reports it through getFromDataSucess; it is
        // distinct from getFromDataL, which calls the model's getDataFrom.
        gatherModel.getFromData(activity, reqGetFrom, new Response<RespGetFrom>() {
            @Override
            public void onSuccess(RespGetFrom respGetFrom) {
                gatheriView.getFromDataSucess(respGetFrom);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.saveFormFail(errorBody);
            }
        });
    }

    public void deleteData_Bag(Activity activity, ReqSaveForm reqSavr) {
        // The model's success reply type here is RespException, which is passed unchanged to
        // deleteDataBagSucces. Failures go to saveFormFail, not getherDataFail.
        gatherModel.deleteData_Bag(activity, reqSavr, new Response<RespException>() {
            @Override
            public void onSuccess(RespException respException) {
                gatheriView.deleteDataBagSucces(respException);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.saveFormFail(errorBody);
            }
        });
    }

    public void unitDataList(Activity activity, ReqGatherDataBean reqGetFrom) {
        // Forwards a RespUnitDataList to unitDataListSuccess.
        gatherModel.unitDataList(activity, reqGetFrom, new Response<RespUnitDataList>() {
            @Override
            public void onSuccess(RespUnitDataList respUnitDataList) {
                gatheriView.unitDataListSuccess(respUnitDataList);
            }

            @Override
            public void onError(ErrorBody errorBody) {

            }
        });
    }

    public void bagGatherType(Activity activity, ReqGatherType reqCheckData) {
        gatherModel.bagGatherType(activity, reqCheckData, new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getherDataFail(errorBody);
            }
        });
    }
}
