package com.seldevex.android.base.layoutmanager.square

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

/**
 * Lays the items out as equal squares, [spanCount] to a row, and scrolls the grid both ways by
 * [offsetX] and [offsetY]. Written from its callers (app/lambdas: the row count, the row step of a
 * layout pass and the animated scroll); the library it comes from is not in the tree.
 */
class SquareLayoutManager(@JvmField var spanCount: Int = 3) : RecyclerView.LayoutManager() {
    /** Side of one item, in pixels: the width split into [spanCount] columns. */
    val itemSize: Int get() = if (spanCount <= 0) 0 else (width - paddingLeft - paddingRight) / spanCount

    /** Index of the first item of the first row shown. */
    val startIndex: Int get() = if (itemSize <= 0) 0 else ((offsetY / itemSize).toInt() * spanCount).coerceAtLeast(0)

    @JvmField
    var offsetX: Long = 0

    @JvmField
    var offsetY: Long = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = true

    override fun canScrollVertically(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val size = itemSize
        if (size <= 0 || state.itemCount == 0) return
        val rows = ceil(state.itemCount.toFloat() / spanCount).toInt()
        for (index in 0 until state.itemCount) {
            val top = paddingTop + (index / spanCount) * size - offsetY.toInt()
            val left = paddingLeft + (index % spanCount) * size - offsetX.toInt()
            if (top + size < 0 || top > height - paddingBottom || index / spanCount >= rows) continue
            val view = recycler.getViewForPosition(index)
            addView(view)
            measureChildWithMargins(view, width - size, height - size)
            layoutDecorated(view, left, top, left + size, top + size)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val rows = ceil(state.itemCount.toFloat() / spanCount).toInt()
        val maxOffset = (rows.toLong() * itemSize - (height - paddingTop - paddingBottom)).coerceAtLeast(0L)
        val target = (offsetY + dy).coerceIn(0L, maxOffset)
        val consumed = (target - offsetY).toInt()
        offsetY = target
        onLayoutChildren(recycler, state)
        return consumed
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        offsetX += dx
        onLayoutChildren(recycler, state)
        return dx
    }
}
