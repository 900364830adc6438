/*
 * Turns the item_baihua_view layout into one object holding its LinearLayout root and two TextView
 * children. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * two TextView children by ID and returns the binding only when both are found. Both rootView and
 * llRoot refer to the same object.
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

public final class ItemBaihuaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed as a public field so callers can reach the root
   * LinearLayout directly.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvSubTitle;

  private ItemBaihuaViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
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
  public static ItemBaihuaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException from addView, after the
   * layout has been inflated.
   */
  @NonNull
  public static ItemBaihuaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_baihua_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the two TextView children are searched for. llRoot is the root itself, so no lookup is
   * needed for it and it cannot be reported as missing.
   */
  @NonNull
  public static ItemBaihuaViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken by a cast instead of a lookup, because findChildViewById searches only
      // below the view it is given. A root that is not a LinearLayout throws a ClassCastException
      // here, before any lookup runs.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      return new ItemBaihuaViewBinding((LinearLayout) rootView, llRoot, tvSubContent, tvSubTitle);
    }
    // Reached only after a break, with id set to tv_sub_content or tv_sub_title, whichever was the
    // first one not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
