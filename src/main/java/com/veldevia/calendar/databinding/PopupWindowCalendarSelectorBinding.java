/*
 * Binds a popup layout under a LinearLayout root to fourteen child views: five StringScrollPicker
 * fields, two CheckBox, three LinearLayout groups, two ImageView and two TextView. inflate builds
 * the view tree and passes it to bind. bind resolves every child by id before the private
 * constructor runs. A binding therefore exists only when the whole layout matched, and a failed
 * lookup ends in an exception naming the missing id.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;
import com.veldevia.calendar.view.StringScrollPicker;

public final class PopupWindowCalendarSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cbBottomChoice;

    @NonNull
    public final CheckBox cbIgnore;

    @NonNull
    public final CheckBox cbIgnoreHm;

    @NonNull
    public final LinearLayout cbIgnoreHmGroup;

    @NonNull
    public final LinearLayout cbIgnoreYearGroup;

    @NonNull
    public final StringScrollPicker sspDay;

    @NonNull
    public final StringScrollPicker sspHour;

    @NonNull
    public final StringScrollPicker sspMinute;

    @NonNull
    public final StringScrollPicker sspMonth;

    @NonNull
    public final StringScrollPicker sspYear;

    @NonNull
    public final TextView tvAverage;

    /**
     * Both tvCancel and tvConfirm are typed ImageView, so callers get image and click methods on
     * them but no text methods.
     */
    @NonNull
    public final ImageView tvCancel;

    @NonNull
    public final ImageView tvConfirm;

    @NonNull
    public final TextView tvLunar;

    /**
     * Private, so bind is the only way to obtain an instance, and it calls this only after every
     * lookup returned non-null; every field is therefore set and non-null.
     */
    private PopupWindowCalendarSelectorBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout cbBottomChoice, @NonNull CheckBox cbIgnore,
        @NonNull CheckBox cbIgnoreHm, @NonNull LinearLayout cbIgnoreHmGroup,
        @NonNull LinearLayout cbIgnoreYearGroup, @NonNull StringScrollPicker sspDay,
        @NonNull StringScrollPicker sspHour, @NonNull StringScrollPicker sspMinute,
        @NonNull StringScrollPicker sspMonth, @NonNull StringScrollPicker sspYear,
        @NonNull TextView tvAverage, @NonNull ImageView tvCancel, @NonNull ImageView tvConfirm,
        @NonNull TextView tvLunar) {
      this.rootView = rootView;
      this.cbBottomChoice = cbBottomChoice;
      this.cbIgnore = cbIgnore;
      this.cbIgnoreHm = cbIgnoreHm;
      this.cbIgnoreHmGroup = cbIgnoreHmGroup;
      this.cbIgnoreYearGroup = cbIgnoreYearGroup;
      this.sspDay = sspDay;
      this.sspHour = sspHour;
      this.sspMinute = sspMinute;
      this.sspMonth = sspMonth;
      this.sspYear = sspYear;
      this.tvAverage = tvAverage;
      this.tvCancel = tvCancel;
      this.tvConfirm = tvConfirm;
      this.tvLunar = tvLunar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static PopupWindowCalendarSelectorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowCalendarSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false lets the parent provide layout parameters while the attaching
      // is done by addView below; attachToParent true with a null parent fails there.
      View root = inflater.inflate(R.layout.popup_window_calendar_selector, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static PopupWindowCalendarSelectorBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress; because it is set before each search, it names the
      // failing view once the labelled block is exited.
      int id;
      missingId: {
        // The fourteen lookups run in the order listed, from cb_bottom_choice to tv_lunar, and
        // stop at the first null; if ssp_day and tv_lunar are both absent, only ssp_day is
        // reported.
        id = R.id.cb_bottom_choice;
        LinearLayout cbBottomChoice = ViewBindings.findChildViewById(rootView, id);
        if (cbBottomChoice == null) {
          break missingId;
        }

        id = R.id.cb_ignore;
        CheckBox cbIgnore = ViewBindings.findChildViewById(rootView, id);
        if (cbIgnore == null) {
          break missingId;
        }

        id = R.id.cb_ignore_hm;
        CheckBox cbIgnoreHm = ViewBindings.findChildViewById(rootView, id);
        if (cbIgnoreHm == null) {
          break missingId;
        }

        id = R.id.cb_ignore_hm_group;
        LinearLayout cbIgnoreHmGroup = ViewBindings.findChildViewById(rootView, id);
        if (cbIgnoreHmGroup == null) {
          break missingId;
        }

        id = R.id.cb_ignore_year_group;
        LinearLayout cbIgnoreYearGroup = ViewBindings.findChildViewById(rootView, id);
        if (cbIgnoreYearGroup == null) {
          break missingId;
        }

        id = R.id.ssp_day;
        // The result is assigned to the StringScrollPicker type, so a view carrying this id but of
        // another class throws ClassCastException here rather than the missing-view message.
        StringScrollPicker sspDay = ViewBindings.findChildViewById(rootView, id);
        if (sspDay == null) {
          break missingId;
        }

        id = R.id.ssp_hour;
        StringScrollPicker sspHour = ViewBindings.findChildViewById(rootView, id);
        if (sspHour == null) {
          break missingId;
        }

        id = R.id.ssp_minute;
        StringScrollPicker sspMinute = ViewBindings.findChildViewById(rootView, id);
        if (sspMinute == null) {
          break missingId;
        }

        id = R.id.ssp_month;
        StringScrollPicker sspMonth = ViewBindings.findChildViewById(rootView, id);
        if (sspMonth == null) {
          break missingId;
        }

        id = R.id.ssp_year;
        StringScrollPicker sspYear = ViewBindings.findChildViewById(rootView, id);
        if (sspYear == null) {
          break missingId;
        }

        id = R.id.tv_average;
        TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
        if (tvAverage == null) {
          break missingId;
        }

        id = R.id.tv_cancel;
        ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
          break missingId;
        }

        id = R.id.tv_confirm;
        ImageView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
          break missingId;
        }

        id = R.id.tv_lunar;
        TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
        if (tvLunar == null) {
          break missingId;
        }

        // Reached only after all fourteen lookups succeeded; the root cast requires the layout
        // root to be a LinearLayout.
        return new PopupWindowCalendarSelectorBinding((LinearLayout) rootView, cbBottomChoice,
            cbIgnore, cbIgnoreHm, cbIgnoreHmGroup, cbIgnoreYearGroup, sspDay, sspHour, sspMinute,
            sspMonth, sspYear, tvAverage, tvCancel, tvConfirm, tvLunar);
      }
      // getResourceName converts the numeric id into its full resource name, one ending in
      // "id/ssp_day" for example, which goes into the thrown NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
