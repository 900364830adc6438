/*
 * Builds the day marks for the CalendarView: rest days carry one colour and the text 休, work days
 * another colour and 班. All marks go into one map keyed by each Calendar's string form.
 * getLegalHolidayMap creates every entry through getSchemeCalMap, which wraps one Calendar in a
 * single-entry map merged with putAll. MainNoActivity passes the result to setSchemeDate.
 */
package com.veldevia.calendar.ui;

import com.haibin.calendarview.Calendar;

import java.util.HashMap;
import java.util.Map;

public class CalendarUtils {

    /**
     * Returns a new HashMap on each call with 33 entries: 28 marked 休 and 5 marked 班. Months are
     * 1-based here, so 10 means October, matching the month - 1 conversion to java.util.Calendar
     * in MainNoActivity.updateSelectDate.
     */
    public static Map<String, Calendar> getLegalHolidayMap() {
        // Full-alpha ARGB colour ints passed to setSchemeColor.
        int holidaySchemeColor = 0xffD8525F;
        int grayWorkSchemeColor = 0xff999999;
        String grayWorkHintText = "班";
        String holidayHintText = "休";

        // putAll replaces an existing key, so a date listed in both groups would keep the later 班
        // entry.
        Map<String, Calendar> map = new HashMap<>();
        // Every entry uses the same year, so other years shown by the calendar get no marks from
        // this map.
        map.putAll(getSchemeCalMap(2025, 1, 1, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 1, 28, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 1, 29, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 1, 30, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 1, 31, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 2, 1, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 2, 2, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 2, 3, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 2, 4, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 4, 4, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 4, 5, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 4, 6, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 5, 1, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 5, 2, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 5, 3, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 5, 4, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 5, 5, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 5, 31, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 6, 1, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 6, 2, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 10, 1, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 10, 2, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 10, 3, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 10, 4, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 10, 5, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 10, 6, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 10, 7, holidaySchemeColor, holidayHintText));
        map.putAll(getSchemeCalMap(2025, 10, 8, holidaySchemeColor, holidayHintText));

        // Work-day entries are added after the rest days. None repeats a rest date, so no entry is
        // overwritten.
        map.putAll(getSchemeCalMap(2025, 1, 26, grayWorkSchemeColor, grayWorkHintText));
        map.putAll(getSchemeCalMap(2025, 2, 8, grayWorkSchemeColor, grayWorkHintText));
        map.putAll(getSchemeCalMap(2025, 4, 27, grayWorkSchemeColor, grayWorkHintText));
        map.putAll(getSchemeCalMap(2025, 9, 28, grayWorkSchemeColor, grayWorkHintText));
        map.putAll(getSchemeCalMap(2025, 10, 11, grayWorkSchemeColor, grayWorkHintText));
        return map;
    }

    /**
     * Returns a one-entry map so the caller can merge it with putAll. The key is
     * calendar.toString(), so two calls for the same date produce the same key.
     */
    private static Map<String, Calendar> getSchemeCalMap(int year, int month, int day, int color, String text) {
        Map<String, Calendar> map = new HashMap<>();
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        // Besides the single scheme colour and text, each day gets three extra schemes: an empty
        // one and two in colour 0xFF008800 with texts 假 and 节. These are identical for every date.
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        map.put(calendar.toString(), calendar);
        return map;
    }

    private static Calendar getSchemeCal(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }
}
