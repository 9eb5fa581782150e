/*
 * Binds one City into a list cell: the city's name, a province background, and, when a selection
 * helper is given, an animated indicator for whether the city is in that helper's selectList. A
 * click on the cell goes to dispatchItemClick with the cell's current position and item.
 */
package com.seldevex.v.ui

import android.graphics.Color
import android.view.View
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.data.City
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.databinding.ItemCityLayoutBinding
import app.ui.outline.setVisibleWithAnimation

class CityCellView(
    view: View,
    private val selectionHand: SelectionHand<City>?
) : CellView<City>(view) {

    private val binding = ItemCityLayoutBinding.bind(view)

    init {
        itemView.setOnClickListener {
            // The position is read when the click happens, not when the cell was bound, so the
            // click reports where the cell sits now even after items move.
            dispatchItemClick(it, absoluteAdapterPosition, getItem(absoluteAdapterPosition))
        }
    }

    override fun bindItem(pos: Int, data: City) {

        binding.textView.text = data.name
        // Both branches set a background because a recycled cell would otherwise keep the previous
        // city's province background.
        if (data.province) {
            binding.textView.setBackgroundResource(R.drawable.bg_province)
        } else {
            binding.textView.setBackgroundColor(Color.TRANSPARENT)
        }

        // With no selection helper the indicator is never touched and keeps whatever visibility
        // the layout or an earlier bind gave it.
        selectionHand?.let {
            val isSelected = it.selectList.contains(data)
            binding.selectionIndicator.setVisibleWithAnimation(isSelected)
        }
    }
}
