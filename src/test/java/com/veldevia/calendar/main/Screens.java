package com.veldevia.calendar.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qweather.server.WeatherServer;
import com.veldevia.calendar.App;
import com.veldevia.calendar.ad.AdConstant;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the screen tests share: a fresh process per test, consent and servers, looper idling and finding shown text. */
public final class Screens {
    private static final Map<Field, Object> AD_DEFAULTS = new HashMap<>();

    private Screens() {
    }

    /**
     * Each test is a new process: the pages' shared instances (newInstance singletons) are dropped
     * and the ad settings go back to their defaults.
     */
    public static void freshProcess() throws Exception {
        for (String name : new String[]{"CalendarFragment", "Calendar2Fragment", "AlmanacFragment",
                "AlmanacOldFragment", "WeatherFragment", "WeatherOldFragment", "CsjVideoFragment"}) {
            Class<?> c = Class.forName("com.veldevia.calendar.fragment." + name);
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        for (Field f : AdConstant.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                if (!AD_DEFAULTS.containsKey(f)) AD_DEFAULTS.put(f, f.get(null));
                f.set(null, AD_DEFAULTS.get(f));
            }
        }
    }

    /** As after 同意 on the splash: consent stored and the SDKs started; the weather server up. */
    public static void agreedWithWeatherServer() throws Exception {
        SharedPreferencesUtil.putBoolean("SP_PRIVACY_AGREE", true);
        App.getInstance().initAllSdk();
        WeatherServer.start();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds (replies of the local servers come from other threads). */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!cond.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
