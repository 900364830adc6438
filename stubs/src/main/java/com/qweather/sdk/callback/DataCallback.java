// Stand-in for the QWeather SDK's com.qweather.sdk.callback.DataCallback (SDK not served by any registry).
package com.qweather.sdk.callback;

import java.util.List;

public interface DataCallback<T> {
    void onSuccess(List<T> list);

    void onError(Throwable e);
}
