/*
 * Binds the fragment_csj_content layout, rooted in a FrameLayout, to three child views found by id
 * plus an alias of the root. inflate builds the tree and bind checks drag_root, fl_container and
 * iv_drag_close in that order. It throws naming the first one missing, and builds the instance
 * only when all three are present.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;
import com.veldevia.calendar.view.DragLayout;

public final class FragmentCsjContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DragLayout dragRoot;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Not found by id: bind sets it to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivDragClose;

  private FragmentCsjContentBinding(@NonNull FrameLayout rootView, @NonNull DragLayout dragRoot,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivDragClose) {
    this.rootView = rootView;
    this.dragRoot = dragRoot;
    this.flContainer = flContainer;
    this.flRoot = flRoot;
    this.ivDragClose = ivDragClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsjContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsjContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; a non-null parent is needed when attachToParent is true,
    // since the root is then added to it by hand.
    View root = inflater.inflate(R.layout.fragment_csj_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsjContentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block, and the error below names the id last assigned.
    missingId: {
      id = R.id.drag_root;
      DragLayout dragRoot = ViewBindings.findChildViewById(rootView, id);
      if (dragRoot == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Cast after the first two lookups, so a missing drag_root or fl_container is reported
      // before a non-FrameLayout root fails here with ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_drag_close;
      ImageView ivDragClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDragClose == null) {
        break missingId;
      }

      return new FragmentCsjContentBinding((FrameLayout) rootView, dragRoot, flContainer, flRoot,
          ivDragClose);
    }
    // For example, with drag_root and fl_container found but iv_drag_close absent, the message
    // ends in "id/iv_drag_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
