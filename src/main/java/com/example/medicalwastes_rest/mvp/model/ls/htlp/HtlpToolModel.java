/*
 * Fetches the storage data list in one signed request and relays the reply unchanged to the
 * caller's Response. The signature is the hex SM3 digest of the millisecond nonce followed by the
 * stored phone, and it is sent with the token and the nonce text.
 */
package com.example.medicalwastes_rest.mvp.model.ls.htlp;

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
import com.example.medicalwastes_rest.bean.resp.RespStorageDataList;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

public class HtlpToolModel extends BaseModel {

    public HtlpToolModel(LifecycleProvider provider) {
        super(provider);
    }

    private void connectListenerUtil(Context context) {
        if (!MyApplication.connectListenerUtil()) {
            return;
        }
    }


    /**
     * The request goes out whatever connectListenerUtil returns; it carries no body, only the
     * token, the digest and the nonce.
     */
    public void getStorageDataList(Activity activity, final Response<RespStorageDataList> response) {
        MyApplication.connectListenerUtil();
            ApiService model = HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();
            Date date = new Date();
            long nonce = date.getTime();
            String toeknSM3 = nonce + DataPreferences.getPhone();
            String nonceStr = String.valueOf(nonce);
            // Hex of the 32-byte SM3 digest of, for example, "12345" followed by the phone when
            // the nonce is 12345.
            String sm3Str = dataUtils.bytesToHexString(SM3Util.hash(toeknSM3.getBytes()), SM3Util.hash(toeknSM3.getBytes()).length).replace(" ", "");
            // The flag here is true, while every other request in these models passes false or
            // omits it.
            connetModel(model.getStorageDataList(token, sm3Str, nonceStr), new ProgressSubscriber<>(new Response<RespStorageDataList>() {
                @Override
                public void onSuccess(RespStorageDataList userTicketBean) {
                    response.onSuccess(userTicketBean);
                }

                @Override
                public void onError(ErrorBody errorBody) {
                    response.onError(errorBody);
                }
            },true,activity));

    }




}
