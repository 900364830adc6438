/*
 * Binds the web view layout. bind finds the single WebView child by id and wraps it together with
 * the LinearLayout root, throwing a NullPointerException with the id's name if the WebView is
 * absent.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;

/**
 * Binds activity_web_view: the WebView that fills the page.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Returned exactly as inflated; no WebView settings are applied here, so callers set them up
     * after binding.
     */
    @NonNull
    public final WebView webView;

    private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; the addView below does so when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        // With one required child, the block either returns the binding or exits with id set to
        // R.id.webView.
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityWebViewBinding((LinearLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
