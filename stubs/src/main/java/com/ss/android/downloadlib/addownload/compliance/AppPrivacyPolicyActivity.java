// Stand-in for the ad SDK download library activity AppPrivacyPolicyActivity (only named, never started here).
package com.ss.android.downloadlib.addownload.compliance;

public class AppPrivacyPolicyActivity extends android.app.Activity {
}
