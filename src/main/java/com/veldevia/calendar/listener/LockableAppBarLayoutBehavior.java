/*
 * Extends the Material app bar behaviour with one flag that, when set, refuses the three entry
 * points for user-driven movement: starting a nested scroll, intercepting touches and handling
 * touches. Each override short-circuits on locked, so the superclass is not consulted while
 * locked.
 */
package com.veldevia.calendar.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behaviour that can be locked: while locked, drags and nested scrolls leave the app
 * bar where it is. Offsets set from code (setTopAndBottomOffset) still apply.
 */
public class LockableAppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Only the start of a nested scroll checks this flag, so a nested scroll accepted before
     * setLocked(true) keeps moving the bar until it ends.
     */
    private boolean locked = false;

    /**
     * This two-argument constructor lets the behaviour be named in a layout's layout_behavior
     * attribute.
     */
    public LockableAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        return !locked && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        return !locked && super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        return !locked && super.onTouchEvent(parent, child, ev);
    }
}
