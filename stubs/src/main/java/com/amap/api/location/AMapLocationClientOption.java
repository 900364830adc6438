// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption (SDK not served by any registry).
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }
}
