// Stand-in for com.haibin.calendarview.MonthView (calendar-view library): draws one month, six weeks with the neighbouring months' days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    static final int ROWS = 6;

    public MonthView(Context context) {
        super(context);
    }

    /** Fills the 42 cells of year/month, starting on the calendar's first weekday. */
    void setMonth(int year, int month) {
        mItems.clear();
        int offset = (CalendarView.weekday(year, month, 1) - (mDelegate.mWeekStart - 1) + 7) % 7;
        com.nlf.calendar.Solar first = com.nlf.calendar.Solar.fromYmd(year, month, 1).next(-offset);
        for (int i = 0; i < ROWS * 7; i++) {
            com.nlf.calendar.Solar s = first.next(i);
            Calendar c = mDelegate.createCalendar(s.getYear(), s.getMonth(), s.getDay());
            c.setCurrentMonth(s.getYear() == year && s.getMonth() == month);
            mItems.add(c);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ROWS * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            c.mergeScheme(mDelegate.mSchemes == null ? null : mDelegate.mSchemes.get(c.toString()));
            int x = getPaddingLeft() + (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            boolean hasScheme = c.hasScheme(), isSelected = c.sameDay(mDelegate.mSelected);
            boolean drawScheme = !isSelected || onDrawSelected(canvas, c, x, y, hasScheme);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, c, x, y);
            }
            onDrawText(canvas, c, x, y, hasScheme, isSelected);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
