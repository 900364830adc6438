// Stand-in for com.haibin.calendarview.WeekView (calendar-view library): draws one week in a row.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Fills the 7 cells of the week that starts on the given day. */
    void setWeek(com.nlf.calendar.Solar start) {
        mItems.clear();
        for (int i = 0; i < 7; i++) {
            com.nlf.calendar.Solar s = start.next(i);
            Calendar c = mDelegate.createCalendar(s.getYear(), s.getMonth(), s.getDay());
            c.setCurrentMonth(true);
            mItems.add(c);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            c.mergeScheme(mDelegate.mSchemes == null ? null : mDelegate.mSchemes.get(c.toString()));
            int x = getPaddingLeft() + i * mItemWidth;
            boolean hasScheme = c.hasScheme(), isSelected = c.sameDay(mDelegate.mSelected);
            boolean drawScheme = !isSelected || onDrawSelected(canvas, c, x, hasScheme);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, c, x);
            }
            onDrawText(canvas, c, x, hasScheme, isSelected);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
