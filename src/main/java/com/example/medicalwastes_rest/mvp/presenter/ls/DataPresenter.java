/*
 * Runs the waste statistics, trace and detail queries for a DataIView. Each DataPresenter method
 * passes its arguments and a Response callback to the nested DataModel. The model calls
 * MyApplication.connectListenerUtil, builds ApiService through HttpHelper, reads the token from
 * DataPreferences and subscribes through connetModel with a ProgressSubscriber; the result or
 * ErrorBody then passes back through two callback layers to one DataIView method. Six list queries
 * also send a timestamp and an SM3 digest of that timestamp joined with the stored phone. Calls
 * share no state beyond the fixed model and view, so they can be issued in any order.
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
import com.example.medicalwastes_rest.bean.req.ReqBoxTrace;
import com.example.medicalwastes_rest.bean.req.ReqData;
import com.example.medicalwastes_rest.bean.resp.RespBoxTraceData;
import com.example.medicalwastes_rest.bean.resp.RespData;
import com.example.medicalwastes_rest.bean.resp.RespDataBagDetail;
import com.example.medicalwastes_rest.bean.resp.RespDataBagDetailXS;
import com.example.medicalwastes_rest.bean.resp.RespDataDetail;
import com.example.medicalwastes_rest.bean.resp.RespDataDetails;
import com.example.medicalwastes_rest.bean.resp.RespDataG;
import com.example.medicalwastes_rest.bean.resp.RespDataGX;
import com.example.medicalwastes_rest.bean.resp.RespDataU;
import com.example.medicalwastes_rest.bean.resp.RespDataUX;
import com.example.medicalwastes_rest.bean.resp.RespDataX;
import com.example.medicalwastes_rest.bean.resp.RespGetData;
import com.example.medicalwastes_rest.bean.resp.RespStatisCollectData;
import com.example.medicalwastes_rest.bean.resp.RespStatiscDeptData;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;

/**
 * Both fields are set once by the constructor and read on every request, so a null model fails
 * when a request is made and a null view fails when its callback runs.
 */
public class DataPresenter {
    DataModel model;
    DataIView iView;

    public DataPresenter(DataModel model, DataIView iView) {
        this.model = model;
        this.iView = iView;
    }

    /**
     * Sends a ReqData and delivers a RespDataX to getDataSuccessX. Failures go to getDataFail,
     * which this query shares with eight other queries here, so that callback alone does not tell
     * the view which request failed.
     */
    public void getData(Activity activity, ReqData linkList) {
        model.getData(activity, linkList, new Response<RespDataX>() {
            @Override
            public void onSuccess(RespDataX respData) {
                iView.getDataSuccessX(respData);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getDataFail(errorBody);
            }
        });
    }

    /**
     * DeptIDs, WasteIDs, unitId, startTime and endTime pass through unchanged and in this order;
     * the model adds the token, signature and timestamp, so callers supply only the filters.
     * Results arrive at getDataU.
     */
    public void getDataListNew(Activity activity, String DeptIDs, String WasteIDs, String unitId, String
            startTime, String endTime) {
        model.getDataListNew(activity, DeptIDs, WasteIDs, unitId, startTime, endTime, new Response<RespDataU>
                () {
            @Override
            public void onSuccess(RespDataU respDataU) {
                iView.getDataU(respDataU);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getDataFail(errorBody);
            }
        });
    }

    /**
     * Same arguments and signing path as getDataListNew, but the model calls getDataListAge and
     * the result is a RespDataG delivered to getDataG.
     */
    public void getDataListAge(Activity activity, String DeptIDs, String WasteIDs, String unitId, String
            startTime, String endTime) {
        model.getDataListAge(activity, DeptIDs, WasteIDs, unitId, startTime, endTime, new Response<RespDataG>
                () {
            @Override
            public void onSuccess(RespDataG respDataG) {
                iView.getDataG(respDataG);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getDataFail(errorBody);
            }
        });
    }

    /**
     * Adds LinkId after the time range, and the model forwards it as the last request argument;
     * the RespDataUX result goes to getDataUX.
     */
    public void getDataListNewBag(Activity activity, String DeptIDs, String WasteIDs, String unitId, String
            startTime, String endTime, String LinkId) {
        model.getDataListNewBag(activity, DeptIDs, WasteIDs, unitId, startTime, endTime, LinkId, new Response<RespDataUX>
                () {
            @Override
            public void onSuccess(RespDataUX respDataUX) {
                iView.getDataUX(respDataUX);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getDataFail(errorBody);
            }
        });
    }

