// Stand-in for the Pangle (CSJ) ad SDK's init configuration.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/**
 * The fields have no getters, so only toString reads them; unlike the SDK, no setting here changes
 * how ads load.
 */
public class TTAdConfig {
    private String appId;
    private boolean debug;
    private boolean useMediation;
    private MediationConfig mediationConfig;
    private boolean supportMultiProcess;

    @Override
    public String toString() {
        return "appId=" + appId + " debug=" + debug + " useMediation=" + useMediation
                + " mediation=" + mediationConfig + " multiProcess=" + supportMultiProcess;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public Builder setMediationConfig(MediationConfig mediationConfig) {
            config.mediationConfig = mediationConfig;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
