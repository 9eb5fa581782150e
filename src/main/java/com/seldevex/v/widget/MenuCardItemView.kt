/*
 * A card view that inflates its own content and fills a title, subtitle and optional icon from XML
 * attributes. The values are read into properties in init but copied to the views only in
 * onFinishInflate, which runs when the card is inflated from XML.
 */
package com.seldevex.v.widget

import com.seldevex.v.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.seldevex.v.databinding.MenuCardItemViewBinding

class MenuCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, 0) {
    val binding = MenuCardItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Changing these after inflation does not update the views, since only onFinishInflate copies
     * them.
     */
    var title: String = ""
    var subtitle: String = ""
    var icon: Drawable? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MenuCardItemView)
        try {
            // Styleable indices: 2 = title, 1 = subtitle, 0 = icon
            title = a.getString(2) ?: ""
            subtitle = a.getString(1) ?: ""
            // Null when the attribute is absent; the image view then stays as inflated.
            icon = a.getDrawable(0)
        } finally {
            // Recycled in finally so the typed array is released even if reading fails.
            a.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.tvTitle.text = title
        binding.tvSubtitle.text = subtitle
        icon?.let {
            binding.ivIcon.setImageDrawable(it)
        }
    }
}
