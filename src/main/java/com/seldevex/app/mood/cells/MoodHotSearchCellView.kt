/*
 * Shows one hot search entry's info text in addressText and registers the whole row with the base
 * cell's click handling.
 */
package com.seldevex.app.mood.cells

import android.view.View
import com.seldevex.app.mood.databinding.MoodHotAddressItemViewBinding
import com.seldevex.libs.adapter.CellView
import app.mood.flow.MapCardContent

class MoodHotSearchCellView(
    itemView: View,
) : CellView<MapCardContent>(itemView) {
    private val binding = MoodHotAddressItemViewBinding.bind(itemView)
    override fun bindItem(position: Int, item: MapCardContent) {
        binding.addressText.text = item.info
    }

    init {
        setClickListeners(
            itemView
        )
    }
}
