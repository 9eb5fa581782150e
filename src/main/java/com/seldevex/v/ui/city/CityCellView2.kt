/*
 * Draws one city row in a list that has one highlighted position and a separate set of chosen
 * cities. The highlighted row gets bold 16sp text and its own background. The row's indicator
 * shows when any chosen city's code starts with the same two characters as this row's code.
 */
package com.seldevex.v.ui.city

import android.graphics.Typeface
import android.view.View
import app.collectors.DebouncedClickListener2
import app.ui.outline.setVisibleWithAnimation
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.data.City
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.ItemCityLayoutBinding

class CityCellView2(view: View, val selectionHand: SelectionHand<City>) :
    CellView<City>(view) {
    val binding = ItemCityLayoutBinding.bind(view)

    init {
        itemView.setOnClickListener(DebouncedClickListener2(this, 28))
    }


    override fun bindItem(position: Int, item: City) {
        binding.cityName.text = item.name


        // isSelected on the name view is set first and then read as the flag for the font, size
        // and background branches below, so it must stay ahead of them.
        binding.cityName.isSelected = position == selectionHand.selectPosition

        if (binding.cityName.isSelected) {
            binding.cityName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.cityName.textSize = 16f
        } else {
            binding.cityName.textSize = 14f
            binding.cityName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // Marked when a selected city shares the first two code digits (same region)
        binding.selectedIndicator.setVisibleWithAnimation(selectionHand.selectList.firstOrNull {
            // Both codes must have at least two characters, or substring throws. An empty
            // selection list leaves the indicator hidden.
            it.code.substring(0, 2) == item.code.substring(0, 2)
        } != null)

        val background = if (binding.cityName.isSelected) {
            2131099710
        } else {
            2131099886
        }
        binding.root.setBackgroundResource(background)
    }


}
