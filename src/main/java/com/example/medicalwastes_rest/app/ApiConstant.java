/*
 * Holds relative backend endpoint paths, one string constant per operation. They cover login and
 * QR login, units and function config, menus, collection routes, trace statistics, waste types,
 * bags, boxes, storage in and out, abnormal reports, devices, versions and forms. The constants
 * are static final with package-private access, so only classes in this package can read them.
 * Several names map to the identical path, so changing one leaves its twins at the old value.
 */
package com.example.medicalwastes_rest.app;

/**
 * Names that share one path include PRODUCT_COMMIT_Link and PRODUCT_TRACE; BAG_SAVADATA and
 * BAG_SAVADATA_LINK; BAG_DATALIST, BAG_DATALIST2 and SERCH_BAG_BY_CODE; and LINK_LIST and
 * EXCEPTION_LINK_LISTS.
 */
public class ApiConstant {

    // 登录
    static final String LOGIN = "/Sys_User/sys_user/Login_Info_Encode";
    /**
     * UNIT_DATALIST uses the Sys_Unit controller, while the two constants below share the
     * function-config controller and differ only in the final action segment.
     */
    static final String UNIT_DATALIST = "/Sys_Unit/sys_unit/GetDataList";
    static final String UNIT_DATATYPE = "/Sys_Function_Config/sys_function_config/GetUnitConfig";
    static final String UNIT_DATATYPES = "/Sys_Function_Config/sys_function_config/GetDataList";
    /**
     * SCAN_LOGIN, CON_FIR_LOGIN and BING_USER_ID all address the same QrcodeLogin controller.
     */
    static final String SCAN_LOGIN = "/Wsd_Qrcode_Login/QrcodeLogin/UpdateData";
    // 确认登录
    static final String CON_FIR_LOGIN = "/Wsd_Qrcode_Login/QrcodeLogin/ConfirmLogin";
    /**
     * Binding goes to its own BindingUserId action on the QR login controller, separate from the
     * confirm path above.
     */
    static final String BING_USER_ID = "/Wsd_Qrcode_Login/QrcodeLogin/BindingUserId";
    // 菜单
    static final String MENU_MEUNLIDT = "/Sys_Menu/sys_menu/GetMenuListByApp";
    // 集中单元对应的所有科室
    static final String MENU_MEUNROUTE = "/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRoute";
    // 获取科室废物和垃圾数量
    static final String DATALIST_DEPTLIST = "/Wsd_Trace/wsd_trace/GetDetpCollectStats";
    // 获取有路线的科室
    static final String COLLECTION_ROUTE = "/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRoute";
    // 获取无路线的科室
    static final String COLLECTION_NO_ROUTE = "/Wsd_Collection_Route/wsd_collection_route/GetNoRouteDepartments";
    /**
     * These share the collection-route controller with MENU_MEUNROUTE and COLLECTION_ROUTE, which
     * both hold the identical GetUserCollectionRoute path.
     */
    static final String COLLECTION_ROUTE_DETAILS = "/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRouteDetails";
    static final String COLLECTION_ROUTE_HISTORY = "/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRouteHistoryList";
    /**
     * Declared among the route constants, but it targets the bag controller.
     */
    static final String BAG_GATHER_TYPE = "/Wsd_Bag/wsd_bag/UpdateCollectionStatus";
    // 废物类型
    static final String WASTE_TYPE_DATA = "/Sys_Waste_Type/sys_waste_type/GetTheData";
    /**
     * WASTE_TYPE_DATA, WASTE_TYPE_LIST and WASTE_TYPE_SUBSET share the waste-type controller, and
     * only their action segment differs.
     */
    static final String WASTE_TYPE_LIST = "/Sys_Waste_Type/sys_waste_type/GetDataList";
    // 废物类型参数
    static final String WASTE_TYPE_SUBSET = "/Sys_Waste_Type/sys_waste_type/GetWasteTypeSubs";
    /**
     * These pad statistics paths, together with DATALIST_NEW_BAG below, all use the Wsd_Trace
     * controller.
     */
    static final String DATALIST_NEW = "/Wsd_Trace/wsd_trace/GetPadStatisticsList";
    static final String DATALIST_AGE = "/Wsd_Trace/wsd_trace/GetPadHistoryStatisticsList";
    static final String DATALIST_AGE_TRACE = "/Wsd_Trace/wsd_trace/GetPadStatisticsTrace";