    /**
     * Takes the same arguments as getDataListNewBag, LinkId included, but the result is a
     * RespDataGX delivered to getDataGX.
     */
    public void getDataListNewTrace(Activity activity, String DeptIDs, String WasteIDs, String unitId, String
            startTime, String endTime, String LinkId) {
        model.getDataListNewTrace(activity, DeptIDs, WasteIDs, unitId, startTime, endTime, LinkId, new Response<RespDataGX>
                () {
            @Override
            public void onSuccess(RespDataGX respDataGX) {
                iView.getDataGX(respDataGX);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getDataFail(errorBody);
            }
        });
    }

    /**
     * Unlike the signed list queries, this one sends a ReqBoxTrace body with the token, and its
     * RespBoxTraceData result goes to getBoxTrace.
     */
    public void getDataBoxListTrace(Activity activity, ReqBoxTrace boxTrace) {
        model.getDataBoxListTrace(activity, boxTrace, new Response<RespBoxTraceData>
                () {
            @Override
            public void onSuccess(RespBoxTraceData respDataGX) {
                iView.getBoxTrace(respDataGX);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getDataFail(errorBody);
            }
        });
    }

    /**
     * Has no unitId, so the model's request carries only DeptIDs, WasteIDs and the time range
     * after the token and signature. Results go to getDeptList.
     */
    public void getDataListDept(Activity activity, String DeptIDs, String WasteIDs, String startTime, String
            endTime) {
        model.getDataListDept(activity, DeptIDs, WasteIDs, startTime, endTime, new Response<RespStatiscDeptData>
                () {
            @Override
            public void onSuccess(RespStatiscDeptData respDataGX) {
                iView.getDeptList(respDataGX);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getDataFail(errorBody);
            }
        });
    }

    /**
     * Takes the same arguments as getDataListDept, but the model calls a different endpoint and
     * its RespStatisCollectData result goes to getDeptCollectList.
     */
    public void getDataListDeptCollect(Activity activity, String DeptIDs, String WasteIDs, String startTime,
                                       String endTime) {
        model.getDataListDeptCollect(activity, DeptIDs, WasteIDs, startTime, endTime, new Response<RespStatisCollectData>
                () {
            @Override
            public void onSuccess(RespStatisCollectData rep) {
                iView.getDeptCollectList(rep);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getDataFail(errorBody);
            }
        });
    }

    /**
     * Errors from this lookup go to getDataDetailFail rather than the shared getDataFail, so a
     * view can treat a failed detail load apart from a failed list load.
     */
    public void getDataDetail(Activity activity, ReqData linkList) {
        model.getDataDetail(activity, linkList, new Response<RespDataDetails>() {
            @Override
            public void onSuccess(RespDataDetails respDataDetail) {
                iView.getDataDetailSucessX(respDataDetail);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getDataDetailFail(errorBody);
            }
        });
    }
    /**
     * Uses its own failure callback, getDataBagDetailFail. The model calls
     * ApiService.getDataBagDetail and returns the RespDataBagDetailXS variant to
     * getDataBagDetailSuccessX.
     */
    public void getBagDataDetail(Activity activity, ReqData linkList) {
        model.getBagDataDetail(activity, linkList, new Response<RespDataBagDetailXS>() {
            @Override
            public void onSuccess(RespDataBagDetailXS respDataBagDetailXS) {
                iView.getDataBagDetailSuccessX(respDataBagDetailXS);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getDataBagDetailFail(errorBody);
            }
        });
    }
    /**
     * Although this is also a bag lookup, its errors go to the shared getDataFail, not to
     * getDataBagDetailFail. Successes go to getBagData.
     */
    public void getBagData(Activity activity, ReqData reqData){
        model.getBagData(activity, reqData, new Response<RespGetData>() {
            @Override
            public void onSuccess(RespGetData respGetData) {
                iView.getBagData(respGetData);
            }

            @Override
            public void onError(ErrorBody errorBody) {
                iView.getDataFail(errorBody);
            }
        });
    }
    /**
     * Every method is abstract, so an implementer must supply all seventeen, including the three
     * failure callbacks getDataFail, getDataDetailFail and getDataBagDetailFail, which split
     * errors by the kind of query.
     */
    public interface DataIView {
        void getDataSuccess(RespData respData);

        void getDataSuccessX(RespDataX respData);

