/*
 * Shows each GeoBean.LocationBean search result as one text row; the base adapter creates a VH per
 * visible row through onCreateViewHolder, then fills it through onBindViewHolder.
 */
package com.veldevia.calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.qweather.sdk.bean.geo.GeoBean
import com.veldevia.calendar.databinding.ItemSearchingBinding

/**
 * 搜索
 */
class CitySearchAdapter : BaseQuickAdapter<GeoBean.LocationBean, CitySearchAdapter.VH>() {

    var currentHour = ""

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: GeoBean.LocationBean?) {
        // The row text is name, adm2 and adm1 joined by hyphens, so a bean with name A, adm2 B and
        // adm1 C reads A-B-C. A null item throws at the !!.
        holder.binding.tvCity.text = item!!.name+"-"+item.adm2+"-"+item.adm1
    }

    class VH(parent: ViewGroup, val binding: ItemSearchingBinding =
        ItemSearchingBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)

}
