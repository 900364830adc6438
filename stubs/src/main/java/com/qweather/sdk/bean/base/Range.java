// Stand-in for the QWeather SDK's com.qweather.sdk.bean.base.Range (SDK not served by any registry).
package com.qweather.sdk.bean.base;

public enum Range {
    CN("cn");

    private final String code;

    Range(String code) {
        this.code = code;
    }

    /** The value the web API takes for this constant. */
    public String getCode() {
        return code;
    }
}
