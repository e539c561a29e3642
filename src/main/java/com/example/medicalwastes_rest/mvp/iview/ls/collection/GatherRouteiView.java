/*
 * Callbacks for gather route results: route and no-route lists, collection history and the details
 * of a route. Each result has its own response bean.
 */
package com.example.medicalwastes_rest.mvp.iview.ls.collection;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.bean.resp.RespCollectionHistory;
import com.example.medicalwastes_rest.bean.resp.RespNoRouteData;
import com.example.medicalwastes_rest.bean.resp.RespRouteData;
import com.example.medicalwastes_rest.bean.resp.RespRouteDetails;

public interface GatherRouteiView {

    public void getRouteList(RespRouteData resp);

    public void getNoRouteList(RespNoRouteData resp);

    /**
     * The only failure callback in this interface, shared by all four result methods.
     */
    public void getRouteFail(ErrorBody body);

    public void getHistoryList(RespCollectionHistory resp);
    public void getHistoryDetails(RespRouteDetails resp);
}
