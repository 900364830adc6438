package com.veldevia.calendar.fragment;

import static com.veldevia.calendar.main.Screens.find;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.veldevia.calendar.App;
import com.veldevia.calendar.R;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J19b: the video feed page shows the widget's page once the app has started the SDKs. */
@RunWith(RobolectricTestRunner.class)
public class CsjVideoFragmentTest {
    @Test
    public void showsTheFeedOnceTheContentSdkHasStarted() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CsjVideoFragment.fragment = null;
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CsjVideoFragment.newInstance()).commitNow();
        ViewGroup container = activity.findViewById(R.id.fl_container);
        SharedPreferencesUtil.putBoolean("SP_PRIVACY_AGREE", true);
        App.getInstance().initAllSdk(); // the ad SDK's success starts the content SDK
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(find(container, "短视频（双列）"));
    }
}
