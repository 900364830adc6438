package com.veldevia.calendar.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Today's day key, the same string all day.
     */
    public static String datetoDay() {
        return DatetoDay(new Date());
    }

    /**
     * Day key of the given date, "yyyy-MM-dd".
     */
    public static String DatetoDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Lunar month and day of a solar date, e.g. "腊月三十". A day past the month's end rolls into the
     * next month, since callers ask for day + 1.
     */
    public static String getLunarDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        Lunar lunar = Solar.fromCalendar(calendar).getLunar();
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }
}
