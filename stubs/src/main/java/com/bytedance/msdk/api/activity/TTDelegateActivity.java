// Stand-in for the GroMore mediation SDK activity TTDelegateActivity (only named, never started here).
package com.bytedance.msdk.api.activity;

public class TTDelegateActivity extends android.app.Activity {
}
