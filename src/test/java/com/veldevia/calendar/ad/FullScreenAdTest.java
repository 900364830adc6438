/*
 * Checks HalfScreenVideoAdvertisingUtils, a full-screen ad shown over the activity's content view,
 * against two counters kept in SharedPreferences. countKey holds today's show count and lastKey
 * holds the last show time, both keyed by DateUtils.datetoDay(). The tests cover showing and
 * counting, the thirty-minute gap between shows, the daily cap in AdConstant.interTimesOfDay, and
 * holding a loaded ad while another activity is on top. tearDown restores the two AdConstant
 * statics the tests change.
 */
package com.veldevia.calendar.ad;

import static com.veldevia.calendar.main.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.veldevia.calendar.utils.DateUtils;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The full-screen ad that MainActivity loads on create and shows again on resume. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {
    private FragmentActivity activity;
    /**
     * These keys match the ones the ad code writes, as the count assertions show, so the test can
     * both read and seed them.
     */
    private final String countKey = "SP_SHOW_HALF_TODAY_TIMES_" + DateUtils.datetoDay();
    private final String lastKey = "SP_SHOW_HALF_LAST_TIME" + DateUtils.datetoDay();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdConstant.interTimesOfDay = AdConstant.MaxShowHalfAd;
        AdConstant.interstitialIds = AdConstant.nativeInterstitialIds;
    }

    /**
     * android.R.id.content is the activity's content frame, where the ad view is searched for.
     */
    private View content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Every load is followed by an idle, so the posted show has run before any assertion.
     */
    private void load(HalfScreenVideoAdvertisingUtils ad) {
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAndCountsThenWaitsTheDefaultThirtyMinutes() {
        // Two ids let the test see the id move on after the close.
        AdConstant.interstitialIds = new String[]{"full-1", "full-2"};
        HalfScreenVideoAdvertisingUtils ad = new HalfScreenVideoAdvertisingUtils(activity);
        load(ad);
        assertNotNull(find(content(), "广告"));
        assertEquals(1, SharedPreferencesUtil.getInt(countKey, 0));
        long shownAt = SharedPreferencesUtil.getLong(lastKey, 0L);
        // The show time is stored in epoch milliseconds, so any real show gives a positive value.
        assertTrue(shownAt > 0);

        find(content(), "关闭").performClick();
        assertNull(find(content(), "广告"));
        assertEquals("full-2", ad.adid); // the next show takes the next id

        // lastKey was just set to now, which is under the thirty-minute gap, so the count stays at
        // 1.
        load(ad); // a minute later is too soon
        assertEquals(1, SharedPreferencesUtil.getInt(countKey, 0));

        // Moving the last show back 31 minutes puts it just past the default thirty-minute gap, so
        // the next load shows again and the count becomes 2.
        SharedPreferencesUtil.putLong(lastKey, System.currentTimeMillis() - 31 * 60 * 1000L);
        load(ad);
        assertEquals(2, SharedPreferencesUtil.getInt(countKey, 0));
        assertNotNull(find(content(), "广告"));
    }

    @Test
    public void todaysCapStopsLoading() {
        // With the cap at 2 and today's count already 2, the load is refused and the count is left
        // unchanged.
        AdConstant.interTimesOfDay = 2;
        SharedPreferencesUtil.putInt(countKey, 2);
        load(new HalfScreenVideoAdvertisingUtils(activity));
        assertNull(find(content(), "广告"));
        assertEquals(2, SharedPreferencesUtil.getInt(countKey, 0));
    }

    @Test
    public void keptWhileTheCityPickerIsOnTopAndShownOnTheNextResume() {
        // A fake running task whose top activity is AddCityActivity; the shadow ActivityManager
        // reports it as the running task list.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(activity, "com.veldevia.calendar.ui.AddCityActivity");
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
        HalfScreenVideoAdvertisingUtils ad = new HalfScreenVideoAdvertisingUtils(activity);
        load(ad);
        // The ad is loaded and counted, but nothing is shown while the city picker is on top.
        assertEquals(1, SharedPreferencesUtil.getInt(countKey, 0));
        assertNull(find(content(), "广告"));

        shadowOf(am).setTasks(Collections.emptyList());
        // With no task on top, showAd displays the ad loaded earlier without loading again.
        ad.showAd();
        assertNotNull(find(content(), "广告"));
    }
}
