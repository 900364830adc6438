/*
 * Holds typed references to the views of the fragment_almanac_old layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id in a fixed order and only then calls the private
 * constructor. A caller that already has an inflated tree can call bind directly. Every view field
 * is final and set once, so an instance stays tied to the one tree it was bound against and must
 * be rebuilt if that tree is inflated again.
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

/**
 * Every public field is non-null once an instance exists, because bind throws before construction
 * if any lookup fails.
 */
public final class FragmentAlmanacOldBinding implements ViewBinding {
  /**
   * The outermost view of the tree. It is not looked up by id but cast from the view handed to
   * bind, and it is exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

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
  public final TextView tvJieqi;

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
   * Private so that instances come only from bind, which has already checked every argument for
   * null. It only stores the references and does no lookups of its own.
   */
  private FragmentAlmanacOldBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivToolbarSetting,
      @NonNull ImageView ivToolbarToday, @NonNull LinearLayout llShichen,
      @NonNull RecyclerView rvShichen, @NonNull TextView tvBaihua, @NonNull TextView tvBigD,
      @NonNull TextView tvChongsha, @NonNull TextView tvDayNayin, @NonNull TextView tvErshiba,
      @NonNull TextView tvHuangdi, @NonNull TextView tvJi, @NonNull TextView tvJieqi,
      @NonNull TextView tvJishen, @NonNull TextView tvLunarD, @NonNull TextView tvPengzu,
      @NonNull TextView tvShier, @NonNull TextView tvTaishen, @NonNull TextView tvTopD,
      @NonNull TextView tvWeekday, @NonNull TextView tvXiongshen, @NonNull TextView tvYi,
      @NonNull TextView tvZhishen) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivToolbarSetting = ivToolbarSetting;
    this.ivToolbarToday = ivToolbarToday;
    this.llShichen = llShichen;
    this.rvShichen = rvShichen;
    this.tvBaihua = tvBaihua;
    this.tvBigD = tvBigD;
    this.tvChongsha = tvChongsha;
    this.tvDayNayin = tvDayNayin;
    this.tvErshiba = tvErshiba;
    this.tvHuangdi = tvHuangdi;
    this.tvJi = tvJi;
    this.tvJieqi = tvJieqi;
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
  }

  /**
   * Returns the same object bind received, narrowed to NestedScrollView by the cast in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentAlmanacOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it directly
   * without a check.
   */
  @NonNull
  public static FragmentAlmanacOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards keeps the layout's own root in hand. With
    // true, inflate would return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_almanac_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlmanacOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed. The order of the checks decides which id is reported when several are missing: if
    // both tv_jieqi and tv_yi are absent, tv_jieqi is checked first and is the one named.
    missingId: {
      id = R.id.fl_ad;
      // findChildViewById searches below rootView and yields null when no view carries the id. The
      // declared type must match the view's class in the layout, or the assignment throws
      // ClassCastException.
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

      id = R.id.tv_jieqi;
      TextView tvJieqi = ViewBindings.findChildViewById(rootView, id);
      if (tvJieqi == null) {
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

      // Reached only when all twenty-five lookups succeeded. The cast fails with
      // ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentAlmanacOldBinding((NestedScrollView) rootView, flAd, ivLeft, ivRight,
          ivToolbarSetting, ivToolbarToday, llShichen, rvShichen, tvBaihua, tvBigD, tvChongsha,
          tvDayNayin, tvErshiba, tvHuangdi, tvJi, tvJieqi, tvJishen, tvLunarD, tvPengzu, tvShier,
          tvTaishen, tvTopD, tvWeekday, tvXiongshen, tvYi, tvZhishen);
    }
    // Turns the numeric id into a readable name for the message, e.g. "Missing required view with
    // ID: com.veldevia.calendar:id/fl_ad".
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception needs no declaration on inflate or bind, and a missing view
    // ends binding at once instead of leaving a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
