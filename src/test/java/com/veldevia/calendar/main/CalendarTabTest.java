/*
 * Tests the calendar tab of MainActivity on a 360×640 dp, xhdpi screen under Robolectric. start()
 * destroys any earlier screen, resets the process with Screens.freshProcess, builds MainActivity
 * and lets 500 ms of looper time pass. Preferences written by one start are still read by the
 * next, which the tip and channel tests rely on. The tests drive the calendar view, the
 * date-picker popup, the collapsing header and its tab button, the daily tip, and the ad and
 * content channels under the calendar. Analytics events are read back from the log under the
 * MobclickAgent tag.
 */
package com.veldevia.calendar.main;

import static com.veldevia.calendar.main.MainActivityTest.assertTabSelected;
import static com.veldevia.calendar.main.Screens.find;
import static com.veldevia.calendar.main.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;
import com.nlf.calendar.Solar;
import com.veldevia.calendar.App;
import com.veldevia.calendar.MainActivity;
import com.veldevia.calendar.R;
import com.veldevia.calendar.fragment.CalendarFragment;
import com.veldevia.calendar.utils.DateUtils;
import com.veldevia.calendar.utils.SharedPreferencesUtil;
import com.veldevia.calendar.view.NoScrollViewPager;
import com.veldevia.calendar.view.StringScrollPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Date;

