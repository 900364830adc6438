/*
 * Sends GET requests to a weather service and hands each outcome to a caller callback through a
 * shared CallbackExecutor. A lazily built singleton holds one OkHttpClient, a Gson and the
 * executor in static fields, so every request shares one client. Each request overload turns
 * params into a query string, adds fixed client headers (plus package and key headers once
 * HeContext.context is set), enqueues the call and posts success or error to the executor. The
 * DataCallback overload reads the body on the network thread and wraps it in a one-element list,
 * while the TextCallback overload reads it inside the posted task.
 */
package com.qweather.sdk.request;

import android.os.Build;

import com.google.gson.Gson;
import com.qweather.sdk.callback.DataCallback;
import com.qweather.sdk.callback.TextCallback;
import com.qweather.sdk.view.HeConfig;
import com.qweather.sdk.view.HeContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WeatherRequest {
    /**
     * volatile lets the unlocked null check in getInstance see a fully published value written by
     * another thread.
     */
    private volatile static WeatherRequest instance = null;

    private volatile static OkHttpClient client = null;

    private volatile static Gson gson = null;

    private volatile static CallbackExecutor executor = null;

    private WeatherRequest(){}

    /**
     * Double-checked locking skips the lock once the singleton exists. Inside the lock each shared
     * field is created only if still null, so concurrent first callers build a single client, Gson
     * and executor. instance is written last, so a thread that sees it non-null also sees the
     * other fields set.
     */
    public static WeatherRequest getInstance(){
        if (instance == null){

            synchronized (WeatherRequest.class){

                if (gson == null){
                    gson = new Gson();
                }

                if (client == null){
                    client = new OkHttpClient.Builder().build();
                }

                if (executor == null){
                    executor = CallbackExecutor.getInstance();
                }

                if (instance == null){
                    instance = new WeatherRequest();
                }

            }
        }

        return instance;
    }

    /**
     * Returns at once after enqueueing; the outcome arrives only through callback, and a null
     * callback drops it.
     */
    public <T> void request(String url, Map<String, String> params, final DataCallback<T> callback){
        try {

            // With null params the url is used as given. An empty map also leaves it unchanged,
            // since the loop adds nothing. Otherwise pairs follow the map's iteration order; for
            // example, base "/now" with {a=1, b=2}, iterated a first, becomes "/now?a=1&b=2".
            if (params != null) {
                StringBuilder sb = new StringBuilder(url);

                boolean isFirst = true;

                Set<String> keys = params.keySet();

                Iterator<String> iterator = keys.iterator();

                while (iterator.hasNext()) {

                    String key = iterator.next();

                    // Only the first key gets "?" and later ones get "&", so the incoming url must
                    // not already carry a query.
                    if (isFirst) {
                        isFirst = false;
                        sb.append("?").append(key).append("=").append(params.get(key));
                        continue;
                    }
                    sb.append("&").append(key).append("=").append(params.get(key));
                }

                url = sb.toString();

            }

            Request.Builder builder = new Request.Builder()
                    .get()
                    .url(url)
                    .addHeader("client", "android")
                    .addHeader("SdkVersion", "4.20")
                    .addHeader("version", Build.VERSION.RELEASE);

            // Until HeContext.context is set, requests carry only the three fixed headers, without
            // bid and keyId.
            if (HeContext.context != null) {

                builder.addHeader("bid", HeContext.context.getPackageName());
                builder.addHeader("keyId", HeConfig.getPublicId());

            }

            Request request = builder.build();

            // OkHttp runs both callbacks below on its own dispatcher threads; passing work to
            // executor moves delivery onto whatever thread CallbackExecutor uses.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {

                    // The error is dropped when either callback or executor is null.
                    if (callback != null && executor != null){

                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(new RuntimeException(" Request weather data occurred IOException, " + e.getMessage(), e));
                            }
                        });

                    }
                }

                @Override
                public void onResponse(Call call, Response response) {

                    try {

                        String result = null;

                        // A null body leaves result null, and onSuccess still fires with a list
                        // holding one null element.
                        if (response.body() != null){
                            result = response.body().string();
                        }

                        // onSuccess receives the raw body text in a one-element List, not a parsed
                        // object; T is never checked against it.
                        List resultList = new ArrayList<>();
                        resultList.add(result);

                        if (callback != null && executor != null){
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(resultList);
                                }
                            });

                        }

                    }catch (final Exception e){

                        // Reading the body threw, so onError is posted instead of onSuccess; the
                        // finally block below still closes the response.
                        if (callback != null && executor != null){
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(new RuntimeException(" Parse weather data (json format) occurred JSONException ", e));
                                }
                            });
                        }

                    } finally {

                        // Closing frees the connection for reuse; errors from close are swallowed
                        // so they cannot replace the callback already posted.
                        try {
                            response.close();
                        }catch (Exception e){

                        }

                    }

                }
            });

        }catch (final Exception e){

            // Catches failures raised before enqueue, such as Request.Builder.url rejecting a
            // malformed url with IllegalArgumentException.
            if (callback != null && executor != null){

                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new RuntimeException(" Request weather data occurred unexpected exception, " + e.getMessage(), e));
                    }
                });

            }

        }
    }

    /**
     * Same request building as the DataCallback overload, but delivers the body as one String.
     */
    public void request(String url, Map<String, String> params, final TextCallback callback){
        try {

            if (params != null) {
                StringBuilder sb = new StringBuilder(url);

                boolean isFirst = true;

                Set<String> keys = params.keySet();

                Iterator<String> iterator = keys.iterator();

                while (iterator.hasNext()) {

                    String key = iterator.next();

                    if (isFirst) {
                        isFirst = false;
                        sb.append("?").append(key).append("=").append(params.get(key));
                        continue;
                    }
                    sb.append("&").append(key).append("=").append(params.get(key));
                }

                url = sb.toString();

            }

            Request.Builder builder = new Request.Builder()
                    .get()
                    .url(url)
                    .addHeader("client", "android")
                    .addHeader("SdkVersion", "4.20")
                    .addHeader("version", Build.VERSION.RELEASE);

            if (HeContext.context != null) {

                builder.addHeader("bid", HeContext.context.getPackageName());
                builder.addHeader("keyId", HeConfig.getPublicId());

            }

            Request request = builder.build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {

                    if (callback != null && executor != null){

                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(new RuntimeException(" Request weather data occurred IOException, " + e.getMessage(), e));
                            }
                        });

                    }

                }

                @Override
                public void onResponse(Call call, final Response response) {

                    // Unlike the DataCallback variant, the body is read and closed inside the
                    // posted Runnable, on the executor's thread. The response stays open until
                    // that Runnable runs; with no callback it is closed at once.
                    if (callback != null && executor != null){

                        executor.execute(new Runnable() {
                            @Override
                            public void run() {

                                try {

                                    // The body is read without a null check, and any exception
                                    // here reaches onError as is, without the RuntimeException
                                    // wrapper used on the other paths.
                                    callback.onSuccess(response.body().string());

                                }catch (final Exception e){

                                    callback.onError(e);

                                }finally {

                                    try {
                                        response.close();
                                    }catch (Exception e){

                                    }

                                }

                            }
                        });

                    } else {
                        // No task will read the body, so the response is closed here on the
                        // network thread to free the connection.
                        response.close();
                    }

                }
            });

        }catch (final Exception e){

            // Same synchronous-failure path as the DataCallback overload.
            if (callback != null && executor != null){

                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new RuntimeException(" Request weather data occurred unexpected exception, " + e.getMessage(), e));
                    }
                });

            }

        }
    }
}
