// Stand-in for the content SDK's IDPAdListener (ads inside the video feed).
package com.bytedance.sdk.dp;

import java.util.Map;

public interface IDPAdListener {
    void onDPAdShow(Map<String, Object> map);
}
