/*
 * Watches a RecyclerView adapter's data changes and sends full changes, removals and non-empty
 * insertions to a callback. When enabled, it also scrolls a linear layout so new items start at
 * the top.
 */
package com.calderen.android.base.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoScrollAdapterDataObserver(
    private val recyclerView: RecyclerView,
    private val autoScroll: Boolean,
    private val changeCallback: () -> Unit
) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        changeCallback.invoke()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        // Despite its name, layoutManager holds a Boolean, so the cast below runs only for a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager is LinearLayoutManager
        if (layoutManager && autoScroll) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                positionStart,
                0
            )
        }
        // An empty insertion may still scroll but skips the callback.
        if (itemCount > 0) {
            changeCallback.invoke()
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        changeCallback.invoke()
    }
}
