/*
 * Draws thin horizontal divider lines under RecyclerView children. When a listener is attached, it
 * also reserves a gap below each item whose size depends on its position. getItemOffsets writes
 * each gap into dividerHeight, and onDraw then uses that shared field as the thickness of every
 * line. Without a listener the gap is zero and lines keep the height set in the constructor. Both
 * insets narrow each line inside the parent's padded left and right edges.
 */
package com.seldevex.android.base.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FeedsMenuItemClickListener
import dimens.dp

open class DividerItemDecoration : RecyclerView.ItemDecoration {

    var listener: FeedsMenuItemClickListener? = null

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dividerHeight: Float
    private val rightInset: Int
    private val leftInset: Int

    constructor(
        context: Context,
        color: Int,
        leftInset: Int,
        rightInset: Int
    ) : super() {
        dividerPaint.color = color
        // Converts 0.5 dp to pixels for the current density, e.g. density 2.0 gives 1.0 px.
        dividerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0.5f,
            context.resources.displayMetrics
        )
        this.rightInset = rightInset
        this.leftInset = leftInset
    }

    constructor(
        color: Int,
        leftInset: Int,
        rightInset: Int,
        dividerHeight: Int
    ) : super() {
        dividerPaint.color = color
        // This height is taken as pixels, with no density conversion.
        this.dividerHeight = dividerHeight.toFloat()
        this.rightInset = rightInset
        this.leftInset = leftInset
    }

    final override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        listener?.let { l ->
            val position = parent.getChildAdapterPosition(view)
            // A view not yet bound to an adapter position, and the first item, get no gap below.
            if (position == RecyclerView.NO_POSITION || position == 0) {
                outRect.bottom = 0
                return
            }
            l.fragment.apply {
                val totalItemCount = mConcatAdapter.itemCount
                val adapterItemCount = mTripTipsAdapter.adapter.currentItems().size
                // Counts the concat adapter's items that are not the adapter's own, e.g. 12 total
                // and 10 own items gives 2.
                val headerCount = (totalItemCount - adapterItemCount)
                // With a plan, items before the adapter's own items use a fixed spacing
                val dividerInterval = if (planId > 0L) {
                    // Subtracting headerCount indexes into the own items, e.g. position 5 with
                    // headerCount 2 asks getItemSpacing(3).
                    if (position >= headerCount) getItemSpacing(position - headerCount) else dp(1)
                } else {
                    getItemSpacing(position)
                }
                // dividerHeight is overwritten for each item measured, so onDraw draws every line
                // with the value left by the most recent call.
                dividerHeight = dividerInterval.toFloat()
                outRect.bottom = dividerHeight.toInt()
            }
        } ?: kotlin.run {
            outRect.bottom = 0
        }
    }

    final override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val paddingLeft = parent.paddingLeft + leftInset
        val paddingRight = parent.width - parent.paddingRight - rightInset

        // Stopping at childCount - 1 leaves no line under the last attached child; with zero or
        // one child the loop does nothing.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            // The unbound-position check applies only while a listener is set.
            if (listener != null && parent.getChildAdapterPosition(child) == RecyclerView.NO_POSITION) {
                // Only this unpositioned child is skipped; children after it still get a line.
                continue
            }
            // Each line starts at the child's bottom edge and extends dividerHeight pixels
            // downward.
            canvas.drawRect(
                paddingLeft.toFloat(),
                child.bottom.toFloat(),
                paddingRight.toFloat(),
                child.bottom + dividerHeight,
                dividerPaint
            )
        }
    }
}
