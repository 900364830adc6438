/*
 * Shows one tile per life index from the weather service. Each tile has an icon picked by the
 * index name, the name without its 指数 suffix as its title, and the category text beneath. Names
 * outside the eight known ones, including null, get the running icon.
 */
package com.veldevia.calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.qweather.sdk.bean.indices.IndicesBean
import com.veldevia.calendar.R
import com.veldevia.calendar.databinding.ItemLifeBinding

class WeatherIndicesAdapter() : BaseQuickAdapter<IndicesBean.DailyBean, WeatherIndicesAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: IndicesBean.DailyBean?) {
        holder.binding.ivLife.setImageResource(getResourceId(item!!.name))
        // Only the suffix is removed, so 穿衣指数 becomes 穿衣; names without it pass through unchanged.
        holder.binding.tvLifeTitle.text = item.name.replace("指数", "")
        holder.binding.tvLifeContent.text = item.category
    }

    /**
     * The binding is inflated from parent by default, so onCreateViewHolder passes only parent.
     */
    class VH(parent: ViewGroup, val binding: ItemLifeBinding = ItemLifeBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Matching is on the exact full name, so a name with different wording or extra spaces falls
     * to the else branch.
     */
    private fun getResourceId(name: String?): Int {
        return when (name) {
            "穿衣指数" -> {
                R.drawable.icon_weather_live_cloth
            }

            "紫外线指数" -> {
                R.drawable.icon_weather_live_ultra
            }

            "运动指数" -> {
                R.drawable.icon_weather_live_run
            }

            "洗车指数" -> {
                R.drawable.icon_weather_live_car
            }

            "过敏指数" -> {
                R.drawable.icon_weather_live_allergy
            }

            "钓鱼指数" -> {
                R.drawable.icon_weather_live_fish
            }

            "感冒指数" -> {
                R.drawable.icon_weather_live_cold
            }

            "化妆指数" -> {
                R.drawable.icon_weather_live_skin
            }

            else -> {
                // The fallback repeats the 运动指数 icon so that every tile still shows an image.
                R.drawable.icon_weather_live_run
            }
        }
    }
}
