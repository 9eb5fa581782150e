/*
 * Adapts a list of arbitrary items to cells chosen by delegates, each pairing a matcher, a view
 * type, a cell factory and a listener. Items live either in an AsyncListDiffer, when the model
 * gives a diff callback, or in the plain items list, and every read goes through whichever exists.
 * getItemViewType picks the type and onCreateViewHolder builds the cell for it, reusing views
 * cached in a CellViewPool by layout. The bind methods then hand each cell its item, while View
 * items bypass the delegates and are shown as themselves.
 */
package com.seldevex.libs.adapter

import cells.CellAdapterModel
import cells.CellViewPool

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

open class SimpleCellDelegateAdapter(cellAdapterData: CellAdapterModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var differ: AsyncListDiffer<Any?>? = null

    val items = mutableListOf<Any?>()

    private val recyclePool = CellViewPool()

    private val delegates = cellAdapterData.delegates

    /** The plain view items shown, by the view type given to each. */
    private val plainViews = HashMap<Int, android.view.View>()

    /**
     * Maps each delegate's view type key to its index and loads that map into the pool's indexes,
     * replacing whatever it held.
     */
    init {
        delegates
            .let {
                buildMap {
                    for (i in 0 until it.size())
                        put(it.keyAt(i), i)
                }
            }
            .apply {
                recyclePool.indexes.clear()
                recyclePool.indexes.putAll(this)
            }
        // With a differ, list updates and their notifications are computed asynchronously by
        // AsyncListDiffer.
        if (cellAdapterData.diffConfig != null)
            differ = AsyncListDiffer(this, cellAdapterData.diffConfig as DiffUtil.ItemCallback<Any?>)
    }

    final override fun getItemCount(): Int {
        return if (differ == null)
            items.size
        else
            differ!!.currentList.size
    }

    @Suppress("UNCHECKED_CAST")
    fun currentItems() =
        if (differ != null)
            differ!!.currentList
        else
            items

    fun getItem(position: Int): Any? {
        return if (differ == null)
            items[position]
        else
            differ!!.currentList[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        // submitList returns Unit when a differ exists, so the run block only executes without
        // one, where the whole list must be redrawn.
        differ?.submitList(ArrayList()) ?: run {
            items.clear()
            notifyDataSetChanged()
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A plain view item (a placeholder) is its own cell, keyed by the view's identity; it is
        // checked first, as some delegates take every item.
        if (item is android.view.View) return System.identityHashCode(item).also { plainViews[it] = item }
        // The first delegate whose matcher accepts the item wins, so delegate order decides
        // overlaps; if none matches, the position itself is returned as the type.
        delegates.forEach {
            it.value.apply {
                if (matcher.matches(item))
                    return viewType
            }
        }
        return position
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        //attach to recyclerview
        recyclePool.attach(recyclerView)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        plainViews[viewType]?.let { PlainCellView(it) } ?: delegates.get(viewType).run {
            // reuse a cached view for this layout if one is queued, otherwise inflate a new one
            val view = this.cell.run {
                // A view queued under this cell's layout id is taken from the pool first; only
                // when that queue is empty or absent is a new one inflated.
                recyclePool.cachedViews[layoutId()]?.poll() ?: run {
                    createView(parent)
                }
            }
            this.cell.createCell(view).apply {
                this.adapter = this@SimpleCellDelegateAdapter
                this.listener = this@run.listener
            }
        }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as CellView<Any?>).apply {
            // Empty payloads mean a full rebind; otherwise only the payloads are applied to the
            // current item.
            if (payloads.isEmpty()) {
                bindItem(
                    position,
                    if (differ == null)
                        items[position]
                    else
                        differ!!.currentList[position]
                )
            } else {
                bindPayloads(payloads, getItem(position))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CellView<Any?>).also {
            it.bindItem(
                position,
                if (differ == null)
                    items[position]
                else
                    differ!!.currentList[position]
            )
        }
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as CellView<*>).also {
            super.onViewRecycled(it)
            // Lets the cell release what it holds before the holder is reused.
            it.onRecycle()
        }
    }

    fun submitList(items: List<Any?>?) {
        // Without a differ the items are appended to the existing ones rather than replacing them,
        // no notification is sent, and a null list throws.
        differ?.submitList(items) ?: this.items.addAll(items!!)
    }

    /** The items shown; setting it replaces them (without a differ) and notifies nothing. */
    var dataList: List<Any?>
        get() = currentItems()
        set(value) {
            items.clear()
            items.addAll(value)
        }

    /**
     * Exposed to Java as replaceDataList so it does not clash with the setter the dataList
     * property already generates.
     */
    @JvmName("replaceDataList")
    fun setDataList(list: List<*>) {
        dataList = list
    }
}

/** The holder of a plain view item: the view itself, with nothing to bind. */
private class PlainCellView(view: android.view.View) : CellView<Any?>(view) {
    override fun bindItem(i: Int, t: Any?) {}
}
