/*
 * Shows short or long toast messages using App.getInstance() as the context, so callers need no
 * activity of their own.
 */
package com.veldevia.calendar.utils;

import android.widget.Toast;

import com.veldevia.calendar.App;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
}

    public static void showLong(CharSequence text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
