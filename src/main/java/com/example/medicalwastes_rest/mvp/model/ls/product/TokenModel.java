/*
 * Requests an access token and, separately, content from a service whose ApiService is built by
 * HttpHelper's retrofitBD rather than the retrofit builder the other models use. getToken sends
 * the fixed string "client_credentials" with the ak and sk keys. getContent sends a caller-built
 * map whose values are RequestBody parts. Neither adds the stored token or an SM3 signature, and
 * both relay their results unchanged through ProgressSubscriber to the caller's Response.
 */
package com.example.medicalwastes_rest.mvp.model.ls.product;

import android.app.Activity;
import android.content.Context;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.HttpHelper;
import com.example.common.httpconnect.ritrofit.ProgressSubscriber;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.app.ApiService;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

import okhttp3.RequestBody;

public class TokenModel extends BaseModel {
    public TokenModel(LifecycleProvider provider) {
        super(provider);
    }

    private void connectListenerUtil(Context context) {
        if (!MyApplication.connectListenerUtil()) {
            return;
        }
    }

    /**
     * ak and sk go out as given, with no stored token, nonce or SM3 digest; the GetToken reply is
     * only relayed, not kept here.
     */
    public void getToken(Activity activity, String ak, String sk, final Response<GetToken> response) {
        MyApplication.connectListenerUtil();
        // retrofitBD, not retrofit, builds the service, so these calls use that builder's setup
        // rather than the one behind the other models.
        ApiService model = HttpHelper.build().retrofitBD(ApiService.class);
        connetModel(model.getToken("client_credentials", ak, sk), new ProgressSubscriber<>(new Response<GetToken>() {
            @Override
            public void onSuccess(GetToken getToken) {
                response.onSuccess(getToken);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));

    }
    /**
     * Adds nothing to the request: any token from getToken must already be in the headers map,
     * whose RequestBody values are passed unchanged.
     */
    public void getContent(Activity activity, Map<String, RequestBody> headers, final Response<GetContent> response) {
        MyApplication.connectListenerUtil();
        ApiService model = HttpHelper.build().retrofitBD(ApiService.class);
        connetModel(model.getContent(headers), new ProgressSubscriber<>(new Response<GetContent>() {
            @Override
            public void onSuccess(GetContent getToken) {
                response.onSuccess(getToken);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));

    }
}
