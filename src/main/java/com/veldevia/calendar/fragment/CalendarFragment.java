/*
 * Shows a month calendar for the selected day with its lunar date, ganzhi, zodiac and daily yi/ji
 * lists, and below it an info-flow ad and a tabbed pager of content channels. The year, month and
 * day fields hold the selection: the calendar view's select callback writes them and calls
 * updateSelectDate to redraw the header, the date dialog moves the calendar through
 * enterSelectDate, and the almanac button passes the same fields on. The app bar offset listener
 * and scrollToTop share isCeiling, isScrollTop and currentOffset to switch the background and tab
 * icon between the pinned and unpinned states. Channels go through loadBdContent, the listener and
 * loadBdContentUI, with loadBDstatus recording progress, and onDestroyView resets that status and
 * the ad helper.
 */
package com.veldevia.calendar.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekViewPager;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.SolarWeek;
import com.veldevia.calendar.MainActivity;
import com.veldevia.calendar.R;
import com.veldevia.calendar.ad.InfomationFlowAdvertisingUtils;
import com.veldevia.calendar.baidu.CpuH5Fragment;
import com.veldevia.calendar.baidu.FragmentViewpager;
import com.veldevia.calendar.base.BaseFragment;
import com.veldevia.calendar.databinding.FragmentCalendarBinding;
import com.veldevia.calendar.listener.onNoDoubleClickListener;
import com.veldevia.calendar.ui.CalendarUtils;
import com.veldevia.calendar.ui.SettingActivity;
import com.veldevia.calendar.ui.TestStatusBarActivity;
import com.veldevia.calendar.utils.ConvertUtils;
import com.veldevia.calendar.utils.DateUtils;
import com.veldevia.calendar.utils.ExpandUtils;
import com.veldevia.calendar.utils.GsonUtils;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.ObjectUtils;
import com.veldevia.calendar.utils.ScreenUtils;
import com.veldevia.calendar.utils.SharedPreferencesUtil;
import com.veldevia.calendar.utils.TimeUtils;
import com.veldevia.calendar.utils.ViewUtils;
import com.veldevia.calendar.view.HomeCalendarSelector;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Of the three calendar callbacks only onCalendarSelect does any work, and the year and month
 * callbacks are left empty.
 */
public class CalendarFragment extends BaseFragment implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener {
    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null, so late
     * callbacks must check it.
     */
    private FragmentCalendarBinding binding;
    MonthViewPager monthView;
    WeekViewPager weekView;

    /**
     * Built without zero padding, for example 2024-3-5, and handed to the date dialog through a
     * yyyy-MM-dd pattern.
     */
    private String currDate;
    /**
     * The month is 1 to 12, as the month - 1 passed to java.util.Calendar in updateSelectDate
     * shows.
     */
    private int year;
    private int month;
    private int day;
    private HomeCalendarSelector mCalendarSelector;

    InfomationFlowAdvertisingUtils mAdvertisingUtils;
    private CpuChannelListManager mCpuChannelListManager;

    /**
     * Measured once after the first layout: the full month height, and that height divided by 3.5
     * or 3.6 for the folded week row.
     */
    private int expandHeight;
    private int shrinkHeight;
    private ExpandUtils expandUtils;

    private boolean isCeiling = false;    //是否悬停状态
    /**
     * Set by scrollToTop so the offset listener does not pin the bar again during the scroll, and
     * cleared when the listener leaves the pinned state.
     */
    private boolean isScrollTop = false;

    /**
     * Shared by newInstance and cleared in onDestroy when it still points at this instance.
     */
    static CalendarFragment fragment;

