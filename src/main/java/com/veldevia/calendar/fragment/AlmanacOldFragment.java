/*
 * Shows a Chinese almanac page for one solar date. initData captures today, and each way of
 * changing the date (arrow buttons, today button, date picker, showDate from outside) stores year,
 * month and day in the fields and then calls refreshData. refreshData converts the date with the
 * lunar library and rewrites the date texts and the hour strip. The detail rows and the hour strip
 * read those same fields when they open ShichenActivity or VernacularActivity. The view, its
 * listeners and a banner ad are built in onCreateView and torn down in onDestroyView, while a
 * static field hands out one instance.
 */
package com.veldevia.calendar.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.veldevia.calendar.ad.InfomationFlowAdvertisingUtils;
import com.veldevia.calendar.adapter.ShichenAdapter;
import com.veldevia.calendar.base.BaseFragment;
import com.veldevia.calendar.bean.ShichenEntity;
import com.veldevia.calendar.databinding.FragmentAlmanacOldBinding;
import com.veldevia.calendar.listener.onNoDoubleClickListener;
import com.veldevia.calendar.ui.SettingActivity;
import com.veldevia.calendar.ui.ShichenActivity;
import com.veldevia.calendar.ui.VernacularActivity;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.ObjectUtils;
import com.veldevia.calendar.utils.StringUtils;
import com.veldevia.calendar.utils.TimeUtils;
import com.veldevia.calendar.view.HomeCalendarSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlmanacOldFragment extends BaseFragment {

    /**
     * View binding for the inflated layout, non-null only between onCreateView and onDestroyView;
     * the methods that touch views depend on that.
     */
    private FragmentAlmanacOldBinding binding;
    static AlmanacOldFragment fragment;

    /**
     * Date on display, month 1-based as Solar uses it; set before each refreshData call and read
     * by addDate and goToBaihuaAct.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Device date when initData ran; the today button returns to it, and refreshData hides that
     * button when the shown date equals it. Nothing updates it afterwards, so it stays fixed if
     * the page stays open past midnight.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;

    private ShichenAdapter mAdapter;
    /**
     * Shown date as year-month-day with no zero padding, e.g. 2024-3-5; showDateSelect parses it
     * to seed the picker and does nothing while it is empty.
     */
    private String currDate;

    private HomeCalendarSelector mCalendarSelector;
    InfomationFlowAdvertisingUtils mAdvertisingUtils;

    public AlmanacOldFragment() {
        // Required empty public constructor
    }

    /**
     * Returns one shared instance held in a static field, so every caller gets the same fragment
     * until it is destroyed with its host (onDestroy clears it).
     */
    public static AlmanacOldFragment newInstance() {
        if (fragment == null) {
            fragment = new AlmanacOldFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = FragmentAlmanacOldBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initUI();
        initEvent();
        // initData must follow inflation because refreshData writes through binding.
        initData();
        loadBannerAd();
        return root;
    }

    private void initUI() {
    }

    private void initEvent() {

        binding.ivToolbarSetting.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent i = new Intent(requireActivity(), SettingActivity.class);
                startActivity(i);
            }
        });

        // Tapping the solar date heading opens the date picker.
        binding.tvTopD.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDateSelect();
            }
        });

        // The hour section header opens ShichenActivity with position -1, while a tap on one hour
        // in the strip passes that item's index (see refreshData).
        binding.llShichen.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToShichenAct(-1);
            }
        });

        // Each detail row opens VernacularActivity with its own POSITION value along with the
        // shown date; tvBaihua and tvHuangdi both send 0.
        binding.tvBaihua.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToBaihuaAct(0);
            }
        });

        binding.tvHuangdi.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToBaihuaAct(0);
            }
        });

        binding.tvDayNayin.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToBaihuaAct(4);
            }
        });
        binding.tvChongsha.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToBaihuaAct(2);
            }
        });
        binding.tvZhishen.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToBaihuaAct(3);
            }
        });

        binding.tvShier.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToBaihuaAct(9);
            }
        });
        binding.tvErshiba.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToBaihuaAct(10);
            }
        });
        binding.tvJishen.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToBaihuaAct(5);
            }
        });
        binding.tvXiongshen.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToBaihuaAct(6);
            }
        });
        binding.tvTaishen.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToBaihuaAct(7);
            }
        });
        binding.tvPengzu.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToBaihuaAct(8);
            }
        });

        // The arrow buttons move one day back or forward and use plain lambdas rather than
        // onNoDoubleClickListener.
        binding.ivLeft.setOnClickListener(v -> addDate(false));
        binding.ivRight.setOnClickListener(v -> addDate(true));

        binding.ivToolbarToday.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The fields are reset as well as the display, so later arrow taps and detail
                // pages start from today.
                year = todayYear;
                month = todayMonth;
                day = todayDay;
                refreshData(todayYear, todayMonth, todayDay);
            }
        });
    }

    /**
     * Moves the shown date by one day through java.util.Calendar, which carries over month and
     * year ends. Calendar months are 0-based, hence month - 1 going in and + 1 coming out: going
     * back from 2024-3-1 gives Calendar month 1, day 29, stored as 2024-2-29.
     */
    private void addDate(boolean isAdd) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        // 修改日期
        calendar.add(Calendar.DATE, isAdd ? 1 : -1);
        // 获取修改后的年、月、日
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        refreshData(year, month, day);
    }

    private void goToShichenAct(int position) {
        Intent i = new Intent(requireActivity(), ShichenActivity.class);
        i.putExtra("position", position);
        startActivity(i);
    }

    /**
     * The activity gets the date as three separate int extras rather than the currDate string.
     */
    private void goToBaihuaAct(int position) {
        Intent i = new Intent(requireActivity(), VernacularActivity.class);
        i.putExtra("YEAR", year);
        i.putExtra("MONTH", month);
        i.putExtra("DAY", day);
        i.putExtra("POSITION", position);
        startActivity(i);
    }

    private void initData() {
        // Solar.fromDate reads the device clock; its getMonth is 1-based, matching the other date
        // fields.
        Solar d = Solar.fromDate(new Date());
        year = d.getYear();
        month = d.getMonth();
        day = d.getDay();
        todayYear = year;
        todayMonth = month;
        todayDay = day;
        refreshData(year, month, day);
    }

    /**
     * Rebuilds the page for one solar date: the date is converted once to a Lunar object, and the
     * text views and the hour strip are filled from it. It uses only its arguments, so callers set
     * the fields themselves first if detail pages and arrows should follow the same date.
     */
    private void refreshData(int year, int month, int day) {
        // INVISIBLE rather than GONE keeps the button's space in the toolbar while it is hidden.
        binding.ivToolbarToday.setVisibility((year == todayYear && month == todayMonth && day == todayDay) ? View.INVISIBLE : View.VISIBLE);
        currDate = year + "-" + month + "-" + day;
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();

        binding.tvTopD.setText(solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日");
        binding.tvBigD.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        binding.tvLunarD.setText(lunar.getYearInGanZhiExact() + lunar.getYearShengXiaoExact() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日");
        // The Huangdi era year is the solar year plus 2697, e.g. 2024 gives 4721, which is then
        // passed to StringUtils.numberToChinese.
        binding.tvHuangdi.setText("黄帝纪元" + StringUtils.numberToChinese(solar.getYear() + 2697) + "年");
        binding.tvDayNayin.setText(lunar.getDayNaYin());
        binding.tvChongsha.setText(lunar.getDayShengXiao() + "日冲" + lunar.getDayChongShengXiao() + " 煞" + lunar.getDaySha());
        binding.tvZhishen.setText(lunar.getDayTianShen());
        binding.tvWeekday.setText("星期" + lunar.getWeekInChinese());

        // Lucky and unlucky spirit names are joined with a space after each; an empty list leaves
        // the view blank.
        List<String> dayJiShen = lunar.getDayJiShen();
        StringBuilder sbJishen = new StringBuilder();
        for (String s : dayJiShen) {
            sbJishen.append(s).append(" ");
        }
        List<String> dayXiongSha = lunar.getDayXiongSha();
        StringBuilder sbXiongsha = new StringBuilder();
        for (String s : dayXiongSha) {
            sbXiongsha.append(s).append(" ");
        }
        binding.tvShier.setText(lunar.getZhiXing() + "日");
        binding.tvJishen.setText(sbJishen.toString());
        binding.tvTaishen.setText(lunar.getDayPositionTai());
        binding.tvXiongshen.setText(sbXiongsha.toString());
        binding.tvErshiba.setText(lunar.getXiu() + lunar.getZheng() + lunar.getAnimal());

        List<String> yi = lunar.getDayYi();
        List<String> ji = lunar.getDayJi();
        StringBuilder sbYi = new StringBuilder();
        StringBuilder sbJi = new StringBuilder();
        for (String s : yi) {
            // Only even-length terms are kept, and the length check comes before the append, so
            // the text can pass 18 characters by one term: with two-character terms each append
            // adds 3, so six fit (length 18) and the rest are dropped, while a four-character term
            // appended at length 15 ends at 20.
            if (sbYi.length() < 18 && s.length() % 2 == 0) {
                sbYi.append(s).append(" ");
            }
        }
        for (String s : ji) {
            if (sbJi.length() < 18 && s.length() % 2 == 0) {
                sbJi.append(s).append(" ");
            }
        }
        binding.tvYi.setText(sbYi.toString());
        binding.tvJi.setText(sbJi.toString());
        binding.tvPengzu.setText(lunar.getPengZuGan() + " " + lunar.getPengZuZhi());

        // Each lunar time of the day becomes a ShichenEntity holding its label and its luck value.
        List<LunarTime> times = lunar.getTimes();
        List<ShichenEntity> shichens = new ArrayList<>();
        for (LunarTime time : times) {
            ShichenEntity entity = new ShichenEntity();
            entity.setShichen(time.toString());
            entity.setLuck(time.getTianShenLuck());
            shichens.add(entity);
        }
        // A new adapter is built on every refresh, replacing the one from the previous date along
        // with its click listener.
        mAdapter = new ShichenAdapter();
        Solar now = Solar.fromDate(new Date());
        // The highlight key pairs the shown date with the current clock hour and minute, then
        // takes the lunar time label in the same toString form as the entries' labels.
        mAdapter.setCurrentHour(Solar.fromYmdHms(year, month, day, now.getHour(), now.getMinute(), 0).getLunar().getTime().toString());
        mAdapter.submitList(shichens);
        mAdapter.setOnItemClickListener((adapter, view, position) -> goToShichenAct(position));
        // A new horizontal LinearLayoutManager is set on every refresh as well.
        binding.rvShichen.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rvShichen.setAdapter(mAdapter);
    }

    /**
     * Shows the almanac of the day the calendar tab hands on (查看详情).
     */
    public void showDate(int year, int month, int day) {
        // Needs a live view: refreshData writes through binding, which is null before onCreateView
        // and after onDestroyView.
        this.year = year;
        this.month = month;
        this.day = day;
        refreshData(year, month, day);
    }

    private void showDateSelect() {
        // currDate is only set by refreshData, so the picker cannot open before the first page is
        // built.
        if (ObjectUtils.isEmpty(currDate)) {
            return;
        }
        // The picker starts at the shown date; its callback receives a map of strings and writes
        // the picked date back into the fields before redrawing.
        mCalendarSelector = new HomeCalendarSelector(mActivity, TimeUtils.string2Date(currDate, new SimpleDateFormat("yyyy-MM-dd")), 2, result -> {
            String yearStr;
            String monthStr;
            String dayStr;
            Logs.i("result=" + result.toString());
            // When isLunar is "false" the year, month and day entries are used, otherwise the
            // yearAverage, monthAverage and dayAverage entries; either way refreshData treats the
            // values as a solar date. A missing isLunar key throws NullPointerException, and a
            // non-numeric value makes parseInt throw NumberFormatException.
            if (result.get("isLunar").contentEquals("false")) {
                yearStr = result.get("year");
                monthStr = result.get("month");
                dayStr = result.get("day");
            } else {
                yearStr = result.get("yearAverage");
                monthStr = result.get("monthAverage");
                dayStr = result.get("dayAverage");
            }
            year = Integer.parseInt(yearStr);
            month = Integer.parseInt(monthStr);
            day = Integer.parseInt(dayStr);
            refreshData(year, month, day);
        });
        // The picker is anchored to the first child of the activity's content frame, and the hide
        // calls come after show.
        mCalendarSelector.show(((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0));
        mCalendarSelector.HideHourMinute(true);
        mCalendarSelector.HideYear(true);
    }

    // 广告Banner位管理
    public void loadBannerAd() {
        // 创建信息流广告工具类实例, once per view (onDestroyView drops it).
        if (mAdvertisingUtils == null) {
            mAdvertisingUtils = new InfomationFlowAdvertisingUtils(getActivity(), binding.flAd, "", 0, 0);
        }
        // 调用广告加载方法.
        mAdvertisingUtils.loadAd();
    }

    @Override
    public void onDestroyView() {
        // The ad is released while binding.flAd still exists; nulling binding afterwards stops the
        // fragment, which can outlive its view, from holding the old view tree.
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
