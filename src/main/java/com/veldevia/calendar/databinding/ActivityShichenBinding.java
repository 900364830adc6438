/*
 * inflate builds the view tree and passes it to bind. bind looks up the back ImageView and the
 * RecyclerView by id and either returns a binding over them or throws a NullPointerException
 * naming the first one it could not find.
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
 * Binding for R.layout.activity_shichen: a LinearLayout root with iv_back and rv_shichen.
 */
public final class ActivityShichenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvShichen;

  private ActivityShichenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvShichen) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvShichen = rvShichen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShichenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShichenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent here rather than by the inflater, so attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_shichen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShichenBinding bind(@NonNull View rootView) {
    int id;
    // If the back image is missing, the block exits at its first check and the message names
    // iv_back, even when rv_shichen is absent too.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_shichen;
      RecyclerView rvShichen = ViewBindings.findChildViewById(rootView, id);
      if (rvShichen == null) {
        break missingId;
      }

      // Both children were found at this point; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityShichenBinding((LinearLayout) rootView, ivBack, rvShichen);
    }
    // The int id is turned back into its resource name so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
