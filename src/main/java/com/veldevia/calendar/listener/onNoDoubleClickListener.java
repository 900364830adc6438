/*
 * Drops repeated clicks: onSingleClick runs only when more than 500 ms have passed since the
 * previous click. The first click always passes because the stored time starts at 0.
 */
package com.veldevia.calendar.listener;

import android.view.View;

public abstract class onNoDoubleClickListener implements View.OnClickListener {

    private long lastClickTime = 0;
    private static final long DOUBLE_CLICK_THRESHOLD = 500;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > DOUBLE_CLICK_THRESHOLD ) {
            onSingleClick(view);
        }
        // The time is recorded even for dropped clicks, so tapping steadily faster than every 500
        // ms blocks every click after the first.
        lastClickTime = currentTime;
    }

    public abstract void onSingleClick(View view);

}
