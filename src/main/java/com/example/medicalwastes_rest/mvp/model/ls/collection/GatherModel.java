/*
 * Each public method sends one authenticated request through the Retrofit ApiService and passes
 * the server's reply, unchanged, to the caller's Response callback. Most methods first sign the
 * call. They join the current milliseconds with the stored phone value, hash that text with SM3,
 * hex-encode the digest and send it with the token and the plain milliseconds. A handful of
 * endpoints send only the token. Every request goes to BaseModel.connetModel wrapped in a
 * ProgressSubscriber, and token and phone are read fresh from DataPreferences on each call, so no
 * state is carried between requests in this class.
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
import com.example.medicalwastes_rest.bean.product.ReqCheckData;
import com.example.medicalwastes_rest.bean.req.ReqAddForm;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqAddFormLog;
import com.example.medicalwastes_rest.bean.req.ReqCutQrCode;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqGatherType;
import com.example.medicalwastes_rest.bean.req.ReqGetCode;
import com.example.medicalwastes_rest.bean.req.ReqGetCodes;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode2;
import com.example.medicalwastes_rest.bean.req.ReqSaveForm;
import com.example.medicalwastes_rest.bean.req.ReqSavrForm;
import com.example.medicalwastes_rest.bean.req.ReqUpWeight;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveForms;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

/**
 * Declares no fields of its own, so one instance can serve any number of calls in any order. A
 * token stored in DataPreferences between two calls is used by the next request without rebuilding
 * the model.
 */
public class GatherModel extends BaseModel {
    /**
     * The lifecycle provider goes straight to BaseModel; nothing in this class reads it directly.
     */
    public GatherModel(LifecycleProvider provider) {
        super(provider);
    }

    private void connectListenerUtil(Context context){
        if (!MyApplication.connectListenerUtil()){
            return;
        }
    }

