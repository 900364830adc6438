// Stand-in for the ad SDK's TTFullScreenVideoAd: showing puts the placeholder over the whole activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private View adView;
    private final MediationManager manager = new MediationManager(() -> PlaceholderAd.removeFromParent(adView));

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        PlaceholderAd.removeFromParent(adView);
        adView = PlaceholderAd.create(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                () -> { if (listener != null) listener.onAdVideoBarClick(); },
                () -> {
                    PlaceholderAd.removeFromParent(adView);
                    if (listener != null) listener.onAdClose();
                },
                () -> { });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView);
        if (listener != null) listener.onAdShow();
    }

    public MediationManager getMediationManager() {
        return manager;
    }
}
