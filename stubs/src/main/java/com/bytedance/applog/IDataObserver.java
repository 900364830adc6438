// Stand-in for the Rangers AppLog (analytics) id/config observer.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean isFirst, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid);

    void onRemoteConfigGet(boolean isFirst, JSONObject config);

    void onAbVidsChange(String vids, String extraVids);

    void onRemoteAbConfigGet(boolean isFirst, JSONObject abConfig);
}
