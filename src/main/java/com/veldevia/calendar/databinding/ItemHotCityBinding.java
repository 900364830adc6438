/*
 * Wraps item_hot_city, whose whole layout is a single RecyclerView; the root and cpHotList are the
 * same object, so bind does no child lookup and cannot report a missing id.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veldevia.calendar.R;

public final class ItemHotCityBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView cpHotList;

  private ItemHotCityBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView cpHotList) {
    this.rootView = rootView;
    this.cpHotList = cpHotList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it receives the new view
    // directly.
    View root = inflater.inflate(R.layout.item_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCityBinding bind(@NonNull View rootView) {
    // A null argument gets a NullPointerException naming rootView; a non-null root that is not a
    // RecyclerView instead fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView cpHotList = (RecyclerView) rootView;

    return new ItemHotCityBinding((RecyclerView) rootView, cpHotList);
  }
}
