/*
 * Shows a centred popup of scroll pickers for choosing a date and time in either the solar or the
 * lunar calendar, and hands the choice to a callback as a map of strings. Each constructor reads
 * today, fills the fixed label lists, inflates and loads the pickers, then wires the click
 * handlers, in that order, since each step uses fields the one before set. Picker positions, the
 * shared Calendar cal and mMap (the current year's month and day lists from LunarUtils) are kept
 * in step by the picker listeners and by setMonthList and setDayList. A label under the pickers
 * shows the selected date in the other calendar. Confirm converts lunar picks to solar numbers
 * before calling back.
 */
package com.veldevia.calendar.view;

import android.app.Activity;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.veldevia.calendar.R;
import com.veldevia.calendar.listener.onNoDoubleClickListener;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.LunarCalendar;
import com.veldevia.calendar.utils.LunarUtils;
import com.veldevia.calendar.utils.ScreenUtils;
import com.veldevia.calendar.utils.SpecialCalendar;
import com.veldevia.calendar.utils.ToastUtils;
import com.veldevia.calendar.utils.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance owns one popup: construct it, optionally adjust the toggles with the public
 * methods, then call show; confirm and back-to-today each call the callback once and dismiss.
 */
public class HomeCalendarSelector {
    private static final String TAG = "HomeCalendarSelector";

    /**
     * Values for mType that decide which pickers are visible and which keys confirm puts in the
     * result; the first constructor leaves mType at 0, so it always uses TYPE_YMDHM.
     */
    private static final int TYPE_YMDHM = 0;
    private static final int TYPE_MDHM = 1;
    private static final int TYPE_YMD = 2;
    private static final int TYPE_HM = 3;

    private Activity mContext;
    private PopupWindowWithMask mPopupWindow;
    private StringScrollPicker mYearPicker, mMonthPicker, mDayPicker, mHourPicker, mMinutePicker;
    private ICalendarSelectorCallBack mCallBack;

    /**
     * Year, hour and minute labels are fixed by initData, while mMonthList and mDayList are
     * replaced from mMap whenever the year or the calendar changes.
     */
    private List<String> mYearList, mMonthList, mDayList, mHourList, mMinuteList;
    private String mSelectedYear, mSelectedMonth, mSelectedDay, mSelectedHour, mSelectedMinute;
    /**
     * Current year's picker data from LunarUtils: key "month" holds the month labels and key "day"
     * a list of day-label lists indexed by month position; the lunar switch also reads
     * yearPosition, monthPosition and dayPosition from it.
     */
    private HashMap<String, Object> mMap;

    private CheckBox cbHideYear, cbHideHourMinute;
    private TextView tvConfirm, tvCancel, tvAverage, tvLunar, tvBackToday;
    private TextView tvLunarDate;
    private LinearLayout bottom_choice, cb_ignore_hm_group, cb_ignore_year_group;
    /**
     * Set by initView from mType and flipped by the two toggle groups; confirm reads isHideHour
     * only for TYPE_YMD.
     */
    private boolean isHideYear = false, isHideHour = false;

    /**
     * Zero-based picker indices: year position is year minus 1901, month and day positions are one
     * less than the month and day, and hour and minute positions equal their values.
     */
    private int mYearPosition = 0, mMonthPosition = 0, mDayPosition = 0, mHourPosition = 0, mMinutePosition = 0;
    /**
     * True while the pickers hold lunar lists; only tvLunar and tvAverage change it.
     */
    private boolean isLunar = false;
    /**
     * Today's solar date with a 1-based month, sent by back-to-today and compared in initView.
     */
    private int nowYear = 0, nowMonth = 0, nowDay = 0;
    /**
     * Solar date behind the label: picker listeners move it in solar mode, and setLunarDate
     * overwrites it with the converted date in lunar mode.
     */
    private Calendar cal;
    private int mType;


