package com.veldevia.calendar.utils;

import android.content.pm.PackageManager;

import com.veldevia.calendar.App;

public class AppUtils {

    /** versionName from the manifest, "" if the package can't be read. */
    public static String getAppVersionName() {
        App app = App.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
