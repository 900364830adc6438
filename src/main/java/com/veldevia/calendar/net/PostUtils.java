/*
 * Requests adverts for this app and install channel by POSTing two form fields through OkHttpUtil,
 * then hands the outcome to an AdInfoCallback. On a 200 reply with a non-empty data list, the
 * whole response is serialized with GsonUtils and cached in shared preferences under
 * SP_APP_AD_DATA before the callback runs. Network failures reach the same callback with code 0
 * and null data.
 */
package com.veldevia.calendar.net;

import com.veldevia.calendar.App;
import com.veldevia.calendar.listener.AdInfoCallback;
import com.veldevia.calendar.model.AdvertModel;
import com.veldevia.calendar.utils.GsonUtils;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PostUtils {

    @SuppressWarnings("all")
    private static final String APP_MARK = "bfq";

    /**
     * 根据应用标识和渠道标识获取对应广告
     */
    public static void getAdvertByAppAndChannel(AdInfoCallback callback) {
        // Form fields for the POST: a fixed app mark and the channel reported by
        // App.getInstance().
        Map<String, String> map = new HashMap<>();
        map.put("app_mark", "zrwnl");
        map.put("channel_mark", App.getInstance().getChannel());
        OkHttpUtil.post("https://api.calendar-service.example/cloud/entrance/getAdvertByAppAndChannel", map, AdvertModel.class, new OkHttpUtil.OkHttpCallback<AdvertModel>() {
            @Override
            public void onSuccess(AdvertModel obj) {
                try {
                    // A null data list throws here and is caught below. That skips the cache
                    // write, but the callback still runs and receives the null list.
                    if (obj.getCode() == 200 && !obj.getData().isEmpty()) {
                        // Only the first entry is logged; the cache receives the whole response.
                        AdvertModel.AdData adData = obj.getData().get(0);
                        Logs.i("请求结果：" + adData);
                        String adStr = GsonUtils.objToStr(obj);
                        // The cached JSON keeps its previous value whenever the code is not 200 or
                        // the list is empty.
                        SharedPreferencesUtil.putString("SP_APP_AD_DATA", adStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs for every parsed response, non-200 codes included, so callers must check
                // the code themselves.
                callback.onResult(obj.getCode(), obj.getData(), obj.getMessage());
            }

            @Override
            public void onFailure(IOException e) {
                Logs.e("onFailure=" + e);
                // Failures report code 0 and a null list, so callers must handle null data.
                callback.onResult(0, null, "请求失败！");
            }
        });
    }
}