    /**根据包 或者 箱标签信息获取详细数据
     * @param activity
     * @param response
     */
    public void getBagOrBoxList(Activity activity,String PackType,String WasteId,String linkId,String startTime,String endTime,final Response<RespGetBData> response){
        // The boolean from the connectivity check is not read here, so the request below is built
        // and sent whatever the check returns; compare getBagDataList, which stops early on false.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        // Read at call time rather than cached, so a re-login that stores a new token takes effect
        // on the next call.
        String tocken = DataPreferences.getToken();
        // A single clock reading feeds both the hash input and the plain times parameter, so
        // within one call the two always describe the same instant.
        long timeC = new Date().getTime();
        // Worked example: timeC 12345 and a stored phone value P give timeCs "12345P", since long
        // plus String concatenates as text. If getPhone yields null the text becomes "12345null"
        // by Java string rules.
        String timeCs = timeC + DataPreferences.getPhone();
        // In the same example times is "12345", the decimal digits of the milliseconds with no
        // separators.
        String times = String.valueOf(timeC);

        // The second argument is the signature. timeCs is turned into bytes with the default
        // charset and hashed with SM3 into a 32-byte digest, which the helper writes as hex; any
        // spaces it inserts are removed. The digest is computed twice from identical input, once
        // for the bytes and once for their length, so the two agree. The filter values follow
        // times in the order ApiService declares, and the subscriber gets false plus the activity.
        connetModel(apiService.getBagOrBoxList(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,PackType,  WasteId,linkId,startTime,endTime ), new ProgressSubscriber<>(new Response<RespGetBData>() {
            // Both callbacks forward straight through, so any checking of the result's content is
            // left to the caller's Response.
            @Override
            public void onSuccess(RespGetBData respLogin) {
                response.onSuccess(respLogin);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }



    /**获取当前采集信息
     * @param activity
     * @param response
     */
    public void getAtherDataList(Activity activity, ReqGatherDataBean reqGatherDataBean,final Response<RespGatherDataBean> response){
        // The connectivity result is ignored here too, so the request is sent regardless.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Same signing steps as getBagOrBoxList. Here the whole request bean travels as one
        // argument after times, the endpoint is getGatherData, and the subscriber flag is false.
        connetModel(apiService.getGatherData(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGatherDataBean ), new ProgressSubscriber<>(new Response<RespGatherDataBean>() {
            @Override
            public void onSuccess(RespGatherDataBean respLogin) {
                response.onSuccess(respLogin);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }

    /**
     *  说明：包标签/箱标签 校验
     * @param activity
     * @param response
     */
    public void bagDataCheck(Activity activity, ReqCheckData reqCheckData, final Response<BaseBean> response){
        // No early return on a failed connectivity check, unlike getBagDataList.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Signed like the others. It passes true to ProgressSubscriber where getAtherDataList
        // passes false, and the reply is a plain BaseBean with no typed payload.
        connetModel(apiService.bagDataCheck(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqCheckData ), new ProgressSubscriber<>(new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respLogin) {
                response.onSuccess(respLogin);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, true, activity));
    }

    /** 包标签 登记 重量
     * @param activity
     * @param response
     */
    public void bagUpWeight(Activity activity,ReqUpWeight reqUpWeight ,final Response<BaseBean> response){
        // The request is sent whatever the connectivity check returns.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Sends the weight bean with the usual token, signature and times trio to bagUpWeight; the
        // subscriber flag is false.
        connetModel(apiService.bagUpWeight(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqUpWeight ), new ProgressSubscriber<>(new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respLogin) {
                response.onSuccess(respLogin);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }

    /**获取当前采集整件转换信息
     * @param activity
     * @param response
     */
    public void getAtherDataCutList(Activity activity, ReqCutQrCode reqGatherDataBean,final Response<RespGatherDataBeanG> response){
        // The parameter is named reqGatherDataBean but its type is ReqCutQrCode; callers pass a
        // cut request, not a gather bean.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Goes to getGatherCutData and decodes into RespGatherDataBeanG rather than
        // RespGatherDataBean, so callers must handle the G type.
        connetModel(apiService.getGatherCutData(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times, reqGatherDataBean ), new ProgressSubscriber<>(new Response<RespGatherDataBeanG>() {
            @Override
            public void onSuccess(RespGatherDataBeanG respLogin) {
                response.onSuccess(respLogin);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }










    /**获取当前采集信息
     * @param activity
     * @param response
     */
    public void getAtherDataList2(Activity activity, ReqGatherDataBean reqGatherDataBean, final Response<RespGatherDataBean> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Same inputs and result type as getAtherDataList, but it calls getGatherData2 and passes
        // true to the subscriber; pick the method by endpoint, not by signature.
        connetModel(apiService.getGatherData2(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGatherDataBean ), new ProgressSubscriber<>(new Response<RespGatherDataBean>() {
            @Override
            public void onSuccess(RespGatherDataBean respLogin) {
                response.onSuccess(respLogin);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, true, activity));
    }

    /**获取采集信息呢
     * @param activity
     * @param response
     */
    public void getGatherData4(Activity activity, ReqGatherDataBean reqGatherDataBean,final Response<RespGatherDataBean> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);


        // Only the token is read. No timestamp or SM3 signature is built, so getGatherData4
        // receives just the token and the bean.
        String tocken = DataPreferences.getToken();

        // Two arguments only, matching the unsigned form of this endpoint; adding a signature here
        // would need a matching ApiService change.
        connetModel(apiService.getGatherData4(tocken,  reqGatherDataBean ), new ProgressSubscriber<>(new Response<RespGatherDataBean>() {
            @Override
            public void onSuccess(RespGatherDataBean respLogin) {
                response.onSuccess(respLogin);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, true, activity));
    }



    /**获取当前采集信息
     * @param activity
     * @param response
     */
    public void getAtherBoxList3(Activity activity, ReqGatherDataBean reqGatherDataBean,final Response<RespGatherDataBox> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Calls getGatherData3 with a gather request bean yet decodes into RespGatherDataBox, so
        // the reply has the box shape even though the input matches getAtherDataList.
        connetModel(apiService.getGatherData3(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGatherDataBean ), new ProgressSubscriber<>(new Response<RespGatherDataBox>() {
            @Override
            public void onSuccess(RespGatherDataBox respLogin) {
                response.onSuccess(respLogin);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, true, activity));
    }

    public void getBagDataList(Activity activity, ReqGetCode reqGetQrCode,final Response<RespSavaDataBean> response){
        // When the check reports false the method returns before building anything. Neither
        // onSuccess nor onError of response ever runs in that case, so a caller must not rely on a
        // callback to clear loading state.
        if (!MyApplication.connectListenerUtil()){
            return;
        }
        // Reached only after a positive connectivity check; the signing below is the same as
        // elsewhere.
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Sends the code bean to bagDataList; the reply is a RespSavaDataBean, and the subscriber
        // flag is false.
        connetModel(apiService.bagDataList(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGetQrCode ), new ProgressSubscriber<>(new Response<RespSavaDataBean>() {
            @Override
            public void onSuccess(RespSavaDataBean baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }

    public void bagIntData(Activity activity, ReqGetCode reqGetQrCode,final Response<RespReqAddGet> response){
        // Same early exit as getBagDataList: on a false check no request is made and no callback
        // fires.
        if (!MyApplication.connectListenerUtil()){
            return;
        }
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Goes to bagIntData with the usual signature and decodes into RespReqAddGet.
        connetModel(apiService.bagIntData(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGetQrCode ), new ProgressSubscriber<>(new Response<RespReqAddGet>() {
            @Override
            public void onSuccess(RespReqAddGet baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }


    public void bagOutData(Activity activity, ReqGetCode reqGetQrCode,final Response<RespReqAddGet> response){
        // Same early exit as getBagDataList: on a false check no request is made and no callback
        // fires.
        if (!MyApplication.connectListenerUtil()){
            return;
        }
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Same request bean type and result type as bagIntData, but it calls bagOutData.
        connetModel(apiService.bagOutData(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGetQrCode ), new ProgressSubscriber<>(new Response<RespReqAddGet>() {
            @Override
            public void onSuccess(RespReqAddGet baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }

    public void getBagDataListUpdate(Activity activity, ReqGetCode reqGetQrCode,final Response<RespSavaDataBean> response){
        // Unlike getBagDataList, it has no early exit, so the update request goes out even when
        // the check reports false.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Same bean and result types as getBagDataList; only the endpoint differs,
        // bagDataListUpdate.
        connetModel(apiService.bagDataListUpdate(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGetQrCode ), new ProgressSubscriber<>(new Response<RespSavaDataBean>() {
            @Override
            public void onSuccess(RespSavaDataBean baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }


    /**
     * 打印外箱标签条码
     * @param activity
     * @param reqGetQrCode
     * @param response
     */
    public void getBagDataLists(Activity activity, ReqGetCodes reqGetQrCode,final Response<RespSavaDataBean> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        // Sends only the token and the plural ReqGetCodes bean; no timestamp or signature is built
        // for bagDataLists.
        connetModel(apiService.bagDataLists(DataPreferences.getToken(), reqGetQrCode), new ProgressSubscriber<>(new Response<RespSavaDataBean>() {
            @Override
            public void onSuccess(RespSavaDataBean baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }


    public void getBagDataLinkList(Activity activity, ReqGetQrCode2 reqGetQrCode,final Response<RespSavaDataBean> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Takes a ReqGetQrCode2 bean and calls bagDataListLink; the result type matches the other
        // bag-list calls.
        connetModel(apiService.bagDataListLink(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGetQrCode ), new ProgressSubscriber<>(new Response<RespSavaDataBean>() {
            @Override
            public void onSuccess(RespSavaDataBean baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }



    public void addForm(Activity activity,ReqAddForm reqAddForm,final Response<RespAddForm> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Sends the form through fromSaveData with true on the subscriber, the same flag as
        // bagDataCheck and getAtherDataList2.
        connetModel(apiService.fromSaveData(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqAddForm ), new ProgressSubscriber<>(new Response<RespAddForm>() {
            @Override
            public void onSuccess(RespAddForm baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, true, activity));
    }
    public void addFormLoG(Activity activity, ReqAddFormLog reqAddForm, final Response<RespAddForm> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Sends the log-form bean through fromSaveDataLOG. The result type is RespAddForm, as in
        // addForm, but the flag is false.
        connetModel(apiService.fromSaveDataLOG(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqAddForm ), new ProgressSubscriber<>(new Response<RespAddForm>() {
            @Override
            public void onSuccess(RespAddForm baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }


    public void saveFrom(Activity activity,RespSaveForms reqAddForm,final Response<RespSaveForm> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // The request body here has the type RespSaveForms, a response-named class, and the reply
        // decodes into RespSaveForm.
        connetModel(apiService.fromSavDatas(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqAddForm ), new ProgressSubscriber<>(new Response<RespSaveForm>() {
            @Override
            public void onSuccess(RespSaveForm baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }


    /**
     *  历次申报表记录
     * @param activity
     * @param reqGatherDataBean
     * @param response
     */
    public void getDataFrom(Activity activity,ReqGatherDataBean reqGatherDataBean,final Response<ReqAddFormL> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // The ProgressSubscriber is built from the callback alone, with no flag and no activity;
        // every other method here passes both.
        connetModel(apiService.formGetData(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGatherDataBean ), new ProgressSubscriber<>(new Response<ReqAddFormL>() {
            // The reply decodes into ReqAddFormL, a request-named type, and is forwarded
            // unchanged.
            @Override
            public void onSuccess(ReqAddFormL reqAddFormL) {
                response.onSuccess(reqAddFormL);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }));
    }

    /**
     * 允许一键全部申报
     * @param activity
     * @param reqAddForm
     * @param response
     */
    public void saveFromAll(Activity activity,ReqSavrForm reqAddForm,final Response<RespSaveGForm> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        // Only the token is read. saveFromAll sends no timestamp or signature, just the token and
        // the form.
        String tocken = DataPreferences.getToken();

        connetModel(apiService.fromSavDataAll(tocken, reqAddForm), new ProgressSubscriber<>(new Response<RespSaveGForm>() {
            @Override
            public void onSuccess(RespSaveGForm baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }

    public void upLoadPic(Activity activity, ReqSaveForm reqSaverForm,final Response<RespSavForm> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();

        // Builds ApiService inline with a cast and sends only the token and the form to saveData;
        // no timestamp or signature is built.
        connetModel(((ApiService) HttpHelper.build().retrofit(ApiService.class)).saveData(DataPreferences.getToken(), reqSaverForm),new ProgressSubscriber<>(new Response<RespSavForm>() {
            @Override
            public void onSuccess(RespSavForm baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }



    public void getFromData(Activity activity,ReqGatherDataBean reqGetFrom,final Response<RespGetFrom> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Signed like the gather calls; it sends a ReqGatherDataBean to getfromData and decodes
        // into RespGetFrom.
        connetModel(apiService.getfromData(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGetFrom ), new ProgressSubscriber<>(new Response<RespGetFrom>() {
            @Override
            public void onSuccess(RespGetFrom baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }




    public void deleteData_Bag(Activity activity, ReqSaveForm reqSaveForm,final Response<RespException> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();

        // Same inline unsigned pattern as upLoadPic. It sends a ReqSaveForm to deleteData_Bag and
        // decodes into RespException.
        connetModel(((ApiService) HttpHelper.build().retrofit(ApiService.class)).deleteData_Bag(DataPreferences.getToken(),reqSaveForm),new ProgressSubscriber<>(new Response<RespException>() {
            @Override
            public void onSuccess(RespException baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }
    
    
    /**
     *   单价列表
     */
    public void unitDataList(Activity activity, ReqGatherDataBean reqGetFrom, final Response<RespUnitDataList> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String tocken = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Signed with the usual token, signature and times trio; it sends the gather bean to
        // unitDataList, decodes into RespUnitDataList, and uses the false flag.
        connetModel(apiService.unitDataList(tocken,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGetFrom ),
                new ProgressSubscriber<>(new Response<RespUnitDataList>() {
            @Override
            public void onSuccess(RespUnitDataList baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }
    
    
    /**
     *   修改采集状态
     * @param activity
     * @param reqGatherType
     * @param response
     */
    public void bagGatherType(Activity activity, ReqGatherType reqGatherType, final Response<BaseBean> response){
        // The connectivity result is not checked before sending.
        MyApplication.connectListenerUtil();
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);

        String token = DataPreferences.getToken();
        long timeC = new Date().getTime();
        String timeCs = timeC + DataPreferences.getPhone();
        String times = String.valueOf(timeC);

        // Signed like the others; the local is named token here instead of tocken. The reply is a
        // plain BaseBean, and the flag is false.
        connetModel(apiService.bagGatherType(token,
                dataUtils.bytesToHexString(
                        SM3Util.hash(timeCs.getBytes()),
                        SM3Util.hash(timeCs.getBytes()).length
                ).replace(" ", ""), times,reqGatherType ), new ProgressSubscriber<>(new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                response.onSuccess(baseBean);
            }
            @Override
            public void onError(ErrorBody errorBody) {
                response.onError(errorBody);
            }
        }, false, activity));
    }
}
