// Stand-in for com.haibin.calendarview.MonthViewPager (calendar-view library): pages month by month over the calendar's years.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MonthViewPager extends ViewPager {
    private final CalendarView mDelegate;

    MonthViewPager(Context context, CalendarView delegate) {
        super(context);
        mDelegate = delegate;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Always spans whole years, January of the first year through December of the
                // last, unlike the library, whose range can begin and end in any month.
                return mDelegate.mMonthViewClass == null ? 0 : (mDelegate.mMaxYear - mDelegate.mMinYear + 1) * 12;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MonthView view = (MonthView) mDelegate.newView(mDelegate.mMonthViewClass);
                view.setMonth(mDelegate.mMinYear + position / 12, position % 12 + 1);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    int positionOf(Calendar c) {
        return (c.getYear() - mDelegate.mMinYear) * 12 + c.getMonth() - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MonthView.ROWS * mDelegate.mItemHeight, MeasureSpec.EXACTLY));
    }
}
