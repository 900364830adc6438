/*
 * Runs the short-video feed fragment inside a bare FragmentActivity under Robolectric. Before each
 * test the content SDK's static started flag is cleared by reflection and a new CsjVideoFragment
 * is attached. Each test then saves privacy consent, calls App's SDK start-up and advances the
 * main looper's clock. One test expects the feed's title text in the fragment's container; the
 * other destroys the host first and expects the run to finish with no failure.
 */
package com.veldevia.calendar.fragment;

import static com.veldevia.calendar.main.Screens.find;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.veldevia.calendar.App;
import com.veldevia.calendar.R;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** The video feed page shows the widget's page once the app has started the SDKs. */
@RunWith(RobolectricTestRunner.class)
public class CsjVideoFragmentTest {
    private ActivityController<FragmentActivity> host;

    /** As in a new process: the content SDK not started yet, the feed page shown. */
    @Before
    public void showPage() throws Exception {
        // Clears DPSdk's private static sStarted so every test begins with the content SDK not
        // started, whatever ran before in the same JVM.
        Field started = DPSdk.class.getDeclaredField("sStarted");
        started.setAccessible(true);
        started.set(null, false);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        CsjVideoFragment.fragment = null;
        // commitNow attaches the fragment at once, so fl_container already exists when a test
        // looks it up.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CsjVideoFragment.newInstance()).commitNow();
    }

    @Test
    public void showsTheFeedOnceTheContentSdkHasStarted() throws Exception {
        ViewGroup container = host.get().findViewById(R.id.fl_container);
        SharedPreferencesUtil.putBoolean("SP_PRIVACY_AGREE", true);
        App.getInstance().initAllSdk(); // the ad SDK's success starts the content SDK
        // Five seconds of looper time let the delayed callbacks from start-up run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(find(container, "短视频（双列）"));
    }

    @Test
    public void leftBeforeTheContentSdkStartsNothingFollows() throws Exception {
        host.pause().stop().destroy();
        SharedPreferencesUtil.putBoolean("SP_PRIVACY_AGREE", true);
        App.getInstance().initAllSdk();
        // Longer than the other test, so callbacks posted during start-up run after the host is
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(host.get().isDestroyed());
    }
}
