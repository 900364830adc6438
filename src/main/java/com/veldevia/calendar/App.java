/*
 * Application subclass that tracks the foreground activity and starts analytics, ad, push, weather
 * and location SDKs only after a stored privacy agreement is found. onCreate records the instance
 * and registers lifecycle callbacks that keep weak references to the latest created and resumed
 * activities. It then initializes SharedPreferencesUtil, pre-initializes UMConfigure and calls
 * initAllSdk, which returns early without the agreement flag. Several SDKs receive the channel
 * string read from manifest meta-data, and AppLog.init receives the activity returned by
 * getTopActivity.
 */
package com.veldevia.calendar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.amap.api.location.AMapLocationClient;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;
import com.bytedance.msdk.api.activity.TTDelegateActivity;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.qweather.sdk.view.HeConfig;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.veldevia.calendar.utils.DeviceUtils;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.ScreenUtils;
import com.veldevia.calendar.utils.SharedPreferencesUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import java.lang.ref.WeakReference;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import org.json.JSONObject;

public class App extends Application {

    public static int currentSubChannelId = -1;
    public static String currentContentTitle = "";
    public static long currentContentTime = -1;
    /**
     * Set in onCreate; getInstance returns null before the Application has been created.
     */
    static App instance;
    public static App getInstance() {
        return instance;
    }
    public static String tianGanYear;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // onActivityCreated updates only weakTopActivity, while onActivityResumed updates both
        // references. So weakTopRunningActivity holds the last resumed activity, and
        // weakTopActivity may hold a newer one still starting. Weak references let finished
        // activities be collected.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                weakTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                weakTopActivity = weakTopRunningActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        // Must run before initAllSdk, which reads the privacy flag through SharedPreferencesUtil.
        SharedPreferencesUtil.init(this);
        Logs.i("当前渠道：" + getChannel());
        // preInit runs whether or not the user agreed; the full UMConfigure.init call waits in
        // initUmeng behind the flag.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", getChannel());

