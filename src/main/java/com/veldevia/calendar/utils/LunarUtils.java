package com.veldevia.calendar.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Month and day lists of a solar or lunar year for the date picker, and conversion of picker
 * positions between the two. Positions are 0-based; a year's position is year - 1901. A lunar
 * year's months are in order with its leap month after the month it repeats.
 */
public class LunarUtils {
    private static final String MONTH_NAMES = "正二三四五六七八九十冬腊";
    private static final List<String> DAY_NAMES = Arrays.asList(("初一 初二 初三 初四 初五 初六 初七 初八 初九 初十 "
            + "十一 十二 十三 十四 十五 十六 十七 十八 十九 二十 廿一 廿二 廿三 廿四 廿五 廿六 廿七 廿八 廿九 三十").split(" "));

    /**
     * "month": "1月" … "12月"; "day": per month "1日" … its last day.
     */
    public static HashMap<String, Object> parseAverageYear(String yearLabel) {
        int year = parseYear(yearLabel);
        List<String> months = new ArrayList<>();
        List<List<String>> days = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month + "月");
            List<String> monthDays = new ArrayList<>();
            for (int day = 1; day <= SolarUtil.getDaysOfMonth(year, month); day++) {
                monthDays.add(day + "日");
            }
            days.add(monthDays);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("month", months);
        map.put("day", days);
        return map;
    }

    /**
     * "month": 正月 … 腊月 with the leap month (闰六月); "day": per month 初一 … 廿九 or 三十.
     */
    public static HashMap<String, Object> parseLunarYear(String yearLabel) {
        List<String> months = new ArrayList<>();
        List<List<String>> days = new ArrayList<>();
        for (LunarMonth month : LunarYear.fromYear(parseYear(yearLabel)).getMonthsInYear()) {
            months.add((month.isLeap() ? "闰" : "") + MONTH_NAMES.charAt(Math.abs(month.getMonth()) - 1) + "月");
            days.add(new ArrayList<>(DAY_NAMES.subList(0, month.getDayCount())));
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("month", months);
        map.put("day", days);
        return map;
    }

    /**
     * The lunar positions of a solar date, with the lunar year's "month" and "day" lists.
     */
    public static HashMap<String, Object> average2Lunar(String yearLabel, int monthPosition, int dayPosition) {
        Lunar lunar = Solar.fromYmd(parseYear(yearLabel), monthPosition + 1, dayPosition + 1).getLunar();
        HashMap<String, Object> map = parseLunarYear(lunar.getYear() + "年");
        List<LunarMonth> months = LunarYear.fromYear(lunar.getYear()).getMonthsInYear();
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).getMonth() == lunar.getMonth()) {
                map.put("monthPosition", i);
            }
        }
        map.put("yearPosition", lunar.getYear() - 1901);
        map.put("dayPosition", lunar.getDay() - 1);
        return map;
    }

    /**
     * The solar positions of a lunar date.
     */
    public static HashMap<String, Object> lunar2Average(String yearLabel, int monthPosition, int dayPosition) {
        int year = parseYear(yearLabel);
        LunarMonth month = LunarYear.fromYear(year).getMonthsInYear().get(monthPosition);
        Solar solar = Lunar.fromYmd(year, month.getMonth(), dayPosition + 1).getSolar();
        HashMap<String, Object> map = new HashMap<>();
        map.put("yearPosition", solar.getYear() - 1901);
        map.put("monthPosition", solar.getMonth() - 1);
        map.put("dayPosition", solar.getDay() - 1);
        return map;
    }

    /**
     * Sets the window's alpha (1 opaque … 0 transparent).
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /** "2025年" gives 2025. */
    private static int parseYear(String yearLabel) {
        return Integer.parseInt(yearLabel.substring(0, yearLabel.indexOf("年")));
    }
}
