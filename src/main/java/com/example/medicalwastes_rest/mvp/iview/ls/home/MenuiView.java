/*
 * Callbacks for the home menu, the route module and unit data. The two unit callbacks take
 * different beans: RespUnitData from the resp package and RespUnitDatas from the bean package.
 */
package com.example.medicalwastes_rest.mvp.iview.ls.home;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.bean.RespUnitDatas;
import com.example.medicalwastes_rest.bean.resp.RespMenu;
import com.example.medicalwastes_rest.bean.resp.RespMenuRoute;
import com.example.medicalwastes_rest.bean.resp.RespUnitData;

public interface MenuiView {

    public void getMenuSucces(RespMenu resp);

    /**
     * The only failure callback here; the route and unit results have no fail counterpart in this
     * interface.
     */
    public void getMenuFail(ErrorBody body);

    /**
     * 巡线任务模块
     */
    public void getMenuRoute(RespMenuRoute resp);

    /**
     * 获取单位数据
     */
    public void getUnitSuccess(RespUnitData resp);

    /**
     * 获取单位数据
     */
    public void getUnitDataSuccess(RespUnitDatas resp);
}
