/*
 * Wraps a layout whose root is itself a TextView, so the same object serves as both the root and
 * tvName; inflate creates the view and passes it to bind, which wraps an existing view without
 * searching for any children.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldevia.calendar.R;

public final class ItemVernacularMenuBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvName;

    private ItemVernacularMenuBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemVernacularMenuBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVernacularMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout parameters here and attaching happens separately below, so
      // calling with attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.item_vernacular_menu, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemVernacularMenuBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // No child lookup is needed; this cast throws ClassCastException if the root is not a
      // TextView.
      TextView tvName = (TextView) rootView;

      return new ItemVernacularMenuBinding((TextView) rootView, tvName);
    }
}
