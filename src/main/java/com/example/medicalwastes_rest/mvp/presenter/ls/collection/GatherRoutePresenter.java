/*
 * Presenter for the route and history screens. It relays four lookups to GatherRouteModel and
 * reports the replies to the GatherRouteiView given to the constructor. Each method passes the
 * Activity and its key values to one model method with an anonymous Response callback. A success
 * goes to a view method that matches the reply type, and every failure goes to getRouteFail. No
 * state is held apart from the two references, so the lookups can run in any order.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.collection;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespCollectionHistory;
import com.example.medicalwastes_rest.bean.resp.RespNoRouteData;
import com.example.medicalwastes_rest.bean.resp.RespRouteData;
import com.example.medicalwastes_rest.bean.resp.RespRouteDetails;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatherRouteiView;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherRouteModel;

public class GatherRoutePresenter {
    /**
     * Typed as GatherRouteiView despite its name, which matches GatherPresenter's field.
     */
    GatherRouteiView gatheriView;
    /**
     * Typed as GatherRouteModel; it is set once in the constructor.
     */
    GatherRouteModel gatherModel;

    public GatherRoutePresenter(GatherRouteiView gatheriView, GatherRouteModel gatherModel) {
        this.gatheriView = gatheriView;
        this.gatherModel = gatherModel;
    }

    /**
     * Looks up routes by a user id string, which is passed to the model unchanged.
     */
    public void getCollectionRoute(Activity activity, String UserId) {
        gatherModel.getCollectionRoute(activity, UserId, new Response<RespRouteData>() {
            @Override
            public void onSuccess(RespRouteData respRouteData) {
                gatheriView.getRouteList(respRouteData);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getRouteFail(errorBody);
            }
        });
    }

    /**
     * Looks up data by a type string and reports a RespNoRouteData through getNoRouteList.
     */
    public void getCollectionNoRoute(Activity activity, String type) {
        gatherModel.getCollectionNoRoute(activity, type, new Response<RespNoRouteData>() {
            @Override
            public void onSuccess(RespNoRouteData respNoRouteData) {
                gatheriView.getNoRouteList(respNoRouteData);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getRouteFail(errorBody);
            }
        });
    }

    /**
     * Takes a ReqGatherDataBean, the same bean type GatherPresenter uses, and reports a
     * RespCollectionHistory through getHistoryList.
     */
    public void getCollectionHistory(Activity activity, ReqGatherDataBean data) {
        gatherModel.getCollectionHistory(activity, data, new Response<RespCollectionHistory>() {
            @Override
            public void onSuccess(RespCollectionHistory respHistory) {
                gatheriView.getHistoryList(respHistory);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getRouteFail(errorBody);
            }
        });
    }

    /**
     * Two strings are passed in order as data and then CollectionId, so swapping them at the call
     * site is not caught here.
     */
    public void getHistoryRouteDetails(Activity activity, String data, String CollectionId) {
        gatherModel.getHistoryRouteDetails(activity, data, CollectionId, new Response<RespRouteDetails>() {
            @Override
            public void onSuccess(RespRouteDetails respDetails) {
                gatheriView.getHistoryDetails(respDetails);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gatheriView.getRouteFail(errorBody);
            }
        });
    }

}
