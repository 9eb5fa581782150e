/*
 * Builds a Glide drawable request for an ImageEntity cell. The request is sized to 360 by 360
 * pixels, center-cropped, and points at the address that ImageUrls.resolve derives from the
 * entity's url.
 */
package com.seldevex.app.mood.cells

import app.entity.ImageEntity

import app.media.ImageUrls

import app.glide.GlideRequests as ImageRequests

import androidx.compose.runtime.internal.StabilityInferred

import com.bumptech.glide.Glide
import com.seldevex.libs.adapter.CellView

@StabilityInferred(parameters = 0)
class ImageItemCellView protected constructor() : CellView<ImageEntity>(null) {

    override fun bindItem(position: Int, data: ImageEntity) {
        (Glide.with(itemView.context) as ImageRequests).asDrawable().override(360, 360).centerCrop()
            .load(ImageUrls.resolve(data.url))
        throw NullPointerException()
    }
}
