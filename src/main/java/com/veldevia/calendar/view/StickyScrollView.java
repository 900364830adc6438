package com.veldevia.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its scrolling to a listener, which can also make it take the
 * touches away from its children.
 */
public class StickyScrollView extends NestedScrollView {
    private ScrollViewListener mListener;

    public interface ScrollViewListener {
        void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY);

        /** True: this scroll view takes the touch. */
        boolean onInterceptTouch(MotionEvent event);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = super.onInterceptTouchEvent(ev);
        return (mListener != null && mListener.onInterceptTouch(ev)) || intercept;
    }
}
