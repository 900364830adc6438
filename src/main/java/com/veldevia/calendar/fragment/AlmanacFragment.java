/*
 * Shows the traditional Chinese almanac for one day and lets the user step between days. The day
 * on display lives in year, month and day, with month counting from 1. The arrows, the today
 * button, the date picker and showDate each update those fields and call refreshData, which
 * rewrites every text view and rebuilds the hour list. Detail rows open VernacularActivity with
 * that date and a section index, and hour items open ShichenActivity. onCreateView also starts a
 * feed ad and an asynchronous channel-list load that fills a tabbed ViewPager. binding is nulled
 * in onDestroyView, and the shared instance from newInstance is dropped in onDestroy.
 */
package com.veldevia.calendar.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.google.android.material.appbar.AppBarLayout;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.veldevia.calendar.R;
import com.veldevia.calendar.ad.InfomationFlowAdvertisingUtils;
import com.veldevia.calendar.adapter.ShichenAdapter;
import com.veldevia.calendar.baidu.CpuH5Fragment;
import com.veldevia.calendar.baidu.FragmentViewpager;
import com.veldevia.calendar.base.BaseFragment;
import com.veldevia.calendar.bean.ShichenEntity;
import com.veldevia.calendar.databinding.FragmentAlmanacBinding;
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

public class AlmanacFragment extends BaseFragment {
    private FragmentAlmanacBinding binding;

    /**
     * Holds the date on which the view was created, captured once in initData. refreshData
     * compares against it to hide the today button, and the today button jumps back to it.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;
    /**
     * The day on display, with month counting from 1 as in Solar; it is converted to and from
     * Calendar's zero-based month only inside addDate.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Text form "year-month-day" without zero padding, for example "2024-3-5"; it stays empty
     * until the first refreshData, which showDateSelect checks for.
     */
    private String currDate;
    private HomeCalendarSelector mCalendarSelector;
    /**
     * Replaced by a fresh adapter on every refreshData.
     */
    private ShichenAdapter mAdapter;
    boolean isFirstLoad = true;

    /**
     * A single static instance is handed out on every call until it is destroyed with its host
     * screen (onDestroy clears it).
     */
    static AlmanacFragment fragment;
    public static AlmanacFragment newInstance() {
        if (fragment == null) {
            fragment = new AlmanacFragment();
        }
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAlmanacBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Everything below needs binding, so these calls must stay after the inflate.
        // initBdContent can already use the callback field here, because field initializers run
        // when the fragment is constructed.
        initUI();
        initEvent();
        initData();
        loadBannerAd();
        initBdContent();

        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logs.v("setUserVisibleHint==" + isVisibleToUser);

        if (isFirstLoad && isVisibleToUser) {
            isFirstLoad = false;
        }
    }

    private void initUI() {

    }

    private void initEvent() {
        binding.ivToolbarSetting.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(requireActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });

