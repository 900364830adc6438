/*
 * Wraps the item_baihua_yj_detail layout so callers reach its root LinearLayout, the two
 * LinearLayouts llRootJi and llRootYi, and the tvTitle TextView as typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, which looks up each child by id once and
 * builds the instance. A layout lacking any of them fails at bind time rather than when a field is
 * later used.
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

public final class ItemBaihuaYjDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootJi;

  @NonNull
  public final LinearLayout llRootYi;

  @NonNull
  public final TextView tvTitle;

  private ItemBaihuaYjDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootJi, @NonNull LinearLayout llRootYi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRootJi = llRootJi;
    this.llRootYi = llRootYi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaihuaYjDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaihuaYjDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent,
    // while this method decides attachment itself; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_baihua_yj_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaihuaYjDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing the exception names ll_root_ji
    // first, then ll_root_yi, then tv_title.
    missingId: {
      id = R.id.ll_root_ji;
      LinearLayout llRootJi = ViewBindings.findChildViewById(rootView, id);
      if (llRootJi == null) {
        break missingId;
      }

      id = R.id.ll_root_yi;
      LinearLayout llRootYi = ViewBindings.findChildViewById(rootView, id);
      if (llRootYi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new ItemBaihuaYjDetailBinding((LinearLayout) rootView, llRootJi, llRootYi, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
