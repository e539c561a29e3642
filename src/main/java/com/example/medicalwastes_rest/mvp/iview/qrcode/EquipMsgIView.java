/*
 * Equipment message callbacks: a single code result, a list, and a data result, each with its own
 * bean, plus one fail method.
 */
package com.example.medicalwastes_rest.mvp.iview.qrcode;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.bean.resp.RespEquipCodeList;
import com.example.medicalwastes_rest.bean.resp.RespEquipDataCode;
import com.example.medicalwastes_rest.bean.test.qrcode.RespEquipCode;

public interface EquipMsgIView {

    public void getEquipMsgSuccess(RespEquipCode msg);

    public void getEquipMsgListSuccess(RespEquipCodeList resp);

    public void getEquipDataMsgSuccess(RespEquipDataCode resp);

    /**
     * The one failure callback for all three success methods; its ErrorBody parameter is named
     * msg.
     */
    public void getEquipMsgFail(ErrorBody msg);
}
