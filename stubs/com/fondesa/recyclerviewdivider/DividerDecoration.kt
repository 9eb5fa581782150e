// Stand-in for recycler-view-divider (com.fondesa:recycler-view-divider), which the registry does not
// serve: an item decoration that spaces and draws the dividers between the cells of a RecyclerView laid
// out by a LinearLayoutManager or GridLayoutManager. Only the members the app calls.
package com.fondesa.recyclerviewdivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.visibility.VisibilityProvider

enum class Orientation { HORIZONTAL, VERTICAL }

/** The layout the dividers belong to: the list's orientation, its span count and its number of lines. */
data class Grid(val spanCount: Int, val orientation: Orientation, val linesCount: Int)

/**
 * One divider. A HORIZONTAL divider is a horizontal line (between rows of a vertical list); originX and
 * originY are the cell column / row it starts from.
 */
data class Divider(
    val originX: Int,
    val originY: Int,
    val orientation: Orientation,
    private val rows: Int,
    private val columns: Int,
    private val listOrientation: Orientation,
) {
    val isTopDivider: Boolean get() = orientation == Orientation.HORIZONTAL && originY == 0
    val isBottomDivider: Boolean get() = orientation == Orientation.HORIZONTAL && originY == rows
    val isStartDivider: Boolean get() = orientation == Orientation.VERTICAL && originX == 0
    val isEndDivider: Boolean get() = orientation == Orientation.VERTICAL && originX == columns
    val isFirstDivider: Boolean
        get() = if (listOrientation == Orientation.VERTICAL) isTopDivider else isStartDivider
    val isLastDivider: Boolean
        get() = if (listOrientation == Orientation.VERTICAL) isBottomDivider else isEndDivider
    val isSideDivider: Boolean
        get() = if (listOrientation == Orientation.VERTICAL) orientation == Orientation.VERTICAL
        else orientation == Orientation.HORIZONTAL
}

abstract class BaseDividerItemDecoration : RecyclerView.ItemDecoration() {
    fun addTo(recyclerView: RecyclerView) {
        removeFrom(recyclerView)
        recyclerView.addItemDecoration(this)
    }

    fun removeFrom(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
    }
}

