/*
 * Holds compile-time constants for the app: a debug switch, credentials for the analytics, push,
 * map and weather features, and string key names for values such as privacy consent, the located
 * and selected city, and display counters.
 */
package com.veldevia.calendar.utils;

public class Constant {
    //是否是测试模式
    public static final boolean isDebug = false;

    public static final String umengAppKey = "YOUR_UMENG_APP_KEY";
    public static final String umengPushSecret = "YOUR_UMENG_PUSH_SECRET";
    public static final String umengChannel = "Normal";

    public static final String amapKey = "YOUR_AMAP_KEY"; //高德地图key

    //和风天气
    public static final String hefengId = "YOUR_HEFENG_ID";
    public static final String hefengKey = "YOUR_HEFENG_KEY";

    //和风天气（免费）
    public static final String hefengFreeId = "YOUR_HEFENG_FREE_ID";
    public static final String hefengFreeKey = "YOUR_HEFENG_FREE_KEY";

    /**
     * Each of these four values equals its constant name.
     */
    public static final String CITY = "CITY";
    public static final String CITY_ID = "CITY_ID";
    public static final String CITY_LNG = "CITY_LNG";
    public static final String CITY_LAT = "CITY_LAT";


    public static final String SP_PRIVACY_AGREE = "SP_PRIVACY_AGREE"; //是否同意隐私协议

    public static final String SP_CALENDAR_TIPS_SHOW_DATE = "SP_CALENDAR_TIPS_SHOW_DATE"; //日历切换提示展示的日期
    public static final String SP_CALENDAR_TIPS_SHOW_TIMES = "SP_CALENDAR_TIPS_SHOW_TIMES"; //日历切换提示展示的次数


    public static final String SP_LOCATION_CITY = "SP_LOCATION_CITY";
    public static final String SP_LOCATION_ID = "SP_LOCATION_ID";
    public static final String SP_LOCATION_LNG = "SP_LOCATION_LNG";
    public static final String SP_LOCATION_LAT = "SP_LOCATION_LAT";

    /**
     * The string value differs from the constant name. Renaming the constant keeps the same key,
     * but editing the value changes it.
     */
    public static final String SP_SELECT_CITY = "SP_LAST_SELECT_CITY";
    public static final String SP_SELECT_CITY_ID = "SP_LAST_SELECT_CITY_ID";

    public static final String SP_SHOW_HALF_LAST_TIME = "SP_SHOW_HALF_LAST_TIME";

    public static final String SP_BD_CONTENT_CHANNELS = "SP_BD_CONTENT_CHANNELS"; //当前频道


    public static final String SP_APP_AD_DATA = "SP_APP_AD_DATA"; //广告请求返回的数据

    /**
     * Unlike the other keys, these three values end with an underscore.
     */
    public static final String SP_SHOW_HALF_TODAY_TIMES = "SP_SHOW_HALF_TODAY_TIMES_";
    public static final String SP_SHOW_HALF_ONE_TAB_TODAY_TIMES = "SP_SHOW_HALF_ONE_TAB_TODAY_TIMES_";
    public static final String SP_SHOW_SPLASH_TODAY_TIMES = "SP_SHOW_SPLASH_TODAY_TIMES_";

}
