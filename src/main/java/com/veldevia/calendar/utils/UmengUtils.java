/*
 * Sends analytics events through MobclickAgent, each as a map of named keys with App.getInstance()
 * as context, from one instance created when the class loads. A content click also records its
 * title and time on static App fields and posts an InterAdEvent on the default EventBus.
 */
package com.veldevia.calendar.utils;

import com.veldevia.calendar.App;
import com.veldevia.calendar.event.InterAdEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 单例模式
 */

public class UmengUtils {
    private static final UmengUtils utils = new UmengUtils();
    private UmengUtils() {
    }

    public static UmengUtils getInstance() {
        return utils;//返回一个实例给外界
    }

    public void pageViewEvent(String type,String title,int contentSubChannel,int duration){
        Map<String, Object> map = new HashMap<>();
        map.put("um_key_PageType", type);
        map.put("um_key_PageName", title);
        map.put("um_key_ContentSubChannel", contentSubChannel);
        map.put("um_key_duration", duration);

        MobclickAgent.onEventObject(App.getInstance(), "um_event_PageView", map);
    }


    /**
     * Exposure and click events use the same two keys and differ only in the event id.
     */
    public void  listPageContentExposureEvent(String title,int contentChannel){
        Map<String, Object> map = new HashMap<>();
        map.put("um_key_ContentTitle", title);
        map.put("um_key_ContentSubChannel", contentChannel);
        MobclickAgent.onEventObject(App.getInstance(), "um_event_ContentExposure", map);
    }

    public void  listPageContentClickEvent(String title,int contentChannel){
        Map<String, Object> map = new HashMap<>();
        map.put("um_key_ContentTitle", title);
        map.put("um_key_ContentSubChannel", contentChannel);
        MobclickAgent.onEventObject(App.getInstance(), "um_event_ContentClick", map);

        // These are set before the post, so a subscriber run on the posting thread already sees
        // the clicked title and time.
        App.currentContentTitle = title;
        App.currentContentTime = System.currentTimeMillis();

        EventBus.getDefault().post(new InterAdEvent("PageDetail",title)); //插页广告
    }
}
