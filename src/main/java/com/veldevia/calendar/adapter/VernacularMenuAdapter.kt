/*
 * Lists VernacularMenuEntity titles as tabs, using the hov background for entries whose isSelect
 * is true and the def background otherwise. Selection lives in each entity, so the caller must
 * change the flags and redraw the rows to move the highlight.
 */
package com.veldevia.calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.veldevia.calendar.R
import com.veldevia.calendar.bean.VernacularMenuEntity
import com.veldevia.calendar.databinding.ItemVernacularMenuBinding

class VernacularMenuAdapter : BaseQuickAdapter<VernacularMenuEntity, VernacularMenuAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: VernacularMenuEntity?) {
        holder.binding.tvName.text = item!!.title
        // Both branches set a background so a recycled tab never keeps the previous entry's state.
        if(item.isSelect){
            holder.binding.tvName.setBackgroundResource(R.drawable.icon_baihua_title_hov)
        }else{
            holder.binding.tvName.setBackgroundResource(R.drawable.icon_baihua_title_def)
        }
    }

    /**
     * Inflated against the parent without attaching, and RecyclerView adds the root itself.
     */
    class VH(parent: ViewGroup, val binding: ItemVernacularMenuBinding =
        ItemVernacularMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
