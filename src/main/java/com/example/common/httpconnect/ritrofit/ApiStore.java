/*
 * Holds the base URLs and timeouts for the network layer. Each host can be overridden by a JVM
 * system property and falls back to the built-in default when that property is unset. Every value
 * is read once, when the class initializes.
 */
package com.example.common.httpconnect.ritrofit;

/*
 * 描   述：访问接口地址
 */

public class ApiStore {
    /**
     * Read once at class load, so setting the property after ApiStore is first used has no effect.
     */
    private static final String BASE = System.getProperty("api.base", "http://203.0.113.10:8031/");
    private static final String UPDATE_BASE = System.getProperty("api.update", "http://203.0.113.11:7001/api/");
    private static final String WEB_BASE = System.getProperty("api.web", "http://203.0.113.12:8021/pad/#/");

    //反馈接口
    public static final String URl_SELECT = "http://trace.example/traceback/?code=";

    //调用的接口
    public static final String BASE_API = BASE;

    //更新接口
    public static final String BASE_UPDATE = UPDATE_BASE;

    //公用的网页
    public static final String WEB_API = WEB_BASE;

    //生产版本公用的网页
    public static final String WEB_API_PS = WEB_BASE;

    //H5页面（辅助工具、统计）
    public static final String H5_BASE = System.getProperty("api.h5", "http://203.0.113.10:8021/pad/#/");

    //百度人工智能的接口
    public static final String BASE_API_BD = System.getProperty("api.baidu", "https://aip.baidubce.com/");

    /**
     * These timeouts are in seconds, because HttpHelper applies them with TimeUnit.SECONDS; they
     * are package-private, so only this package reads them.
     */
    static final int CONNECT_TIME_OUT = 30;
    static final int READ_TIME_OUT = 30;
    static final int WRITE_TIME_OUT = 30;
}
