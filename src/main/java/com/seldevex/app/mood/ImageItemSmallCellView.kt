/*
 * Recycled list cell that shows one image, given as a string source, as a square-cornered 140 by
 * 140 pixel thumbnail. Click listeners are attached to the whole item once, when the cell is
 * built.
 */
package com.seldevex.app.mood

import android.view.View
import com.seldevex.app.mood.databinding.ItemChildNoteImageViewSmallBinding
import com.seldevex.libs.adapter.CellView
import app.glide.GlideRequests
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ImageTransform

class ImageItemSmallCellView(view: View) : CellView<String>(view) {

    val binding: ItemChildNoteImageViewSmallBinding

    init {
        binding = ItemChildNoteImageViewSmallBinding.bind(view)
        setClickListeners(itemView)
    }


    override fun bindItem(position: Int, data: String) {
        val binding1 = binding
        // Corners are reset on every bind because a recycled view may still carry another shape.
        binding1.imageView.shapeAppearanceModel =
            binding1.imageView.shapeAppearanceModel.withCornerSize(0f)
        (com.bumptech.glide.Glide.with(itemView.context) as GlideRequests).asBitmap().centerCrop().dontAnimate()
            .transform(ImageTransform()).override(140, 140)
            .load(data).into(binding1.imageView)
    }

}
