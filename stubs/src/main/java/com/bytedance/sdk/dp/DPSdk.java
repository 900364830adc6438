// Stand-in for the Pangle content (short-video) SDK entry point: keeps its config, starts once the ad SDK is ready.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class DPSdk {
    private static final String TAG = "DPSdk";
    private static DPSdkConfig sConfig;
    private static boolean sStarted;

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    /** Reads the settings file from the app's assets; without it the SDK stays uninitialised. */
    public static void init(Context context, String settingFile, DPSdkConfig config) {
        try (InputStream in = context.getAssets().open(settingFile)) {
            new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            sConfig = config;
            Log.i(TAG, "init " + settingFile + " " + config);
        } catch (IOException | JSONException e) {
            Log.e(TAG, "init failed: " + settingFile + " " + e);
        }
    }

    /** Its ads come from the ad SDK, so it starts only after init and once that SDK is ready. */
    public static void start(StartListener listener) {
        if (sConfig == null || !TTAdSdk.isSdkReady()) {
            Log.i(TAG, "start failed");
            listener.onStartComplete(false, sConfig == null ? "DPSdk.init has not been called" : "ad SDK not ready");
            return;
        }
        Log.i(TAG, "start");
        sStarted = true;
        listener.onStartComplete(true, "success");
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }

    public static IDPWidgetFactory factory() {
        return DPPlaceholderWidget.FACTORY;
    }
}
