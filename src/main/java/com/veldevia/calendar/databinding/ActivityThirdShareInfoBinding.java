/*
 * Minimal view binding that keeps only the LinearLayout root. bind does no id lookups and fails
 * only on a null view or a root of another type.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldevia.calendar.R;

/**
 * Binds activity_third_share_info, a static page with no bound children, so only the root
 * is exposed.
 */
public final class ActivityThirdShareInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityThirdShareInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThirdShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThirdShareInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_third_share_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThirdShareInfoBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast and produce a binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new ActivityThirdShareInfoBinding((LinearLayout) rootView);
    }
}
