/*
 * Passes three equipment queries from the view to the model and returns each result to the view.
 * Each method gives the model the activity, the request and an anonymous Response callback. On
 * success, the callback forwards the typed result to a view method specific to that query. On
 * error, all three forward the ErrorBody to the same getEquipMsgFail. Both fields are set once in
 * the constructor and shared by every call, so the view and model must be non-null before any
 * query runs.
 */
package com.example.medicalwastes_rest.mvp.presenter.qrcode;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.bean.req.ReqEquip;
import com.example.medicalwastes_rest.bean.req.ReqSerachEquip;
import com.example.medicalwastes_rest.bean.resp.RespEquipCodeList;
import com.example.medicalwastes_rest.bean.resp.RespEquipDataCode;
import com.example.medicalwastes_rest.bean.test.qrcode.RespEquipCode;
import com.example.medicalwastes_rest.mvp.iview.qrcode.EquipMsgIView;
import com.example.medicalwastes_rest.mvp.model.qrcode.EquipMsgModel;

public class EquipMsgPresenter {
    EquipMsgIView iView;
    EquipMsgModel model;

    public EquipMsgPresenter(EquipMsgIView iView, EquipMsgModel model) {
        this.iView = iView;
        this.model = model;
    }

    /**
     * The ReqEquip is passed through unchanged; success goes to getEquipMsgSuccess with a
     * RespEquipCode.
     */
    public void getEquipMsg(Activity activity, ReqEquip reqEquip){
        model.getEquipMsg(activity, reqEquip, new Response<RespEquipCode>() {
            @Override
            public void onSuccess(RespEquipCode respEquipCode) {
                iView.getEquipMsgSuccess(respEquipCode);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getEquipMsgFail(errorBody);
            }
        });
    }

    /**
     * Sends a plain code string instead of a request object; the result comes back as
     * RespEquipDataCode. Its failure shares getEquipMsgFail, so the view cannot tell from the
     * callback alone which of the three queries failed.
     */
    public void getEquipDataMsg(Activity activity, String code){
        model.getEquipDataMsg(activity, code, new Response<RespEquipDataCode>() {
            @Override
            public void onSuccess(RespEquipDataCode respEquipCode) {
                iView.getEquipDataMsgSuccess(respEquipCode);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getEquipMsgFail(errorBody);
            }
        });
    }

    /**
     * The list search returns a RespEquipCodeList through getEquipMsgListSuccess. Its errors join
     * the same shared failure path.
     */
    public void getEquipListMsg(Activity activity, ReqSerachEquip serachEquip){
        model.getEquipListMsg(activity, serachEquip, new Response<RespEquipCodeList>() {
            @Override
            public void onSuccess(RespEquipCodeList respEquipCode) {
                iView.getEquipMsgListSuccess(respEquipCode);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getEquipMsgFail(errorBody);
            }
        });
    }
}
