/*
 * Gives every RecyclerView item the same space on all four sides: verticalSpace above and below,
 * horizontalSpace left and right, both zero by default.
 */
package com.seldevex.android.base.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecorator(
    private val verticalSpace: Int = 0,
    private val horizontalSpace: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Both neighbours add their space, so items set 8 apart end up 16 apart.
        outRect.top = verticalSpace
        outRect.bottom = verticalSpace
        outRect.left = horizontalSpace
        outRect.right = horizontalSpace
    }
}
