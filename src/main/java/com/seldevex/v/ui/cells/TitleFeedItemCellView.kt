/*
 * Shows a trip tips title whose whole layout is one text view set from TitleFeedItem.title.
 */
package com.seldevex.v.ui.cells

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.seldevex.v.databinding.ItemTripTipsSummaryTitleBinding
import com.seldevex.v.ui.details.TitleFeedItem

class TitleFeedItemCellView(view: View) : BaseCellView<TitleFeedItem>(view) {
    val binding: ItemTripTipsSummaryTitleBinding

    init {
        // The whole layout is the title text
        val summaryText = view as AppCompatTextView
        // The same text view is both the binding root and its summaryText field.
        binding = ItemTripTipsSummaryTitleBinding(summaryText, summaryText)
    }

    override fun bindItem(position: Int, data: TitleFeedItem) {
        binding.summaryText.text = data.title
    }
}
