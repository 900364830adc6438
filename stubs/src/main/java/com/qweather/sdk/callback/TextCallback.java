// Stand-in for the QWeather SDK's com.qweather.sdk.callback.TextCallback (SDK not served by any registry).
package com.qweather.sdk.callback;

public interface TextCallback {
    void onSuccess(String body);

    void onError(Throwable e);
}
