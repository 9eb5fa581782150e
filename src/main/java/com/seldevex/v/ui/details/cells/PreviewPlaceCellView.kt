/*
 * Shows a place row with its cover, title and content, and writes what the user types back into
 * the PlaceItem, so the note survives when the row is recycled and bound again.
 */
package com.seldevex.v.ui.details.cells

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.travel.schedule.PlaceItem
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.TriptipsChildItemPlaceViewBinding
import com.seldevex.v.ui.details.vm.TriptipsPreviewViewModel

class PreviewPlaceCellView(view: View, val viewModel: TriptipsPreviewViewModel) :
    CellView<PlaceItem>(view) {
    val binding = TriptipsChildItemPlaceViewBinding.bind(itemView)

    init {
        binding.etInput.doAfterTextChanged {
            // Skips edits made while the holder has no adapter position, such as while it is
            // detached or being removed.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val item = getItem(adapterPosition)
                if (item is PlaceItem) {
                    item.text = it.toString()
                }
            }
        }
    }

    override fun bindItem(position: Int, item: PlaceItem) {
        with(binding) {
            ivCover.load(item.data?.cover)
            tvTitle.text = item.title
            tvContent.text = item.content
            // Restores the stored note; setText also fires the text watcher, which writes the same
            // text back to the item at the holder's position.
            etInput.setText(item.text)
        }
    }
}
