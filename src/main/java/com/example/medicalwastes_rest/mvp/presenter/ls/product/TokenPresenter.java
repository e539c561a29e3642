/*
 * Requests an access token and then submits an image together with a token for content
 * recognition, both through TokenModel, and reports results to TokenIview. getToken forwards its
 * two credential strings to the model unchanged. getContent wraps the token and image strings as
 * okhttp RequestBody values in a map keyed "access_token" and "image". The presenter does not keep
 * the token from getTokenSuccess, so the caller must hold it and pass it to getContent.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.product;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.common.uitls.TransformUtils;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.mvp.model.ls.product.TokenModel;

import java.util.HashMap;

import okhttp3.RequestBody;

public class TokenPresenter {


    TokenIview iview;
    TokenModel model;

    /**
     * Takes the model first and the view second, the reverse of the field declaration order.
     */
    public TokenPresenter(TokenModel model, TokenIview iview) {
        this.model = model;
        this.iview = iview;
    }

    public void getToken(Activity activity,String ak,String sk){
        model.getToken(activity,ak,sk, new Response<GetToken>() {
            @Override
            public void onSuccess(GetToken  getToken) {
                iview.getTokenSuccess(getToken);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iview.getFail(errorBody);

            }
        });
    }


    /**
     * A new map is built on every call. Each value is converted with
     * TransformUtils.convertToRequestBody, and the keys are the field names passed on to the
     * model.
     */
    public void getContent(Activity activity,String acess_token,String image){
        HashMap<String, RequestBody> token = new HashMap<>();
        token.put("access_token", TransformUtils.convertToRequestBody(acess_token));
        token.put("image",TransformUtils.convertToRequestBody(image));
        model.getContent(activity,token, new Response<GetContent>() {
            @Override
            public void onSuccess(GetContent  getContent) {
                iview.getContentSuccess(getContent);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iview.getFail(errorBody);
            }
        });
    }


    /**
     * Both requests report errors through the same getFail callback.
     */
    public interface TokenIview{
        void getTokenSuccess(GetToken getToken);
        void getContentSuccess(GetContent getContent);
        void getFail(ErrorBody errorBody);
    }

}
