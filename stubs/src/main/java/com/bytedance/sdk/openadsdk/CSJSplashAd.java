// Stand-in for the ad SDK's CSJSplashAd (a loaded splash ad): its view is the full-size placeholder.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

public class CSJSplashAd {
    /** closeType given to onSplashAdClose when the user taps 关闭. */
    public static final int CLOSE_BY_USER = 1;
    private final Context context;
    private SplashAdListener listener;
    private View splashView;
    private final MediationManager manager = new MediationManager(() -> PlaceholderAd.removeFromParent(splashView));

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            // No countdown runs, so onSplashAdClose comes only from a tap on 关闭, always with
            // CLOSE_BY_USER; the SDK's splash also closes when its countdown ends.
            splashView = PlaceholderAd.create(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    () -> { if (listener != null) listener.onSplashAdClick(this); },
                    () -> { if (listener != null) listener.onSplashAdClose(this, CLOSE_BY_USER); },
                    () -> { if (listener != null) listener.onSplashAdShow(this); });
        }
        return splashView;
    }

    public MediationManager getMediationManager() {
        return manager;
    }
}
