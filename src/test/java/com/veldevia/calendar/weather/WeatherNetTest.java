/*
 * Calls the blocking WeatherNet *Sync methods against the weather server that
 * Screens.agreedWithWeatherServer prepares, and checks the beans they return. sync runs each call
 * on a new thread and keeps idling the main looper until the call completes, because the answer is
 * delivered through that looper. On the test thread, which runs the main looper, nothing would
 * idle the looper while the call waits. The error test points the service address at an
 * unreachable port and restarts the server in a finally block.
 */
package com.veldevia.calendar.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.indices.IndicesBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.view.HeConfig;
import com.qweather.server.WeatherServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import com.veldevia.calendar.main.Screens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The WeatherNet *Sync calls return the service's beans, or null on an error. */
@RunWith(RobolectricTestRunner.class)
public class WeatherNetTest {

    @Before
    public void setUp() throws Exception {
        Screens.agreedWithWeatherServer();
    }

    /** Runs a blocking call on a worker thread, as it must be, while the main thread delivers the answer. */
    private static <T> T sync(Callable<T> call) throws Exception {
        // FutureTask keeps the call's value or exception so the test thread can collect it after
        // the worker finishes.
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // The 5 ms sleep stops this loop from spinning while the worker waits for an answer.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // If the call threw, get rethrows that exception wrapped in ExecutionException, which
        // fails the test.
        return task.get();
    }

    @Test
    public void syncCallsReturnTheBeans() throws Exception {
        GeoBean geo = sync(() -> WeatherNet.getGeoCityLookupSync("北京"));
        assertEquals("101010100", geo.getLocationBean().get(0).getId());
        assertEquals("北京市", geo.getLocationBean().get(0).getAdm1());
        // An unknown name still returns a bean, just without a location list.
        assertNull(sync(() -> WeatherNet.getGeoCityLookupSync("不存在的城市")).getLocationBean());

        // Only checks that the temperature parses as an integer; parseInt throws if it does not.
        Integer.parseInt(sync(() -> WeatherNet.getWeatherNowSync("101010100")).getNow().getTemp());

        // by coordinates ("lon,lat"), as a search hit asks
        WeatherDailyBean daily = sync(() -> WeatherNet.getWeather15DaySync("116.41,39.90"));
        assertEquals(15, daily.getDaily().size());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // The first daily entry must be today's date in Asia/Shanghai, formatted as yyyy-MM-dd.
        assertEquals(day.format(new Date()), daily.getDaily().get(0).getFxDate());

        WeatherHourlyBean hourly = sync(() -> WeatherNet.getWeather24HSync("101010100"));
        assertEquals(24, hourly.getHourly().size());
        for (WeatherHourlyBean.HourlyBean h : hourly.getHourly()) {
            Integer.parseInt(h.getIcon());
            Integer.parseInt(h.getTemp());
            // Position 13 must be the colon between hour and minute, as in a string of the form
            // yyyy-MM-ddTHH:mm.
            assertEquals(':', h.getFxTime().charAt(13));
        }

        List<String> names = new ArrayList<>();
        for (IndicesBean.DailyBean d : sync(() -> WeatherNet.getIndicesDaySync("101010100")).getDailyList()) {
            names.add(d.getName());
        }
        // The index names must match exactly, in this order.
        assertEquals(Arrays.asList("运动指数", "钓鱼指数", "感冒指数", "洗车指数", "过敏指数", "化妆指数", "穿衣指数", "紫外线指数"), names);

        Integer.parseInt(sync(() -> WeatherNet.getAirNowSync("101010100")).getNow().getAqi());
    }

    @Test
    public void syncCallsReturnNullOnAnError() throws Exception {
        // an answer code other than 200
        assertNull(sync(() -> WeatherNet.getWeatherNowSync("999")));
        // A null location id also yields null rather than an exception.
        assertNull(sync(() -> WeatherNet.getWeather24HSync(null)));
        // the service unreachable
        System.setProperty(HeConfig.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            assertNull(sync(() -> WeatherNet.getAirNowSync("101010100")));
            assertNull(sync(() -> WeatherNet.getGeoCityLookupSync("北京")));
        } finally {
            // Restarts the test server even when an assertion above fails.
            WeatherServer.start();
        }
    }
}
