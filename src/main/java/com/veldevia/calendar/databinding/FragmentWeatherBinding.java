/*
 * Collects typed references to the views of the fragment_weather layout, whose root is a
 * CoordinatorLayout. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an existing root to bind directly. bind looks up twenty-nine
 * children in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. The root itself is not looked up by id but
 * cast and stored twice, as rootView and as clRoot. Because the constructor is private and called
 * only from bind, every public field of a returned binding is non-null.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.veldevia.calendar.R;
import com.veldevia.calendar.weather.twfour.Index24HorizontalScrollView;
import com.veldevia.calendar.weather.twfour.TwentyFourHourView;

public final class FragmentWeatherBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and it is the very object also stored in
   * clRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not found by an id lookup: bind fills it by casting the root view, so it always refers to the
   * same instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final LinearLayout cpuDataContainer;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final Index24HorizontalScrollView indexHorizontalScrollView;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final ImageView ivTomorrow;

  @NonNull
  public final ImageView ivToolbarSetting;

  @NonNull
  public final LinearLayout llWeatherBg;

  @NonNull
  public final RecyclerView rv15d;

  @NonNull
  public final RecyclerView rvLife;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv15dTitle;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvCelsius;

  @NonNull
  public final TextView tvFeelsLike;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvSelectCity;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvSunRise;

  @NonNull
  public final TextView tvSunSet;

  @NonNull
  public final TextView tvTodayAir;

  @NonNull
  public final TextView tvTodayTemp;

  @NonNull
  public final TextView tvTomorrowAir;

  @NonNull
  public final TextView tvTomorrowTemp;

  @NonNull
  public final TextView tvWindScale;

  @NonNull
  public final TwentyFourHourView twentyFourHourView;

  @NonNull
  public final ViewPager viewpager;

  private FragmentWeatherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clRoot,
      @NonNull LinearLayout cpuDataContainer, @NonNull FrameLayout flAd,
      @NonNull Index24HorizontalScrollView indexHorizontalScrollView, @NonNull ImageView ivToday,
      @NonNull ImageView ivTomorrow, @NonNull ImageView ivToolbarSetting,
      @NonNull LinearLayout llWeatherBg, @NonNull RecyclerView rv15d,
      @NonNull RecyclerView rvLife, @NonNull TabLayout tabLayout, @NonNull TextView tv15dTitle,
      @NonNull TextView tvAirQuality, @NonNull TextView tvCelsius, @NonNull TextView tvFeelsLike,
      @NonNull TextView tvHumidity, @NonNull TextView tvMaxTemp, @NonNull TextView tvMinTemp,
      @NonNull TextView tvSelectCity, @NonNull TextView tvSun, @NonNull TextView tvSunRise,
      @NonNull TextView tvSunSet, @NonNull TextView tvTodayAir, @NonNull TextView tvTodayTemp,
      @NonNull TextView tvTomorrowAir, @NonNull TextView tvTomorrowTemp,
      @NonNull TextView tvWindScale, @NonNull TwentyFourHourView twentyFourHourView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clRoot = clRoot;
    this.cpuDataContainer = cpuDataContainer;
    this.flAd = flAd;
    this.indexHorizontalScrollView = indexHorizontalScrollView;
    this.ivToday = ivToday;
    this.ivTomorrow = ivTomorrow;
    this.ivToolbarSetting = ivToolbarSetting;
    this.llWeatherBg = llWeatherBg;
    this.rv15d = rv15d;
    this.rvLife = rvLife;
    this.tabLayout = tabLayout;
    this.tv15dTitle = tv15dTitle;
    this.tvAirQuality = tvAirQuality;
    this.tvCelsius = tvCelsius;
    this.tvFeelsLike = tvFeelsLike;
    this.tvHumidity = tvHumidity;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvSelectCity = tvSelectCity;
    this.tvSun = tvSun;
    this.tvSunRise = tvSunRise;
    this.tvSunSet = tvSunSet;
    this.tvTodayAir = tvTodayAir;
    this.tvTodayTemp = tvTodayTemp;
    this.tvTomorrowAir = tvTomorrowAir;
    this.tvTomorrowTemp = tvTomorrowTemp;
    this.tvWindScale = tvWindScale;
    this.twentyFourHourView = twentyFourHourView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout given to bind, identical to clRoot.
    return rootView;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout
    // root rather than parent, and bind receives the CoordinatorLayout it expects.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers asking for
    // attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, carrying the
    // failed id in id.
    missingId: {
      // Each id is assigned before its lookup so that after a break it names the view that was not
      // found.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root serves as clRoot. Casting here, after the first lookup but before the other
      // twenty-eight, makes a root that is not a CoordinatorLayout raise ClassCastException
      // without running the remaining searches.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      id = R.id.cpuDataContainer;
      LinearLayout cpuDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpuDataContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.index_horizontal_scroll_view;
      // findChildViewById is generic, so the type check happens on this assignment. A view with
      // this id that is not an Index24HorizontalScrollView throws ClassCastException instead of
      // taking the missing-id path, and the same holds for every typed lookup here.
      Index24HorizontalScrollView indexHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (indexHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_today;
      ImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow;
      ImageView ivTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTomorrow == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_setting;
      ImageView ivToolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSetting == null) {
        break missingId;
      }

      id = R.id.ll_weather_bg;
      LinearLayout llWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherBg == null) {
        break missingId;
      }

      id = R.id.rv_15d;
      RecyclerView rv15d = ViewBindings.findChildViewById(rootView, id);
      if (rv15d == null) {
        break missingId;
      }

      id = R.id.rv_life;
      RecyclerView rvLife = ViewBindings.findChildViewById(rootView, id);
      if (rvLife == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_15d_title;
      TextView tv15dTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv15dTitle == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView tvAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_celsius;
      TextView tvCelsius = ViewBindings.findChildViewById(rootView, id);
      if (tvCelsius == null) {
        break missingId;
      }

      id = R.id.tv_feels_like;
      TextView tvFeelsLike = ViewBindings.findChildViewById(rootView, id);
      if (tvFeelsLike == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      TextView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_sun_rise;
      TextView tvSunRise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunRise == null) {
        break missingId;
      }

      id = R.id.tv_sun_set;
      TextView tvSunSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSunSet == null) {
        break missingId;
      }

      id = R.id.tv_today_air;
      TextView tvTodayAir = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayAir == null) {
        break missingId;
      }

      id = R.id.tv_today_temp;
      TextView tvTodayTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTemp == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_air;
      TextView tvTomorrowAir = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowAir == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_temp;
      TextView tvTomorrowTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowTemp == null) {
        break missingId;
      }

      id = R.id.tv_wind_scale;
      TextView tvWindScale = ViewBindings.findChildViewById(rootView, id);
      if (tvWindScale == null) {
        break missingId;
      }

      // Like the other children, this custom view is found only by id, so the layout must give it
      // exactly this id for binding to succeed.
      id = R.id.twenty_four_hour_view;
      TwentyFourHourView twentyFourHourView = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourHourView == null) {
        break missingId;
      }

      // This is the last lookup, so a missing viewpager is reported only when every earlier id was
      // present, because the first failure breaks out at once.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All twenty-nine lookups succeeded. The root is cast again and passed as both rootView and
      // clRoot, so the two fields share one instance.
      return new FragmentWeatherBinding((CoordinatorLayout) rootView, appBarLayout, clRoot,
          cpuDataContainer, flAd, indexHorizontalScrollView, ivToday, ivTomorrow, ivToolbarSetting,
          llWeatherBg, rv15d, rvLife, tabLayout, tv15dTitle, tvAirQuality, tvCelsius, tvFeelsLike,
          tvHumidity, tvMaxTemp, tvMinTemp, tvSelectCity, tvSun, tvSunRise, tvSunSet, tvTodayAir,
          tvTodayTemp, tvTomorrowAir, tvTomorrowTemp, tvWindScale, twentyFourHourView, viewpager);
    }
    // id still holds the lookup that failed; for example, tv_wind_scale if every earlier view was
    // found but that one was not. getResourceName turns it into the package:type/entry string used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
