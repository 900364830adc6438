/*
 * Loads and shows one full-screen video ad at a time for a given activity, within limits kept in
 * shared preferences. loadAd checks the global and interstitial switches, an in-flight flag,
 * today's show count and the minutes since the last show, then requests an ad. The cached callback
 * counts the ad and calls showAd. showAd installs listeners that record the show time and, on
 * close, call destoryAd, which releases the ad and calls init to prepare the next configured id.
 * The constructor runs init, so keys and slot exist before the first loadAd.
 */
package com.veldevia.calendar.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.veldevia.calendar.utils.ActivityUtils;
import com.veldevia.calendar.utils.DateUtils;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import java.util.Objects;

/**
 * 插页广告工具库
 */
public class HalfScreenVideoAdvertisingUtils {
    Activity activity;
    TTAdNative mAdNativeLoader;
    AdSlot adSlot;
    String adid = "";
    /**
     * Incremented on every init call, so successive inits pick ids in round-robin order.
     */
    int currentAdIndex = 0;
    TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * True from the request until an error or destoryAd; it blocks overlapping requests.
     */
    boolean loading = false;
    String spLastTimeKey = "";
    String spShowTimeKey = "";
    long lastShowTime = 0;
    int showAdTimes = 0;
    public HalfScreenVideoAdvertisingUtils(Activity activity) {
        this.activity = activity;
        mAdNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        init();
    }

    private void init(){
        // Both keys carry DateUtils.datetoDay(), so the count and last-show time are per day. They
        // are rebuilt only when init runs.
        spLastTimeKey = "SP_SHOW_HALF_LAST_TIME" + DateUtils.datetoDay();
        spShowTimeKey =  "SP_SHOW_HALF_TODAY_TIMES_" + DateUtils.datetoDay();
        // With 3 ids, successive init calls use indices 0, 1, 2, 0.
        adid = AdConstant.interstitialIds[currentAdIndex++ % AdConstant.interstitialIds.length];
        // Orientation 1 and a muted mediation slot are fixed for every request from this instance.
        adSlot = new AdSlot.Builder()
                .setCodeId(adid)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).build())
                .build();
    }
    public void loadAd() {
        lastShowTime = SharedPreferencesUtil.getLong(spLastTimeKey,0L);
        Logs.i("加载插屏广告："+lastShowTime);
        showAdTimes = SharedPreferencesUtil.getInt(spShowTimeKey,0);
        // All five conditions must hold. With interTimesOfAd = 30 the gap is 30 * 60 * 1000 =
        // 1,800,000 ms, so a call 20 minutes after the last show is ignored. A missing last time
        // reads as 0 and passes.
        if (AdConstant.adOnOff && AdConstant.interstitialEnable &&  !loading && showAdTimes < AdConstant.interTimesOfDay && System.currentTimeMillis() - lastShowTime >= AdConstant.interTimesOfAd * 60 * 1000L) {
            loading = true;
            mAdNativeLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Logs.d("InterstitialFull onError code = " + code + " msg = " + message+"，adid="+adid);
                    loading = false;
                    // After an error the next id is prepared, but no new request is made until
                    // loadAd is called again.
                    init();
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    Logs.d("InterstitialFull onFullScreenVideoLoaded");
                    // Only stores the ad; showing waits for the cached callback below.
                    mTTFullScreenVideoAd = ad;
                }

                @Override
                public void onFullScreenVideoCached() {
                    Logs.d("InterstitialFull onFullScreenVideoCached");
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    Logs.d("InterstitialFull onFullScreenVideoCached");
                    mTTFullScreenVideoAd = ad;
                    // The count rises when the video is cached, before showAd, so it counts even
                    // if showAd then withholds the ad.
                    SharedPreferencesUtil.putInt(spShowTimeKey,++showAdTimes);
                    showAd();
                }
            });
        }
    }

    public void showAd() {
        if (mTTFullScreenVideoAd != null) {
            //设置广告互动监听回调
            mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Logs.d("InterstitialFull onAdShow");
                    // The last show time is stored only when the ad actually appears, feeding the
                    // interval check in loadAd.
                    SharedPreferencesUtil.putLong(spLastTimeKey, System.currentTimeMillis());
                }

                @Override
                public void onAdVideoBarClick() {
                    Logs.d("InterstitialFull onAdVideoBarClick");
                }
                @Override
                public void onAdClose() {
                    Logs.d("InterstitialFull onAdClose");
                    destoryAd();
                }

                @Override
                public void onVideoComplete() {
                    Logs.d("InterstitialFull onVideoComplete");
                }

                @Override
                public void onSkippedVideo() {
                    Logs.d("InterstitialFull onSkippedVideo");
                }

            });
            // requireNonNull throws NullPointerException if no top-activity name is returned. The
            // ad is withheld while AddCityActivity is on top.
            String top = ActivityUtils.getTopActivity(activity);
            if (!Objects.requireNonNull(top).contains("AddCityActivity")){
                mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
            } else {
                Logs.i("当前是天气选择页面，不展示广告");
            }

        } else {
            Logs.i("请先加载广告或等待广告加载完毕后再展示广告");
        }
    }

    public void destoryAd() {
        loading = false;
        // Releases the mediation resources and clears the reference so showAd cannot reuse a spent
        // ad, then init prepares the next id. With no ad held, only loading is reset.
        if (mTTFullScreenVideoAd != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
            mTTFullScreenVideoAd = null;
            init();
        }
    }
}
