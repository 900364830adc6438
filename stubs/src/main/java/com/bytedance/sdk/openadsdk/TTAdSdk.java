// Stand-in for the Pangle (CSJ) ad SDK entry point: keeps its config and reports ready after start.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {
    private static final String TAG = "TTAdSdk";
    private static TTAdConfig sConfig;
    private static boolean sReady;
    private static final TTAdManager sManager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
        Log.i(TAG, "init " + config);
    }

    /** Succeeds once init has been given a config, as the SDK does when its set-up works. */
    public static void start(Callback callback) {
        if (sConfig == null) {
            Log.i(TAG, "start failed: not initialised");
            callback.fail(4000, "TTAdSdk.init has not been called");
            return;
        }
        sReady = true;
        Log.i(TAG, "start");
        callback.success();
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
