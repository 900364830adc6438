/*
 * Main calendar screen: a CalendarView carrying the holiday marks, a title with the selected date,
 * and lunar details for that date. A selection reaches the year, month and day fields either from
 * CalendarView's onCalendarSelect or from the date picker opened on the title. updateSelectDate
 * then derives currDate, the title, the lunar text, the 宜/忌 lists and the today button's
 * visibility from those fields. onCreate inflates the binding; initAll then wires listeners, marks
 * and the first date before initEvent attaches click and scroll handlers. The collapsed calendar
 * height is computed after layout and handed to ExpandUtils.
 */
package com.veldevia.calendar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekViewPager;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.SolarWeek;
import com.veldevia.calendar.base.MyBaseActivity;
import com.veldevia.calendar.databinding.ActivityNoMainBinding;
import com.veldevia.calendar.fragment.CalendarFragment;
import com.veldevia.calendar.listener.onNoDoubleClickListener;
import com.veldevia.calendar.utils.ConvertUtils;
import com.veldevia.calendar.utils.ExpandUtils;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.ObjectUtils;
import com.veldevia.calendar.utils.ScreenUtils;
import com.veldevia.calendar.utils.TimeUtils;
import com.veldevia.calendar.view.HomeCalendarSelector;
import com.veldevia.calendar.view.StickyScrollView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class MainNoActivity extends MyBaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {

    /**
     * Set in onCreate and nulled in onDestroy; every handler reaches the views through it.
     */
    private ActivityNoMainBinding binding;

    /**
     * Full and collapsed calendar heights in pixels. Both stay 0 until the posted task in
     * setExpandView runs.
     */
    private int expandHeight, shrinkHeight;
    private int year, month, day; // 日历选中年月日

    /**
     * The selected date as year-month-day with no zero padding, e.g. month 3 and day 7 give
     * ...-3-7. The title click parses it with a yyyy-MM-dd pattern and does nothing while it is
     * empty.
     */
    private String currDate;

    /**
     * Stays null unless the posted task in setExpandView finds both heights above 0.
     */
    private ExpandUtils expandUtils;
    MonthViewPager monthView; // 月份布局
    WeekViewPager weekView; // 星期布局

    /**
     * Replaced by a new selector on each title click.
     */
    private HomeCalendarSelector mCalendarSelector;

    boolean isMonthView = true; // 默认月份布局

    /**
     * Start of the interval logged by onStart and onResume. Because it begins at 0, the first log
     * shows milliseconds since the epoch.
     */
    private long lastLifecycleTime = 0;

    /**
     * Set in updateSelectDate: false when the selected day is today, true otherwise.
     */
    boolean isTodayButtonShown = true;

    static CalendarFragment fragment;

    /**
     * Creates the shared static fragment on the first call and returns that same instance on every
     * later call.
     */
    public static CalendarFragment newInstance() {
        if (fragment == null) {
            fragment = new CalendarFragment();
        }
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        Logs.e("onStart：" + (System.currentTimeMillis() - lastLifecycleTime));
        lastLifecycleTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logs.e("onResume：" + (System.currentTimeMillis() - lastLifecycleTime));
        lastLifecycleTime = System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initUI, which reaches every view through it.
        binding = ActivityNoMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initUI();
    }

    private void initUI() {
        // initAll runs first so the calendar, the date fields and currDate are set before any
        // handler can fire.
        initAll();
        initEvent();
    }

    /**
     * 设置各视图对应事件
     */
    private void initEvent() {
        binding.ivToolbarToday.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Blocks descendants from taking focus before the animated jump, so no focused
                // child drags the scroll position.
                lockScrollFocus();
                binding.calendarView.scrollToCurrent(true);
            }
        });

        // 标题
        binding.tvCurrentMonth.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // currDate is filled by updateSelectDate during initAll, so this check only stops
                // the click if that step never ran.
                if (ObjectUtils.isEmpty(currDate)) return;
                // The picker opens on the current selection and returns its result as a string
                // map.
                mCalendarSelector = new HomeCalendarSelector(MainNoActivity.this, TimeUtils.string2Date(currDate, new SimpleDateFormat("yyyy-MM-dd")), 2, result -> {

                    // These locals shadow the fields, which is why the assignments below use
                    // MainNoActivity.this.
                    String year, month, day;
                    // Any isLunar value other than "false" switches to the yearAverage,
                    // monthAverage and dayAverage entries.
                    if (result.get("isLunar").contentEquals("false")) {
                        year = result.get("year");
                        month = result.get("month");
                        day = result.get("day");
                    } else {
                        year = result.get("yearAverage");
                        month = result.get("monthAverage");
                        day = result.get("dayAverage");
                    }

                    // parseInt throws NumberFormatException if an entry is not a plain integer.
                    MainNoActivity.this.year = Integer.parseInt(year);
                    MainNoActivity.this.month = Integer.parseInt(month);
                    MainNoActivity.this.day = Integer.parseInt(day);

                    binding.tvCurrentMonth.setText(MainNoActivity.this.year + "年" + MainNoActivity.this.month + "月" + MainNoActivity.this.day + "日");

                    // The fields and title are updated before the calendar is moved to the chosen
                    // day.
                    enterSelectDate(MainNoActivity.this.year, MainNoActivity.this.month, MainNoActivity.this.day);

                });
                // Anchored to the first child of the content frame; the hour/minute and year
                // controls are hidden after show.
                mCalendarSelector.show(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
                mCalendarSelector.HideHourMinute(true);
                mCalendarSelector.HideYear(true);
            }
        });

        // 监听滑动事件
        binding.svCalendar.setScrollViewListener(new StickyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int x, int scrollY, int oldX, int oldY) {
                Logs.d("scrollview scrollY=" + scrollY + ",oldScrollY=" + oldY + ",shrinkHeight=" + shrinkHeight + "，expandHeight=" + expandHeight + ",llCalendar.Height=" + binding.llCalendarContent.getMeasuredHeight());
            }

            @Override
            public boolean onInterceptTouch(MotionEvent event) {
                // Returns true while the calendar content is hidden and false while it is visible.
                return !isShowCalendar();
            }
        });

        binding.tvUnlock.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                restartApp();
            }
        });

    }

    public void restartApp() {
        // The launch intent can be null; then nothing starts, but finish still closes this screen.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // FLAG_ACTIVITY_CLEAR_TOP 会关闭所有在当前 Task 中、位于启动的 Activity 之上的所有 Activities（只在当前 Task 中有效），并将启动的 Activity 置于栈顶
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 初始化
     */
    private void initAll() {
        // Listeners are registered before the scheme map and the first date are set.
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
        binding.calendarView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.calendarView.setOnMonthChangeListener(this);

        Map<String, Calendar> map = CalendarUtils.getLegalHolidayMap();

        binding.calendarView.setSchemeDate(map);

        // Screens whose getScreenHeight() exceeds 1280 get 55 dp rows, converted to pixels.
        if (ScreenUtils.getScreenHeight() > 1280) {  //高像素屏幕调高高度
            binding.calendarView.setCalendarItemHeight(ConvertUtils.dp2px(55));
        }

        // Starts from the view's current date so the labels are filled before any selection
        // callback.
        year = binding.calendarView.getCurYear();
        month = binding.calendarView.getCurMonth();
        day = binding.calendarView.getCurDay();

        updateSelectDate();

        setExpandView();

    }

    private void setExpandView() {
        weekView = binding.calendarView.getWeekViewPager();
        monthView = binding.calendarView.getMonthViewPager();
        // Deferred with post so getHeight reads the laid-out height; before layout it returns 0.
        binding.calendarView.post(() -> {
            // Divisor for the collapsed height. An expandHeight of 700 gives 200 at 3.5, or 194 at
            // 3.6 on tall screens, because the int cast truncates 194.4.
            float offset = 3.5f;
            if (ScreenUtils.getScreenHeight() > 1280) {
                offset = 3.6f;
            }

            expandHeight = binding.calendarView.getHeight();
            shrinkHeight = (int) (expandHeight / offset);
            // ExpandUtils is not created when layout produced no height.
            if (expandHeight > 0 && shrinkHeight > 0) {
                expandUtils = ExpandUtils.newInstance(expandHeight, shrinkHeight, monthView, weekView, binding.calendarView);
            }
            Logs.d("expandHeight=" + expandHeight + ",shrinkHeight=" + shrinkHeight);
        });
    }

    /**
     * 直接进入对应年月，并选中
     */
    public void enterSelectDate(int year, int month, int day) {
        binding.calendarView.scrollToCalendar(year, month, day);
    }

    public boolean isShowCalendar() {
        return binding.llCalendarContent.getVisibility() == View.VISIBLE;
    }

    /**
     * 更新选中日期的显示
     */
    private void updateSelectDate() {
        // Rebuilt first so the title picker opens on the date now shown.
        currDate = year + "-" + month + "-" + day;

        binding.tvCurrentMonth.setText(year + "年" + month + "月" + day + "日");

        // lunar-java converts the Gregorian date to the lunar date used by the labels below.
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();
        Logs.i("d=" + lunar.toFullString());

        // The last argument is the week's start day, which decides the week number shown after 第.
        SolarWeek sw = SolarWeek.fromYmd(year, month, day, 1);

        binding.tvNongli.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        // Shows the week number, the exact GanZhi year, the GanZhi month and day, then the zodiac
        // animal.
        binding.tvNongliDetail.setText("第" + sw.getIndexInYear() + "周 " + lunar.getYearInGanZhiExact() + lunar.getMonthInGanZhi() + " " + lunar.getDayInGanZhi() + " 【属" + lunar.getYearShengXiao() + "】");

        // Set Summary
        List<String> yi = lunar.getDayYi();
        List<String> ji = lunar.getDayJi();

        StringBuilder sbYi = new StringBuilder();
        StringBuilder sbJi = new StringBuilder();

        // The length check runs before each append, so the text stops growing once it reaches 18
        // chars but can pass that. At 16 chars, a 4-char item plus its space gives 21, and every
        // later item is skipped.
        for (String s : yi) {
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

        // getInstance carries the current time of day and only the date is replaced. The month is
        // passed as month - 1 because java.util.Calendar months start at 0.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(year, month - 1, day);


        // Today hides the button. Another day shows it only while the calendar content is visible;
        // otherwise its visibility is left unchanged.
        if (TimeUtils.isToday(calendar.getTime())) {
            isTodayButtonShown = false;
            binding.ivToolbarToday.setVisibility(View.GONE);
        } else {
            isTodayButtonShown = true;
            if (isShowCalendar()) {
                binding.ivToolbarToday.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Left empty, so out-of-range dates change nothing on this screen.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // isClick is ignored, so tapped and programmatic selections both copy the day into the
        // fields and refresh all labels.
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();

        updateSelectDate();
    }

    @Override
    public void onMonthChange(int year, int month) {

    }

    /**
     * 阻止子视图获取焦点，避免自动滚动
     */
    public void lockScrollFocus() {
        binding.llScrollRoot.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    protected void onDestroy() {
        // Releases the binding reference before the base class finishes destruction.
        binding=null;
        super.onDestroy();
    }
}
