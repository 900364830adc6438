// Stand-in for the Pangle (CSJ) ad manager that TTAdSdk.getAdManager returns.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
}
