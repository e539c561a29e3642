/*
 * Holds the app's shared key strings, numeric identifiers, status codes, format patterns and
 * version numbers as static fields, along with three mutable session fields (LOGIN_STATUS,
 * PER_TYPE, TOKEN) that any class can read or set and that clearData returns to their starting
 * values. Most fields are static final with constant initializers, so the compiler copies their
 * values into the classes that read them. The non-final static fields are read at run time and can
 * be reassigned. The class has no instance state.
 */
package com.example.common.base;

public class CommonData {
    //SPF
    public static final String USER_ID = "user_id";
    /**
     * Keys are matched by exact text, so changing a value such as STORAGEID's "storageid" makes
     * lookups under the new text miss entries made under the old one.
     */
    public static final String STORAGEID = "storageid";
    public static final String BLUE_ADDRESS = "address";
    public static final String BLUE_NAME = "blue_name";
    public static final String LINK = "link";
    public static final String BIND_DEVICE_TAG = "bind_device_tag";
    public static final String UID = "Uid";

    //Entity
    public final static String STORAGENAME = "storagename";
    public final static String ROLENAME = "rolename";
    public static final String USER_NAME = "user_name";
    public static final String USER_CREATORID = "user_creatorId";
    public static final String USER_CREATOR = "user_creator";
    public final static String ROLEID = "roleId";
    public final static String HELP_TOOLS_TAG = "help_tools_tag";
    public final static String HELP_TYPE = "help_type";
    public final static String REALID = "real_id";
    public final static String INTO_HELP = "intoHelp";
    public final static String HELP_SCAN_LOGIN = "helpScanLogin";
    public final static String BOX_BIGLINK = "box_biglink";
    public final static String OUTCHECK_EXCEPTION = "outcheck_exception";
    public final static String COLLECT_EXCEPTION = "collect_exception";
    public final static String QRCODE_PERSON = "qrcode_person";
    public final static String SCAN_TEXT = "scanText";
    public final static String SCAN_TIPS = "scan_tips";


    //BYXXX
    public final static String BYOUT_BOOLEAN = "byout_boolean";
    public final static String BYINT_BOOLEAN = "byint_boolean";
    public final static String BYDEPT_BOOLEAN = "bydept_boolean";
    public final static String BYOUT_HASCONFIRM = "byout_hasconfirm";
    public final static String BYINT_HASCONFIRM = "byint_hasconfirm";
    public final static String BYDEPT_HASCONFIRM = "bydept_hasconfirm";
    public final static String UNIT_BYOUT = "unit_byout";
    public final static String UNIT_BYINT = "unit_byint";
    public final static String UNIT_BYDEPT = "unit_bydept";
    public static final String UNIT_ID = "unit_id";
    public static final String UNIT_NAME = "unit_name";
    public static final String UNIT_IDS = "unit_ids";
    public static final String USER_TIDM = "user_tidm";
    public static final String USER_TID = "user_tid";


    //scan
    public static final int SCAN_COUNT = 5;
    public static final int MAX_SHOW = 9;
    public static final String SACNET = "scanet";
    public final static String FILTER_JSON = "filterJson";
    public final static String FILTER_TITLE = "filterTitle";
    public final static String FILTER_CLICK = "filterClick";

    //Json解析
    public static final String CHARSET_ISO = "ISO-8859-1";
    /**
     * Both are standard Java charset names, and Charset.forName matches names case-insensitively,
     * so the lower-case "utf-8" resolves the same as "UTF-8".
     */
    public static final String CHARSET_UTF = "utf-8";

    //数据库
    public final static String DATA_JSON = "dataJson";
    public final static String DATA_JSON_TARGET = "dataJsonTarget";

    //实体类
    public final static String qrTypeCode = "qrtypecode";

