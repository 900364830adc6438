// Stand-in for the QWeather SDK's com.qweather.sdk.bean.weather.WeatherHourlyBean (SDK not served by any registry).
package com.qweather.sdk.bean.weather;

import java.util.List;

/**
 * Only five hour fields are kept; the QWeather SDK's hourly bean also carries the answer code,
 * wind direction, humidity and precipitation.
 */
public class WeatherHourlyBean {
    private List<HourlyBean> hourly;

    public List<HourlyBean> getHourly() {
        return hourly;
    }

    public static class HourlyBean {
        private String fxTime;
        private String temp;
        private String icon;
        private String text;
        private String windScale;

        public String getFxTime() {
            return fxTime;
        }

        public String getTemp() {
            return temp;
        }

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getWindScale() {
            return windScale;
        }
    }
}