        initAllSdk();
        // Runs even when initAllSdk returned early, so the exclusions apply regardless of consent.
        cancelAutoSizeThird();
    }


    /**
     * Excludes the listed ad, download and compliance activities from AutoSize screen adaptation,
     * so they keep their default density.
     */
    private void cancelAutoSizeThird() {
        AutoSizeConfig.getInstance()
                .getExternalAdaptManager()
                .addCancelAdaptOfActivity(Stub_Activity.class)
                .addCancelAdaptOfActivity(Stub_SingleTask_Activity.class)
                .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T.class)
                .addCancelAdaptOfActivity(Stub_Standard_Activity.class)
                .addCancelAdaptOfActivity(Stub_Standard_Activity_T.class)
                .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity.class)
                .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity.class)
                .addCancelAdaptOfActivity(AppPrivacyPolicyActivity.class)
                .addCancelAdaptOfActivity(AppDetailInfoActivity.class)
                .addCancelAdaptOfActivity(TTDelegateActivity.class)
                .addCancelAdaptOfActivity(JumpKllkActivity.class)
                .addCancelAdaptOfActivity(DownloadTaskDeleteActivity.class)
                .addCancelAdaptOfActivity(JumpUnknownSourceActivity.class);
    }


    /**
     * 初始化第三方sdk
     */
    public void initAllSdk() {

        // With no stored answer the default false applies, and none of the SDK init calls below
        // run.
        boolean isArgee = SharedPreferencesUtil.getBoolean("SP_PRIVACY_AGREE", false);
        if (!isArgee) {
            return;
        }

        // Each call to initAllSdk with the flag set repeats every init call below, in this order.
        initRangersAppLog();
        initAds(this);
        initUmeng();
        initPush();
        initHefeng();
        initAmap();
    }

    /**
     * DPSdk.init runs immediately, but DPSdk.start is called only from TTAdSdk.start's success
     * callback. If the ad SDK reports fail, DPSdk is initialized but never started.
     */
    private void initAds(Context context) {
        DPSdkConfig config = new DPSdkConfig.Builder()
                .build();
        config.setDebug(true);
        DPSdk.init(this, "SDK_Setting_5666165.json", config);

        TTAdSdk.init(context, buildConfig(context));

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Logs.i("TTAdSdk success: " + TTAdSdk.isSdkReady());
                DPSdk.start((isSuccess, msg) -> {
                    if (isSuccess) {
                        Logs.i("DPSdk onStartComplete: " + msg);
                    } else {
                        Logs.e("DPSdk novError: " + msg);
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                Logs.e("TTAdSdk fail:  code = " + code + " msg = " + msg);
            }
        });
    }

    /**
     * Builds the ad SDK config with mediation on and attaches the device id and channel as segment
     * info for mediation.
     */
    private TTAdConfig buildConfig(Context context) {
        final MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setUserId(DeviceUtils.getUniqueId(this));

        String channel = getChannel();
        userInfo.setChannel(channel);

        return new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .debug(false)
                .useMediation(true)
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(userInfo)
                        .build())
                .supportMultiProcess(false)
                .build();
    }

    /**
     * Tells the location client that the privacy notice was shown and accepted; this is reached
     * only after the stored flag is true.
     */
    private void initAmap() {
        AMapLocationClient.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
    }

    private void initHefeng() {
        HeConfig.init("YOUR_QWEATHER_PUBLIC_ID", "YOUR_QWEATHER_KEY");
        HeConfig.switchToBizService();
    }

    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        UMConfigure.setLogEnabled(true);
    }

    /**
     * Reads UMENG_CHANNEL from the application's manifest meta-data. It returns "" when the
     * package lookup fails, while Bundle.getString yields null when the key is absent.
     */
    public String getChannel() {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


    /**
     * Registration completes asynchronously; the device token is only logged from onSuccess.
     */
    private void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logs.i("推送id: " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Logs.e("register failed! code:" + errCode + ",desc:" + errDesc);
            }
        });

    }


    private void initRangersAppLog() {
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", getChannel());
        config.setUriConfig(0);
        AppLog.setEncryptAndCompress(true);
        config.setLogEnable(true);

        AppLog.setALinkListener(new IALinkListener() {
            @Override
            public void onAttributionFailedCallback(Exception exception) {
                if (exception != null) {
                    Logs.e("归因失败: " + exception.getMessage());
                } else {
                    Logs.e("归因失败: 未知错误");
                }
            }


            @Override
            public void onALinkData(Map<String, String> map, Exception exception) {
            }

            @Override
            public void onAttributionData(Map<String, String> map, Exception exception) {
            }

        });

        AppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onIdLoaded(String did, String iid, String ssid) {
                Logs.w("---测试---onIdLoaded" + ssid);
            }

            /**
             * 远端 did & iid 更新回调。
             * @param isFirst 是否为第一次远端更新，true 代表是，否则为 false。
             * @param oldDid 旧的 did。
             * @param bd_did 新的 did。
             * @param oldIid 旧的 iid。
             * @param iid 新的 iid。
             * @param oldSsid 旧的 ssid。
             * @param newSsid 新的 ssid。
             */
            public void onRemoteIdGet(boolean isFirst, String oldDid, String bd_did, String oldIid, String iid, String oldSsid, String newSsid) {
                String did = AppLog.getDid();
                Logs.w("---测试---onRemoteIdGet" + did);
            }

            @Override
            public void onRemoteConfigGet(boolean isFirst, JSONObject config) {
            }

            @Override
            public void onAbVidsChange(String vids, String extraVids) {
            }

            @Override
            public void onRemoteAbConfigGet(boolean isFirst, JSONObject abConfig) {
                Logs.w("---测试---返回全部进组信息" + abConfig.toString());
            }
        });

        // These InitConfig settings must be applied before AppLog.init, which takes the finished
        // config.
        config.setAutoStart(true);
        //关闭AppLog自动追踪
        config.setAutoTrackEnabled(false);
        config.enableDeferredALink();
        // getTopActivity returns null here if no live activity has been recorded yet.
        AppLog.init(this, config, getTopActivity());
        AppLog.setHeaderInfo("csj_attribution", 1);

    }


    /**
     * Returns 1.0 for heights greater than 1280 and 0.0 otherwise. For example, 1920 gives 1.0,
     * and exactly 1280 gives 0.0 because the test is strictly greater.
     */
    public float getFontScale() {
        if (ScreenUtils.getScreenHeight() > 1280) {
            return 1.0f;
        } else {
            return 0.0f;
        }
    }


    /**
     * Written from the lifecycle callbacks registered in onCreate, which Android invokes on the
     * main thread.
     */
    WeakReference<Activity> weakTopActivity;

    WeakReference<Activity> weakTopRunningActivity;

    /**
     * Prefers the last created activity and falls back to the last resumed one when the first is
     * gone or finishing. It returns null if neither is a live, non-finishing activity.
     */
    public Activity getTopActivity() {
        Activity activity = null;
        if (weakTopActivity != null) {
            activity = weakTopActivity.get();
        }
        if ((activity == null || activity.isFinishing())
                && weakTopRunningActivity != null) {
            activity = weakTopRunningActivity.get();
        }

        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        return null;
    }
}
