// Stand-in for the ad SDK download library activity AppDetailInfoActivity (only named, never started here).
package com.ss.android.downloadlib.addownload.compliance;

public class AppDetailInfoActivity extends android.app.Activity {
}
