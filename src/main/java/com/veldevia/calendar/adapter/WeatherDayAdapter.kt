/*
 * Fills one row per daily forecast with a day label, the month-day, a temperature range, the
 * daytime weather text and icon, wind and humidity. The label comes from getDayOfWeek, which uses
 * the row position for the first two rows and the parsed forecast date for the rest. The list is
 * therefore expected to start with today.
 */
package com.veldevia.calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.qweather.sdk.bean.weather.WeatherDailyBean
import com.veldevia.calendar.databinding.ItemWeatherDayBinding
import com.veldevia.calendar.weather.WeatherUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WeatherDayAdapter() : BaseQuickAdapter<WeatherDailyBean.DailyBean, WeatherDayAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: WeatherDailyBean.DailyBean?) {
        // Passes position as well as the date because the first two rows are labelled by their
        // place in the list, not by their date.
        holder.binding.tvDateStr.text = getDayOfWeek(item!!.fxDate, position)
        // fxDate is treated as yyyy-MM-dd, so dropping the first five characters (the year and its
        // dash) leaves the month-day part.
        holder.binding.tvDate.text = item.fxDate.substring(5)
        // Renders as min°~max°; for example, tempMin 3 and tempMax 11 give 3°~11°.
        holder.binding.tvTemp.text = "${item.tempMin}°~${item.tempMax}°"
        holder.binding.tvText.text = item.textDay
        // The wind direction is followed directly by the scale and the level suffix 级, with no
        // separator.
        holder.binding.tvWind.text = "${item.windDirDay}${item.windScaleDay}级"
        // tvAir shows the humidity value as a percentage.
        holder.binding.tvAir.text = "${item.humidity}%"

        // The daytime icon code is turned into a drawable by WeatherUtils.
        holder.binding.ivIcon.setImageResource(WeatherUtils.getDrawableResourceByStatus(item.iconDay))

    }

    /**
     * The binding defaults to a fresh inflation into parent without attaching it, so
     * onCreateViewHolder only needs to pass parent.
     */
    class VH(parent: ViewGroup, val binding: ItemWeatherDayBinding = ItemWeatherDayBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root) {

    }

    private fun getDayOfWeek(dateString: String, index: Int): String {
        // Rows 0 and 1 get the today and tomorrow labels whatever their date says.
        if (index == 0) {
            return "今天"
        }
        if (index == 1) {
            return "明天"
        }
        // Other rows parse the date in the device's default locale and map Calendar's DAY_OF_WEEK
        // to a short Chinese weekday name.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = sdf.parse(dateString)
        return if (date != null) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            when (dayOfWeek) {
                Calendar.SUNDAY -> "周日"
                Calendar.MONDAY -> "周一"
                Calendar.TUESDAY -> "周二"
                Calendar.WEDNESDAY -> "周三"
                Calendar.THURSDAY -> "周四"
                Calendar.FRIDAY -> "周五"
                Calendar.SATURDAY -> "周六"
                else -> "未知"
            }
        } else {
            "Invalid date"
        }
    }

}
