/*
 * Shows a TestEntity list with two row kinds: entities whose isSection is true use the head
 * layout, and all others use the item layout. The init block registers one listener per type, each
 * inflating its own binding in onCreate. onItemViewType maps a position to a type by reading that
 * entity, and the base adapter then picks the matching listener.
 */
package com.veldevia.calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.veldevia.calendar.bean.TestEntity
import com.veldevia.calendar.databinding.TestItemHeadBinding
import com.veldevia.calendar.databinding.TestItemViewBinding

/**
 * The given list becomes the adapter's initial data.
 */
class TestMultiAdapter(data: List<TestEntity>) : BaseMultiItemAdapter<TestEntity>(data) {

    /**
     * These ids must match between addItemType and the onItemViewType lambda; a returned id with
     * no registered listener has no holder to create.
     */
    companion object {
        private const val ITEM_TYPE = 0
        private const val SECTION_TYPE = 1
    }

    class ItemVH(val viewBinding: TestItemViewBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class HeaderVH(val viewBinding: TestItemHeadBinding) : RecyclerView.ViewHolder(viewBinding.root)


    init {
        /**
         * addItemType returns the adapter, which lets the registrations and onItemViewType chain
         * in one expression.
         */
        addItemType(ITEM_TYPE, object : OnMultiItemAdapterListener<TestEntity, ItemVH> { // 创建ViewHolder
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val viewBinding = TestItemViewBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVH(viewBinding)
            }

            override fun onBind(holder: ItemVH, position: Int, item: TestEntity?) {

            }
        }).addItemType(SECTION_TYPE, object : OnMultiItemAdapterListener<TestEntity, HeaderVH> { // 创建ViewHolder
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): HeaderVH {
                val viewBinding = TestItemHeadBinding.inflate(LayoutInflater.from(context), parent, false)
                return HeaderVH(viewBinding)
            }

            override fun onBind(holder: HeaderVH, position: Int, item: TestEntity?) {

            }

            // Returning true makes section headers span the full row width when a grid or
            // staggered layout manager is used.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }
        }).onItemViewType { position, list -> // 根据数据或者位置相应的返回的viewType
            if ((list[position]).isSection) SECTION_TYPE else ITEM_TYPE
        }

    }
}
