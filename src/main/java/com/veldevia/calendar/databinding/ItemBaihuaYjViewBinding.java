/*
 * Wraps item_baihua_yj_view: the root LinearLayout, exposed both through getRoot and as llRoot,
 * plus the tvSubContent and tvSubTitle TextViews. Either inflate overload inflates the layout and
 * hands the result to bind, which resolves the two TextViews by id and throws with the missing
 * id's resource name.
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

public final class ItemBaihuaYjViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvSubTitle;

  private ItemBaihuaYjViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvSubContent, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvSubContent = tvSubContent;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaihuaYjViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaihuaYjViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_baihua_yj_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaihuaYjViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // llRoot is the root itself, not a child lookup, so it needs no null check; a root that is
      // not a LinearLayout fails this cast with ClassCastException before any id search.
      LinearLayout llRoot = (LinearLayout) rootView;

      // tv_sub_content is checked before tv_sub_title, so if both are absent the message names
      // tv_sub_content.
      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ItemBaihuaYjViewBinding((LinearLayout) rootView, llRoot, tvSubContent,
          tvSubTitle);
    }
    // Reached only through a break, with id still holding the last id tried, which is turned into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
