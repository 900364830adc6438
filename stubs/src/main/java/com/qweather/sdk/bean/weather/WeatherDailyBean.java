// Stand-in for the QWeather SDK's com.qweather.sdk.bean.weather.WeatherDailyBean (SDK not served by any registry).
package com.qweather.sdk.bean.weather;

import java.util.List;

/**
 * Only the day list and these ten day fields are kept; the QWeather SDK's bean also carries the
 * answer code and night and moon fields.
 */
public class WeatherDailyBean {
    private List<DailyBean> daily;

    public List<DailyBean> getDaily() {
        return daily;
    }

    public static class DailyBean {
        private String fxDate;
        private String sunrise;
        private String sunset;
        private String tempMax;
        private String tempMin;
        private String iconDay;
        private String textDay;
        private String windDirDay;
        private String windScaleDay;
        private String humidity;

        public String getFxDate() {
            return fxDate;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getTextDay() {
            return textDay;
        }

        public String getWindDirDay() {
            return windDirDay;
        }

        public String getWindScaleDay() {
            return windScaleDay;
        }

        public String getHumidity() {
            return humidity;
        }
    }
}
