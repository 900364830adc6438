/*
 * Drives InfomationFlowAdvertisingUtils, a feed ad shown inside a FrameLayout, through load,
 * repeat load, close, destroy and error retry on the Robolectric main looper. Each test starts
 * with the container GONE and AdConstant.infoFlowIndex at 0. tearDown puts the static
 * informationIds back to nativeInformationIds, because one test replaces that array.
 */
package com.veldevia.calendar.ad;

import static com.veldevia.calendar.main.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The feed ad in a tab's fl_ad container, as the tabs create it: (activity, container, "", 0, 0). */
@RunWith(RobolectricTestRunner.class)
public class FeedAdTest {
    private FragmentActivity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        // Starting GONE lets the test see loadAd turn the container VISIBLE.
        container.setVisibility(View.GONE);
        activity.setContentView(container);
        // The index is static, so it is reset to keep an earlier test's value from carrying over.
        AdConstant.infoFlowIndex = 0;
    }

    @After
    public void tearDown() {
        AdConstant.informationIds = AdConstant.nativeInformationIds;
    }

    @Test
    public void showsThePlaceholderOnceAndLoadsAgainOnlyAfterDestroy() {
        InfomationFlowAdvertisingUtils ad = new InfomationFlowAdvertisingUtils(activity, container, "", 0, 0);
        ad.loadAd();
        // The load finishes through posted work, so the looper is idled before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        View shown = container.getChildAt(0);
        // The ad is recognised by a visible TextView reading 广告, found with Screens.find.
        assertNotNull(find(shown, "广告"));

        ad.loadAd(); // visible: nothing is loaded twice
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame shows the second loadAd neither replaced the child nor added another.
        assertSame(shown, container.getChildAt(0));

        find(shown, "关闭").performClick(); // dislike: the ad goes, the container stays visible
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());

        // After destoryAd hides the container, the next loadAd builds a new ad.
        ad.destoryAd();
        assertEquals(View.GONE, container.getVisibility());
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(container, "广告"));
    }

    @Test
    public void aLoadErrorRetriesFiveSecondsLaterWithAnotherId() {
        // The test expects a load with the empty first id to fail, and a retry five seconds later
        // to show an ad, using the second id per the test name.
        AdConstant.informationIds = new String[]{"", "feed-id"};
        InfomationFlowAdvertisingUtils ad = new InfomationFlowAdvertisingUtils(activity, container, "", 0, 0);
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());

        // idleFor advances the looper clock by five seconds, which runs the delayed retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNotNull(find(container, "广告"));
    }
}
