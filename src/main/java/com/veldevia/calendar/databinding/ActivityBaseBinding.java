/*
 * Binds the base activity layout, a RelativeLayout root holding a FrameLayout, a back ImageView, a
 * Toolbar and a title TextView. inflate creates the tree and bind resolves the four children by
 * id. The root itself fills both rootView and llRoot.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;

public final class ActivityBaseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivBack;

    /**
     * Refers to the same RelativeLayout as rootView; it is the root, not a child found by id.
     */
    @NonNull
    public final RelativeLayout llRoot;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCenterTitle;

    private ActivityBaseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView ivBack, @NonNull RelativeLayout llRoot, @NonNull Toolbar toolbar,
            @NonNull TextView tvCenterTitle) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivBack = ivBack;
        this.llRoot = llRoot;
        this.toolbar = toolbar;
        this.tvCenterTitle = tvCenterTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, then attaches below only if requested, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run frameLayout, iv_back, toolbar, then tv_center_title; the first one missing
        // ends the block, and its id names the error.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // No lookup happens here because the root itself is llRoot, so id stays at
            // R.id.iv_back and no break follows. A root that is not a RelativeLayout throws
            // ClassCastException at this cast, before the toolbar is checked.
            RelativeLayout llRoot = (RelativeLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_center_title;
            TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterTitle == null) {
                break missingId;
            }

            return new ActivityBaseBinding((RelativeLayout) rootView, frameLayout, ivBack, llRoot,
                    toolbar, tvCenterTitle);
        }
        // The failure is thrown as a NullPointerException rather than returned as null, so a
        // layout lacking one of these ids fails at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
