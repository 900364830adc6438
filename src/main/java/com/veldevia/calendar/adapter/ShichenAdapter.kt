/*
 * Lists ShichenEntity rows as shichen text followed by isLuck, and highlights the row whose
 * shichen equals currentHour in color_D8525F bold. currentHour is only read during binding, so
 * after changing it the caller must redraw the rows for the highlight to move.
 */
package com.veldevia.calendar.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.veldevia.calendar.R
import com.veldevia.calendar.bean.ShichenEntity
import com.veldevia.calendar.databinding.ItemShichenBinding

class ShichenAdapter : BaseQuickAdapter<ShichenEntity, ShichenAdapter.VH>() {

    /**
     * Compared by string equality with each item's shichen on every bind.
     */
    var currentHour = ""

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ShichenEntity?) {
        holder.binding.vtvShichen.text = item!!.shichen + item.isLuck
        // Both branches set colour and typeface because a recycled holder keeps the previous row's
        // styling.
        if (currentHour == item.shichen) {
            holder.binding.vtvShichen.setTextColor(context.getColor(R.color.color_D8525F))
            holder.binding.vtvShichen.setTypeface(null, Typeface.BOLD)
        } else {
            holder.binding.vtvShichen.setTextColor(context.getColor(android.R.color.black))
            holder.binding.vtvShichen.setTypeface(null, Typeface.NORMAL)
        }
    }

    class VH(parent: ViewGroup, val binding: ItemShichenBinding =
        ItemShichenBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)

}
