package com.veldevia.calendar.utils;

import com.haibin.calendarview.Calendar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.HashMap;
import java.util.Map;

/**
 * 农历日期与特殊日子：lunar "月日" text of a solar date, and the app's own tables of special lunar
 * days and observances that the calendar cells show.
 */
public class LunarCalendar {
    private static LunarCalendar instance;

    /** Special lunar days, keyed by the text setupLunarDate gives ("腊月初八"). */
    private final Map<String, String> specialLunar = new HashMap<>();
    /** Observances, keyed by "M月D日" without zero padding. */
    private final Map<String, String> specialHoliday = new HashMap<>();

    private LunarCalendar() {
        String[] lunar = {"正月初五", "破五", "二月初二", "龙抬头", "三月初三", "上巳节", "七月十五", "中元节",
                "十月初一", "寒衣节", "十月十五", "下元节", "腊月初八", "腊八节", "腊月廿三", "小年"};
        for (int i = 0; i < lunar.length; i += 2) {
            specialLunar.put(lunar[i], lunar[i + 1]);
        }
        String[] holiday = {"1月10日", "警察节", "3月5日", "学雷锋日", "4月22日", "地球日", "5月12日", "护士节",
                "6月5日", "环境日", "7月11日", "航海日", "9月3日", "中国人民抗日战争胜利纪念日",
                "9月30日", "中国烈士纪念日", "11月9日", "消防日", "12月4日", "宪法日",
                "12月13日", "南京大屠杀死难者国家公祭日"};
        for (int i = 0; i < holiday.length; i += 2) {
            specialHoliday.put(holiday[i], holiday[i + 1]);
        }
    }

    public static synchronized LunarCalendar getInstance() {
        if (instance == null) {
            instance = new LunarCalendar();
        }
        return instance;
    }

    /**
     * Lunar month and day of a solar date, e.g. 2024-12-05 gives "冬月初五" (a leap month "闰六月初一").
     */
    public String setupLunarDate(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /**
     * The same lunar text for a "y-m-d" solar key, to be looked up with getSpecialLunar.
     */
    public String getSpecialTime(String ymd) {
        String[] parts = ymd.split("-");
        return setupLunarDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /**
     * Name of a special lunar day, or "" when the day is none.
     */
    public String getSpecialLunar(String lunarDate) {
        String name = specialLunar.get(lunarDate);
        return name == null ? "" : name;
    }

    /**
     * Observance on a "M月D日" day, or "".
     */
    public String getSpecialHoliday(String monthDay) {
        String name = specialHoliday.get(monthDay);
        return name == null ? "" : name;
    }

    public String getSpecialHoliday(Calendar calendar) {
        return getSpecialHoliday(calendar.getMonth() + "月" + calendar.getDay() + "日");
    }
}
