/*
 * Wraps the ConstraintLayout root of the test_item_head layout and exposes no child views; inflate
 * builds the view and bind checks it for null, casts it and stores it.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veldevia.calendar.R;

public final class TestItemHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private TestItemHeadBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TestItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TestItemHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout parameters during inflation; attaching is done by the
      // addView call below, so attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.test_item_head, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TestItemHeadBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // Apart from the null check, this cast is the only validation: a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new TestItemHeadBinding((ConstraintLayout) rootView);
    }
}
