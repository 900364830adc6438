/*
 * Robolectric tests, at a fixed 360 by 640 dp xhdpi screen, for three further hosts of the
 * calendar. start drives an activity through setup and keeps its controller for tearDown, and
 * settle advances the main looper 500 ms so delayed posts run. headerFollowsScroll asks the
 * CoordinatorLayout whether it would take a vertical nested scroll from the content frame.
 * startAgain destroys the current host, starts a new one of the same type in the same process, and
 * checks that each of three pages shows its ad. Shown fragments are reached through their static
 * newInstance methods, which here return the instance the host already holds.
 */
package com.veldevia.calendar.main;

import static com.veldevia.calendar.main.MainActivityTest.assertTabSelected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;
import com.nlf.calendar.Solar;
import com.veldevia.calendar.App;
import com.veldevia.calendar.Main2Activity;
import com.veldevia.calendar.R;
import com.veldevia.calendar.SplashActivity;
import com.veldevia.calendar.fragment.AlmanacFragment;
import com.veldevia.calendar.fragment.Calendar2Fragment;
import com.veldevia.calendar.fragment.CalendarFragment;
import com.veldevia.calendar.fragment.CsjVideoFragment;
import com.veldevia.calendar.fragment.WeatherFragment;
import com.veldevia.calendar.ui.MainNoActivity;
import com.veldevia.calendar.ui.TestStatusBarActivity;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Date;
import java.util.Set;

