// Stand-in for the QWeather SDK's com.qweather.sdk.bean.weather.WeatherNowBean (SDK not served by any registry).
package com.qweather.sdk.bean.weather;

/**
 * Only six current fields are kept; the QWeather SDK's bean also carries the answer code,
 * observation time, icon and pressure.
 */
public class WeatherNowBean {
    private NowBaseBean now;

    public NowBaseBean getNow() {
        return now;
    }

    public static class NowBaseBean {
        private String temp;
        private String feelsLike;
        private String text;
        private String windDir;
        private String windScale;
        private String humidity;

        public String getTemp() {
            return temp;
        }

        public String getFeelsLike() {
            return feelsLike;
        }

        public String getText() {
            return text;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindScale() {
            return windScale;
        }

        public String getHumidity() {
            return humidity;
        }
    }
}
