// Stand-in for com.haibin.calendarview.WeekViewPager (calendar-view library): pages week by week over the calendar's years.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nlf.calendar.Solar;

public class WeekViewPager extends ViewPager {
    private final CalendarView mDelegate;

    WeekViewPager(Context context, CalendarView delegate) {
        super(context);
        mDelegate = delegate;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Counts weeks from the one holding 1 January of the first year to the one holding
                // 31 December of the last, unlike the library, whose range can start and end on
                // any day.
                return mDelegate.mWeekViewClass == null ? 0 : positionOf(mDelegate.mMaxYear, 12, 31) + 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                WeekView view = (WeekView) mDelegate.newView(mDelegate.mWeekViewClass);
                view.setWeek(firstDay().next(position * 7));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** The first day of the first week shown: the week start on or before 1 January of the first year. */
    Solar firstDay() {
        int offset = (CalendarView.weekday(mDelegate.mMinYear, 1, 1) - (mDelegate.mWeekStart - 1) + 7) % 7;
        return Solar.fromYmd(mDelegate.mMinYear, 1, 1).next(-offset);
    }

    int positionOf(int year, int month, int day) {
        return (int) Math.round(Solar.fromYmd(year, month, day).getJulianDay() - firstDay().getJulianDay()) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mDelegate.mItemHeight, MeasureSpec.EXACTLY));
    }
}
