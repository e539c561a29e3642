/*
 * Sends product submissions, deletions, trace and lookup requests to the server and relays each
 * reply unchanged to a caller-supplied Response. Most methods sign the request with the hex SM3
 * digest of a millisecond nonce followed by the stored phone, then send the token, the digest and
 * the nonce with the body. productCommitLinkList and productCancelLink send only the token with
 * the body. productCommit, productUnCommit and productCommits first ask
 * MyApplication.connectListenerUtil and return without sending or calling back when it is false;
 * the others send regardless. Every reply comes back through a ProgressSubscriber built with false
 * and the given activity.
 */
package com.example.medicalwastes_rest.mvp.model.ls.product;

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
import com.example.medicalwastes_rest.bean.req.ReqDeleteProduct;
import com.example.medicalwastes_rest.bean.req.ReqGetData;
import com.example.medicalwastes_rest.bean.req.ReqProducts;
import com.example.medicalwastes_rest.bean.req.ReqRoductData;
import com.example.medicalwastes_rest.bean.req.ReqSaveDataUn;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;
import java.util.List;

/**
 * Holds no fields of its own; each method reads token and phone from DataPreferences when called.
 */
public class ProductModel extends BaseModel {
    public ProductModel(LifecycleProvider provider) {
        super(provider);
    }

    private void connectListenerUtil(Context context) {
        if (!MyApplication.connectListenerUtil()) {
            return;
        }
    }

    /**
     * Guarded: if connectListenerUtil returns false the method returns before building anything,
     * and the caller's response receives neither onSuccess nor onError.
     */
    public void productCommit(Activity activity, ReqProducts ReqProducts, final Response<RespProduct> response) {//提交产品信息
        if (!MyApplication.connectListenerUtil()) {
            return;
        }
            ApiService model = HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();
            Date date = new Date();
            // This one millisecond value is both prefixed to the phone for hashing and sent as
            // nonceStr, so the two must come from it.
            long nonce = date.getTime();
            String toeknSM3 = nonce + DataPreferences.getPhone();
            String nonceStr = String.valueOf(nonce);
            // For nonce 12345 and phone "555" the hashed text is "12345555"; SM3 returns 32 bytes,
            // which are hex-encoded with any spaces removed.
            String sm3Str = dataUtils.bytesToHexString(SM3Util.hash(toeknSM3.getBytes()), SM3Util.hash(toeknSM3.getBytes()).length).replace(" ", "");
            // Sends the ReqProducts bean to productCommit together with the token, the digest and
            // the nonce; the reply arrives as RespProduct.
            connetModel(model.productCommit(token, sm3Str, nonceStr, ReqProducts), new ProgressSubscriber<>(new Response<RespProduct>() {
                @Override
                public void onSuccess(RespProduct respLogin) {
                    response.onSuccess(respLogin);
                }

                @Override
                public void onError(ErrorBody errorBody) {
                    response.onError(errorBody);
                }
            },false,activity));

    }

    /**
     * Same guard and signing as productCommit, but the bean goes to commitSaveDataUn and the reply
     * is a plain BaseBean.
     */
    public void productUnCommit(Activity activity, ReqSaveDataUn reqSaveDataUn, final Response<BaseBean> response) {//提交产品信息
        if (!MyApplication.connectListenerUtil()) {
            return;
        }
            ApiService model = HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();
            Date date = new Date();
            long nonce = date.getTime();
            String toeknSM3 = nonce + DataPreferences.getPhone();
            String nonceStr = String.valueOf(nonce);
            String sm3Str = dataUtils.bytesToHexString(SM3Util.hash(toeknSM3.getBytes()), SM3Util.hash(toeknSM3.getBytes()).length).replace(" ", "");
            connetModel(model.commitSaveDataUn(token, sm3Str, nonceStr, reqSaveDataUn), new ProgressSubscriber<>(new Response<BaseBean>() {
                @Override
                public void onSuccess(BaseBean respLogin) {
                    response.onSuccess(respLogin);
                }

                @Override
                public void onError(ErrorBody errorBody) {
                    response.onError(errorBody);
                }
            },false,activity));

    }

