/*
 * Binds the fragment_calendar_temp layout, rooted in a LinearLayout, to typed references for
 * fourteen child views. Either inflate path ends in bind, which finds the views by id in a fixed
 * order and passes them to the private constructor only when all are present. Otherwise bind
 * throws, naming the first id it could not find. The root is exposed only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.veldevia.calendar.R;
import com.veldevia.calendar.view.StickyScrollView;

public final class FragmentCalendarTempBinding implements ViewBinding {
  /**
   * Root of the tree, private; getRoot hands it out as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final ImageView ivToolbarSetting;

  @NonNull
  public final ImageView ivToolbarToday;

  @NonNull
  public final LinearLayout llCalendarContent;

  @NonNull
  public final LinearLayout llScrollRoot;

  /**
   * Must actually be the app's StickyScrollView. Any other class under sv_calendar makes bind fail
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final StickyScrollView svCalendar;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvNongli;

  @NonNull
  public final TextView tvNongliDetail;

  @NonNull
  public final TextView tvYi;

  @NonNull
  public final View viewLine;

  /**
   * Only bind reaches this, with every argument already checked non-null.
   */
  private FragmentCalendarTempBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull FrameLayout flWeb, @NonNull ImageView ivToolbarSetting,
      @NonNull ImageView ivToolbarToday, @NonNull LinearLayout llCalendarContent,
      @NonNull LinearLayout llScrollRoot, @NonNull StickyScrollView svCalendar,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvGoDetail, @NonNull TextView tvJi,
      @NonNull TextView tvNongli, @NonNull TextView tvNongliDetail, @NonNull TextView tvYi,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flWeb = flWeb;
    this.ivToolbarSetting = ivToolbarSetting;
    this.ivToolbarToday = ivToolbarToday;
    this.llCalendarContent = llCalendarContent;
    this.llScrollRoot = llScrollRoot;
    this.svCalendar = svCalendar;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvGoDetail = tvGoDetail;
    this.tvJi = tvJi;
    this.tvNongli = tvNongli;
    this.tvNongliDetail = tvNongliDetail;
    this.tvYi = tvYi;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static FragmentCalendarTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is the layout root in every case.
    View root = inflater.inflate(R.layout.fragment_calendar_temp, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarTempBinding bind(@NonNull View rootView) {
    // Updated before each lookup; since every break follows an assignment, it is always set when
    // read after the block.
    int id;
    // The first lookup returning null exits this block early; views after it are not checked.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_web;
      FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_setting;
      ImageView ivToolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSetting == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_today;
      ImageView ivToolbarToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarToday == null) {
        break missingId;
      }

      id = R.id.ll_calendar_content;
      LinearLayout llCalendarContent = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarContent == null) {
        break missingId;
      }

      id = R.id.ll_scroll_root;
      LinearLayout llScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (llScrollRoot == null) {
        break missingId;
      }

      id = R.id.sv_calendar;
      StickyScrollView svCalendar = ViewBindings.findChildViewById(rootView, id);
      if (svCalendar == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_ji;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tv_nongli;
      TextView tvNongli = ViewBindings.findChildViewById(rootView, id);
      if (tvNongli == null) {
        break missingId;
      }

      id = R.id.tv_nongli_detail;
      TextView tvNongliDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNongliDetail == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a wrong root type shows up only after all
      // fourteen ids were found.
      return new FragmentCalendarTempBinding((LinearLayout) rootView, calendarView, flWeb,
          ivToolbarSetting, ivToolbarToday, llCalendarContent, llScrollRoot, svCalendar,
          tvCurrentMonth, tvGoDetail, tvJi, tvNongli, tvNongliDetail, tvYi, viewLine);
    }
    // For example, if ll_scroll_root is the first id absent, the message reads "Missing required
    // view with ID: " plus the full name ending in "id/ll_scroll_root". The error is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
