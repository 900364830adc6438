package com.veldevia.calendar.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /** Screen width in px. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
