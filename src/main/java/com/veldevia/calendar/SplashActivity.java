/*
 * Runs the launch screen. It first asks the server for ad settings, then copies the cached
 * settings into the static AdConstant fields. It asks for privacy consent if that has not been
 * given. It then either shows a splash ad with a skip countdown or runs the countdown alone,
 * before opening MainActivity. Control flows onCreate → network callback → initData → loadAd →
 * loadSplashAd → ad SDK callbacks, and every exit goes through goToMainActivity. Flags make the
 * countdown start once and the navigation happen once, and a per-day counter in shared preferences
 * limits splash ads.
 */
package com.veldevia.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.veldevia.calendar.ad.AdConstant;
import com.veldevia.calendar.base.MyBaseActivity;
import com.veldevia.calendar.databinding.ActivitySplashBinding;
import com.veldevia.calendar.dialog.PrivacyDialog;
import com.veldevia.calendar.listener.PrivacyAgreeListener;
import com.veldevia.calendar.listener.onNoDoubleClickListener;
import com.veldevia.calendar.model.AdvertModel;
import com.veldevia.calendar.net.PostUtils;
import com.veldevia.calendar.utils.DateUtils;
import com.veldevia.calendar.utils.GsonUtils;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.RxUtils;
import com.veldevia.calendar.utils.ScreenUtils;
import com.veldevia.calendar.utils.SharedPreferencesUtil;
import com.veldevia.calendar.utils.StringUtils;

import java.util.Arrays;

