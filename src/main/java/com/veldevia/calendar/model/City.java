package com.veldevia.calendar.model;

/**
 * A city of the city list; pinyin holds the list's section label.
 */
public class City {
    protected String name;
    protected String province;
    protected String pinyin;
    protected String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }
}