    /**
     * Same input type and guard as productCommit; only the ApiService method differs,
     * productCommits instead of productCommit.
     */
    public void productCommits(Activity activity, ReqProducts ReqProducts, final Response<RespProduct> response) {//提交产品信息
        if (!MyApplication.connectListenerUtil()) {
            return;
        }
        ApiService model = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long nonce = date.getTime();
        String toeknSM3 = nonce + DataPreferences.getPhone();
        String nonceStr = String.valueOf(nonce);
        String sm3Str = dataUtils.bytesToHexString(SM3Util.hash(toeknSM3.getBytes()), SM3Util.hash(toeknSM3.getBytes()).length).replace(" ", "");
        connetModel(model.productCommits(token, sm3Str, nonceStr, ReqProducts), new ProgressSubscriber<>(new Response<RespProduct>() {
            @Override
            public void onSuccess(RespProduct respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));

    }

    /**
     * Not guarded: connectListenerUtil is called but its result does not stop the signed request
     * with the ReqRoductData body.
     */
    public void productTrace(Activity activity, ReqRoductData ReqProducts, final Response<RespProduct> response) {
        MyApplication.connectListenerUtil();
        ApiService model = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long nonce = date.getTime();
        String toeknSM3 = nonce + DataPreferences.getPhone();
        String nonceStr = String.valueOf(nonce);
        String sm3Str = dataUtils.bytesToHexString(SM3Util.hash(toeknSM3.getBytes()), SM3Util.hash(toeknSM3.getBytes()).length).replace(" ", "");
        connetModel(model.productTrace(token, sm3Str, nonceStr, ReqProducts), new ProgressSubscriber<>(new Response<RespProduct>() {
            @Override
            public void onSuccess(RespProduct respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));

    }

    /**
     * Signed like productCommit and with the same ReqProducts input, but sent to productCommitLink
     * and without the early return.
     */
    public void productCommitLink(Activity activity, ReqProducts ReqProducts, final Response<RespProduct> response) {//提交产品信息
        MyApplication.connectListenerUtil();
        ApiService model = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long nonce = date.getTime();
        String toeknSM3 = nonce + DataPreferences.getPhone();
        String nonceStr = String.valueOf(nonce);
        String sm3Str = dataUtils.bytesToHexString(SM3Util.hash(toeknSM3.getBytes()), SM3Util.hash(toeknSM3.getBytes()).length).replace(" ", "");
        connetModel(model.productCommitLink(token, sm3Str, nonceStr, ReqProducts), new ProgressSubscriber<>(new Response<RespProduct>() {
            @Override
            public void onSuccess(RespProduct respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));

    }

    /**
     * Unsigned: only the token goes with the list, and the list is passed as is, so an empty list
     * is still sent.
     */
    public void productCommitLinkList(Activity activity, List<RespGatherDataBean.DataBean> linkList, final Response<RespProduct> response) {//提交产品信息
        MyApplication.connectListenerUtil();
        ApiService model = HttpHelper.build().retrofit(ApiService.class);
        connetModel(model.productCommitLinkList(DataPreferences.getToken(), linkList), new ProgressSubscriber<>(new Response<RespProduct>() {
            @Override
            public void onSuccess(RespProduct respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));

    }

    /**
     * Signed request whose body is a ReqDeleteProduct; the reply type is the same RespProduct used
     * by the submit methods.
     */
    public void productCancel(Activity activity, ReqDeleteProduct ReqProducts, final Response<RespProduct> response) {//删除产品预览
        MyApplication.connectListenerUtil();
        ApiService model = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long nonce = date.getTime();
        String toeknSM3 = nonce + DataPreferences.getPhone();
        String nonceStr = String.valueOf(nonce);
        String sm3Str = dataUtils.bytesToHexString(SM3Util.hash(toeknSM3.getBytes()), SM3Util.hash(toeknSM3.getBytes()).length).replace(" ", "");
        connetModel(model.productCancel(token, sm3Str, nonceStr, ReqProducts), new ProgressSubscriber<>(new Response<RespProduct>() {
            @Override
            public void onSuccess(RespProduct respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));

    }

    /**
     * Unsigned counterpart that sends a ReqProducts bean with only the token, like
     * productCommitLinkList.
     */
    public void productCancelLink(Activity activity, ReqProducts ReqProducts, final Response<RespProduct> response) {//删除产品预览
        MyApplication.connectListenerUtil();
        ApiService model = HttpHelper.build().retrofit(ApiService.class);
        connetModel(model.productCancelLink(DataPreferences.getToken(), ReqProducts), new ProgressSubscriber<>(new Response<RespProduct>() {
            @Override
            public void onSuccess(RespProduct respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));

    }
    /**
     * Makes no connectListenerUtil call before signing and sending; the ApiService method is
     * getproductData, and the reply type is ReqGetProduct from the resp package.
     */
    public void getProductData(Activity activity, ReqGetData ReqProducts, final Response<ReqGetProduct> response) {//查询某产品的信息
        ApiService model = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long nonce = date.getTime();
        String toeknSM3 = nonce + DataPreferences.getPhone();
        String nonceStr = String.valueOf(nonce);
        String sm3Str = dataUtils.bytesToHexString(SM3Util.hash(toeknSM3.getBytes()), SM3Util.hash(toeknSM3.getBytes()).length).replace(" ", "");
        connetModel(model.getproductData(token, sm3Str, nonceStr, ReqProducts), new ProgressSubscriber<>(new Response<ReqGetProduct>() {
            @Override
            public void onSuccess(ReqGetProduct reqGetProduct) {
                // Delivered unchanged, as in every method of this class.
                response.onSuccess(reqGetProduct);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        },false,activity));

    }
}
