/*
 * Binds the add-city layout, whose root is a NestedScrollView, to typed references for a search
 * field, an index view, a history container, two RecyclerViews and two TextViews. inflate builds
 * the tree from R.layout.activity_add_city and passes the root to bind. bind resolves seven ids in
 * a fixed order and builds the instance only when all seven are found, so every public field is
 * non-null after construction.
 */
package com.veldevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.calendar.R;
import com.veldevia.calendar.view.FastIndexView;

public final class ActivityAddCityBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, whose return type is narrowed to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AutoCompleteTextView etSearch;

    /**
     * Typed as the app's own FastIndexView, so the layout must declare that class or a subclass
     * for this id, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final FastIndexView fastIndex;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final RecyclerView rvTopCity;

    @NonNull
    public final TextView tvCurLocation;

    @NonNull
    public final TextView tvGetPos;

    /**
     * Private, so instances only come from bind, which has already checked that none of the
     * arguments is null.
     */
    private ActivityAddCityBinding(@NonNull NestedScrollView rootView,
            @NonNull AutoCompleteTextView etSearch, @NonNull FastIndexView fastIndex,
            @NonNull LinearLayout llHistory, @NonNull RecyclerView rvSearch,
            @NonNull RecyclerView rvTopCity, @NonNull TextView tvCurLocation,
            @NonNull TextView tvGetPos) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.fastIndex = fastIndex;
        this.llHistory = llHistory;
        this.rvSearch = rvSearch;
        this.rvTopCity = rvTopCity;
        this.tvCurLocation = tvCurLocation;
        this.tvGetPos = tvGetPos;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params without attaching;
        // attaching happens below only when asked.
        View root = inflater.inflate(R.layout.activity_add_city, parent, false);
        // With attachToParent true and parent null, addView throws a NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCityBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as a single failure exit: any null lookup breaks out with id
        // still set to the id just searched. For example, if ll_history is absent, id is
        // R.id.ll_history and the three ids after it are never looked up.
        missingId: {
            id = R.id.et_search;
            AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.fast_index;
            FastIndexView fastIndex = ViewBindings.findChildViewById(rootView, id);
            if (fastIndex == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.rv_top_city;
            RecyclerView rvTopCity = ViewBindings.findChildViewById(rootView, id);
            if (rvTopCity == null) {
                break missingId;
            }

            id = R.id.tvCurLocation;
            TextView tvCurLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvCurLocation == null) {
                break missingId;
            }

            id = R.id.tvGetPos;
            TextView tvGetPos = ViewBindings.findChildViewById(rootView, id);
            if (tvGetPos == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root view is not a NestedScrollView,
            // even when all seven children were found.
            return new ActivityAddCityBinding((NestedScrollView) rootView, etSearch, fastIndex,
                    llHistory, rvSearch, rvTopCity, tvCurLocation, tvGetPos);
        }
        // The name has the form package:type/entry, for example
        // "com.veldevia.calendar:id/et_search".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
