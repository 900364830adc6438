package com.veldevia.calendar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.veldevia.calendar.App;
import com.veldevia.calendar.R;
import com.veldevia.calendar.ad.Views;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/** J19b: the video feed page waits for the content SDK and then shows the widget's page. */
@RunWith(RobolectricTestRunner.class)
public class CsjVideoFragmentTest {
    @Test
    public void showsTheFeedOnceTheContentSdkHasStarted() throws Exception {
        Field started = DPSdk.class.getDeclaredField("sStarted"); // per process; other tests may have started it
        started.setAccessible(true);
        started.set(null, false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CsjVideoFragment.fragment = null;
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CsjVideoFragment.newInstance()).commitNow();
        ViewGroup container = activity.findViewById(R.id.fl_container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());

        SharedPreferencesUtil.putBoolean("SP_PRIVACY_AGREE", true);
        App.getInstance().initAllSdk(); // the ad SDK's success starts the content SDK
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(Views.find(container, "短视频（双列）"));
    }
}
