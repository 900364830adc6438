/*
 * Sorts clicks by timing: a click less than 300 ms after the previous one calls onDoubleClick, and
 * any other click calls onSingleClick. The first tap of a double tap therefore still reaches
 * onSingleClick.
 */
package com.veldevia.calendar.listener;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {

    private long lastClickTime = 0;
    private static final long DOUBLE_CLICK_THRESHOLD = 300;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) < DOUBLE_CLICK_THRESHOLD ) {
            onDoubleClick(view);
        } else {
            onSingleClick(view);
        }
        // The time is recorded on every click, so three quick taps give one single click and two
        // double clicks.
        lastClickTime = currentTime;
    }

    public abstract void onSingleClick(View view);
    public abstract void onDoubleClick(View view);
}
