/*
 * View binding over activity_test_state_bar. inflate creates the view tree, attaching it only on
 * request, and bind resolves ten child views by id in the order the fields are declared: three
 * ImageViews, three LinearLayouts, three TextViews, then the pager. All ten must be present. The
 * first missing one ends the lookup and is named in a NullPointerException, so the constructor
 * only ever receives non-null views.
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

/**
 * Typed handles to the views of the status-bar test layout: a NoScrollViewPager and three tab
 * groups under a LinearLayout root.
 */
public final class ActivityTestStateBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are grouped by view type, not by tab; the alm, cal and weather names repeat across
     * the ImageView, LinearLayout and TextView groups.
     */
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
     * Typed as NoScrollViewPager, so the view with id vp_main must be that class or a subclass;
     * otherwise the assignment from findChildViewById throws ClassCastException.
     */
    @NonNull
    public final NoScrollViewPager vpMain;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ActivityTestStateBarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView tabIvAlm, @NonNull ImageView tabIvCal,
            @NonNull ImageView tabIvWeather, @NonNull LinearLayout tabLlAlm,
            @NonNull LinearLayout tabLlCal, @NonNull LinearLayout tabLlWeather,
            @NonNull TextView tabTvAlm, @NonNull TextView tabTvCal,
            @NonNull TextView tabTvWeather, @NonNull NoScrollViewPager vpMain) {
        this.rootView = rootView;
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
    public static ActivityTestStateBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestStateBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added below only if attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_test_state_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestStateBarBinding bind(@NonNull View rootView) {
        int id;
        // If tab_iv_alm, tab_iv_cal and tab_iv_weather are found but tab_ll_alm is not, the fourth
        // check breaks out with id equal to R.id.tab_ll_alm. The remaining six lookups never run.
        missingId: {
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

            // Arguments follow the constructor's parameter order. Swapping two views of the same
            // type here would still compile but would bind the wrong view to a field.
            return new ActivityTestStateBarBinding((LinearLayout) rootView, tabIvAlm, tabIvCal,
                    tabIvWeather, tabLlAlm, tabLlCal, tabLlWeather, tabTvAlm, tabTvCal,
                    tabTvWeather, vpMain);
        }
        // The exception names the id as a resource name, taken from the id left in place when the
        // block was exited.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
