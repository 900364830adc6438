/*
 * Hosts the calendar, almanac and weather pages in a non-swipeable pager under a transparent
 * status bar, with the navigation bar hidden. onCreate sets up the window, then initUI runs
 * initTab, which fills four parallel lists, before initViewPager, which reads those lists by index
 * and attaches the adapter. Taps on the three bottom tab layouts go through switchTab, which
 * stores mPosition, recolors the tabs through selectTab and jumps the pager. A back press only
 * exits if it follows an earlier one within two seconds.
 */
package com.veldevia.calendar.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.veldevia.calendar.R;
import com.veldevia.calendar.adapter.CalendarAllAdapter;
import com.veldevia.calendar.base.BaseFragment;
import com.veldevia.calendar.bean.MyTabEntity;
import com.veldevia.calendar.databinding.ActivityTestStateBarBinding;
import com.veldevia.calendar.fragment.AlmanacFragment;
import com.veldevia.calendar.fragment.CalendarFragment;
import com.veldevia.calendar.fragment.WeatherFragment;
import com.veldevia.calendar.view.MyCommonTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TestStatusBarActivity extends FragmentActivity {
    private ArrayList<MyCommonTabLayout.MyCustomTabEntity> allTabs = new ArrayList<>();
    ActivityTestStateBarBinding binding;
    private List<Fragment> allFragments = new ArrayList<>();
    private List<String> allTitles = new ArrayList<>();
    private List<Integer> iconSelctedList = new ArrayList<>();
    private List<Integer> iconUnselctedList = new ArrayList<>();
    CalendarAllAdapter mAdapter;
    /**
     * Starts at 0, the pager's first page, so tapping the first tab before any other switch
     * returns early and changes nothing.
     */
    private int mPosition = 0;

    /**
     * Set by the first back press and cleared by the delayed runnable, so only a press inside that
     * window exits.
     */
    private boolean isBackPressedOnce = false;
    /**
     * Created without a Looper argument, so the reset runnable runs on the thread that built the
     * activity.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏：由窗口绘制系统栏背景，内容延伸到状态栏下方，状态栏使用深色图标
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A translucent-status flag left set would override the transparent color set next.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityTestStateBarBinding.inflate(getLayoutInflater());
        WindowInsetsControllerCompat windowInsetsController = new
                WindowInsetsControllerCompat(getWindow(),getWindow().getDecorView());
        // Only the navigation bar is hidden; the status bar stays visible with the content drawn
        // behind it.
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        // 从边缘滑动可临时呼出导航栏，随后自动隐藏
        windowInsetsController.setSystemBarsBehavior(
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        );


        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {
        initTab();
        initViewPager();
    }


    private void initTab() {
        // Clearing first keeps a repeated call from appending duplicate titles, icons or
        // fragments.
        allTabs.clear();
        allTitles.clear();
        iconSelctedList.clear();
        iconUnselctedList.clear();
        allFragments.clear();

        // The four lists are parallel: index 0 is the calendar, 1 the almanac and 2 the weather,
        // matching the switchTab positions below.
        Collections.addAll(allTitles, new String[]{"万年历","黄历","天气"});
        Collections.addAll(iconSelctedList, new Integer[]{R.drawable.tab_calendar_hov, R.drawable.tab_almanac_hov,R.drawable.tab_weather_hov});
        Collections.addAll(iconUnselctedList, new Integer[]{R.drawable.tab_calendar_def, R.drawable.tab_almanac_def,R.drawable.tab_weather_def});
        Collections.addAll(allFragments, new BaseFragment[]{
                CalendarFragment.newInstance(),
                AlmanacFragment.newInstance(),
                WeatherFragment.newInstance()
        });
        // 默认禁用viewPager左右滑动功能
        binding.vpMain.setNoScroll(true);
    }

    private void initViewPager() {
        for (int i = 0; i < allTitles.size(); i++) {
            // Each entity combines element i of three lists, so the lists must be equal in length
            // or get(i) throws.
            allTabs.add(new MyTabEntity(allTitles.get(i), iconSelctedList.get(i), iconUnselctedList.get(i), null, null));
        }

        // These positions must match the fragment order in allFragments, because switchTab passes
        // them straight to the pager.
        binding.tabLlCal.setOnClickListener(v -> switchTab(0));
        binding.tabLlAlm.setOnClickListener(v -> switchTab(1));
        binding.tabLlWeather.setOnClickListener(v -> switchTab(2));
        // 初始化 Fragment 适配器
        mAdapter = new CalendarAllAdapter(getSupportFragmentManager(), allFragments);
        binding.vpMain.setAdapter(mAdapter);
        // A limit equal to the page count, 3 here, keeps every fragment alive, so switching tabs
        // does not rebuild a page.
        binding.vpMain.setOffscreenPageLimit(allFragments.size());
    }

    public void switchTab(int position) {
        // Ignores a tap on the tab already showing, which skips both the recoloring and the pager
        // call.
        if (mPosition == position) {
            return;
        }
        mPosition = position;
        selectTab(position);
        // Passing false jumps straight to the page without a scroll animation.
        binding.vpMain.setCurrentItem(position, false);
    }

    /**
     * Resets all three tabs to grey and default icons, then highlights one; a position outside 0
     * to 2 leaves every tab grey.
     */
    private void selectTab(int position) {
        binding.tabTvCal.setTextColor(getColor(R.color.color_999));
        binding.tabIvCal.setImageResource(R.drawable.tab_calendar_def);

        binding.tabTvAlm.setTextColor(getColor(R.color.color_999));
        binding.tabIvAlm.setImageResource(R.drawable.tab_almanac_def);

        binding.tabTvWeather.setTextColor(getColor(R.color.color_999));
        binding.tabIvWeather.setImageResource(R.drawable.tab_weather_def);

        switch (position) {
            case 0:
                binding.tabTvCal.setTextColor(getColor(R.color.color_D8525F));
                binding.tabIvCal.setImageResource(R.drawable.tab_calendar_hov);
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

    @Override
    public void onBackPressed() {
        // Second press inside the window: fall through to the default back handling, which leaves
        // the activity.
        if (isBackPressedOnce) {
            super.onBackPressed();
            return;
        }

        // Example: a press at 0 s shows the toast, a press at 1.5 s exits, but a press at 2.5 s
        // finds the flag cleared and shows the toast again.
        isBackPressedOnce = true;
        Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();

        // 2秒内没有第二次按下返回键则取消退出
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBackPressedOnce = false;
            }
        }, 2000);
    }
}
