// Stand-in for the Baidu content SDK's channel page (its H5 feed of one channel): lists the channel's items from stubs/data/cpu_channels.json and opens one on a tap.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import org.json.JSONArray;
import org.json.JSONObject;

public class CpuContentView extends FrameLayout {
    /** Told when an item is shown in the list and when the user opens it. */
    public interface ContentListener {
        void onContentImpression(String title);

        void onContentClick(String title);
    }

    private final ContentListener listener;
    private final NestedScrollView listPage;

    /**
     * appSid and subChannelId are ignored. The list comes from the local data file even with no
     * app id, and a failed read or an unknown channelId only logs and leaves the page empty, with
     * no call to the listener.
     */
    public CpuContentView(Context context, String appSid, int channelId, String subChannelId, ContentListener listener) {
        super(context);
        this.listener = listener;
        listPage = new NestedScrollView(context);
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        listPage.addView(items);
        addView(listPage);
        try {
            JSONArray channels = CpuChannelListManager.readChannels();
            for (int i = 0; i < channels.length(); i++) {
                JSONObject channel = channels.getJSONObject(i);
                if (channel.getInt("channelId") != channelId) {
                    continue;
                }
                JSONArray titles = channel.getJSONArray("items");
                for (int j = 0; j < titles.length(); j++) {
                    items.addView(item(titles.getString(j)));
                }
            }
        } catch (Exception e) {
            Log.e("CpuContentView", "channel " + channelId + ": " + e);
        }
    }

    private TextView item(String title) {
        TextView view = text(title, Color.BLACK);
        view.setOnClickListener(v -> open(title));
        view.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onContentImpression(title);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** Shows the item's page over the list; 返回 goes back to the list. */
    private void open(String title) {
        listener.onContentClick(title);
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        TextView back = text("返回", Color.rgb(0x1E, 0x63, 0xB4));
        back.setOnClickListener(v -> {
            removeView(page);
            listPage.setVisibility(VISIBLE);
        });
        page.addView(back);
        page.addView(text(title, Color.BLACK));
        listPage.setVisibility(GONE);
        addView(page);
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
