/*
 * Holds typed references to the seven views of one weather day row under a LinearLayout root.
 * inflate creates the row and hands it to bind. bind looks up each child by id and builds the
 * binding only when all seven are found. Otherwise it throws an exception naming the first id that
 * was not found.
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

public final class ItemWeatherDayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAir;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateStr;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvWind;

    private ItemWeatherDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
        @NonNull TextView tvAir, @NonNull TextView tvDate, @NonNull TextView tvDateStr,
        @NonNull TextView tvTemp, @NonNull TextView tvText, @NonNull TextView tvWind) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
      this.tvAir = tvAir;
      this.tvDate = tvDate;
      this.tvDateStr = tvDateStr;
      this.tvTemp = tvTemp;
      this.tvText = tvText;
      this.tvWind = tvWind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemWeatherDayBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeatherDayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching lets the parent supply layout parameters; addView below does
      // the attaching, so attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.item_weather_day, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemWeatherDayBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when the labelled block is left early it still
      // holds the id of the view that was not found.
      int id;
      missingId: {
        id = R.id.iv_icon;
        // Lookups run in a fixed order and stop at the first null; if both tv_air and tv_wind are
        // absent, only tv_air is reported. A view with the right id but another class fails with
        // ClassCastException on assignment instead of the missing-view message.
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
          break missingId;
        }

        id = R.id.tv_air;
        TextView tvAir = ViewBindings.findChildViewById(rootView, id);
        if (tvAir == null) {
          break missingId;
        }

        id = R.id.tv_date;
        TextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
          break missingId;
        }

        id = R.id.tv_date_str;
        TextView tvDateStr = ViewBindings.findChildViewById(rootView, id);
        if (tvDateStr == null) {
          break missingId;
        }

        id = R.id.tv_temp;
        TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
        if (tvTemp == null) {
          break missingId;
        }

        id = R.id.tv_text;
        TextView tvText = ViewBindings.findChildViewById(rootView, id);
        if (tvText == null) {
          break missingId;
        }

        id = R.id.tv_wind;
        TextView tvWind = ViewBindings.findChildViewById(rootView, id);
        if (tvWind == null) {
          break missingId;
        }

        // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
        // LinearLayout.
        return new ItemWeatherDayBinding((LinearLayout) rootView, ivIcon, tvAir, tvDate, tvDateStr,
            tvTemp, tvText, tvWind);
      }
      // getResourceName turns the numeric id into its full resource name, one ending in
      // "id/tv_wind" for example, so the thrown NullPointerException says which view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
