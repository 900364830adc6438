/*
 * Moves itself by changing its translation as the finger drags, clamping each axis so the view
 * stays inside its parent; its layout position is never changed.
 */
package com.veldevia.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container the user can move with a finger, within its parent's bounds. Touches its children
 * take (taps, scrolls) stay theirs.
 */
public class DragLayout extends FrameLayout {
    private float lastX;
    private float lastY;

    public DragLayout(Context context) {
        super(context);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, so
                // view-relative coordinates would shift with each step; returning true keeps the
                // rest of the gesture coming here.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                // Example: left 100 and right 300 in a 500-wide parent limit translationX to -100
                // … 200, so the edges can just meet the parent's.
                setTranslationX(clamp(getTranslationX() + event.getRawX() - lastX, -getLeft(), parent.getWidth() - getRight()));
                setTranslationY(clamp(getTranslationY() + event.getRawY() - lastY, -getTop(), parent.getHeight() - getBottom()));
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
