// Stand-in for the AMap location client: keeps the privacy consent it is given and locates from a setting.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Locates from a setting instead of the device: the system property amap.location
 * ("city,latitude,longitude", e.g. "杭州市,30.28746,120.15358") is the fix; with none set, or one that
 * doesn't parse, the listener gets an error. Results arrive on the main thread, as the SDK delivers them.
 * Like the SDK, a client can only be made once privacy consent has been given.
 */
public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "amap.location";

    private static boolean sPrivacyAgree;
    private static boolean sPrivacyShown;

    public static void updatePrivacyAgree(Context context, boolean agree) {
        sPrivacyAgree = agree;
        Log.i("AMapLocationClient", "privacyAgree " + agree);
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        sPrivacyShown = shown && contains;
        Log.i("AMapLocationClient", "privacyShow " + shown + " " + contains);
    }

    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (!sPrivacyAgree || !sPrivacyShown) {
            throw new Exception("AMapLocationClient: privacy consent not given");
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(locate());
                if (option.isOnceLocation()) {
                    started = false;
                }
            }
        });
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation locate() {
        String setting = System.getProperty(LOCATION_PROPERTY, "");
        String[] parts = setting.split(",");
        try {
            if (parts.length == 3 && !parts[0].trim().isEmpty()) {
                return new AMapLocation(0, "success", parts[0].trim(), Double.parseDouble(parts[1].trim()),
                        Double.parseDouble(parts[2].trim()));
            }
        } catch (NumberFormatException ignored) {
        }
        return new AMapLocation(13, "no location: " + LOCATION_PROPERTY + " is not set", null, 0, 0);
    }
}
