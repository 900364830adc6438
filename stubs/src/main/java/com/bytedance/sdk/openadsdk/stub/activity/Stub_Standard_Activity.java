// Stand-in for the Pangle (CSJ) ad SDK activity Stub_Standard_Activity (only named, never started here).
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_Standard_Activity extends android.app.Activity {
}
