/*
 * Wraps QWeather SDK requests in static methods with fixed arguments: simplified Chinese, metric
 * units where the call takes a unit, and the CN range with up to 10 results for city lookup. Each
 * asynchronous method logs the result and posts the returned bean to the default EventBus, so
 * subscribers receive it by bean type; on failure it only logs and posts nothing. Each Sync
 * counterpart sends the same request but blocks the caller on a CountDownLatch until a callback
 * runs. It then returns the bean, or null when the SDK reported an error.
 */
package com.veldevia.calendar.weather;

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
import com.qweather.sdk.view.QWeather;
import com.veldevia.calendar.App;
import com.veldevia.calendar.utils.GsonUtils;
import com.veldevia.calendar.utils.Logs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

public class WeatherNet {

    //15分钟
    private static final int repetitionTime = 15 * 60 * 1000;

    /**
     * Matches the address within China and asks for at most 10 results. The GeoBean reaches
     * callers only as an EventBus event, never as a return value.
     */
    public static void getGeoCityLookup(String address) {
        QWeather.getGeoCityLookup(App.getInstance(), address, Range.CN, 10, Lang.ZH_HANS, new QWeather.OnResultGeoListener() {
            @Override
            public void onError(Throwable throwable) {
                Logs.e("getGeoCityLookup：" + throwable);
            }

            @Override
            public void onSuccess(GeoBean geoBean) {
                Logs.i("城市：" + GsonUtils.objToStr(geoBean));
                // Only success posts, so after a failed lookup subscribers get no event at all;
                // getGeoCityLookupSync reports failure as null instead.
                EventBus.getDefault().post(geoBean);
            }
        });

    }

