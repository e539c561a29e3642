/*
 * Loads the form list from the server. It signs the request with an SM3 hash of the current time
 * and stored phone. It then calls ApiService.getFormList with the token, sign, access time and
 * ReqFormData, and relays the result through the caller's Response.
 */
package com.example.medicalwastes_rest.mvp.model.ls.form;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.HttpHelper;
import com.example.common.httpconnect.ritrofit.ProgressSubscriber;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.common.uitls.DataPreferences;
import com.example.medicalwastes_rest.app.ApiService;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.bean.req.ReqFormData;
import com.example.medicalwastes_rest.bean.resp.RespFormList;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.util.Date;

public class FormModel extends BaseModel {


    public FormModel(LifecycleProvider activity) {
        super(activity);
    }

    /**
     * Returns nothing; a RespFormList or an ErrorBody arrives later through response.
     */
    public void getFormList(Activity context, ReqFormData reqFormData, final Response<RespFormList> response) {
        //判断网络
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        // Example: time0 5000 and phone "123" give sn "5000123"; its SM3 digest, hex-encoded with
        // spaces removed, becomes the sign, and "5000" is sent as accessTime.
        long time0 = new Date().getTime();
        String sn = String.valueOf(time0) + DataPreferences.getPhone();
        byte[] sourceData = sn.getBytes();
        byte[] hash = SM3Util.hash(sourceData);
        String sign = dataUtils.bytesToHexString(hash, hash.length).replace(" ", "");
        String accessTime = String.valueOf(time0);
        Observable<RespFormList> stringObservable = apiService.getFormList(token,sign,accessTime,reqFormData);
        // The inner Response only forwards both outcomes; the caller decides how to treat them.
        connetModel(stringObservable, new ProgressSubscriber<RespFormList>(new Response<RespFormList>() {
            @Override
            public void onSuccess(RespFormList respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false,context));
    }
}
