/*
 * Sends three signed network requests and hands each reply to a Response supplied by the caller.
 * Two fetch QR code data through different ApiService endpoints, and one fetches cut-code gather
 * data. Each public method first checks MyApplication.connectListenerUtil(). It then builds a
 * signature from the current time and the stored phone, and passes token, signature, time and
 * request body to one ApiService call. Finally it subscribes through the inherited connetModel
 * with a ProgressSubscriber tied to the calling Activity. The methods share no fields; the only
 * shared state they read is the token and phone in DataPreferences.
 */
package com.example.medicalwastes_rest.mvp.model.ls.qrcode;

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
import com.example.medicalwastes_rest.bean.req.ReqCutQrCode;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

import io.reactivex.Observable;

public class GetQrCodeModel extends BaseModel {

    /**
     * The lifecycle provider is only handed to BaseModel; this class keeps no fields of its own.
     */
    public GetQrCodeModel(LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
    }

    private void connectListenerUtil(Context app) {
        if (!MyApplication.connectListenerUtil()) {
            return;
        }
    }


    /*----------------------------------获取二维码信息-------------------------LS--------------------*/

    public void getQrCodeLs(Activity mContext, ReqGetQrCode loginBean, final Response<RespGetQrCode> response) {
        // If connectListenerUtil() reports false, the method returns before building any request.
        // Neither onSuccess nor onError of the caller's response is then ever called, so a caller
        // must not block waiting for a reply.
        if (!MyApplication.connectListenerUtil()) {
            return;
        }
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        // The token is read at call time, so a token saved to DataPreferences after login is
        // picked up by the next request without rebuilding this model.
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        // The signature input is the millisecond timestamp as decimal text followed directly by
        // the stored phone: for time 1234 and phone P it is "1234P". getBytes() uses the platform
        // default charset, which is UTF-8 on Android.
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        // SM3 produces a 32-byte digest, so after spaces are stripped below the signature is 64
        // hex characters. The hash is computed a second time only to supply that byte count to the
        // converter.
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        // The same time value is both hashed and sent as its own argument; reading the clock
        // separately for each could make the two differ.
        Observable<RespGetQrCode> observable = apiService.getQRCodeLS(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        // The inner Response forwards both outcomes unchanged to the caller's response.
        // ProgressSubscriber receives false as its flag, together with the Activity.
        connetModel(observable, new ProgressSubscriber<RespGetQrCode>(new Response<RespGetQrCode>() {
            @Override
            public void onSuccess(RespGetQrCode data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, false, mContext));
    }


    /*----------------------------------获取二维码信息-------------------------TL--------------------*/

    public void getQrCodeTl(Activity mContext, ReqGetQrCode loginBean, final Response<RespGetQrCode> response) {
        if (!MyApplication.connectListenerUtil()) {
            return;
        }
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        // Signing and callback flow match getQrCodeLs exactly; only the endpoint differs,
        // getQRCodeTF instead of getQRCodeLS.
        Observable<RespGetQrCode> observable = apiService.getQRCodeTF(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        connetModel(observable, new ProgressSubscriber<RespGetQrCode>(new Response<RespGetQrCode>() {
            @Override
            public void onSuccess(RespGetQrCode data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, false, mContext));
    }

    /*----------------------------------获取切口唯一编码信息-------------------------LS--------------------*/

    public void getQrCutCodeLs(Activity mContext, ReqCutQrCode loginBean, final Response<RespGatherDataBeanG> response) {
        if (!MyApplication.connectListenerUtil()) {
            return;
        }
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        // The signing is the same as above, but the body is a ReqCutQrCode and the reply arrives
        // as RespGatherDataBeanG.
        Observable<RespGatherDataBeanG> observable = apiService.getGatherCutData(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        connetModel(observable, new ProgressSubscriber<RespGatherDataBeanG>(new Response<RespGatherDataBeanG>() {
            @Override
            public void onSuccess(RespGatherDataBeanG data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, false, mContext));
    }


}
