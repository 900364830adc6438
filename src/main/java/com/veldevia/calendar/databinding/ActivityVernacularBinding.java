/*
 * Creation goes only through inflate or bind. bind checks that the back image and both
 * RecyclerViews exist before calling the private constructor, and otherwise throws with the
 * resource name of the missing view.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;

/**
 * Binding for R.layout.activity_vernacular: a LinearLayout root with iv_back, rv_menu and rv_shichen.
 */
public final class ActivityVernacularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ids, iv_back and rv_shichen, as ActivityShichenBinding. Each binding searches
   * only under its own root, so the shared ids do not clash.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvShichen;

  private ActivityVernacularBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvShichen) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvMenu = rvMenu;
    this.rvShichen = rvShichen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVernacularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVernacularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent; attaching is left to the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vernacular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVernacularBinding bind(@NonNull View rootView) {
    int id;
    // For example, if iv_back is found but rv_menu is not, the second check exits with id equal to
    // R.id.rv_menu and rv_shichen is never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_shichen;
      RecyclerView rvShichen = ViewBindings.findChildViewById(rootView, id);
      if (rvShichen == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast requires a LinearLayout.
      return new ActivityVernacularBinding((LinearLayout) rootView, ivBack, rvMenu, rvShichen);
    }
    // The id that caused the exit is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
