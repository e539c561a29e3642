/*
 * Wraps ten storage-related ApiService calls, each forwarding its reply or error to a Response
 * supplied by the caller. Nine methods sign their request with a hex SM3 hash of the current
 * millisecond time plus the stored phone. They send token, signature and time alongside the body.
 * getDelNum sends only the token and a raw string. Every method calls
 * MyApplication.connectListenerUtil() but ignores its result, then subscribes through the
 * inherited connetModel with a ProgressSubscriber bound to the calling Activity. No fields are
 * kept between calls; token and phone are read from DataPreferences on each request.
 */
package com.example.medicalwastes_rest.mvp.model.ls.storage;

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
import com.example.medicalwastes_rest.bean.req.ReqBagAsyncByids;
import com.example.medicalwastes_rest.bean.req.ReqBoxId;
import com.example.medicalwastes_rest.bean.req.ReqBoxWeight;
import com.example.medicalwastes_rest.bean.req.ReqCheckBag;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqRetrospect;
import com.example.medicalwastes_rest.bean.resp.RespAlarmData;
import com.example.medicalwastes_rest.bean.resp.RespBagAsyncByids;
import com.example.medicalwastes_rest.bean.resp.RespBoxData;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespStorageData;
import com.example.medicalwastes_rest.bean.resp.RespStorageList;
import com.example.medicalwastes_rest.bean.resp.RespWasteChoiceData;
import com.example.medicalwastes_rest.bean.resp.RespisDeleteBag;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

import io.reactivex.Observable;

public class StorageModel extends BaseModel {

    /**
     * The lifecycle provider is passed straight to BaseModel; nothing else is stored here.
     */
    public StorageModel(LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
    }

    private void connectListenerUtil(Context app) {
        if (!MyApplication.connectListenerUtil()) {
            return;
        }
    }


    /*----------------------------------存储接口-获取当前存储包-------------------------LS--------------------*/

    public void getStorageList(Activity mContext, ReqCheckBag loginBean, final Response<RespStorageList> response) {
        // The boolean returned by connectListenerUtil() is not checked here. The request is built
        // and sent whatever it reports, unlike GetQrCodeModel, which returns early on false.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        // Token and phone are read fresh from DataPreferences for every call, so each request
        // reflects whatever values are stored at that moment.
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        // The string hashed is the decimal millisecond time immediately followed by the phone:
        // time 1234 with phone P gives "1234P". Its UTF-8 bytes feed SM3.
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        // The digest is 32 bytes, so the signature is 64 hex characters once spaces are removed in
        // the next step. The hash is run twice on identical input only so its length can be passed
        // to the converter.
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        // One time value serves both the hash and the separate time argument, so the two always
        // match within a request.
        Observable<RespStorageList> observable = apiService.getStorageList(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        // This method passes true as ProgressSubscriber's flag. getOutStorageList,
        // getOutWasteChoice, updateBoxCheckWeight and getBoxBagList do the same, while the other
        // five methods pass false. The inner Response only relays onSuccess and onError to the
        // caller's response.
        connetModel(observable, new ProgressSubscriber<RespStorageList>(new Response<RespStorageList>() {
            @Override
            public void onSuccess(RespStorageList data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, true, mContext));
    }
    /*----------------------------------存储接口-出库-------------------------LS--------------------*/
    public void getOutStorageList(Activity mContext, ReqCheckBag loginBean, final Response<RespStorageList> response) {
        // This call takes the same ReqCheckBag body and returns the same RespStorageList as
        // getStorageList. It differs only in calling getOutStorageList on ApiService.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        Observable<RespStorageList> observable = apiService.getOutStorageList(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        connetModel(observable, new ProgressSubscriber<RespStorageList>(new Response<RespStorageList>() {
            @Override
            public void onSuccess(RespStorageList data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, true, mContext));
    }
    /*----------------------------------存储接口- 获取出库数据包tab-------------------------LS--------------------*/
    public void getOutWasteChoice(Activity mContext, String loginBean, final Response<RespWasteChoiceData> response) {
        // The body here is a plain String passed through unmodified to getOutWasteChoice. It is
        // not checked for null or empty before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        Observable<RespWasteChoiceData> observable = apiService.getOutWasteChoice(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        connetModel(observable, new ProgressSubscriber<RespWasteChoiceData>(new Response<RespWasteChoiceData>() {
            @Override
            public void onSuccess(RespWasteChoiceData data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, true, mContext));
    }
    /*----------------------------------存储接口-获取绑定的数据包详情-------------------------LS--------------------*/

    public void getBagAsyncbyids(Activity mContext, ReqBagAsyncByids loginBean, final Response<RespBagAsyncByids> response) {
        // The request body is a ReqBagAsyncByids, and the reply comes back as RespBagAsyncByids.
        // The progress flag is false.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        Observable<RespBagAsyncByids> observable = apiService.getBagAsyncbyids(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        connetModel(observable, new ProgressSubscriber<RespBagAsyncByids>(new Response<RespBagAsyncByids>() {
            @Override
            public void onSuccess(RespBagAsyncByids data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, false, mContext));
    }
    /*----------------------------------存储接口-查询数据包是否已删除-------------------------LS--------------------*/

