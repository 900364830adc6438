// Stand-in for the GroMore mediation user/channel segment info of the Pangle (CSJ) ad SDK.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
    private String userId;
    private String channel;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "{userId=" + userId + ", channel=" + channel + "}";
    }
}
