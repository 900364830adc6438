// Stand-in for the Pangle content (short-video) SDK's init configuration.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    private boolean debug;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public String toString() {
        return "debug=" + debug;
    }

    public static class Builder {
        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }
}