    public void getDelNum(Activity mContext, String  loginBean, final Response<RespisDeleteBag> response) {
        // Unlike every other method here, no timestamp or SM3 signature is built. Only the token
        // and the raw string reach isBagDelete, so the phone stored in DataPreferences is not
        // read.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        // With no signature step, this request does not depend on the clock or on the stored
        // phone.
        Observable<RespisDeleteBag> observable = apiService.isBagDelete(token,loginBean);
        connetModel(observable, new ProgressSubscriber<RespisDeleteBag>(new Response<RespisDeleteBag>() {
            @Override
            public void onSuccess(RespisDeleteBag data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, false, mContext));
    }


    /*----------------------------------获取当前地点现存比率-------------------------LS--------------------*/

    public void getStorageRatio(Activity mContext, ReqGatherDataBean loginBean, final Response<RespAlarmData> response) {
        // getStorageRatio and getUnitStorageList both take a ReqGatherDataBean, but they hit
        // different endpoints and return different types, RespAlarmData here and RespStorageData
        // there.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        Observable<RespAlarmData> observable = apiService.getStorageRatio(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        connetModel(observable, new ProgressSubscriber<RespAlarmData>(new Response<RespAlarmData>() {
            @Override
            public void onSuccess(RespAlarmData data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, false, mContext));
    }

    /*----------------------------------更新箱子核对重量-------------------------LS--------------------*/

    public void updateBoxCheckWeight(Activity mContext, ReqBoxWeight loginBean, final Response<BaseBean> response) {
        // The reply is typed as BaseBean rather than a dedicated response class, so the caller
        // receives only what BaseBean carries. The progress flag is true.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        Observable<BaseBean> observable = apiService.updateBoxCheckWeight(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        connetModel(observable, new ProgressSubscriber<BaseBean>(new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, true, mContext));
    }

    /*----------------------------------存储接口-获取当前运输单位可退确认/可交接现存列表-------------------------LS--------------------*/

    public void getUnitStorageList(Activity mContext, ReqGatherDataBean loginBean, final Response<RespStorageData> response) {
        // This call is signed and forwarded exactly like getStorageRatio; only the endpoint and
        // the RespStorageData reply type differ.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        Observable<RespStorageData> observable = apiService.getUnitStorageList(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        connetModel(observable, new ProgressSubscriber<RespStorageData>(new Response<RespStorageData>() {
            @Override
            public void onSuccess(RespStorageData data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, false, mContext));
    }

    /*----------------------------------存储接口-获取箱子数据-------------------------LS--------------------*/

    public void getBoxData(Activity mContext, ReqBoxId loginBean, final Response<RespBoxData> response) {
        // The body is a ReqBoxId, and the reply arrives as RespBoxData with the progress flag
        // false.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        Observable<RespBoxData> observable = apiService.getBoxData(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        connetModel(observable, new ProgressSubscriber<RespBoxData>(new Response<RespBoxData>() {
            @Override
            public void onSuccess(RespBoxData data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, false, mContext));
    }

    /*----------------------------------存储接口-获取箱内数据包列表-------------------------LS--------------------*/

    public void getBoxBagList(Activity mContext, ReqRetrospect loginBean, final Response<RespGatherDataBean> response) {
        // The body is a ReqRetrospect, and the bag list returns as RespGatherDataBean. The
        // progress flag is true, as in getStorageList.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        Date date = new Date();
        long time = date.getTime();
        String strA = String.valueOf(time) + DataPreferences.getPhone();
        String s1 = dataUtils.bytesToHexString(SM3Util.hash(strA.getBytes()), SM3Util.hash(strA.getBytes()).length);
        // The signature and time passed here are built fresh in this call, so repeated calls never
        // reuse an earlier signature.
        Observable<RespGatherDataBean> observable = apiService.getBoxBagList(token, s1.replace(" ", ""), String.valueOf(time), loginBean);
        connetModel(observable, new ProgressSubscriber<RespGatherDataBean>(new Response<RespGatherDataBean>() {
            @Override
            public void onSuccess(RespGatherDataBean data) {
                response.onSuccess(data);
            }

            @Override
            public void onError(ErrorBody baseError) {
                response.onError(baseError);
            }
        }, true, mContext));
    }
}
