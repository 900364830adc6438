// Stand-in for the QWeather SDK configuration: keeps the credentials and chooses the service address.
package com.qweather.sdk.view;

import android.util.Log;

public final class HeConfig {
    /** Java system property that points the weather service at another server, e.g. http://127.0.0.1:PORT */
    public static final String SERVER_PROPERTY = "calendar.weather.server";
    private static String sPublicId;
    private static String sKey;
    private static boolean sBiz;

    public static void init(String publicId, String key) {
        sPublicId = publicId;
        sKey = key;
        Log.i("HeConfig", "init " + publicId);
    }

    public static void switchToBizService() {
        sBiz = true;
        Log.i("HeConfig", "biz service");
    }

    public static String getPublicId() {
        return sPublicId;
    }

    public static String getKey() {
        return sKey;
    }

    /** The service's base address: the setting when given, else the paid or free host. */
    public static String getBaseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            return server;
        }
        return sBiz ? "https://api.qweather.com" : "https://devapi.qweather.com";
    }

    /** The city lookup's base address: the setting when given, else the lookup host. */
    public static String getGeoUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            return server;
        }
        return "https://geoapi.qweather.com";
    }
}
