// Stand-in for the Rangers AppLog analytics/attribution SDK: keeps what it is given and reports the ids it makes on this device.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.applog.alink.IALinkListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppLog {
    private static final String TAG = "AppLog";
    private static final List<IDataObserver> sObservers = new ArrayList<>();
    private static final Map<String, Object> sHeader = new HashMap<>();
    private static IALinkListener sALinkListener;
    private static boolean sEncrypt;
    private static String sDid = "";

    public static void setEncryptAndCompress(boolean encrypt) {
        sEncrypt = encrypt;
    }

    public static void setALinkListener(IALinkListener listener) {
        sALinkListener = listener;
    }

    public static void addDataObserver(IDataObserver observer) {
        sObservers.add(observer);
    }

    /** Loads (or first makes) this device's ids and tells the observers, as the SDK does at init. */
    public static void init(Context context, InitConfig config, Activity activity) {
        Log.i(TAG, "init " + config + " encrypt=" + sEncrypt + " activity=" + activity);
        SharedPreferences sp = context.getSharedPreferences("applog_stand_in", Context.MODE_PRIVATE);
        sDid = sp.getString("did", null);
        if (sDid == null) {
            sDid = UUID.randomUUID().toString();
            sp.edit().putString("did", sDid).apply();
        }
        for (IDataObserver observer : sObservers) {
            observer.onIdLoaded(sDid, "", "");
        }
    }

    public static void setHeaderInfo(String key, Object value) {
        sHeader.put(key, value);
        Log.i(TAG, "header " + sHeader);
    }

    public static String getDid() {
        return sDid;
    }
}
