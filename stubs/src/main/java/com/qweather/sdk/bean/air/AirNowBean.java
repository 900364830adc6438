// Stand-in for the QWeather SDK's com.qweather.sdk.bean.air.AirNowBean (SDK not served by any registry).
package com.qweather.sdk.bean.air;

public class AirNowBean {
    private NowBean now;

    public NowBean getNow() {
        return now;
    }

    public static class NowBean {
        private String aqi;
        private String category;

        public String getAqi() {
            return aqi;
        }

        public String getCategory() {
            return category;
        }
    }
}
