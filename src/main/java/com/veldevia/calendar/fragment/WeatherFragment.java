/*
 * Shows the weather page for one chosen location. initUI restores the last city and location key
 * from preferences and wires up the toolbar, the city picker and the collapsing header. initData
 * then asks WeatherNet for daily, current, hourly, life-index and air data. Each result comes back
 * as an EventBus event while the fragment is started, and its handler fills one part of the
 * binding. Handlers share some state: the daily handler stores the sunset time that the
 * current-weather background uses, and the daily and air handlers each join the stored weather and
 * air text. The page also loads a banner ad and a tabbed set of Baidu content channels.
 */
package com.veldevia.calendar.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.google.android.material.appbar.AppBarLayout;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.indices.IndicesBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.veldevia.calendar.R;
import com.veldevia.calendar.ad.InfomationFlowAdvertisingUtils;
import com.veldevia.calendar.adapter.WeatherDayAdapter;
import com.veldevia.calendar.adapter.WeatherIndicesAdapter;
import com.veldevia.calendar.baidu.CpuH5Fragment;
import com.veldevia.calendar.baidu.FragmentViewpager;
import com.veldevia.calendar.base.BaseFragment;
import com.veldevia.calendar.databinding.FragmentWeatherBinding;
import com.veldevia.calendar.listener.onNoDoubleClickListener;
import com.veldevia.calendar.ui.AddCityActivity;
import com.veldevia.calendar.ui.SettingActivity;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.SharedPreferencesUtil;
import com.veldevia.calendar.utils.StringUtils;
import com.veldevia.calendar.weather.WeatherNet;
import com.veldevia.calendar.weather.WeatherUtils;
import com.veldevia.calendar.weather.twfour.Weather;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherFragment extends BaseFragment {

    /**
     * Non-null only from onCreateView until onDestroyView; every UI handler below writes through
     * it.
     */
    private FragmentWeatherBinding binding;
    /**
     * Single shared instance: newInstance returns the same object until it is destroyed with its
     * host (onDestroy clears it), so its fields (city, cached weather and air text, isCeiling)
     * outlive view recreation.
     */
    static WeatherFragment fragment;
    /**
     * City name shown in tvSelectCity; initUI overwrites it from preferences, and each city pick
     * replaces it.
     */
    private String locationCity = "北京";
    /**
     * Location key passed to every WeatherNet request: either a location ID or, after a pick that
     * has coordinates, a "lng,lat" string.
     */
    private String locationId = "101010100";
    ActivityResultLauncher<Intent> addCityLauncher;
    public static WeatherFragment newInstance() {
        if (fragment == null) {
            fragment = new WeatherFragment();
        }
        return fragment;
    }

    /**
     * Created in initUI before any request is sent, so the event handlers can always submit lists
     * to them.
     */
    WeatherIndicesAdapter lifeAdapter;
    WeatherDayAdapter dayAdapter;
    /**
     * Set to false the first time setUserVisibleHint reports the page visible; nothing sets it
     * back to true.
     */
    boolean isFirstLoad = true;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop, a window that lies inside onCreateView to
        // onDestroyView, so the main-thread handlers below find binding set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWeatherBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // initUI must run first: it restores locationCity and locationId from preferences and
        // creates the adapters, which initData's requests and their result handlers depend on.
        initUI();
        initData();
        // Both use binding, so they run after inflation; their results arrive later through their
        // own callbacks.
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

    /**
     * True while the header is fully collapsed; it lets the offset listener restore the expanded
     * look once per expansion instead of on every offset change.
     */
    private boolean isCeiling=false;
    private void initUI() {

        binding.tv15dTitle.setText("15天预报");
        binding.ivToolbarSetting.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                final Intent i = new Intent(requireActivity(), SettingActivity.class );
                startActivity(i);
            }
        });
        //定义了一个类型为 ActivityResultLauncher<Intent> 的变量 addCityLauncher
//   addCityLauncher 将会用于执行启动 Activity 并接收返回结果的操作。
//  这行代码使用了 registerForActivityResult 方法，这个方法通常在 Fragment 或 Activity 中使用，用于注册一个 ActivityResultLauncher.

