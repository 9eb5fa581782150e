/*
 * getItemOffsets reserves the gaps, and onDraw fills the vertical ones before the items are drawn.
 * Both find the last item the same way, by its adapter position against state.itemCount.
 */
package com.seldevex.android.base.decorations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [horizontalSpace] after each item and [verticalSpace] below it (none after the last item);
 * with a [color] other than 0 the vertical gaps are painted in it, as divider lines.
 */
class SpacesItemDecoration @JvmOverloads constructor(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val color: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * The colour is read once here and is used only when color is non-zero.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = this@SpacesItemDecoration.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION, as for a view being removed, never counts as last, so that view keeps full
        // spacing. With 10 items, only position 9 gets zero spacing.
        val last = position != RecyclerView.NO_POSITION && position == state.itemCount - 1
        outRect.right = if (last) 0 else horizontalSpace
        outRect.bottom = if (last) 0 else verticalSpace
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (color == 0 || verticalSpace <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) continue
            val top = child.bottom.toFloat()
            // Fills the child's width from its bottom edge down verticalSpace pixels; for example,
            // bottom 200 with verticalSpace 8 fills 200 to 208.
            canvas.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + verticalSpace, paint)
        }
    }
}
