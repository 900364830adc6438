/*
 * Date helpers: parsing text with a given DateFormat, and telling whether a Date falls on the
 * current day in the default time zone.
 */
package com.veldevia.calendar.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * Unparsable text gives null.
     */
    public static Date string2Date(String time, DateFormat format) {
        try {
            // parse reads from the start of the text and may ignore trailing characters.
            return format.parse(time);
        } catch (ParseException e) {
            Logs.e("TimeUtils: " + e.getMessage());
            return null;
        }
    }

    public static boolean isToday(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        // Year and day of year together pin down one calendar day.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }
}
