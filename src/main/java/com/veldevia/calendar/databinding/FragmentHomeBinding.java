/*
 * Holds typed references to the views of the fragment_home layout, so callers do not look them up
 * by id. Both inflate methods build the view tree and hand its root to bind. bind finds each
 * required child in a fixed order and only then calls the private constructor, so every public
 * field of a returned binding is non-null. A missing child stops binding with a
 * NullPointerException that names its id. A root that is not a LinearLayout fails the final cast.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.veldevia.calendar.R;
import com.veldevia.calendar.view.StickyScrollView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final ImageView ivToolbarToday;

  @NonNull
  public final LinearLayout llCalendarContent;

  @NonNull
  public final LinearLayout llScrollRoot;

  @NonNull
  public final StickyScrollView svCalendar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvNongli;

  @NonNull
  public final TextView tvNongliDetail;

  /**
   * Private, so instances come only from bind, after each of the eleven children has been found
   * and checked against null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull FrameLayout flWeb, @NonNull ImageView ivToolbarToday,
      @NonNull LinearLayout llCalendarContent, @NonNull LinearLayout llScrollRoot,
      @NonNull StickyScrollView svCalendar, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvGoDetail, @NonNull TextView tvNongli,
      @NonNull TextView tvNongliDetail) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flWeb = flWeb;
    this.ivToolbarToday = ivToolbarToday;
    this.llCalendarContent = llCalendarContent;
    this.llScrollRoot = llScrollRoot;
    this.svCalendar = svCalendar;
    this.toolbar = toolbar;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvGoDetail = tvGoDetail;
    this.tvNongli = tvNongli;
    this.tvNongliDetail = tvNongliDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root itself rather than
    // parent, while parent still supplies layout params. Attachment, if wanted, is done by the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      // id is set before each lookup so that the value left after a break is the one reported.
      // Lookups run in this order, so if both calendarView and tv_nongli are absent, the message
      // names calendarView.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_web;
      FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_currentMonth;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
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

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, calendarView, flWeb, ivToolbarToday,
          llCalendarContent, llScrollRoot, svCalendar, toolbar, tvCurrentMonth, tvGoDetail,
          tvNongli, tvNongliDetail);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
