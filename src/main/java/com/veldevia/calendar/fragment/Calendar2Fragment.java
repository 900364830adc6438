/*
 * Runs the calendar home screen. The calendar view reports each selected day, and the fragment
 * stores it in its year, month and day fields, then redraws the header with the lunar date, week
 * number, ganzhi, zodiac and yi/ji lists. Those same fields feed the date picker and the jump to
 * the almanac tab. An app-bar offset listener switches between a collapsed look (white background,
 * locked bar) and the expanded look, and scrollToTop undoes it. initUI runs on every view creation
 * and needs binding set; onDestroyView releases the ad helper and then the binding.
 */
package com.veldevia.calendar.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekViewPager;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.SolarWeek;
import com.veldevia.calendar.Main2Activity;
import com.veldevia.calendar.R;
import com.veldevia.calendar.ad.InfomationFlowAdvertisingUtils;
import com.veldevia.calendar.base.BaseFragment;
import com.veldevia.calendar.databinding.FragmentCalendar2Binding;
import com.veldevia.calendar.listener.LockableAppBarLayoutBehavior;
import com.veldevia.calendar.listener.onNoDoubleClickListener;
import com.veldevia.calendar.ui.CalendarUtils;
import com.veldevia.calendar.ui.SettingActivity;
import com.veldevia.calendar.utils.ConvertUtils;
import com.veldevia.calendar.utils.DateUtils;
import com.veldevia.calendar.utils.ExpandUtils;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.ObjectUtils;
import com.veldevia.calendar.utils.ScreenUtils;
import com.veldevia.calendar.utils.SharedPreferencesUtil;
import com.veldevia.calendar.utils.TimeUtils;
import com.veldevia.calendar.utils.ViewUtils;
import com.veldevia.calendar.view.HomeCalendarSelector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Calendar2Fragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {

    private FragmentCalendar2Binding binding;
    /**
     * Shared instance made by newInstance and cleared in onDestroy.
     */
    static Calendar2Fragment fragment;
    WeekViewPager weekView;
    MonthViewPager monthView;
    boolean isMonthView = true;

    private ExpandUtils expandUtils;

    /**
     * Both stay 0 until the runnable posted in setExpandView measures the laid-out calendar.
     */
    private int expandHeight;
    private int shrinkHeight;

    /**
     * Read from the app bar's layout params in initUI; locked while the bar is fully collapsed,
     * unlocked by scrollToTop.
     */
    LockableAppBarLayoutBehavior  behavior;

    /**
     * Selected date, with month 1-based as the calendar view reports it; updateSelectDate
     * subtracts 1 for java.util.Calendar.
     */
    private int year, month, day;
    /**
     * Unpadded year-month-day built by updateSelectDate; the picker parses it with pattern
     * yyyy-MM-dd and is skipped while it is empty.
     */
    private String currDate;
    private HomeCalendarSelector mCalendarSelector;
    InfomationFlowAdvertisingUtils mAdvertisingUtils;

    /**
     * isCeiling is true while the bar is fully collapsed. isScrollTop is set by scrollToTop so the
     * offset listener does not collapse-lock the bar again during that scroll.
     */
    private boolean isCeiling = false;
    private boolean isScrollTop = false;

    /**
     * Latest app-bar vertical offset: 0 when expanded and negative as the bar collapses;
     * scrollToTop scrolls back from it.
     */
    int currentOffset = 0;
    /**
     * Shares one static instance across all callers. Later calls return the same fragment until it
     * is destroyed with its host (onDestroy clears it).
     */
    public static Calendar2Fragment newInstance() {
        if (fragment == null){
            fragment = new Calendar2Fragment();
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
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentCalendar2Binding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // initUI reads binding throughout, so it must follow inflate.
        initUI();
        return root;
    }


    private void initUI() {
        // The cast requires the app bar's CoordinatorLayout behavior to be a
        // LockableAppBarLayoutBehavior.
        behavior = (LockableAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) (binding.appBarLayout.getLayoutParams())).getBehavior();
        // initAll sets currDate and the date fields before the click handlers in initEvent can
        // read them.
        initAll();
        initEvent();
        loadBannerAd();
        loadBottom();
    }

    private void loadBottom() {
        // replace, not add: the child manager keeps the feed when the view or the saved state is
        // made again, and the container must hold only one.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, CsjVideoFragment.newInstance()).commit();
    }

    /**
     * Mirrors the Today icon's visibility; updateSelectDate keeps it in step.
     */
    boolean isTodayButtonShown = true;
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
                if (ObjectUtils.isEmpty(currDate)) return;
                // The result map holds strings; its isLunar entry decides which set of keys
                // carries the chosen date.
                mCalendarSelector = new HomeCalendarSelector(mActivity, TimeUtils.string2Date(currDate, new SimpleDateFormat("yyyy-MM-dd")), 2, result -> {
                    String isLunar = result.get("isLunar");
                    String year, month, day;
                    // For "false" the plain year/month/day keys are used; any other value reads
                    // the *Average keys.
                    if (isLunar.contentEquals("false")) {
                        year = result.get("year");
                        month = result.get("month");
                        day = result.get("day");
                    } else {
                        year = result.get("yearAverage");
                        month = result.get("monthAverage");
                        day = result.get("dayAverage");
                    }

                    // Each value must be a decimal integer for parseInt.
                    Calendar2Fragment.this.year = Integer.parseInt(year);
                    Calendar2Fragment.this.month = Integer.parseInt(month);
                    Calendar2Fragment.this.day = Integer.parseInt(day);

                    // Sets the header text at once, while enterSelectDate only moves the calendar
                    // to the day.
                    binding.tvCurrentMonth.setText(Calendar2Fragment.this.year + "年" + Calendar2Fragment.this.month + "月" + Calendar2Fragment.this.day + "日");
                    enterSelectDate(Calendar2Fragment.this.year, Calendar2Fragment.this.month, Calendar2Fragment.this.day);
                });
                // The picker is anchored to the first child of the activity's content view, then
                // its hour/minute and year parts are hidden.
                mCalendarSelector.show(((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0));
                mCalendarSelector.HideHourMinute(true);
                mCalendarSelector.HideYear(true);
            }
        });

        binding.rlGoDetail.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Logs.i("点击切换到黄历tab");
                // Hands the current date to the almanac fragment's shared instance before
                // switching to tab 1, so that tab shows this day.
                AlmanacOldFragment.newInstance().showDate(year, month, day);
                ((Main2Activity) mActivity).switchTab(1);
            }
        });
    }


    public void scrollToTop() {
        // isScrollTop is set before scrolling, so while the bar moves back the offset listener
        // takes the reset branch instead of locking it again.
        isScrollTop = true;
        behavior.setLocked(false);
        ViewUtils.scrollToTop(binding.appBarLayout, currentOffset);
        binding.clRoot.setBackgroundResource(R.drawable.bg_calendar);
        ((Main2Activity) mActivity).updateTabIcon(0, false);
    }


    private void initAll() {
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
        binding.calendarView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.calendarView.setOnMonthChangeListener(this);
        Map<String, Calendar> map = CalendarUtils.getLegalHolidayMap();
        binding.calendarView.setSchemeDate(map);

        // Screens taller than 1280 px get 55 dp rows; setExpandView uses the same threshold for
        // its ratio.
        if (ScreenUtils.getScreenHeight() > 1280) {
            binding.calendarView.setCalendarItemHeight(ConvertUtils.dp2px(55.0f));
        }

        // Starts on the calendar's current day.
        year = binding.calendarView.getCurYear();
        month = binding.calendarView.getCurMonth();
        day = binding.calendarView.getCurDay();
        updateSelectDate();
        setExpandView();

        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            int scrollRange = appBarLayout.getTotalScrollRange();
            // 0 when expanded, 1 when fully collapsed; for example a range of 600 and an offset of
            // -180 give 0.3.
            float percentage = Math.abs(verticalOffset) * 1.0f / scrollRange;
            currentOffset = verticalOffset;
            // The collapsed look is applied only when the user scrolls, not during scrollToTop.
            if (percentage >= 1 && !isScrollTop) {
                isCeiling = true;
                binding.clRoot.setBackgroundColor(getResources().getColor(R.color.white, null));
                ((Main2Activity) mActivity).updateTabIcon(0, true);
                behavior.setLocked(true);
            } else {
                // The first offset below full collapse restores the expanded look; this is also
                // the only place isScrollTop is cleared.
                if (isCeiling) {
                    isCeiling = false;
                    isScrollTop = false;
                    binding.clRoot.setBackgroundResource(R.drawable.bg_calendar);
                    ((Main2Activity) mActivity).updateTabIcon(0, false);

                }
            }

            if (binding.vTips.getVisibility() == View.VISIBLE) {
                // The tips hide once the bar is 30% collapsed.
                if (percentage >= 0.3) {
                    binding.vTips.setVisibility(View.GONE);
                }
            }
        });

        // the tips are shown at most once a day and at most three times in total
        int showTimes = SharedPreferencesUtil.getInt("SP_CALENDAR_TIPS_SHOW_TIMES", 0);
        String showDate = SharedPreferencesUtil.getString("SP_CALENDAR_TIPS_SHOW_DATE", "");
        String currDate = DateUtils.DatetoDay(new Date());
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
            // The collapsed height is the full height divided by 3.6 or 3.5; for example 700 px /
            // 3.5 gives 200 px.
            shrinkHeight = (int) (expandHeight / offset);

            // With a zero height no expand helper is created and expandUtils stays null.
            if (expandHeight > 0 && shrinkHeight > 0) {
                expandUtils = ExpandUtils.newInstance(expandHeight, shrinkHeight, monthView, weekView, binding.calendarView);
            }
            Logs.d("expandHeight=" + expandHeight + "," + "shrinkHeight=" + shrinkHeight);
        });
    }


    public void enterSelectDate(int year, int month, int day) {
        // Only scrolls the calendar; the fields and header change when it reports the selection
        // through onCalendarSelect.
        binding.calendarView.scrollToCalendar(year, month, day);
    }


    private void updateSelectDate() {
        currDate = year + "-" + month + "-" + day;
        binding.tvCurrentMonth.setText(year + "年" + month + "月" + day + "日");

        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();

        Logs.i("d=" + lunar.toFullString());
        // The last argument is the week start that getIndexInYear counts from.
        SolarWeek sw = SolarWeek.fromYmd(year, month, day, 1);

        binding.tvNongli.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        binding.tvNongliDetail.setText("第" + sw.getIndexInYear() + "周 " + lunar.getYearInGanZhiExact() + lunar.getMonthInGanZhi() + " " + lunar.getDayInGanZhi() + " 【" + "属" + lunar.getYearShengXiao() + "】");

        List<String> yi = lunar.getDayYi();
        List<String> ji = lunar.getDayJi();
        StringBuilder sbYi = new StringBuilder();
        StringBuilder sbJi = new StringBuilder();
        for (String s : yi) {
            // The length is checked before appending, so an item can push past 18 characters. With
            // two-character items plus a space each, six items reach exactly 18 and later ones are
            // dropped.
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

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // java.util.Calendar months are 0-based, hence month - 1.
        calendar.set(year, month - 1, day);
        // The Today icon is hidden when the selection already is today.
        if (TimeUtils.isToday(calendar.getTime())) {
            isTodayButtonShown = false;
            binding.ivToolbarToday.setVisibility(View.GONE);
        } else {
            isTodayButtonShown = true;
            binding.ivToolbarToday.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Every selection from the calendar, by tap or by scrolling, lands here and refreshes the
        // header.
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();
        updateSelectDate();
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onMonthChange(int year, int month) {

    }

    public void loadBannerAd() {
        // One helper per view: onDestroyView destroys and drops it.
        if (mAdvertisingUtils == null) {
            mAdvertisingUtils = new InfomationFlowAdvertisingUtils(getActivity(), binding.flAd, "", 0, 0);
        }
        // Loads again on every view creation.
        mAdvertisingUtils.loadAd();
    }


    @Override
    public void onDestroyView() {
        // The ad is destroyed before binding is cleared, since the helper was built around a view
        // from it.
        if (mAdvertisingUtils != null) {
            mAdvertisingUtils.destoryAd();
            mAdvertisingUtils = null;
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance ends with its host, so a new host gets a fresh fragment.
        if (fragment == this) fragment = null;
    }
}
