/*
 * Converts dp and sp to pixels using the app's display metrics, reads the screen width and formats
 * times.
 */
package com.veldevia.calendar.weather.twfour

import com.veldevia.calendar.App

import java.text.SimpleDateFormat
import java.util.Date

fun dp2px(dp: Float): Float {
    val scale: Float = App.getInstance().resources.displayMetrics.density
    return (dp * scale)
}

fun Float.dp(): Float = dp2px(this)
/**
 * Truncates rather than rounds: at density 2.75, 3.dp() gives 8.25, returned as 8.
 */
fun Int.dp(): Int = dp2px(this.toFloat()).toInt()


fun sp2px(sp: Float): Float {
    // scaledDensity includes the user's font size setting, unlike density.
    val fontScale: Float = App.getInstance().resources.displayMetrics.scaledDensity
    return (sp * fontScale)
}

fun Float.sp() = sp2px(this)

fun Int.sp() = sp2px(this.toFloat()).toInt()

fun getScreenWidth(): Int {
    return App.getInstance().resources.displayMetrics.widthPixels
}

// Formats a millisecond timestamp as "HH:mm"
fun getDateHHmm(data: Long): String = SimpleDateFormat("HH:mm").let { it.format(Date(data)) }
