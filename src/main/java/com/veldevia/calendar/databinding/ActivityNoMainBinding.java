/*
 * Binds the no-main layout's LinearLayout root to a CalendarView, a StickyScrollView, two
 * LinearLayouts, an ImageView, seven TextViews and a plain View. inflate creates the tree from
 * R.layout.activity_no_main and passes it to bind. bind checks thirteen ids one by one and only
 * then builds the instance, so callers get either a fully populated binding or a
 * NullPointerException naming the first absent id. Unlike ActivityMainBinding, every field here
 * comes from an id lookup, and none is assigned the root directly.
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

import com.haibin.calendarview.CalendarView;
import com.veldevia.calendar.R;
import com.veldevia.calendar.view.StickyScrollView;

public final class ActivityNoMainBinding implements ViewBinding {
    /**
     * Returned by getRoot; none of the public fields is assigned from it directly.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ImageView ivToolbarToday;

    @NonNull
    public final LinearLayout llCalendarContent;

    /**
     * llCalendarContent and llScrollRoot are both LinearLayouts found by id; swapping their ids in
     * the layout would still bind without error, since only the type is checked.
     */
    @NonNull
    public final LinearLayout llScrollRoot;

    /**
     * Typed as the app's StickyScrollView, so the sv_calendar view must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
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
    public final TextView tvUnlock;

    @NonNull
    public final TextView tvYi;

    /**
     * Declared as a plain View, so a widget of any type with id view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private; bind is the only path to an instance, and it passes fourteen non-null references in
     * field order.
     */
    private ActivityNoMainBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarView calendarView, @NonNull ImageView ivToolbarToday,
            @NonNull LinearLayout llCalendarContent, @NonNull LinearLayout llScrollRoot,
            @NonNull StickyScrollView svCalendar, @NonNull TextView tvCurrentMonth,
            @NonNull TextView tvGoDetail, @NonNull TextView tvJi, @NonNull TextView tvNongli,
            @NonNull TextView tvNongliDetail, @NonNull TextView tvUnlock, @NonNull TextView tvYi,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.ivToolbarToday = ivToolbarToday;
        this.llCalendarContent = llCalendarContent;
        this.llScrollRoot = llScrollRoot;
        this.svCalendar = svCalendar;
        this.tvCurrentMonth = tvCurrentMonth;
        this.tvGoDetail = tvGoDetail;
        this.tvJi = tvJi;
        this.tvNongli = tvNongli;
        this.tvNongliDetail = tvNongliDetail;
        this.tvUnlock = tvUnlock;
        this.tvYi = tvYi;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached; the
        // returned root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent, if given, only shapes layout params.
        View root = inflater.inflate(R.layout.activity_no_main, parent, false);
        // attachToParent with a null parent fails here in addView with a NullPointerException,
        // before any id is checked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching, so the break target knows which lookup failed. For
        // example, if tv_nongli is missing, id holds R.id.tv_nongli, and tv_nongli_detail,
        // tv_unlock, tv_yi and view_line are never searched.
        missingId: {
            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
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

            id = R.id.tv_unlock;
            TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlock == null) {
                break missingId;
            }

            id = R.id.tv_yi;
            TextView tvYi = ViewBindings.findChildViewById(rootView, id);
            if (tvYi == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all thirteen children were
            // found.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Only the root's cast can still fail, with ClassCastException if the layout root is
            // not a LinearLayout.
            return new ActivityNoMainBinding((LinearLayout) rootView, calendarView, ivToolbarToday,
                    llCalendarContent, llScrollRoot, svCalendar, tvCurrentMonth, tvGoDetail, tvJi,
                    tvNongli, tvNongliDetail, tvUnlock, tvYi, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Both inflate overloads propagate this exception, since they return bind's result
        // directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