/** The calendar tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalendarTabTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void tearDown() {
        // controller is null when start was never called or a test has already destroyed the
        // screen itself.
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity start() throws Exception {
        // The previous screen is destroyed before the reset so it does not outlive it.
        if (controller != null) controller.pause().stop().destroy();
        Screens.freshProcess();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return main = controller.get();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Uses no zero padding, as the screen shows it: 5 January 2025 gives "2025年1月5日".
     */
    private static String today() {
        Solar s = Solar.fromDate(new Date());
        return s.getYear() + "年" + s.getMonth() + "月" + s.getDay() + "日";
    }

    /** Selects the day on the calendar (as a tap or the picker does; the tap itself: MonthCalendarTest). */
    private void select(int y, int m, int d) {
        ((CalendarView) main.findViewById(R.id.calendarView)).scrollToCalendar(y, m, d);
        settle();
    }

    private View popup() {
        // The month picker is a PopupWindow, and the latest one Robolectric knows of is the one
        // the title click opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void selectedDayShowsLunarGanzhiYiJiAndTodayReturns() throws Exception {
        start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.calendarView).getVisibility());
        assertEquals(today(), text(R.id.tv_current_month));
        // The back-to-today button is hidden while today is selected.
        assertEquals(View.GONE, main.findViewById(R.id.iv_toolbar_today).getVisibility());

        select(2025, 1, 28);
        assertEquals("2025年1月28日", text(R.id.tv_current_month));
        assertEquals("腊月廿九", text(R.id.tv_nongli));
        assertEquals("第5周 甲辰丁丑 丁酉 【属龙】", text(R.id.tv_nongli_detail));
        assertEquals("祭祀 斋醮 入殓 破土 启钻 安葬 ", text(R.id.tv_yi));
        assertEquals("嫁娶 入宅 作灶 纳采 订盟 ", text(R.id.tv_ji));

        // The button shows once another day is chosen; clicking it goes back to today and hides it
        // again.
        main.findViewById(R.id.iv_toolbar_today).performClick();
        settle();
        assertEquals(today(), text(R.id.tv_current_month));
        assertEquals(View.GONE, main.findViewById(R.id.iv_toolbar_today).getVisibility());
    }

    @Test
    public void goDetailOpensTheAlmanacOnThatDay() throws Exception {
        start();
        select(2025, 1, 15);
        main.findViewById(R.id.rl_go_detail).performClick();
        settle();
        // The tap switches to tab 1, the almanac, showing the same chosen day.
        assertTabSelected(main, 1);
        assertEquals("2025年1月15日", text(R.id.tv_top_d));
        assertEquals("腊月十六", text(R.id.tv_big_d));
    }

    @Test
    public void monthTitleOpensThePickerWhoseDateIsShown() throws Exception {
        start();
        main.findViewById(R.id.tv_current_month).performClick();
        settle();
        ((StringScrollPicker) popup().findViewById(R.id.home_ssp_year)).setSelectedPosition(2025 - 1901);
        ((StringScrollPicker) popup().findViewById(R.id.home_ssp_month)).setSelectedPosition(0);
        ((StringScrollPicker) popup().findViewById(R.id.home_ssp_day)).setSelectedPosition(27);
        // The wheels set above are 0-based. In a year list starting at 1901, 2025 is position 124;
        // month 0 is January and day 27 is the 28th, so confirming shows 2025年1月28日.
        popup().findViewById(R.id.home_tv_confirm).performClick();
        settle();
        assertEquals("2025年1月28日", text(R.id.tv_current_month));
        assertEquals("腊月廿九", text(R.id.tv_nongli));

        // In 农历 mode the chosen lunar day comes back as its solar date: 腊月初一 is 2024-12-31.
        main.findViewById(R.id.tv_current_month).performClick();
        settle();
        // Switches the wheels to lunar. Only the day is changed, so year and month stay as last
        // chosen (腊月), and day position 0 is 初一.
        popup().findViewById(R.id.home_tv_lunar).performClick();
        ((StringScrollPicker) popup().findViewById(R.id.home_ssp_day)).setSelectedPosition(0);
        popup().findViewById(R.id.home_tv_confirm).performClick();
        settle();
        assertEquals("2024年12月31日", text(R.id.tv_current_month));
        assertEquals("腊月初一", text(R.id.tv_nongli));
    }

    @Test
    public void collapsedHeaderTurnsTheTabIntoBackToTop() throws Exception {
        start();
        AppBarLayout bar = main.findViewById(R.id.app_bar_layout);
        // Collapses with no animation, so one settle is enough.
        bar.setExpanded(false, false);
        settle();
        assertEquals("回顶部", text(R.id.tab_tv_cal));
        // getCreatedFromResId tells which drawable resource the icon was made from.
        assertEquals(R.drawable.icon_top_calendar,
                shadowOf(((ImageView) main.findViewById(R.id.tab_iv_cal)).getDrawable()).getCreatedFromResId());
        // While the header is collapsed, the root background is plain white.
        assertEquals(main.getColor(R.color.white),
                ((ColorDrawable) main.findViewById(R.id.cl_root).getBackground()).getColor());

        // From another tab, 日历 switches back to the calendar page, still showing 回顶部.
        main.findViewById(R.id.tab_ll_alm).performClick();
        main.findViewById(R.id.tab_ll_cal).performClick();
        settle();
        assertEquals(0, ((NoScrollViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals("回顶部", text(R.id.tab_tv_cal));
        assertEquals(R.drawable.icon_top_calendar,
                shadowOf(((ImageView) main.findViewById(R.id.tab_iv_cal)).getDrawable()).getCreatedFromResId());

        // On the calendar page, 回顶部 scrolls the header back down and its background returns.
        main.findViewById(R.id.tab_ll_cal).performClick();
        settle();
        assertEquals("日历", text(R.id.tab_tv_cal));
        // A top of 0 means the header is fully expanded.
        assertEquals(0, bar.getTop());
        assertEquals(R.drawable.bg_calendar, shadowOf(main.findViewById(R.id.cl_root).getBackground()).getCreatedFromResId());

        // A pull down on the news list below expands a collapsed header again.
        View decor = main.getWindow().getDecorView();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The full-screen ad is the last child of the content view and lies over the list, so it
        // would take the drag below.
        find(content.getChildAt(content.getChildCount() - 1), "关闭").performClick(); // the full-screen ad
        bar.setExpanded(false, false);
        settle();
        int collapsed = bar.getTop();
        int[] at = new int[2];
        waitFor(() -> find(main.findViewById(R.id.viewpager), "今日宜忌怎么看") != null);
        find(main.findViewById(R.id.viewpager), "今日宜忌怎么看").getLocationInWindow(at);
        // Plays a drag straight down over the article title. It goes down 20 px right of and 5 px
        // below the title's top-left corner, makes ten moves 16 ms apart each 40 px lower, and
        // lifts after 200 ms at 405 px below, 400 px of travel in all.
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 20, at[1] + 5, 0));
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, at[0] + 20, at[1] + 5 + 40 * i, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0] + 20, at[1] + 405, 0));
        settle();
        // Any rise above the collapsed position counts as expanding.
        assertTrue(bar.getTop() > collapsed);
    }

    @Test
    public void tipShowsOnceADayAtMostThreeTimes() throws Exception {
        start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_tips).getVisibility());
        // The first start of the day shows the tip and counts it.
        assertEquals(1, SharedPreferencesUtil.getInt("SP_CALENDAR_TIPS_SHOW_TIMES", 0));
        // A second start on the same day keeps the tip hidden.
        start();
        assertEquals(View.GONE, main.findViewById(R.id.v_tips).getVisibility());

        // Any stored date other than today's counts as an earlier day; with two shows recorded, a
        // third is allowed.
        SharedPreferencesUtil.putString("SP_CALENDAR_TIPS_SHOW_DATE", "an earlier day");
        SharedPreferencesUtil.putInt("SP_CALENDAR_TIPS_SHOW_TIMES", 2);
        start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_tips).getVisibility());
        // Showing the tip saves today's date in DateUtils.DatetoDay's format.
        assertEquals(DateUtils.DatetoDay(new Date()), SharedPreferencesUtil.getString("SP_CALENDAR_TIPS_SHOW_DATE", ""));
        // A new day again, yet after the third show the tip stays hidden.
        SharedPreferencesUtil.putString("SP_CALENDAR_TIPS_SHOW_DATE", "an earlier day");
        start();
        assertEquals(View.GONE, main.findViewById(R.id.v_tips).getVisibility());
    }

    @Test
    public void feedAdAndChannelsBelowTheCalendar() throws Exception {
        start();
        // isShown is true only if the view and every ancestor are visible and attached.
        assertTrue(find(main.findViewById(R.id.fl_ad), "广告").isShown());
        waitFor(() -> find(main.findViewById(R.id.viewpager), "今日宜忌怎么看") != null);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(3, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("文化", tabs.getTabAt(2).getText().toString());
        assertTrue(main.findViewById(R.id.cpuDataContainer).isShown());
        // The title's exposure event is logged once the list shows it.
        assertTrue(hasEvent("um_event_ContentExposure", "今日宜忌怎么看"));

        find(main.findViewById(R.id.viewpager), "二十四节气与养生").performClick();
        assertTrue(hasEvent("um_event_ContentClick", "二十四节气与养生"));
        // The click also records the title in App's static field.
        assertEquals("二十四节气与养生", App.currentContentTitle);
        // Selecting tab 2 loads the 文化 channel's list.
        tabs.getTabAt(2).select();
        settle();
        assertNotNull(find(main.findViewById(R.id.viewpager), "干支纪年怎么算"));
    }

    @Test
    public void withNoChannelAnswerTheCachedListIsShown() throws Exception {
        start();
        waitFor(() -> ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount() == 3);
        // Points the channel request at a file that does not exist, so this start gets no channel
        // list.
        System.setProperty(CpuChannelListManager.DATA_PROPERTY, "stubs/data/missing.json");
        try {
            start(); // the next start: the channel list can't be had
            TabLayout tabs = main.findViewById(R.id.tab_layout);
            // The three tabs then come from the list saved by the first start.
            waitFor(() -> tabs.getTabCount() == 3);
            assertEquals("推荐", tabs.getTabAt(0).getText().toString());
            assertTrue(main.findViewById(R.id.cpuDataContainer).isShown());
        } finally {
            // Cleared in finally so a failure does not leave later tests without channel data.
            System.clearProperty(CpuChannelListManager.DATA_PROPERTY);
        }
    }

    @Test
    public void channelListThatComesAfterLeavingIsKeptForTheNextStart() throws Exception {
        System.setProperty(CpuChannelListManager.DATA_PROPERTY, "stubs/data/missing.json");
        try {
            start(); // offline: no channel list, none kept; the screen asks again every 3 s
        } finally {
            System.clearProperty(CpuChannelListManager.DATA_PROPERTY);
        }
        // Back online, the user leaves while the answer to the next try is on its way.
        CalendarFragment.newInstance().loadBdContent();
        controller.pause().stop().destroy();
        // Nulled so that start and tearDown do not destroy the screen a second time.
        controller = null;
        // Lets the late answer arrive after the screen is gone.
        settle();
        System.setProperty(CpuChannelListManager.DATA_PROPERTY, "stubs/data/missing.json");
        try {
            // Offline again, so three tabs can only come from the list kept from the late answer.
            start();
            assertEquals(3, ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
        } finally {
            System.clearProperty(CpuChannelListManager.DATA_PROPERTY);
        }
    }

    /**
     * Matches a log message that starts with the event id followed by a space, so an id that is a
     * prefix of a longer one does not match. The message must also carry the title as
     * um_key_ContentTitle=title.
     */
    private static boolean hasEvent(String id, String title) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.msg.startsWith(id + " ") && item.msg.contains("um_key_ContentTitle=" + title)) return true;
        }
        return false;
    }
}
