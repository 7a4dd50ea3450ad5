/*
 * Holds the naming API's addresses as static strings: the base address is final, and each other
 * address is that base plus a path. Every non-final field is null until initAppConfig has run, so
 * reading one earlier yields null.
 */
package com.veldalin.lorvero.cores.configs;

/**
 * Addresses of the naming API. They are built from one base address by initAppConfig, which
 * MainApplication calls once per process.
 */
public class AppConfig {

    /**
     * The base ends in a slash, so the paths added in initAppConfig start without one; for
     * example, "named/bagua" is appended directly after the base.
     */
    public final static String WEBAPI_LORVERO_BASE = "http://api.namesite.example/api/lorvero/";

    /**
     * These fields are not final, so any code may reassign them after initAppConfig has set them.
     */
    public static String WEBAPI_LORVERO_POST_BAGUA;
    public static String WEBAPI_LORVERO_POST_BAZI;
    public static String WEBAPI_LORVERO_POST_WUGE;
    public static String WEBAPI_LORVERO_POST_ZONG;
    public static String WEBAPI_LORVERO_POST_SHICI;
    public static String WEBAPI_LORVERO_POST_LUNYU;
    public static String WEBAPI_LORVERO_POST_SHIJINGCHUCI;
    public static String WEBAPI_LORVERO_POST_SIZI;
    public static String WEBAPI_LORVERO_POST_SHUANGBAOTAI;
    public static String WEBAPI_LORVERO_POST_YINGWEN;
    public static String WEBAPI_LORVERO_POST_XIAOMING;
    public static String WEBAPI_LORVERO_POST_NAME_DETAIL;
    /**
     * {0} surname, {1} given name, {2} language.
     */
    public static String WEBAPI_LORVERO_GET_BAGUA_DETAIL;

    /**
     * Only concatenates constants, so a second call sets every field to the same strings again.
     */
    public static void initAppConfig() {
        WEBAPI_LORVERO_POST_BAGUA = WEBAPI_LORVERO_BASE + "named/bagua";
        WEBAPI_LORVERO_POST_BAZI = WEBAPI_LORVERO_BASE + "named/bazi";
        WEBAPI_LORVERO_POST_WUGE = WEBAPI_LORVERO_BASE + "named/wuge";
        WEBAPI_LORVERO_POST_ZONG = WEBAPI_LORVERO_BASE + "named/zong";
        WEBAPI_LORVERO_POST_SHICI = WEBAPI_LORVERO_BASE + "named/shici";
        WEBAPI_LORVERO_POST_LUNYU = WEBAPI_LORVERO_BASE + "named/lunyu";
        WEBAPI_LORVERO_POST_SHIJINGCHUCI = WEBAPI_LORVERO_BASE + "named/shijingchuci";
        WEBAPI_LORVERO_POST_SIZI = WEBAPI_LORVERO_BASE + "named/sizi";
        WEBAPI_LORVERO_POST_SHUANGBAOTAI = WEBAPI_LORVERO_BASE + "named/shuangbaotai";
        WEBAPI_LORVERO_POST_YINGWEN = WEBAPI_LORVERO_BASE + "named/yingwen";
        WEBAPI_LORVERO_POST_XIAOMING = WEBAPI_LORVERO_BASE + "named/xiaoming";
        WEBAPI_LORVERO_POST_NAME_DETAIL = WEBAPI_LORVERO_BASE + "namedetail";
        // A template rather than a finished address: the caller fills {0}, {1} and {2} into
        // firstName, lastName and lang. For example, a surname, a given name and a language code
        // end up in that order in the query string.
        WEBAPI_LORVERO_GET_BAGUA_DETAIL = WEBAPI_LORVERO_BASE + "baguadetail?firstName={0}&lastName={1}&lang={2}";
    }
}
