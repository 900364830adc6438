// Stand-in for the Umeng analytics SDK's MobclickAgent: keeps and logs the events it gets, sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** One recorded event: its id and its attributes. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> attributes;

        Event(String id, Map<String, Object> attributes) {
            this.id = id;
            this.attributes = attributes;
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(new Event(eventId, new HashMap<>(map)));
        Log.i("MobclickAgent", eventId + " " + map);
    }

    /** The events received so far in this process, oldest first. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
