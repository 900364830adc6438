package com.veldevia.calendar.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class ActivityUtils {

    /**
     * Class name of the activity on top of this app's task; the given context's own class name
     * when the system reports none. Never null.
     */
    public static String getTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName top = tasks.get(0).topActivity;
            if (top != null) {
                return top.getClassName();
            }
        }
        return context.getClass().getName();
    }
}
