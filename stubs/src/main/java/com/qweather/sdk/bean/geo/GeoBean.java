// Stand-in for the QWeather SDK's com.qweather.sdk.bean.geo.GeoBean (SDK not served by any registry).
package com.qweather.sdk.bean.geo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A city lookup answer; the list stays null when nothing matched. */
public class GeoBean {
    @SerializedName("location")
    private List<LocationBean> locationBean;

    public List<LocationBean> getLocationBean() {
        return locationBean;
    }

    public static class LocationBean {
        private String name;
        private String id;
        private String lat;
        private String lon;
        private String adm2;
        private String adm1;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getAdm2() {
            return adm2;
        }

        public String getAdm1() {
            return adm1;
        }
    }
}
