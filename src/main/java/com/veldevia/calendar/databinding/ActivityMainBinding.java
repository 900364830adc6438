/*
 * Binds the main layout's LinearLayout root to three sets of tab views (an ImageView, a
 * LinearLayout and a TextView each for alm, cal and weather) and to a NoScrollViewPager. inflate
 * builds the tree and passes it to bind. bind takes llMainContent from the root itself, then
 * resolves ten child ids in a fixed order. It calls the private constructor only when every one of
 * them is found.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;
import com.veldevia.calendar.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * rootView and llMainContent hold the same LinearLayout; getRoot returns it through rootView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMainContent;

    @NonNull
    public final ImageView tabIvAlm;

    @NonNull
    public final ImageView tabIvCal;

    @NonNull
    public final ImageView tabIvWeather;

    @NonNull
    public final LinearLayout tabLlAlm;

    @NonNull
    public final LinearLayout tabLlCal;

    @NonNull
    public final LinearLayout tabLlWeather;

    @NonNull
    public final TextView tabTvAlm;

    @NonNull
    public final TextView tabTvCal;

    @NonNull
    public final TextView tabTvWeather;

    /**
     * Typed as the app's NoScrollViewPager; a vp_main view of another class would make the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final NoScrollViewPager vpMain;

    /**
     * Private, so every instance comes from bind with all twelve references non-null.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llMainContent, @NonNull ImageView tabIvAlm,
            @NonNull ImageView tabIvCal, @NonNull ImageView tabIvWeather,
            @NonNull LinearLayout tabLlAlm, @NonNull LinearLayout tabLlCal,
            @NonNull LinearLayout tabLlWeather, @NonNull TextView tabTvAlm,
            @NonNull TextView tabTvCal, @NonNull TextView tabTvWeather,
            @NonNull NoScrollViewPager vpMain) {
        this.rootView = rootView;
        this.llMainContent = llMainContent;
        this.tabIvAlm = tabIvAlm;
        this.tabIvCal = tabIvCal;
        this.tabIvWeather = tabIvWeather;
        this.tabLlAlm = tabLlAlm;
        this.tabLlCal = tabLlCal;
        this.tabLlWeather = tabLlWeather;
        this.tabTvAlm = tabTvAlm;
        this.tabTvCal = tabTvCal;
        this.tabTvWeather = tabTvWeather;
        this.vpMain = vpMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params; attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as llMainContent, so no id is set yet; if the root is not a
            // LinearLayout, this cast throws ClassCastException before any lookup.
            LinearLayout llMainContent = (LinearLayout) rootView;

            // From here each step records the id before searching, so a break leaves id naming the
            // first missing view. For example, with tab_ll_cal absent, id is R.id.tab_ll_cal and
            // the five lookups after it are skipped.
            id = R.id.tab_iv_alm;
            ImageView tabIvAlm = ViewBindings.findChildViewById(rootView, id);
            if (tabIvAlm == null) {
                break missingId;
            }

            id = R.id.tab_iv_cal;
            ImageView tabIvCal = ViewBindings.findChildViewById(rootView, id);
            if (tabIvCal == null) {
                break missingId;
            }

            id = R.id.tab_iv_weather;
            ImageView tabIvWeather = ViewBindings.findChildViewById(rootView, id);
            if (tabIvWeather == null) {
                break missingId;
            }

            id = R.id.tab_ll_alm;
            LinearLayout tabLlAlm = ViewBindings.findChildViewById(rootView, id);
            if (tabLlAlm == null) {
                break missingId;
            }

            id = R.id.tab_ll_cal;
            LinearLayout tabLlCal = ViewBindings.findChildViewById(rootView, id);
            if (tabLlCal == null) {
                break missingId;
            }

            id = R.id.tab_ll_weather;
            LinearLayout tabLlWeather = ViewBindings.findChildViewById(rootView, id);
            if (tabLlWeather == null) {
                break missingId;
            }

            id = R.id.tab_tv_alm;
            TextView tabTvAlm = ViewBindings.findChildViewById(rootView, id);
            if (tabTvAlm == null) {
                break missingId;
            }

            id = R.id.tab_tv_cal;
            TextView tabTvCal = ViewBindings.findChildViewById(rootView, id);
            if (tabTvCal == null) {
                break missingId;
            }

            id = R.id.tab_tv_weather;
            TextView tabTvWeather = ViewBindings.findChildViewById(rootView, id);
            if (tabTvWeather == null) {
                break missingId;
            }

            id = R.id.vp_main;
            NoScrollViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
            if (vpMain == null) {
                break missingId;
            }

            // The root is cast again for rootView; this cannot fail here, because the same cast
            // already succeeded for llMainContent.
            return new ActivityMainBinding((LinearLayout) rootView, llMainContent, tabIvAlm,
                    tabIvCal, tabIvWeather, tabLlAlm, tabLlCal, tabLlWeather, tabTvAlm, tabTvCal,
                    tabTvWeather, vpMain);
        }
        // The message names the view by resource name, so a layout edit that drops or renames one
        // of these ids surfaces at bind time under that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
