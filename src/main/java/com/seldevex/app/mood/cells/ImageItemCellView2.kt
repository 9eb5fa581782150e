/*
 * Shows one image of a download request as a 140x140 thumbnail with an optional live mark. On the
 * adapter's last cell only, it adds a "+count" overlay taken from the request's index.
 */
package com.seldevex.app.mood.cells

import android.view.View
import com.bumptech.glide.Glide
import com.seldevex.app.mood.databinding.ItemChildNoteView2Binding
import com.seldevex.libs.adapter.CellView
import app.ui.outline.setGone as gone
import app.ui.outline.setVisible
import app.ui.outline.setVisible as visibleWith
import app.glide.GlideRequests
import app.mood.flow.ImageDownloadRequest
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform

class ImageItemCellView2(
    itemView: View,
) : CellView<ImageDownloadRequest>(itemView) {

    private val binding = ItemChildNoteView2Binding.bind(itemView)

    override fun bindItem(position: Int, item: ImageDownloadRequest) {
        val request = (Glide.with(itemView.context) as GlideRequests)
            .asBitmap()
            .centerCrop()
            .useDefaultError()
            .useDefaultPlaceholder()
            .transform(CenterCropTransform())
            .override(140, 140)
        val image = item.image
        request.load(image.url)
            .into(binding.imageView)
        // The live mark is visible only when mediaType equals 2 and is hidden for any other value.
        binding.liveMarkIcon.visibleWith(image.mediaType == 2)
        // With 3 items lastPosition is 2, so only the cell at position 2 can show "+N"; an index
        // of 0 hides the overlay even there, while an index of 5 shows "+5".
        val lastPosition = adapter.itemCount - 1
        val moreCount = item.index
        if (
            position == lastPosition
            && moreCount != 0
        ) {
            binding.morePhoto.apply {
                setVisible()
                text = "+$moreCount"
            }
        } else {
            binding.morePhoto.gone()
        }
        itemView.setOnClickListener {
            dispatchItemClick(it, position, item)
        }
    }
}
