/*
 * Binds the my-test layout's LinearLayout root to a CalendarLayout and a CalendarView from the
 * com.haibin calendarview library and to a GroupRecyclerView. It also binds a FrameLayout, an
 * ImageView, a RelativeLayout and four TextViews. inflate builds the tree from
 * R.layout.activity_my_test and passes its root to bind. bind looks up ten ids in order and
 * constructs the binding only if all ten are present; otherwise it throws, naming the first absent
 * id.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.veldevia.calendar.R;
import com.veldevia.calendar.view.group.GroupRecyclerView;

public final class ActivityMyTestBinding implements ViewBinding {
    /**
     * Private root reference; getRoot returns it as the ViewBinding contract requires, typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * calendarLayout and calendarView are library widget types; the layout must declare those
     * classes or subclasses for these ids, or the typed assignments in bind throw
     * ClassCastException.
     */
    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final FrameLayout flCurrent;

    @NonNull
    public final ImageView ibCalendar;

    /**
     * Typed as the app's GroupRecyclerView rather than a plain RecyclerView, so the same class
     * constraint applies to this id.
     */
    @NonNull
    public final GroupRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlTool;

    @NonNull
    public final TextView tvCurrentDay;

    @NonNull
    public final TextView tvLunar;

    @NonNull
    public final TextView tvMonthDay;

    @NonNull
    public final TextView tvYear;

    /**
     * Only stores references; all checking happens in bind before this is called.
     */
    private ActivityMyTestBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
            @NonNull FrameLayout flCurrent, @NonNull ImageView ibCalendar,
            @NonNull GroupRecyclerView recyclerView, @NonNull RelativeLayout rlTool,
            @NonNull TextView tvCurrentDay, @NonNull TextView tvLunar,
            @NonNull TextView tvMonthDay, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.flCurrent = flCurrent;
        this.ibCalendar = ibCalendar;
        this.recyclerView = recyclerView;
        this.rlTool = rlTool;
        this.tvCurrentDay = tvCurrentDay;
        this.tvLunar = tvLunar;
        this.tvMonthDay = tvMonthDay;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate with no parent and no attach; the caller is responsible for
        // placing getRoot() into a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; parent only supplies layout params, and the attach
        // below runs after inflation completes.
        View root = inflater.inflate(R.layout.activity_my_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyTestBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is calendarLayout, calendarView, fl_current, ib_calendar, recyclerView,
        // rl_tool, then the four TextViews. With both calendarLayout and tv_year absent, only
        // calendarLayout is reported, because the block exits at the first null.
        missingId: {
            id = R.id.calendarLayout;
            CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.fl_current;
            FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
            if (flCurrent == null) {
                break missingId;
            }

            id = R.id.ib_calendar;
            ImageView ibCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ibCalendar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            GroupRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_tool;
            RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
            if (rlTool == null) {
                break missingId;
            }

            id = R.id.tv_current_day;
            TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDay == null) {
                break missingId;
            }

            id = R.id.tv_lunar;
            TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
            if (tvLunar == null) {
                break missingId;
            }

            id = R.id.tv_month_day;
            TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthDay == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // By this point all ten children are non-null; only the root's cast remains, and it
            // throws ClassCastException for a non-LinearLayout root.
            return new ActivityMyTestBinding((LinearLayout) rootView, calendarLayout, calendarView,
                    flCurrent, ibCalendar, recyclerView, rlTool, tvCurrentDay, tvLunar, tvMonthDay,
                    tvYear);
        }
        // The message carries the full resource name, for example
        // "com.veldevia.calendar:id/tv_year", not the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        // This exception also escapes both inflate overloads, since they end by returning bind's
        // result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
