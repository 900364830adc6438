/*
 * Mutable holder for one lunar time slot: its LunarTime, the "yi" and "ji" texts, the slot label
 * and a flag for whether it is the current hour. The fields are filled through setters after
 * construction.
 */
package com.veldevia.calendar.bean;

import com.nlf.calendar.LunarTime;

public class ShichenDetailEntity {

    LunarTime time;
    String yiStr;
    String jiStr;
    String shichen;
    boolean isCurrentHour;

    public LunarTime getTime() {
        return time;
    }

    public void setTime(LunarTime time) {
        this.time = time;
    }

    public String getYiStr() {
        return yiStr;
    }

    public void setYiStr(String yiStr) {
        this.yiStr = yiStr;
    }

    public String getJiStr() {
        return jiStr;
    }

    public void setJiStr(String jiStr) {
        this.jiStr = jiStr;
    }

    public String getShichen() {
        return shichen;
    }

    public void setShichen(String shichen) {
        this.shichen = shichen;
    }

    public boolean isCurrentHour() {
        return isCurrentHour;
    }

    public void setCurrentHour(boolean currentHour) {
        isCurrentHour = currentHour;
    }

    /**
     * The current-hour flag is left out of this text.
     */
    @Override
    public String toString() {
        return "ShichenDetailEntity{" +
                "time=" + time +
                ", yiStr='" + yiStr + '\'' +
                ", jiStr='" + jiStr + '\'' +
                ", shichen='" + shichen + '\'' +
                '}';
    }
}
