/*
 * Binds one PoiInfoItem row: Coil loads coverUrl into the cover image, and name and address fill
 * the text views.
 */
package com.seldevex.v.view

import android.view.View
import com.seldevex.libs.adapter.CellView
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.databinding.ItemPoiLayoutBinding
import coil.load

class ContentCellView(view: View) :
    CellView<PoiInfoItem>(view) {
    val binding: ItemPoiLayoutBinding = ItemPoiLayoutBinding.bind(view)

    init {
        itemView.setOnClickListener {
            // The item is looked up at click time by the row's current position; the click is
            // dropped when getItem finds none.
            val item = getItem(bindingAdapterPosition) ?: return@setOnClickListener
            dispatchItemClick(it, bindingAdapterPosition, item)
        }
    }

    override fun bindItem(position: Int, data: PoiInfoItem) {
        binding.ivCover.load(data.coverUrl)

        binding.tvName.text = data.name
        binding.tvAddress.text = data.address
    }
}
