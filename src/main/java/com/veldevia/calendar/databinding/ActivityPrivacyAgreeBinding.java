/*
 * Wraps the LinearLayout root of the privacy layout and its two TextViews, tv_sdk and tv_third,
 * looked up by id when binding. If either view is missing, binding stops with a
 * NullPointerException that names the missing resource.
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

/**
 * Binds the privacy policy page. Both links open the third-party sharing list.
 */
public final class ActivityPrivacyAgreeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSdk;

    @NonNull
    public final TextView tvThird;

    private ActivityPrivacyAgreeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSdk,
            @NonNull TextView tvThird) {
        this.rootView = rootView;
        this.tvSdk = tvSdk;
        this.tvThird = tvThird;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyAgreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent null, as the one-argument inflate passes, the root's layout_ attributes have
        // no parent to produce params from and are dropped.
        View root = inflater.inflate(R.layout.activity_privacy_agree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyAgreeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the constructor and
        // reaches the throw. For example, if tv_sdk is found but tv_third is not, id holds
        // R.id.tv_third when the block exits.
        missingId: {
            id = R.id.tv_sdk;
            TextView tvSdk = ViewBindings.findChildViewById(rootView, id);
            if (tvSdk == null) {
                break missingId;
            }

            id = R.id.tv_third;
            TextView tvThird = ViewBindings.findChildViewById(rootView, id);
            if (tvThird == null) {
                break missingId;
            }

            return new ActivityPrivacyAgreeBinding((LinearLayout) rootView, tvSdk, tvThird);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
