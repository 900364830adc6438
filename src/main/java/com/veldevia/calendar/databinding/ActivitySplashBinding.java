/*
 * bind looks up fl_ad, pb_loading and tv_skip by id, in that order, and builds the binding only if
 * all three exist. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;

/**
 * Typed handles to the views of the splash layout: the ad container, the loading indicator and
 * the skip button under a FrameLayout root.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A FrameLayout child, separate from the FrameLayout root that getRoot returns.
     */
    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvSkip;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd,
            @NonNull ProgressBar pbLoading, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.pbLoading = pbLoading;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only takes layout params from parent; attaching is done below, and only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // For example, with fl_ad and pb_loading found but tv_skip missing, the third check breaks
        // out with id equal to R.id.tv_skip.
        missingId: {
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // All three children exist here, and the root is cast to FrameLayout to match the
            // field type.
            return new ActivitySplashBinding((FrameLayout) rootView, flAd, pbLoading, tvSkip);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
