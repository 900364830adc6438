// Stand-in for the Pangle (CSJ) ad manager that TTAdSdk.getAdManager returns.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
