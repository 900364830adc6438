/*
 * Hosts three fragment pages in a tab-driven pager and decides when to load a half-screen video
 * ad. There are three triggers: tab switches, InterAdEvent messages from EventBus, and a
 * one-second ticker that measures time spent on the last reported detail page. Every trigger ends
 * in loadHalfAd, and onResume asks the same helper to show. Detail-page opens and dwell time share
 * one per-page count map, so both draw on the same per-page limit. Tab switches are limited per
 * tab through counts in SharedPreferences. All counters are touched only on the main thread,
 * because events are delivered there and the ticker posts there.
 */
package com.veldevia.calendar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.veldevia.calendar.ad.AdConstant;
import com.veldevia.calendar.ad.HalfScreenVideoAdvertisingUtils;
import com.veldevia.calendar.adapter.CalendarAllAdapter;
import com.veldevia.calendar.base.BaseFragment;
import com.veldevia.calendar.base.MyBaseActivity;
import com.veldevia.calendar.databinding.ActivityMainBinding;
import com.veldevia.calendar.event.InterAdEvent;
import com.veldevia.calendar.fragment.AlmanacOldFragment;
import com.veldevia.calendar.fragment.Calendar2Fragment;
import com.veldevia.calendar.fragment.WeatherOldFragment;
import com.veldevia.calendar.utils.DateUtils;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.SharedPreferencesUtil;
import com.veldevia.calendar.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The counters below live only as long as this instance; only the per-tab counts written in
 * switchTab survive it.
 */
@SuppressLint("NonConstantResourceId")
public class Main2Activity extends MyBaseActivity {

    private ActivityMainBinding binding;
    private Calendar2Fragment calendarFragment;
    private BaseFragment almanacFragment;
    private BaseFragment weatherFragment;
    /**
     * Filled by initTab and handed to the adapter; a fragment's index in this list is its tab
     * position.
     */
    private List<Fragment> allFragments = new ArrayList<>();
    CalendarAllAdapter mAdapter;