    //IsBinding
    public static final String IsBinding = "IsBinding";
    /**
     * Long numeric identifiers here are held as String, so they have to be compared with equals,
     * not ==.
     */
    public static final String BLE_IBEANCO = "1350058815986339840";
    public final static String PRONT = "pront";
    public final static String NO_PRINT = "no_print";
    public final static String NO_FR_WEIGHT = "no_fr_weight";
    public final static String HAS_FR_WEIGHT = "has_fr_weight";
    public final static String HAS_CHKWEIGHT = "has_chkweight";
    public final static String SELECT_LINK = "select_link";
    //BluePRT
    //是否启用IBcakon（寻同）
    public final static String IS_START_IBEACON = "isStartIBeacon";
    /**
     * From here on several fields are static but not final, so they are not compile-time
     * constants: they cannot be switch case labels, and callers read their current value instead
     * of an inlined copy.
     */
    public static String BLE_PRINT_MAC = "ble_print_mac";
    public static String BLE_PRINT_MAC_ZK = "ble_print_mac_zk";
    public static String BLE_PRINT_TYPE = "ble_print_type";
    public static String BLE_WEIGHT_MAC = "ble_weight_mac";
    public static String BLE_FU_RI_WEIGHT_MAC = "ble_fu_ri_weight_mac";
    //福日重量编号
    public final static String FU_RI_WEIGHT = "1346030457304649728";
    public static String SPP_WEIGHT_MAC = "spp_weight_mac";
    public static String BLE_WEIGHBRIDGE_MAC = "ble_weighbridge_mac";
    /**
     * Kept as the text "200", not an int, so it only equals a status that is also carried as a
     * string.
     */
    public static final String REQUEST_OK = "200";
    //help 小知识
    public static String HELP_WEBVIEW = "help_webview";
    //异常转运页
    public static String EXCEPTION_LINK = "exception_link";
    public static String EXCEPTION_TAG = "exception_tag";
    //首页异常跳转
    public static String HOME_EXCEPTION = "home_exception";

    //用于扫码解析界面归属
    public static String QRCODE_USER = "QRCODE_MW_001";
    /**
     * All ten QRCODE_* values are distinct ("QRCODE_MW_" followed by 001–005, 007, 008, 009, 012
     * or 014), so any one code matches at most one of these fields.
     */
    public static String QRCODE_WEIGHT = "QRCODE_MW_002";
    public static String QRCODE_FULL_WEIGHT = "QRCODE_MW_009";
    public static String QRCODE_BATWEIGHT = "QRCODE_MW_012";
    public static String QRCODE_STORE = "QRCODE_MW_004";
    public static String QRCODE_BOX = "QRCODE_MW_008";
    public static String QRCODE_BAG = "QRCODE_MW_007";
    public static String QRCODE_IBEANCON = "QRCODE_MW_005";
    public static String QRCODE_PRINT = "QRCODE_MW_003";
    public static String QRCODE_PRINT_ZK = "QRCODE_MW_014";

    //状态
    public final static String AK = "YOUR_API_KEY";//服务接入的AK和SK
    public final static String SK = "YOUR_SECRET_KEY";
    /**
     * This is a compile-time constant, so callers have the value false inlined, and a change
     * reaches them only when they are recompiled.
     */
    public final static boolean tokenKey = false;
    /**
     * Because this is a boxed Boolean it can also hold null, and unboxing null in a test such as
     * if (LOGIN_STATUS) throws NullPointerException.
     */
    public static Boolean LOGIN_STATUS = false;
    /**
     * Starts at -1, the same value clearData writes back.
     */
    public static int PER_TYPE = -1;
    /**
     * Null both at start and after clearData, so code that uses it must handle null.
     */
    public static String TOKEN = null;

    /**
     * Used as a DecimalFormat pattern, this always prints two decimals: 2.5 becomes "2.50" and
     * 3.456 becomes "3.46".
     */
    public final static String DOUBLE_FORMAT = "0.00";
    /**
     * The pattern ends at minutes (HH:mm on a 24-hour clock), so it prints no seconds field; MM is
     * the month and mm is the minute.
     */
    public final static String TIMEFORMAT_SECOND = "yyyy-MM-dd HH:mm";
    /**
     * These two cut the time off further, at the hour and at the day.
     */
    public final static String TIMEFORMAT_HOUR = "yyyy-MM-dd HH";
    public final static String TIMEFORMAT_DAY = "yyyy-MM-dd";

    //更新Tpi
    public final static int UPDATE_APP_TPI = 25;
    /**
     * All the UPDATE_APP_TPI values are final int constants and all are distinct (25–30, 32, 35,
     * 280, 320, 3300), so they can share one switch as case labels.
     */
    public static final int UPDATE_APP_TPI_ZJ = 26;
    public final static int UPDATE_APP_TPI_ND = 27;
    public final static int UPDATE_APP_TPI_LYG = 28;
    public final static int UPDATE_APP_TPI_XDB = 29;
    public final static int UPDATE_APP_TPI_WF_GCH = 32;
    public final static int UPDATE_APP_TPI_LYG_OCR = 30;
    public final static int UPDATE_APP_TPI_YC = 35;
    public final static int UPDATE_APP_TPI_LYG_07 = 280;

