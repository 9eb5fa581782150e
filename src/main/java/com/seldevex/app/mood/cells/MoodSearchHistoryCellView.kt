/*
 * Shows one search history string as a chip: the text is drawn in the theme's colorPrimary over a
 * faint tint of the same color. Clicks on the row go through the base cell's click listeners.
 */
package com.seldevex.app.mood.cells

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.color.MaterialColors
import com.seldevex.app.mood.databinding.MoodSearchHistoryItemViewBinding
import com.seldevex.libs.adapter.CellView

class MoodSearchHistoryCellView(itemView: View) : CellView<String>(itemView) {

    private val binding = MoodSearchHistoryItemViewBinding.bind(itemView)
    /**
     * Both colors are resolved from the item view's theme on the first bind and then kept for this
     * cell.
     */
    private val textColors by lazy {
        intArrayOf(
            MaterialColors.getColor(itemView, com.google.android.material.R.attr.colorPrimary),
            MaterialColors.getColor(itemView, com.google.android.material.R.attr.colorPrimary),
        )
    }

    override fun bindItem(position: Int, item: String) {
        binding.apply {
            extraText.text = item
            extraText.setTextColor(textColors[0])
            // second color with an alpha of 26 (about 10%)
            extraText.backgroundTintList =
                ColorStateList.valueOf((textColors[1] and 0xffffff) or (26 shl 24))
        }
    }

    init {
        setClickListeners(
            itemView
        )
    }
}
