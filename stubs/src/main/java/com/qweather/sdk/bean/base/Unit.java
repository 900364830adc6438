// Stand-in for the QWeather SDK's com.qweather.sdk.bean.base.Unit (SDK not served by any registry).
package com.qweather.sdk.bean.base;

public enum Unit {
    METRIC("m");

    private final String code;

    Unit(String code) {
        this.code = code;
    }

    /** The value the web API takes for this constant. */
    public String getCode() {
        return code;
    }
}
