/*
 * Turns the item_baihua_detail layout into one object holding its LinearLayout root and three
 * children: llRootBaihua, tvIntroduction and tvTitle. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up the three children in order and builds the binding only
 * when all of them are found; otherwise it throws.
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

public final class ItemBaihuaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootBaihua;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTitle;

  private ItemBaihuaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootBaihua, @NonNull TextView tvIntroduction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRootBaihua = llRootBaihua;
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaihuaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemBaihuaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.item_baihua_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is llRootBaihua, tvIntroduction, then tvTitle. The first one that is missing
   * determines the ID named in the exception.
   */
  @NonNull
  public static ItemBaihuaDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_root_baihua;
      // llRootBaihua is looked up among the root's children, so it is a separate LinearLayout from
      // the root held in rootView.
      LinearLayout llRootBaihua = ViewBindings.findChildViewById(rootView, id);
      if (llRootBaihua == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemBaihuaDetailBinding((LinearLayout) rootView, llRootBaihua, tvIntroduction,
          tvTitle);
    }
    // Reached only by a break. If tv_title is absent, the first two lookups succeed and the
    // message ends with the resource name of tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
