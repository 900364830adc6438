/*
 * Maps weather data to app resources: a city name to its LocationID through two parallel string
 * arrays, a weather code to an icon through an exact-match switch, and a weather text plus the
 * sunset time to a day or night page background. Nothing is cached; each call reads the resources
 * or the clock again.
 */
package com.veldevia.calendar.weather;

import com.veldevia.calendar.App;
import com.veldevia.calendar.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Weather icons and backgrounds for the weather service's codes and texts, and the LocationID of a hot
 * city.
 */
public class WeatherUtils {

    /** The LocationID at the index cityName has in R.array.top_city, or null for a name not listed. */
    public static String getCityId(String cityName) {
        // The two arrays are paired by index, so they must list the same cities in the same order,
        // with top_city_id at least as long as top_city.
        String[] names = App.getInstance().getResources().getStringArray(R.array.top_city);
        String[] ids = App.getInstance().getResources().getStringArray(R.array.top_city_id);
        // indexOf compares with equals, so the name must match exactly; a null name finds nothing
        // and gives null.
        int index = Arrays.asList(names).indexOf(cityName);
        // Example: a name at index 3 of top_city returns entry 3 of top_city_id.
        return index < 0 ? null : ids[index];
    }

    /** The icon of a weather code ("100" 晴, "305" 小雨, ...); an unknown code gets the 999 icon. */
    public static int getDrawableResourceByStatus(String code) {
        // A switch on a null String throws NullPointerException, so null is caught first.
        if (code == null) {
            return R.drawable.icon_n_999;
        }
        // Cases compare the whole string with equals: each listed code returns the drawable named
        // after it, and variants such as " 100" or "0100" fall to the default. A new code needs
        // both a case and an icon_n_ drawable with that number.
        switch (code) {
            case "100":
                return R.drawable.icon_n_100;
            case "101":
                return R.drawable.icon_n_101;
            case "102":
                return R.drawable.icon_n_102;
            case "103":
                return R.drawable.icon_n_103;
            case "104":
                return R.drawable.icon_n_104;
            case "150":
                return R.drawable.icon_n_150;
            case "151":
                return R.drawable.icon_n_151;
            case "152":
                return R.drawable.icon_n_152;
            case "153":
                return R.drawable.icon_n_153;
            case "300":
                return R.drawable.icon_n_300;
            case "301":
                return R.drawable.icon_n_301;
            case "302":
                return R.drawable.icon_n_302;
            case "303":
                return R.drawable.icon_n_303;
            case "304":
                return R.drawable.icon_n_304;
            case "305":
                return R.drawable.icon_n_305;
            case "306":
                return R.drawable.icon_n_306;
            case "307":
                return R.drawable.icon_n_307;
            case "308":
                return R.drawable.icon_n_308;
            case "309":
                return R.drawable.icon_n_309;
            case "310":
                return R.drawable.icon_n_310;
            case "311":
                return R.drawable.icon_n_311;
            case "312":
                return R.drawable.icon_n_312;
            case "313":
                return R.drawable.icon_n_313;
            case "314":
                return R.drawable.icon_n_314;
            case "315":
                return R.drawable.icon_n_315;
            case "316":
                return R.drawable.icon_n_316;
            case "317":
                return R.drawable.icon_n_317;
            case "318":
                return R.drawable.icon_n_318;
            case "350":
                return R.drawable.icon_n_350;
            case "351":
                return R.drawable.icon_n_351;
            case "399":
                return R.drawable.icon_n_399;
            case "400":
                return R.drawable.icon_n_400;
            case "401":
                return R.drawable.icon_n_401;
            case "402":
                return R.drawable.icon_n_402;
            case "403":
                return R.drawable.icon_n_403;
            case "404":
                return R.drawable.icon_n_404;
            case "405":
                return R.drawable.icon_n_405;
            case "406":
                return R.drawable.icon_n_406;
            case "407":
                return R.drawable.icon_n_407;
            case "408":
                return R.drawable.icon_n_408;
            case "409":
                return R.drawable.icon_n_409;
            case "410":
                return R.drawable.icon_n_410;
            case "456":
                return R.drawable.icon_n_456;
            case "457":
                return R.drawable.icon_n_457;
            case "499":
                return R.drawable.icon_n_499;
            case "500":
                return R.drawable.icon_n_500;
            case "501":
                return R.drawable.icon_n_501;
            case "502":
                return R.drawable.icon_n_502;
            case "503":
                return R.drawable.icon_n_503;
            case "504":
                return R.drawable.icon_n_504;
            case "507":
                return R.drawable.icon_n_507;
            case "508":
                return R.drawable.icon_n_508;
            case "509":
                return R.drawable.icon_n_509;
            case "510":
                return R.drawable.icon_n_510;
            case "511":
                return R.drawable.icon_n_511;
            case "512":
                return R.drawable.icon_n_512;
            case "513":
                return R.drawable.icon_n_513;
            case "514":
                return R.drawable.icon_n_514;
            case "515":
                return R.drawable.icon_n_515;
            case "900":
                return R.drawable.icon_n_900;
            case "901":
                return R.drawable.icon_n_901;
            // Also catches codes that lie between the listed ones, such as "105".
            default:
                return R.drawable.icon_n_999;
        }
    }

    /**
     * The page background for the weather text, the night one from sunset ("HH:mm") until 06:00.
     */
    public static int getDrawableBgByStatus(String sunset, String text) {
        // Locale.US keeps the digits ASCII, and HH gives a zero-padded 24-hour time, so the plain
        // string comparison below orders times correctly.
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        // Only a five-character value such as "19:12" is used as given; anything else, including
        // "7:05", falls back to 18:00.
        if (sunset == null || sunset.length() != 5) {
            sunset = "18:00";
        }
        // Night wraps past midnight: with sunset 19:12, both 20:05 and 05:59 are night, and 06:00
        // through 19:11 are day.
        boolean night = now.compareTo(sunset) >= 0 || now.compareTo("06:00") < 0;
        if (text == null) {
            text = "";
        }
        // The order settles mixed texts: a text with both 雪 and 雨 gets the snow background, and 阴
        // wins over 云; a text with none of the five, or null, gets the other background.
        if (text.contains("雪")) {
            return night ? R.drawable.bg_weather_night_snow : R.drawable.bg_weather_day_snow;
        } else if (text.contains("雨")) {
            return night ? R.drawable.bg_weather_night_rain : R.drawable.bg_weather_day_rain;
        } else if (text.contains("阴")) {
            return night ? R.drawable.bg_weather_night_overcast : R.drawable.bg_weather_day_overcast;
        } else if (text.contains("云")) {
            return night ? R.drawable.bg_weather_night_cloudy : R.drawable.bg_weather_day_cloudy;
        } else if (text.contains("晴")) {
            return night ? R.drawable.bg_weather_night_sun : R.drawable.bg_weather_day_sun;
        }
        return night ? R.drawable.bg_weather_night_other : R.drawable.bg_weather_day_other;
    }
}
