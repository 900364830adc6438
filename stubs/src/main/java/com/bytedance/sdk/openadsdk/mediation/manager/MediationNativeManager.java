// Stand-in for the ad SDK's MediationNativeManager (mediation manager of a feed ad).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationManager {
    public MediationNativeManager(Runnable onDestroy) {
        super(onDestroy);
    }

    /** Every stand-in feed ad is a template ("express") ad, rendered by the SDK. */
    public boolean isExpress() {
        return true;
    }
}