public class SplashActivity extends MyBaseActivity {
    private ActivitySplashBinding binding;
    private int countdownTime = 5;  //倒计时秒数,用于跳过按钮
    boolean isSetRxTime;  //是否已启动倒计时
    boolean isShowSplashAd; //是否显示开屏广告
    CSJSplashAd mCsjSplashAd;
    /**
     * Preference key for today's splash counter; empty until loadAd builds it, and
     * goToMainActivity writes the count back under it.
     */
    String spKey = "";
    int showAdTimes = 0;  //本天内展示开屏广告的次数
    private boolean isGo; //是否已跳转主页面(被点击或者是时间结束)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The skip handler is attached before the network request, so it is ready whenever
        // setRxTime shows the skip view.
        initUI();
        // The callback ignores its code, data and message, so initData runs on success and failure
        // alike and reads the settings from preferences instead.
        PostUtils.getAdvertByAppAndChannel((code, data, message) -> initData());
    }

    private void initData() {
        String advertJson = SharedPreferencesUtil.getString("SP_APP_AD_DATA", "");
        AdvertModel advertModel = GsonUtils.strToObj(advertJson, AdvertModel.class);
        // When strToObj yields null the whole block is skipped and the AdConstant defaults stay in
        // force.
        if (advertModel != null) {
            // Only the first entry of the data list is used.
            AdvertModel.AdData model = advertModel.getData().get(0);
            Logs.i("获取保存的数据：" + model);
            //总广告开关
            AdConstant.adOnOff = !"2".equals(model.getEnable());
            if (model.getDetailList() != null && !model.getDetailList().isEmpty()) {
                for (AdvertModel.AdDetailItem detailItem : model.getDetailList()) {
                    // Any value other than "2" counts as enabled, including null, because the
                    // constant is the receiver of equals.
                    boolean enable = !"2".equals(detailItem.getEnable());
                    String advert_ids = detailItem.getAdvert_ids();
                    int timesofday = detailItem.getTimesofday();
                    //开屏
                    if ("splash".equals(detailItem.getType())) {
                        AdConstant.splashEnable = enable;
                        // A timesofday of zero or less leaves the existing daily limit unchanged.
                        if (timesofday > 0) AdConstant.splashTimesOfDay = timesofday;
                        if (StringUtils.isNotEmpty(advert_ids)) {
                            // Ids are split on a full-width comma, so "a，b" gives [a, b] while
                            // "a,b" stays a single id.
                            AdConstant.splashIds = advert_ids.split("，");
                        }
                        Logs.w("开屏广告ids：" + Arrays.toString(AdConstant.splashIds) + "=" + AdConstant.splashEnable + "=" + timesofday);
                    }
                    //信息流
                    if ("information".equals(detailItem.getType())) {
                        AdConstant.informationEnable = enable;
                        if (StringUtils.isNotEmpty(advert_ids)) {
                            AdConstant.informationIds = advert_ids.split("，");
                        }
                        Logs.w("信息流广告ids：" + Arrays.toString(AdConstant.informationIds) + "=" + AdConstant.informationEnable);
                    }
                    //插屏
                    if ("interstitial".equals(detailItem.getType())) {
                        AdConstant.interstitialEnable = enable;
                        if (timesofday > 0) AdConstant.interTimesOfDay = timesofday;
                        if (StringUtils.isNotEmpty(advert_ids)) {
                            AdConstant.interstitialIds = advert_ids.split("，");
                        }
                        int opentabtimes = detailItem.getOpentabtimes();
                        int openpagetimes = detailItem.getOpenpagetimes();
                        int staypagetime = detailItem.getStaypagetime();
                        int slidescreens = detailItem.getSlidescreens();
                        int timesoftab = detailItem.getTimesoftab();
                        int timesofpage = detailItem.getTimesofpage();
                        int timesofad = detailItem.getTimesofad();
                        // Unlike the daily limit, these interstitial settings are copied even when
                        // zero, replacing defaults such as interTimesOfAd's 30.
                        AdConstant.interTimesOfTab = timesoftab;
                        AdConstant.interOpenTabTimes = opentabtimes;
                        AdConstant.interOpenPageTimes = openpagetimes;
                        AdConstant.interTimesOfPage = timesofpage;
                        AdConstant.interStayPageTime = staypagetime;
                        AdConstant.interTimesOfAd = timesofad;
                        AdConstant.interSlideScreens = slidescreens;
                        Logs.w("插屏广告page：interTimesOfPage=" + AdConstant.interTimesOfPage + ",interStayPageTime=" + AdConstant.interStayPageTime + ",interStayPageTime=" + AdConstant.interStayPageTime);
                        Logs.w("插屏广告ids：" + Arrays.toString(AdConstant.interstitialIds)
                                + "=" + AdConstant.interstitialEnable + "="
                                + timesofday + "="
                                + timesoftab + "="
                                + opentabtimes + "="
                                + openpagetimes + "="
                                + timesofpage + "="
                                + staypagetime + "="
                                + timesofad);
                    }

                }
            }
        }
        boolean isArgee = SharedPreferencesUtil.getBoolean("SP_PRIVACY_AGREE", false);
        if (isArgee) {
            loadAd();
        } else {
            PrivacyDialog dialog = new PrivacyDialog();
            dialog.setListener(new PrivacyAgreeListener() {
                @Override
                public void agree() {
                    // Consent is saved first, so later launches skip the dialog; the SDKs are then
                    // initialised and the ad path entered.
                    SharedPreferencesUtil.putBoolean("SP_PRIVACY_AGREE", true);
                    App.getInstance().initAllSdk();
                    loadAd();
                }

                @Override
                public void disagree() {
                    // Declining closes the splash screen without opening MainActivity.
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "Privacy");
        }
    }

    private void initUI() {
        binding.tvSkip.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToMainActivity();
            }
        });
    }

    private void setRxTime() {
        // Render failure, load failure, an unready SDK, a reached limit and a disabled switch all
        // fall back here, and this guard lets only the first call start a timer.
        if (isSetRxTime) return;
        isSetRxTime = true;
        binding.tvSkip.setVisibility(View.VISIBLE);
        //添加倒计时,倒计时完成后跳转至主页面
        RxUtils.setupTimer(countdownTime, new RxUtils.Timer() {
            @Override
            public void timer(int second) {
                Logs.d("timer second=" + second);
                //展示跳过的秒数
                binding.tvSkip.setText("跳过  " + second);
            }

            //时间结束,前往主页面
            @Override
            public void complete() {
                goToMainActivity();
            }
        });
    }

    private void loadAd() {
        showLoading();
        // The key includes DateUtils.datetoDay(), so each day value starts its own counter at 0.
        spKey = "SP_SHOW_SPLASH_TODAY_TIMES_" + DateUtils.datetoDay();
        showAdTimes = SharedPreferencesUtil.getInt(spKey, 0);
        Logs.d("key===" + spKey + "===" + showAdTimes);
        // Both the global switch and the splash switch must be on, or only the countdown runs.
        if (AdConstant.adOnOff && AdConstant.splashEnable) {
            // Once today's count reaches the configured splashTimesOfDay, only the countdown runs.
            if (showAdTimes >= AdConstant.splashTimesOfDay) {
                setRxTime();
            } else {
                // If the SDK is not ready, one retry is scheduled after 1500 ms. loadSplashAd
                // checks again and falls back to the countdown instead of retrying further.
                if (!TTAdSdk.isSdkReady()) {
                    binding.flAd.postDelayed(() -> loadSplashAd(binding.flAd), 1500);
                } else loadSplashAd(binding.flAd);
            }
        } else {
            setRxTime();
        }
    }

    //加载开屏广告
    private void loadSplashAd(ViewGroup container) {
        Logs.v("loadSplashAd1");
        if (!TTAdSdk.isSdkReady()) {
            //SDK仍未初始化完成，直接进入倒计时
            setRxTime();
            return;
        }
        //step1:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(this);

        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConstant.splashIds[showAdTimes % AdConstant.splashIds.length]).setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()).build();

        //step3:调用loadSplashAd请求广告
        adNativeLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Logs.i("开屏广告渲染成功" + csjSplashAd + "===" + container.getVisibility());
                showSplashAd(csjSplashAd, container);
                // Set after showing so that goToMainActivity counts this launch toward today's
                // limit.
                isShowSplashAd = true;
                Logs.i("开屏广告渲染===" + isShowSplashAd);
                // The countdown starts alongside the ad, so the screen leaves after countdownTime
                // seconds even if the ad has not closed.
                setRxTime();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Logs.e("开屏广告渲染失败:" + csjAdError.getCode() + " " + csjAdError.getMsg());
                setRxTime();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Logs.d("开屏广告加载成功");
                mCsjSplashAd = csjSplashAd;
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Logs.e("开屏广告加载失败:" + csjAdError.getCode() + " " + csjAdError.getMsg());
                setRxTime();
            }
        }, 3500);
        Logs.v("loadSplashAd4");
    }

    //展示开屏广告
    private void showSplashAd(CSJSplashAd csjSplashAd, ViewGroup mSplashContainer) {
        mSplashContainer.setVisibility(View.VISIBLE);
        //设置开屏广告监听事件
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                // The progress bar is hidden only here, when an ad actually appears.
                hideLoading();
                Logs.d("开屏广告展示");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Logs.i("开屏广告点击");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                Logs.d("开屏广告关闭(" + "结束):" + closeType);
                // Any close type leaves the splash screen; if the timer or skip already navigated,
                // isGo makes this a no-op.
                goToMainActivity();
            }


        });
        //将SplashView添加到flContainer
        View splashView = csjSplashAd.getSplashView();
        // Clearing first keeps exactly one splash view in the container.
        mSplashContainer.removeAllViews();
        mSplashContainer.addView(splashView);
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown before tear-down so its completion cannot navigate from a destroyed
        // screen.
        RxUtils.stopTimer();
        binding.flAd.removeAllViews();
        // mCsjSplashAd is set only by onSplashLoadSuccess, so it stays null when no ad loaded.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
        super.onDestroy();
    }

    private void showLoading() {
        binding.pbLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.pbLoading.setVisibility(View.GONE);
    }

    private void goToMainActivity() {
        // Skip click, timer completion and ad close can all reach here; only the first counts the
        // ad and starts MainActivity.
        if (!isGo) {
            isGo = true;
            if (isShowSplashAd){
                // Pre-increment stores the new count: 2 becomes 3, which meets the default limit
                // of 3 and stops splash ads for the rest of that day.
                SharedPreferencesUtil.putInt(spKey, ++showAdTimes);
            }
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
            // The transition is overridden after finish() so the splash screen slides out.
            overridePendingTransition(R.anim.no_slide, R.anim.slide_out_left);
        }
    }
}
