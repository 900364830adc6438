/*
 * Drives the city picker screen under Robolectric and checks the result intent it finishes with.
 * open builds and sets up the activity and then advances the main looper by 50 ms so that work
 * posted during start-up runs. result asserts that the activity is finishing with RESULT_OK and
 * returns its intent. A fake location fix is supplied through the
 * AMapLocationClient.LOCATION_PROPERTY system property, which is cleared before and after each
 * test so it cannot carry into another one. The controller field holds the activity opened last,
 * so a test that opens the screen more than once destroys the earlier ones itself.
 */
package com.veldevia.calendar.ui;

import static com.veldevia.calendar.main.Screens.find;
import static com.veldevia.calendar.main.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.veldevia.calendar.App;
import com.veldevia.calendar.R;
import com.veldevia.calendar.main.Screens;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The city picker returns a hot city, a search hit or the located city. */
@RunWith(RobolectricTestRunner.class)
public class AddCityActivityTest {
    /**
     * Reassigned by every call to open; tearDown only closes the last activity opened.
     */
    private ActivityController<AddCityActivity> controller;

    @Before
    public void setUp() throws Exception {
        Screens.agreedWithWeatherServer();
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
    }

    private AddCityActivity open() {
        controller = Robolectric.buildActivity(AddCityActivity.class).setup();
        // 50 ms of main-looper time lets delayed start-up work, such as the first location
        // request, run before assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return controller.get();
    }

    private static Intent result(Activity a) {
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void hotCityReturnsItsNameAndId() throws Exception {
        AddCityActivity a = open();
        assertEquals("选择城市", ((TextView) a.findViewById(R.id.tv_center_title)).getText().toString());
        ((View) find(a.findViewById(R.id.rv_top_city), "上海").getParent()).performClick();
        Intent data = result(a);
        assertEquals("上海", data.getStringExtra("CITY"));
        assertEquals("101020100", data.getStringExtra("CITY_ID"));
        // A hot city carries only a name and an id; the result has no coordinates.
        assertNull(data.getStringExtra("CITY_LAT"));
    }

    @Test
    public void typingSearchesAndAHitReturnsItsCoordinates() throws Exception {
        AddCityActivity a = open();
        TextView search = a.findViewById(R.id.et_search);
        RecyclerView list = a.findViewById(R.id.rv_search);

        search.setText("南");
        // Search results arrive asynchronously, so waitFor polls until the list is visible, has at
        // least four items and includes the row shown as 南京-南京-江苏省.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() >= 4
                && find(list, "南京-南京-江苏省") != null);

        search.setText("火星");
        // A query with no hits shows a toast instead of results.
        waitFor(() -> "无匹配城市".equals(ShadowToast.getTextOfLatestToast()));

        search.setText("");
        // Clearing the field hides the list at once; no wait is needed.
        assertEquals(View.GONE, list.getVisibility());

        search.setText("南京");
        // An exact name narrows the list to one item, and the child-count check makes sure that
        // row is laid out before it is clicked.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1
                && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent data = result(a);
        assertEquals("南京", data.getStringExtra("CITY"));
        assertEquals("101190101", data.getStringExtra("CITY_ID"));
        // Unlike a hot city, a search hit also returns its latitude and longitude as strings.
        assertEquals("32.04155", data.getStringExtra("CITY_LAT"));
        assertEquals("118.76741", data.getStringExtra("CITY_LNG"));
    }

    @Test
    public void locatingShowsTheCityAndTheRowAndBackReturnIt() throws Exception {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fake fix has the form "name,latitude,longitude", and these values come back in the
        // result extras below.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "杭州市,30.28746,120.15358");
        AddCityActivity a = open();
        TextView current = a.findViewById(R.id.tvCurLocation);
        // The name is filled in asynchronously once the fix arrives.
        waitFor(() -> "杭州市".contentEquals(current.getText()));
        assertEquals("重新获取", ((TextView) a.findViewById(R.id.tvGetPos)).getText().toString());
        // The loading dialog shown while locating has closed by this point.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        current.performClick();
        Intent data = result(a);
        assertEquals("杭州市", data.getStringExtra("CITY"));
        assertEquals("30.28746", data.getStringExtra("CITY_LAT"));
        assertEquals("120.15358", data.getStringExtra("CITY_LNG"));
        // Destroyed here because the next open replaces controller, and tearDown would no longer
        // reach this activity.
        controller.pause().stop().destroy();

        // the next visit shows the cached city; back returns it while nothing was picked before
        a = open();
        // This is read straight after open with no waiting, so the name has to come from the
        // cache.
        assertEquals("杭州市", ((TextView) a.findViewById(R.id.tvCurLocation)).getText().toString());
        a.onBackPressed();
        assertEquals("杭州市", result(a).getStringExtra("CITY"));
        controller.pause().stop().destroy();

        // With a previously picked city stored, back no longer returns the located city and
        // finishes with RESULT_CANCELED.
        SharedPreferencesUtil.putString("SP_LAST_SELECT_CITY", "上海");
        a = open();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void withoutALocationTheRowAsksForOne() throws Exception {
        // permission granted but the device has no fix: the loading closes and the failure is told
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AddCityActivity a = open();
        // No location property is set in this test, so locating fails and a toast reports the
        // failure.
        waitFor(() -> "获取定位失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        a.findViewById(R.id.tvCurLocation).performClick();
        // With no located city, tapping the row only asks for a location and leaves the screen
        // open.
        assertEquals("请先获取定位城市", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
