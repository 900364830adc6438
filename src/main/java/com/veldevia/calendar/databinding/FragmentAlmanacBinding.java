/*
 * Gives typed access to the fragment_almanac layout: a CoordinatorLayout root holding an app bar,
 * tabs, a ViewPager, a RecyclerView, an ad FrameLayout and many TextViews and ImageViews. inflate
 * creates the view tree, and bind checks every required id in a fixed order, so a constructed
 * binding has every public view field non-null. The first absent id stops the check and is
 * reported in a NullPointerException. clRoot needs no lookup because it is the root itself.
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

/**
 * Binding for R.layout.fragment_almanac: a CoordinatorLayout root, which also serves as clRoot.
 */
public final class FragmentAlmanacBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as clRoot, since bind passes the one cast root
   * for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivToolbarSetting;

  @NonNull
  public final ImageView ivToolbarToday;

  @NonNull
  public final LinearLayout llShichen;

  @NonNull
  public final RecyclerView rvShichen;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBaihua;

  @NonNull
  public final TextView tvBigD;

  @NonNull
  public final TextView tvChongsha;

  @NonNull
  public final TextView tvDayNayin;

  @NonNull
  public final TextView tvErshiba;

  @NonNull
  public final TextView tvHuangdi;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvJishen;

  @NonNull
  public final TextView tvLunarD;

  @NonNull
  public final TextView tvPengzu;

  @NonNull
  public final TextView tvShier;

  @NonNull
  public final TextView tvTaishen;

  @NonNull
  public final TextView tvTopD;

  @NonNull
  public final TextView tvWeekday;

  @NonNull
  public final TextView tvXiongshen;

  @NonNull
  public final TextView tvYi;

  @NonNull
  public final TextView tvZhishen;

  /**
   * The last id bind checks, so reaching it means every other view was found.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so only bind creates instances, after checking every argument; the arguments follow
   * the field order, which is alphabetical after rootView.
   */
  private FragmentAlmanacBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clRoot,
      @NonNull FrameLayout flAd, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivToolbarSetting, @NonNull ImageView ivToolbarToday,
      @NonNull LinearLayout llShichen, @NonNull RecyclerView rvShichen,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBaihua, @NonNull TextView tvBigD,
      @NonNull TextView tvChongsha, @NonNull TextView tvDayNayin, @NonNull TextView tvErshiba,
      @NonNull TextView tvHuangdi, @NonNull TextView tvJi, @NonNull TextView tvJishen,
      @NonNull TextView tvLunarD, @NonNull TextView tvPengzu, @NonNull TextView tvShier,
      @NonNull TextView tvTaishen, @NonNull TextView tvTopD, @NonNull TextView tvWeekday,
      @NonNull TextView tvXiongshen, @NonNull TextView tvYi, @NonNull TextView tvZhishen,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clRoot = clRoot;
    this.flAd = flAd;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivToolbarSetting = ivToolbarSetting;
    this.ivToolbarToday = ivToolbarToday;
    this.llShichen = llShichen;
    this.rvShichen = rvShichen;
    this.tabLayout = tabLayout;
    this.tvBaihua = tvBaihua;
    this.tvBigD = tvBigD;
    this.tvChongsha = tvChongsha;
    this.tvDayNayin = tvDayNayin;
    this.tvErshiba = tvErshiba;
    this.tvHuangdi = tvHuangdi;
    this.tvJi = tvJi;
    this.tvJishen = tvJishen;
    this.tvLunarD = tvLunarD;
    this.tvPengzu = tvPengzu;
    this.tvShier = tvShier;
    this.tvTaishen = tvTaishen;
    this.tvTopD = tvTopD;
    this.tvWeekday = tvWeekday;
    this.tvXiongshen = tvXiongshen;
    this.tvYi = tvYi;
    this.tvZhishen = tvZhishen;
    this.viewpager = viewpager;
  }

  /**
   * ViewBinding contract: the top view to hand to whatever hosts this layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent at inflation time and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than passed to inflate, so inflate returns the
    // layout's own root instead of parent, and bind receives that root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_almanac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every id check, so both inflate paths fail the same way when a view is missing.
    return bind(root);
  }

  @NonNull
  public static FragmentAlmanacBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path after the block can name the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if both fl_ad and tv_yi are absent,
      // only fl_ad's name appears in the exception.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so clRoot is the root cast directly.
      // This throws ClassCastException if the layout's root is not a CoordinatorLayout, and it
      // runs only after the app bar lookup, so a missing app bar is reported first.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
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

      id = R.id.ll_shichen;
      LinearLayout llShichen = ViewBindings.findChildViewById(rootView, id);
      if (llShichen == null) {
        break missingId;
      }

      id = R.id.rv_shichen;
      RecyclerView rvShichen = ViewBindings.findChildViewById(rootView, id);
      if (rvShichen == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_baihua;
      TextView tvBaihua = ViewBindings.findChildViewById(rootView, id);
      if (tvBaihua == null) {
        break missingId;
      }

      id = R.id.tv_big_d;
      TextView tvBigD = ViewBindings.findChildViewById(rootView, id);
      if (tvBigD == null) {
        break missingId;
      }

      id = R.id.tv_chongsha;
      TextView tvChongsha = ViewBindings.findChildViewById(rootView, id);
      if (tvChongsha == null) {
        break missingId;
      }

      id = R.id.tv_day_nayin;
      TextView tvDayNayin = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNayin == null) {
        break missingId;
      }

      id = R.id.tv_ershiba;
      TextView tvErshiba = ViewBindings.findChildViewById(rootView, id);
      if (tvErshiba == null) {
        break missingId;
      }

      id = R.id.tv_huangdi;
      TextView tvHuangdi = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangdi == null) {
        break missingId;
      }

      id = R.id.tv_ji;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tv_jishen;
      TextView tvJishen = ViewBindings.findChildViewById(rootView, id);
      if (tvJishen == null) {
        break missingId;
      }

      id = R.id.tv_lunar_d;
      TextView tvLunarD = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarD == null) {
        break missingId;
      }

      id = R.id.tv_pengzu;
      TextView tvPengzu = ViewBindings.findChildViewById(rootView, id);
      if (tvPengzu == null) {
        break missingId;
      }

      id = R.id.tv_shier;
      TextView tvShier = ViewBindings.findChildViewById(rootView, id);
      if (tvShier == null) {
        break missingId;
      }

      id = R.id.tv_taishen;
      TextView tvTaishen = ViewBindings.findChildViewById(rootView, id);
      if (tvTaishen == null) {
        break missingId;
      }

      id = R.id.tv_top_d;
      TextView tvTopD = ViewBindings.findChildViewById(rootView, id);
      if (tvTopD == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      id = R.id.tv_xiongshen;
      TextView tvXiongshen = ViewBindings.findChildViewById(rootView, id);
      if (tvXiongshen == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.id.tv_zhishen;
      TextView tvZhishen = ViewBindings.findChildViewById(rootView, id);
      if (tvZhishen == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as clRoot, so getRoot() and clRoot refer to the
      // same view.
      return new FragmentAlmanacBinding((CoordinatorLayout) rootView, appBarLayout, clRoot, flAd,
          ivLeft, ivRight, ivToolbarSetting, ivToolbarToday, llShichen, rvShichen, tabLayout,
          tvBaihua, tvBigD, tvChongsha, tvDayNayin, tvErshiba, tvHuangdi, tvJi, tvJishen, tvLunarD,
          tvPengzu, tvShier, tvTaishen, tvTopD, tvWeekday, tvXiongshen, tvYi, tvZhishen, viewpager);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so a missing tv_yi is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that no longer matches this binding fails at inflate or bind time
    // rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
