// Stand-in for the ad SDK download library activity DownloadTaskDeleteActivity (only named, never started here).
package com.ss.android.socialbase.appdownloader.view;

public class DownloadTaskDeleteActivity extends android.app.Activity {
}
