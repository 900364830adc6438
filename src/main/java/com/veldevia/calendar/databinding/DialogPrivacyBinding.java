/*
 * Inflates or wraps the dialog_privacy layout and exposes its root LinearLayout and three
 * TextViews. Both inflate overloads end in bind, which checks each child id in turn and either
 * builds the binding or throws, so any binding that exists has every field set.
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
 * Typed handles to the consent dialog: the message with its links and the two answer buttons.
 */
public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNo;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView tvMessage;

    /**
     * Private, so only bind creates instances, and only after its checks.
     */
    private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
            @NonNull TextView btnOk, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnOk = btnOk;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand, so the inflated view, not parent, reaches bind;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the missing view;
        // success returns from inside the block and never reaches the throw.
        missingId: {
            id = R.id.btn_no;
            TextView btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogPrivacyBinding((LinearLayout) rootView, btnNo, btnOk, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
