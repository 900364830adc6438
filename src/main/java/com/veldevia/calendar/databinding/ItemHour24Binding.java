/*
 * Wraps item_hour_24, a LinearLayout root holding six TextViews: tvDate, tvWeek, tvDayDesc,
 * tvNightDesc, tvWind and tvWindScale. Both inflate overloads build the layout and end in bind,
 * which resolves each TextView by id in a fixed order and constructs the binding only when all six
 * exist. The fields are final, so each instance stays tied to the views found at bind time.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;

public final class ItemHour24Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayDesc;

  @NonNull
  public final TextView tvNightDesc;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindScale;

  private ItemHour24Binding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDayDesc, @NonNull TextView tvNightDesc, @NonNull TextView tvWeek,
      @NonNull TextView tvWind, @NonNull TextView tvWindScale) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDayDesc = tvDayDesc;
    this.tvNightDesc = tvNightDesc;
    this.tvWeek = tvWeek;
    this.tvWind = tvWind;
    this.tvWindScale = tvWindScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHour24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHour24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand means layout params still come from
    // parent, while attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hour_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHour24Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first absent view; for
    // example a layout lacking tv_wind and tv_wind_scale reports tv_wind, because the
    // tv_wind_scale lookup is never reached.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView tvDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_night_desc;
      TextView tvNightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNightDesc == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_scale;
      TextView tvWindScale = ViewBindings.findChildViewById(rootView, id);
      if (tvWindScale == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned views; the root must also be a
      // LinearLayout or the cast throws.
      return new ItemHour24Binding((LinearLayout) rootView, tvDate, tvDayDesc, tvNightDesc, tvWeek,
          tvWind, tvWindScale);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