    /**
     * BOX_TRACE_DATA below is written without a leading slash, as are UPDATE_APPS,
     * EXCEPTION_LINK_LIST and EXCEPTION_LINK_LIST2; every other constant starts with one.
     */
    static final String DATALIST_NEW_BAG = "/Wsd_Trace/wsd_trace/GetPadStatisticsBag";
     // 获取物流单元和绑定废物id
    static final String BOX_TRACE_DATA = "wsd_box/wsd_box/GetAppBoxBindDataList";


    //获取物流码列表
    static final String GET_BAGORBOX_LIST = "/wsd_trace/wsd_trace/GetBagOrBoxList";
    /**
     * GET_BAGORBOX_LIST above spells its first segment "/wsd_trace/", while this constant uses
     * "/Wsd_Trace/"; each path keeps its letter case exactly as written.
     */
    static final String DATADEPT_COLLECT = "/Wsd_Trace/wsd_trace/GetWasteCollectStats";
    //首页数据
    static final String DATA = "/Wsd_Trace/wsd_trace/GetHomeDataListByApp";
    //测称重历史
    static final String DATA_BAG = "/Wsd_Trace/wsd_trace/GetHomeDataInfoByApp";
    //集中统计查询
    static final String DATA_DATIL = "/Wsd_Trace/wsd_trace/GetSecondTabByApp";
    //测称重明细
    static final String DATA_DETAIL = "/Wsd_Trace/wsd_trace/GetHomeSubDataListByApp";

    // 更新
    static final String UPDATE_APP = "/Sys_Version/sys_version/GetDataList";
    // 更新
    static final String UPDATE_APPS = "PackageUpdates2/GetNewURLBySystemID";

    //获取科室和单元交接码规则
    static final String GET_UNIT_WASTE_CHOICE = "/Sys_Unit_Waste/sys_unit_waste/GetUnitWasteChoice";

    //获取单元废物类型
    static final String WASTE_TYPE_LIST_UNIT = "/sys_unit_waste/sys_unit_waste/GetUnitWasteList";

    // 环节
    static final String LINK_LIST = "/Sys_Link/sys_link/GetDataList";

    //按单元获取环节list
    static final String GET_LINK_LIST_UNITID = "/Sys_Link/sys_link/GetLinkListByUnitID";

    //获取单元登陆环节list
    static final String GET_BOX_LINK_LIST_UNITID = "/Sys_Link/sys_link/GetBoxLinkListByUnitID";

    // 地区
    static final String COMPANY_LIST = "/Wsd_Unit/wsd_unit/GetDataList";

    //获取我的单元
    static final String COMPANY_LIST_FILTER = "/Wsd_Unit/wsd_unit/GetMyUnitDataList";

    //获取地区
    static final String COMPANY_FILTER = "/Sys_Unit/sys_unit/GetDataListByApp";
    // 异常
    static final String EXCEPTION_TYPE_LIST = "/Sys_Abnormal/sys_abnormal/GetDataList";

    // 设备
    static final String EQUIP_ID_ANALYSIS = "/Sys_Device/sys_device/GetTheData";

    // 设备
    static final String EQUIP_CODE_ANALYSIS = "/Sys_Device/sys_device/GetDeviceDataByCode";

    // 设备
    static final String EQUIP_CODE_ANALYSIS_LIST = "/Sys_Device/sys_device/GetDataList";

    // 二维码
    static final String QRCODE_ANALYSIS = "/Sys_User/sys_user/Qr_Code_Info";
    //绑定二维码
    static final String QRCODE_TIEINFO = "/Sys_User/Sys_User/Qr_Code_TieInfo";
    // 部门
    static final String DEPART_FILTER = "/Sys_Unit/sys_department/GetDataList";

