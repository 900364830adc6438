/*
 * Holds the ad configuration: fixed ids and an endpoint, plus public static fields that
 * SplashActivity.initData overwrites from cached server settings and that the splash and
 * interstitial code read at runtime. Because these are plain mutable statics, readers see the
 * defaults below until initData has run. logEcpmInfo writes one mediation eCPM record to the log.
 */
package com.veldevia.calendar.ad;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.veldevia.calendar.utils.Logs;

public class AdConstant {
    public static final String rangersAppId = "YOUR_RANGERS_APP_ID";
    public static final String bdContentAppId = "YOUR_BD_CONTENT_APP_ID";
    public static final String bdCalendarSubChannelId = "YOUR_BD_CALENDAR_SUB_CHANNEL_ID";
    public static final String bdAlmanacSubChannelId = "";
    public static final String bdWeatherSubChannelId = "";

    public static final String splashAdId = "YOUR_SPLASH_AD_ID";
    public static final String information1AdId = "";
    public static final String information2AdId = "";
    public static final String information3AdId = "";
    public static final String banner1AdId = "";
    public static final String banner2AdId = "";
    public static final String banner3AdId = "";
    public static final String[] nativeInformationIds = new String[]{"YOUR_INFORMATION_AD_ID_1", "YOUR_INFORMATION_AD_ID_2", "YOUR_INFORMATION_AD_ID_3"};
    public static final String[] nativeInterstitialIds = new String[]{"YOUR_INTERSTITIAL_AD_ID_1", "YOUR_INTERSTITIAL_AD_ID_2", "YOUR_INTERSTITIAL_AD_ID_3"};
    public static final String appId = "YOUR_CSJ_APP_ID"; //APP的唯一标识
    public static final String ApiGetAdvertByAppAndChannelUrl = "https://api.calendar-backend.example/cloud/entrance/getAdvertByAppAndChannel";

    public static boolean adOnOff = true; //广告总开关
    public static int infoFlowIndex = 0;
    /**
     * Takes adOnOff's value when the class loads (true). Later changes to adOnOff do not flow
     * here, and initData sets this field separately, as with the other two enable fields.
     */
    public static boolean splashEnable = adOnOff; //开屏广告开关
    /**
     * Defaults to the single fixed splash id; initData replaces the whole array when the server
     * sends ids.
     */
    public static String[] splashIds = new String[]{splashAdId}; //开屏广告ID
    public static int splashTimesOfDay = 3; //展示次数限制
    public static boolean informationEnable = adOnOff; //信息流广告开关
    /**
     * Starts as the same array object as nativeInformationIds; initData assigns a new array and
     * does not edit it.
     */
    public static String[] informationIds = nativeInformationIds;
    public static boolean interstitialEnable = adOnOff; //插屏广告开关
    public static String[] interstitialIds = nativeInterstitialIds; //插屏广告ID
    /**
     * Daily cap checked in HalfScreenVideoAdvertisingUtils.loadAd; only a positive server
     * timesofday overwrites it.
     */
    public static int interTimesOfDay = 27*37;  //展示次数
    public static int interTimesOfTab = 0;
    public static int interTimesOfPage = 0;
    /**
     * Minutes between two full-screen ads, like the server's timesofad.
     */
    public static int interTimesOfAd = 30;
    public static int interOpenTabTimes = 0;
    public static int interOpenPageTimes = 0;
    public static int interStayPageTime = 0;
    public static int interSlideScreens = 0;

    /**
     * Same as splashTimesOfDay's default; SplashActivity.loadAd checks splashTimesOfDay.
     */
    public static final int MaxShowSplashAd = 3;
    public static final int MaxShowHalfAd = 27*37;
    /**
     * Milliseconds: 30*60*1000 = 1,800,000, the same span as interTimesOfAd's default of 30
     * minutes.
     */
    public static final int HalfAdShowInterval = 30*60*1000;

    /**
     * Writes every field of one eCPM record through Logs.e. item must not be null, since its
     * getters are called directly.
     */
    public static  void logEcpmInfo(MediationAdEcpmInfo item) {
        Logs.e("EcpmInfo: " +
                "\nSdkName: " + item.getSdkName() +
                ",\nCustomSdkName: " + item.getCustomSdkName() +
                ",\nSlotId: " + item.getSlotId() +
                ",\nEcpm: " + item.getEcpm() +
                ",\nReqBiddingType: " + item.getReqBiddingType() +
                ",\nErrorMsg: " + item.getErrorMsg() +
                ",\nRequestId: " + item.getRequestId() +
                ",\nRitType: " + item.getRitType() +
                ",\nAbTestId: " + item.getAbTestId() +
                ",\nScenarioId: " + item.getScenarioId() +
                ",\nSegmentId: " + item.getSegmentId() +
                ",\nChannel: " + item.getChannel() +
                ",\nSubChannel: " + item.getSubChannel() +
                ",\ncustomData: " + item.getCustomData());
    }
}
