/*
 * Shows one image search result with a name, optional content text, a formatted date and a 140x140
 * center-cropped thumbnail. Row clicks are registered once in init through the base cell.
 */
package com.seldevex.app.mood.cells

import android.view.View
import com.bumptech.glide.Glide
import com.seldevex.app.mood.databinding.MoodSearchResultItemViewBinding
import com.seldevex.libs.adapter.CellView
import app.textlayout.DateUtils2.FORMAT_YYYYMMDD_HHmm
import app.entity.ImageEntity
import app.ui.outline.setVisible as visibleWith
import app.glide.GlideRequests
import app.textlayout.formatTime
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform

class MoodSearchResultCellView(
    itemView: View,
) : CellView<ImageEntity>(itemView) {

    private val binding = MoodSearchResultItemViewBinding.bind(itemView)

    override fun bindItem(position: Int, item: ImageEntity) {
        binding.apply {
            // Content is hidden when it is null or empty, and its text is still assigned either
            // way.
            content.visibleWith(!item.content.isNullOrEmpty())
            text.text = item.name
            content.text = item.content
            // The date is formatted with FORMAT_YYYYMMDD_HHmm.
            desc.text = formatTime(item.date, FORMAT_YYYYMMDD_HHmm)
            (Glide.with(thumbnail) as GlideRequests)
                .asBitmap()
                .useDefaultError()
                .useDefaultPlaceholder()
                .transform(CenterCropTransform())
                .override(140, 140)
                .load(item.url)
                .into(thumbnail)
        }
    }

    init {
        setClickListeners(
            itemView
        )
    }
}
