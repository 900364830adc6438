/*
 * Sends form-encoded POSTs on one shared OkHttp client and turns each JSON reply into a typed
 * object with a shared Gson. post builds the request, resolve can redirect it to the server named
 * by a system property, and OkHttp runs the call on its own threads; every outcome reaches the
 * caller's callback through a main-thread Handler.
 */
package com.veldevia.calendar.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求：表单 POST，应答由 Gson 解析，回调都在主线程。
 */
public class OkHttpUtil {
    /**
     * When this system property is set (e.g. "http://127.0.0.1:8080"), requests go to its scheme,
     * host and port with their own path; unset, the address the caller gives is used.
     */
    public static final String BASE_URL_PROPERTY = "calendar.ad.server";

    /**
     * Shared by every call so connections and threads are pooled; connecting and reading each give
     * up after 10 seconds, and a timeout arrives as onFailure.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private static final Gson gson = new Gson();

    public interface OkHttpCallback<T> {
        void onSuccess(T obj);

        void onFailure(IOException e);
    }

    /**
     * Posts params form-encoded and parses the body into clazz. An HTTP error, an empty or
     * unreadable body reach onFailure, so onSuccess never gets null.
     */
    public static <T> void post(String url, Map<String, String> params, Class<T> clazz, OkHttpCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        // resolve runs here, on the calling thread, so a malformed URL or property throws
        // IllegalArgumentException from post instead of reaching the callback.
        Request request = new Request.Builder().url(resolve(url)).post(form.build()).build();
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Gson returns null for an empty body, and the next check turns that into a
                    // failure.
                    T obj = gson.fromJson(body.string(), clazz);
                    if (obj == null) {
                        throw new IOException("empty response");
                    }
                    main.post(() -> callback.onSuccess(obj));
                } catch (IOException e) {
                    main.post(() -> callback.onFailure(e));
                } catch (JsonParseException e) {
                    // Wrapped so callers handle one exception type for transport, status and parse
                    // failures.
                    main.post(() -> callback.onFailure(new IOException(e)));
                }
            }
        });
    }

    private static HttpUrl resolve(String url) {
        HttpUrl target = HttpUrl.get(url);
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return target;
        }
        HttpUrl server = HttpUrl.get(base);
        // Only scheme, host and port are swapped; path and query stay. A property without a port
        // takes its scheme's default, e.g. 80 for http.
        return target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
