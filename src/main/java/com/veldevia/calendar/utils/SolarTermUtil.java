package com.veldevia.calendar.utils;

import com.nlf.calendar.Fu;
import com.nlf.calendar.ShuJiu;
import com.nlf.calendar.Solar;

import java.util.HashMap;
import java.util.Map;

/**
 * 三伏 and 数九: the first day of each 伏 (初伏, 中伏, 末伏) and of each 九 (一九 … 九九), keyed by
 * "y-m-d" without zero padding. Each year's (or month's) days are worked out once and kept.
 */
public class SolarTermUtil {
    private static final Map<Integer, Map<String, String>> sanFu = new HashMap<>();
    private static final Map<String, Map<String, String>> shuJiu = new HashMap<>();

    /**
     * The first days of 初伏, 中伏 and 末伏 in the year (all of them fall in July and August).
     */
    public static Map<String, String> getSanFu(int year) {
        Map<String, String> days = sanFu.get(year);
        if (days == null) {
            days = new HashMap<>();
            Solar day = Solar.fromYmd(year, 7, 1);
            for (; day.getMonth() < 9; day = day.next(1)) {
                Fu fu = day.getLunar().getFu();
                if (fu != null && fu.getIndex() == 1) {
                    days.put(key(day.getYear(), day.getMonth(), day.getDay()), fu.getName());
                }
            }
            sanFu.put(year, days);
        }
        return days;
    }

    /**
     * The first days of the 九 that begin in the month (数九 runs from 冬至 into March).
     */
    public static Map<String, String> getShuJiu(int year, int month) {
        String monthKey = year + "-" + month;
        Map<String, String> days = shuJiu.get(monthKey);
        if (days == null) {
            days = new HashMap<>();
            if (month <= 3 || month == 12) {
                for (Solar day = Solar.fromYmd(year, month, 1); day.getMonth() == month; day = day.next(1)) {
                    ShuJiu jiu = day.getLunar().getShuJiu();
                    if (jiu != null && jiu.getIndex() == 1) {
                        days.put(key(year, month, day.getDay()), jiu.getName());
                    }
                }
            }
            shuJiu.put(monthKey, days);
        }
        return days;
    }

    /**
     * 初伏/中伏/末伏 on the first day of that 伏, else "".
     */
    public static String getSanFu(String ymd) {
        int[] date = parse(ymd);
        String name = getSanFu(date[0]).get(key(date[0], date[1], date[2]));
        return name == null ? "" : name;
    }

    /**
     * 一九 … 九九 on the first day of that 九, else "".
     */
    public static String getShujiu(String ymd) {
        int[] date = parse(ymd);
        String name = getShuJiu(date[0], date[1]).get(key(date[0], date[1], date[2]));
        return name == null ? "" : name;
    }

    private static int[] parse(String ymd) {
        String[] parts = ymd.split("-");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    private static String key(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }
}