    /**
     * Starts at 0, so a tap on tab 0 right after launch counts as a repeat and is ignored unless
     * the back-to-top state is on.
     */
    private int mPosition = 0;
    /**
     * The one-second page-time ticker, shut down at destroy.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Created by the first loadHalfAd call, which initUI makes, so it is already non-null by the
     * first onResume.
     */
    HalfScreenVideoAdvertisingUtils mHalfScreenVideoAdUtils;
    /**
     * Counts detail-page events since the last ad they caused; it is reset only when an ad loads,
     * so it keeps climbing while the page cap blocks.
     */
    private int mOpenPages = 0;//打开页面的次数
    //每个页面展示广告的次数
    private final Map<String, Integer> mapPageByTimes = new HashMap<>();
    /**
     * Ticker seconds since tempKey was last set or a dwell ad last loaded.
     */
    private int stayPageTimes = 0;//页面停留的时间
    /**
     * Stays empty until a detail-page event arrives, and while empty the ticker counts nothing;
     * only the next such event replaces it.
     */
    private String tempKey = "";//当前展示的页面
    /**
     * One counter shared by all tabs: switches since the last tab-triggered ad.
     */
    int tempSwitchTab = 0;
    /**
     * Set by updateTabIcon; while true, tapping tab 0 on the calendar page scrolls the calendar to
     * top.
     */
    boolean isShowCalendarTop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initUI();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper exists once onCreate has run, so each resume, including the first, calls
        // showAd.
        if (mHalfScreenVideoAdUtils != null) {
            mHalfScreenVideoAdUtils.showAd();
        }
    }

    /**
     * The tabs fill allFragments before initViewPager gives that list to the adapter.
     */
    private void initUI() {
        initTab();
        initViewPager();
        loadHalfAd();
    }

    /**
     * 设置页面停留的时间
     */
    private void initData() {
        // Each tick hands showAdByPageTime to the main thread, where the page events change the
        // same counters. With a fixed delay, each tick starts one second after the previous one
        // ends.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        Runnable runnable = () -> runOnUiThread(() -> showAdByPageTime(false, ""));
        scheduledExecutorService.scheduleWithFixedDelay(runnable, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * 页签
     */
    private void initTab() {
        // Clearing first keeps the list at exactly three pages if this is ever run again.
        allFragments.clear();
        //添加Fragment
        Collections.addAll(allFragments, calendarFragment = Calendar2Fragment.newInstance(), almanacFragment = AlmanacOldFragment.newInstance(), weatherFragment = WeatherOldFragment.newInstance());
        binding.vpMain.setNoScroll(true);
    }

    private void initViewPager() {
        binding.tabLlCal.setOnClickListener(v -> switchTab(0));
        binding.tabLlAlm.setOnClickListener(v -> switchTab(1));
        binding.tabLlWeather.setOnClickListener(v -> switchTab(2));

        mAdapter = new CalendarAllAdapter(getSupportFragmentManager(), allFragments);
        binding.vpMain.setAdapter(mAdapter);
        // With the limit equal to the page count (3), every page stays within the range the pager
        // keeps.
        binding.vpMain.setOffscreenPageLimit(allFragments.size());
    }

    /**
     * One helper is reused for the activity's life and loadAd is called on every trigger; the
     * callers apply all frequency limits.
     */
    private void loadHalfAd() {
        if (mHalfScreenVideoAdUtils == null) {
            mHalfScreenVideoAdUtils = new HalfScreenVideoAdvertisingUtils(this);
        }
        mHalfScreenVideoAdUtils.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The executor is created in onCreate, so it is set whenever the activity got that far.
        scheduledExecutorService.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription lasts only from onStart to onStop, so events posted while the activity
        // is stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it changes the counters in step with the ticker without
     * locking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InterAdEvent message) {
        // Any source other than "PageDetail" loads an ad at once with no limit check. A null
        // source throws NullPointerException from the string switch.
        switch (message.getFrom()) {
            case "PageDetail":
                String key = message.getPageName();

                //进入详情以后，就开始计算停留的时间
                showAdByPageTime(true, key);

                //记住次数
                mOpenPages++;
                // tempKey was just set to key, so this really asks whether the event named a page.
                // An interOpenPageTimes of 0 or less turns this trigger off.
                if (AdConstant.interOpenPageTimes > 0 && StringUtils.isNotEmpty(tempKey)) {
                    // With interOpenPageTimes = 3, the third detail open since the last ad loads
                    // one, provided that page has been counted fewer than interTimesOfPage times.
                    if (mOpenPages >= AdConstant.interOpenPageTimes) {//表示开启次数
                        try {
                            int num = mapPageByTimes.getOrDefault(key, 0);
                            if (num >= AdConstant.interTimesOfPage) {//页面展示次数
                                // This return skips the reset of mOpenPages, so each later open
                                // checks again at once; the next page still under its cap loads an
                                // ad immediately.
                                return;
                            }
                            mapPageByTimes.put(key, num + 1);
                        } catch (Exception e) {
                            // If the map bookkeeping throws, the error is logged and the ad still
                            // loads below.
                            Logs.e("准备失败：" + e);
                        }
                        loadHalfAd();
                        mOpenPages = 0;
                    }
                }
                break;
            default:
                loadHalfAd();
                break;
        }
    }

    /**
     * 按照页面停留的时间计算广告
     */
    private void showAdByPageTime(boolean intoPage, String key) {
        Logs.v("showAdByPageTime=" + intoPage + "，" + tempKey);
        // The detail-event path switches the tracked page and restarts the count without checking
        // any limit.
        if (intoPage) {
            tempKey = key;
            stayPageTimes = 0;
            return;
        }

        if (StringUtils.isEmpty(tempKey)) {
            return;
        }

        stayPageTimes++;
        Logs.i("stayPageTimes=" + stayPageTimes);
        // With interStayPageTime = 30, the 31st tick on the same page passes this test, because
        // the comparison is strictly greater.
        if (AdConstant.interStayPageTime > 0 && StringUtils.isNotEmpty(tempKey)) {
            if (stayPageTimes > AdConstant.interStayPageTime) {
                try {
                    int num = mapPageByTimes.getOrDefault(tempKey, 0);
                    Logs.d("当前页面展示的次数=" + num + "，单页面最多展示次数=" + AdConstant.interTimesOfPage);
                    if (num >= AdConstant.interTimesOfPage) {//页面展示次数
                        // At the cap this returns before the reset, so stayPageTimes keeps rising
                        // and every later tick repeats the lookup until a new page is reported.
                        return;
                    }
                    mapPageByTimes.put(tempKey, num + 1);
                } catch (Exception e) {
                    Logs.e("准备失败：" + e);
                }
                // The load and the reset run on the main thread.
                runOnUiThread(() -> {
                    // The ticker already calls this on the main thread, where runOnUiThread runs
                    // the block at once rather than queueing it.
                    loadHalfAd();
                    stayPageTimes = 0;
                });
            }
        }
    }


    /**
     * Called by the three tab click listeners with 0, 1 or 2.
     */
    public void switchTab(int position) {
        //当点击底部的回顶部图标
        if (position == 0 && isShowCalendarTop && mPosition == 0) {
            // When the calendar tab is already shown in its back-to-top state, tapping it scrolls
            // instead of switching, and no ad logic runs.
            calendarFragment.scrollToTop();
            return;
        }

        if (mPosition == position) {
            return;
        }

        selectTab(position);
        // Passing false jumps to the page without a smooth scroll.
        binding.vpMain.setCurrentItem(position, false);
        mPosition = position;

        //展示广告=============
        try {
            //今天此tab展示广告的次数
            tempSwitchTab++;
            // The key joins the tab index with DateUtils.datetoDay(), so a tab's count restarts
            // whenever that value changes; old keys stay in the preferences.
            String SP_SHOW_HALF_ONE_TAB_TODAY_TIMES_position = "SP_SHOW_HALF_ONE_TAB_TODAY_TIMES_position_" + position + DateUtils.datetoDay();
            int todayTimes = SharedPreferencesUtil.getInt(SP_SHOW_HALF_ONE_TAB_TODAY_TIMES_position, 0);
            Logs.i("当前tab：" + position + "：展示的次数：" + todayTimes);

            // An interTimesOfTab of 0 or less removes the cap. The cap is checked for the
            // destination tab: with interOpenTabTimes = 2, going to tab 1 and then tab 2 loads an
            // ad on the second switch and records it against tab 2.
            if (AdConstant.interTimesOfTab <= 0 || todayTimes < AdConstant.interTimesOfTab) {
                // If the destination tab is capped, tempSwitchTab is not reset, so the next switch
                // to an uncapped tab loads an ad right away.
                if (tempSwitchTab >= AdConstant.interOpenTabTimes) {
                    tempSwitchTab = 0;
                    todayTimes++;
                    SharedPreferencesUtil.putInt(SP_SHOW_HALF_ONE_TAB_TODAY_TIMES_position, todayTimes);

                    loadHalfAd();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only position 0 has a back-to-top state. selectTab reads the flag later to pick the icon
     * when tab 0 is chosen again.
     */
    public void updateTabIcon(int position, boolean showTop) {
        if (position == 0) {
            binding.tabIvCal.setImageResource(showTop ? R.drawable.icon_top_calendar : R.drawable.tab_calendar_hov);
            binding.tabTvCal.setText(showTop ? "回顶部" : "日历");
            isShowCalendarTop = showTop;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void selectTab(int position) {
        // Every tab is reset to grey first so that only one ends up highlighted; an index outside
        // 0 to 2 leaves all three grey.
        binding.tabTvCal.setTextColor(getColor(R.color.color_999));
        binding.tabIvCal.setImageResource(R.drawable.tab_calendar_def);
        binding.tabTvAlm.setTextColor(getColor(R.color.color_999));
        binding.tabIvAlm.setImageResource(R.drawable.tab_almanac_def);
        binding.tabTvWeather.setTextColor(getColor(R.color.color_999));
        binding.tabIvWeather.setImageResource(R.drawable.tab_weather_def);

        switch (position) {
            case 0:
                binding.tabTvCal.setTextColor(getColor(R.color.color_D8525F));
                // Keeps the back-to-top icon if the calendar page last reported that state.
                binding.tabIvCal.setImageResource(isShowCalendarTop ? R.drawable.icon_top_calendar : R.drawable.tab_calendar_hov);
                break;
            case 1:
                binding.tabTvAlm.setTextColor(getColor(R.color.color_D8525F));
                binding.tabIvAlm.setImageResource(R.drawable.tab_almanac_hov);
                break;
            case 2:
                binding.tabTvWeather.setTextColor(getColor(R.color.color_D8525F));
                binding.tabIvWeather.setImageResource(R.drawable.tab_weather_hov);
                break;
        }
    }

    //是否再按一次，退出应用
    private boolean isBackPressedOnce = false;
    //用于延时重置返回键状态
    private Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the first reaches the default back handling; a first
        // press only arms the flag and shows the hint.
        if (isBackPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.isBackPressedOnce = true;
        Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Disarms the flag, so a press after the delay starts the cycle over.
                isBackPressedOnce = false;
            }
        }, 2000);
    }

}
