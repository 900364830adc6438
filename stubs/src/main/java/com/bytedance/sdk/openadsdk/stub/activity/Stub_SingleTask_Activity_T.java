// Stand-in for the Pangle (CSJ) ad SDK activity Stub_SingleTask_Activity_T (only named, never started here).
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_SingleTask_Activity_T extends android.app.Activity {
}
