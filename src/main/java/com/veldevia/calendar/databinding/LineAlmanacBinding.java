/*
 * Wraps the plain View root of the line_almanac layout without any child references; inflate
 * creates the view and bind only rejects null before wrapping it.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldevia.calendar.R;

public final class LineAlmanacBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LineAlmanacBinding(@NonNull View rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static LineAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static LineAlmanacBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only provides layout parameters at this point; attaching is a separate addView
      // call, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.line_almanac, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static LineAlmanacBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // No cast is made, so a root of any View class is accepted.
      return new LineAlmanacBinding(rootView);
    }
}
