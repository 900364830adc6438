/*
 * Holds the settings layout's LinearLayout root and five LinearLayout rows found by id. bind
 * checks the rows one at a time in a fixed order and throws as soon as one is absent. A layout
 * change that drops or renames any row therefore fails when binding rather than leaving a null
 * field.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;

/**
 * Typed handles to the settings layout: one row per agreement page and the about row.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public row fields are final and set only by the private constructor, so each binding
     * keeps the views it was built with.
     */
    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llPrivacyAgreement;

    @NonNull
    public final LinearLayout llThird;

    @NonNull
    public final LinearLayout llUserAgreement;

    @NonNull
    public final LinearLayout llUserInfo;

    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbout,
            @NonNull LinearLayout llPrivacyAgreement, @NonNull LinearLayout llThird,
            @NonNull LinearLayout llUserAgreement, @NonNull LinearLayout llUserInfo) {
        this.rootView = rootView;
        this.llAbout = llAbout;
        this.llPrivacyAgreement = llPrivacyAgreement;
        this.llThird = llThird;
        this.llUserAgreement = llUserAgreement;
        this.llUserInfo = llUserInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so attaching happens only through the explicit
        // addView below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ll_about, ll_privacy_agreement, ll_third, ll_user_agreement,
        // ll_user_info. The first one that returns null ends the block with id still set to it, so
        // only that first missing row is reported.
        missingId: {
            id = R.id.ll_about;
            LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.ll_privacy_agreement;
            LinearLayout llPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.ll_third;
            LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
            if (llThird == null) {
                break missingId;
            }

            id = R.id.ll_user_agreement;
            LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llUserAgreement == null) {
                break missingId;
            }

            id = R.id.ll_user_info;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            // Reached only when all five rows were found. The root cast assumes the layout's top
            // element is a LinearLayout and throws ClassCastException otherwise.
            return new ActivitySettingBinding((LinearLayout) rootView, llAbout, llPrivacyAgreement,
                    llThird, llUserAgreement, llUserInfo);
        }
        // The message carries the resource name of the missing id, not its number, so the absent
        // row is easy to spot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
