package com.veldevia.calendar.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldevia.calendar.App;
import com.veldevia.calendar.ad.Views;
import com.veldevia.calendar.event.InterAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J13: the channel list becomes tabs with one content page each, built as the tab screens build
 * them (CalendarFragment.loadBdContentUI); that screen's own test takes this over when it lands.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPagesTest {
    private final List<InterAdEvent> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(InterAdEvent event) {
        posted.add(event);
    }

    @Test
    public void channelsBecomeTabsAndOpeningAnItemTellsTheAdRules() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 1000));
        activity.setContentView(root);

        new CpuChannelListManager(activity, new CpuChannelListManager.CpuChannelListListener() {
            @Override
            public void onChannelListLoaded(List<CpuChannelResponse> list) {
                List<Fragment> pages = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (CpuChannelResponse channel : list) {
                    CpuH5Fragment page = new CpuH5Fragment();
                    Bundle args = new Bundle();
                    args.putInt("channelId", channel.getChannelId());
                    args.putString("subChannelId", "194807");
                    page.setArguments(args);
                    pages.add(page);
                    titles.add(channel.getChannelName());
                }
                pager.setAdapter(new FragmentViewpager(activity.getSupportFragmentManager(), pages, titles));
                tabs.setupWithViewPager(pager);
            }

            @Override
            public void onChannelListError(String msg, int errorCode) {
                throw new AssertionError(msg);
            }
        }).loadChannelList("YOUR_BAIDU_APP_ID", "194807");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("文化", tabs.getTabAt(2).getText().toString());
        assertNotNull(Views.find(pager, "今日宜忌怎么看"));
        assertTrue(hasEvent("um_event_ContentExposure", "今日宜忌怎么看"));

        EventBus.getDefault().register(this);
        try {
            Views.find(pager, "二十四节气与养生").performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(hasEvent("um_event_ContentClick", "二十四节气与养生"));
        assertEquals("二十四节气与养生", App.currentContentTitle);
        assertEquals(1, posted.size());
        assertEquals("PageDetail", posted.get(0).getFrom());
        assertEquals("二十四节气与养生", posted.get(0).getPageName());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Views.find(pager, "干支纪年怎么算"));
    }

    private static boolean hasEvent(String id, String title) {
        for (MobclickAgent.Event event : MobclickAgent.getEvents()) {
            if (event.id.equals(id) && title.equals(event.attributes.get("um_key_ContentTitle"))) return true;
        }
        return false;
    }
}
