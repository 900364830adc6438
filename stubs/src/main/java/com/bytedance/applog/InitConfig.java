// Stand-in for the Rangers AppLog (analytics/attribution) init configuration.
package com.bytedance.applog;

public class InitConfig {
    private final String appId;
    private final String channel;
    private int uriConfig;
    private boolean logEnable;
    private boolean autoStart;
    private boolean autoTrackEnabled;
    private boolean deferredALink;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public void enableDeferredALink() {
        deferredALink = true;
    }

    @Override
    public String toString() {
        return "appId=" + appId + " channel=" + channel + " uri=" + uriConfig + " log=" + logEnable
                + " autoStart=" + autoStart + " autoTrack=" + autoTrackEnabled + " deferredALink=" + deferredALink;
    }
}
