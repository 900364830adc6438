/*
 * Wraps the FrameLayout root of the line_almanac_v layout with no child references; inflate
 * creates the view and bind checks it for null, casts it and wraps it.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldevia.calendar.R;

public final class LineAlmanacVBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LineAlmanacVBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static LineAlmanacVBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static LineAlmanacVBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout parameters here; the view is attached afterwards by
      // addView, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.line_almanac_v, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static LineAlmanacVBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // Besides the null check, this cast is the only validation: a root that is not a FrameLayout
      // throws ClassCastException.
      return new LineAlmanacVBinding((FrameLayout) rootView);
    }
}
