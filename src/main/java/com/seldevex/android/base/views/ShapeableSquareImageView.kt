/*
 * A ShapeableImageView whose height is measured under the width's constraints.
 */
package com.seldevex.android.base.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

/**
 * 始终保持宽高一致的 ShapeableImageView
 */
class ShapeableSquareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact width spec of 120 px therefore also fixes the height at 120 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