        void getDataU(RespDataU respData);

        void getDataUX(RespDataUX respData);

        void getDataG(RespDataG respData);

        void getDataGX(RespDataGX respData);

        void getBoxTrace(RespBoxTraceData respData);

        void getDeptList(RespStatiscDeptData respData);

        void getDeptCollectList(RespStatisCollectData respData);

        void getDataFail(ErrorBody errorBody);

        void getDataDetailSuccess(RespDataDetail respDataDetail);

        void getDataDetailSucessX(RespDataDetails respDataDetails);

        void getDataBagDetailSuccess(RespDataBagDetail respDataBagDetail);

        void getDataBagDetailSuccessX(RespDataBagDetailXS respDataBagDetailXS);

        void getBagData(RespGetData respGetData);

        void getDataDetailFail(ErrorBody errorBody);

        void getDataBagDetailFail(ErrorBody errorBody);
    }

    /**
     * Each method follows the same order: MyApplication.connectListenerUtil first, then the
     * ApiService call, then connetModel with a ProgressSubscriber. That subscriber only relays
     * onSuccess and onError to the caller's Response, unchanged.
     */
    public static class DataModel extends BaseModel {

        public DataModel(LifecycleProvider provider) {
            super(provider);
        }

        /**
         * Posts the ReqData with the token read at call time. The ProgressSubscriber flag here is
         * true, as for the six signed list queries, while the box trace and the detail and bag
         * lookups pass false.
         */
        void getData(Activity activity, ReqData linkList, final Response<RespDataX> response) {
            MyApplication.connectListenerUtil();
            connetModel(((ApiService) HttpHelper.build().retrofit(ApiService.class)).getData(DataPreferences.getToken(),
                    linkList),
                    new ProgressSubscriber<>(new Response<RespDataX>() {
                        @Override
                        public void onSuccess(RespDataX respLogin) {
                            response.onSuccess(respLogin);
                        }

                        @Override
                        public void onError(ErrorBody errorBody) {
                            response.onError(errorBody);
                        }
                    }, true, activity));
        }

        /**
         * Signs the request: the digest input is the millisecond timestamp as decimal text
         * followed by the stored phone. For example, a timestamp of 12345 and a phone of 100 give
         * the input 12345100, and the request sends both the hex digest and the timestamp text. If
         * getPhone returns null, Java concatenation appends the word null.
         */
        void getDataListNew(Activity activity, String DeptIDs, String WasteIDs, String unitId, String startTime,
                            String endTime, final Response<RespDataU> response) {
            MyApplication.connectListenerUtil();
            ApiService apiService = (ApiService) HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();//TokenID
            // Read once and reused for both the digest input and signT, so the two always describe
            // the same instant.
            long tt = new Date().getTime();//时间戳
            String signString = String.valueOf(tt) + DataPreferences.getPhone();
            String signT = String.valueOf(tt);
            // The bytes come from getBytes with the platform default charset, which is UTF-8 on
            // Android. SM3 yields a 32-byte digest, and passing its full length converts all 32
            // bytes. Removing spaces leaves 64 hex characters.
            String sing = dataUtils.bytesToHexString(SM3Util.hash(signString.getBytes()), SM3Util.hash(signString.getBytes()).length).replace(" ", "");
            // The token goes first, then the signature and its timestamp, then the filters in the
            // presenter's order. Changing the order here changes which request field gets each
            // value.
            connetModel(apiService.getDataListNew(token, sing, signT, DeptIDs, WasteIDs, unitId, startTime, endTime),
                    new ProgressSubscriber<>(new Response<RespDataU>() {
                        @Override
                        public void onSuccess(RespDataU respDataU) {
                            response.onSuccess(respDataU);
                        }

                        @Override
                        public void onError(ErrorBody errorBody) {
                            response.onError(errorBody);
                        }
                    }, true, activity));
        }

        /**
         * Builds the token, timestamp and digest exactly as getDataListNew does; only the endpoint
         * and the RespDataG result type differ.
         */
        void getDataListAge(Activity activity, String DeptIDs, String WasteIDs, String unitId, String startTime,
                            String endTime, final Response<RespDataG> response) {
            MyApplication.connectListenerUtil();
            ApiService apiService = (ApiService) HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();//TokenID
            long tt = new Date().getTime();//时间戳
            String signString = String.valueOf(tt) + DataPreferences.getPhone();
            String signT = String.valueOf(tt);
            String sing = dataUtils.bytesToHexString(SM3Util.hash(signString.getBytes()), SM3Util.hash(signString.getBytes()).length).replace(" ", "");
            connetModel(apiService.getDataListAge(token, sing, signT, DeptIDs, WasteIDs, unitId, startTime, endTime),
                    new ProgressSubscriber<>(new Response<RespDataG>() {
                        @Override
                        public void onSuccess(RespDataG respDataG) {
                            response.onSuccess(respDataG);
                        }

                        @Override
                        public void onError(ErrorBody errorBody) {
                            response.onError(errorBody);
                        }
                    }, true, activity));
        }

