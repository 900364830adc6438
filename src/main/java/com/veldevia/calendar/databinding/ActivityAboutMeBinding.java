/*
 * Wraps the about-me layout's root LinearLayout and three of its TextViews in one object. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each child by id
 * and stops at the first one it cannot find. Callers then reach the widgets through the public
 * fields and the root through getRoot.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;

public final class ActivityAboutMeBinding implements ViewBinding {
    /**
     * Same object that bind received and cast; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvIcp;

    @NonNull
    public final TextView tvVersion;

    private ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmail,
            @NonNull TextView tvIcp, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.tvEmail = tvEmail;
        this.tvIcp = tvIcp;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so parent only supplies layout params;
        // attaching happens in the step below.
        View root = inflater.inflate(R.layout.activity_about_me, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutMeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before the null check, so breaking out leaves the id of
        // the first view not found, and later views are not looked up.
        missingId: {
            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_icp;
            TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
            if (tvIcp == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout, even when all
            // three children were found.
            return new ActivityAboutMeBinding((LinearLayout) rootView, tvEmail, tvIcp, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