//  new ActivityResultContracts.StartActivityForResult() 是一个 ActivityResultContract 的实现，它定义了启动新 Activity 并接收结果的契约.

        addCityLauncher
                = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            // Only a RESULT_OK return changes the city; a cancelled pick leaves the current
            // location and the saved preferences as they are.
            if (result.getResultCode() == Activity.RESULT_OK) {
                // 选择城市后返回
                Intent i = result.getData();
                locationCity = i.getExtras().getString("CITY");
                    locationId = i.getExtras().getString("CITY_ID");
                    String lat = i.getExtras().getString("CITY_LAT");
                    String lng = i.getExtras().getString("CITY_LNG");
                Logs.w(("lat="+lat)+"，lng="+lng);
                // When both coordinates are present they replace the city ID, longitude first: lat
                // "39.9" and lng "116.4" give "116.4,39.9".
                if(!StringUtils.isEmpty(lat)&&!StringUtils.isEmpty(lng)){
                    locationId=lng+","+lat;
                }

                // Saved so that the next initUI, in a new view or a later launch, restores this
                // choice instead of the defaults.
                SharedPreferencesUtil.putString("SP_LAST_SELECT_CITY", locationCity);
                SharedPreferencesUtil.putString("SP_LAST_SELECT_CITY_ID", locationId);

                // Sends all five requests again for the new location; cached texts such as
                // todayAir keep their old values until the new results arrive.
                initData();
            }
        });
        binding.tvSelectCity.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                final Intent i = new Intent(requireContext(), AddCityActivity.class);
                addCityLauncher.launch(i);
            }
        });
        // Top padding from R.dimen.padding_status_bar, applied to clRoot only while the header is
        // fully collapsed.
        int newTopPadding = (int) getResources().getDimension(R.dimen.padding_status_bar);
        Logs.i("Java示例="+newTopPadding);

        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            // 计算滑动的比例
            // verticalOffset 滑动的偏移量 负数
            // appBarLayout.getTotalScrollRange() 总的滑动范围  固定值

            float scrollPercentage = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
            // 获取最大滑动距离（可折叠的最大距离）
            int maxScrollRange = appBarLayout.getTotalScrollRange();
            Logs.v("onOffsetChanged==" + verticalOffset +"/"+maxScrollRange+ "===>" + scrollPercentage);

            // verticalOffset runs from 0 when expanded to minus the total range when collapsed.
            // With a range of 600, an offset of -600 gives 1.0 and takes this branch, while -300
            // gives 0.5. A range of 0 gives 0/0 = NaN, which fails this test, so the header never
            // counts as collapsed.
            if (scrollPercentage >= 1.0) {
                // 完全折叠状态
                binding.clRoot.setBackgroundColor(getResources().getColor(R.color.white,null));

                isCeiling=true;
                    binding.clRoot.setPadding(0, newTopPadding, 0, 0);

            }else if(isCeiling){
                // Runs once on leaving the collapsed state; later partial offsets skip both
                // branches because isCeiling is now false.
                isCeiling=false;
                    binding.clRoot.setBackgroundResource(R.drawable.bg_calendar);
                    binding.clRoot.setPadding(0, 0, 0, 0);
            }

        });
        // Life indices are laid out four to a row; the 15-day list scrolls horizontally.
        lifeAdapter = new WeatherIndicesAdapter();
        binding.rvLife.setLayoutManager(new GridLayoutManager(requireContext(),4));
        binding.rvLife.setAdapter(lifeAdapter);
        dayAdapter = new WeatherDayAdapter();
        binding.rv15d.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false));
        binding.rv15d.setAdapter(dayAdapter);

        // Last chosen city and ID, with defaults when none was saved; these override the field
        // initial values before initData reads them.
        locationCity=SharedPreferencesUtil.getString("SP_LAST_SELECT_CITY","北京市");
        locationId=SharedPreferencesUtil.getString("SP_LAST_SELECT_CITY_ID","101010100");

    }

    /**
     * Sends five independent requests for locationId. Each answer comes back as its own EventBus
     * event, in any order, and the handler for its type draws it.
     */
    private void initData() {
        binding.tvSelectCity.setText(locationCity);
        WeatherNet.getWeather15Day(locationId);
        WeatherNet.getWeatherNow(locationId);
        WeatherNet.getWeather24H(locationId);
        WeatherNet.getIndicesDay(locationId);
        WeatherNet.getAirNow(locationId);
    }

    // 在不同的线程中调用Event事件的方法
