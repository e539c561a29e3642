/*
 * Submits a bag check and reports the outcome to a view. CheckBagPresenter hands the ReqCheckBag
 * and a callback to its CheckBagModel. The model sends the request through the ApiService checkBag
 * call with the stored token, and the result comes back through Response to the CheckBagIView as
 * either a RespCheckBag or an ErrorBody. The presenter keeps no state beyond the model and view
 * given at construction.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.HttpHelper;
import com.example.common.httpconnect.ritrofit.ProgressSubscriber;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.common.uitls.DataPreferences;
import com.example.medicalwastes_rest.app.ApiService;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.bean.req.ReqCheckBag;
import com.example.medicalwastes_rest.bean.resp.RespCheckBag;
import com.trello.rxlifecycle2.LifecycleProvider;

public class CheckBagPresenter {
    CheckBagModel model;
    CheckBagIView iView;

    public CheckBagPresenter(CheckBagModel model, CheckBagIView iView) {
        this.model = model;
        this.iView = iView;
    }

    /**
     * The view learns the outcome only through these two callbacks, never through a return value,
     * so any CheckBagIView must handle both success and failure.
     */
    public void checkBag(Activity activity, ReqCheckBag linkList) {
        model.checkBag(activity, linkList, new Response<RespCheckBag>() {
            @Override
            public void onSuccess(RespCheckBag respCheckBag) {
                iView.checkBagSuccess(respCheckBag);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.checkBagFail(errorBody);
            }
        });
    }

    public interface CheckBagIView {
        void checkBagSuccess(RespCheckBag respCheckBag);

        void checkBagFail(ErrorBody errorBody);
    }


    public static class CheckBagModel extends BaseModel {

        public CheckBagModel(LifecycleProvider provider) {
            super(provider);
        }

        /**
         * MyApplication.connectListenerUtil runs before the request is built. The token is read
         * from DataPreferences on each call, so a token stored after construction is used by the
         * next check. The ProgressSubscriber flag here is false, the same as the detail lookups in
         * DataPresenter and unlike its statistics queries.
         */
        void checkBag(Activity activity, ReqCheckBag linkList, final Response<RespCheckBag> response) {
            MyApplication.connectListenerUtil();
            connetModel(((ApiService) HttpHelper.build().retrofit(ApiService.class)).checkBag(DataPreferences.getToken(), linkList),
                    new ProgressSubscriber<>(new Response<RespCheckBag>() {
                        @Override
                        public void onSuccess(RespCheckBag respLogin) {
                            response.onSuccess(respLogin);
                        }

                        @Override
                        public void onError(ErrorBody errorBody) {
                            response.onError(errorBody);
                        }
                    }, false, activity));
        }

    }
}
