// Stand-in for com.haibin.calendarview.Calendar (calendar-view library): one day of the calendar, with its lunar data and scheme.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Calendar implements Serializable {
    private int year, month, day;
    private boolean currentMonth, currentDay, weekend;
    private String lunar = "", gregorianFestival = "", traditionFestival = "", solarTerm = "", scheme;
    private int schemeColor;
    private List<Scheme> schemes;
    private Calendar lunarCalendar;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    public boolean isCurrentMonth() { return currentMonth; }
    void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }
    public boolean isCurrentDay() { return currentDay; }
    void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }
    public boolean isWeekend() { return weekend; }
    void setWeekend(boolean weekend) { this.weekend = weekend; }

    public String getLunar() { return lunar; }
    void setLunar(String lunar) { this.lunar = lunar; }
    public Calendar getLunarCalendar() { return lunarCalendar; }
    void setLunarCalendar(Calendar lunarCalendar) { this.lunarCalendar = lunarCalendar; }
    public String getGregorianFestival() { return gregorianFestival; }
    void setGregorianFestival(String gregorianFestival) { this.gregorianFestival = gregorianFestival; }
    public String getTraditionFestival() { return traditionFestival; }
    void setTraditionFestival(String traditionFestival) { this.traditionFestival = traditionFestival; }
    public String getSolarTerm() { return solarTerm; }
    void setSolarTerm(String solarTerm) { this.solarTerm = solarTerm; }

    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public void addScheme(Scheme scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(scheme);
    }

    public void addScheme(int color, String text) {
        addScheme(new Scheme(color, text));
    }

    boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || (schemes != null && !schemes.isEmpty());
    }

    /** Copies the scheme of a marked day (an entry of CalendarView.setSchemeDate) onto this cell. */
    void mergeScheme(Calendar marked) {
        scheme = marked == null ? null : marked.scheme;
        schemeColor = marked == null ? 0 : marked.schemeColor;
        schemes = marked == null ? null : marked.schemes;
    }

    boolean sameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    /** The key of setSchemeDate's map: yyyyMMdd. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }

    public static class Scheme implements Serializable {
        private int color;
        private String text;

        public Scheme() {
        }

        Scheme(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }
}
