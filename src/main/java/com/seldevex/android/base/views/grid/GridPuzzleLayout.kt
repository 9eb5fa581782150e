/*
 * Lays out its children as a horizontal row of square cells, each a third of the available width,
 * once an adapter is attached. setAdapter moves a single data observer, held by the wrapper, from
 * the old adapter to the new one and asks the wrapper to refresh; onMeasure then sizes any child
 * that has no width yet.
 */
package com.seldevex.android.base.views.grid

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.glide.SingletonProvider
import layoutadapter.AdapterWrapper

class GridPuzzleLayout(context: Context) : LinearLayout(context, null, 0) {

    companion object {
        /**
         * Zero is LinearLayout.HORIZONTAL, applied in init.
         */
        const val defaultOrientation = 0
    }

    init {
        orientation = defaultOrientation
    }

    var itemCout: Int = 0

    private val columnWidth: Int by lazy { SingletonProvider(6)() as Int }

    private var adapterHelper: AdapterWrapper? = null

    val adapter: RecyclerView.Adapter<*>?
        get() = adapterHelper?.adapter

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Without an adapter the measurement from super stands unchanged.
        if (adapter == null) {
            return
        }
        var width = View.resolveSizeAndState(measuredWidth, widthMeasureSpec, 0)
        width -= layoutParams.let { if (it is MarginLayoutParams) it.marginEnd else 0 }
        width -= layoutParams.let { if (it is MarginLayoutParams) it.marginStart else 0 }
        // Example: 1080 px wide with 30 px start and end margins leaves 1020, so each cell is 340
        // and the view measures 1020 by 340.
        val layoutWidths = width / 3
        // Children that have no width yet become square cells, three per row.
        for (i in 0..childCount) {
            val c = getChildAt(i) ?: continue
            if (c.width == 0) {
                val layoutParams = c.layoutParams
                // Padding comes off the width only, so a child with 10 px padding on each side
                // gets 320 by 340.
                layoutParams.width = layoutWidths - c.paddingEnd - c.paddingStart
                layoutParams.height = layoutWidths
                c.layoutParams = layoutParams
            }
        }
        setMeasuredDimension(width, layoutWidths)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        if (adapterHelper == null) {
            adapterHelper = AdapterWrapper(this)
        }
        adapterHelper?.apply {
            val old = this.adapter
            val observer = this.observer
            if (old != null) {
                // Any exception from unregistering is ignored, so the new adapter is still
                // registered.
                try {
                    old.unregisterAdapterDataObserver(observer)
                } catch (_: Exception) {
                }
            }
            this.adapter = adapter
            adapter.registerAdapterDataObserver(observer)
            refresh()
        }
    }
}