    public HomeCalendarSelector(Activity context, int yearPosition, ICalendarSelectorCallBack iCalendarSelectorCallBack) {
        mContext = context;
        mCallBack = iCalendarSelectorCallBack;
        mYearPosition = yearPosition;
        // As in the other constructor: today is read first, then cal holds the pickers' start,
        // 1 January of the given year.
        cal = Calendar.getInstance();
        nowYear = cal.get(Calendar.YEAR);
        nowMonth = cal.get(Calendar.MONTH) + 1;
        nowDay = cal.get(Calendar.DATE);
        cal.set(yearPosition + 1901, Calendar.JANUARY, 1);
        initData();
        initView();
        initListener();
    }

    public HomeCalendarSelector(Activity context, Date arriveTime, int type, ICalendarSelectorCallBack mCallBack) {
        mContext = context;
        this.mCallBack = mCallBack;
        mType = type;
        cal = Calendar.getInstance();
        nowYear = cal.get(Calendar.YEAR);
        nowMonth = cal.get(Calendar.MONTH) + 1;
        nowDay = cal.get(Calendar.DATE);
        cal.setTime(arriveTime);
        // Example: an arriveTime of 2024-05-10 08:05 gives year position 123, month position 4,
        // day position 9, hour 8 and minute 5.
        mYearPosition = cal.get(Calendar.YEAR) - 1901;
        mMonthPosition = cal.get(Calendar.MONTH);
        mDayPosition = cal.get(Calendar.DATE) - 1;
        // The hour list starts at "00时", so position = hour everywhere in this class.
        mHourPosition = cal.get(Calendar.HOUR_OF_DAY);
        mMinutePosition = cal.get(Calendar.MINUTE);
        initData();
        initView();
        // A failure here is only printed, so handlers set before it stay attached and later ones
        // are missing.
        try {
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<>();
        mHourList = new ArrayList<>();
        mMinuteList = new ArrayList<>();

        // 199 years, 1901 through 2099, so index = year - 1901, the offset the constructors,
        // listeners and confirm all use.
        for (int i = 1901; i < 2100; i++) {
            mYearList.add(i + "年");
        }
        // These twelve labels are only a start: initPicker's setMonthList replaces mMonthList from
        // mMap, and mDayList stays empty until setDayList fills it.
        for (int i = 1; i < 13; i++) {
            mMonthList.add(i + "月");
        }
        // There are 24 entries, from "00时" to "23时", with index i holding hour i.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mHourList.add("0" + i + "时");
            } else {
                mHourList.add(i + "时");
            }
        }
        // Zero-padded like the hours, so index i holds minute i.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mMinuteList.add("0" + i + "分");
            } else {
                mMinuteList.add(i + "分");
            }
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.home_popup_window_calendar_selector, null);
        mYearPicker = v.findViewById(R.id.home_ssp_year);
        mMonthPicker = v.findViewById(R.id.home_ssp_month);
        mDayPicker = v.findViewById(R.id.home_ssp_day);
        mHourPicker = v.findViewById(R.id.home_ssp_hour);
        mMinutePicker = v.findViewById(R.id.home_ssp_minute);
        cbHideYear = v.findViewById(R.id.home_cb_ignore);
        cbHideHourMinute = v.findViewById(R.id.home_cb_ignore_hm);
        tvConfirm = v.findViewById(R.id.home_tv_confirm);
        tvBackToday = v.findViewById(R.id.tv_back_today);
        tvCancel = v.findViewById(R.id.home_tv_cancel);
        tvAverage = v.findViewById(R.id.home_tv_average);
        tvLunarDate = v.findViewById(R.id.tv_lunar_date);
        tvLunar = v.findViewById(R.id.home_tv_lunar);

        bottom_choice = v.findViewById(R.id.home_cb_bottom_choice);
        cb_ignore_hm_group = v.findViewById(R.id.home_cb_ignore_hm_group);
        cb_ignore_year_group = v.findViewById(R.id.home_cb_ignore_year_group);

        // The back-to-today button appears only when the opening date differs from today; with the
        // first constructor that is any day other than 1 January of the given year.
        if (nowYear != cal.get(Calendar.YEAR) || nowMonth != cal.get(Calendar.MONTH) + 1 || nowDay != cal.get(Calendar.DATE)) {
            tvBackToday.setVisibility(View.VISIBLE);
        }
        // The solar tab starts highlighted because isLunar starts false.
        tvAverage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tab_select));
        // initPicker needs the views found above and the lists from initData; if it throws, the
        // error is printed and the popup is still built.
        try {
            initPicker();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A type outside the four constants matches no case and leaves the layout's own
        // visibilities; TYPE_HM hides the date pickers without setting isHideYear.
        switch (mType) {
            case TYPE_YMDHM:
                mYearPicker.setVisibility(View.VISIBLE);
                mMonthPicker.setVisibility(View.VISIBLE);
                mDayPicker.setVisibility(View.VISIBLE);
                mHourPicker.setVisibility(View.VISIBLE);
                mMinutePicker.setVisibility(View.VISIBLE);
                break;
            case TYPE_MDHM:
                mYearPicker.setVisibility(View.GONE);
                mMonthPicker.setVisibility(View.VISIBLE);
                mDayPicker.setVisibility(View.VISIBLE);
                mHourPicker.setVisibility(View.VISIBLE);
                mMinutePicker.setVisibility(View.VISIBLE);
                isHideYear = true;
                break;
            case TYPE_YMD:
                mYearPicker.setVisibility(View.VISIBLE);
                mMonthPicker.setVisibility(View.VISIBLE);
                mDayPicker.setVisibility(View.VISIBLE);
                mHourPicker.setVisibility(View.GONE);
                mMinutePicker.setVisibility(View.GONE);
                isHideHour = true;
                break;
            case TYPE_HM:
                mYearPicker.setVisibility(View.GONE);
                mMonthPicker.setVisibility(View.GONE);
                mDayPicker.setVisibility(View.GONE);
                mHourPicker.setVisibility(View.VISIBLE);
                mMinutePicker.setVisibility(View.VISIBLE);

                break;
        }
        // Brings the toggle icons in line with the flags the switch just set, before the view goes
        // into the popup.
        checkhideyear();
        checkHideHourMinute();
        initPopup(v);
    }

    /**
     * 设置农历日期
     */
    private void setLunarDate() {
        // In lunar mode the lunar year label and month/day positions are converted to a solar
        // date, cal is moved there and the label reads y-m-d plus week number and weekday; in
        // solar mode cal is read and the label shows the year, the lunar month-day text and the
        // week.
        int year, month, day;
        String weekDay, weekNum;
        String time;
        try {
            if (isLunar) {
                // lunar2Average returns zero-based solar positions, hence the offsets;
                // yearPosition 123, monthPosition 4, dayPosition 9 becomes 2024-5-10.
                HashMap<String, Object> mapAverage = LunarUtils.lunar2Average(mSelectedYear, mMonthPosition, mDayPosition);
                Integer solarYear = (Integer) mapAverage.get("yearPosition") + 1901;
                Integer solarMonth = (Integer) mapAverage.get("monthPosition") + 1;
                Integer solarDay = (Integer) mapAverage.get("dayPosition") + 1;
                Logs.dTag(TAG, "setOnSelectedListener isLunar year=" + solarYear + ",month=" + solarMonth + ",day=" + solarDay);
                cal.set(solarYear, solarMonth - 1, solarDay);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH) + 1;
                day = cal.get(Calendar.DATE);
                weekNum = setupWeekNum(year, month, day);
                weekDay = setupWeekDay(year, month, day);
                String timeDate = year + "-" + month + "-" + day+" ";
                 time = timeDate + weekNum + weekDay;
                tvLunarDate.setText(time);
            } else {
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH) + 1;
                day = cal.get(Calendar.DATE);
                weekNum = setupWeekNum(year, month, day);
                weekDay = setupWeekDay(year, month, day);

                String lunar = setupLunarDate(year, month, day);
                time = year + "年" + lunar + " " + weekNum + weekDay;
                tvLunarDate.setText(time);


            }
        } catch (Exception e) {
            // Any failure in conversion or formatting is printed and leaves the previous label
            // text.
            e.printStackTrace();
        }
    }

    /**
     * Formats into the week_num2 string after adding one to the week SpecialCalendar returns for
     * the 1-based month.
     */
    @NonNull
    private String setupWeekNum(int year, int month, int day) {
        int week = SpecialCalendar.getInstance().getWeekOfYear(year, month, day);
        return mContext.getResources().getString(R.string.week_num2, week + 1);
    }

    @NonNull
    private String setupLunarDate(int year, int month, int day) {
        String lunar = LunarCalendar.getInstance().setupLunarDate(year, month, day);
        return lunar;
    }

    @NonNull
    private String setupWeekDay(int year, int month, int day) {
        return SpecialCalendar.getInstance().getWeekdayOfDate(year, month, day);
    }

    /**
     * 初始化滑轮
     */
    private void initPicker() {
        // Not circular, so scrolling past 2099 does not wrap round to 1901.
        mYearPicker.setIsCirculation(false);
        mYearPicker.setData(mYearList);

        mYearPicker.setSelectedPosition(mYearPosition);
        // The year's solar lists come from parseAverageYear; setMonthList must run before the day
        // label is read, because mDayList is still empty until setDayList fills it.
        mMap = LunarUtils.parseAverageYear((mYearPosition + 1901) + "年");
        setMonthList();
        // Labels are read only after setMonthList clamped the positions, so these get calls stay
        // in range.
        mSelectedYear = mYearList.get(mYearPosition);
        mSelectedMonth = mMonthList.get(mMonthPosition);
        mSelectedDay = mDayList.get(mDayPosition);

        mHourPicker.setData(mHourList);
        mMinutePicker.setData(mMinuteList);
        mHourPicker.setSelectedPosition(mHourPosition);
        mMinutePicker.setSelectedPosition(mMinutePosition);


        // Builds the label once so it matches the opening date before any scroll.
        setLunarDate();

        // Year scroll: refreshes mMap and the label for the new year, then setMonthList reloads
        // and clamps month and day for it.
        mYearPicker.setOnSelectedListener(position -> {
            mSelectedYear = mYearList.get(position);
            mYearPosition = position;
            try {
                int year;
                if (isLunar) {
                    mMap = LunarUtils.parseLunarYear(mSelectedYear);
                    // Here setLunarDate still uses the month and day positions from before the
                    // year change, since setMonthList clamps them only afterwards.
                    setLunarDate();
                } else {
                    mMap = LunarUtils.parseAverageYear(mSelectedYear);
                    // The year is the text before "年", e.g. "2024年" gives 2024; cal keeps its
                    // month and day.
                    int yearIndex = mSelectedYear.indexOf("年");
                    if (yearIndex != -1) {
                        year = Integer.valueOf(mSelectedYear.substring(0, yearIndex));
                        cal.set(Calendar.YEAR, year);
                        setLunarDate();
                    }

                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            setMonthList();
        });

        // Month scroll: in solar mode moves cal to the new month, refreshes the label, then
        // reloads the day list.
        mMonthPicker.setOnSelectedListener(position -> {
            mMonthPosition = position;
            mSelectedMonth = mMonthList.get(position);
            try {
                if (isLunar) {
                    setLunarDate();
                } else {
                    int month;
                    int monthIndex = mSelectedMonth.indexOf("月");
                    if (monthIndex != -1) {
                        month = Integer.valueOf(mSelectedMonth.substring(0, monthIndex));
                        // Going to day 1 of the new month first, then to the kept day capped at
                        // that month's length, keeps a lenient Calendar from rolling over: day
                        // position 30 (the 31st) moved to February 2023 gives 28 February, not 3
                        // March.
                        cal.set(cal.get(Calendar.YEAR), month - 1, 1);
                        cal.set(Calendar.DATE, Math.min(mDayPosition + 1, cal.getActualMaximum(Calendar.DATE)));
                        setLunarDate();
                    }

                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // setDayList reloads the days for the new month and clamps mDayPosition to them, e.g.
            // 30 down to 27 for a 28-entry list.
            setDayList();
        });
        // Day scroll: in solar mode the day is the text before "日"; a label without it leaves cal
        // and the label unchanged.
        mDayPicker.setOnSelectedListener(position -> {
            mDayPosition = position;
            mSelectedDay = mDayList.get(position);
            try {
                if (isLunar) {
                    setLunarDate();

                } else {
                    int day;
                    int dayIndex = mSelectedDay.indexOf("日");
                    if (dayIndex != -1) {
                        day = Integer.valueOf(mSelectedDay.substring(0, dayIndex));
                        cal.set(Calendar.DATE, day);
                        setLunarDate();
                    }
                }


            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
        // Hour and minute scrolls only record the position and label; confirm reads the positions,
        // not mSelectedHour or mSelectedMinute.
        mHourPicker.setOnSelectedListener(position -> {
            mSelectedHour = mHourList.get(position);
            mHourPosition = position;

        });
        mMinutePicker.setOnSelectedListener(position -> {
            mSelectedMinute = mMinuteList.get(position);
            mMinutePosition = position;
        });
    }


    private void setMonthList() {
        // The month count can differ between years and calendars, so the kept month position is
        // clamped to the last entry before it is selected; setDayList then relies on that clamped
        // position.
        mMonthList = (List<String>) mMap.get("month");
        mMonthPicker.setData(mMonthList);
        mMonthPosition = mMonthPosition >= mMonthList.size() ? mMonthList.size() - 1 : mMonthPosition;
        mMonthPicker.setSelectedPosition(mMonthPosition);
        setDayList();
    }

    private void setDayList() {
        // Day lists are indexed by month position, so mMonthPosition must already be in range; the
        // day position is clamped the same way, e.g. 30 becomes 28 for a 29-entry list.
        List<List<String>> listList = (List<List<String>>) mMap.get("day");
        mDayList = listList.get(mMonthPosition);
        mDayPicker.setData(mDayList);
        mDayPosition = mDayPosition >= mDayList.size() ? mDayList.size() - 1 : mDayPosition;
        mDayPicker.setSelectedPosition(mDayPosition);
    }

    /**
     * 初始化PopupWindow
     */
    private void initPopup(View v) {
        // Five sixths of the screen width, e.g. 1080 px gives 900 px; the height wraps the
        // content.
        int width = ScreenUtils.getScreenWidth() * 5 / 6;
        mPopupWindow = new PopupWindowWithMask(mContext) {

            @Override
            public View setContentView() {
                return v;
            }

            @Override
            public int setWidth() {
                return width;
            }

            @Override
            public int setHeight() {
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            }

        };
    }

    private void initListener() {
        // Sends today's solar date with isLunar "false" and no hour or minute keys, then closes;
        // the pickers are not moved.
        tvBackToday.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Map<String, String> datas = new HashMap<>();
                datas.put("year", String.valueOf(nowYear));
                datas.put("month", String.valueOf(nowMonth));
                datas.put("day", String.valueOf(nowDay));
                datas.put("isLunar", "false");

                mCallBack.transmitPeriod(datas);
                mPopupWindow.dismiss();
            }


        });
        tvConfirm.setOnClickListener(view -> {
            // In lunar mode the first and last years are refused with a toast and the popup stays
            // open, the same years both calendar switches refuse.
            if (isLunar && ("1901年".equals(mYearPicker.getSelectedItem()) || "2099年".equals(mYearPicker.getSelectedItem()))) {
                ToastUtils.showShort("暂不支持查询1901年和2099年的农历信息，请更改年份后继续");
                return;
            }
            Integer yearAverage;
            Integer monthAverage;
            Integer dayAverage;
            Integer hourAverage;
            Integer minuteAverage;
            Map<String, String> map = new HashMap<>();
            if (!isLunar) {
                map.put("isLunar", "false");

            } else
                map.put("isLunar", "true");

            // Lunar picks are converted to solar numbers under the *Average keys, while year,
            // month and day carry the lunar picker labels.
            if (isLunar) {
                HashMap<String, Object> mapAverage = LunarUtils.lunar2Average(mYearPicker.getSelectedItem(), mMonthPosition, mDayPosition);
                yearAverage = (Integer) mapAverage.get("yearPosition") + 1901;
                monthAverage = (Integer) mapAverage.get("monthPosition") + 1;
                dayAverage = (Integer) mapAverage.get("dayPosition") + 1;
                hourAverage = mHourPosition;
                minuteAverage = mMinutePosition;
                // Only TYPE_YMD checks isHideHour; TYPE_YMDHM and TYPE_MDHM always send hour and
                // minute, and TYPE_MDHM still sends the year. Any other mType sends only isLunar.
                switch (mType) {
                    case TYPE_YMDHM:
                    case TYPE_MDHM:
                        yearAverage = (Integer) mapAverage.get("yearPosition") + 1901;
                        monthAverage = (Integer) mapAverage.get("monthPosition") + 1;
                        dayAverage = (Integer) mapAverage.get("dayPosition") + 1;
                        hourAverage = mHourPosition;
                        minuteAverage = mMinutePosition;

                        map.put("yearAverage", yearAverage.toString());
                        map.put("monthAverage", monthAverage.toString());
                        map.put("dayAverage", dayAverage.toString());
                        map.put("hourAverage", hourAverage.toString());
                        map.put("minuteAverage", minuteAverage.toString());
                        map.put("year", mYearPicker.getSelectedItem());
                        map.put("month", mMonthPicker.getSelectedItem());
                        map.put("day", mDayPicker.getSelectedItem());
                        map.put("hour", mHourPicker.getSelectedItem());
                        map.put("minute", mMinutePicker.getSelectedItem());
                        break;
                    case TYPE_YMD:
                        yearAverage = (Integer) mapAverage.get("yearPosition") + 1901;
                        monthAverage = (Integer) mapAverage.get("monthPosition") + 1;
                        dayAverage = (Integer) mapAverage.get("dayPosition") + 1;

                        map.put("yearAverage", yearAverage.toString());
                        map.put("monthAverage", monthAverage.toString());
                        map.put("dayAverage", dayAverage.toString());
                        map.put("year", mYearPicker.getSelectedItem());
                        map.put("month", mMonthPicker.getSelectedItem());
                        map.put("day", mDayPicker.getSelectedItem());
                        if (!isHideHour) {
                            map.put("hourAverage", String.valueOf(mHourPosition));
                            map.put("minuteAverage", String.valueOf(mMinutePosition));
                        }
                        break;
                    case TYPE_HM:
                        hourAverage = mHourPosition;
                        minuteAverage = mMinutePosition;
                        map.put("hourAverage", hourAverage.toString());
                        map.put("minuteAverage", minuteAverage.toString());
                        // For this type hour and minute are plain numbers, not the picker labels.
                        map.put("hour", String.valueOf(mHourPosition));
                        map.put("minute", String.valueOf(mMinutePosition));
                        break;
                }

            } else {
                // Solar values are positions turned back into numbers without padding: positions
                // 123, 4, 9, 8, 5 give year "2024", month "5", day "10", hour "8", minute "5".
                switch (mType) {
                    case TYPE_YMDHM:
                    case TYPE_MDHM:
                        map.put("year", String.valueOf(mYearPosition + 1901));
                        map.put("month", String.valueOf((mMonthPosition + 1)));
                        map.put("day", String.valueOf((mDayPosition + 1)));
                        map.put("hour", String.valueOf(mHourPosition));
                        map.put("minute", String.valueOf(mMinutePosition));

                        break;
                    case TYPE_YMD:
                        map.put("year", String.valueOf(mYearPosition + 1901));
                        map.put("month", String.valueOf((mMonthPosition + 1)));
                        map.put("day", String.valueOf((mDayPosition + 1)));
                        if (!isHideHour) {
                            map.put("hour", String.valueOf(mHourPosition));
                            map.put("minute", String.valueOf(mMinutePosition));

                        }

                        break;
                    case TYPE_HM:
                        map.put("hour", String.valueOf(mHourPosition));
                        map.put("minute", String.valueOf(mMinutePosition));
                        break;
                }
            }

            // The callback runs before the dismiss, once for each confirm that passes the year
            // check.
            mCallBack.transmitPeriod(map);
            mPopupWindow.dismiss();
        });

        // Cancel closes without calling the callback.
        tvCancel.setOnClickListener(view -> mPopupWindow.dismiss());

        // Flips isHideYear and the year picker, with the same icon choice as checkhideyear;
        // confirm does not read isHideYear, so this changes only what is shown.
        cb_ignore_year_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHideYear) {
                    isHideYear = false;
                    cbHideYear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_zdy_addition));
                    mYearPicker.setVisibility(View.VISIBLE);
                } else {
                    isHideYear = true;
                    cbHideYear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_zdy_unselected));
                    mYearPicker.setVisibility(View.GONE);
                }
            }
        });
        // Same for hour and minute, with the icons the other way round, as in checkHideHourMinute;
        // confirm reads this flag only for TYPE_YMD.
        cb_ignore_hm_group.setOnClickListener(view -> {
            if (isHideHour) {
                isHideHour = false;
                cbHideHourMinute.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_zdy_unselected));
                mHourPicker.setVisibility(View.VISIBLE);
                mMinutePicker.setVisibility(View.VISIBLE);

            } else {
                isHideHour = true;
                cbHideHourMinute.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_zdy_addition));
                mHourPicker.setVisibility(View.GONE);
                mMinutePicker.setVisibility(View.GONE);

            }

        });
        // Does nothing when already lunar. Otherwise average2Lunar converts the selected solar
        // year label and month/day positions, and its result becomes mMap, supplying both the new
        // lunar positions and the month and day lists setMonthList reads.
        tvLunar.setOnClickListener(view -> {
            Logs.d("tvLunar：" + isLunar);
            if (isLunar) {
                return;
            }
            if (!"1901年".equals(mYearPicker.getSelectedItem()) && !"2099年".equals(mYearPicker.getSelectedItem())) {
                isLunar = true;
                Log.d("Marlow", "average2Lunar");
                mMap = LunarUtils.average2Lunar(mYearPicker.getSelectedItem(), mMonthPosition, mDayPosition);
                mMonthPosition = (int) mMap.get("monthPosition");
                mDayPosition = (int) mMap.get("dayPosition");
                // The year picker is moved to the converted year position; setMonthList already
                // calls setDayList, so the setDayList after it repeats that step.
                mYearPicker.setSelectedPosition((Integer) mMap.get("yearPosition"));

                tvLunar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tab_select));
                tvLunar.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvAverage.setBackground(null);
                tvAverage.setTextColor(ContextCompat.getColor(mContext, R.color.black));

                setMonthList();
                setDayList();
                setLunarDate();
            } else
                Toast.makeText(mContext, "本APP暂不提供1901年和2099年阴阳历数据的转换", Toast.LENGTH_SHORT).show();
        });
        // Does nothing when already solar. The conversion gives solar positions, then mMap is
        // rebuilt by parseAverageYear from the picker's selected item, so the lists are solar
        // again before setMonthList clamps.
        tvAverage.setOnClickListener(view -> {
            Logs.d("tvAverage：" + isLunar);
            if (!isLunar) {
                return;
            }
            if (!"1901年".equals(mYearPicker.getSelectedItem()) && !"2099年".equals(mYearPicker.getSelectedItem())) {
                isLunar = false;
                Log.d("Marlow", "lunar2Average");
                HashMap<String, Object> map = LunarUtils.lunar2Average(mYearPicker.getSelectedItem(), mMonthPosition, mDayPosition);
                mMonthPosition = (int) map.get("monthPosition");
                mDayPosition = (int) map.get("dayPosition");
                mYearPicker.setSelectedPosition((Integer) map.get("yearPosition"));


                tvAverage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tab_select));
                tvAverage.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvLunar.setBackground(null);
                tvLunar.setTextColor(ContextCompat.getColor(mContext, R.color.black));

                mMap = LunarUtils.parseAverageYear(mYearPicker.getSelectedItem());

                setMonthList();
                setDayList();
            } else
                Toast.makeText(mContext, "APP暂不提供1901年和2099年阴阳历数据", Toast.LENGTH_SHORT).show();
        });

    }

    /**
     * 逐步把背景透明度从1降到0.5
     */
    private void sendAlphaToHalf() {
        // On a background thread, alpha drops by 0.01 every 6 ms from 1.0 to about 0.5, roughly
        // fifty steps or 0.3 s; each step copies alpha into finalAlpha because the posted lambda
        // needs an effectively final value.
        new Thread(() -> {
            float alpha = 1.0f;
            while (alpha >= 0.5f) {
                float finalAlpha = alpha;
                UiUtils.post(() -> LunarUtils.backgroundAlpha(mContext, finalAlpha));//顺便调用同步主线程方法
                alpha = alpha - 0.01f;
                SystemClock.sleep(6);
            }
        }).start();
    }

    private void sendAlphaToAll() {
        // The reverse fade, from 0.5 up to about 1.0 in 0.01 steps every 4 ms, roughly 0.2 s, with
        // each value posted through UiUtils.post.
        new Thread(() -> {
            float alpha = 0.5f;
            while (alpha <= 1.0f) {
                float finalAlpha = alpha;
                UiUtils.post(() -> LunarUtils.backgroundAlpha(mContext, finalAlpha));//顺便调用同步主线程方法
                alpha = alpha + 0.01f;
                SystemClock.sleep(4);
            }
        }).start();

    }

    /**
     * Centres the popup over the window that holds v; the popup exists as soon as the constructor
     * returns.
     */
    public void show(View v) {
        mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Hides or shows the bottom choice row without touching the flags.
     */
    public void hideBottom(boolean isHide) {
        bottom_choice.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * The year toggle shows icon_zdy_unselected when the year is hidden and icon_zdy_addition when
     * it is shown.
     */
    public void checkhideyear() {
        if (isHideYear) {
            cbHideYear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_zdy_unselected));
        } else {

            cbHideYear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_zdy_addition));
        }
    }

    /**
     * The hour/minute toggle uses the opposite mapping: icon_zdy_addition when hidden,
     * icon_zdy_unselected when shown.
     */
    public void checkHideHourMinute() {
        if (isHideHour) {
            cbHideHourMinute.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_zdy_addition));

        } else {
            cbHideHourMinute.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_zdy_unselected));
        }
    }

    /**
     * Hides the toggle group itself, not the pickers, and leaves isHideHour as it is.
     */
    public void HideHourMinute(boolean isHide) {
        cb_ignore_hm_group.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the year toggle group only; isHideYear and the year picker are unchanged.
     */
    public void HideYear(boolean isHide) {
        cb_ignore_year_group.setVisibility(isHide ? View.GONE : View.VISIBLE);

    }

    /**
     * Receives the result: from confirm, isLunar is "true" or "false" plus the keys for mType;
     * from back-to-today, year, month, day and isLunar "false".
     */
    public interface ICalendarSelectorCallBack {
        void transmitPeriod(Map<String, String> map);
    }

}
