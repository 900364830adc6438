/*
 * Exercises the date picker popup on a bare activity. open builds the selector for a date, shows
 * it on the decor view, and keeps both the popup's content view and the last map passed to the
 * callback. Each open resets result to null, so a test can tell whether confirm produced a value.
 * The callback's map is copied into a TreeMap, which sorts the keys so the string form can be
 * compared in one assertion. Pickers are set with setSelectedPosition and buttons go through
 * click, which idles the main looper so that posted updates to the preview text are applied before
 * the next assertion.
 */
package com.veldevia.calendar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldevia.calendar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

/** The rules of the date picker popup (opened from the calendar tab's month title in main.CalendarTabTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeCalendarSelectorTest {
    private Activity activity;
    /**
     * A sorted copy of the callback's map, or null when no callback has happened since the last
     * open.
     */
    private Map<String, String> result;
    private View popup;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the picker in year-month-day mode on the date, as the calendar screens do. */
    private void open(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        // At 00:30, as the callers' dates start at midnight: the hour picker starts at 00时.
        date.set(year, month - 1, day, 0, 30);
        result = null;
        new HomeCalendarSelector(activity, date.getTime(), 2, map -> result = new TreeMap<>(map))
                .show(activity.getWindow().getDecorView());
        // The popup is found as Robolectric's most recent popup window, because the selector
        // object is not kept.
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        popup.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StringScrollPicker picker(int id) {
        return popup.findViewById(id);
    }

    @Test
    public void solarPickAndLunarSwitchReturnTheDate() {
        open(2024, 12, 5);
        // In solar mode the preview line shows the lunar date together with the week number and
        // the weekday.
        assertEquals("2024年冬月初五 第49周星期四", text(R.id.tv_lunar_date));
        click(R.id.home_tv_confirm);
        // A solar result holds the numeric year, month and day with isLunar=false.
        assertEquals("{day=5, isLunar=false, month=12, year=2024}", String.valueOf(result));

        // 2025-08-01 is in the leap sixth month: the lunar lists include 闰六月.
        open(2025, 8, 1);
        click(R.id.home_tv_lunar);
        // After the switch to lunar, the three pickers show the lunar equivalent of 1 August 2025.
        assertEquals("2025年 闰六月 初八", picker(R.id.home_ssp_year).getSelectedItem() + " "
                + picker(R.id.home_ssp_month).getSelectedItem() + " " + picker(R.id.home_ssp_day).getSelectedItem());
        // In lunar mode the preview line shows the solar date instead.
        assertEquals("2025-8-1 第31周星期五", text(R.id.tv_lunar_date));
        // The leap month takes position 6 in the lunar month list, so position 7 is 七月.
        picker(R.id.home_ssp_month).setSelectedPosition(7);
        click(R.id.home_tv_confirm);
        // A lunar result holds the picker labels as strings along with the numeric ...Average
        // entries.
        assertEquals("{day=初八, dayAverage=30, isLunar=true, month=七月, monthAverage=8, year=2025年, yearAverage=2025}",
                String.valueOf(result));
    }

    @Test
    public void backToTodayReturnsToday() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();
        open(2024, 12, 5);
        // Showing the popup also adds one mask view to the decor view; dismissing the popup
        // removes it again.
        assertEquals("mask shown", children + 1, decor.getChildCount());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_back_today).getVisibility());
        click(R.id.tv_back_today);
        assertEquals("mask gone", children, decor.getChildCount());
        java.util.Calendar now = java.util.Calendar.getInstance();
        // The back-to-today click delivers today's solar date directly, with no separate confirm
        // click.
        assertEquals("{day=" + now.get(java.util.Calendar.DATE) + ", isLunar=false, month="
                + (now.get(java.util.Calendar.MONTH) + 1) + ", year=" + now.get(java.util.Calendar.YEAR) + "}", String.valueOf(result));
    }

    @Test
    public void shorterMonthFromThe31stKeepsThePreviewInThatMonth() {
        open(2025, 1, 31);
        // Moving from January to February while day 31 is selected clamps the day to 28, since
        // 2025 is not a leap year.
        picker(R.id.home_ssp_month).setSelectedPosition(1);
        assertEquals("28日", picker(R.id.home_ssp_day).getSelectedItem());
        // The preview follows the clamped date, 2025-02-28, and does not roll over into March.
        assertEquals("2025年二月初一 第9周星期五", text(R.id.tv_lunar_date));
    }

    @Test
    public void years1901And2099AreRefusedForTheLunarCalendar() {
        open(1901, 5, 5);
        click(R.id.home_tv_lunar);
        assertEquals("本APP暂不提供1901年和2099年阴阳历数据的转换", ShadowToast.getTextOfLatestToast());
        // The switch to lunar is refused for 1901, so the month picker still shows the solar label
        // 5月.
        assertEquals("5月", picker(R.id.home_ssp_month).getSelectedItem());

        open(2098, 6, 1);
        click(R.id.home_tv_lunar);
        // The year list starts at 1901, so position 2099 - 1901 = 198 selects 2099.
        picker(R.id.home_ssp_year).setSelectedPosition(2099 - 1901);
        click(R.id.home_tv_confirm);
        assertEquals("暂不支持查询1901年和2099年的农历信息，请更改年份后继续", ShadowToast.getTextOfLatestToast());
        // The refused confirm never calls back, so result keeps the null that open set.
        assertNull(result);
    }
}