        /**
         * Signs like getDataListNew and appends LinkId after endTime in the ApiService call.
         */
        void getDataListNewBag(Activity activity, String DeptIDs, String WasteIDs, String unitId, String startTime,
                               String endTime, String LinkId, final Response<RespDataUX> response) {
            MyApplication.connectListenerUtil();
            ApiService apiService = (ApiService) HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();//TokenID
            long tt = new Date().getTime();//时间戳
            String signString = String.valueOf(tt) + DataPreferences.getPhone();
            String signT = String.valueOf(tt);
            String sing = dataUtils.bytesToHexString(SM3Util.hash(signString.getBytes()), SM3Util.hash(signString.getBytes()).length).replace(" ", "");
            connetModel(apiService.getDataListNewBag(token, sing, signT, DeptIDs, WasteIDs, unitId, startTime, endTime,LinkId),
                    new ProgressSubscriber<>(new Response<RespDataUX>() {
                        @Override
                        public void onSuccess(RespDataUX respDataUX) {
                            response.onSuccess(respDataUX);
                        }

                        @Override
                        public void onError(ErrorBody errorBody) {
                            response.onError(errorBody);
                        }
                    }, true, activity));
        }

        /**
         * Same signing and arguments as getDataListNewBag, LinkId last, but it calls
         * getDataListNewTrace and yields RespDataGX.
         */
        void getDataListNewTrace(Activity activity, String DeptIDs, String WasteIDs, String unitId, String startTime,
                                 String endTime, String LinkId, final Response<RespDataGX> response) {
            MyApplication.connectListenerUtil();
            ApiService apiService = (ApiService) HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();//TokenID
            long tt = new Date().getTime();//时间戳
            String signString = String.valueOf(tt) + DataPreferences.getPhone();
            String signT = String.valueOf(tt);
            String sing = dataUtils.bytesToHexString(SM3Util.hash(signString.getBytes()), SM3Util.hash(signString.getBytes()).length).replace(" ", "");
            connetModel(apiService.getDataListNewTrace(token, sing, signT, DeptIDs, WasteIDs, unitId, startTime, endTime,LinkId),
                    new ProgressSubscriber<>(new Response<RespDataGX>() {
                        @Override
                        public void onSuccess(RespDataGX respDataUX) {
                            response.onSuccess(respDataUX);
                        }

                        @Override
                        public void onError(ErrorBody errorBody) {
                            response.onError(errorBody);
                        }
                    }, true, activity));
        }

        /**
         * The request itself carries only the token from DataPreferences and the ReqBoxTrace body,
         * and uses a ProgressSubscriber with the flag false.
         */
        void getDataBoxListTrace(Activity activity, ReqBoxTrace boxTrace, final Response<RespBoxTraceData> response) {
            MyApplication.connectListenerUtil();


            long tt = new Date().getTime();//时间戳
            String signString = String.valueOf(tt) + DataPreferences.getPhone();
            String signT = String.valueOf(tt);
            String sing = dataUtils.bytesToHexString(SM3Util.hash(signString.getBytes()), SM3Util.hash(signString.getBytes()).length).replace(" ", "");
            connetModel(((ApiService) HttpHelper.build().retrofit(ApiService.class)).getDataBoxListTrace(DataPreferences.getToken(),
                    boxTrace),
                    new ProgressSubscriber<>(new Response<RespBoxTraceData>() {
                        @Override
                        public void onSuccess(RespBoxTraceData respLogin) {
                            response.onSuccess(respLogin);
                        }

                        @Override
                        public void onError(ErrorBody errorBody) {
                            response.onError(errorBody);
                        }
                    }, false, activity));
        }

