package com.veldevia.calendar.utils;

import android.content.Context;

import com.nlf.calendar.Solar;

/**
 * Prepares the lunar tables before the first month is drawn.
 */
public class LunarCalendar2 {
    private static boolean initialized;

    /**
     * Loads the lunar library's tables once (every month view calls this when it is created), so
     * the first drawn month does not pay for it.
     */
    public static synchronized void init(Context context) {
        if (!initialized) {
            Solar.fromDate(new java.util.Date()).getLunar().getFestivals();
            initialized = true;
        }
    }
}
