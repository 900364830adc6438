// Stand-in for the ad SDK download library activity JumpKllkActivity (only named, never started here).
package com.ss.android.downloadlib.activity;

public class JumpKllkActivity extends android.app.Activity {
}
