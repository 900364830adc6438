/*
 * Checks the weather tab against a local weather service under Robolectric. setUp agrees to the
 * service and resets process state, and each test opens a screen and clicks its weather tab.
 * assertShows asks the same service directly for the location's current, 15-day, air and 24-hour
 * data, using the HeConfig.SERVER_PROPERTY system property as the base URL, then waits until the
 * page shows matching text. A city change is played through AddCityActivity: its start intent is
 * caught, and a result intent is handed back to the host. tearDown destroys the host and calls
 * WeatherServer.start() after every test, including the one that points the property at a closed
 * port.
 */
package com.veldevia.calendar.fragment;

import static com.veldevia.calendar.main.Screens.find;
import static com.veldevia.calendar.main.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qweather.sdk.view.HeConfig;
import com.qweather.server.WeatherServer;
import com.veldevia.calendar.MainActivity;
import com.veldevia.calendar.R;
import com.veldevia.calendar.main.Screens;
import com.veldevia.calendar.ui.AddCityActivity;
import com.veldevia.calendar.ui.TestStatusBarActivity;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The weather (天气) tab shows the saved city's weather; a city picked there reloads it. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {
    /**
     * Assigned by show and destroyed by tearDown, so every test must call show first.
     */
    private ActivityController<? extends FragmentActivity> host;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Screens.agreedWithWeatherServer();
        Screens.freshProcess();
    }

    @After
    public void tearDown() throws Exception {
        host.pause().stop().destroy();
        WeatherServer.start();
    }

    /** Opens the weather tab of the screen: MainActivity's (WeatherOldFragment) or TestStatusBarActivity's (WeatherFragment). */
    private void show(Class<? extends FragmentActivity> screen) {
        host = Robolectric.buildActivity(screen).setup();
        activity = host.get();
        activity.findViewById(R.id.tab_ll_weather).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int count(int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter.getItemCount();
    }

    /** What the weather service answers, asked directly. */
    private static JsonObject ask(String path, String location) throws Exception {
        // The location is appended as given; for example "101010100" gives the base URL plus
        // "/v7/weather/now?location=101010100".
        URL url = new URL(System.getProperty(HeConfig.SERVER_PROPERTY) + path + "?location=" + location);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Waits until every part of the page shows the service's answers for the location. */
    private void assertShows(String city, String location) throws Exception {
        JsonObject now = ask("/v7/weather/now", location).getAsJsonObject("now");
        JsonObject today = ask("/v7/weather/15d", location).getAsJsonArray("daily").get(0).getAsJsonObject();
        JsonObject air = ask("/v7/air/now", location).getAsJsonObject("now");
        // -99 and 99 lie outside the temperatures compared, so the first hourly value replaces
        // both. Hourly temps 3, 7 and -1 give "7℃" and "-1℃".
        int max = -99;
        int min = 99;
        for (JsonElement h : ask("/v7/weather/24h", location).getAsJsonArray("hourly")) {
            max = Math.max(max, h.getAsJsonObject().get("temp").getAsInt());
            min = Math.min(min, h.getAsJsonObject().get("temp").getAsInt());
        }
        // Insertion order keeps the failure report in the order the fields are listed here.
        Map<Integer, String> expected = new LinkedHashMap<>();
        expected.put(R.id.tv_select_city, city);
        expected.put(R.id.tv_celsius, now.get("temp").getAsString());
        expected.put(R.id.tv_sun, now.get("text").getAsString());
        expected.put(R.id.tv_humidity, now.get("humidity").getAsString() + "%");
        expected.put(R.id.tv_max_temp, max + "℃");
        expected.put(R.id.tv_min_temp, min + "℃");
        // tempMin "2" and tempMax "10" give "2°~10°".
        expected.put(R.id.tv_today_temp, today.get("tempMin").getAsString() + "°~" + today.get("tempMax").getAsString() + "°");
        expected.put(R.id.tv_sun_set, today.get("sunset").getAsString());
        expected.put(R.id.tv_today_air, today.get("textDay").getAsString() + "丨" + air.get("category").getAsString());
        expected.put(R.id.tv_air_quality, air.get("aqi").getAsString() + "-" + air.get("category").getAsString());
        // waitFor re-checks until both lists are full (15 days, 8 life indices) and every text
        // matches. The finally block then asserts each field. A failing assertion there replaces
        // any exception waitFor threw, so a timeout is reported as the first field that differs.
        try {
            waitFor(() -> count(R.id.rv_15d) == 15 && count(R.id.rv_life) == 8 && expected.entrySet().stream()
                    .allMatch(e -> e.getValue().equals(text(e.getKey()))));
        } finally {
            for (Map.Entry<Integer, String> e : expected.entrySet()) {
                assertEquals(e.getValue(), text(e.getKey()));
            }
        }
        assertTrue(activity.findViewById(R.id.twenty_four_hour_view).getWidth() > 0);
        assertTrue(find(activity.findViewById(R.id.rv_15d), "明天") != null);
        assertTrue(find(activity.findViewById(R.id.rv_life), "紫外线") != null);
        // activity.findViewById returns the first fl_ad in the whole window, which may belong to
        // another tab's page. The search therefore climbs from rv_life to the nearest ancestor
        // that holds an fl_ad.
        View page = activity.findViewById(R.id.rv_life); // the weather page's own feed ad
        while (page.findViewById(R.id.fl_ad) == null) page = (View) page.getParent();
        assertTrue(find(page.findViewById(R.id.fl_ad), "广告") != null);
    }

    @Test
    public void showsTheDefaultCityAndReloadsForAPickedOne() throws Exception {
        show(MainActivity.class);
        assertShows("北京市", "101010100");

        // a hot city picked in the picker
        activity.findViewById(R.id.tv_select_city).performClick();
        // Robolectric records the started intent without launching it, so the picker is built by
        // hand from the same intent.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCityActivity.class.getName(), request.getComponent().getClassName());
        ActivityController<AddCityActivity> picker = Robolectric.buildActivity(AddCityActivity.class, request).setup();
        // Lets the picker fill its hot-city list before it is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ((View) find(picker.get().findViewById(R.id.rv_top_city), "哈尔滨").getParent()).performClick();
        Intent picked = shadowOf(picker.get()).getResultIntent();
        picker.pause().stop().destroy();
        // Hands the picker's result to the weather page's host as if the picker had finished.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, picked);
        assertShows("哈尔滨", "101050101");
        // A picked hot city saves its id.
        assertEquals("101050101", SharedPreferencesUtil.getString("SP_LAST_SELECT_CITY_ID", ""));

        // a search hit comes back with coordinates, and the weather is asked for by them
        Intent hit = new Intent().putExtra("CITY", "南京").putExtra("CITY_ID", "101190101")
                .putExtra("CITY_LAT", "32.04155").putExtra("CITY_LNG", "118.76741");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, hit);
        assertShows("南京", "101190101");
        // With coordinates, the saved value is longitude then latitude, joined by a comma.
        assertEquals("118.76741,32.04155", SharedPreferencesUtil.getString("SP_LAST_SELECT_CITY_ID", ""));
    }

    @Test
    public void withTheServerDownNothingBreaks() throws Exception {
        // Port 1 on the loopback address refuses connections, so every request fails fast.
        System.setProperty(HeConfig.SERVER_PROPERTY, "http://127.0.0.1:1");
        show(MainActivity.class);
        // Real sleeps give the failing network threads time to end, and each idle then runs what
        // they posted to the main thread. In all this is about 500 ms of real time and 400 ms of
        // looper time.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals("北京市", text(R.id.tv_select_city));
        // "--" stays in place of the temperature when no answer came.
        assertEquals("--", text(R.id.tv_celsius));
        assertEquals(0, count(R.id.rv_15d));
        assertTrue(WeatherOldFragment.newInstance().isResumed());
    }

    /** TestStatusBarActivity's 天气 page (WeatherFragment) shows the saved city's weather. */
    @Test
    public void testStatusBarWeatherPageShowsTheSavedCity() throws Exception {
        // Written before the screen starts, so the page reads them when it is created.
        SharedPreferencesUtil.putString("SP_LAST_SELECT_CITY", "哈尔滨");
        SharedPreferencesUtil.putString("SP_LAST_SELECT_CITY_ID", "101050101");
        show(TestStatusBarActivity.class);
        assertShows("哈尔滨", "101050101");
    }
}