class DividerDecoration internal constructor(
    private val size: Int,
    private val color: Int,
    private val asSpace: Boolean,
    private val showFirst: Boolean,
    private val showLast: Boolean,
    private val showSides: Boolean,
    private val visibilityProvider: VisibilityProvider?,
) : BaseDividerItemDecoration() {
    private val paint = Paint().apply { color = this@DividerDecoration.color }

    /** Where a cell sits: its row and column in the grid of cells, and the grid's size. */
    private class Cell(val row: Int, val column: Int, val rows: Int, val columns: Int, val orientation: Orientation)

    private fun cellOf(parent: RecyclerView, view: View): Cell? {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return null
        val count = parent.adapter?.itemCount ?: return null
        return when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val lookup = lm.spanSizeLookup
                val line = lookup.getSpanGroupIndex(position, lm.spanCount)
                val lines = lookup.getSpanGroupIndex(count - 1, lm.spanCount) + 1
                val span = lookup.getSpanIndex(position, lm.spanCount)
                if (lm.orientation == RecyclerView.VERTICAL) Cell(line, span, lines, lm.spanCount, Orientation.VERTICAL)
                else Cell(span, line, lm.spanCount, lines, Orientation.HORIZONTAL)
            }
            is LinearLayoutManager ->
                if (lm.orientation == RecyclerView.VERTICAL) Cell(position, 0, count, 1, Orientation.VERTICAL)
                else Cell(0, position, 1, count, Orientation.HORIZONTAL)
            else -> null
        }
    }

    private fun visible(cell: Cell, divider: Divider): Boolean {
        if (divider.isFirstDivider && !showFirst) return false
        if (divider.isLastDivider && !showLast) return false
        if (divider.isSideDivider && (divider.originX == 0 || divider.originX == cell.columns) &&
            cell.orientation == Orientation.VERTICAL && !showSides) return false
        if (divider.isSideDivider && (divider.originY == 0 || divider.originY == cell.rows) &&
            cell.orientation == Orientation.HORIZONTAL && !showSides) return false
        val provider = visibilityProvider ?: return true
        val lines = if (cell.orientation == Orientation.VERTICAL) cell.rows else cell.columns
        val span = if (cell.orientation == Orientation.VERTICAL) cell.columns else cell.rows
        return provider.isDividerVisible(Grid(span, cell.orientation, lines), divider)
    }

    /** The four dividers around a cell: top, bottom, start, end (null where not shown). */
    private fun around(cell: Cell): Array<Divider?> {
        fun d(x: Int, y: Int, o: Orientation): Divider? {
            val divider = Divider(x, y, o, cell.rows, cell.columns, cell.orientation)
            return if (visible(cell, divider)) divider else null
        }
        return arrayOf(
            d(cell.column, cell.row, Orientation.HORIZONTAL),
            d(cell.column, cell.row + 1, Orientation.HORIZONTAL),
            d(cell.column, cell.row, Orientation.VERTICAL),
            d(cell.column + 1, cell.row, Orientation.VERTICAL),
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val cell = cellOf(parent, view) ?: return
        val (top, bottom, start, end) = around(cell)
        // A divider between two cells is split: the cell before takes it, except the first one.
        outRect.top = if (top != null && cell.row == 0) size else 0
        outRect.bottom = if (bottom != null) size else 0
        outRect.left = if (start != null && cell.column == 0) size else 0
        outRect.right = if (end != null) size else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (asSpace) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val cell = cellOf(parent, child) ?: continue
            val (top, bottom, start, end) = around(cell)
            val l = child.left + child.translationX
            val t = child.top + child.translationY
            val r = child.right + child.translationX
            val b = child.bottom + child.translationY
            if (top != null && cell.row == 0) c.drawRect(l, t - size, r, t, paint)
            if (bottom != null) c.drawRect(l, b, r, b + size, paint)
            if (start != null && cell.column == 0) c.drawRect(l - size, t, l, b, paint)
            if (end != null) c.drawRect(r, t, r + size, b, paint)
        }
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): DividerBuilder = DividerBuilder(context)
    }
}

class DividerBuilder internal constructor(private val context: Context) {
    private var size: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics).toInt()
    /**
     * This stub's default is a fixed translucent black fill. The library instead takes its default
     * divider drawable from the theme's android:listDivider attribute.
     */
    private var color: Int = 0x1F000000
    private var asSpace = false
    private var showFirst = false
    private var showLast = false
    private var showSides = false
    private var visibilityProvider: VisibilityProvider? = null

    /** The divider's thickness, in [sizeUnit] (a TypedValue.COMPLEX_UNIT_* value; pixels by default). */
    @JvmOverloads
    fun size(size: Int, sizeUnit: Int = TypedValue.COMPLEX_UNIT_PX): DividerBuilder {
        this.size = TypedValue.applyDimension(sizeUnit, size.toFloat(), context.resources.displayMetrics).toInt()
        return this
    }

    fun color(color: Int): DividerBuilder {
        this.color = color; return this
    }

    fun colorRes(colorRes: Int): DividerBuilder = color(ContextCompat.getColor(context, colorRes))

    fun asSpace(): DividerBuilder {
        asSpace = true; return this
    }

    fun showFirstDivider(): DividerBuilder {
        showFirst = true; return this
    }

    fun showLastDivider(): DividerBuilder {
        showLast = true; return this
    }

    fun showSideDividers(): DividerBuilder {
        showSides = true; return this
    }

    fun visibilityProvider(provider: VisibilityProvider): DividerBuilder {
        visibilityProvider = provider; return this
    }

    fun build(): BaseDividerItemDecoration =
        DividerDecoration(size, color, asSpace, showFirst, showLast, showSides, visibilityProvider)
}
