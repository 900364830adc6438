// Stand-in for the ad SDK download library activity JumpUnknownSourceActivity (only named, never started here).
package com.ss.android.socialbase.appdownloader.view;

public class JumpUnknownSourceActivity extends android.app.Activity {
}
