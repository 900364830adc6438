// Stand-in for the Umeng push agent: registration answers with a device token made on this device.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static PushAgent sInstance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    /** Answers with this device's token, made once and kept. */
    public void register(UPushRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).apply();
        }
        Log.i("PushAgent", "register " + token);
        callback.onSuccess(token);
    }
}
