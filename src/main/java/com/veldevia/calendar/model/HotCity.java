/*
 * A City whose third constructor argument is always 热门城市, built from name, province and code.
 */
package com.veldevia.calendar.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
