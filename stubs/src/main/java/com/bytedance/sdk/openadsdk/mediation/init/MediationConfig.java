// Stand-in for the GroMore mediation config of the Pangle (CSJ) ad SDK.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfig {
    private MediationConfigUserInfoForSegment userInfo;

    @Override
    public String toString() {
        return "{userInfo=" + userInfo + "}";
    }

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            config.userInfo = userInfo;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
