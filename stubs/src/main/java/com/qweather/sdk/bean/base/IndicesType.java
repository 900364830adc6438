// Stand-in for the QWeather SDK's com.qweather.sdk.bean.base.IndicesType (SDK not served by any registry).
package com.qweather.sdk.bean.base;

public enum IndicesType {
    SPT("1"), CW("2"), DRSG("3"), FIS("4"), UV("5"), AG("7"), FLU("9"), MU("13");

    private final String code;

    IndicesType(String code) {
        this.code = code;
    }

    /** The value the web API takes for this constant. */
    public String getCode() {
        return code;
    }
}
