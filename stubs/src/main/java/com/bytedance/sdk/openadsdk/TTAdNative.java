// Stand-in for the ad SDK's TTAdNative (ad loader): a non-empty code id fills with a placeholder ad, an empty one is a load error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    /** Error code of a request without a code id. */
    public static final int ERROR_NO_CODE_ID = 1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    /** Answers later on the main thread, as a network fill would; timeoutMs is never reached. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        // Any non-empty code id fills on the next main-loop turn with no network request; the SDK
        // asks its ad servers and can fail for lack of fill.
        MAIN.post(() -> {
            if (slot.getCodeId().isEmpty()) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, noCodeId("splash")));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            if (slot.getCodeId().isEmpty()) {
                listener.onError(ERROR_NO_CODE_ID, noCodeId("full screen"));
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        MAIN.post(() -> {
            if (slot.getCodeId().isEmpty()) {
                listener.onError(ERROR_NO_CODE_ID, noCodeId("feed"));
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new TTFeedAd(context, slot));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    private static String noCodeId(String kind) {
        String message = "no code id in the " + kind + " ad request";
        Log.w("TTAdNative", message);
        return message;
    }
}
