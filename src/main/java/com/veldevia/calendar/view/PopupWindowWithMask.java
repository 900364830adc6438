package com.veldevia.calendar.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow that lays a dark mask over the activity behind it while it is shown. Subclasses
 * give its content view and size.
 */
public abstract class PopupWindowWithMask extends PopupWindow {
    private final Activity mActivity;
    private View mMask;

    public PopupWindowWithMask(Activity activity) {
        super(activity);
        mActivity = activity;
        setContentView(setContentView());
        setWidth(setWidth());
        setHeight(setHeight());
        // Focusable and outside-touchable: a tap outside or Back closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract View setContentView();

    public abstract int setWidth();

    public abstract int setHeight();

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mMask == null) {
            mMask = new View(mActivity);
            mMask.setBackgroundColor(0x80000000);
            ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mMask,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        if (mMask != null) {
            ((ViewGroup) mMask.getParent()).removeView(mMask);
            mMask = null;
        }
        super.dismiss();
    }
}
