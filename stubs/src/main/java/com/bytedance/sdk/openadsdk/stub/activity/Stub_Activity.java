// Stand-in for the Pangle (CSJ) ad SDK activity Stub_Activity (only named, never started here).
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_Activity extends android.app.Activity {
}
