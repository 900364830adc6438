// Stand-in for the QWeather SDK's com.qweather.sdk.bean.base.Lang (SDK not served by any registry).
package com.qweather.sdk.bean.base;

public enum Lang {
    ZH_HANS("zh");

    private final String code;

    Lang(String code) {
        this.code = code;
    }

    /** The value the web API takes for this constant. */
    public String getCode() {
        return code;
    }
}
