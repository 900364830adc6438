/*
 * Tests MainActivity as the splash opens it, under Robolectric. It covers tab switching and
 * highlighting, threads ending when the screen closes, a second open in the same process, double
 * back to leave, and the full-screen ad's daily count. setUp resets process state with
 * Screens.freshProcess, and tearDown clears the channel-data property and destroys any screen
 * still held. The ad tests set AdConstant's static thresholds before start and read the day's
 * count from preferences. assertTabSelected is package-visible and is also used by
 * CalendarTabTest.
 */
package com.veldevia.calendar.main;

import static com.veldevia.calendar.main.Screens.find;
import static com.veldevia.calendar.main.Screens.idle;
import static com.veldevia.calendar.main.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.veldevia.calendar.MainActivity;
import com.veldevia.calendar.R;
import com.veldevia.calendar.ad.AdConstant;
import com.veldevia.calendar.utils.DateUtils;
import com.veldevia.calendar.utils.SharedPreferencesUtil;
import com.veldevia.calendar.view.NoScrollViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The main screen as the splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        Screens.freshProcess();
    }

    @After
    public void tearDown() {
        System.clearProperty(CpuChannelListManager.DATA_PROPERTY);
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * The three arrays are indexed by tab: 0 calendar, 1 almanac, 2 weather. The selected tab must
     * have color_D8525F text and its _hov icon, every other tab color_999 and its _def icon, and
     * the pager must show that page.
     */
    static void assertTabSelected(android.app.Activity a, int selected) {
        int[] texts = {R.id.tab_tv_cal, R.id.tab_tv_alm, R.id.tab_tv_weather};
        int[] icons = {R.id.tab_iv_cal, R.id.tab_iv_alm, R.id.tab_iv_weather};
        int[] hov = {R.drawable.tab_calendar_hov, R.drawable.tab_almanac_hov, R.drawable.tab_weather_hov};
        int[] def = {R.drawable.tab_calendar_def, R.drawable.tab_almanac_def, R.drawable.tab_weather_def};
        for (int i = 0; i < 3; i++) {
            int color = a.getColor(i == selected ? R.color.color_D8525F : R.color.color_999);
            assertEquals("tab " + i, color, ((TextView) a.findViewById(texts[i])).getCurrentTextColor());
            ImageView icon = a.findViewById(icons[i]);
            assertEquals("tab " + i, i == selected ? hov[i] : def[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(selected, ((NoScrollViewPager) a.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void tabsSwitchPagesAndHighlight() {
        MainActivity main = start();
        assertTabSelected(main, 0);
        main.findViewById(R.id.tab_ll_alm).performClick();
        assertTabSelected(main, 1);
        main.findViewById(R.id.tab_ll_weather).performClick();
        assertTabSelected(main, 2);
        main.findViewById(R.id.tab_ll_cal).performClick();
        assertTabSelected(main, 0);
    }

    /** The live threads of the page-time tickers and content-retry timers. */
    static Set<Thread> tickers() {
        Set<Thread> found = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("pool-") || t.getName().startsWith("Timer-")) found.add(t);
        }
        return found;
    }

    /** Destroys the screen and checks that the threads it started end with it. */
    static void assertThreadsEndWith(ActivityController<?> c, Set<Thread> before, int started) throws Exception {
        // Only threads that appeared since before count, and exactly started of them must exist.
        Set<Thread> own = tickers();
        own.removeAll(before);
        assertEquals(started, own.size());
        c.pause().stop().destroy();
        // Each thread gets up to five seconds to end after the destroy; a failure names the thread
        // still alive.
        for (Thread t : own) {
            t.join(5000);
            assertFalse(t.getName(), t.isAlive());
        }
    }

    @Test
    public void closingEndsThePageTickerAndTheContentRetries() throws Exception {
        // Without channel data the content load fails and is retried every three seconds.
        System.setProperty(CpuChannelListManager.DATA_PROPERTY, "no-such-channels.json");
        Set<Thread> before = tickers();
        start();
        // Held locally and nulled so tearDown does not destroy the screen a second time.
        ActivityController<MainActivity> c = controller;
        controller = null;
        // Expects two new threads: the page-time ticker and the content-retry timer.
        assertThreadsEndWith(c, before, 2);
    }

    @Test
    public void openedAgainAfterLeavingShowsItsPagesAgain() throws Exception {
        start();
        controller.pause().stop().destroy();
        MainActivity main = start(); // the same process: the pages' shared instances are made again
        waitFor(() -> find(main.findViewById(R.id.viewpager), "今日宜忌怎么看") != null);
        ViewGroup pages = main.findViewById(R.id.vp_main);
        // Each of the three pager children must hold its own ad in its own fl_ad.
        for (int i = 0; i < 3; i++) {
            assertNotNull("page " + i, find(pages.getChildAt(i).findViewById(R.id.fl_ad), "广告"));
        }
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        MainActivity main = start();
        // The first back only shows the toast.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2.1 s is past the two-second window, so the next back counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes within two seconds of the previous one, so it finishes the screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static int shownToday() {
        // The key carries today's date, so each day keeps its own count.
        return SharedPreferencesUtil.getInt("SP_SHOW_HALF_TODAY_TIMES_" + DateUtils.datetoDay(), 0);
    }

    /** Closes the full-screen ad, which lies over the whole page. */
    private static void closeAd(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        find(content.getChildAt(content.getChildCount() - 1), "关闭").performClick();
        idle();
    }

    /**
     * 返回 is clicked inside the same viewpager, where the article opens.
     */
    private static void openArticle(MainActivity main, String title) {
        find(main.findViewById(R.id.viewpager), title).performClick();
        find(main.findViewById(R.id.viewpager), "返回").performClick();
    }

    @Test
    public void fullScreenAdOnCreateTabSwitchesAndArticleOpens() throws Exception {
        // With these settings the test expects one ad on create. The five switches then give
        // counts 1, 2, 2, 2, 3, with ads on the second and fifth. The first two article opens give
        // 3 and then 4, and two more opens leave it at 4.
        AdConstant.interTimesOfAd = 0;
        AdConstant.interOpenTabTimes = 2;
        AdConstant.interTimesOfTab = 1;
        AdConstant.interOpenPageTimes = 2;
        AdConstant.interTimesOfPage = 1;
        MainActivity main = start();
        assertEquals(1, shownToday());
        closeAd(main);

        int[] tabs = {R.id.tab_ll_alm, R.id.tab_ll_weather, R.id.tab_ll_alm, R.id.tab_ll_weather, R.id.tab_ll_cal};
        int[] expected = {1, 2, 2, 2, 3};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            assertEquals("switch " + i, expected[i], shownToday());
            // Closes the ad after the switches where the count rose.
            if (i == 1 || i == 4) closeAd(main);
        }

        waitFor(() -> find(main.findViewById(R.id.viewpager), "今日宜忌怎么看") != null);
        openArticle(main, "今日宜忌怎么看");
        idle();
        assertEquals(3, shownToday());
        openArticle(main, "今日宜忌怎么看");
        idle();
        assertEquals(4, shownToday());
        closeAd(main);
        openArticle(main, "今日宜忌怎么看");
        openArticle(main, "今日宜忌怎么看");
        idle();
        assertEquals(4, shownToday());
    }

    @Test
    public void fullScreenAdAfterStayingOnAnArticle() throws Exception {
        AdConstant.interTimesOfAd = 0;
        // Here the second ad comes from staying on the opened article; waitFor keeps checking
        // until the day's count reaches 2.
        AdConstant.interStayPageTime = 1;
        AdConstant.interTimesOfPage = 1;
        MainActivity main = start();
        closeAd(main);
        waitFor(() -> find(main.findViewById(R.id.viewpager), "今日宜忌怎么看") != null);
        find(main.findViewById(R.id.viewpager), "今日宜忌怎么看").performClick();
        waitFor(() -> shownToday() == 2);
    }
}
