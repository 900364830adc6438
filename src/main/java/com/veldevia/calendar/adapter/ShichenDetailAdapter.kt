/*
 * Binds one card per ShichenDetailEntity: the hour label, the time range with chong and sha text,
 * four labelled shen positions, the yi and ji strings and a luck icon. Two hour labels exist, and
 * isCurrentHour chooses which one is visible. Every view is rewritten on each bind, so recycled
 * cards carry nothing over.
 */
package com.veldevia.calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.veldevia.calendar.R
import com.veldevia.calendar.bean.ShichenDetailEntity
import com.veldevia.calendar.databinding.ItemShichenDetailBinding
import com.veldevia.calendar.utils.Logs

class ShichenDetailAdapter : BaseQuickAdapter<ShichenDetailEntity, ShichenDetailAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ShichenDetailEntity?) {
        holder.binding.tvHour.text = item!!.shichen + "时"
        // Both labels get the same text, so switching visibility below never changes what the hour
        // reads.
        holder.binding.tvHourSelect.text = item.shichen + "时"

        // Built as minHm-maxHm, then 冲 with chongShengXiao and the first four characters of
        // chongDesc, then 煞 with sha. chongDesc must have at least four characters or substring
        // throws.
        holder.binding.tvTime.text = item.time.minHm + "-" + item.time.maxHm + " 冲" + item.time.chongShengXiao +
                item.time.chongDesc.substring(0, 4) + "煞" + item.time.sha

        holder.binding.tvShen.text = "财神" + item.time.positionCaiDesc + "丨 喜神" + item.time.positionXiDesc +
                " 丨 福神" + item.time.positionFuDesc + " 丨 阳贵" + item.time.positionYangGuiDesc

        holder.binding.tvYi.text = item.yiStr
        holder.binding.tvJi.text = item.jiStr
        // icon_jx_j is used only when tianShenLuck equals 吉 exactly; any other value gives
        // icon_jx_x.
        val drawable = if(item.time.tianShenLuck == "吉"){
            context.getDrawable(R.drawable.icon_jx_j)
        }else{
            context.getDrawable(R.drawable.icon_jx_x)
        }
        holder.binding.ivJx.setImageDrawable(drawable)

        Logs.d("isCurrentHour=${item.isCurrentHour}  shichen=${item.shichen}   "+item.time)
        // Exactly one of the two hour labels is visible: tvHourSelect for the current hour, tvHour
        // otherwise.
        if (item.isCurrentHour) {
            holder.binding.tvHour.visibility = View.GONE
            holder.binding.tvHourSelect.visibility = View.VISIBLE
        } else {
            holder.binding.tvHour.visibility = View.VISIBLE
            holder.binding.tvHourSelect.visibility = View.GONE
        }
    }

    class VH(parent: ViewGroup, val binding: ItemShichenDetailBinding =
        ItemShichenDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
