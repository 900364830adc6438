package com.veldevia.calendar.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    /**
     * ANDROID_ID, or, where the device gives none, a random id kept in preferences so it stays
     * the same on this device.
     */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("unique_id", id).apply();
        }
        return id;
    }
}