        /**
         * Signs like the other list queries but sends no unitId, so the time range follows
         * WasteIDs directly.
         */
        void getDataListDept(Activity activity, String DeptIDs, String WasteIDs, String startTime, String
                endTime, final Response<RespStatiscDeptData> response) {
            MyApplication.connectListenerUtil();
            ApiService apiService = (ApiService) HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();//TokenID
            long tt = new Date().getTime();//时间戳
            String signString = String.valueOf(tt) + DataPreferences.getPhone();
            String signT = String.valueOf(tt);
            String sing = dataUtils.bytesToHexString(SM3Util.hash(signString.getBytes()), SM3Util.hash(signString.getBytes()).length).replace(" ", "");
            connetModel(apiService.getDataListDept(token, sing, signT, DeptIDs, WasteIDs, startTime, endTime),
                    new ProgressSubscriber<>(new Response<RespStatiscDeptData>() {
                        @Override
                        public void onSuccess(RespStatiscDeptData respDataUX) {
                            response.onSuccess(respDataUX);
                        }

                        @Override
                        public void onError(ErrorBody errorBody) {
                            response.onError(errorBody);
                        }
                    }, true, activity));
        }

        /**
         * Builds the same seven arguments as getDataListDept in the same order; only the endpoint
         * and the RespStatisCollectData result differ.
         */
        void getDataListDeptCollect(Activity activity, String DeptIDs, String WasteIDs, String startTime, String
                endTime, final Response<RespStatisCollectData> response) {
            MyApplication.connectListenerUtil();
            ApiService apiService = (ApiService) HttpHelper.build().retrofit(ApiService.class);
            String token = DataPreferences.getToken();//TokenID
            long tt = new Date().getTime();//时间戳
            String signString = String.valueOf(tt) + DataPreferences.getPhone();
            String signT = String.valueOf(tt);
            String sing = dataUtils.bytesToHexString(SM3Util.hash(signString.getBytes()), SM3Util.hash(signString.getBytes()).length).replace(" ", "");
            connetModel(apiService.getDataListDeptCollect(token, sing, signT, DeptIDs, WasteIDs, startTime, endTime),
                    new ProgressSubscriber<>(new Response<RespStatisCollectData>() {
                        @Override
                        public void onSuccess(RespStatisCollectData rep) {
                            response.onSuccess(rep);
                        }

                        @Override
                        public void onError(ErrorBody errorBody) {
                            response.onError(errorBody);
                        }
                    }, true, activity));
        }

        /**
         * Sends the ReqData unsigned, with only the token, to ApiService.getDataDetail; the result
         * is the plural RespDataDetails type.
         */
        void getDataDetail(Activity activity, ReqData linkList, final Response<RespDataDetails> response) {
            MyApplication.connectListenerUtil();
            connetModel(((ApiService) HttpHelper.build().retrofit(ApiService.class)).getDataDetail(DataPreferences.getToken(),
                    linkList),
                    new ProgressSubscriber<>(new Response<RespDataDetails>() {
                        @Override
                        public void onSuccess(RespDataDetails respLogin) {
                            response.onSuccess(respLogin);
                        }

                        @Override
                        public void onError(ErrorBody errorBody) {
                            response.onError(errorBody);
                        }
                    }, false, activity));
        }
        /**
         * The presenter's getBagDataDetail reaches ApiService.getDataBagDetail here, sending the
         * token and the ReqData unchanged.
         */
        void getBagDataDetail(Activity activity, ReqData linkList, final Response<RespDataBagDetailXS> response) {
            MyApplication.connectListenerUtil();
            connetModel(((ApiService) HttpHelper.build().retrofit(ApiService.class)).getDataBagDetail(DataPreferences.getToken(),
                    linkList),
                    new ProgressSubscriber<>(new Response<RespDataBagDetailXS>() {
                        @Override
                        public void onSuccess(RespDataBagDetailXS respLogin) {
                            response.onSuccess(respLogin);
                        }

                        @Override
                        public void onError(ErrorBody errorBody) {
                            response.onError(errorBody);
                        }
                    }, false, activity));
        }
        /**
         * Calls ApiService.getDataBag with the token and the ReqData and relays the RespGetData
         * result or the error unchanged.
         */
        void getBagData(Activity activity, ReqData linkList, final Response<RespGetData> response){
            MyApplication.connectListenerUtil();
            connetModel(((ApiService) HttpHelper.build().retrofit(ApiService.class)).getDataBag(DataPreferences.getToken(),
                    linkList),
                    new ProgressSubscriber<>(new Response<RespGetData>() {
                        @Override
                        public void onSuccess(RespGetData respLogin) {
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
