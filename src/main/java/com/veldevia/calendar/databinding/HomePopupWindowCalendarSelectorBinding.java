/*
 * Turns the home_popup_window_calendar_selector layout into one object holding typed references to
 * its 16 child views and its LinearLayout root. These include five StringScrollPicker instances,
 * two CheckBox views and several TextView and LinearLayout children. As with the other bindings
 * here, the inflate overloads inflate the layout and hand the root to bind. bind resolves every
 * reference before it calls the private constructor, so a binding object never holds a null view.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;
import com.veldevia.calendar.view.StringScrollPicker;

public final class HomePopupWindowCalendarSelectorBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout, which is the type getRoot
   * exposes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeCbBottomChoice;

  @NonNull
  public final CheckBox homeCbIgnore;

  @NonNull
  public final CheckBox homeCbIgnoreHm;

  @NonNull
  public final LinearLayout homeCbIgnoreHmGroup;

  @NonNull
  public final LinearLayout homeCbIgnoreYearGroup;

  @NonNull
  public final StringScrollPicker homeSspDay;

  @NonNull
  public final StringScrollPicker homeSspHour;

  @NonNull
  public final StringScrollPicker homeSspMinute;

  @NonNull
  public final StringScrollPicker homeSspMonth;

  @NonNull
  public final StringScrollPicker homeSspYear;

  @NonNull
  public final TextView homeTvAverage;

  @NonNull
  public final TextView homeTvCancel;

  @NonNull
  public final TextView homeTvConfirm;

  @NonNull
  public final TextView homeTvLunar;

  @NonNull
  public final TextView tvBackToday;

  @NonNull
  public final TextView tvLunarDate;

  /**
   * Only bind calls this, after all 16 lookups have succeeded, and each value is stored once in a
   * final field.
   */
  private HomePopupWindowCalendarSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCbBottomChoice, @NonNull CheckBox homeCbIgnore,
      @NonNull CheckBox homeCbIgnoreHm, @NonNull LinearLayout homeCbIgnoreHmGroup,
      @NonNull LinearLayout homeCbIgnoreYearGroup, @NonNull StringScrollPicker homeSspDay,
      @NonNull StringScrollPicker homeSspHour, @NonNull StringScrollPicker homeSspMinute,
      @NonNull StringScrollPicker homeSspMonth, @NonNull StringScrollPicker homeSspYear,
      @NonNull TextView homeTvAverage, @NonNull TextView homeTvCancel,
      @NonNull TextView homeTvConfirm, @NonNull TextView homeTvLunar, @NonNull TextView tvBackToday,
      @NonNull TextView tvLunarDate) {
    this.rootView = rootView;
    this.homeCbBottomChoice = homeCbBottomChoice;
    this.homeCbIgnore = homeCbIgnore;
    this.homeCbIgnoreHm = homeCbIgnoreHm;
    this.homeCbIgnoreHmGroup = homeCbIgnoreHmGroup;
    this.homeCbIgnoreYearGroup = homeCbIgnoreYearGroup;
    this.homeSspDay = homeSspDay;
    this.homeSspHour = homeSspHour;
    this.homeSspMinute = homeSspMinute;
    this.homeSspMonth = homeSspMonth;
    this.homeSspYear = homeSspYear;
    this.homeTvAverage = homeTvAverage;
    this.homeTvCancel = homeTvCancel;
    this.homeTvConfirm = homeTvConfirm;
    this.homeTvLunar = homeTvLunar;
    this.tvBackToday = tvBackToday;
    this.tvLunarDate = tvLunarDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container. The caller must then attach the returned root, for
   * example as the content of a popup window, to make it visible.
   */
  @NonNull
  public static HomePopupWindowCalendarSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called without a
   * null check.
   */
  @NonNull
  public static HomePopupWindowCalendarSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params. Attaching is
    // done below so that bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.home_popup_window_calendar_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in field order and stops at the first ID that cannot be found under the
   * root.
   */
  @NonNull
  public static HomePopupWindowCalendarSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id left at the failing ID. The exception
    // after the block uses that ID to build its message.
    missingId: {
      id = R.id.home_cb_bottom_choice;
      LinearLayout homeCbBottomChoice = ViewBindings.findChildViewById(rootView, id);
      if (homeCbBottomChoice == null) {
        break missingId;
      }

      id = R.id.home_cb_ignore;
      CheckBox homeCbIgnore = ViewBindings.findChildViewById(rootView, id);
      if (homeCbIgnore == null) {
        break missingId;
      }

      id = R.id.home_cb_ignore_hm;
      CheckBox homeCbIgnoreHm = ViewBindings.findChildViewById(rootView, id);
      if (homeCbIgnoreHm == null) {
        break missingId;
      }

      id = R.id.home_cb_ignore_hm_group;
      LinearLayout homeCbIgnoreHmGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeCbIgnoreHmGroup == null) {
        break missingId;
      }

      id = R.id.home_cb_ignore_year_group;
      LinearLayout homeCbIgnoreYearGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeCbIgnoreYearGroup == null) {
        break missingId;
      }

      id = R.id.home_ssp_day;
      // The custom picker class must match the view declared with this ID, because the generic
      // lookup casts its result to the declared type.
      StringScrollPicker homeSspDay = ViewBindings.findChildViewById(rootView, id);
      if (homeSspDay == null) {
        break missingId;
      }

      id = R.id.home_ssp_hour;
      StringScrollPicker homeSspHour = ViewBindings.findChildViewById(rootView, id);
      if (homeSspHour == null) {
        break missingId;
      }

      id = R.id.home_ssp_minute;
      StringScrollPicker homeSspMinute = ViewBindings.findChildViewById(rootView, id);
      if (homeSspMinute == null) {
        break missingId;
      }

      id = R.id.home_ssp_month;
      StringScrollPicker homeSspMonth = ViewBindings.findChildViewById(rootView, id);
      if (homeSspMonth == null) {
        break missingId;
      }

      id = R.id.home_ssp_year;
      StringScrollPicker homeSspYear = ViewBindings.findChildViewById(rootView, id);
      if (homeSspYear == null) {
        break missingId;
      }

      id = R.id.home_tv_average;
      TextView homeTvAverage = ViewBindings.findChildViewById(rootView, id);
      if (homeTvAverage == null) {
        break missingId;
      }

      id = R.id.home_tv_cancel;
      TextView homeTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (homeTvCancel == null) {
        break missingId;
      }

      id = R.id.home_tv_confirm;
      TextView homeTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (homeTvConfirm == null) {
        break missingId;
      }

      id = R.id.home_tv_lunar;
      TextView homeTvLunar = ViewBindings.findChildViewById(rootView, id);
      if (homeTvLunar == null) {
        break missingId;
      }

      id = R.id.tv_back_today;
      TextView tvBackToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToday == null) {
        break missingId;
      }

      id = R.id.tv_lunar_date;
      TextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDate == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be a LinearLayout.
      // Any other root view throws a ClassCastException here.
      return new HomePopupWindowCalendarSelectorBinding((LinearLayout) rootView, homeCbBottomChoice,
          homeCbIgnore, homeCbIgnoreHm, homeCbIgnoreHmGroup, homeCbIgnoreYearGroup, homeSspDay,
          homeSspHour, homeSspMinute, homeSspMonth, homeSspYear, homeTvAverage, homeTvCancel,
          homeTvConfirm, homeTvLunar, tvBackToday, tvLunarDate);
    }
    // Reached only after a break. For instance, if home_ssp_minute is missing, the eight lookups
    // before it succeed and the message names home_ssp_minute.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
