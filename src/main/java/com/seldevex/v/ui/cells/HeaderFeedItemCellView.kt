/*
 * Fills a trip tips header row from a HeaderFeedItem: the days text goes in the header view and
 * its content below it.
 */
package com.seldevex.v.ui.cells

import android.view.View
import com.seldevex.v.databinding.ItemTripTipsHeaderBinding
import com.seldevex.v.ui.details.HeaderFeedItem

class HeaderFeedItemCellView(view: View): BaseCellView<HeaderFeedItem>(view) {
    /**
     * Bound once per cell and reused on every rebind.
     */
    private val binding = ItemTripTipsHeaderBinding.bind(view)

    override fun bindItem(position: Int, data: HeaderFeedItem) {
        binding.run {
            header.text = data.days
            content.text = data.content
        }
    }
}
