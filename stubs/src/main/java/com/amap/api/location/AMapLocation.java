// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (SDK not served by any registry).
package com.amap.api.location;

/** One location fix: errorCode 0 with the city and coordinates, or an error code and its text. */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final double latitude;
    private final double longitude;

    AMapLocation(int errorCode, String errorInfo, String city, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