    /**
     * The location string goes to the SDK unchanged. A WeatherNowBean is posted on success.
     */
    public static void getWeatherNow(String location) {
        Logs.d("getWeatherNow=" + location);
        QWeather.getWeatherNow(App.getInstance(), location, Lang.ZH_HANS, Unit.METRIC, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable throwable) {
                Logs.e("getWeatherNow：" + throwable);
            }

            @Override
            public void onSuccess(WeatherNowBean weatherNowBean) {
                Logs.i("实时：" + GsonUtils.objToStr(weatherNowBean));
                EventBus.getDefault().post(weatherNowBean);
            }
        });

    }

    /**
     * Same pattern for the 15-day daily forecast, posting a WeatherDailyBean.
     */
    public static void getWeather15Day(String location) {
        Logs.d("getWeather15Day=" + location);
        QWeather.getWeather15D(App.getInstance(), location, Lang.ZH_HANS, Unit.METRIC, new QWeather.OnResultWeatherDailyListener() {
            @Override
            public void onError(Throwable throwable) {
                Logs.e("getWeather15Day：" + throwable);
            }

            @Override
            public void onSuccess(WeatherDailyBean weatherDailyBean) {
                Logs.i("15天：" + GsonUtils.objToStr(weatherDailyBean));
                EventBus.getDefault().post(weatherDailyBean);
            }
        });

    }

    public static void getIndicesDay(String location) {
        Logs.d("getIndicesDay=" + location);
        // Eight index types are requested in one call. getIndicesDaySync builds the identical
        // list, so a change to the types has to be made in both places.
        List<IndicesType> indicesTypeList = new ArrayList<>();
        indicesTypeList.add(IndicesType.SPT);
        indicesTypeList.add(IndicesType.FIS);
        indicesTypeList.add(IndicesType.FLU);
        indicesTypeList.add(IndicesType.CW);
        indicesTypeList.add(IndicesType.AG);
        indicesTypeList.add(IndicesType.MU);
        indicesTypeList.add(IndicesType.DRSG);
        indicesTypeList.add(IndicesType.UV);

        QWeather.getIndices1D(App.getInstance(), location, Lang.ZH_HANS, indicesTypeList, new QWeather.OnResultIndicesListener() {
            @Override
            public void onError(Throwable throwable) {
                Logs.e("getIndicesDay：" + throwable);
            }

            @Override
            public void onSuccess(IndicesBean indicesBean) {
                Logs.i("指数：" + GsonUtils.objToStr(indicesBean));
                EventBus.getDefault().post(indicesBean);
            }
        });

    }


    /**
     * Same pattern for the 24-hour forecast; only the hourly list is logged, while the whole
     * WeatherHourlyBean is posted.
     */
    public static void getWeather24H(String location) {
        Logs.d("getWeather24H=" + location);
        QWeather.getWeather24Hourly(App.getInstance(), location, Lang.ZH_HANS, Unit.METRIC, new QWeather.OnResultWeatherHourlyListener() {
            @Override
            public void onError(Throwable throwable) {
                Logs.e("getWeather24H：" + throwable);
            }

            @Override
            public void onSuccess(WeatherHourlyBean weatherHourlyBean) {
                Logs.i("24小时：" + GsonUtils.objToStr(weatherHourlyBean.getHourly()));
                EventBus.getDefault().post(weatherHourlyBean);
            }
        });
    }

    public static void getAirNow(String location) {
        Logs.d("getAirNow=" + location);
        // Air quality takes no unit argument; an AirNowBean is posted on success.
        QWeather.getAirNow(App.getInstance(), location, Lang.ZH_HANS, new QWeather.OnResultAirNowListener() {
            @Override
            public void onError(Throwable throwable) {
                Logs.e("getAirNow：" + throwable);
            }

            @Override
            public void onSuccess(AirNowBean airNowBean) {
                Logs.i("空气：" + GsonUtils.objToStr(airNowBean));
                EventBus.getDefault().post(airNowBean);
            }
        });

    }


    /**
     * Blocks until a callback runs, so call it off the thread that delivers the SDK callbacks;
     * otherwise await would wait for a callback that cannot run. Unlike the other Sync methods,
     * the error is logged both in the callback and after the wait.
     */
    public static GeoBean getGeoCityLookupSync(String address) {
        Logs.d("getGeoCityLookupSync=" + address);
        // A count of one: whichever callback runs first releases the waiting thread.
        CountDownLatch latch = new CountDownLatch(1);
        // One-element arrays let the anonymous listener hand back results, since captured locals
        // must be effectively final. Writes made before countDown are visible to the thread
        // returning from await.
        GeoBean[] geoBeans = new GeoBean[1];
        Throwable[] throwable = new Throwable[1];
        QWeather.getGeoCityLookup(App.getInstance(), address, Range.CN, 10, Lang.ZH_HANS, new QWeather.OnResultGeoListener() {
            @Override
            public void onError(Throwable t) {
                Logs.e("t：" + t);
                throwable[0] = t;
                latch.countDown();
            }

            @Override
            public void onSuccess(GeoBean geoBean) {
                Logs.i("GeoBean：" + GsonUtils.objToStr(geoBean));
                geoBeans[0] = geoBean;
                latch.countDown();
            }
        });

        try {
            // await has no timeout, so if neither callback ever runs, the caller stays blocked. If
            // the wait is interrupted, the stack trace is printed and the method goes on to the
            // checks below, returning whatever was stored, possibly null.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 检查是否有错误
        if (throwable[0] != null) {
            Logs.e("Error fetching weather: " + throwable[0]);
            // A stored error wins even if a bean was also stored; callers see the same null for an
            // error or an interrupted wait with nothing stored.
            return null;
        }
        return geoBeans[0];
    }

    /**
     * Same latch pattern for current weather; the failure is logged only after the wait.
     */
    public static WeatherNowBean getWeatherNowSync(String location) {
        Logs.d("getWeatherNowSync=" + location);
        CountDownLatch latch = new CountDownLatch(1);
        WeatherNowBean[] weatherNowBean = new WeatherNowBean[1];
        Throwable[] throwable = new Throwable[1];
        QWeather.getWeatherNow(App.getInstance(), location, Lang.ZH_HANS, Unit.METRIC, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable t) {
                throwable[0] = t;
                latch.countDown();
            }

            @Override
            public void onSuccess(WeatherNowBean weatherBean) {
                Logs.i("WeatherNowBean：" + GsonUtils.objToStr(weatherBean));
                // 返回结果
                weatherNowBean[0] = weatherBean;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 检查是否有错误
        if (throwable[0] != null) {
            Logs.e("Error fetching weather: " + throwable[0]);
            return null;
        }
        return weatherNowBean[0];
    }

    /**
     * Same latch pattern for the 15-day daily forecast; null on error.
     */
    public static WeatherDailyBean getWeather15DaySync(String location) {
        Logs.d("getWeatherDaySync=" + location);
        CountDownLatch latch = new CountDownLatch(1);
        WeatherDailyBean[] dailyBeans = new WeatherDailyBean[1];
        Throwable[] throwable = new Throwable[1];
        QWeather.getWeather15D(App.getInstance(), location, Lang.ZH_HANS, Unit.METRIC, new QWeather.OnResultWeatherDailyListener() {
            @Override
            public void onError(Throwable t) {
                throwable[0] = t;
                latch.countDown();
            }

            @Override
            public void onSuccess(WeatherDailyBean weatherDailyBean) {
                Logs.i("WeatherDailyBean：" + GsonUtils.objToStr(weatherDailyBean));
                dailyBeans[0] = weatherDailyBean;
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 检查是否有错误
        if (throwable[0] != null) {
            Logs.e("Error fetching weather: " + throwable[0]);
            return null;
        }
        return dailyBeans[0];
    }

    /**
     * Same latch pattern for the same eight index types as getIndicesDay; null on error.
     */
    public static IndicesBean getIndicesDaySync(String location) {
        Logs.d("getIndicesDaySync=" + location);
        CountDownLatch latch = new CountDownLatch(1);
        IndicesBean[] indicesBeans = new IndicesBean[1];
        Throwable[] throwable = new Throwable[1];
        List<IndicesType> indicesTypeList = new ArrayList<>();
        indicesTypeList.add(IndicesType.SPT);
        indicesTypeList.add(IndicesType.FIS);
        indicesTypeList.add(IndicesType.FLU);
        indicesTypeList.add(IndicesType.CW);
        indicesTypeList.add(IndicesType.AG);
        indicesTypeList.add(IndicesType.MU);
        indicesTypeList.add(IndicesType.DRSG);
        indicesTypeList.add(IndicesType.UV);

        QWeather.getIndices1D(App.getInstance(), location, Lang.ZH_HANS, indicesTypeList, new QWeather.OnResultIndicesListener() {
            @Override
            public void onError(Throwable t) {
                throwable[0] = t;
                latch.countDown();
            }

            @Override
            public void onSuccess(IndicesBean indicesBean) {
                Logs.i("IndicesBean：" + GsonUtils.objToStr(indicesBean));
                indicesBeans[0] = indicesBean;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 检查是否有错误
        if (throwable[0] != null) {
            Logs.e("Error fetching weather: " + throwable[0]);
            return null;
        }
        return indicesBeans[0];
    }

    /**
     * Same latch pattern for the 24-hour forecast. The whole bean is returned, though only its
     * first hourly entry is logged.
     */
    public static WeatherHourlyBean getWeather24HSync(String location) {
        Logs.d("getWeather24HSync=" + location);
        CountDownLatch latch = new CountDownLatch(1);
        WeatherHourlyBean[] hourlyBeans = new WeatherHourlyBean[1];
        Throwable[] throwable = new Throwable[1];
        QWeather.getWeather24Hourly(App.getInstance(), location, Lang.ZH_HANS, Unit.METRIC, new QWeather.OnResultWeatherHourlyListener() {
            @Override
            public void onError(Throwable t) {
                throwable[0] = t;
                latch.countDown();
            }

            @Override
            public void onSuccess(WeatherHourlyBean weatherHourlyBean) {
                Logs.i("WeatherHourlyBean：" + GsonUtils.objToStr(weatherHourlyBean.getHourly().get(0)));
                hourlyBeans[0] = weatherHourlyBean;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 检查是否有错误
        if (throwable[0] != null) {
            Logs.e("Error fetching weather: " + throwable[0]);
            return null;
        }
        return hourlyBeans[0];
    }

    /**
     * Same latch pattern for current air quality; null on error.
     */
    public static AirNowBean getAirNowSync(String location) {
        Logs.d("getAirNowSync=" + location);
        CountDownLatch latch = new CountDownLatch(1);
        AirNowBean[] airNowBeans = new AirNowBean[1];
        Throwable[] throwable = new Throwable[1];
        QWeather.getAirNow(App.getInstance(), location, Lang.ZH_HANS, new QWeather.OnResultAirNowListener() {
            @Override
            public void onError(Throwable t) {
                throwable[0] = t;
                latch.countDown();
            }

            @Override
            public void onSuccess(AirNowBean airNowBean) {
                Logs.i("AirNowBean：" + GsonUtils.objToStr(airNowBean));
                airNowBeans[0] = airNowBean;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 检查是否有错误
        if (throwable[0] != null) {
            Logs.e("Error fetching weather: " + throwable[0]);
            return null;
        }
        return airNowBeans[0];
    }

}
