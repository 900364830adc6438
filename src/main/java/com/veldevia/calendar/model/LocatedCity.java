/*
 * A City whose third constructor argument is always 定位城市, built from name, province and code.
 */
package com.veldevia.calendar.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }

}