//ThreadMode.MAIN     onEvent()将在UI线程中调用
//ThreadMode.BACKGROUND   在UI线程中发表事件，onEvent()将在后台线程中调用
//ThreadMode.ASYNC      A事件在UI线程中发布，onEvent()在它自己的线程中调用
//ThreadMode.POSTING   在UI线程中发布事件，onEvent()将在同一个线程中调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherDailyBean event) {
        // EventBus picks the handler by the type of the posted object, so each bean class reaches
        // exactly one of these methods.
        set15dUI(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherNowBean event) {
        setNowUI(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherHourlyBean event) {
        set24HourUI(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndicesBean event) {
        setLifeUI(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AirNowBean event) {
        setAirUI(event);
    }

    private void set24HourUI(WeatherHourlyBean weather24HSync) {
        if(weather24HSync==null||weather24HSync.getHourly()==null){
            return;
        }
        List<WeatherHourlyBean.HourlyBean> hourlys = weather24HSync.getHourly();
        List<Weather> weathers=new ArrayList<>();
        // Both start outside the expected temperatures so the first hour replaces them. With no
        // hours the labels show -99℃ and 99℃; hours at 3, 7 and 5 give a max of 7 and a min of 3.
        int maxTemp=-99;
        int minTemp=99;
        for (int i = 0; i < hourlys.size(); i++) {
            WeatherHourlyBean.HourlyBean hourly = hourlys.get(i);
            // Icon and temperature must be integer strings, or parseInt throws
            // NumberFormatException. Characters 11 to 15 of fxTime are the HH:mm part of a time
            // shaped like yyyy-MM-ddTHH:mm+08:00. A new empty Point is passed for each hour.
            Weather weather = new Weather(
                    Integer.parseInt(hourly.getIcon()),
                    Integer.parseInt(hourly.getTemp()),
                    hourly.getText(),
                    hourly.getFxTime().substring(11,16),
                    hourly.getWindScale()+"级",
                    new Point());
            weathers.add(weather);
            maxTemp=Math.max(maxTemp,Integer.parseInt(hourly.getTemp()));
            minTemp=Math.min(minTemp,Integer.parseInt(hourly.getTemp()));
        }

        binding.tvMaxTemp.setText(maxTemp+"℃");
        binding.tvMinTemp.setText(minTemp+"℃");
        binding.indexHorizontalScrollView.setTwentyFourHourView(binding.twentyFourHourView);
        binding.twentyFourHourView.setData(weathers);


    }

    /**
     * Sunset time from the latest daily result, which setNowUI uses to pick the background. It
     * stays 18:00 until a daily result arrives, so a current-weather result that comes first uses
     * that default.
     */
    private String sunSet="18:00";
    private void set15dUI(WeatherDailyBean weatherDaySync) {
        if(weatherDaySync==null||weatherDaySync.getDaily()==null){
            return;
        }
        for (int i = 0; i < weatherDaySync.getDaily().size(); i++) {
            WeatherDailyBean.DailyBean dailyBean = weatherDaySync.getDaily().get(i);
            // Index 0 fills the today card and stores the sunset, and index 1 fills the tomorrow
            // card; every day, these two included, goes to the 15-day adapter.
            if(i==0){
                binding.tvTodayTemp.setText(dailyBean.getTempMin()+"°~"+dailyBean.getTempMax()+"°");
                binding.ivToday.setImageResource(WeatherUtils.getDrawableResourceByStatus(dailyBean.getIconDay()));
                todayWeather=dailyBean.getTextDay();
                binding.tvSunRise.setText(dailyBean.getSunrise());
                binding.tvSunSet.setText(dailyBean.getSunset());
                sunSet=dailyBean.getSunset();
            }else if(i==1){
                binding.tvTomorrowTemp.setText(dailyBean.getTempMin()+"°~"+dailyBean.getTempMax()+"°");
                binding.ivTomorrow.setImageResource(WeatherUtils.getDrawableResourceByStatus(dailyBean.getIconDay()));
                tomorrowWeather=dailyBean.getTextDay();
            }
        }
        // Joins the stored weather and air text. setAirUI does the same join, so whichever of the
        // two results arrives second produces the full text: weather A and air B give "A丨B".
        binding.tvTodayAir.setText(StringUtils.isEmpty(todayAir)?todayWeather:todayWeather+"丨"+todayAir);
        binding.tvTomorrowAir.setText(StringUtils.isEmpty(tomorrowAir)?tomorrowWeather:tomorrowWeather+"丨"+tomorrowAir);
        dayAdapter.submitList(weatherDaySync.getDaily());
    }

    /**
     * Shared between set15dUI and setAirUI; an empty string means that part has not arrived yet,
     * and it is left out of the joined text.
     */
    private String todayWeather = "";
    private String tomorrowWeather ="";
    private String todayAir = "";
    private String tomorrowAir ="";
    private void setAirUI(AirNowBean airNowSync) {
        if(airNowSync==null||airNowSync.getNow()==null){
            return;
        }
        // Shows the AQI value and the category joined by a dash, so 52 and category C give "52-C".
        binding.tvAirQuality.setText(airNowSync.getNow().getAqi()+"-"+airNowSync.getNow().getCategory());
        todayAir=airNowSync.getNow().getCategory();
        tomorrowAir=airNowSync.getNow().getCategory();
        // Mirrors the join in set15dUI with the empty check on the weather side, so air data alone
        // shows just the category.
        binding.tvTodayAir.setText(StringUtils.isEmpty(todayWeather)?todayAir:todayWeather+"丨"+todayAir);
        binding.tvTomorrowAir.setText(StringUtils.isEmpty(tomorrowWeather)?tomorrowAir:tomorrowWeather+"丨"+tomorrowAir);
    }

    private void setLifeUI(IndicesBean indicesDaySync) {
        if(indicesDaySync==null||indicesDaySync.getDailyList()==null){
            return;
        }
        // Replaces the grid content with the new list of indices; a missing list was already
        // rejected above.
        lifeAdapter.submitList(indicesDaySync.getDailyList());
    }

    private void setNowUI(WeatherNowBean bean) {
        if(bean==null||bean.getNow()==null){
            return;
        }

        binding.tvCelsius.setText(bean.getNow().getTemp());
        binding.tvSun.setText(bean.getNow().getText());
        binding.tvFeelsLike.setText(bean.getNow().getFeelsLike()+"°");
        binding.tvWindScale.setText(bean.getNow().getWindDir()+bean.getNow().getWindScale()+"级");
        binding.tvHumidity.setText(bean.getNow().getHumidity()+"%");

        // The choice depends on the stored sunSet as well as the condition text. A later daily
        // result that changes sunSet only affects the background at the next current-weather
        // result.
        int resBg = WeatherUtils.getDrawableBgByStatus(sunSet,bean.getNow().getText());
        binding.llWeatherBg.setBackgroundResource(resBg);

    }
    InfomationFlowAdvertisingUtils mAdvertisingUtils;
    /**
     * Called from each onCreateView; the ad is shown in binding.flAd.
     */
    public void loadBannerAd() {
        // Created once per view (onDestroyView drops it) and reused on later calls.
        if(mAdvertisingUtils==null) {
            mAdvertisingUtils = new InfomationFlowAdvertisingUtils(getActivity(), binding.flAd, "",  0, 0);
        }
        mAdvertisingUtils.loadAd();
    }


    private CpuChannelListManager mCpuChannelListManager;

    private void initBdContent() {
        // The listener field was set when the fragment was constructed; the channel list arrives
        // later in onChannelListLoaded.
        mCpuChannelListManager = new CpuChannelListManager(requireContext(), listener);
        mCpuChannelListManager.loadChannelList("YOUR_BAIDU_APP_ID","");
    }


    private CpuChannelListManager.CpuChannelListListener listener = new CpuChannelListManager.CpuChannelListListener() {
        @Override
        public void onChannelListLoaded(List<CpuChannelResponse> channelResponseList) {
            Logs.d("onChannelListLoaded: " + channelResponseList);

            // The answer can come after the user has left the page, when binding is null.
            if (binding == null || channelResponseList == null || channelResponseList.isEmpty()) {
                return;
            }
            List<String> channels=new ArrayList<>();
            List<Fragment> fragments=new ArrayList<>();
            // Builds one page per channel in list order, so the titles in channels line up with
            // the pages in fragments. Each page gets its channel ID and an empty sub-channel ID.
            for (int i = 0; i < channelResponseList.size(); i++) {
                CpuChannelResponse cpuChannelInfo = channelResponseList.get(i);
                int channelId = cpuChannelInfo.getChannelId();
                String channelName = cpuChannelInfo.getChannelName();
                CpuH5Fragment cpuH5Fragment=new CpuH5Fragment();
                Bundle bundle=new Bundle();
                bundle.putInt("channelId",channelId);
                bundle.putString("subChannelId","");
                cpuH5Fragment.setArguments(bundle);
                fragments.add(cpuH5Fragment);
                // tab页
                channels.add(channelName);
            }

            // Pages are hosted by the child fragment manager, so they belong to this fragment
            // rather than to the activity; setupWithViewPager builds the tabs from the adapter's
            // page titles.
            FragmentViewpager myViewpager=new FragmentViewpager(getChildFragmentManager(),fragments,channels);
            binding.viewpager.setAdapter(myViewpager);
            binding.tabLayout.setupWithViewPager(binding.viewpager);
            // Only page selection is logged; the other two callbacks do nothing.
            binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Logs.i("onPageSelected: " + position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


            Logs.i("黄历频道加载成功");
        }

        @Override
        public void onChannelListError(String msg, int errorCode) {
            // A failure is only logged, and the pager gets no adapter.
            Logs.e("黄历频道加载失败: msg=" + msg + ", errorCode=" + errorCode);
        }
    };


    @Override
    public void onDestroyView() {
        // Released with the view, so the next onCreateView builds a new ad helper bound to the new
        // flAd rather than the old view.
        if(mAdvertisingUtils!=null) {
            mAdvertisingUtils.destoryAd();
            mAdvertisingUtils = null;
        }
        // Cleared before super, so callbacks that arrive later, such as the channel list, see null
        // and stop.
        binding=null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance ends with its host, so a new host gets a fresh fragment.
        if (fragment == this) fragment = null;
    }
}
