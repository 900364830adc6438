package com.veldevia.calendar.utils;

import com.nlf.calendar.Solar;
import com.nlf.calendar.SolarWeek;

/**
 * Week number and weekday name of a solar date.
 */
public class SpecialCalendar {
    private static SpecialCalendar instance;

    public static synchronized SpecialCalendar getInstance() {
        if (instance == null) {
            instance = new SpecialCalendar();
        }
        return instance;
    }

    /**
     * 0-based week of the year, weeks starting on Monday: the calendar header's week 1 is 0 here.
     */
    public int getWeekOfYear(int year, int month, int day) {
        return SolarWeek.fromYmd(year, month, day, 1).getIndexInYear() - 1;
    }

    /**
     * "星期日" … "星期六".
     */
    public String getWeekdayOfDate(int year, int month, int day) {
        return "星期" + Solar.fromYmd(year, month, day).getWeekInChinese();
    }
}
