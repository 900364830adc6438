/*
 * Holds typed references to the views of the fragment_calendar2 layout, which is rooted at a
 * CoordinatorLayout and contains an AppBarLayout and a CalendarView from an outside library.
 * Inflation runs through inflate into bind. bind looks up each required child by id and throws,
 * naming the first one it cannot find, so a constructed instance has every field set. Unlike the
 * other fields, clRoot is not searched for but is the root itself, so clRoot and getRoot() return
 * the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.haibin.calendarview.CalendarView;
import com.veldevia.calendar.R;

/**
 * An instance is bound to exactly one inflated tree. Its final fields never change after
 * construction.
 */
public final class FragmentCalendar2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivToolbarSetting;

  @NonNull
  public final ImageView ivToolbarToday;

  @NonNull
  public final LinearLayout llScrollRoot;

  @NonNull
  public final RelativeLayout rlGoDetail;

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

  /**
   * Typed as plain View, as is viewLine, so only View methods are available without a cast.
   */
  @NonNull
  public final View vTips;

  @NonNull
  public final View viewLine;

  private FragmentCalendar2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CalendarView calendarView,
      @NonNull CoordinatorLayout clRoot, @NonNull FrameLayout flAd, @NonNull FrameLayout flContent,
      @NonNull ImageView ivToolbarSetting, @NonNull ImageView ivToolbarToday,
      @NonNull LinearLayout llScrollRoot, @NonNull RelativeLayout rlGoDetail,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvGoDetail, @NonNull TextView tvJi,
      @NonNull TextView tvNongli, @NonNull TextView tvNongliDetail, @NonNull TextView tvYi,
      @NonNull View vTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calendarView = calendarView;
    this.clRoot = clRoot;
    this.flAd = flAd;
    this.flContent = flContent;
    this.ivToolbarSetting = ivToolbarSetting;
    this.ivToolbarToday = ivToolbarToday;
    this.llScrollRoot = llScrollRoot;
    this.rlGoDetail = rlGoDetail;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvGoDetail = tvGoDetail;
    this.tvJi = tvJi;
    this.tvNongli = tvNongli;
    this.tvNongliDetail = tvNongliDetail;
    this.tvYi = tvYi;
    this.vTips = vTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentCalendar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout's own root, which bind needs. A true
    // attachToParent then requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_calendar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendar2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label lets any failed lookup skip straight to the exception while id keeps the failing
    // value. With both tv_nongli and v_tips missing, tv_nongli is reported because it is checked
    // first.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because findChildViewById searches only below the
      // root and could not match the root's own id. A root of any other type throws
      // ClassCastException here, before the later lookups run.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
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

      id = R.id.v_tips;
      View vTips = ViewBindings.findChildViewById(rootView, id);
      if (vTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. rootView is passed twice, once as the
      // private root and once as clRoot.
      return new FragmentCalendar2Binding((CoordinatorLayout) rootView, appBarLayout, calendarView,
          clRoot, flAd, flContent, ivToolbarSetting, ivToolbarToday, llScrollRoot, rlGoDetail,
          tvCurrentMonth, tvGoDetail, tvJi, tvNongli, tvNongliDetail, tvYi, vTips, viewLine);
    }
    // Example message: "Missing required view with ID: com.veldevia.calendar:id/calendarView".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate nor bind declares it. No partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
