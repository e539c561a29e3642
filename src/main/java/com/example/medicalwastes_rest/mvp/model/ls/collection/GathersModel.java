/*
 * Sends two requests: one commits a RespGatherNull record and the other fetches a detail by id.
 * Both read the clock once and hash the timestamp joined with the stored phone into a hex string.
 * They use the timestamp text as the nonce and pass token, hash, nonce and payload to ApiService.
 * connetModel runs the call, and the caller's Response receives the result.
 */
package com.example.medicalwastes_rest.mvp.model.ls.collection;

import android.app.Activity;
import android.content.Context;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.HttpHelper;
import com.example.common.httpconnect.ritrofit.ProgressSubscriber;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.common.uitls.DataPreferences;
import com.example.medicalwastes_rest.app.ApiService;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherNull;
import com.example.medicalwastes_rest.bean.resp.RespGetDetail;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

public class GathersModel extends BaseModel {
    public GathersModel(LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
    }

    private void connectListenerUtil(Context context) {
        if (!MyApplication.connectListenerUtil()) {
        }
    }


    public void commitGatherNull(Activity activity, RespGatherNull respGatherNull, final Response<BaseBean> response) {
        // connectListenerUtil runs first and its result is ignored, so the request is made
        // whatever it reports.
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        long timestamp = new Date().getTime();
        byte[] ss = (timestamp + DataPreferences.getPhone()).getBytes();
        String nonce = timestamp + "";
        // A null stored phone still yields a hash, of the timestamp followed by the text "null",
        // because Java string concatenation turns null into that text.
        connetModel(mService.commitGatherNull(DataPreferences.getToken(),
                dataUtils.bytesToHexString(SM3Util.hash(ss), SM3Util.hash(ss).length).replace(" ", ""),
                nonce, respGatherNull), new ProgressSubscriber<>(new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                response.onSuccess(o);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }

    /**
     * The ApiService call used here is fromGetDetail, with fromId sent after the nonce.
     */
    public void getFromDetail(Activity activity, String fromId, final Response<RespGetDetail> response) {
        MyApplication.connectListenerUtil();
        ApiService mService = HttpHelper.build().retrofit(ApiService.class);
        long timestamp = new Date().getTime();
        byte[] ss = (timestamp + DataPreferences.getPhone()).getBytes();
        String nonce = timestamp + "";
        connetModel(mService.fromGetDetail(DataPreferences.getToken(),
                dataUtils.bytesToHexString(SM3Util.hash(ss), SM3Util.hash(ss).length).replace(" ", ""),
                nonce, fromId), new ProgressSubscriber<>(new Response<RespGetDetail>() {
            @Override
            public void onSuccess(RespGetDetail o) {
                response.onSuccess(o);
            }

            // The ErrorBody reaches the caller exactly as received, with no retry or mapping.
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }


}
