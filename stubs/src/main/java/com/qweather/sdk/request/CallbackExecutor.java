// Stand-in for the QWeather SDK's com.qweather.sdk.request.CallbackExecutor (SDK not served by any registry).
package com.qweather.sdk.request;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs WeatherRequest's callbacks one by one on a background thread (bodies are read there). */
public class CallbackExecutor implements Executor {
    private static final CallbackExecutor INSTANCE = new CallbackExecutor();

    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "qweather-callback");
        t.setDaemon(true);
        return t;
    });

    public static CallbackExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
