// Stand-in for the QWeather SDK's com.qweather.sdk.bean.indices.IndicesBean (SDK not served by any registry).
package com.qweather.sdk.bean.indices;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndicesBean {
    @SerializedName("daily")
    private List<DailyBean> dailyList;

    public List<DailyBean> getDailyList() {
        return dailyList;
    }

    public static class DailyBean {
        private String name;
        private String category;

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }
    }
}
