/*
 * A selectable row for one check item whose checkbox mirrors membership in a shared
 * ObservableList. Tapping the row or the box adds or removes the item there, redraws this cell and
 * forwards the click, so the shared list alone decides the checked state.
 */
package com.seldevex.v.ui.list.cells

import android.view.View
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.ItemCheckViewBinding
import com.seldevex.v.utils.ObservableList

class ItemCheckCellView(view: View, val list: ObservableList<Any>) :
    CellView<CheckItemEntity>(view) {

    val binding = ItemCheckViewBinding.bind(view)

    init {
        // 整行点击
        itemView.setOnClickListener {
            handleToggle(it)
        }
        // Checkbox 点击
        binding.checkBox.setOnClickListener {
            handleToggle(it)
        }
    }

    override fun bindItem(position: Int, item: CheckItemEntity) {
        binding.textView.text = item.text

        binding.checkBox.isChecked = list.wrapped.contains(item)
    }

    // Toggles the item's membership in the shared selection list
    private fun handleToggle(view: View) {

        val item = getItem(absoluteAdapterPosition)

        if (list.wrapped.contains(item)) {
            list.remove(item)
        } else {
            list.add(item!!)
        }

        // Rebinding makes bindItem re-read the list, so the checkbox matches the new membership.
        adapter.notifyItemChanged(absoluteAdapterPosition)
        dispatchItemClick(view, absoluteAdapterPosition, item)
    }
}
