/*
 * An ItemTouchHelper callback that lets rows be long-press dragged and swiped to the right, and
 * hands the adapter position of each completed swipe to the RecyclerPositionEvent's callback.
 * Drags are tracked across onSelectedChanged and onMove: a drag start records fromPosition, each
 * hovered target records toPosition, and going idle resets both once they differ. While a row is
 * swiped, onChildDraw clips the canvas to the uncovered strip and, past a 16dp threshold, draws a
 * 删除 label there before the base class moves the row.
 */
package com.seldevex.android.base.utils

import app.ui2.RecyclerPositionEvent
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * SimpleCallback takes drag directions first and swipe directions second, so both gestures are
 * limited to RIGHT.
 */
class ItemGestureHelper(
    private val decorator: RecyclerPositionEvent,
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.RIGHT, ItemTouchHelper.RIGHT) {
    /**
     * Adapter position where the current drag began, or -1 when none is recorded.
     */
    var fromPosition: Int = -1

    /**
     * Adapter position of the last target passed to onMove, or -1; compared with fromPosition when
     * the drag goes idle.
     */
    var toPosition: Int = -1

    override fun isLongPressDragEnabled(): Boolean = true

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Only the latest target is kept; returning false below tells ItemTouchHelper no move
        // happened, so onMoved is not called and the adapter order is not changed here.
        toPosition = target.absoluteAdapterPosition

        viewHolder.absoluteAdapterPosition
        target.absoluteAdapterPosition
        decorator
        return false
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        current.absoluteAdapterPosition
        target.absoluteAdapterPosition
        decorator
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            //移动
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                if (viewHolder != null) {
                    // This can be RecyclerView.NO_POSITION (-1), which the idle check treats as
                    // unset.
                    fromPosition = viewHolder.absoluteAdapterPosition
                }
                decorator
            }

            //静止
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // A drag from 2 to 5 passes and both reset to -1; if the drag ends where it began
                // or onMove never ran, both keep their values.
                if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
                    decorator
                    fromPosition = -1
                    toPosition = -1
                }
            }

            ItemTouchHelper.ACTION_STATE_SWIPE -> {
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Read when the swipe completes; it is NO_POSITION (-1) if the holder is no longer bound
        // to the adapter.
        decorator.onSwiped.invoke(viewHolder.absoluteAdapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val textColor = ContextCompat.getColor(decorator.view.context, android.R.color.transparent)
        val deleteColor = ContextCompat.getColor(decorator.view.context, android.R.color.transparent)
        val deleteTextTypeface = Typeface.SANS_SERIF
        val baseTextUnitSp = 16f
        // 16 is converted as dp: at density 2.0 it gives 32px, which is both the swipe distance
        // before a label shows and the label's inset from the row edge.
        val baseTextSizePx =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                baseTextUnitSp,
                decorator.view.context.resources.displayMetrics
            )
        // Labels are drawn only for a swipe; during a drag only the base call below runs.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val archiveTextColor = decorator.position
            if (dX > 0) {
                // Clipping keeps drawing inside the strip the row has uncovered: left 0 and dX 120
                // allow x from 0 to 120.
                c.clipRect(
                    viewHolder.itemView.left,
                    viewHolder.itemView.top,
                    viewHolder.itemView.left + dX.toInt(),
                    viewHolder.itemView.bottom
                )

                //向右滑动
                if (dX > baseTextSizePx + 0) {
                    // The paint color is archiveTextColor, taken from decorator.position; the text
                    // size is 14sp converted for the display.
                    val textPaint = TextPaint().apply {
                        isAntiAlias = true
                        textSize = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            14f,
                            decorator.view.context.resources.displayMetrics
                        )
                        color = archiveTextColor
                        typeface = deleteTextTypeface
                    }
                    val textLeft = viewHolder.itemView.left + 0
                    val diameter = baseTextSizePx
                    val dx = textLeft + diameter
                    // The baseline sits half the text size below the row's middle: top 100, bottom
                    // 300 and 28px text give y = 100 + 100 + 14 = 214.
                    val textHeight =
                        viewHolder.itemView.top + (viewHolder.itemView.bottom - viewHolder.itemView.top) / 2.0 + textPaint.textSize / 2
                    c.drawText(
                        /* text = */ "删除",
                        /* x = */ dx.toFloat(),
                        /* y = */ textHeight.toFloat(),
                        /* paint = */ textPaint
                    )
                }
            } else {
                // dX is negative here, so right + dX is the left edge of the strip uncovered at
                // the row's right end.
                c.clipRect(
                    viewHolder.itemView.right + dX.toInt(),
                    viewHolder.itemView.top,
                    viewHolder.itemView.right,
                    viewHolder.itemView.bottom
                )
                val right = viewHolder.itemView.right
                //向左滑动
                if (dX < -baseTextSizePx - 0) {
                    val textPaint = TextPaint().apply {
                        isAntiAlias = true
                        textSize = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            14f,
                            decorator.view.context.resources.displayMetrics
                        )
                        color = archiveTextColor
                        typeface = deleteTextTypeface
                    }
                    val text = "删除"
                    val textWidth = textPaint.measureText(text)
                    // right was read from itemView.right just above, so this is true and the full
                    // baseTextSizePx inset is used.
                    val deleteTextExtendToBorder = right == viewHolder.itemView.right
                    val diameter =
                        if (deleteTextExtendToBorder) {
                            baseTextSizePx
                        } else {
                            baseTextSizePx / 2
                        }
                    // Right-aligns the label diameter pixels before the row's right edge: right
                    // 1080, text width 56 and diameter 32 give x = 992.
                    val dx = right - textWidth - diameter
                    val textHeight =
                        viewHolder.itemView.top + (viewHolder.itemView.bottom - viewHolder.itemView.top) / 2.0 + textPaint.textSize / 2
                    c.drawText(
                        /* text = */ text,
                        /* x = */ dx.toFloat(),
                        /* y = */ textHeight.toFloat(),
                        /* paint = */ textPaint
                    )
                }
            }
        }
        // The base call applies dX and dY as the row's translation.
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }
}

/** The list the gestures are attached to. */
private val RecyclerPositionEvent.view: RecyclerView get() = recyclerView

/** Told the adapter position of a swiped row. */
@Suppress("UNCHECKED_CAST")
private val RecyclerPositionEvent.onSwiped: (Int) -> Any? get() = callback as (Int) -> Any?
