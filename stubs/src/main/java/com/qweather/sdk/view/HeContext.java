// Stand-in for the QWeather SDK's com.qweather.sdk.view.HeContext (SDK not served by any registry).
package com.qweather.sdk.view;

import android.content.Context;

public class HeContext {
    public static Context context;
}
