package com.veldevia.calendar.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class UiUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Detaches the view from its parent, if it has one. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
