// Stand-in for com.haibin.calendarview's common base of MonthView and WeekView (calendar-view library): paints, cell sizes, taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint(), mOtherMonthTextPaint = new Paint(),
            mCurMonthLunarTextPaint = new Paint(), mOtherMonthLunarTextPaint = new Paint(),
            mCurDayTextPaint = new Paint(), mCurDayLunarTextPaint = new Paint(),
            mSelectedPaint = new Paint(), mSchemeTextPaint = new Paint();
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    /** The days drawn, row by row. */
    final List<Calendar> mItems = new ArrayList<>();
    CalendarView mDelegate;
    private float mDownX, mDownY;

    public BaseView(Context context) {
        super(context);
    }

    /** Takes the calendar's settings, then lets the subclass adjust the paints in initPaint(). */
    void setup(CalendarView delegate) {
        mDelegate = delegate;
        initPaint();
        updateItemHeight();
    }

    /** Applies the calendar's text sizes and colours to the paints. */
    protected void initPaint() {
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
                mOtherMonthLunarTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint, mSchemeTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mCurMonthTextPaint.setTextSize(mDelegate.mDayTextSize);
        mOtherMonthTextPaint.setTextSize(mDelegate.mDayTextSize);
        mCurDayTextPaint.setTextSize(mDelegate.mDayTextSize);
        mSchemeTextPaint.setTextSize(mDelegate.mDayTextSize);
        mCurMonthLunarTextPaint.setTextSize(mDelegate.mLunarTextSize);
        mOtherMonthLunarTextPaint.setTextSize(mDelegate.mLunarTextSize);
        mCurDayLunarTextPaint.setTextSize(mDelegate.mLunarTextSize);
        mCurMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mCurMonthLunarTextPaint.setColor(0xFF979797);
        mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        mSchemeTextPaint.setColor(0xFF333333);
        mCurDayTextPaint.setColor(mDelegate.mCurDayTextColor);
        mCurDayLunarTextPaint.setColor(mDelegate.mCurDayLunarTextColor);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x50CFCFCF);
    }

    void updateItemHeight() {
        mItemHeight = mDelegate.mItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        requestLayout();
    }

    protected final boolean isInRange(Calendar calendar) {
        return mDelegate != null && calendar.getYear() >= mDelegate.mMinYear && calendar.getYear() <= mDelegate.mMaxYear;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
    }

    /** The cell under a tap: a day is selected there when the finger lifts where it went down. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop && mItemWidth > 0) {
                int col = Math.min(6, (int) ((event.getX() - getPaddingLeft()) / mItemWidth));
                int index = (int) (event.getY() / mItemHeight) * 7 + Math.max(0, col);
                if (index < mItems.size()) {
                    mDelegate.onCellClicked(mItems.get(index));
                    performClick();
                }
            }
        }
        return true;
    }
}
