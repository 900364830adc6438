// Stand-in for the ad SDK's TTFeedAd (a template feed ad): render() makes the placeholder, 关闭 is the dislike choice.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd {
    /** Height of the placeholder when the slot leaves it to the ad (0). */
    private static final float DEFAULT_HEIGHT_DP = 90;
    private final Context context;
    private final AdSlot slot;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View adView;
    private final MediationNativeManager manager = new MediationNativeManager(this::destroy);

    TTFeedAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /** Reports a dislike event name to the ad service; the stand-in has no service to tell. */
    public void uploadDislikeEvent(String event) {
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /** Builds the ad view and reports it rendered, later on the main thread. */
    public void render() {
        float widthDp = slot.getExpressWidthDp();
        float heightDp = slot.getExpressHeightDp() > 0 ? slot.getExpressHeightDp() : DEFAULT_HEIGHT_DP;
        int width = widthDp > 0 ? PlaceholderAd.dp(context, widthDp) : ViewGroup.LayoutParams.MATCH_PARENT;
        adView = PlaceholderAd.create(context, width, PlaceholderAd.dp(context, heightDp),
                () -> { if (renderListener != null) renderListener.onAdClick(); },
                () -> {
                    if (dislikeCallback != null) {
                        dislikeCallback.onShow();
                        dislikeCallback.onSelected(0, "不感兴趣", false);
                    }
                },
                () -> { if (renderListener != null) renderListener.onAdShow(); });
        View view = adView;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (renderListener != null) renderListener.onRenderSuccess(view, widthDp, heightDp, true);
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        PlaceholderAd.removeFromParent(adView);
        adView = null;
    }
}
