package com.veldevia.calendar.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.veldevia.calendar.event.CityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * One-shot location through AMap. The answer is always posted as a CityEvent: the city and its
 * coordinates, or a null city when locating fails (the picker's loading dialog waits for it).
 */
public class LocationUtils {

    public static void startLocation(Context context) {
        AMapLocationClient client;
        try {
            client = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            Logs.e("startLocation: " + e);
            EventBus.getDefault().post(new CityEvent(null, 0, 0));
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.onDestroy();
            if (location != null && location.getErrorCode() == 0) {
                EventBus.getDefault().post(new CityEvent(location.getCity(), location.getLatitude(), location.getLongitude()));
            } else {
                Logs.e("location failed: " + (location == null ? null : location.getErrorCode() + " " + location.getErrorInfo()));
                EventBus.getDefault().post(new CityEvent(null, 0, 0));
            }
        });
        client.startLocation();
    }
}
