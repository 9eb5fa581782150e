/*
 * A rounded-rectangle view measured square, using its width spec for both dimensions.
 */
package com.seldevex.android.base.views

import android.content.Context
import android.util.AttributeSet

import com.android.bonn.fast.widget.view.shape.ext.RoundRectView

class SquareRoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundRectView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is discarded, so height is measured from the same spec as width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
