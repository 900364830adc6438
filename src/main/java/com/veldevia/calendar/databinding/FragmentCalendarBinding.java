/*
 * Binds the fragment_calendar layout to typed view references. Both inflate methods build the view
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order and
 * hands them all to the private constructor, so no instance exists unless every lookup succeeds.
 * Because of that, callers can read every public field without null checks. The top
 * CoordinatorLayout is reachable both through getRoot and through clRoot.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;
import com.veldevia.calendar.R;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, which narrows the return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final LinearLayout cpuDataContainer;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivToolbarSetting;

  @NonNull
  public final ImageView ivToolbarToday;

  @NonNull
  public final LinearLayout llScrollRoot;

  @NonNull
  public final RelativeLayout rlGoDetail;

  @NonNull
  public final TabLayout tabLayout;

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
  public final View vTips;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewpager;

  private FragmentCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CalendarView calendarView,
      @NonNull CoordinatorLayout clRoot, @NonNull LinearLayout cpuDataContainer,
      @NonNull FrameLayout flAd, @NonNull ImageView ivToolbarSetting,
      @NonNull ImageView ivToolbarToday, @NonNull LinearLayout llScrollRoot,
      @NonNull RelativeLayout rlGoDetail, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvGoDetail, @NonNull TextView tvJi,
      @NonNull TextView tvNongli, @NonNull TextView tvNongliDetail, @NonNull TextView tvYi,
      @NonNull View vTips, @NonNull View viewLine, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calendarView = calendarView;
    this.clRoot = clRoot;
    this.cpuDataContainer = cpuDataContainer;
    this.flAd = flAd;
    this.ivToolbarSetting = ivToolbarSetting;
    this.ivToolbarToday = ivToolbarToday;
    this.llScrollRoot = llScrollRoot;
    this.rlGoDetail = rlGoDetail;
    this.tabLayout = tabLayout;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvGoDetail = tvGoDetail;
    this.tvJi = tvJi;
    this.tvNongli = tvNongli;
    this.tvNongliDetail = tvNongliDetail;
    this.tvYi = tvYi;
    this.vTips = vTips;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the returned view is always the layout root rather
    // than the parent. A non-null parent still supplies layout params for the root. Attaching,
    // when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Set right before each possible break, so after the block it holds the first id that was not
    // found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and falling through
    // to the error below. Lookups stop at the first miss, so later missing ids go unreported.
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

      // This cast runs after the app_bar_layout and calendarView lookups. So a missing one of
      // those is reported before a root of the wrong type, which throws ClassCastException here.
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the second cast yields the same object
      // as clRoot.
      return new FragmentCalendarBinding((CoordinatorLayout) rootView, appBarLayout, calendarView,
          clRoot, cpuDataContainer, flAd, ivToolbarSetting, ivToolbarToday, llScrollRoot,
          rlGoDetail, tabLayout, tvCurrentMonth, tvGoDetail, tvJi, tvNongli, tvNongliDetail, tvYi,
          vTips, viewLine, viewpager);
    }
    // getResourceName gives the package:type/entry form. For example, if every view up to
    // tv_current_month is found but tv_go_detail is not, id holds R.id.tv_go_detail and the
    // message ends in "id/tv_go_detail".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so a caller that tolerates a layout lacking one of these
    // views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
