/*
 * Shows a list of VernacularDetailEntity rows in one of two layouts, chosen per row by its isYiji
 * flag. Plain rows show a title, an optional introduction and title/content pairs. Yi/ji rows show
 * two lists of titles, each with detail text from MyLaunarUtils.getYiJiDetail. Both item types are
 * registered in init, each with its own holder class, and the onItemViewType selector maps every
 * position to one of them. Each bind rebuilds its sub-views from scratch, so what a row shows
 * depends only on the current item and never on what the recycled holder showed before.
 */
package com.veldevia.calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.veldevia.calendar.R
import com.veldevia.calendar.bean.VernacularDetailEntity
import com.veldevia.calendar.databinding.ItemBaihuaDetailBinding
import com.veldevia.calendar.databinding.ItemBaihuaYjDetailBinding
import com.veldevia.calendar.utils.MyLaunarUtils
import com.veldevia.calendar.utils.ObjectUtils
import com.veldevia.calendar.utils.StringUtils

class VernacularMultiAdapter(data: List<VernacularDetailEntity>) : BaseMultiItemAdapter<VernacularDetailEntity>(data) {

    /**
     * View-type ids shared by the two addItemType registrations and by the selector at the end of
     * init.
     */
    companion object {
        private const val NORMAL_TYPE = 0
        private const val YIJI_TYPE = 1
    }

    init {
        addItemType(NORMAL_TYPE, object : OnMultiItemAdapterListener<VernacularDetailEntity, ItemVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val viewBinding = ItemBaihuaDetailBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVH(viewBinding)
            }

            override fun onBind(holder: ItemVH, position: Int, item: VernacularDetailEntity?) {
                holder.viewBinding.tvTitle.text = item!!.title
                // An empty introduction collapses its view with GONE rather than leaving a blank
                // gap. The VISIBLE in the other branch restores the view when a recycled holder
                // last hid it.
                if (StringUtils.isEmpty(item.introduction)) {
                    holder.viewBinding.tvIntroduction.visibility = View.GONE
                } else {
                    holder.viewBinding.tvIntroduction.text = item.introduction
                    holder.viewBinding.tvIntroduction.visibility = View.VISIBLE
                }
                // A reused holder still holds the sub-views of its last item.
                holder.viewBinding.llRootBaihua.removeAllViews()
                if (ObjectUtils.isNotEmpty(item.titles)) {
                    // contents is read at the same index as titles, so it must have at least as
                    // many entries. For example, two titles pair with contents[0] and contents[1],
                    // and any further contents entries are never shown.
                    for ((index, value) in item.titles.withIndex()) {
                        val subView = LayoutInflater.from(context).inflate(R.layout.item_baihua_view, null)
                        subView.findViewById<TextView>(R.id.tv_sub_title).text = value
                        subView.findViewById<TextView>(R.id.tv_sub_content).text = item.contents[index]
                        holder.viewBinding.llRootBaihua.addView(subView)
                    }
                }
            }
        }).addItemType(YIJI_TYPE, object : OnMultiItemAdapterListener<VernacularDetailEntity, HeaderVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
                val viewBinding = ItemBaihuaYjDetailBinding.inflate(LayoutInflater.from(context), parent, false)
                return HeaderVH(viewBinding)
            }

            override fun onBind(holder: HeaderVH, position: Int, item: VernacularDetailEntity?) {
                holder.viewBinding.tvTitle.text = item!!.title
                // Both yi and ji containers are cleared first for the same reason as in the plain
                // row: a recycled holder keeps the sub-views it was given for an earlier item.
                holder.viewBinding.llRootYi.removeAllViews()
                holder.viewBinding.llRootJi.removeAllViews()
                // Yi and ji are built the same way, one inflated item_baihua_yj_view per title,
                // into separate containers. An empty list leaves its container with no children.
                if (ObjectUtils.isNotEmpty(item.yiTitles)) {
                    for ((index, value) in item.yiTitles.withIndex()) {
                        val subView = LayoutInflater.from(context).inflate(R.layout.item_baihua_yj_view, null)
                        subView.findViewById<TextView>(R.id.tv_sub_title).text = value
                        subView.findViewById<TextView>(R.id.tv_sub_content).text = MyLaunarUtils.getYiJiDetail(value)
                        holder.viewBinding.llRootYi.addView(subView)
                    }
                }
                if (ObjectUtils.isNotEmpty(item.jiTitles)) {
                    for ((index, value) in item.jiTitles.withIndex()) {
                        val subView = LayoutInflater.from(context).inflate(R.layout.item_baihua_yj_view, null)
                        subView.findViewById<TextView>(R.id.tv_sub_title).text = value
                        subView.findViewById<TextView>(R.id.tv_sub_content).text = MyLaunarUtils.getYiJiDetail(value)
                        holder.viewBinding.llRootJi.addView(subView)
                    }
                }
            }

            // Only the yi/ji registration overrides this, asking the library to give those rows
            // the full span under a spanned layout.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }
        }).onItemViewType { position, list ->
            if (list[position].isYiji) YIJI_TYPE else NORMAL_TYPE
        }

    }


    /**
     * Holder for plain rows; it exposes the binding so onBind reaches its views without
     * findViewById.
     */
    class ItemVH(val viewBinding: ItemBaihuaDetailBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for yi/ji rows; it carries the binding whose two containers onBind refills.
     */
    class HeaderVH(val viewBinding: ItemBaihuaYjDetailBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
