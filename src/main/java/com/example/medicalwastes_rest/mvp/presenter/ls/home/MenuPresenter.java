/*
 * Loads home-screen data (the menu list, unit data and the menu route for a user) through
 * MenuModel and delivers each result to MenuiView. Each method registers an anonymous Response
 * with its own typed success callback, and every failure, whichever request it came from, goes to
 * getMenuFail. The constructor takes the view first and the model second, the reverse of the order
 * used by the presenters in the exception and form packages.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.home;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.bean.RespUnitDatas;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqMenu;
import com.example.medicalwastes_rest.bean.resp.RespMenu;
import com.example.medicalwastes_rest.bean.resp.RespMenuRoute;
import com.example.medicalwastes_rest.bean.resp.RespUnitData;
import com.example.medicalwastes_rest.mvp.iview.ls.home.MenuiView;
import com.example.medicalwastes_rest.mvp.model.ls.home.MenuModel;

public class MenuPresenter {

    MenuiView menuiView;
    MenuModel menuModel;

    public MenuPresenter(MenuiView menuiView, MenuModel menuModel) {
        this.menuiView = menuiView;
        this.menuModel = menuModel;
    }

    /**
     * Calls the model's getMenuList, not a waste-type request. The RespMenu result goes to
     * getMenuSucces.
     */
    public void getWasteTypeList(Activity activity, ReqMenu reqMenu){
        menuModel.getMenuList(activity, reqMenu, new Response<RespMenu>() {
            @Override
            public void onSuccess(RespMenu respMenu) {
                menuiView.getMenuSucces(respMenu);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                menuiView.getMenuFail(errorBody);
            }
        });
    }


    /**
     * Overloaded by argument type. This form sends a ReqGatherDataBean and gets RespUnitDatas back
     * through getUnitDataSuccess. The String form below gets RespUnitData back through
     * getUnitSuccess. Calling getUnitTypeData(activity, null) does not compile, because Java
     * cannot choose between the two overloads.
     */
    public void getUnitTypeData(Activity activity, ReqGatherDataBean reqGatherDataBean){
        menuModel.getUnitTypeData(activity,reqGatherDataBean, new Response<RespUnitDatas>() {
            @Override
            public void onSuccess(RespUnitDatas respUnitData) {
                menuiView.getUnitDataSuccess(respUnitData);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                menuiView.getMenuFail(errorBody);
            }
        });
    }

    public void getUnitTypeData(Activity activity, String unitCode){
        menuModel.getUnitTypeData(activity,unitCode, new Response<RespUnitData>() {
            @Override
            public void onSuccess(RespUnitData respUnitData) {
                menuiView.getUnitSuccess(respUnitData);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                menuiView.getMenuFail(errorBody);
            }
        });
    }

    /**
     * userId is forwarded unchanged. The route result is passed straight to getMenuRoute, and
     * errors share getMenuFail with the other requests.
     */
    public void getMenuRoute(Activity activity, String userId){
        menuModel.getMenuRoute(activity,userId, new Response<RespMenuRoute>() {
            @Override
            public void onSuccess(RespMenuRoute respMenuRoute) {
                menuiView.getMenuRoute(respMenuRoute);

            }

            @Override
            public void onError(ErrorBody errorBody) {
                menuiView.getMenuFail(errorBody);

            }
        });
    }
}
