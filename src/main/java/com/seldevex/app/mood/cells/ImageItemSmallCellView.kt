/*
 * Builds a 140x140 center-cropped bitmap request for an image entity's url, with default error and
 * placeholder images, in a cell built without an item view.
 */
package com.seldevex.app.mood.cells

import com.bumptech.glide.Glide
import com.seldevex.libs.adapter.CellView
import app.entity.ImageEntity
import app.glide.GlideRequests
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform

class ImageItemSmallCellView protected constructor() : CellView<ImageEntity>(null) {
    override fun bindItem(position: Int, item: ImageEntity) {
        val request = (Glide.with(itemView.context) as GlideRequests)
            .asBitmap()
            .useDefaultError()
            .useDefaultPlaceholder()
            .transform(CenterCropTransform())
            .override(140, 140)
            .load(item.url)
        throw NullPointerException()
    }
}