/** The other hosts of the calendar (Main2Activity, MainNoActivity, TestStatusBarActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OtherHostsTest {
    /**
     * A wildcard lets tests of different hosts share one field; null means tearDown has nothing to
     * destroy.
     */
    private ActivityController<? extends FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        Screens.freshProcess();
    }

    @After
    public void tearDown() {
        // The field may be null: a test can hand its controller elsewhere and clear it, or never
        // store one.
        if (controller != null) controller.pause().stop().destroy();
    }

    private <T extends FragmentActivity> T start(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        controller = c;
        settle();
        return c.get();
    }

    private static void settle() {
        // idleFor moves the looper clock ahead and runs the posts that fall due within 500 ms,
        // which idle alone would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the page accepts a vertical drag of its content (the app bar takes part or not). */
    private static boolean headerFollowsScroll(android.app.Activity a) {
        CoordinatorLayout root = a.findViewById(R.id.cl_root);
        View content = a.findViewById(R.id.fl_content);
        // True when some behaviour in the root accepts the scroll, meaning the app bar still
        // follows the content's drag.
        return root.onStartNestedScroll(content, content, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
    }

    @Test
    public void main2LocksTheCollapsedHeaderUntilTheTabAndShowsTheVideoFeed() {
        // As after 同意 on the splash: consent stored, SDKs started.
        SharedPreferencesUtil.putBoolean("SP_PRIVACY_AGREE", true);
        App.getInstance().initAllSdk();
        Main2Activity main = start(Main2Activity.class);
        // The feed fragment sits in the calendar page's own child manager, under fl_content.
        Fragment feed = Calendar2Fragment.newInstance().getChildFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(feed instanceof CsjVideoFragment);
        assertTrue(Screens.find(feed.getView(), "短视频（双列）").isShown());
        // The inner fragment in fl_container is marked visible to the user, not merely attached.
        assertTrue(feed.getChildFragmentManager().findFragmentById(R.id.fl_container).getUserVisibleHint());

        assertTrue(headerFollowsScroll(main));
        ((AppBarLayout) main.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        settle();
        // Once collapsed, the calendar tab reads 回顶部 and the header no longer takes part in the
        // drag.
        assertEquals("回顶部", text(main, R.id.tab_tv_cal));
        assertFalse(headerFollowsScroll(main));
        main.findViewById(R.id.tab_ll_alm).performClick();
        // Leaving for the almanac tab and coming back keeps the collapsed state and its top icon.
        main.findViewById(R.id.tab_ll_cal).performClick(); // back on the calendar page: still 回顶部
        assertEquals(R.drawable.icon_top_calendar,
                shadowOf(((ImageView) main.findViewById(R.id.tab_iv_cal)).getDrawable()).getCreatedFromResId());

        // A second click while the tab reads 回顶部 expands the header again, and the label returns
        // to 日历.
        main.findViewById(R.id.tab_ll_cal).performClick();
        settle();
        assertEquals("日历", text(main, R.id.tab_tv_cal));
        assertTrue(headerFollowsScroll(main));

        // rl_go_detail moves the host to the almanac tab, index 1.
        main.findViewById(R.id.rl_go_detail).performClick();
        settle();
        assertTabSelected(main, 1);

        // Turned: made again from its saved state, the page still holds one feed, shown once.
        controller.recreate();
        settle();
        ViewGroup feeds = controller.get().findViewById(R.id.fl_content);
        assertEquals(1, feeds.getChildCount());
        assertEquals(1, ((ViewGroup) feeds.getChildAt(0).findViewById(R.id.fl_container)).getChildCount());

        main = startAgain(Main2Activity.class);
        assertTrue(Screens.find(main.findViewById(R.id.fl_content), "短视频（双列）").isShown());
    }

    @Test
    public void main2EndsItsPageTickerWhenClosed() throws Exception {
        // The ticker threads alive before start form the baseline that MainActivityTest's helper
        // checks against after closing.
        Set<Thread> before = MainActivityTest.tickers();
        start(Main2Activity.class);
        ActivityController<? extends FragmentActivity> c = controller;
        // Cleared so that tearDown leaves this activity to the helper.
        controller = null;
        MainActivityTest.assertThreadsEndWith(c, before, 1);
    }

    @Test
    public void mainNoShowsTheCalendarAloneAndUnlockRestartsTheApp() {
        MainNoActivity main = start(MainNoActivity.class);
        Solar s = Solar.fromDate(new Date());
        // Today's date comes from the lunar library's Solar, with month and day unpadded, as the
        // header shows them.
        assertEquals(s.getYear() + "年" + s.getMonth() + "月" + s.getDay() + "日", text(main, R.id.tv_current_month));
        ((CalendarView) main.findViewById(R.id.calendarView)).scrollToCalendar(2025, 1, 28);
        settle();
        assertEquals("腊月廿九", text(main, R.id.tv_nongli));

        // Unlock starts SplashActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this host.
        main.findViewById(R.id.tv_unlock).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void testStatusBarPagesOpenAndSwitch() {
        TestStatusBarActivity main = start(TestStatusBarActivity.class);
        assertTrue(CalendarFragment.newInstance().getView().isShown());
        main.findViewById(R.id.tab_ll_weather).performClick();
        settle();
        assertTabSelected(main, 2);
        assertTrue(WeatherFragment.newInstance().getView().isShown());

        // The date picked on the calendar page carries over to the almanac page's top line once
        // rl_go_detail is clicked.
        main.findViewById(R.id.tab_ll_cal).performClick();
        ((CalendarView) main.findViewById(R.id.calendarView)).scrollToCalendar(2025, 1, 28);
        settle();
        main.findViewById(R.id.rl_go_detail).performClick();
        settle();
        assertTabSelected(main, 1);
        assertTrue(AlmanacFragment.newInstance().getView().isShown());
        assertEquals("2025年1月28日", text(main, R.id.tv_top_d));

        // Left and opened again in the same process: the pages are made again, channels and ads shown.
        main = startAgain(TestStatusBarActivity.class);
        // After the restart the new almanac page shows three channel tabs.
        assertEquals(3, ((TabLayout) AlmanacFragment.newInstance().getView().findViewById(R.id.tab_layout)).getTabCount());
    }

    /** Leaves the screen and opens it again in the same process; each page shows its feed ad. */
    private <T extends FragmentActivity> T startAgain(Class<T> type) {
        // The old host is fully destroyed first, so the new one starts with no live predecessor.
        controller.pause().stop().destroy();
        T main = start(type);
        ViewGroup pages = main.findViewById(R.id.vp_main);
        // Expects the pager to hold all three pages as children, each with an fl_ad frame that
        // shows 广告.
        for (int i = 0; i < 3; i++) {
            assertNotNull("page " + i, Screens.find(pages.getChildAt(i).findViewById(R.id.fl_ad), "广告"));
        }
        return main;
    }

    /** The user leaves TestStatusBarActivity as soon as its calendar page shows, before the other pages' channel lists come. */
    @Test
    public void testStatusBarLeftBeforeTheChannelListsArrive() {
        // Built step by step instead of with setup, so the lifecycle callback can be registered
        // before the final visible step.
        ActivityController<TestStatusBarActivity> c = Robolectric.buildActivity(TestStatusBarActivity.class)
                .create().start().postCreate(null).resume();
        c.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                // Destroying through a post, rather than inside the callback, lets the view
                // creation finish first, like a user leaving right after the page shows. The false
                // flag watches only this manager's own fragments, not nested ones.
                if (f instanceof CalendarFragment) new Handler(Looper.getMainLooper()).post(() -> c.pause().stop().destroy());
            }
        }, false);
        c.visible();
        settle();
        // Settling delivers any late work after the destroy; the test passes if nothing throws and
        // the activity ends destroyed.
        assertTrue(c.get().isDestroyed());
    }
}
