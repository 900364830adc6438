package com.veldevia.calendar.weather.twfour

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The horizontal scroller of the 24-hour chart: it tells the chart how far it is scrolled, so the chart
 * can mark the hour at the left edge of what is visible.
 */
class Index24HorizontalScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    private var twentyFourHourView: TwentyFourHourView? = null

    fun setTwentyFourHourView(view: TwentyFourHourView) {
        twentyFourHourView = view
        view.setScrollOffset(scrollX)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        twentyFourHourView?.setScrollOffset(l)
    }
}
