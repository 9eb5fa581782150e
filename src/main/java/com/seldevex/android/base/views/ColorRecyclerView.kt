/*
 * Shows a list of color strings in a five-column grid with equal spacing between cells. The
 * adapter is created and attached in onFinishInflate, so setColorData and getSelect can only be
 * called after inflation has finished. selectedIndex is a plain field that getSelect reads to pick
 * the matching entry.
 */
package com.seldevex.android.base.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cells.CellFactory
import cells.cellRegistryOf
import cells.CellAdapterModel as CellRegistry
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import dimens.dpToPx

class ColorRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    @JvmField
    var selectedIndex: Int = 0

    /**
     * Before onFinishInflate runs, mAdapter is an uninitialized lateinit and this call throws.
     */
    fun getSelect() = mAdapter.getItem(selectedIndex) as String

    init {
        layoutManager = GridLayoutManager(context, 5)
        val halfSpan = dpToPx(10f)
        addItemDecoration(
            SpacesItemDecoration(halfSpan, halfSpan)
        )
    }

    private lateinit var mAdapter: SimpleCellDelegateAdapter

    override fun onFinishInflate() {
        super.onFinishInflate()

        // With a zero change duration, a rebound cell shows its new state at once instead of
        // crossfading.
        itemAnimator?.changeDuration = 0
        val cellRegistry: CellRegistry = cellRegistryOf(this)
        cellRegistry.register(CellFactory(this@ColorRecyclerView, 0))

        val adapter = SimpleCellDelegateAdapter(cellRegistry)
        setAdapter(adapter)
        mAdapter = adapter
    }

    fun setColorData(colors: List<String>) {
        mAdapter.submitList(colors)
        mAdapter.notifyItemRangeInserted(0, colors.size)
    }
}
