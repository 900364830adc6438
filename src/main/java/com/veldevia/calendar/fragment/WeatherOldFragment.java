/*
 * Shows the weather for one chosen location. On view creation it restores the last city from
 * shared preferences and fires five WeatherNet requests, then fills the screen as the matching
 * result beans arrive over EventBus on the main thread. Each bean type has its own handler. The
 * handlers share state fields, so the daily forecast and air quality merge into one label
 * whichever arrives first, and the sunset time picks the background. Picking a city in
 * AddCityActivity stores it and repeats the requests, and a feed ad is loaded into the view and
 * released with it.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.indices.IndicesBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.veldevia.calendar.ad.InfomationFlowAdvertisingUtils;
import com.veldevia.calendar.adapter.WeatherDayAdapter;
import com.veldevia.calendar.adapter.WeatherIndicesAdapter;
import com.veldevia.calendar.base.BaseFragment;
import com.veldevia.calendar.databinding.FragmentWeatherOldBinding;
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

/**
 * Handlers receive results only between onStart and onStop, while the fragment is registered with
 * EventBus; plain events posted while it is stopped are not delivered to it.
 */
public class WeatherOldFragment extends BaseFragment {

    /**
     * Once set, newInstance returns this same instance on every later call, until it is destroyed
     * with its host (onDestroy clears it).
     */
    static WeatherOldFragment fragment;
    /**
     * Set in onCreateView and cleared in onDestroyView; EventBus registration ends in onStop,
     * which comes before onDestroyView, so the handlers run only while the binding is set.
     */
    private FragmentWeatherOldBinding binding;
    InfomationFlowAdvertisingUtils mAdvertisingUtils;
    private String locationCity = "北京";
    /**
     * Holds either a city id or a "lng,lat" pair, and is passed as the query to every WeatherNet
     * call.
     */
    private String locationId = "101010100";
    /**
     * Written by the daily forecast and read by setNowUI to choose the background; if current
     * conditions arrive first, the default 18:00 is used.
     */
    private String sunSet = "18:00";
    /**
     * These four texts let set15dUI and setAirUI each rebuild the today and tomorrow labels from
     * both sources, so the combined label comes out the same in either arrival order.
     */
    private String todayWeather = "";
    private String tomorrowWeather = "";
    private String todayAir = "";
    private String tomorrowAir = "";
    public static WeatherOldFragment newInstance() {
        if (fragment == null) {
            fragment = new WeatherOldFragment();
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
        // Paired with unregister in onStop so repeated start/stop cycles stay balanced; EventBus
        // rejects a second register of the same subscriber.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWeatherOldBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // initUI must come first: it creates the adapters and reads the saved location that
        // initData queries.
        initUI();
        initData();
        loadBannerAd();
        return root;
    }

    ActivityResultLauncher<Intent> addCityLauncher;
    WeatherIndicesAdapter lifeAdapter;
    WeatherDayAdapter dayAdapter;
    private void initUI() {
        binding.tv15dTitle.setText("15天预报");
        binding.ivToolbarSetting.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent i = new Intent(requireActivity(), SettingActivity.class);
                startActivity(i);
            }
        });
        // Registered during onCreateView, before the fragment is started, as the Activity Result
        // API requires.
        addCityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        locationCity = data.getExtras().getString("CITY");
                        locationId = data.getExtras().getString("CITY_ID");
                        String lat = data.getExtras().getString("CITY_LAT");
                        String lng = data.getExtras().getString("CITY_LNG");
                        Logs.w("lat=" + lat + "，lng=" + lng);
                        // Coordinates, when present, replace the city id as the location query
                        if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
                            // Example: lat 39.9 and lng 116.4 give the query "116.4,39.9".
                            locationId = lng + "," + lat;
                        }
                        // Storing the id or coordinates lets initUI restore this choice the next
                        // time the view is created.
                        SharedPreferencesUtil.putString("SP_LAST_SELECT_CITY", locationCity);
                        SharedPreferencesUtil.putString("SP_LAST_SELECT_CITY_ID", locationId);
                        initData();
                    }
                });
        binding.tvSelectCity.setOnClickListener(new onNoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent i = new Intent(requireContext(), AddCityActivity.class);
                addCityLauncher.launch(i);
            }
        });
        lifeAdapter = new WeatherIndicesAdapter();
        binding.rvLife.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.rvLife.setAdapter(lifeAdapter);
        dayAdapter = new WeatherDayAdapter();
        binding.rv15d.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rv15d.setAdapter(dayAdapter);
        locationCity = SharedPreferencesUtil.getString("SP_LAST_SELECT_CITY", "北京市");
        locationId = SharedPreferencesUtil.getString("SP_LAST_SELECT_CITY_ID", "101010100");
    }
    private void initData(){
        binding.tvSelectCity.setText(locationCity);
        // The five requests are independent, and each result comes back as its own event to the
        // matching overload below. Nothing orders them, so each handler updates only its own views
        // plus the shared fields.
        WeatherNet.getWeather15Day(locationId);
        WeatherNet.getWeatherNow(locationId);
        WeatherNet.getWeather24H(locationId);
        WeatherNet.getIndicesDay(locationId);
        WeatherNet.getAirNow(locationId);
    }
    /**
     * EventBus picks the overload by the posted bean's type and delivers on the main thread, so
     * these handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherDailyBean event){
        set15dUI(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherNowBean event){
        setNowUI(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherHourlyBean event){
        set24HourUI(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndicesBean event){
        setLifeUI(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AirNowBean event){
        setAirUI(event);
    }

    private  void set24HourUI(WeatherHourlyBean weather24HSync){
        if (weather24HSync == null || weather24HSync.getHourly() == null) return;
        List<WeatherHourlyBean.HourlyBean> hourlys = weather24HSync.getHourly();
        List<Weather> weathers = new ArrayList<Weather>();
        // Both start outside normal temperatures so the first hour sets each of them; with an
        // empty list the labels show -99℃ and 99℃.
        int tempMax = -99;
        int tempMin = 99;
        for (int i=0;i< hourlys.size();i++){
            WeatherHourlyBean.HourlyBean hourly = hourlys.get(i);
            // Icon and temperature are parsed as ints. Characters 11 to 15 of fxTime are the HH:mm
            // part of a yyyy-MM-ddTHH:mm time, so "…T15:00+08:00" gives "15:00".
            Weather weather = new Weather(Integer.parseInt(hourly.getIcon()),Integer.parseInt(hourly.getTemp()),hourly.getText(),hourly.getFxTime().substring(11,16),hourly.getWindScale()+"级",new Point());
            weathers.add(weather);
            tempMax = Math.max(tempMax,Integer.parseInt(hourly.getTemp()));
            tempMin = Math.min(tempMin,Integer.parseInt(hourly.getTemp()));
        }
        binding.tvMaxTemp.setText(tempMax+"℃");
        binding.tvMinTemp.setText(tempMin+"℃");
        binding.indexHorizontalScrollView.setTwentyFourHourView(binding.twentyFourHourView);
        binding.twentyFourHourView.setData(weathers);
    }

    private  void set15dUI(WeatherDailyBean weatherDaySync){
        if (weatherDaySync == null || weatherDaySync.getDaily() == null) return;
        for (int i=0;i<weatherDaySync.getDaily().size();i++){
            WeatherDailyBean.DailyBean dailyBean = weatherDaySync.getDaily().get(i);
            // Only the first two days feed the today and tomorrow cards. Day 0 also supplies
            // sunrise, sunset and the sunSet value used for the background.
            if (i == 0){
                binding.tvTodayTemp.setText(dailyBean.getTempMin()+"°~"+dailyBean.getTempMax()+"°");
                binding.ivToday.setImageResource(WeatherUtils.getDrawableResourceByStatus(dailyBean.getIconDay()));
                todayWeather = dailyBean.getTextDay();
                binding.tvSunRise.setText(dailyBean.getSunrise());
                binding.tvSunSet.setText(dailyBean.getSunset());
                sunSet = dailyBean.getSunset();
            }else if (i == 1){
                binding.tvTomorrowTemp.setText(dailyBean.getTempMin()+"°~"+dailyBean.getTempMax()+"°");
                binding.ivTomorrow.setImageResource(WeatherUtils.getDrawableResourceByStatus(dailyBean.getIconDay()));
                tomorrowWeather = dailyBean.getTextDay();
            }
        }
        // Example: with todayWeather "Sunny" and todayAir "Good" this shows "Sunny丨Good"; before
        // air quality arrives it shows just "Sunny".
        binding.tvTodayAir.setText(StringUtils.isEmpty(todayAir) ? todayWeather : todayWeather+"丨"+todayAir);
        binding.tvTomorrowAir.setText(StringUtils.isEmpty(tomorrowAir) ? tomorrowWeather : tomorrowWeather+"丨"+tomorrowAir);
        // The adapter gets every day in the list for the horizontal strip, not just the two shown
        // in the cards.
        dayAdapter.submitList(weatherDaySync.getDaily());
    }

    private  void setAirUI(AirNowBean airNowSync){
        if (airNowSync == null || airNowSync.getNow() == null) return;
        // Example: AQI 45 with category "Good" shows as "45-Good".
        binding.tvAirQuality.setText(airNowSync.getNow().getAqi()+"-"+airNowSync.getNow().getCategory());
        todayAir = airNowSync.getNow().getCategory();
        // The current air category is reused for tomorrow's label, since only current air quality
        // is requested.
        tomorrowAir = airNowSync.getNow().getCategory();
        binding.tvTodayAir.setText(StringUtils.isEmpty(todayWeather) ? todayAir : todayWeather+"丨"+todayAir);
        binding.tvTomorrowAir.setText(StringUtils.isEmpty(tomorrowWeather) ? tomorrowAir : tomorrowWeather+"丨"+tomorrowAir);

    }
    private  void setLifeUI(IndicesBean indicesDaySync){
        if (indicesDaySync == null || indicesDaySync.getDailyList() == null) return;
        lifeAdapter.submitList(indicesDaySync.getDailyList());
    }

    private void setNowUI(WeatherNowBean bean) {
        if (bean == null || bean.getNow() == null) return;
        binding.tvCelsius.setText(bean.getNow().getTemp());
        binding.tvSun.setText(bean.getNow().getText());
        binding.tvFeelsLike.setText(bean.getNow().getFeelsLike()+"°");
        binding.tvWindScale.setText(bean.getNow().getWindDir()+bean.getNow().getWindScale()+"级");
        binding.tvHumidity.setText(bean.getNow().getHumidity()+"%");
        // The background depends on both the condition text and the latest known sunset time.
        int resBg = WeatherUtils.getDrawableBgByStatus(sunSet,bean.getNow().getText());
        binding.llWeatherBg.setBackgroundResource(resBg);
    }
    public void loadBannerAd(){
        // The ad helper is created on the first call for each view only; later calls reuse it and
        // just load again.
        if (mAdvertisingUtils == null){
            mAdvertisingUtils = new InfomationFlowAdvertisingUtils(getActivity(),binding.flAd,"",0,0);
        }
        mAdvertisingUtils.loadAd();
    }
    @Override
    public void onDestroyView() {
        if (mAdvertisingUtils != null){
            // The ad is released with the view, and clearing the field makes loadBannerAd build a
            // new helper for the next view.
            mAdvertisingUtils.destoryAd();
            mAdvertisingUtils = null;
        }
        // Dropping the binding releases the old view tree once the view is destroyed.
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
