/*
 * Loads exception-link lists and per-unit bag and box link data through GetListModel and delivers
 * each result to a GetListIView. Each method wraps its model call in an anonymous Response that
 * sends the typed success result to a callback of its own. Every failure goes to the single
 * getExceptionLinkListFail method. The presenter stores only the model and view, and nothing here
 * orders or serializes the calls, so several requests can be in flight at once and their results
 * arrive in whatever order the model delivers them.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.exception;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.bean.resp.RespDataBagLink;
import com.example.medicalwastes_rest.bean.resp.RespDataBoxLink;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinkList;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinks;
import com.example.medicalwastes_rest.mvp.model.ls.exception.GetListModel;

public class GetListPresenter {


    GetListModel model;
    GetListIView iView;

    public GetListPresenter(GetListModel model, GetListIView iView) {
        this.model = model;
        this.iView = iView;
    }

    /**
     * linkType is forwarded unchanged. This variant returns RespExceptionLinkList through
     * getExceptionLinkListSuccess, while getExceptionLinkLists returns RespExceptionLinks through
     * getExceptionLinkSuccess.
     */
    public void getExceptionLinkList(Activity activity, int linkType){
        model.getExceptionLinkList(activity, linkType, new Response<RespExceptionLinkList>() {
            @Override
            public void onSuccess(RespExceptionLinkList respWasteTypeList) {
                iView.getExceptionLinkListSuccess(respWasteTypeList);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getExceptionLinkListFail(errorBody);
            }
        });
    }

    /**
     * baseReq is passed through unchanged. Errors share getExceptionLinkListFail with every other
     * request in this class.
     */
    public void getExceptionLinkLists(Activity activity,BaseReq baseReq){
        model.getExceptionLinkLists(activity, baseReq, new Response<RespExceptionLinks>() {
            @Override
            public void onSuccess(RespExceptionLinks respWasteTypeList) {
               iView.getExceptionLinkSuccess(respWasteTypeList);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getExceptionLinkListFail(errorBody);
            }
        });
    }

    /**
     * The same unitId can be sent here and to getBoxLinkListUnitId. The bag data comes back
     * through getBagDataListSuccess and the box data through getBoxDataListSuccess.
     */
    public void getLinkListUnitId(Activity activity, String unitId){
        model.getLinkListUnitId(activity,unitId,new Response<RespDataBagLink>() {
            @Override
            public void onSuccess(RespDataBagLink respWasteTypeList) {
                iView.getBagDataListSuccess(respWasteTypeList);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getExceptionLinkListFail(errorBody);
            }
        });
    }

    public void getBoxLinkListUnitId(Activity activity, String unitId){
        model.getBoxLinkListUnitId(activity,unitId,new Response<RespDataBoxLink>() {
            @Override
            public void onSuccess(RespDataBoxLink respWasteTypeList) {
                iView.getBoxDataListSuccess(respWasteTypeList);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getExceptionLinkListFail(errorBody);
            }
        });
    }




    /**
     * All four requests report errors through getExceptionLinkListFail. A view that issues several
     * of them at once must track which ones are outstanding if it needs to match an error to its
     * request.
     */
    public interface GetListIView{
        void getExceptionLinkListSuccess(RespExceptionLinkList datas);
        void getExceptionLinkSuccess(RespExceptionLinks datas);
        void getBagDataListSuccess(RespDataBagLink datas);
        void getBoxDataListSuccess(RespDataBoxLink datas);
        void getExceptionLinkListFail(ErrorBody errorBody);
    }


}
