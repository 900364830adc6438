// Stand-in for the Baidu content SDK's CpuChannelResponse (one content channel: id and name).
package com.baidu.mobads.sdk.api;

public class CpuChannelResponse {
    private int channelId;
    private String channelName;

    CpuChannelResponse(int channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
