/*
 * Shows one image of a note as a 140x140 center-cropped bitmap in smallImageView, using the app's
 * generated Glide request type for default error and placeholder images.
 */
package com.seldevex.app.mood.cells

import android.view.View
import com.bumptech.glide.Glide
import com.seldevex.app.mood.databinding.ItemChildNoteImageViewBinding
import com.seldevex.libs.adapter.CellView
import app.entity.ImageEntity
import app.glide.GlideRequests
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform

class ImageChatItemCellView(
    itemView: View,
) : CellView<ImageEntity>(itemView) {

    private val binding = ItemChildNoteImageViewBinding.bind(itemView)

    override fun bindItem(position: Int, item: ImageEntity) {
        (Glide.with(itemView.context) as GlideRequests)
            .asBitmap()
            .useDefaultError()
            .useDefaultPlaceholder()
            .transform(CenterCropTransform())
            .override(140, 140)
            .load(item.url)
            .into(binding.smallImageView)
        // The listener is set again on every bind, so a recycled view reports its current position
        // and item.
        itemView.setOnClickListener {
            dispatchItemClick(it, position, item)
        }
    }
}
