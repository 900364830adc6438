/*
 * Robolectric tests of SplashActivity against a local AdConfigServer. launch starts the server,
 * from a JSON file or its own data, and points OkHttpUtil at it through a system property. It then
 * builds the activity and waits until the fetched configuration is stored in SP_APP_AD_DATA. The
 * Rx io and main-thread schedulers run inline, while the computation scheduler is a TestScheduler
 * that the tests advance by hand to drive the skip countdown. countKey is today's splash show
 * counter, read to check whether an ad show was counted.
 */
package com.veldevia.calendar.main;

import static com.veldevia.calendar.main.Screens.find;
import static com.veldevia.calendar.main.Screens.idle;
import static com.veldevia.calendar.main.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.veldevia.calendar.App;
import com.veldevia.calendar.MainActivity;
import com.veldevia.calendar.R;
import com.veldevia.calendar.SplashActivity;
import com.veldevia.calendar.ad.AdConstant;
import com.veldevia.calendar.net.OkHttpUtil;
import com.veldevia.calendar.utils.DateUtils;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import example.calendar_service.api.AdConfigServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** The splash screen, started as the launcher starts it, against the ad-configuration server. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * A TestScheduler moves only when advanced, so the countdown stands still until a test calls
     * advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    private AdConfigServer server;
    private String countKey;

    @Before
    public void setUp() throws Exception {
        Screens.freshProcess();
        // The skip countdown ticks on this clock; its other hops run at once.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Trampoline runs the scheduled work on the calling thread, so the io and main-thread hops
        // finish within the call.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The key ends in DateUtils.datetoDay, so counts are kept per day.
        countKey = "SP_SHOW_SPLASH_TODAY_TIMES_" + DateUtils.datetoDay();
    }

    @After
    public void tearDown() {
        // Stops the server and undoes the base URL and the scheduler handlers, so later tests
        // reach the real ones.
        if (server != null) server.stop();
        System.clearProperty(OkHttpUtil.BASE_URL_PROPERTY);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private SplashActivity launch(File data) throws Exception {
        // With no file, the server answers with its own configuration.
        server = data == null ? AdConfigServer.start() : AdConfigServer.start(data);
        System.setProperty(OkHttpUtil.BASE_URL_PROPERTY, server.getBaseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The fetched configuration is stored before the splash goes on.
        waitFor(() -> !SharedPreferencesUtil.getString("SP_APP_AD_DATA", "").isEmpty());
        idle();
        return splash;
    }

    private static DialogFragment consent(SplashActivity splash) {
        // Looks up the dialog by its Privacy tag; null when no consent is asked.
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("Privacy");
    }

    private static String started(SplashActivity splash) {
        // Takes the next started intent off the shadow's queue; null when nothing was started.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunAgreeShowsSplashAdThenMain() throws Exception {
        SplashActivity splash = launch(null);
        // The server's own configuration gives two splash ids and an open-tab count of 3.
        assertArrayEquals(new String[]{"SPLASH_ID_1", "SPLASH_ID_2"}, AdConstant.splashIds);
        assertEquals(3, AdConstant.interOpenTabTimes);
        DialogFragment dialog = consent(splash);
        assertTrue(dialog.getDialog().isShowing());

        // Agreeing stores consent, readies the ad SDK, and shows the ad frame with its skip label.
        dialog.getDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        assertTrue(SharedPreferencesUtil.getBoolean("SP_PRIVACY_AGREE", false));
        assertTrue(TTAdSdk.isSdkReady());
        View ad = splash.findViewById(R.id.fl_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_skip).getVisibility());

        // Closing the ad through its 关闭 text starts MainActivity, finishes the splash, and counts
        // one show for today.
        find(ad, "关闭").performClick();
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        assertEquals(1, SharedPreferencesUtil.getInt(countKey, 0));
    }

    @Test
    public void disagreeClosesTheApp() throws Exception {
        SplashActivity splash = launch(null);
        // Refusing finishes the splash without starting anything and leaves consent unset.
        consent(splash).getDialog().findViewById(R.id.btn_no).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(started(splash));
        assertFalse(SharedPreferencesUtil.getBoolean("SP_PRIVACY_AGREE", false));
    }

    @Test
    public void laterRunWithSplashOffCountsDownToMain() throws Exception {
        SharedPreferencesUtil.putBoolean("SP_PRIVACY_AGREE", true);
        File data = File.createTempFile("ad_config", ".json");
        data.deleteOnExit();
        // Splash enable "2" turns the splash ad off; its ids use a full-width comma. The
        // information ids come back as the single element F1,F2, as asserted below.
        Files.writeString(data.toPath(), "{\"zrwnl\":{\"Normal\":[{\"enable\":\"1\",\"detailList\":["
                + "{\"type\":\"splash\",\"enable\":\"2\",\"advert_ids\":\"S1，S2\"},"
                + "{\"type\":\"information\",\"enable\":\"1\",\"advert_ids\":\"F1,F2\"}]}]}}");
        SplashActivity splash = launch(data);
        assertNull(consent(splash));
        assertFalse(AdConstant.splashEnable);
        assertArrayEquals(new String[]{"F1,F2"}, AdConstant.informationIds);

        TextView skip = splash.findViewById(R.id.tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Three seconds leave the label at 2 with nothing started; one more second starts
        // MainActivity.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        idle();
        assertEquals("跳过  2", skip.getText().toString());
        assertNull(started(splash));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals(MainActivity.class.getName(), started(splash));
        assertEquals(View.GONE, splash.findViewById(R.id.fl_ad).getVisibility());
        // No ad was shown, so today's count stays 0.
        assertEquals(0, SharedPreferencesUtil.getInt(countKey, 0));
    }

    @Test
    public void configuredDailyCapLeavesTheCountdownAndSkipGoesAtOnce() throws Exception {
        SharedPreferencesUtil.putBoolean("SP_PRIVACY_AGREE", true);
        App.getInstance().initAllSdk();
        File data = File.createTempFile("ad_config", ".json");
        data.deleteOnExit();
        // timesofday 2 with the count already at 2 means today's cap is reached, so the ad frame
        // stays gone.
        Files.writeString(data.toPath(), "{\"zrwnl\":{\"Normal\":[{\"enable\":\"1\",\"detailList\":["
                + "{\"type\":\"splash\",\"enable\":\"1\",\"advert_ids\":\"S1\",\"timesofday\":2}]}]}}");
        SharedPreferencesUtil.putInt(countKey, 2);
        SplashActivity splash = launch(data);
        assertEquals(View.GONE, splash.findViewById(R.id.fl_ad).getVisibility());

        // Skip starts MainActivity at once, without waiting out the countdown, and the count is
        // left at 2.
        splash.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), started(splash));
        assertEquals(2, SharedPreferencesUtil.getInt(countKey, 0));
    }
}