        binding.tvTopD.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDateSelect();
            }
        });

        binding.llShichen.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sends -1 for the header row; items of the hour list send their adapter position
                // instead.
                goToShichenAct(-1);
            }
        });

        // The argument is the section index passed as POSITION to VernacularActivity; the Baihua
        // and Huangdi rows both open section 0.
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


        // These are plain listeners rather than onNoDoubleClickListener, so each rapid tap steps
        // one more day.
        binding.ivLeft.setOnClickListener(v -> addDate(false));

        binding.ivRight.setOnClickListener(v -> addDate(true));

        binding.ivToolbarToday.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Restores the fields as well as the views, so later arrow taps and detail pages
                // start from today.
                year = todayYear;
                month = todayMonth;
                day = todayDay;
                refreshData(todayYear, todayMonth, todayDay);
            }
        });

        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // Gives the fraction of the collapsible range that has been scrolled: an offset of
            // -150 in a range of 300 gives 0.5, and -300 gives 1.0, the fully collapsed state.
            float ratio = Math.abs(verticalOffset) * 1.0f / totalScrollRange;
            Logs.v("onOffsetChanged==" + verticalOffset + "/" + totalScrollRange + "===>" + ratio);

            if (ratio >= 1.0) { // 顶
                binding.clRoot.setBackgroundColor(getResources().getColor(R.color.white, null));
                isCeiling = true;
            } else if (isCeiling) { // 非顶
                binding.clRoot.setBackgroundResource(R.drawable.bg_calendar);
                isCeiling = false;
            }
        });
    }

    /**
     * True while the app bar is fully collapsed, so the drawable background is restored once on
     * leaving that state rather than on every scroll event.
     */
    private boolean isCeiling = false;

    private void addDate(boolean isAdd) {
        // Calendar handles month and year rollover, and its months start at 0, hence month - 1
        // going in and + 1 coming out. For example, 2024-2-29 plus one day gives 2024-3-1, and
        // 2024-1-1 minus one day gives 2023-12-31.
        Calendar instance = Calendar.getInstance();
        instance.set(year, month - 1, day);
        instance.add(Calendar.DAY_OF_MONTH, isAdd ? 1 : -1);

        year = instance.get(Calendar.YEAR);
        month = instance.get(Calendar.MONTH) + 1;
        day = instance.get(Calendar.DAY_OF_MONTH);
        refreshData(year, month, day);
    }

    private void goToShichenAct(int pos) {
        Intent intent = new Intent(requireActivity(), ShichenActivity.class);
        intent.putExtra("position", pos);
        startActivity(intent);
    }

    private void goToBaihuaAct(int pos) {
        Intent intent = new Intent(requireActivity(), VernacularActivity.class);
        // The target page receives the day on display rather than today, so the details follow
        // whatever date is on screen.
        intent.putExtra("YEAR", year);
        intent.putExtra("MONTH", month);
        intent.putExtra("DAY", day);
        intent.putExtra("POSITION", pos);
        startActivity(intent);
    }

    private void initData() {
        // Solar months count from 1, the same convention that refreshData and the arrows use.
        Solar today = Solar.fromDate(new Date());
        this.year = today.getYear();
        this.month = today.getMonth();
        this.day = today.getDay();
        todayYear = year;
        todayMonth = month;
        todayDay = day;

        refreshData(year, month, day);
    }

    /**
     * Shows the almanac of the day the calendar tab hands on (查看详情).
     */
    public void showDate(int year, int month, int day) {
        // Call this only while the view exists, because refreshData writes through binding, which
        // is null before onCreateView and after onDestroyView.
        this.year = year;
        this.month = month;
        this.day = day;
        refreshData(year, month, day);
    }

    private void refreshData(int targetYear, int targetMonth, int targetDay) {
        // INVISIBLE rather than GONE keeps the button's space, so the toolbar layout does not
        // shift when the date changes.
        int visibility = (targetYear == todayYear && targetMonth == todayMonth && targetDay == todayDay) ? View.INVISIBLE : View.VISIBLE;
        binding.ivToolbarToday.setVisibility(visibility);

        currDate = targetYear + "-" + targetMonth + "-" + targetDay;
        Solar solar = Solar.fromYmd(targetYear, targetMonth, targetDay);
        Lunar lunar = solar.getLunar();

        binding.tvTopD.setText(solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日");
        binding.tvBigD.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        binding.tvLunarD.setText(lunar.getYearInGanZhiExact() + lunar.getYearShengXiaoExact() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日");
        // Adds 2697 to the Gregorian year, so 2024 gives 4721, and then spells the number out in
        // Chinese characters.
        binding.tvHuangdi.setText("黄帝纪元" + StringUtils.numberToChinese(solar.getYear() + 2697) + "年");
        binding.tvDayNayin.setText(lunar.getDayNaYin());
        binding.tvChongsha.setText(lunar.getDayShengXiao() + "日冲" + lunar.getDayChongShengXiao() + " 煞" + lunar.getDaySha());
        binding.tvZhishen.setText(lunar.getDayTianShen());
        binding.tvWeekday.setText("星期" + lunar.getWeekInChinese());

        List<String> dayJiShen = lunar.getDayJiShen();
        // Each name is followed by a space, so the text ends with a trailing space and is empty
        // when the list is empty.
        StringBuilder jishen = new StringBuilder();
        for (String s : dayJiShen) {
            jishen.append(s).append(" ");
        }
        List<String> dayXiongSha = lunar.getDayXiongSha();
        StringBuilder xiongsha = new StringBuilder();
        for (String s : dayXiongSha) {
            xiongsha.append(s).append(" ");
        }
        binding.tvShier.setText(lunar.getZhiXing() + "日"); // 十二结神
        binding.tvJishen.setText(jishen.toString()); // 今日吉神
        binding.tvTaishen.setText(lunar.getDayPositionTai()); // 胎神
        binding.tvXiongshen.setText(xiongsha.toString()); // 今日凶神
        binding.tvErshiba.setText(lunar.getXiu() + lunar.getZheng() + lunar.getAnimal()); // 二十八宿

        List<String> yi = lunar.getDayYi();
        List<String> ji = lunar.getDayJi();
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        // Only entries of even length are kept, and the length check runs before each append, so
        // the text can pass 18. Two-character entries (3 characters with the space) stop after
        // six, at length 18, while four-character entries (5 characters) stop after four, at
        // length 20.
        for (String s : yi) {
            if (sb1.length() >= 18) {
                break;
            }
            if (s.length() % 2 == 0) {
                sb1.append(s).append(" ");
            }
        }
        for (String s : ji) {
            if (sb2.length() >= 18) {
                break;
            }
            if (s.length() % 2 == 0) {
                sb2.append(s).append(" ");
            }
        }
        binding.tvYi.setText(sb1.toString());
        binding.tvJi.setText(sb2.toString());
        binding.tvPengzu.setText(lunar.getPengZuGan() + " " + lunar.getPengZuZhi()); // 彭祖百忌

        // Creates one entry for each LunarTime the library returns for the day, in the same order,
        // holding the period's text and its luck value.
        List<LunarTime> times = lunar.getTimes();
        List<ShichenEntity> entities = new ArrayList<>();
        for (LunarTime lunarTime : times) {
            ShichenEntity shichenEntity = new ShichenEntity();
            shichenEntity.setShichen(lunarTime.toString());
            shichenEntity.setLuck(lunarTime.getTianShenLuck());
            entities.add(shichenEntity);
        }
        // A new adapter and layout manager are set on each refresh, so no item state carries over
        // from one day to the next.
        mAdapter = new ShichenAdapter();
        Solar now = Solar.fromDate(new Date());
        // Combines the day on display with the current clock hour and minute, so the period passed
        // as current follows the time of day whatever date is shown.
        mAdapter.setCurrentHour(Solar.fromYmdHms(targetYear, targetMonth, targetDay, now.getHour(), now.getMinute(), 0).getLunar().getTime().toString()); // 当前时
        mAdapter.submitList(entities);
        // Item positions go to ShichenActivity unchanged; the header row sends -1 instead.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            goToShichenAct(position);
        });
        binding.rvShichen.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvShichen.setAdapter(mAdapter);
    }

    private void showDateSelect() {
        // currDate is empty only before the first refreshData, so the picker never opens without a
        // starting date.
        if (ObjectUtils.isEmpty(currDate)) {
            return;
        }
        // The numeric parts of currDate are not zero-padded, which SimpleDateFormat still parses
        // with "yyyy-MM-dd", because numeric fields separated by '-' may be shorter than the
        // pattern.
        mCalendarSelector = new HomeCalendarSelector(mActivity, TimeUtils.string2Date(currDate, new SimpleDateFormat("yyyy-MM-dd")), 2, result -> {
            Logs.i("result=" + result.toString());
            String y, m, d;
            // An isLunar value of "false" takes the year, month and day keys; any other value
            // takes the keys ending in Average.
            if (result.get("isLunar").contentEquals("false")) {
                y = result.get("year");
                m = result.get("month");
                d = result.get("day");
            } else {
                y = result.get("yearAverage");
                m = result.get("monthAverage");
                d = result.get("dayAverage");
            }
            // The chosen values must be numeric strings; parseInt throws NumberFormatException
            // otherwise.
            year = Integer.parseInt(y);
            month = Integer.parseInt(m);
            day = Integer.parseInt(d);

            refreshData(year, month, day);
        });


        // The picker is anchored to the first child of the activity's content view, and its
        // hour/minute and year parts are hidden after show is called.
        mCalendarSelector.show(((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0));
        mCalendarSelector.HideHourMinute(true);
        mCalendarSelector.HideYear(true);
    }

    /**
     * 信息流广告
     */
    InfomationFlowAdvertisingUtils mAdvertisingUtils;
    public void loadBannerAd() {
        if (mAdvertisingUtils == null) {
            // Created once per view (onDestroyView drops it); later calls only reload.
            mAdvertisingUtils = new InfomationFlowAdvertisingUtils(getActivity(), binding.flAd, "", 0, 0);
        }
        // Each call reloads the ad into the same container, binding.flAd.
        mAdvertisingUtils.loadAd();
    }

    private void initBdContent() {
        // Called from onCreateView, so each new view creates a new manager and starts a new load;
        // the result arrives later through listener.
        mCpuChannelListManager = new CpuChannelListManager(requireContext(), listener);
        // APPSID 替换成百度联盟审核之后颁发的正式 APPSID
        mCpuChannelListManager.loadChannelList("YOUR_APP_SID", "");
    }
    private CpuChannelListManager mCpuChannelListManager;
    /**
     * 获取黄历频道列表加载结果，返回一个频道列表List<CpuChannelResponse>
     */
    private CpuChannelListManager.CpuChannelListListener listener = new CpuChannelListManager.CpuChannelListListener() {
        @Override
        public void onChannelListLoaded(List<CpuChannelResponse> list) {
            Logs.d("onChannelListLoaded: " + list);
            // The answer can come after the user has left the page, when binding is null.
            if (binding == null) return;
            // A null or empty list leaves the ViewPager and tabs untouched.
            if (list != null && !list.isEmpty()) {
                List<String> titles = new ArrayList<>();
                List<Fragment> fragments = new ArrayList<>();
                // Creates one CpuH5Fragment per channel, with its channel id and an empty
                // subChannelId. titles is filled in the same order, so tab i names page i.
                for (int i = 0; i < list.size(); i++) {
                    CpuChannelResponse response = list.get(i);
                    int channelId = response.getChannelId();
                    String channelName = response.getChannelName();

                    // 构造和赋值 CpuH5Fragment 的逻辑
                    CpuH5Fragment fragment = new CpuH5Fragment();
                    Bundle args = new Bundle();
                    args.putInt("channelId", channelId);
                    args.putString("subChannelId", "");
                    fragment.setArguments(args);
                    fragments.add(fragment);
                    titles.add(channelName);
                }

                // ViewPager设置Adapter
                FragmentViewpager viewpagerAdapter = new FragmentViewpager(getChildFragmentManager(), fragments, titles);
                binding.viewpager.setAdapter(viewpagerAdapter);
                binding.tabLayout.setupWithViewPager(binding.viewpager);
                // 监听页面变化
                binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                    @Override
                    public void onPageSelected(int position) {
                        Logs.i("onPageSelected: " + position);
                    }
                    @Override
                    public void onPageScrollStateChanged(int state) {}
                });

                Logs.i("黄历频道加载成功");
            }
        }

        @Override
        public void onChannelListError(String msg, int errorCode) {
            // A failure is only logged; the tabs stay empty and this callback does not retry.
            Logs.e("黄历频道加载失败: msg=" + msg + ", errorCode=" + errorCode);
        }
    };

    @Override
    public void onDestroyView() {
        // The ad is destroyed while the view still exists, and then binding is nulled, which the
        // channel callback checks so it can skip late results.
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
