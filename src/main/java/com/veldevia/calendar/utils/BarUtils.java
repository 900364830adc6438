package com.veldevia.calendar.utils;

import android.app.Activity;
import android.view.View;

public class BarUtils {

    /**
     * Light mode draws dark status bar icons, for a light bar colour.
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        View decorView = activity.getWindow().getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }
}
