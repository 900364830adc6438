// Stand-in for the AMap location client: keeps the privacy consent it is given.
package com.amap.api.location;

import android.content.Context;
import android.util.Log;

public class AMapLocationClient {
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
}