    public final static int UPDATE_APP_TPI_CS = 320;
    public final static int UPDATE_APP_TPI_SD_JS = 3300;



    //处置编号
    //代转运
    public final static String DAI_COLLECTION = "1387299234801258496";
    //入库
    public final static String DAI_IN_STORE = "1346065249840664576";
    //出库
    public final static String DAI_OUT_STORE = "1349711058998136832";
    //已出库
    public final static String YI_OUT_STORE = "1349711086491799552";
    //破损
    public final static String BREAK = "1346285559101788160";
    //洒漏
    public final static String LEAK = "1346285597391589376";
    //丢失
    public final static String LOST = "1346285518597394432";
    //其他
    public final static String OTHER = "1346271932361740288";

    //运输单位
    public final static String TRANS_COLLECTOR = "1348480147505811456";
    //处置单位
    public final static String DEAL_COM_DEALER = "1349912283463028736";
    /**
     * Each name/_ID pair holds two different values, so one cannot be used in place of the other.
     */
    public final static String DEAL_COM_DEALER_ID = "1384724039355863040";
    //医疗机构
    public final static String HOS_HANDLER = "1348477787765215232";
    public final static String HOS_HANDLER_ID = "1384723930916327424";
    //企业管理员
    public final static String ENTERPORT_MANAGER = "1349912186209701888";


    //Cache
    public final static String BOXOUT = "1";

    /**
     * Values repeat across groups: BOXOUT and BOXLINKIN are both "1", BOXLINKOUT and BAGLINKGATH
     * are both "2", and BOXLINKNONE and BOXINT are both "0". A bare value therefore does not say
     * which group it belongs to, and the caller has to know that from context.
     */
    public final static String BOXLINKNONE = "0";
    public final static String BOXLINKIN = "1";
    public final static String BOXLINKOUT = "2";
    /**
     * The box-link codes skip "3" and "4" and jump to "5".
     */
    public final static String BOXLINKBIND = "5";

    public final static String BAGLINKGATH = "2";
    public final static String BAGLINKINT = "3";

    public final static String BOXINT = "0";

    /**
     * Resets only the three session fields, to the same values as their initializers, so
     * afterwards they read as they did when the class was first loaded. Every other field keeps
     * its value, including the reassignable non-final ones.
     */
    public static void clearData() {
        CommonData.LOGIN_STATUS = false;
        CommonData.PER_TYPE = -1;
        CommonData.TOKEN = null;
    }

    public final static String WEIGHT = "weight";


    /**
     * From here on each key's text is the same as its field name (IsPrintInForm holds
     * "IsPrintInForm"), with one exception: ISHAVEOUTPUT holds "IsHaveOutput".
     */
    public final static String ProduceIsWeight = "ProduceIsWeight";

    public final static String IsPrintCollectionForm = "IsPrintCollectionForm";
    public final static String IsPrintInForm = "IsPrintInForm";
    public final static String IsPrintOutForm = "IsPrintOutForm";
    public final static String CollectionEquipment = "CollectionEquipment";
    public final static String BindingEquipment = "BindingEquipment";
    public final static String WeighingEquipment = "WeighingEquipment";
    //有关Mode，代表登记方式
    public final static String CollectionMode = "CollectionMode";
    public final static String InMode = "InMode";
    public final static String OutputMode = "OutputMode";

    public final static String IsHaveWasteSubclass = "IsHaveWasteSubclass";
    public final static String InGatherRoute = "InGatherRoute";
    //入库设备登记
    public final static String InEquipment = "InEquipment";
    //出库设备登记
    public final static String OutEquipment = "OutEquipment";
    //入库是否称重
    public final static String InStorageIsWeight = "InStorageIsWeight";
    //是否自动入库
    public final static String IsAutoStockIn = "IsAutoStockIn";
    /**
     * OutputEquipment and OutEquipment hold different text, so they name separate keys.
     */
    public final static String OutputEquipment = "OutputEquipment";
    public final static String ISHAVEOUTPUT = "IsHaveOutput";
    public final static String IsWeight = "IsWeight";
    /**
     * CollectionMethod and CollectionMode are separate keys, and a lookup under one does not find
     * the other.
     */
    public final static String CollectionMethod = "CollectionMethod";



}
