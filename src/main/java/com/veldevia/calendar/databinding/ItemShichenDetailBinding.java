/*
 * Wraps item_shichen_detail, a LinearLayout root exposed as both getRoot and llRoot, with the ivJx
 * ImageView and six TextViews: tvHour, tvHourSelect, tvTime, tvShen, tvYi and tvJi. Either inflate
 * overload inflates the layout and passes it to bind, which resolves seven children by id in a
 * fixed order and builds the binding only when each one is found. The fields are final, so a
 * binding stays tied to the views found at bind time.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;

public final class ItemShichenDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJx;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourSelect;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvShen;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYi;

  private ItemShichenDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJx,
      @NonNull LinearLayout llRoot, @NonNull TextView tvHour, @NonNull TextView tvHourSelect,
      @NonNull TextView tvJi, @NonNull TextView tvShen, @NonNull TextView tvTime,
      @NonNull TextView tvYi) {
    this.rootView = rootView;
    this.ivJx = ivJx;
    this.llRoot = llRoot;
    this.tvHour = tvHour;
    this.tvHourSelect = tvHourSelect;
    this.tvJi = tvJi;
    this.tvShen = tvShen;
    this.tvTime = tvTime;
    this.tvYi = tvYi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShichenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShichenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; attaching is done separately below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shichen_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShichenDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is iv_jx, tv_hour, tv_hour_select, tv_ji, tv_shen, tv_time, tv_yi; a layout
    // missing both tv_shen and tv_yi reports tv_shen, because the break happens at the first null.
    missingId: {
      id = R.id.iv_jx;
      ImageView ivJx = ViewBindings.findChildViewById(rootView, id);
      if (ivJx == null) {
        break missingId;
      }

      // llRoot is the root itself rather than a looked-up child, so it has no null check; the cast
      // runs only after iv_jx is found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_select;
      TextView tvHourSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvHourSelect == null) {
        break missingId;
      }

      id = R.id.tv_ji;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tv_shen;
      TextView tvShen = ViewBindings.findChildViewById(rootView, id);
      if (tvShen == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      return new ItemShichenDetailBinding((LinearLayout) rootView, ivJx, llRoot, tvHour,
          tvHourSelect, tvJi, tvShen, tvTime, tvYi);
    }
    // id holds the failing lookup's id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
