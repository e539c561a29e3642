/*
 * Presenter with two requests to GathersModel, whose results go to the GathersiView given to the
 * constructor. Each method passes the Activity and its argument to one model method with an
 * anonymous Response callback. A success goes to a view method for that request, and a failure
 * from either request goes to the shared commitFail. The presenter holds only these two
 * references.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.collection;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherNull;
import com.example.medicalwastes_rest.bean.resp.RespGetDetail;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GathersiView;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GathersModel;

public class GathersPresenter {
    GathersiView gathersiView;
    GathersModel gathersModel;

    public GathersPresenter(GathersiView gathersiView, GathersModel gathersModel) {
        this.gathersiView = gathersiView;
        this.gathersModel = gathersModel;
    }

    /**
     * Submits a RespGatherNull bean to commitGatherNull and passes the plain BaseBean reply to
     * getCommit unchanged.
     */
    public void CommitGatherNull(Activity activity, RespGatherNull reqCheckData) {
        gathersModel.commitGatherNull(activity, reqCheckData, new Response<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                gathersiView.getCommit(baseBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gathersiView.commitFail(errorBody);
            }
        });
    }

    /**
     * Looks up a detail by a single string; the RespGetDetail reply goes to getDateil, and
     * failures share commitFail with CommitGatherNull.
     */
    public void getFromDetail(Activity activity, String checkData) {
        gathersModel.getFromDetail(activity, checkData, new Response<RespGetDetail>() {
            @Override
            public void onSuccess(RespGetDetail baseBean) {
                gathersiView.getDateil(baseBean);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                gathersiView.commitFail(errorBody);
            }
        });
    }
}
