/*
 * Gson fills these classes from the ad configuration reply by reflection on field names, so each
 * field name must match its JSON key exactly, and the classes need no setters. Keys absent from
 * the reply leave ints at 0 and strings and lists at null, so callers must null-check data,
 * detailList and every string before use.
 */
package com.veldevia.calendar.model;

import java.util.List;

/**
 * 广告配置接口的应答：code 为 200 时 data 带配置，只用第一项。
 */
public class AdvertModel {
    private int code;
    private String message;
    private List<AdData> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AdData> getData() {
        return data;
    }

    /**
     * 一套配置：enable 为 "2" 时关掉全部广告；detailList 每项一种广告。
     */
    public static class AdData {
        /**
         * Kept as text, so it is tested by string equality.
         */
        private String enable;
        private List<AdDetailItem> detailList;

        public String getEnable() {
            return enable;
        }

        public List<AdDetailItem> getDetailList() {
            return detailList;
        }
    }

    /**
     * 一种广告（type 为 splash、information 或 interstitial）的开关、广告位 ID（以“，”分隔）和次数规则。
     */
    public static class AdDetailItem {
        private String type;
        private String enable;
        /**
         * One string holding several ids; splitting it on the separator is left to callers.
         */
        private String advert_ids;
        /**
         * These counts read 0 when their key is missing, and callers cannot tell that apart from
         * an explicit 0.
         */
        private int timesofday;
        private int timesoftab;
        private int opentabtimes;
        private int timesofpage;
        private int openpagetimes;
        private int staypagetime;
        private int timesofad;
        private int slidescreens;

        public String getType() {
            return type;
        }

        public String getEnable() {
            return enable;
        }

        public String getAdvert_ids() {
            return advert_ids;
        }

        public int getTimesofday() {
            return timesofday;
        }

        public int getTimesoftab() {
            return timesoftab;
        }

        public int getOpentabtimes() {
            return opentabtimes;
        }

        public int getTimesofpage() {
            return timesofpage;
        }

        public int getOpenpagetimes() {
            return openpagetimes;
        }

        public int getStaypagetime() {
            return staypagetime;
        }

        public int getTimesofad() {
            return timesofad;
        }

        public int getSlidescreens() {
            return slidescreens;
        }
    }
}
