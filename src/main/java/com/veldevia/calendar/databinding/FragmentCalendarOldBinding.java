/*
 * Binds the fragment_calendar_old layout, whose root is a LinearLayout, to typed references for
 * sixteen child views. inflate builds the tree and passes its root to bind, which finds each view
 * by id in a fixed order and hands them to the private constructor. No alias of the root is
 * stored, so it is reachable only through getRoot. An instance exists only if all sixteen lookups
 * succeed.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.veldevia.calendar.R;
import com.veldevia.calendar.view.StickyScrollView;

public final class FragmentCalendarOldBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flAd;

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

  @NonNull
  public final RelativeLayout rlGoDetail;

  /**
   * Declared as the app's StickyScrollView. If the view under sv_calendar is some other class, the
   * assignment in bind throws ClassCastException instead of reporting a missing id.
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
   * Called only from bind once every view was found; it stores the references and does nothing
   * else.
   */
  private FragmentCalendarOldBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull FrameLayout flAd, @NonNull FrameLayout flWeb,
      @NonNull ImageView ivToolbarSetting, @NonNull ImageView ivToolbarToday,
      @NonNull LinearLayout llCalendarContent, @NonNull LinearLayout llScrollRoot,
      @NonNull RelativeLayout rlGoDetail, @NonNull StickyScrollView svCalendar,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvGoDetail, @NonNull TextView tvJi,
      @NonNull TextView tvNongli, @NonNull TextView tvNongliDetail, @NonNull TextView tvYi,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flAd = flAd;
    this.flWeb = flWeb;
    this.ivToolbarSetting = ivToolbarSetting;
    this.ivToolbarToday = ivToolbarToday;
    this.llCalendarContent = llCalendarContent;
    this.llScrollRoot = llScrollRoot;
    this.rlGoDetail = rlGoDetail;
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
   * No parent and no attaching, so the root carries no parent-derived layout params.
   */
  @NonNull
  public static FragmentCalendarOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the layout root. A given parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_calendar_old, parent, false);
    // When true, parent must be non-null; the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarOldBinding bind(@NonNull View rootView) {
    // Assigned before every break, so once the block is left it names the view that was missing.
    int id;
    // A null result from any lookup jumps past the return to the error path, and the search ends
    // at that first miss.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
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

      id = R.id.rl_go_detail;
      RelativeLayout rlGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlGoDetail == null) {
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

      // Runs only with all sixteen views in hand. The root cast throws ClassCastException if the
      // root is not a LinearLayout, and that is checked only after the lookups.
      return new FragmentCalendarOldBinding((LinearLayout) rootView, calendarView, flAd, flWeb,
          ivToolbarSetting, ivToolbarToday, llCalendarContent, llScrollRoot, rlGoDetail, svCalendar,
          tvCurrentMonth, tvGoDetail, tvJi, tvNongli, tvNongliDetail, tvYi, viewLine);
    }
    // For example, with calendarView and fl_ad present but fl_web absent, id is R.id.fl_web and
    // the message ends with "id/fl_web". The failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
