// Stand-in for the Baidu content SDK's CpuChannelListManager: answers the channel list from stubs/data/cpu_channels.json.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CpuChannelListManager {
    /** Error code of a request without an app id. */
    public static final int ERROR_NO_APP_ID = 1;
    /** Error code when the channel data cannot be read. */
    public static final int ERROR_NO_DATA = 2;
    /** System property naming the data file (channels and their items); unset, the project's own file. */
    public static final String DATA_PROPERTY = "calendar.cpu.channels";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final CpuChannelListListener listener;

    public interface CpuChannelListListener {
        void onChannelListLoaded(List<CpuChannelResponse> list);

        void onChannelListError(String msg, int errorCode);
    }

    public CpuChannelListManager(Context context, CpuChannelListListener listener) {
        this.listener = listener;
    }

    /** May be called from any thread; the answer comes on the main thread. */
    public void loadChannelList(String appSid, String subChannelId) {
        if (appSid == null || appSid.isEmpty()) {
            MAIN.post(() -> listener.onChannelListError("no app id", ERROR_NO_APP_ID));
            return;
        }
        try {
            JSONArray channels = readChannels();
            List<CpuChannelResponse> list = new ArrayList<>();
            for (int i = 0; i < channels.length(); i++) {
                JSONObject channel = channels.getJSONObject(i);
                list.add(new CpuChannelResponse(channel.getInt("channelId"), channel.getString("channelName")));
            }
            MAIN.post(() -> listener.onChannelListLoaded(list));
        } catch (Exception e) {
            MAIN.post(() -> listener.onChannelListError(String.valueOf(e), ERROR_NO_DATA));
        }
    }

    /** The channels of the data file, each with its id, name and content items. */
    static JSONArray readChannels() throws Exception {
        File data = new File(System.getProperty(DATA_PROPERTY, "stubs/data/cpu_channels.json"));
        return new JSONArray(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
    }
}
