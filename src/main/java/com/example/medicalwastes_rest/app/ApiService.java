/*
 * Declares the Retrofit HTTP contract the app uses to reach its waste-tracking backend: login and
 * QR-code sign-in, menus, bags, boxes, trace records, storage in and out, forms, statistics,
 * devices, alarms and exceptions, file uploads, and version checks. Retrofit builds the
 * implementation from the annotations, so each method becomes one request whose path, verb,
 * headers, query string and body come only from what is written here and the arguments passed.
 * Many endpoints are declared twice as Java overloads. One sends only the Authorization header,
 * the other also sends secret-text and secret-key, and the compiler picks between them by argument
 * count. Every method returns an RxJava 2 Observable, and the HTTP call runs when that Observable
 * is subscribed.
 */
package com.example.medicalwastes_rest.app;

import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.base.BaseResp;
import com.example.medicalwastes_rest.bean.RespUnitDatas;
import com.example.medicalwastes_rest.bean.product.GetContent;
import com.example.medicalwastes_rest.bean.product.GetToken;
import com.example.medicalwastes_rest.bean.product.ReqCheckData;
import com.example.medicalwastes_rest.bean.req.ReqAddCase;
import com.example.medicalwastes_rest.bean.req.ReqAddForm;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqAddFormLog;
import com.example.medicalwastes_rest.bean.req.ReqBagAsyncByids;
import com.example.medicalwastes_rest.bean.req.ReqBindUser;
import com.example.medicalwastes_rest.bean.req.ReqBoxId;
import com.example.medicalwastes_rest.bean.req.ReqBoxTrace;
import com.example.medicalwastes_rest.bean.req.ReqBoxWeight;
import com.example.medicalwastes_rest.bean.req.ReqCheckBag;
import com.example.medicalwastes_rest.bean.req.ReqConFir;
import com.example.medicalwastes_rest.bean.req.ReqCutQrCode;
import com.example.medicalwastes_rest.bean.req.ReqData;
import com.example.medicalwastes_rest.bean.req.ReqDeleteProduct;
import com.example.medicalwastes_rest.bean.req.ReqEquip;
import com.example.medicalwastes_rest.bean.req.ReqException;
import com.example.medicalwastes_rest.bean.req.ReqFormData;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqGatherType;
import com.example.medicalwastes_rest.bean.req.ReqGetCode;
import com.example.medicalwastes_rest.bean.req.ReqGetCodes;
import com.example.medicalwastes_rest.bean.req.ReqGetData;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode2;
import com.example.medicalwastes_rest.bean.req.ReqLogin;
import com.example.medicalwastes_rest.bean.req.ReqMenu;
import com.example.medicalwastes_rest.bean.req.ReqProducts;
import com.example.medicalwastes_rest.bean.req.ReqRetrospect;
import com.example.medicalwastes_rest.bean.req.ReqRoductData;
import com.example.medicalwastes_rest.bean.req.ReqSaveDataUn;
import com.example.medicalwastes_rest.bean.req.ReqSaveForm;
import com.example.medicalwastes_rest.bean.req.ReqSavrForm;
import com.example.medicalwastes_rest.bean.req.ReqScanLogin;
import com.example.medicalwastes_rest.bean.req.ReqSerachEquip;
import com.example.medicalwastes_rest.bean.req.ReqUpWeight;
import com.example.medicalwastes_rest.bean.req.ReqUpdataData;
import com.example.medicalwastes_rest.bean.req.ReqUpdate;
import com.example.medicalwastes_rest.bean.resp.BaseResps;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespAlarmData;
import com.example.medicalwastes_rest.bean.resp.RespBagAsyncByids;
import com.example.medicalwastes_rest.bean.resp.RespBaseUnitList;
import com.example.medicalwastes_rest.bean.resp.RespBoxData;
import com.example.medicalwastes_rest.bean.resp.RespBoxTraceData;
import com.example.medicalwastes_rest.bean.resp.RespCaseB;
import com.example.medicalwastes_rest.bean.resp.RespCaseBig;
import com.example.medicalwastes_rest.bean.resp.RespCheckBag;
import com.example.medicalwastes_rest.bean.resp.RespCollectionHistory;
import com.example.medicalwastes_rest.bean.resp.RespCompanyList;
import com.example.medicalwastes_rest.bean.resp.RespDataBagDetailXS;
import com.example.medicalwastes_rest.bean.resp.RespDataBagLink;
import com.example.medicalwastes_rest.bean.resp.RespDataBoxLink;
import com.example.medicalwastes_rest.bean.resp.RespDataDetails;
import com.example.medicalwastes_rest.bean.resp.RespDataG;
import com.example.medicalwastes_rest.bean.resp.RespDataGX;
import com.example.medicalwastes_rest.bean.resp.RespDataU;
import com.example.medicalwastes_rest.bean.resp.RespDataUX;
import com.example.medicalwastes_rest.bean.resp.RespDataX;
import com.example.medicalwastes_rest.bean.resp.RespDepartFilts;
import com.example.medicalwastes_rest.bean.resp.RespEquipCodeList;
import com.example.medicalwastes_rest.bean.resp.RespEquipDataCode;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinkList;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinks;
import com.example.medicalwastes_rest.bean.resp.RespFormList;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGatherNull;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetCaseBig;
import com.example.medicalwastes_rest.bean.resp.RespGetData;
import com.example.medicalwastes_rest.bean.resp.RespGetDetail;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespLogin2;
import com.example.medicalwastes_rest.bean.resp.RespMenu;
import com.example.medicalwastes_rest.bean.resp.RespMenuRoute;
import com.example.medicalwastes_rest.bean.resp.RespNoRouteData;
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.bean.resp.RespQRLogin;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespRetrospect;
import com.example.medicalwastes_rest.bean.resp.RespRouteData;
import com.example.medicalwastes_rest.bean.resp.RespRouteDetails;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveForms;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespStatisCollectData;
import com.example.medicalwastes_rest.bean.resp.RespStatiscDeptData;
import com.example.medicalwastes_rest.bean.resp.RespStorageData;
import com.example.medicalwastes_rest.bean.resp.RespStorageDataList;
import com.example.medicalwastes_rest.bean.resp.RespStorageList;
import com.example.medicalwastes_rest.bean.resp.RespSubsetWasteData;
import com.example.medicalwastes_rest.bean.resp.RespUnitData;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.bean.resp.RespUpdateApp;
import com.example.medicalwastes_rest.bean.resp.RespUpdatesApp;
import com.example.medicalwastes_rest.bean.resp.RespWasteChoiceData;
import com.example.medicalwastes_rest.bean.resp.RespisDeleteBag;
import com.example.medicalwastes_rest.bean.test.exception.RespUploadPic;
import com.example.medicalwastes_rest.bean.test.qrcode.RespEquipCode;
import com.example.medicalwastes_rest.mvp.view.statistics.SortModel2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * des：接口类
 */
public interface ApiService {

    //登录
    @POST("/Sys_User/sys_user/Login_Info_Encode")
    Observable<RespLogin2> login(@Body ReqLogin reqLogin);

    //获取Token
    @POST("oauth/2.0/token")
    Observable<GetToken> getToken(@Query("grant_type") String grant_type, @Query("client_id") String client_id, @Query("client_secret") String client_secret);

    //验证二维码同登
    @POST("/Sys_User/sys_user/Qr_Code_Info")
    Observable<RespQRLogin> qrCodeLogin(@Body ReqGetQrCode reqGetQrCode);

