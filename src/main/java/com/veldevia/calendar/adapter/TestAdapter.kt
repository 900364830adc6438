/*
 * Binds TestEntity items to TestItemViewBinding rows: onCreateViewHolder inflates the layout
 * through VH, and onBindViewHolder sets nothing, so rows show the layout as inflated.
 */
package com.veldevia.calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.veldevia.calendar.bean.TestEntity
import com.veldevia.calendar.databinding.TestItemViewBinding

class TestAdapter : BaseQuickAdapter<TestEntity, TestAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TestEntity?) {

    }

    /**
     * Inflated with attachToRoot false because RecyclerView adds the root view to the parent
     * itself.
     */
    class VH(parent: ViewGroup, val binding: TestItemViewBinding =
        TestItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)

}