    /**
     * Returns one shared instance until it is destroyed with its host (onDestroy clears it);
     * loadBDstatus and mAdvertisingUtils belong to its current view (onDestroyView resets them).
     */
    public static CalendarFragment newInstance() {
        if (fragment == null) {
            fragment = new CalendarFragment();
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCalendarBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initUI();
        return root;
    }

    /**
     * initAll must run first because it sets the date fields and the listeners, and the manager
     * must exist before loadBdContent, which does nothing while it is null.
     */
    private void initUI() {
        initAll();
        initEvent();
        loadBannerAd();
        // The listener field is already set during construction, so it can be passed here.
        mCpuChannelListManager = new CpuChannelListManager(requireContext(), listener);
        loadBdContent();
    }

    private void initEvent() {
        binding.ivToolbarSetting.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent i = new Intent(requireActivity(), SettingActivity.class);
                startActivity(i);
            }
        });

        binding.ivToolbarToday.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.calendarView.scrollToCurrent(true);
            }
        });
        binding.tvCurrentMonth.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Stays empty only until the first updateSelectDate, which initAll calls, so the
                // dialog always opens on a real date.
                if (ObjectUtils.isEmpty(currDate)) {
                    return;
                }
                mCalendarSelector = new HomeCalendarSelector(mActivity, TimeUtils.string2Date(currDate, new SimpleDateFormat("yyyy-MM-dd")),
                        2, (result) -> {
                    String year;
                    String month;
                    String day;
                    // The dialog returns strings; when isLunar is "false" the plain keys are read,
                    // otherwise the keys ending in Average.
                    if (result.get("isLunar").contentEquals("false")) {
                        year = result.get("year");
                        month = result.get("month");
                        day = result.get("day");
                    } else {
                        year = result.get("yearAverage");
                        month = result.get("monthAverage");
                        day = result.get("dayAverage");
                    }
                    CalendarFragment.this.year = Integer.parseInt(year);
                    CalendarFragment.this.month = Integer.parseInt(month);
                    CalendarFragment.this.day = Integer.parseInt(day);
                    binding.tvCurrentMonth.setText(CalendarFragment.this.year + "年" + CalendarFragment.this.month + "月" + CalendarFragment.this.day + "日");
                    enterSelectDate(CalendarFragment.this.year, CalendarFragment.this.month, CalendarFragment.this.day);
                });
                // The dialog is anchored to the first child of the activity's content view.
                mCalendarSelector.show(((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0));
                mCalendarSelector.HideHourMinute(true);
                mCalendarSelector.HideYear(true);
            }
        });
        binding.rlGoDetail.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The host is MainActivity or TestStatusBarActivity; tab index 1 is its almanac,
                // which is handed the selected date first.
                Logs.i("点击切换到黄历tab");
                if (mActivity instanceof MainActivity) {
                    AlmanacOldFragment.newInstance().showDate(year, month, day);
                    ((MainActivity) mActivity).switchTab(1);
                } else {
                    AlmanacFragment.newInstance().showDate(year, month, day);
                    ((TestStatusBarActivity) mActivity).switchTab(1);
                }
            }
        });
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        // Runs for taps and for programmatic moves such as scrollToCurrent or scrollToCalendar, so
        // every path that changes the selection ends up redrawing the header here.
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();
        updateSelectDate();

    }

    @Override
    public void onMonthChange(int year, int month) {

    }

    /**
     * The last app bar offset: 0 when fully open, down to minus the total scroll range when
     * pinned.
     */
    int currentOffset = 0;

    /**
     * Returns the app bar to the top and resets the background and tab icon at once, rather than
     * waiting for the offset listener.
     */
    public void scrollToTop() {
        // Set first so that the offset listener, still told the collapsed offset until the
        // animation moves the bar, does not turn the background white again.
        isScrollTop = true;
        ViewUtils.scrollToTop(binding.appBarLayout, currentOffset);
        binding.clRoot.setBackgroundResource(R.drawable.bg_calendar);
        ((MainActivity) mActivity).updateTabIcon(0, false);
    }

    /**
     * Mirrors the visibility of the today button, updated in updateSelectDate.
     */
    boolean isTodayButtonShown = true;

    private void initAll() {
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
        //开启GPU加速
        binding.calendarView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.calendarView.setOnMonthChangeListener(this);

        // Legal holidays are marked as scheme dates on the calendar.
        Map<String, Calendar> map = CalendarUtils.getLegalHolidayMap();
        binding.calendarView.setSchemeDate(map);

        if (ScreenUtils.getScreenHeight() > 1280) {
            //屏幕较高时加大日历项高度
            binding.calendarView.setCalendarItemHeight(ConvertUtils.dp2px(55));
        }

        // The first selection is today's date as the calendar view reports it.
        year = binding.calendarView.getCurYear();
        month = binding.calendarView.getCurMonth();
        day = binding.calendarView.getCurDay();
        //初始化选中的日期
        updateSelectDate();
        setExpandView();
        //监听悬停状态，以便修改ui
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollRange = appBarLayout.getTotalScrollRange();//appBarLayout的最大滑动距离
                // For example, with a scroll range of 600 an offset of -600 gives 1.0, the pinned
                // state, and an offset of -180 gives 0.3, which hides the tips.
                float percentage = Math.abs(verticalOffset) * 1.0f / scrollRange;
                currentOffset = verticalOffset;
                // While scrollToTop is running, a full offset does not pin the bar again.
                if (percentage >= 1.0 && !isScrollTop) {
                    isCeiling = true;
                    binding.clRoot.setBackgroundColor(getResources().getColor(R.color.white, null));
                    if (mActivity instanceof MainActivity) ((MainActivity) mActivity).updateTabIcon(0, true);
                } else {
                    // Only the move out of the pinned state repaints, so later offsets that are
                    // not full do not reset the background each frame.
                    if (isCeiling) {
                        isCeiling = false;
                        isScrollTop = false;
                        binding.clRoot.setBackgroundResource(R.drawable.bg_calendar);
                        if (mActivity instanceof MainActivity) ((MainActivity) mActivity).updateTabIcon(0, false);
                    }
                }
                if (binding.vTips.getVisibility() == View.VISIBLE && percentage >= 0.3) {
                    binding.vTips.setVisibility(View.GONE);
                }
            }
        });
        //日历提示框
        int showTimes = SharedPreferencesUtil.getInt("SP_CALENDAR_TIPS_SHOW_TIMES", 0);
        String showDate = SharedPreferencesUtil.getString("SP_CALENDAR_TIPS_SHOW_DATE", "");
        String currDate = DateUtils.DatetoDay(new Date());
        // The tip shows at most once per day and at most three times in total. For example, a
        // stored count of 2 with a stored date of yesterday shows it and writes 3, after which it
        // never shows again. The local currDate hides the field of the same name.
        if (!currDate.equals(showDate) && showTimes < 3) {
            binding.vTips.setVisibility(View.VISIBLE);
            SharedPreferencesUtil.putInt("SP_CALENDAR_TIPS_SHOW_TIMES", showTimes + 1);
            SharedPreferencesUtil.putString("SP_CALENDAR_TIPS_SHOW_DATE", currDate);
        } else {
            binding.vTips.setVisibility(View.GONE);
        }
    }

    private void setExpandView() {
        weekView = binding.calendarView.getWeekViewPager();
        monthView = binding.calendarView.getMonthViewPager();
        // Posted so the height is read after layout; before that getHeight returns 0.
        binding.calendarView.post(() -> {
            float offset;
            if (ScreenUtils.getScreenHeight() > 1280) {
                offset = 3.6f;
            } else {
                offset = 3.5f;
            }
            expandHeight = binding.calendarView.getHeight();
            // For example, a height of 990 on a tall screen gives 990 / 3.6 = 275 after
            // truncation.
            shrinkHeight = (int) (expandHeight / offset);
            // If either height is 0, expandUtils stays null and the calendar gets no expand
            // helper.
            if (expandHeight > 0 && shrinkHeight > 0) {
                expandUtils = ExpandUtils.newInstance(expandHeight, shrinkHeight, monthView, weekView, binding.calendarView);
            }
            Logs.d("expandHeight=" + expandHeight + ",shrinkHeight=" + shrinkHeight);
        });
    }

    public void enterSelectDate(int year, int month, int day) {
        // The calendar then selects the date, which reaches onCalendarSelect and updates the
        // header.
        binding.calendarView.scrollToCalendar(year, month, day);
    }

    private void updateSelectDate() {
        currDate = year + "-" + month + "-" + day;
        binding.tvCurrentMonth.setText(year + "年" + month + "月" + day + "日");
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();
        Logs.i("d=" + lunar.toFullString());
        // The week number shown below comes from this SolarWeek, built with start value 1.
        SolarWeek sw = SolarWeek.fromYmd(year, month, day, 1);

        binding.tvNongli.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        binding.tvNongliDetail.setText("第" + sw.getIndexInYear() + "周 " + lunar.getYearInGanZhiExact() + lunar.getMonthInGanZhi() + " " + lunar.getDayInGanZhi() + " 【属" + lunar.getYearShengXiao() + "】");
        List<String> yi = lunar.getDayYi();
        List<String> ji = lunar.getDayJi();
        StringBuilder sbYi = new StringBuilder();
        StringBuilder sbJi = new StringBuilder();
        for (String s : yi) {
            // The length is checked before each append, so the last item can go past 18. With
            // items of four characters plus a space, the lengths run 0, 5, 10, 15, so four items
            // fit and the text ends at 20.
            if (sbYi.length() < 18) {
                sbYi.append(s).append(" ");
            }
        }
        for (String s : ji) {
            if (sbJi.length() < 18) {
                sbJi.append(s).append(" ");
            }
        }
        binding.tvYi.setText(sbYi.toString());
        binding.tvJi.setText(sbJi.toString());
        java.util.Calendar instance = java.util.Calendar.getInstance();
        // java.util.Calendar months start at 0, hence month - 1; the time of day stays at the
        // current time.
        instance.set(year, month - 1, day);
        // The today button is hidden only while the selected date is today.
        if (TimeUtils.isToday(instance.getTime())) {
            isTodayButtonShown = false;
            binding.ivToolbarToday.setVisibility(View.GONE);
        } else {
            isTodayButtonShown = true;
            binding.ivToolbarToday.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载信息流广告
     */
    public void loadBannerAd() {
        if (mAdvertisingUtils == null) {
            // The ad helper is built once per view and reused, and each call loads a new ad into it.
            mAdvertisingUtils = new InfomationFlowAdvertisingUtils(getActivity(), binding.flAd, "", 0, 0);
        }
        // Each call loads a new ad into the same container, binding.flAd.
        mAdvertisingUtils.loadAd();
    }

    /**
     * 百度联盟内容
     */
    private CpuChannelListManager.CpuChannelListListener listener = new CpuChannelListManager.CpuChannelListListener() {
        /**
         * 该接口在数据加载完成后触发
         * @param list 频道列表，包括频道名和频道id
         */
        @Override
        public void onChannelListLoaded(List<CpuChannelResponse> list) {
            // Hands the list to loadBdContentUI, which falls back to the cache when the list is
            // null or empty.
            Logs.d("onChannelListLoaded: list");
            loadBdContentUI(list);
        }

        @Override
        public void onChannelListError(String msg, int errorCode) {
            Logs.e("首页频道加载失败: " + "msg=" + msg + ", errorCode=" + errorCode);
            // Status 3 lets a later loadBdContent call retry, although the cached channels may
            // still be shown just below.
            loadBDstatus = 3;
            loadBdContentUI(null);
        }
    };

    /**
     * UI显示百度联盟返回的内容
     */
    private void loadBdContentUI(List<CpuChannelResponse> list) {
        // If the cache is also missing or does not parse into a non-empty list, nothing is shown
        // and loadBDstatus keeps its current value.
        if (list == null || list.isEmpty()) {
            //如果本次获取百度联盟资讯渠道失败，将缓存的渠道显示
            String str = SharedPreferencesUtil.getString("SP_BD_CONTENT_CHANNELS", "");
            Type listType = new TypeToken<List<CpuChannelResponse>>() {
            }.getType();
            list = GsonUtils.strToObj(str, listType);
            if (list == null || list.isEmpty()) {
                return;
            }
        }
        // Whatever list comes, fresh or cached, is written back as the new cache, even when the
        // view is already gone.
        SharedPreferencesUtil.putString("SP_BD_CONTENT_CHANNELS", GsonUtils.objToStr(list));
        // The answer can come after the user has left the page, when binding is null.
        if (binding == null) {
            return;
        }
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.cpuDataContainer.setVisibility(View.VISIBLE);
        // One CpuH5Fragment per channel, with titles kept in the same order so that tab i names
        // page i.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CpuChannelResponse cpuChannelInfo = list.get(i);
            int channelId = cpuChannelInfo.getChannelId();
            String channelName = cpuChannelInfo.getChannelName();
            CpuH5Fragment cpuH5Fragment = new CpuH5Fragment();
            Bundle bundle = new Bundle();
            bundle.putInt("channelId", channelId);
            bundle.putString("subChannelId", "194807");
            cpuH5Fragment.setArguments(bundle);
            fragments.add(cpuH5Fragment);
            titles.add(channelName);
        }

        // Child fragment manager because the pages are nested inside this fragment.
        FragmentViewpager myViewpager = new FragmentViewpager(getChildFragmentManager(), fragments, titles);
        binding.viewpager.setAdapter(myViewpager);
        // The tabs take their labels from the adapter's titles.
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                Logs.i("onPageSelected: " + index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        Logs.i("首页频道加载成功");
        // Status 2 makes later loadBdContent calls return true without asking again.
        loadBDstatus = 2;
    }

    /**
     * 0 idle, 1 request sent, 2 channels shown, 3 last request failed.
     */
    int loadBDstatus = 0;

    /**
     * Sends a request only from status 0 or 3 and only once the manager exists. It returns true
     * when the status is 2, either before the call or right after the request returns.
     */
    public boolean loadBdContent() {
        boolean isSuccess = false;
        Logs.d("loadBdContent==" + loadBDstatus);
        if (loadBDstatus != 1 && loadBDstatus != 2 && mCpuChannelListManager != null) {
            loadBDstatus = 1;
            mCpuChannelListManager.loadChannelList("YOUR_BAIDU_APP_ID", "194807");//appId, hbmTitleId
            if (loadBDstatus == 2) {
                isSuccess = true;
            }
        } else if (loadBDstatus == 2) {
            isSuccess = true;
        }
        return isSuccess;
    }

    @Override
    public void onDestroyView() {
        // The ad is released before the reference is dropped, so the next view builds a new helper
        // in loadBannerAd.
        if (mAdvertisingUtils != null) {
            mAdvertisingUtils.destoryAd();
            mAdvertisingUtils = null;
        }
        // The channels shown belong to this view, so the next view asks for them again.
        loadBDstatus = 0;
        // Cleared last, after the ad that used binding.flAd is released.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This runs when the host destroys the fragment, after onDestroyView.
        super.onDestroy();
        // The shared instance ends with its host, so a new host gets a fresh fragment.
        if (fragment == this) fragment = null;
    }
}