    // 异常环节
    static final String EXCEPTION_LINK_LIST = "Wsd_Link/wsd_link/GetLinkDataList";

    // 异常环节
    static final String EXCEPTION_LINK_LIST2 = "Wsd_Link/wsd_link/GetDataListNoPara";

    // 异常环节
    static final String EXCEPTION_LINK_LISTS = "/Sys_Link/sys_link/GetDataList";

    //提交异常
    static final String EXCEPTIONCOMMIT = "/Wsd_Alarm_Abnormal/wsd_alarm_abnormal/SaveData";
    //提交异常更新
    static final String EXCEPTIONUPDATA = "/Wsd_Alarm_Abnormal/wsd_alarm_abnormal/UpdateAbnormalData";

    //废物绑定网兜
    static final String PRODUCT_COMMIT = "/Wsd_Bag/wsd_bag/SaveData";
    //废物绑定网兜添加
    static final String PRODUCT_COMMIT_ADD = "/Wsd_Bag/wsd_bag/AddBag";

    //废物绑定网兜提交
    static final String PRODUCT_COMMIT_Link = "/Wsd_Trace/wsd_trace/SaveData";

    //默认环节
    static final String PRODUCT_COMMIT_LINK_LIST = "/Wsd_Trace/wsd_trace/BatchSaveData";

    //选中废物
    static final String PRODUCT_TRACE = "/Wsd_Trace/wsd_trace/SaveData";

    //修改取消选中废物
    static final String PRODUCT_CANCEL_LINK = "/Wsd_Trace/wsd_trace/DeleteData";
    //删除选中废物
    static final String PRODUCT_CENCEL = "/Wsd_Bag/wsd_bag/DeleteData";

    //获取网兜信息
    static final String PRODUCT_GETDATA = "/Wsd_Bag/wsd_bag/GetTheData";

    //称重无重提交
    static final String PRODUCT_SAVEDATA_UN = "/Wsd_Bag/wsd_bag/SaveDataUnWeight";

    //分拣出戳后信息绑定展示 //物流码查询表
    static final String SERCH_BY_CODE = "/Wsd_Trace/wsd_trace/GetDataList";
    //草试验 只找网兜
    static final String SERCH_BAG_BY_CODE = "/Wsd_Bag/wsd_bag/GetDataList";
    //根据网兜号查询选中的sid
    static final String GET_BAG_ASYNCBYIDS = "/Wsd_Bag/wsd_bag/GetBagAsyncByIds";

    //根据二维码获取收集信息
    static final String BAG_DATACUTLIST = "/Wsd_Trace/wsd_trace/CollectionInfoByQrCode";

    //分拣出戳后信息绑定展示 数据上传
    static final String BAG_DATANULL = "/Wsd_Bag/wsd_bag/SaveDepartmentNoWasteArrive";

    //分拣出戳后信息绑定展示 数据上传 单个
    static final String BAG_SAVADATA_S = "/Wsd_Trace/wsd_trace/UpdateDataAsyncIdx";

    //分拣戳后信息绑定展示 扩展库点击状态请求
    static final String BAG_DATALIST = "/Wsd_Bag/wsd_bag/GetDataList";

    //分拣戳后信息产品列表
    static final String BAG_DATALIST3 = "/Wsd_Box/wsd_box/GetDataList";

    //出库网兜列表
    static final String BAG_DATALIST4 = "/Wsd_Bag/wsd_bag/GetOutBagDataList";

    //分拣戳后信息数据更新
    static final String BAG_SAVADATA = "/Wsd_Bag/wsd_bag/UpdateDataBbageTask";
    //分拣戳发物流码数据绑定草袋子
    static final String BAG_SAVADATA_LINK = "/Wsd_Bag/wsd_bag/UpdateDataBbageTask";

    //进库称重提交
    static final String BAG_UP_WEIGHT = "/Wsd_Bag/wsd_bag/UpdateWeight";

    //进库称重更新
    static final String BAG_UPDATE = "/Wsd_Bag/wsd_bag/UpdateDatasStorageTask";

