/*
 * Mutable pair of a slot label and a luck value, both kept as strings.
 */
package com.veldevia.calendar.bean;

public class ShichenEntity {

    String shichen;
    String isLuck;

    @Override
    public String toString() {
        return "ShichenEntity{" +
                "shichen='" + shichen + '\'' +
                ", isLuck=" + isLuck +
                '}';
    }

    public String getShichen() {
        return shichen;
    }

    public void setShichen(String shichen) {
        this.shichen = shichen;
    }

    /**
     * Despite the boolean-style name, this returns the luck string.
     */
    public String isLuck() {
        return isLuck;
    }

    public void setLuck(String luck) {
        isLuck = luck;
    }
}
