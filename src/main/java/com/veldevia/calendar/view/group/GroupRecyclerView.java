package com.veldevia.calendar.view.group;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The grouped list a test layout's binding names; a RecyclerView.
 */
public class GroupRecyclerView extends RecyclerView {

    public GroupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