    //进库产品列表
    static final String BAG_DATALIST2 = "/Wsd_Bag/wsd_bag/GetDataList";
    //获取进库数据
    static final String GET_STORAGELIST = "/Wsd_Bag/wsd_bag/GetWarehousingInfo";

    //获取出库数据
    static final String GET_OUT_STORAGELIST = "/Wsd_Bag/wsd_bag/GetOutboundInfo";

    // 存储位置
    static final String GET_STORAGE_LIST = "/Sys_Storage/sys_storage/GetStoragesData";

    //进库称重存储
    static final String BAG_INT_SAVADATA = "/Wsd_Bag/wsd_bag/UpdateInStorageDataBbage";
    //出库称重存储
    static final String BAG_OUT_SAVADATA = "/Wsd_Bag/wsd_bag/UpdateOutStorageDataBbage";

    //获取入库
    static final String STO_GET_DATALIST = "/Sys_Storage/sys_storage/GetDataList";

    //出库复核提交
    static final String BAG_DATALIST_Check = "/Wsd_Bag/wsd_bag/UpdateCheckWeightTask";

    //箱子提交
    static final String CASEBIG_COMMIT = "/Wsd_Box/wsd_box/SaveData";
    //箱子添加
    static final String  CASEBIG_ADDBAG = "/Wsd_Bag/wsd_bag/BindingBox";

    //取值添加
    static final String CASEBIG_GET = "/Wsd_Box/wsd_box/GetTheData";

    //箱子复核提交
    static final String BOX_CHECK_WEIGHT = "/Wsd_Box/wsd_box/UpdateCheckWeightTask";




  //告警配置
    static final String ALARM_CONFIG = "/Sys_Alarm_Config/sys_alarm_config/GetDataList";

    //回传表单
    static final String FROM_DATA_LIST = "/Wsd_Form/wsd_form/GetDataList";
    /**
     * ISBAG_DELETE calls the SelectDataBaf action, while DELETEDATA_BAG below calls DeleteBag;
     * both are on the bag controller.
     */
    static final String ISBAG_DELETE = "/Wsd_Bag/wsd_bag/SelectDataBaf";
    static final String DELETEDATA_BAG = "/Wsd_Bag/wsd_bag/DeleteBag";
    /**
     * CHECK_BAG is another action on the same bag controller.
     */
    static final String CHECK_BAG = "/Wsd_Bag/wsd_bag/CheckBagNo";
    /**
     * GET_FORM_IMG and GET_FROMDETAIL both use the Wsd_Form controller and differ in action only.
     */
    static final String GET_FORM_IMG="/Wsd_Form/wsd_form/GetSignReuse";
    static final String GET_FROMDETAIL="/Wsd_Form/wsd_form/GetFormInfo";
    /**
     * GET_FROMSDATA targets the bag controller despite its form-like name, while GET_FROMDATA uses
     * the Wsd_Form_Detail controller.
     */
    static final String GET_FROMSDATA="/Wsd_Bag/wsd_bag/DataBbageStatistics";
    static final String GET_FROMDATA="/Wsd_Form_Detail/wsd_form_detail/GetFormData";
    /**
     * GET_FROMDATAL and ADD_FORM_LOG use "/Wsd_Form/wsd_form_detail/", whereas GET_FROMDATA above
     * starts with "/Wsd_Form_Detail/"; the two prefixes are distinct strings.
     */
    static final String GET_FROMDATAL="/Wsd_Form/wsd_form_detail/GetDataList";
    // 上传图片
    static final String UPLOAD = "/Base_Manage/Upload/UploadFileByForm";
     //创建表
    static final String SAVEDATA = "/Wsd_Form/wsd_form/SaveData";
    /**
     * GET_BOX_DATA holds the same path as CASEBIG_GET, and SAVEDATA just above holds the same path
     * as ADD_FORM below.
     */
    static final String GET_BOX_DATA = "/Wsd_Box/wsd_box/GetTheData";
    //创建表
    static final String ADD_FORM = "/Wsd_Form/wsd_form/SaveData";
    //创建表
    static final String ADD_FORM_LOG = "/Wsd_Form/wsd_form_detail/SaveData";

}
