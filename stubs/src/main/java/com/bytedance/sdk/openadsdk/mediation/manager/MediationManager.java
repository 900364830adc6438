// Stand-in for the ad SDK's per-ad mediation manager (getMediationManager() of splash and full-screen ads).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationManager {
    private final Runnable onDestroy;

    public MediationManager(Runnable onDestroy) {
        this.onDestroy = onDestroy;
    }

    /** Releases the ad: its placeholder view leaves the screen. */
    public void destroy() {
        onDestroy.run();
    }
}
