/*
 * Turns the fragment_weather_old layout into one object holding typed references to its 25 child
 * views and its NestedScrollView root. Callers either inflate the layout through an inflate
 * overload, which ends in bind, or pass an already inflated root straight to bind. bind looks up
 * every view by resource ID before it builds anything, so a binding either holds all of its views
 * or is never created. Each field is final and is set once in the private constructor, and bind is
 * the only caller of that constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;
import com.veldevia.calendar.weather.twfour.Index24HorizontalScrollView;
import com.veldevia.calendar.weather.twfour.TwentyFourHourView;

public final class FragmentWeatherOldBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, held with its narrowed type so getRoot can return a
   * NestedScrollView without a cast at each call site.
   */
  @NonNull
  private final NestedScrollView rootView;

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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is a view
   * already found in the inflated tree.
   */
  private FragmentWeatherOldBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout flAd,
      @NonNull Index24HorizontalScrollView indexHorizontalScrollView, @NonNull ImageView ivToday,
      @NonNull ImageView ivTomorrow, @NonNull ImageView ivToolbarSetting,
      @NonNull LinearLayout llWeatherBg, @NonNull RecyclerView rv15d, @NonNull RecyclerView rvLife,
      @NonNull TextView tv15dTitle, @NonNull TextView tvAirQuality, @NonNull TextView tvCelsius,
      @NonNull TextView tvFeelsLike, @NonNull TextView tvHumidity, @NonNull TextView tvMaxTemp,
      @NonNull TextView tvMinTemp, @NonNull TextView tvSelectCity, @NonNull TextView tvSun,
      @NonNull TextView tvSunRise, @NonNull TextView tvSunSet, @NonNull TextView tvTodayAir,
      @NonNull TextView tvTodayTemp, @NonNull TextView tvTomorrowAir,
      @NonNull TextView tvTomorrowTemp, @NonNull TextView tvWindScale,
      @NonNull TwentyFourHourView twentyFourHourView) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.indexHorizontalScrollView = indexHorizontalScrollView;
    this.ivToday = ivToday;
    this.ivTomorrow = ivTomorrow;
    this.ivToolbarSetting = ivToolbarSetting;
    this.llWeatherBg = llWeatherBg;
    this.rv15d = rv15d;
    this.rvLife = rvLife;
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
  }

  /**
   * Returns the root itself, not a copy, so a fragment can return this from its view creation step
   * and the bound child views stay inside it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static FragmentWeatherOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added through
   * parent.addView. With a null parent and true, that call throws a NullPointerException after
   * inflation has finished.
   */
  @NonNull
  public static FragmentWeatherOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that parent is used only to build layout params for
    // the root, and the attaching, if wanted, is done below as its own step.
    View root = inflater.inflate(R.layout.fragment_weather_old, parent, false);
    // Adding happens before bind, so a missing child view throws after the root is already in
    // parent. A caller that catches that exception has to remove the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing ID, in the order the fields are declared, and returns a binding
   * only when all 25 lookups succeed.
   */
  @NonNull
  public static FragmentWeatherOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single error exit. Each failed lookup breaks out with id still
    // holding the ID that was not found, so the throw below can name it.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.index_horizontal_scroll_view;
      // findChildViewById is generic, so the result is cast to the declared type. If a view of
      // another class has this ID, the assignment throws a ClassCastException instead of returning
      // null.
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

      id = R.id.twenty_four_hour_view;
      TwentyFourHourView twentyFourHourView = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourHourView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView. Passing any other
      // kind of view to bind fails here with a ClassCastException, even after every child lookup
      // has succeeded.
      return new FragmentWeatherOldBinding((NestedScrollView) rootView, flAd,
          indexHorizontalScrollView, ivToday, ivTomorrow, ivToolbarSetting, llWeatherBg, rv15d,
          rvLife, tv15dTitle, tvAirQuality, tvCelsius, tvFeelsLike, tvHumidity, tvMaxTemp,
          tvMinTemp, tvSelectCity, tvSun, tvSunRise, tvSunSet, tvTodayAir, tvTodayTemp,
          tvTomorrowAir, tvTomorrowTemp, tvWindScale, twentyFourHourView);
    }
    // Only reached through a break, so id is always the ID that failed. For example, if
    // tv_humidity is absent, the lookups from fl_ad through tv_feels_like succeed and the message
    // ends with the resource name in package:id/tv_humidity form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
