/*
 * Loads one feed ad through the TTAdSdk mediation loader and shows it inside a given container.
 * The constructor works out the ad width in pixels, creates the loader and calls init(), which
 * picks the next ad id and builds the AdSlot. loadAd() checks the global switches and the
 * container's visibility, then requests one ad. On success it stores the first ad and calls
 * showAd(), which registers the dislike and render listeners and then calls render(). Only a
 * successful express render fills the container and makes it visible, while destoryAd() clears and
 * hides it. The id rotation index in AdConstant is static, so it is shared by every instance.
 */
package com.veldevia.calendar.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.veldevia.calendar.utils.ConvertUtils;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.ScreenUtils;
import com.veldevia.calendar.utils.UiUtils;

import java.util.List;

/**
 * des:信息流广告
 **/


public class InfomationFlowAdvertisingUtils {

    /**
     * Delay in milliseconds (5000) before a failed load is retried.
     */
    int closeRetryTime = 5 * 1000;

    Activity activity;
    TTAdNative mAdNativeLoader;
    AdSlot adSlot;
    TTFeedAd mTTFeedAd;
    ViewGroup mFeedContainer;
    /**
     * Height and width are kept in dp as passed in; width is only used to choose adWidth.
     */
    float height;
    float width;
    /**
     * Ad width in pixels, later turned back into dp for the slot.
     */
    int adWidth;
    String adid;

    public InfomationFlowAdvertisingUtils(Activity activity, ViewGroup mAdContainer, String adId, float wdp, float hdp) {
        this.activity = activity;
        this.mFeedContainer = mAdContainer;
        this.height = hdp;
        this.width = wdp;

        // A width of 0 means "screen width minus 30dp", e.g. a 1080px screen at density 3 gives
        // 1080 - 90 = 990px.
        if (wdp == 0) {
            adWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
        } else {
            adWidth = ConvertUtils.dp2px(wdp);
        }

        mAdNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        // init() must run before loadAd(), since it sets adid and adSlot.
        init();
    }

    private void init() {
        // Round-robin over the configured ids with post-increment, e.g. with 3 ids and index 4
        // this takes ids[1] and leaves the index at 5.
        adid = AdConstant.informationIds[AdConstant.infoFlowIndex++ % AdConstant.informationIds.length];

        // The accepted size is in dp, so adWidth is converted back from pixels and height is
        // passed unchanged; only one ad is requested.
        adSlot = new AdSlot.Builder()
                .setCodeId(adid)
                //控制期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(ConvertUtils.px2dp(adWidth), height)
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                                .setAutoPlayMuted(true) //设置启动视频静音
                                .setAutoPlayPolicy(1)
                                .build())//优量汇视频配置
                        .setExtraObject("key_baidu_request_parameters", new RequestParameters.Builder()
                                .downloadAppConfirmPolicy(2) //设置百度的下载弹窗
                                .build())//设置百度下载弹窗类型
                        .setExtraObject("key_baidu_cache_video_only_wifi", true) //设置百度是否仅在 WIFI 环境下缓存视频
                        .setExtraObject("key_gdt_min_video_duration", 1000) //设置视频最小时长
                        .setExtraObject("key_gdt_max_video_duration", 2000) //设置视频最大时长
                        .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm) //设置优量汇的下载弹窗
                        .build())
                .build();
    }

    public void loadAd() {
        Logs.i("loadAd==" + AdConstant.informationEnable + ".id=" + adid);

        // Both the master switch and the feed switch must be on, or nothing is requested and no
        // retry is scheduled.
        if (!AdConstant.adOnOff || !AdConstant.informationEnable) {
            return;
        }

        // A visible container counts as already showing an ad; destoryAd() sets it to GONE so that
        // a later call can load again.
        if (mFeedContainer.getVisibility() == View.VISIBLE) {
            return;
        }

        //加载信息流广告
        mAdNativeLoader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Logs.d("feed load fail, errCode: " + code + ", errMsg: " + message);
                // Retries with no limit until a load succeeds, the switches turn off or the
                // container becomes visible. init() takes the next id, so each retry moves the
                // shared index on by one.
                mFeedContainer.postDelayed(() -> {
                    Logs.d("信息流广告 加载失败x秒重新加载");
                    init();
                    loadAd();
                }, closeRetryTime);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // An empty or null result ends here without a retry, unlike onError.
                if (ads == null || ads.size() <= 0) {
                    Logs.d("feed load success, but list is null");
                    return;
                }

                Logs.d("feed load success");
                // Only the first ad is used, matching the count of 1 set on the slot.
                mTTFeedAd = ads.get(0);

                showAd();
            }
        });
    }

    /**
     * Removes the ad view from its parent and empties the container when a reason is chosen. The
     * container's visibility is left as it is, so loadAd() keeps returning early while it stays
     * visible.
     */
    private TTAdDislike.DislikeInteractionCallback getDislikeCallback() {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                System.out.println("点击 " + value);
                // 用户选择不喜欢原因后，移除广告展示
                View expressFeedView = mTTFeedAd.getAdView();

                UiUtils.removeFromParent(expressFeedView);
                mFeedContainer.removeAllViews();
                // A forced removal is only logged; the views are removed the same way in both
                // cases.
                if (enforce) {
                    Logs.w("模版信息流 sdk强制移除View");
                }
            }

            @Override
            public void onCancel() {
            }
        };
    }

    private void showAd() {
        if (mTTFeedAd == null) {
            Logs.d("请先加载广告或等待广告加载完毕后再展示广告");
            return;
        }

        // The dislike callback is attached before rendering so that it is in place when the ad
        // view first appears.
        mTTFeedAd.setDislikeCallback(activity, getDislikeCallback());
        mTTFeedAd.uploadDislikeEvent("mediation_dislike_event");


        //模板广告：设置渲染监听后再调用render()，渲染成功后将view加入容器
        MediationNativeManager manager = mTTFeedAd.getMediationManager();
        // With no mediation manager nothing is rendered, and non-express ads only log, so only
        // express ads ever reach the container.
        if (manager != null) {
            if (manager.isExpress()) {
                // The listener is set before render() so that the render result is delivered to
                // it.
                mTTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Logs.d("信息流广告 onRenderFail：" + msg + "," + code);
                    }

                    @Override
                    public void onAdClick() {
                        Logs.d("信息流广告 onAdClick");

                    }

                    @Override
                    public void onAdShow() {
                        Logs.d("信息流广告 onAdShow");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        Logs.d("信息流广告 onRenderSuccess：" + mTTFeedAd + "==" + mFeedContainer);
                        if (mTTFeedAd != null && mFeedContainer != null) {
                            mFeedContainer.setVisibility(View.VISIBLE);
                            View expressFeedView = mTTFeedAd.getAdView();
                            // Old views are cleared first, so the container holds a single ad
                            // view.
                            mFeedContainer.removeAllViews();

                            mFeedContainer.addView(expressFeedView);

                        }
                    }
                });
                mTTFeedAd.render();
            } else {
                Logs.d("自渲染feed流 TODO");
            }
        }
    }

    /**
     * Does nothing until an ad has been loaded; hiding the container lets the next loadAd() pass
     * its visibility check.
     */
    public void destoryAd() {
        if (mTTFeedAd != null) {
            mFeedContainer.removeAllViews();
            mFeedContainer.setVisibility(View.GONE);

            mTTFeedAd.destroy();
            mTTFeedAd = null;
        }
    }
}
