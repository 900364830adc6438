// Stand-in for the QWeather SDK's com.qweather.sdk.view.QWeather (SDK not served by any registry).
package com.qweather.sdk.view;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.indices.IndicesBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.callback.DataCallback;
import com.qweather.sdk.request.WeatherRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The weather web API's calls: each builds its URL and parameters, sends them through WeatherRequest,
 * checks the answer's "code" and hands the parsed bean to onSuccess, or the failure to onError.
 */
public class QWeather {
    private static final Gson GSON = new Gson();

    public interface OnResultGeoListener {
        void onError(Throwable e);

        void onSuccess(GeoBean geoBean);
    }

    public interface OnResultWeatherNowListener {
        void onError(Throwable e);

        void onSuccess(WeatherNowBean weatherNowBean);
    }

    public interface OnResultWeatherDailyListener {
        void onError(Throwable e);

        void onSuccess(WeatherDailyBean weatherDailyBean);
    }

    public interface OnResultWeatherHourlyListener {
        void onError(Throwable e);

        void onSuccess(WeatherHourlyBean weatherHourlyBean);
    }

    public interface OnResultIndicesListener {
        void onError(Throwable e);

        void onSuccess(IndicesBean indicesBean);
    }

    public interface OnResultAirNowListener {
        void onError(Throwable e);

        void onSuccess(AirNowBean airNowBean);
    }

    /** Delivers a parsed bean, or the error; one of the two exactly once. */
    private interface Result<T> {
        void success(T bean);

        void error(Throwable e);
    }

    public static void getGeoCityLookup(Context context, String location, Range range, int number, Lang lang,
                                        OnResultGeoListener listener) {
        Map<String, String> params = params(location, lang);
        params.put("range", range.getCode());
        params.put("number", String.valueOf(number));
        // "404" is the lookup's answer for no match: a success whose location list is null.
        get(context, HeConfig.getGeoUrl() + "/v2/city/lookup", params, GeoBean.class, "404",
                new Result<GeoBean>() {
                    public void success(GeoBean bean) { listener.onSuccess(bean); }
                    public void error(Throwable e) { listener.onError(e); }
                });
    }

    public static void getWeatherNow(Context context, String location, Lang lang, Unit unit,
                                     OnResultWeatherNowListener listener) {
        get(context, HeConfig.getBaseUrl() + "/v7/weather/now", params(location, lang, unit), WeatherNowBean.class, null,
                new Result<WeatherNowBean>() {
                    public void success(WeatherNowBean bean) { listener.onSuccess(bean); }
                    public void error(Throwable e) { listener.onError(e); }
                });
    }

    /**
     * Of the QWeather SDK's several daily-forecast lengths, only 15 days is offered here; daily()
     * puts that length into the URL path.
     */
    public static void getWeather15D(Context context, String location, Lang lang, Unit unit,
                                     OnResultWeatherDailyListener listener) {
        daily(context, "15d", location, lang, unit, listener);
    }

    private static void daily(Context context, String days, String location, Lang lang, Unit unit,
                              OnResultWeatherDailyListener listener) {
        get(context, HeConfig.getBaseUrl() + "/v7/weather/" + days, params(location, lang, unit), WeatherDailyBean.class,
                null, new Result<WeatherDailyBean>() {
                    public void success(WeatherDailyBean bean) { listener.onSuccess(bean); }
                    public void error(Throwable e) { listener.onError(e); }
                });
    }

    public static void getWeather24Hourly(Context context, String location, Lang lang, Unit unit,
                                          OnResultWeatherHourlyListener listener) {
        get(context, HeConfig.getBaseUrl() + "/v7/weather/24h", params(location, lang, unit), WeatherHourlyBean.class,
                null, new Result<WeatherHourlyBean>() {
                    public void success(WeatherHourlyBean bean) { listener.onSuccess(bean); }
                    public void error(Throwable e) { listener.onError(e); }
                });
    }

    public static void getIndices1D(Context context, String location, Lang lang, List<IndicesType> types,
                                    OnResultIndicesListener listener) {
        Map<String, String> params = params(location, lang);
        StringBuilder type = new StringBuilder();
        for (IndicesType t : types) {
            type.append(type.length() == 0 ? "" : ",").append(t.getCode());
        }
        params.put("type", type.toString());
        get(context, HeConfig.getBaseUrl() + "/v7/indices/1d", params, IndicesBean.class, null,
                new Result<IndicesBean>() {
                    public void success(IndicesBean bean) { listener.onSuccess(bean); }
                    public void error(Throwable e) { listener.onError(e); }
                });
    }

    public static void getAirNow(Context context, String location, Lang lang, OnResultAirNowListener listener) {
        get(context, HeConfig.getBaseUrl() + "/v7/air/now", params(location, lang), AirNowBean.class, null,
                new Result<AirNowBean>() {
                    public void success(AirNowBean bean) { listener.onSuccess(bean); }
                    public void error(Throwable e) { listener.onError(e); }
                });
    }

    private static Map<String, String> params(String location, Lang lang) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("location", location);
        params.put("lang", lang.getCode());
        params.put("key", HeConfig.getKey());
        return params;
    }

    private static Map<String, String> params(String location, Lang lang, Unit unit) {
        Map<String, String> params = params(location, lang);
        params.put("unit", unit.getCode());
        return params;
    }

    /** okCode: besides "200", the one answer code that still counts as a success (null: none). */
    private static <T> void get(Context context, String url, Map<String, String> params, Class<T> type,
                                String okCode, Result<T> result) {
        if (context != null) {
            HeContext.context = context.getApplicationContext();
        }
        // The body is read on OkHttp's thread; the answer comes here on the main thread.
        WeatherRequest.getInstance().request(url, params, new DataCallback<String>() {
            @Override
            public void onSuccess(List<String> list) {
                String body = list.get(0);
                T bean;
                try {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    JsonElement code = json.get("code");
                    String c = code == null || code.isJsonNull() ? null : code.getAsString();
                    // Any other code, or a missing one, goes to onError here, and these beans have
                    // no code getter; the QWeather SDK instead hands such answers to onSuccess
                    // with the code kept on the bean.
                    if (!"200".equals(c) && (okCode == null || !okCode.equals(c))) {
                        throw new IllegalStateException("weather service answered code " + c);
                    }
                    bean = GSON.fromJson(json, type);
                } catch (RuntimeException e) {
                    result.error(e);
                    return;
                }
                result.success(bean);
            }

            @Override
            public void onError(Throwable e) {
                result.error(e);
            }
        });
    }
}