    /**
     * 获取菜单列表
     */

    @POST("/Sys_Menu/sys_menu/GetMenuListByApp")
    Observable<RespMenu> getMenuList(@Header("Authorization") String str, @Body ReqMenu reqMenu);

    /**
     * Overload of getMenuList that posts the same ReqMenu body to GetMenuListByApp but also sends
     * the secret-text and secret-key headers. Retrofit leaves out any header whose argument is
     * null, so passing null for both secrets produces the same request as the shorter overload.
     */
    @POST("/Sys_Menu/sys_menu/GetMenuListByApp")
    Observable<RespMenu> getMenuList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqMenu reqMenu);


    /**
     * The path has no leading slash, so Retrofit resolves it beneath the base URL's path rather
     * than at the host root. With a base URL ending in /api/, this call goes to
     * /api/rest/2.0/ocr/v1/meter, while the slash-prefixed paths in this interface drop the /api/
     * part. In multipart mode each map entry becomes one form part named by its key, and the
     * RequestBody value supplies that part's content type and bytes. The method itself adds no
     * Authorization header.
     */
    @POST("rest/2.0/ocr/v1/meter")
    @Multipart
    //添加PartMap，传入上面存入request对象
    Observable<GetContent> getContent(@PartMap Map<String, RequestBody> params);

    //接收二维码扫描src
    @POST("/Sys_User/Sys_User/Qr_Code_TieInfo")
    Observable<RespGetQrCode> getQRCodeTF(@Header("Authorization") String str, @Body ReqGetQrCode reqGetQrCode);

    //接收二维码扫描的小道具信息
    @POST("/Sys_User/sys_user/Qr_Code_Info")
    Observable<RespGetQrCode> getQRCodeLS(@Header("Authorization") String str, @Body ReqGetQrCode reqGetQrCode);

    /**
     * Same Qr_Code_Info endpoint as qrCodeLogin, but this overload sends the Authorization value
     * plus the two secret headers. It decodes the reply as RespGetQrCode rather than RespQRLogin,
     * so the same server response is read into a different class depending on which method is
     * called.
     */
    @POST("/Sys_User/sys_user/Qr_Code_Info")
    Observable<RespGetQrCode> getQRCodeLS(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGetQrCode reqGetQrCode);

    /**
     * Analys
     */
    //接收追溯信息
    @POST("/Wsd_Trace/wsd_trace/GetDataList")
    Observable<RespRetrospect> getRetrospect(@Header("Authorization") String str, @Body ReqRetrospect reqRetrospect);

    /**
     * Bag
     */
    /////添加主任务码插入详情
    @POST("/Wsd_Trace/wsd_trace/BatchSaveData")
    Observable<RespSavaDataBean> bagDataListLink(@Header("Authorization") String str, @Body ReqGetQrCode2 reqGetQrCode);

    /**
     * Secret-header overload of bagDataListLink. It keeps the same BatchSaveData path and
     * ReqGetQrCode2 body and adds secret-text and secret-key.
     */
    @POST("/Wsd_Trace/wsd_trace/BatchSaveData")
    Observable<RespSavaDataBean> bagDataListLink(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGetQrCode2 reqGetQrCode);

    ////////收集判断
    @POST("/Wsd_Trace/wsd_trace/GetHomeDataListByApp")
    Observable<RespDataX> getData(@Header("Authorization") String str, @Body ReqData reqGetQrCode2);

    /**
     * Posts the same ReqData body type as getData, but to the GetSecondTabByApp trace endpoint,
     * and reads the reply as RespGetData.
     */
    @POST("/Wsd_Trace/wsd_trace/GetSecondTabByApp")
    Observable<RespGetData> getDataBag(@Header("Authorization") String str, @Body ReqData reqGetQrCode2);

    /**
     * Shares the ReqData body type with getData and getDataBag. Only the path and the
     * RespDataDetails reply type differ, so a caller fills in the same request class for all three
     * queries.
     */
    @POST("/Wsd_Trace/wsd_trace/GetHomeSubDataListByApp")
    Observable<RespDataDetails> getDataDetail(@Header("Authorization") String str, @Body ReqData reqGetQrCode2);

    /**
     * A fourth trace query driven by ReqData. The reply is parsed as RespDataBagDetailXS.
     */
    @POST("/Wsd_Trace/wsd_trace/GetHomeDataInfoByApp")
    Observable<RespDataBagDetailXS> getDataBagDetail(@Header("Authorization") String str, @Body ReqData reqGetQrCode2);

    /**
     * The path has no leading slash and uses lower-case segments, so it resolves relative to the
     * base URL's path instead of at the host root used by the slash-prefixed paths. The segments
     * are sent exactly as written. The body is a ReqBoxTrace.
     */
    @POST("wsd_box/wsd_box/GetAppBoxBindDataList")
    Observable<RespBoxTraceData> getDataBoxListTrace(@Header("Authorization") String str, @Body ReqBoxTrace reqGetQrCode2);


    //修改任务码
    @POST("/Wsd_Bag/wsd_bag/UpdateDatasStorageTask")
    Observable<RespSavaDataBean> bagDataListUpdate(@Header("Authorization") String str, @Body ReqGetCode reqGetQrCode);

    /**
     * Secret-header overload of bagDataListUpdate, which posts ReqGetCode to
     * UpdateDatasStorageTask and reads a RespSavaDataBean.
     */
    @POST("/Wsd_Bag/wsd_bag/UpdateDatasStorageTask")
    Observable<RespSavaDataBean> bagDataListUpdate(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGetCode reqGetQrCode);

    ////////获取专项检查统计//////////废物类型
    @GET("/Wsd_Trace/wsd_trace/GetPadStatisticsList")
    Observable<RespDataU> getDataListNew(@Header("Authorization") String str, @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                         @Query("unitId") String type, @Query("startTime") String startTime, @Query("endTime") String endTime);

    ////////获取专项检查统计//////////废物类型
    @GET("/Wsd_Trace/wsd_trace/GetPadStatisticsBag")
    Observable<RespDataUX> getDataListNewBag(@Header("Authorization") String str, @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                            @Query("unitId") String type, @Query("startTime") String startTime, @Query("endTime") String endTime,
                                            @Query("LinkId") String LinkId);

    ////////获取专项检查统计//////////废物类型
    @GET("/Wsd_Trace/wsd_trace/GetPadStatisticsTrace")
    Observable<RespDataGX> getDataListNewTrace(@Header("Authorization") String str, @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                             @Query("unitId") String type, @Query("startTime") String startTime, @Query("endTime") String endTime,
                                               @Query("LinkId") String Linkid);


    ////////获取专项检查统计////////年龄
    @GET("/Wsd_Trace/wsd_trace/GetPadHistoryStatisticsList")
    Observable<RespDataG> getDataListAge(@Header("Authorization") String str, @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                         @Query("unitId") String type, @Query("startTime") String startTime, @Query("endTime") String endTime);

    ////////获取专项检查统计/////部门
    @GET("/Wsd_Trace/wsd_trace/GetDetpCollectStats")
    Observable<RespStatiscDeptData> getDataListDept(@Header("Authorization") String str, @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                                    @Query("startTime") String startTime, @Query("endTime") String endTime);

    ////////获取专项检查统计////////废物类型
    @GET("/Wsd_Trace/wsd_trace/GetWasteCollectStats")
    Observable<RespStatisCollectData> getDataListDeptCollect(@Header("Authorization") String str, @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                                             @Query("startTime") String startTime, @Query("endTime") String endTime);

    ////////收集判断
    @POST("/Wsd_Bag/wsd_bag/GetDataList")
    Observable<RespGatherDataBean> getGatherData(@Header("Authorization") String str, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Secret-header overload of getGatherData. Both overloads decode the bag list into
     * RespGatherDataBean.
     */
    @POST("/Wsd_Bag/wsd_bag/GetDataList")
    Observable<RespGatherDataBean> getGatherData(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Builds the same request as getGatherData, with the same path, Authorization header, body
     * type and reply type. Only the method name differs.
     */
    @POST("/Wsd_Bag/wsd_bag/GetDataList")
    Observable<RespGatherDataBean> getGatherData2(@Header("Authorization") String str, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Secret-header variant of getGatherData2. It has the same request shape as the matching
     * getGatherData overload.
     */
    @POST("/Wsd_Bag/wsd_bag/GetDataList")
    Observable<RespGatherDataBean> getGatherData2(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Sends the same ReqGatherDataBean body as the bag queries, but to the box controller's
     * GetDataList. The reply is therefore read as RespGatherDataBox rather than
     * RespGatherDataBean.
     */
    @POST("/Wsd_Box/wsd_box/GetDataList")
    Observable<RespGatherDataBox> getGatherData3(@Header("Authorization") String str, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Secret-header overload of getGatherData3. It uses the same box GetDataList path and body.
     */
    @POST("/Wsd_Box/wsd_box/GetDataList")
    Observable<RespGatherDataBox> getGatherData3(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Lists outbound bags. It reuses ReqGatherDataBean for the filter and RespGatherDataBean for
     * the reply, so its results have the same class as getGatherData's. Only the
     * Authorization-only form is declared.
     */
    @POST("/Wsd_Bag/wsd_bag/GetOutBagDataList")
    Observable<RespGatherDataBean> getGatherData4(@Header("Authorization") String str, @Body ReqGatherDataBean reqGatherDataBean);

    //////////获取对应链码列表
    @GET("/wsd_trace/wsd_trace/GetBagOrBoxList")
    Observable<RespGetBData> getBagOrBoxList(@Header("Authorization") String str, @Query("PackType") String PackType, @Query("WasteId") String WasteId,
                                         @Query("linkId") String linkId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    //////////通过时间获取
    @POST("/Wsd_Bag/wsd_bag/GetDataList")
    Observable<RespGatherDataBean> getRetrospectBags(@Header("Authorization") String str, @Body ReqRetrospect reqRetrospect);

    //////////收集查询
    @POST("/Wsd_Trace/wsd_trace/CollectionInfoByQrCode")
    Observable<RespGatherDataBeanG> getGatherCutData(@Header("Authorization") String str, @Body ReqCutQrCode reqCutQrCode);

    /**
     * Secret-header overload of getGatherCutData. The ReqCutQrCode body and the
     * RespGatherDataBeanG reply are unchanged.
     */
    @POST("/Wsd_Trace/wsd_trace/CollectionInfoByQrCode")
    Observable<RespGatherDataBeanG> getGatherCutData(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqCutQrCode reqCutQrCode);

    ////////收集判断
    @POST("/Wsd_Bag/wsd_bag/GetDataList")
    Observable<RespGatherDataBean> getRetrospectBag(@Header("Authorization") String str, @Body ReqRetrospect reqRetrospect);

    /**
     * Secret-header overload of getRetrospectBag. Both post a ReqRetrospect to the bag GetDataList
     * path, the same URL that getGatherData posts a ReqGatherDataBean to. The server therefore
     * receives differently shaped JSON on one path depending on which method the caller uses.
     */
    @POST("/Wsd_Bag/wsd_bag/GetDataList")
    Observable<RespGatherDataBean> getRetrospectBag(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqRetrospect reqRetrospect);

    ////////添加包列表
    @POST("/Wsd_Bag/wsd_bag/UpdateDataBbageTask")
    Observable<RespSavaDataBean> bagDataList(@Header("Authorization") String str, @Body ReqGetCode reqGetQrCode);

    /**
     * Secret-header overload of bagDataList, which posts ReqGetCode to UpdateDataBbageTask.
     */
    @POST("/Wsd_Bag/wsd_bag/UpdateDataBbageTask")
    Observable<RespSavaDataBean> bagDataList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGetCode reqGetQrCode);

    //包码添加
    @POST("/Wsd_Bag/wsd_bag/AddBag")
    Observable<RespProduct> productCommits(@Header("Authorization") String str, @Body ReqProducts reqProducts);

    /**
     * Secret-header overload of productCommits, which sends ReqProducts to AddBag.
     */
    @POST("/Wsd_Bag/wsd_bag/AddBag")
    Observable<RespProduct> productCommits(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqProducts reqProducts);

    //添加任务包
    @POST("/Wsd_Bag/wsd_bag/SaveData")
    Observable<RespProduct> productCommit(@Header("Authorization") String str, @Body ReqProducts reqProducts);

    /**
     * Secret-header overload of productCommit. It sends ReqProducts to the bag SaveData path,
     * whereas productCommits sends the same body type to AddBag.
     */
    @POST("/Wsd_Bag/wsd_bag/SaveData")
    Observable<RespProduct> productCommit(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqProducts reqProducts);

    //添加任务包
    @POST("/Wsd_Trace/wsd_trace/SaveData")
    Observable<RespProduct> productCommitLink(@Header("Authorization") String str, @Body ReqProducts reqProducts);

    /**
     * Secret-header overload of productCommitLink. It sends the same ReqProducts type to the trace
     * controller's SaveData rather than the bag controller's.
     */
    @POST("/Wsd_Trace/wsd_trace/SaveData")
    Observable<RespProduct> productCommitLink(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqProducts reqProducts);

    /**
     * Posts to the same trace SaveData endpoint as productCommitLink, but with a ReqRoductData
     * body. The JSON sent to that path therefore depends on which method is called.
     */
    @POST("/Wsd_Trace/wsd_trace/SaveData")
    Observable<RespProduct> productTrace(@Header("Authorization") String str, @Body ReqRoductData reqRoductData);

    /**
     * Secret-header overload of productTrace, sending ReqRoductData to the trace SaveData path.
     */
    @POST("/Wsd_Trace/wsd_trace/SaveData")
    Observable<RespProduct> productTrace(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqRoductData reqRoductData);

    //批量添加任务包
    @POST("/Wsd_Trace/wsd_trace/BatchSaveData")
    Observable<RespProduct> productCommitLinkList(@Header("Authorization") String str, @Body List<RespGatherDataBean.DataBean> reqProducts);

    /**
     * Fetches the collection-route history list. The filter travels in the ReqGatherDataBean body
     * rather than in query parameters.
     */
    @POST("/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRouteHistoryList")
    Observable<RespCollectionHistory> getCollectionHistory(@Header("Authorization") String str, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Secret-header overload of getCollectionHistory.
     */
    @POST("/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRouteHistoryList")
    Observable<RespCollectionHistory> getCollectionHistory(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * In this GET, UserId and Batch become URL query parameters, and Retrofit leaves out either
     * one whose argument is null. For example, passing "5" and null yields ?UserId=5 with no Batch
     * parameter. The parameter names are sent with the capitalisation written here.
     */
    @GET("/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRouteDetails")
    Observable<RespRouteDetails> getHistoryRouteDetails(@Header("Authorization") String str, @Query("UserId") String UserId, @Query("Batch") String Batch);

    ////////更新包列表
    @POST("/Wsd_Bag/wsd_bag/SaveData")
    Observable<RespSavaDataBean> getBagUpdateDataList(@Header("Authorization") String str, @Body ReqProducts reqCollectionDetailsBean);

    ////////更新包列表
    @POST("/Wsd_Bag/wsd_bag/GetBagAsyncByIds")
    Observable<RespBagAsyncByids> getBagAsyncbyids(@Header("Authorization") String str, @Body ReqBagAsyncByids reqCollectionDetailsBean);

    /**
     * Secret-header overload of getBagAsyncbyids, which posts ReqBagAsyncByids to
     * GetBagAsyncByIds.
     */
    @POST("/Wsd_Bag/wsd_bag/GetBagAsyncByIds")
    Observable<RespBagAsyncByids> getBagAsyncbyids(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqBagAsyncByids reqCollectionDetailsBean);

    ////////移除包列表
    @POST("/Wsd_Bag/wsd_bag/DeleteData")
    Observable<RespProduct> productCancel(@Header("Authorization") String str, @Body ReqDeleteProduct reqCollectionDetailsBean);

    /**
     * Secret-header overload of productCancel. It sends ReqDeleteProduct to the bag DeleteData
     * path, whereas productCancelLink targets the trace DeleteData with ReqProducts.
     */
    @POST("/Wsd_Bag/wsd_bag/DeleteData")
    Observable<RespProduct> productCancel(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqDeleteProduct reqCollectionDetailsBean);

    ////////移除包列表
    @POST("/Wsd_Trace/wsd_trace/DeleteData")
    Observable<RespProduct> productCancelLink(@Header("Authorization") String str, @Body ReqProducts reqCollectionDetailsBean);

    //删除包
    @POST("/Wsd_Bag/wsd_bag/DeleteBag")
    Observable<RespException> deleteData_Bag(@Header("Authorization") String str, @Body ReqSaveForm reqSaveForm);

    /*
    获取包列表
     */
    @POST("/Wsd_Bag/wsd_bag/GetTheData")
    Observable<ReqGetProduct> getproductData(@Header("Authorization") String str, @Body ReqGetData reqGetData);

    /**
     * Secret-header overload of getproductData. The GetTheData reply is decoded into
     * ReqGetProduct.
     */
    @POST("/Wsd_Bag/wsd_bag/GetTheData")
    Observable<ReqGetProduct> getproductData(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGetData reqGetData);

    ////////避免数据丢失
    @POST("/Wsd_Bag/wsd_bag/UpdateCollectionStatus")
    Observable<BaseBean> bagGatherType(@Header("Authorization") String str, @Body ReqGatherType reqCaseDataBean);

    /**
     * Secret-header overload of bagGatherType. The reply is read only as the generic BaseBean.
     */
    @POST("/Wsd_Bag/wsd_bag/UpdateCollectionStatus")
    Observable<BaseBean> bagGatherType(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGatherType reqCaseDataBean);

    ////////入库列表上传
    @POST("/Wsd_Bag/wsd_bag/UpdateInStorageDataBbage")
    Observable<RespReqAddGet> bagIntData(@Header("Authorization") String str, @Body ReqGetCode reqCaseDataBean);

    /**
     * Secret-header overload of bagIntData, which posts ReqGetCode to the inbound-storage update
     * path.
     */
    @POST("/Wsd_Bag/wsd_bag/UpdateInStorageDataBbage")
    Observable<RespReqAddGet> bagIntData(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGetCode reqCaseDataBean);

    ////////出库列表上传
    @POST("/Wsd_Bag/wsd_bag/UpdateOutStorageDataBbage")
    Observable<RespReqAddGet> bagOutData(@Header("Authorization") String str, @Body ReqGetCode reqCaseDataBean);

    /**
     * Secret-header overload of bagOutData. It uses the same ReqGetCode body and RespReqAddGet
     * reply as the inbound call; only the path differs.
     */
    @POST("/Wsd_Bag/wsd_bag/UpdateOutStorageDataBbage")
    Observable<RespReqAddGet> bagOutData(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGetCode reqCaseDataBean);

    ////////核对信息
    @POST("/Wsd_Bag/wsd_bag/UpdateCheckWeightTask")
    Observable<BaseBean> bagDataCheck(@Header("Authorization") String str, @Body ReqCheckData reqCheckData);

    ////////添加核对界面
    @POST("/Wsd_Bag/wsd_bag/GetDataList")
    Observable<RespGatherDataBean> getBoxBagList(@Header("Authorization") String str, @Body ReqRetrospect reqRetrospect);

    /**
     * Secret-header overload of getBoxBagList. Like getRetrospectBag, it posts ReqRetrospect to
     * the bag GetDataList path.
     */
    @POST("/Wsd_Bag/wsd_bag/GetDataList")
    Observable<RespGatherDataBean> getBoxBagList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqRetrospect reqRetrospect);
    ////////添加核对界面
    @GET("/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRoute")
    Observable<RespRouteData> getCollectionRoute(@Header("Authorization") String str, @Query("userId") String id);

    /**
     * Secret-header overload of getCollectionRoute. The user id is sent as the userId query
     * parameter of a GET and is left out when null.
     */
    @GET("/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRoute")
    Observable<RespRouteData> getCollectionRoute(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("userId") String id);

    //专项上传
    @POST("/Wsd_Bag/wsd_bag/SaveDataUnWeight")
    Observable<BaseBean> commitSaveDataUn(@Header("Authorization") String str, @Body ReqSaveDataUn reqSaveDataUn);

    /**
     * Secret-header overload of commitSaveDataUn, which posts ReqSaveDataUn to SaveDataUnWeight.
     */
    @POST("/Wsd_Bag/wsd_bag/SaveDataUnWeight")
    Observable<BaseBean> commitSaveDataUn(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqSaveDataUn reqSaveDataUn);

    //科室无废物上传
    @POST("/Wsd_Bag/wsd_bag/SaveDepartmentNoWasteArrive")
    Observable<BaseBean> commitGatherNull(@Header("Authorization") String str, @Body RespGatherNull respGatherNull);

    /**
     * Secret-header overload of commitGatherNull. The body type is RespGatherNull, which is
     * serialized and sent as the request.
     */
    @POST("/Wsd_Bag/wsd_bag/SaveDepartmentNoWasteArrive")
    Observable<BaseBean> commitGatherNull(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body RespGatherNull respGatherNull);

    //添加专业上传表单
    @POST("/Wsd_Form/wsd_form/SaveData")
    Observable<RespAddForm> fromSaveData(@Header("Authorization") String str, @Body ReqAddForm reqAddForm);

    /**
     * Secret-header overload of fromSaveData, which posts ReqAddForm to the form SaveData path.
     */
    @POST("/Wsd_Form/wsd_form/SaveData")
    Observable<RespAddForm> fromSaveData(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqAddForm reqAddForm);

    /**
     * Saves a form detail. It posts ReqAddFormLog under wsd_form_detail rather than wsd_form and
     * reuses the RespAddForm reply type.
     */
    @POST("/Wsd_Form/wsd_form_detail/SaveData")
    Observable<RespAddForm> fromSaveDataLOG(@Header("Authorization") String str, @Body ReqAddFormLog reqAddFormLog);

    /**
     * Secret-header overload of fromSaveDataLOG.
     */
    @POST("/Wsd_Form/wsd_form_detail/SaveData")
    Observable<RespAddForm> fromSaveDataLOG(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqAddFormLog reqAddFormLog);

    /**
     * Uses the same form SaveData path as fromSaveData, but with a ReqSaveForm body and a
     * RespSavForm reply. No secret-header overload is declared.
     */
    @POST("/Wsd_Form/wsd_form/SaveData")
    Observable<RespSavForm> saveData(@Header("Authorization") String str, @Body ReqSaveForm reqSaveForm);

    /**
     * Statistics request whose body is a RespSaveForms. The same DataBbageStatistics endpoint also
     * backs fromSavDataAll and fromSavDatas, with different body or reply types.
     */
    @POST("/Wsd_Bag/wsd_bag/DataBbageStatistics")
    Observable<RespSaveForm> fromSavData(@Header("Authorization") String str, @Body RespSaveForms respSaveForms);

    /**
     * Targets the same DataBbageStatistics endpoint but sends ReqSavrForm and reads the reply into
     * RespSaveGForm. Callers therefore get different fields than from fromSavData.
     */
    @POST("/Wsd_Bag/wsd_bag/DataBbageStatistics")
    Observable<RespSaveGForm> fromSavDataAll(@Header("Authorization") String str, @Body ReqSavrForm reqSavrForm);

    /**
     * Has the same request shape as fromSavData, with the same path, body type and reply type,
     * under another name.
     */
    @POST("/Wsd_Bag/wsd_bag/DataBbageStatistics")
    Observable<RespSaveForm> fromSavDatas(@Header("Authorization") String str, @Body RespSaveForms respSaveForms);

    /**
     * Secret-header overload of fromSavDatas. Neither fromSavData nor fromSavDataAll has one.
     */
    @POST("/Wsd_Bag/wsd_bag/DataBbageStatistics")
    Observable<RespSaveForm> fromSavDatas(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body RespSaveForms respSaveForms);

    //包验证合格与否
    @POST("/Wsd_Bag/wsd_bag/UpdateWeight")
    Observable<BaseBean> bagUpWeight(@Header("Authorization") String str, @Body ReqUpWeight reqUpWeight);

    /**
     * Secret-header overload of bagUpWeight, which posts ReqUpWeight to UpdateWeight and reads a
     * BaseBean.
     */
    @POST("/Wsd_Bag/wsd_bag/UpdateWeight")
    Observable<BaseBean> bagUpWeight(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqUpWeight reqUpWeight);

    //包验证合格与否
    @POST("/Wsd_Bag/wsd_bag/CheckBagNo")
    Observable<RespCheckBag> checkBag(@Header("Authorization") String str, @Body ReqCheckBag reqCheckBag);

    //根据Id获取表单
    @GET("/Wsd_Form/wsd_form/GetFormInfo")
    Observable<RespGetDetail> fromGetDetail(@Header("Authorization") String str, @Query("formId") String Id);

    /**
     * Secret-header overload of fromGetDetail. The id is sent as the formId query parameter.
     */
    @GET("/Wsd_Form/wsd_form/GetFormInfo")
    Observable<RespGetDetail> fromGetDetail(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("formId") String Id);

    /**
     * Device
     */
    // 设备仪器查询
    @POST("/Sys_Device/sys_device/GetDataList")
    Observable<RespEquipCodeList> getEquipListMsg(@Header("Authorization") String str, @Body ReqSerachEquip reqSerachEquip);

    // 设备仪器查询 标题显示
    @GET("/Sys_Device/sys_device/GetDeviceDataByCode")
    Observable<RespEquipDataCode> getEquipDataMsg(@Header("Authorization") String str, @Query("code") String code);

    /**
     * Secret-header overload of getEquipDataMsg. The device code is passed as the code query
     * parameter and URL-encoded by Retrofit.
     */
    @GET("/Sys_Device/sys_device/GetDeviceDataByCode")
    Observable<RespEquipDataCode> getEquipDataMsg(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("code") String code);

    // 物品借出查询
    @POST("/Sys_Device/sys_device/GetTheData")
    Observable<RespEquipCode> getEquipMsg(@Header("Authorization") String str, @Body ReqEquip reqEquip);

    /**
     * Product
     */
    @POST("/Wsd_Form/wsd_form_detail/GetDataList")
    Observable<ReqAddFormL> formGetData(@Header("Authorization") String str, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Secret-header overload of formGetData, which reads form details as ReqAddFormL.
     */
    @POST("/Wsd_Form/wsd_form_detail/GetDataList")
    Observable<ReqAddFormL> formGetData(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Reads the alarm configuration list using a ReqGatherDataBean filter. A secret-header
     * overload with the same name is declared further down.
     */
    @POST("/Sys_Alarm_Config/sys_alarm_config/GetDataList")
    Observable<RespAlarmData> getStorageRatio(@Header("Authorization") String str, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * GETs the link list for one unit. The unitId is a query parameter and is left out when null.
     */
    @GET("/Sys_Link/sys_link/GetLinkListByUnitID")
    Observable<RespDataBagLink> getLinkListUnitId(@Header("Authorization") String str, @Query("unitId") String id);

    /**
     * Box counterpart of getLinkListUnitId, returning RespDataBoxLink.
     */
    @GET("/Sys_Link/sys_link/GetBoxLinkListByUnitID")
    Observable<RespDataBoxLink> getBoxLinkListUnitId(@Header("Authorization") String str, @Query("unitId") String id);

    /**
     * Case
     */
    //# 新大箱信息查询
    @POST("/Wsd_Box/wsd_box/GetTheData")
    Observable<RespBoxData> getBoxData(@Header("Authorization") String str, @Body ReqBoxId reqBoxId);

    /**
     * Secret-header overload of getBoxData. casebigGetData posts to the same box GetTheData path
     * with a different body and reply type.
     */
    @POST("/Wsd_Box/wsd_box/GetTheData")
    Observable<RespBoxData> getBoxData(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqBoxId reqBoxId);

    /**
     * ExceptionDetails
     */
    // 上传图片
    @Multipart
    @POST("/Base_Manage/Upload/UploadFileByForm")
    Observable<RespUploadPic> uploadPic(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Part() List<MultipartBody.Part> requestBodyList);

    @Multipart
    @POST("/Base_Manage/Upload/UploadFileByForm")
    Observable<RespUploadPic> uploadPic(@Header("Authorization") String str, @Part() List<MultipartBody.Part> requestBodyList);

    //接收异常信息???上传图片
    @POST("/Wsd_Alarm_Abnormal/wsd_alarm_abnormal/SaveData")
    Observable<RespException> exceptionCommit(@Header("Authorization") String str, @Body ReqException reqException);

    /**
     * Secret-header overload of exceptionCommit, which posts ReqException to the abnormal SaveData
     * path.
     */
    @POST("/Wsd_Alarm_Abnormal/wsd_alarm_abnormal/SaveData")
    Observable<RespException> exceptionCommit(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqException reqException);

    //接收异常信息信息???上传修改图片
    @POST("/Wsd_Alarm_Abnormal/wsd_alarm_abnormal/UpdateAbnormalData")
    Observable<BaseBean> exceptionUpdata(@Header("Authorization") String str, @Body ReqUpdataData reqException);

    /**
     * Secret-header overload of exceptionUpdata, which posts ReqUpdataData.
     */
    @POST("/Wsd_Alarm_Abnormal/wsd_alarm_abnormal/UpdateAbnormalData")
    Observable<BaseBean> exceptionUpdata(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqUpdataData reqException);

    //异常状况信息???报警查询
    @POST("Wsd_Link/wsd_link/GetLinkDataList")
    Observable<RespExceptionLinkList> getExceptionLinkList(@Header("Authorization") String str);

    /**
     * Secret-header overload of getExceptionLinkList. Like the shorter form, it is a POST with no
     * body parameter. Its path has no leading slash, so it resolves beneath the base URL's path.
     */
    @POST("Wsd_Link/wsd_link/GetLinkDataList")
    Observable<RespExceptionLinkList> getExceptionLinkList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg);

    //异常状况信息???报警查询
    @POST("Wsd_Link/wsd_link/GetDataListNoPara")
    Observable<RespExceptionLinkList> getExceptionLinkList2(@Header("Authorization") String str);

    /**
     * Secret-header overload of getExceptionLinkList2. It also has no body and a path resolved
     * relative to the base URL's path.
     */
    @POST("Wsd_Link/wsd_link/GetDataListNoPara")
    Observable<RespExceptionLinkList> getExceptionLinkList2(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg);

    //异常前处理???查询点
    @POST("/Sys_Link/sys_link/GetDataList")
    Observable<RespExceptionLinks> getExceptionLinkLists(@Header("Authorization") String str, @Body BaseReq req);

    /**
     * Secret-header overload of getExceptionLinkLists. getLinkListFilter posts to the same path
     * with the same body and reply types.
     */
    @POST("/Sys_Link/sys_link/GetDataList")
    Observable<RespExceptionLinks> getExceptionLinkLists(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body BaseReq req);

    //获取网络异常类型列表
    @POST("/Sys_Abnormal/sys_abnormal/GetDataList")
    Observable<BaseResps> getExceptionNeTypeList(@Header("Authorization") String str, @Body BaseReq req);

    /**
     * Secret-header overload of getExceptionNeTypeList, which reads the abnormal-type list as
     * BaseResps.
     */
    @POST("/Sys_Abnormal/sys_abnormal/GetDataList")
    Observable<BaseResps> getExceptionNeTypeList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body BaseReq req);

    //获取异常危废类型列表
    @POST("/Sys_Abnormal/sys_abnormal/GetDataList")
    Observable<BaseResp> getExceptionTypeList(@Header("Authorization") String str, @Body BaseReq req);

    /**
     * Same abnormal-type endpoint and BaseReq body as getExceptionNeTypeList, but decoded as
     * BaseResp. The method a caller picks decides which class the reply is parsed into.
     */
    @POST("/Sys_Abnormal/sys_abnormal/GetDataList")
    Observable<BaseResp> getExceptionTypeList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body BaseReq req);

    //获取危废类型列表
    @POST("/Sys_Waste_Type/sys_waste_type/GetDataList")
    Observable<BaseResp> getWasteTypeList(@Header("Authorization") String str, @Body BaseReq req);

    /**
     * Secret-header overload of getWasteTypeList.
     */
    @POST("/Sys_Waste_Type/sys_waste_type/GetDataList")
    Observable<BaseResp> getWasteTypeList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body BaseReq req);

    //获取单位列表
    @POST("/Wsd_Unit/wsd_unit/GetDataList")
    Observable<RespCompanyList> getCompanyList(@Header("Authorization") String str, @Body BaseReq req);

    /////////////////////以下为过滤条件//////////////////////////
    //接收异常信息信息???报警查询
    @POST("/Sys_Link/sys_link/GetDataList")
    Observable<RespExceptionLinks> getLinkListFilter(@Header("Authorization") String str, @Body BaseReq req);

    //获取科室列表
    @POST("/Sys_Unit/sys_department/GetDataList")
    Observable<RespDepartFilts> getDepartFilter(@Header("Authorization") String str, @Body BaseReq req);

    //获取单位code，name
    @POST("/Sys_Unit/sys_unit/GetDataListByApp")
    Observable<SortModel2> getCompanyListFilter(@Header("Authorization") String str);

    //获取危废类型列表
    @POST("/Sys_Waste_Type/sys_waste_type/GetDataList")
    Observable<SortModel2> getWasteTypeListFilter(@Header("Authorization") String str, @Body BaseReq req);

    /**
     * Secret-header overload of getWasteTypeListFilter. It hits the same path as getWasteTypeList
     * but decodes the reply into SortModel2.
     */
    @POST("/Sys_Waste_Type/sys_waste_type/GetDataList")
    Observable<SortModel2> getWasteTypeListFilter(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body BaseReq req);

    /**
     * FillFrom
     */
    //表单查询???查询点
    @POST("/Wsd_Form/wsd_form/GetDataList")
    Observable<RespGetFrom> getfromData(@Header("Authorization") String str, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Secret-header overload of getfromData, which lists forms as RespGetFrom.
     */
    @POST("/Wsd_Form/wsd_form/GetDataList")
    Observable<RespGetFrom> getfromData(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Posts ReqFormData to GetSignReuse and returns a RespFormList.
     */
    @POST("/Wsd_Form/wsd_form/GetSignReuse")
    Observable<RespFormList> getFormList(@Header("Authorization") String str, @Body ReqFormData reqFormData);

    /**
     * Secret-header overload of getFormList.
     */
    @POST("/Wsd_Form/wsd_form/GetSignReuse")
    Observable<RespFormList> getFormList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqFormData reqFormData);

    //扫码交接双方
    @POST("/Wsd_Qrcode_Login/QrcodeLogin/BindingUserId")
    Observable<BaseBean> bingUserId(@Header("Authorization") String str, @Body ReqBindUser reqBindUser);

    /**
     * Posts a ReqGetCodes body to the trace UpdateDataAsyncIdx path. It differs from bagDataList,
     * which sends ReqGetCode to a bag path, and has no secret-header overload.
     */
    @POST("/Wsd_Trace/wsd_trace/UpdateDataAsyncIdx")
    Observable<RespSavaDataBean> bagDataLists(@Header("Authorization") String str, @Body ReqGetCodes reqGetCodes);

    //修改包对应链码
    @POST("/Wsd_Bag/wsd_bag/UpdateDataBbageTask")
    Observable<RespSavaDataBean> bagDataLinkList(@Header("Authorization") String str, @Body ReqGetQrCode2 reqGetQrCode);

    //大箱添加小箱
    @POST("/Wsd_Bag/wsd_bag/BindingBox")
    Observable<RespProduct> casebigAddBag(@Header("Authorization") String str, @Body ReqAddCase reqAddCase);

    /**
     * Secret-header overload of casebigAddBag, which posts ReqAddCase to BindingBox.
     */
    @POST("/Wsd_Bag/wsd_bag/BindingBox")
    Observable<RespProduct> casebigAddBag(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqAddCase reqAddCase);

    //大箱数据上传
    @POST("/Wsd_Box/wsd_box/SaveData")
    Observable<RespProduct> casebigCommit(@Header("Authorization") String str, @Body RespCaseBig req);

    /**
     * Secret-header overload of casebigCommit. Its body type is RespCaseBig, sent to the box
     * SaveData path.
     */
    @POST("/Wsd_Box/wsd_box/SaveData")
    Observable<RespProduct> casebigCommit(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body RespCaseBig req);

    //大箱码获取小箱权限
    @POST("/Wsd_Box/wsd_box/GetTheData")
    Observable<RespGetCaseBig> casebigGetData(@Header("Authorization") String str, @Body RespCaseB req);

    /**
     * Secret-header overload of casebigGetData. It shares the box GetTheData path with getBoxData
     * but sends RespCaseB and reads RespGetCaseBig.
     */
    @POST("/Wsd_Box/wsd_box/GetTheData")
    Observable<RespGetCaseBig> casebigGetData(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body RespCaseB req);

    /**
     * Secret-header overload of bagDataCheck, which sends ReqCheckData to the bag
     * UpdateCheckWeightTask.
     */
    @POST("/Wsd_Bag/wsd_bag/UpdateCheckWeightTask")
    Observable<BaseBean> bagDataCheck(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqCheckData reqCheckData);

    /**
     * Box counterpart of bagDataCheck: the same action name under the box controller, with a
     * ReqBoxWeight body.
     */
    @POST("/Wsd_Box/wsd_box/UpdateCheckWeightTask")
    Observable<BaseBean> updateBoxCheckWeight(@Header("Authorization") String str, @Body ReqBoxWeight reqCheckData);

    /**
     * Secret-header overload of updateBoxCheckWeight.
     */
    @POST("/Wsd_Box/wsd_box/UpdateCheckWeightTask")
    Observable<BaseBean> updateBoxCheckWeight(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqBoxWeight reqCheckData);

    /**
     * Secret-header overload of getQRCodeTF. Its Sys_User/Sys_User segment differs in case from
     * the sys_user used by the other QR calls, and the string is sent exactly as written.
     */
    @POST("/Sys_User/Sys_User/Qr_Code_TieInfo")
    Observable<RespGetQrCode> getQRCodeTF(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGetQrCode reqGetQrCode);

    /**
     * Confirms a QR login, sending both secret headers with the ReqConFir body.
     */
    @POST("/Wsd_Qrcode_Login/QrcodeLogin/ConfirmLogin")
    Observable<BaseBean> conFirLogin(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqConFir req);

    /**
     * ConfirmLogin overload that sends only the Authorization header with the ReqConFir body.
     */
    @POST("/Wsd_Qrcode_Login/QrcodeLogin/ConfirmLogin")
    Observable<BaseBean> conFirLogin(@Header("Authorization") String str, @Body ReqConFir req);

    /**
     * Secret-header overload of bingUserId, which posts ReqBindUser to BindingUserId.
     */
    @POST("/Wsd_Qrcode_Login/QrcodeLogin/BindingUserId")
    Observable<BaseBean> bingUserId(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqBindUser reqBindUser);

    /**
     * Version lookup with no Authorization header. The int id is turned into text for the systemID
     * query parameter, so 3 becomes ?systemID=3. The path has no leading slash, so it resolves
     * under the base URL's path.
     */
    @GET("PackageUpdates2/GetNewURLBySystemID")
    Observable<RespUpdatesApp> updatesApp(@Query("systemID") int id);

    /**
     * This overload puts the query parameter first and the two secret headers after it. Parameter
     * order matters only for Java overload selection; the HTTP request is built from the
     * annotations, not the order.
     */
    @GET("PackageUpdates2/GetNewURLBySystemID")
    Observable<RespUpdatesApp> updatesApp(@Query("systemID") int id, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg);

    /**
     * Secret-header overload of getLinkListUnitId.
     */
    @GET("/Sys_Link/sys_link/GetLinkListByUnitID")
    Observable<RespDataBagLink> getLinkListUnitId(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("unitId") String id);

    /**
     * Secret-header overload of getBoxLinkListUnitId.
     */
    @GET("/Sys_Link/sys_link/GetBoxLinkListByUnitID")
    Observable<RespDataBoxLink> getBoxLinkListUnitId(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("unitId") String id);

    /**
     * Looks up the unit configuration by unitId; this overload adds the secret headers.
     */
    @GET("/Sys_Function_Config/sys_function_config/GetUnitConfig")
    Observable<RespUnitData> getUnitTypeData(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("unitId") String id);

    /**
     * Authorization-only overload of the GetUnitConfig GET.
     */
    @GET("/Sys_Function_Config/sys_function_config/GetUnitConfig")
    Observable<RespUnitData> getUnitTypeData(@Header("Authorization") String str, @Query("unitId") String id);

    /**
     * Shares the name getUnitTypeData but is a POST to a different path with a ReqGatherDataBean
     * body, returning RespUnitDatas. Java tells it apart from the (String, String) overload by the
     * second parameter's type. A call such as getUnitTypeData(auth, null) is therefore ambiguous
     * and will not compile without a cast.
     */
    @POST("/Sys_Function_Config/sys_function_config/GetDataList")
    Observable<RespUnitDatas> getUnitTypeData(@Header("Authorization") String str, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Fetches the storage list, with the secret headers.
     */
    @POST("/Sys_Storage/sys_storage/GetDataList")
    Observable<RespStorageData> getUnitStorageList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Authorization-only overload of getUnitStorageList.
     */
    @POST("/Sys_Storage/sys_storage/GetDataList")
    Observable<RespStorageData> getUnitStorageList(@Header("Authorization") String str,  @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Secret-header overload of getRetrospect, which posts ReqRetrospect to the trace GetDataList
     * path.
     */
    @POST("/Wsd_Trace/wsd_trace/GetDataList")
    Observable<RespRetrospect> getRetrospect(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqRetrospect reqRetrospect);

    /////根据条件获取id
    @GET("/Sys_Waste_Type/sys_waste_type/GetWasteTypeSubs")
    Observable<RespSubsetWasteData> getSubsetWaste(@Header("Authorization") String str, @Query("wasteId") String wasteId);

    /**
     * Secret-header overload of getSubsetWaste. The wasteId is a query parameter.
     */
    @GET("/Sys_Waste_Type/sys_waste_type/GetWasteTypeSubs")
    Observable<RespSubsetWasteData> getSubsetWaste(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("wasteId") String wasteId);

    /**
     * Secret-header overload of getBagOrBoxList. The path begins with lower-case wsd_trace, unlike
     * the Wsd_Trace paths elsewhere, and is sent as written. Each of the five query parameters is
     * left out when its argument is null.
     */
    @GET("/wsd_trace/wsd_trace/GetBagOrBoxList")
    Observable<RespGetBData> getBagOrBoxList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("PackType") String PackType, @Query("WasteId") String WasteId,
                                             @Query("linkId") String linkId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * GETs storage data with only the Authorization header and no parameters.
     */
    @GET("/Sys_Storage/sys_storage/GetStoragesData")
    Observable<RespStorageDataList> getStorageDataList(@Header("Authorization") String str);

    /**
     * Secret-header overload of getStorageDataList.
     */
    @GET("/Sys_Storage/sys_storage/GetStoragesData")
    Observable<RespStorageDataList> getStorageDataList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg);

    @POST("/Wsd_Bag/wsd_bag/SelectDataBaf")
    Observable<RespisDeleteBag> isBagDelete(@Header("Authorization") String str, @Query("bagID") String bagID);

    /**
     * Fetches the unit waste-type list with the secret headers. The lower-case sys_unit_waste
     * segments are sent as written.
     */
    @GET("/sys_unit_waste/sys_unit_waste/GetUnitWasteList")
    Observable<RespBaseUnitList> getUnitWasteTypeList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("unitId") String id);

    /**
     * Authorization-only overload of getUnitWasteTypeList.
     */
    @GET("/sys_unit_waste/sys_unit_waste/GetUnitWasteList")
    Observable<RespBaseUnitList> getUnitWasteTypeList(@Header("Authorization") String str, @Query("unitId") String id);

    /**
     * Fetches inbound storage info by posting a ReqCheckBag, the same body type checkBag uses.
     */
    @POST("/Wsd_Bag/wsd_bag/GetWarehousingInfo")
    Observable<RespStorageList> getStorageList(@Header("Authorization") String str, @Body ReqCheckBag reqCheckBag);

    /**
     * Secret-header overload of getStorageList.
     */
    @POST("/Wsd_Bag/wsd_bag/GetWarehousingInfo")
    Observable<RespStorageList> getStorageList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqCheckBag reqCheckBag);

    /**
     * Outbound counterpart of getStorageList, with identical body and reply types; only the path
     * differs.
     */
    @POST("/Wsd_Bag/wsd_bag/GetOutboundInfo")
    Observable<RespStorageList> getOutStorageList(@Header("Authorization") String str, @Body ReqCheckBag reqCheckBag);

    /**
     * Secret-header overload of getOutStorageList.
     */
    @POST("/Wsd_Bag/wsd_bag/GetOutboundInfo")
    Observable<RespStorageList> getOutStorageList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqCheckBag reqCheckBag);

    /**
     * Fetches the waste choice for a unit, with the secret headers. The path uses Sys_Unit_Waste
     * capitalisation, unlike getUnitWasteTypeList.
     */
    @GET("/Sys_Unit_Waste/sys_unit_waste/GetUnitWasteChoice")
    Observable<RespWasteChoiceData> getOutWasteChoice(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("unitId") String id);

    /**
     * Authorization-only overload of getOutWasteChoice.
     */
    @GET("/Sys_Unit_Waste/sys_unit_waste/GetUnitWasteChoice")
    Observable<RespWasteChoiceData> getOutWasteChoice(@Header("Authorization") String str, @Query("unitId") String id);

    /**
     * Secret-header overload of getHistoryRouteDetails. UserId and Batch follow the headers as
     * query parameters.
     */
    @GET("/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRouteDetails")
    Observable<RespRouteDetails> getHistoryRouteDetails(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("UserId") String UserId, @Query("Batch") String Batch);

    /**
     * Lists departments without a route for a unit. The Java parameter is named userId, but its
     * value is sent as the UnitId query parameter.
     */
    @GET("/Wsd_Collection_Route/wsd_collection_route/GetNoRouteDepartments")
    Observable<RespNoRouteData> getCollectionNoRoute(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("UnitId") String userId);

    /**
     * Authorization-only overload of getCollectionNoRoute.
     */
    @GET("/Wsd_Collection_Route/wsd_collection_route/GetNoRouteDepartments")
    Observable<RespNoRouteData> getCollectionNoRoute(@Header("Authorization") String str, @Query("UnitId") String userId);

    /**
     * Same GetUserCollectionRoute GET as getCollectionRoute, but the reply is decoded into
     * RespMenuRoute instead of RespRouteData.
     */
    @GET("/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRoute")
    Observable<RespMenuRoute> getMenuRoute(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("userId") String userId);

    /**
     * Authorization-only overload of getMenuRoute.
     */
    @GET("/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRoute")
    Observable<RespMenuRoute> getMenuRoute(@Header("Authorization") String str, @Query("userId") String userId);

    /**
     * Secret-header overload of getStorageRatio, which reads the alarm configuration list.
     */
    @POST("/Sys_Alarm_Config/sys_alarm_config/GetDataList")
    Observable<RespAlarmData> getStorageRatio(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Secret-header overload of getDepartFilter.
     */
    @POST("/Sys_Unit/sys_department/GetDataList")
    Observable<RespDepartFilts> getDepartFilter(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body BaseReq req);

    /**
     * Fetches the app version list by POST with a ReqUpdate body. Unlike updatesApp, it sends an
     * Authorization header and uses a slash-prefixed path.
     */
    @POST("/Sys_Version/sys_version/GetDataList")
    Observable<RespUpdateApp> updateApp(@Header("Authorization") String str,  @Body ReqUpdate reqUpdate);

    /**
     * Fetches the unit list with the secret headers.
     */
    @POST("/Sys_Unit/sys_unit/GetDataList")
    Observable<RespUnitDataList> unitDataList(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Authorization-only overload of unitDataList.
     */
    @POST("/Sys_Unit/sys_unit/GetDataList")
    Observable<RespUnitDataList> unitDataList(@Header("Authorization") String str, @Body ReqGatherDataBean reqGatherDataBean);

    /**
     * Posts ReqScanLogin to the QrcodeLogin UpdateData path. Only the Authorization overload is
     * declared.
     */
    @POST("/Wsd_Qrcode_Login/QrcodeLogin/UpdateData")
    Observable<BaseBean> scanLogin(@Header("Authorization") String str, @Body ReqScanLogin reqScanLogin);

    /**
     * Secret-header overload of getDataListDept. Four query parameters follow the headers, and
     * null ones are left out.
     */
    @GET("/Wsd_Trace/wsd_trace/GetDetpCollectStats")
    Observable<RespStatiscDeptData> getDataListDept(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                                    @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Secret-header overload of getDataListDeptCollect. It has the same query names as
     * getDataListDept, sent to GetWasteCollectStats.
     */
    @GET("/Wsd_Trace/wsd_trace/GetWasteCollectStats")
    Observable<RespStatisCollectData> getDataListDeptCollect(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg,  @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                                             @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Secret-header overload of getDataListNew. The Java parameter companyId is sent as WasteIDs
     * and type as unitId. For example, ("3", "7", "1", null, null) yields
     * ?DeptIDs=3&WasteIDs=7&unitId=1 with both time bounds left out.
     */
    @GET("/Wsd_Trace/wsd_trace/GetPadStatisticsList")
    Observable<RespDataU> getDataListNew(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                         @Query("unitId") String type, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Secret-header overload of getDataListNewBag. It adds a LinkId query parameter to the five
     * used by getDataListNew.
     */
    @GET("/Wsd_Trace/wsd_trace/GetPadStatisticsBag")
    Observable<RespDataUX> getDataListNewBag(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                          @Query("unitId") String type, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("LinkId") String linkId);

    /**
     * Secret-header overload of getDataListNewTrace, also carrying LinkId.
     */
    @GET("/Wsd_Trace/wsd_trace/GetPadStatisticsTrace")
    Observable<RespDataGX> getDataListNewTrace(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                              @Query("unitId") String type, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("LinkId") String linkId);

    /**
     * Secret-header overload of getDataListAge, which reads GetPadHistoryStatisticsList into
     * RespDataG.
     */
    @GET("/Wsd_Trace/wsd_trace/GetPadHistoryStatisticsList")
    Observable<RespDataG> getDataListAge(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg, @Query("DeptIDs") String departId, @Query("WasteIDs") String companyId,
                                         @Query("unitId") String type, @Query("startTime") String startTime, @Query("endTime") String endTime);
    /**
     * Secret-header overload of getCompanyListFilter, a POST with no body whose reply is decoded
     * into SortModel2.
     */
    @POST("/Sys_Unit/sys_unit/GetDataListByApp")
    Observable<SortModel2> getCompanyListFilter(@Header("Authorization") String str, @Header("secret-text") String secretText, @Header("secret-key") String secretMsg);
}
