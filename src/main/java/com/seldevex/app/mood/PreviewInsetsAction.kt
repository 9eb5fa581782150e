package com.seldevex.app.mood

import androidx.core.view.WindowInsetsCompat
import app.ui.outline.getTopInset
import com.seldevex.app.mood.databinding.MoodFragmentMarkSharePreviewLayoutBinding

/**
 * Window insets of the footprint share preview (its window no longer fits the system bars): the
 * top inset becomes the toolbar's top padding.
 */
class PreviewInsetsAction(private val binding: MoodFragmentMarkSharePreviewLayoutBinding) : (WindowInsetsCompat) -> Unit {
    override fun invoke(insets: WindowInsetsCompat) {
        binding.toolbar.setPadding(0, insets.getTopInset().toInt(), 0, 0)
    }
}
