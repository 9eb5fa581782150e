package com.seldevex.android.base.views.sticky

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.sticky.StickyDataObserver
import ui.sticky.StickyLayoutRestorer
import ui.sticky.StickyPositionFilter

/**
 * A vertical LinearLayoutManager that keeps the current section's header pinned at the top of the
 * list; the next header pushes it out as it scrolls in. Which positions are headers is decided by
 * [headerFilter] (set directly, through [headerLookup] or [headerKeyProvider], or by passing a
 * filter as the owner).
 */
open class StickyHeadersLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    owner: Any? = null
) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    /** Adapter positions of the headers, ascending; kept up to date by [StickyDataObserver]. */
    @JvmField
    val headerPositions = ArrayList<Int>()

    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null

    @JvmField
    var headerFilter: StickyPositionFilter = (owner as? StickyPositionFilter) ?: StickyPositionFilter { false }

    var headerLookup: StickyPositionFilter?
        get() = headerFilter
        set(value) { setFilter(value) }

    var headerKeyProvider: StickyPositionFilter?
        get() = headerFilter
        set(value) { setFilter(value) }

    @JvmField
    var stickyHeader: View? = null

    @JvmField
    var stickyHeaderPosition: Int = RecyclerView.NO_POSITION

    @JvmField
    var pendingScrollPosition: Int = RecyclerView.NO_POSITION

    @JvmField
    var pendingScrollOffset: Int = Int.MIN_VALUE

    /** Space kept above the pinned header (e.g. a status bar and toolbar drawn over the list). */
    var headerOffset: Int = 0

    private val dataObserver = StickyDataObserver(this)

    private fun setFilter(filter: StickyPositionFilter?) {
        headerFilter = filter ?: StickyPositionFilter { false }
        if (adapter != null) dataObserver.onChanged()
    }

    private fun setAdapter(newAdapter: RecyclerView.Adapter<*>?) {
        adapter?.unregisterAdapterDataObserver(dataObserver)
        adapter = newAdapter
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(dataObserver)
            dataObserver.onChanged()
        } else {
            headerPositions.clear()
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        setAdapter(view.adapter)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapter(newAdapter)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachStickyHeader()
        super.onLayoutChildren(recycler, state)
        attachStickyHeader()
        if (!state.isPreLayout) updateStickyHeader(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        detachStickyHeader()
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        attachStickyHeader()
        if (scrolled != 0) updateStickyHeader(recycler)
        return scrolled
    }

    override fun scrollToPosition(position: Int) = scrollToPositionWithOffset(position, INVALID_OFFSET)

    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        pendingScrollPosition = RecyclerView.NO_POSITION
        pendingScrollOffset = Int.MIN_VALUE
        val headerIndex = findHeaderIndexOrBefore(position)
        if (headerIndex == -1 || findHeaderIndex(position) != -1) {
            super.scrollToPositionWithOffset(position, offset)
            return
        }
        // Leaves room for the pinned header above the item.
        val header = stickyHeader
        if (header != null && headerIndex == findHeaderIndex(stickyHeaderPosition)) {
            super.scrollToPositionWithOffset(position, (if (offset == INVALID_OFFSET) 0 else offset) + header.height)
            return
        }
        // The header's height is known only after a layout: scroll once it has happened.
        pendingScrollPosition = position
        pendingScrollOffset = offset
        super.scrollToPositionWithOffset(position, offset)
    }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int {
        detachStickyHeader()
        val extent = super.computeVerticalScrollExtent(state)
        attachStickyHeader()
        return extent
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        detachStickyHeader()
        val offset = super.computeVerticalScrollOffset(state)
        attachStickyHeader()
        return offset
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        detachStickyHeader()
        val range = super.computeVerticalScrollRange(state)
        attachStickyHeader()
        return range
    }

    private fun detachStickyHeader() {
        stickyHeader?.let { detachView(it) }
    }

    private fun attachStickyHeader() {
        stickyHeader?.let { attachView(it) }
    }

    private fun updateStickyHeader(recycler: RecyclerView.Recycler) {
        val count = childCount
        if (headerPositions.isEmpty() || count == 0) {
            clearStickyHeader(recycler)
            return
        }
        // The first child that is not the pinned header, and its adapter position.
        var anchor: View? = null
        var anchorPosition = RecyclerView.NO_POSITION
        for (i in 0 until count) {
            val child = getChildAt(i) ?: continue
            if (child === stickyHeader) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (params.isItemRemoved || params.isViewInvalid) continue
            anchor = child
            anchorPosition = params.viewLayoutPosition
            break
        }
        val headerIndex = if (anchorPosition == RecyclerView.NO_POSITION) -1 else findHeaderIndexOrBefore(anchorPosition)
        if (anchor == null || headerIndex == -1) {
            clearStickyHeader(recycler)
            return
        }
        val headerPosition = headerPositions[headerIndex]
        // No pinning while the section's own header is still fully in view at the top.
        if (headerPosition == anchorPosition && anchor.top >= paddingTop + headerOffset) {
            clearStickyHeader(recycler)
            return
        }
        if (stickyHeaderPosition != headerPosition) {
            clearStickyHeader(recycler)
            createStickyHeader(recycler, headerPosition)
        }
        val header = stickyHeader ?: return
        if (header.layoutParams == null || header.width == 0 && header.height == 0) {
            measureAndLayout(header)
        }
        // The next header, when in view, pushes the pinned one up.
        var translation = 0f
        val nextIndex = headerIndex + 1
        if (nextIndex < headerPositions.size) {
            val next = findViewByPosition(headerPositions[nextIndex])
            if (next != null && next !== header) {
                val overlap = next.top - header.height - paddingTop - headerOffset
                if (overlap < 0) translation = overlap.toFloat()
            }
        }
        header.translationY = translation
    }

    private fun createStickyHeader(recycler: RecyclerView.Recycler, position: Int) {
        val header = recycler.getViewForPosition(position)
        addView(header)
        measureAndLayout(header)
        ignoreView(header)
        stickyHeader = header
        stickyHeaderPosition = position
    }

    private fun measureAndLayout(header: View) {
        measureChildWithMargins(header, 0, 0)
        val left = paddingLeft
        val top = paddingTop + headerOffset
        layoutDecoratedWithMargins(header, left, top, left + getDecoratedMeasuredWidth(header), top + getDecoratedMeasuredHeight(header))
        if (pendingScrollPosition != RecyclerView.NO_POSITION) {
            header.viewTreeObserver.let { it.addOnGlobalLayoutListener(StickyLayoutRestorer(this, it)) }
        }
    }

    /** Drops the pinned header; with a recycler its view goes back to the pool. */
    fun clearStickyHeader(recycler: RecyclerView.Recycler?) {
        val header = stickyHeader ?: return
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION
        header.translationY = 0f
        stopIgnoringView(header)
        removeView(header)
        recycler?.recycleView(header)
    }

    fun findHeaderIndex(position: Int): Int {
        var low = 0
        var high = headerPositions.size - 1
        while (low <= high) {
            val middle = (low + high) ushr 1
            val value = headerPositions[middle]
            when {
                value > position -> high = middle - 1
                value < position -> low = middle + 1
                else -> return middle
            }
        }
        return -1
    }

    private fun findHeaderIndexOrBefore(position: Int): Int {
        var low = 0
        var high = headerPositions.size - 1
        while (low <= high) {
            val middle = (low + high) ushr 1
            if (headerPositions[middle] > position) high = middle - 1
            else if (middle < headerPositions.size - 1 && headerPositions[middle + 1] <= position) low = middle + 1
            else return middle
        }
        return -1
    }

    companion object {
        /** Index in [headerPositions] of the first header at or after [position], or -1. */
        @JvmStatic
        fun findHeaderIndexOrNext(manager: StickyHeadersLinearLayoutManager, position: Int): Int {
            val positions = manager.headerPositions
            var low = 0
            var high = positions.size - 1
            while (low <= high) {
                val middle = (low + high) ushr 1
                if (middle > 0 && positions[middle - 1] >= position) high = middle - 1
                else if (positions[middle] < position) low = middle + 1
                else return middle
            }
            return -1
        }
    }
}
