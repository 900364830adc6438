// Stand-in for the QWeather SDK's com.qweather.sdk.request.CallbackExecutor (SDK not served by any registry).
package com.qweather.sdk.request;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Hands WeatherRequest's results to their callbacks on the main thread, in order. */
public class CallbackExecutor implements Executor {
    private static final CallbackExecutor INSTANCE = new CallbackExecutor();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static CallbackExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        main.post(command);
    }
}
