/*
 * Wraps item_life, a RelativeLayout root exposed both through getRoot and as llRoot, together with
 * the ivLife ImageView and the tvLifeTitle and tvLifeContent TextViews. Both inflate paths end in
 * bind, which checks the image and the two text views by id and builds the binding only when all
 * three are present.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;

public final class ItemLifeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLife;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvLifeContent;

  @NonNull
  public final TextView tvLifeTitle;

  private ItemLifeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLife,
      @NonNull RelativeLayout llRoot, @NonNull TextView tvLifeContent,
      @NonNull TextView tvLifeTitle) {
    this.rootView = rootView;
    this.ivLife = ivLife;
    this.llRoot = llRoot;
    this.tvLifeContent = tvLifeContent;
    this.tvLifeTitle = tvLifeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the view passed to bind is the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_life;
      ImageView ivLife = ViewBindings.findChildViewById(rootView, id);
      if (ivLife == null) {
        break missingId;
      }

      // llRoot is the root cast rather than a looked-up child, so it cannot be missing; because
      // the cast comes after the iv_life lookup, a missing iv_life is reported before a wrong root
      // type.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.tv_life_content;
      TextView tvLifeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeContent == null) {
        break missingId;
      }

      id = R.id.tv_life_title;
      TextView tvLifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTitle == null) {
        break missingId;
      }

      return new ItemLifeBinding((RelativeLayout) rootView, ivLife, llRoot, tvLifeContent,
          tvLifeTitle);
    }
    // id still holds the last id assigned, that of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
