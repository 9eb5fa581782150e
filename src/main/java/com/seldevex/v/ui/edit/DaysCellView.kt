/*
 * Binds one day number as a "DAY n" list cell, marking both the container and the text as selected
 * when n is in the select list shared with the caller.
 */
package com.seldevex.v.ui.edit

import android.view.View
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.ItemDaysBinding

class DaysCellView(
    view: View, val select: ArrayList<Int>
) : CellView<Int>(view) {
    val binding = ItemDaysBinding.bind(view)

    init {
        itemView.setOnClickListener {
        }
    }

    override fun bindItem(position: Int, item: Int) {

        val day = item
        // The select list is read on every bind, so changes to it show only after the cell is
        // rebound.
        val isSelected = select.contains(day)
        binding.container.isSelected = isSelected
        binding.dayText.run {
            setSelected(isSelected)
            text = "DAY $day "
        }
    }
}
