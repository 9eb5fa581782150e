/*
 * Forwards the start position of item-range changes, insertions and removals on an adapter to a
 * callback, observing only between the lifecycle's create and destroy events.
 */
package com.seldevex.app.galvedex.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class OnAdapterDataChange(
    lifecycle: Lifecycle,
    val adapter: RecyclerView.Adapter<*>,
    val callback: (Int) -> Unit
) : RecyclerView.AdapterDataObserver(), DefaultLifecycleObserver {

    init {
        // If the lifecycle is already created, adding the observer delivers onCreate at once, so
        // registration with the adapter happens either way.
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        adapter.registerAdapterDataObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        adapter.unregisterAdapterDataObserver(this)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        // Only positionStart is passed on: removing 3 items from position 5 calls back with 5.
        callback.invoke(positionStart)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        callback.invoke(positionStart)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        callback.invoke(positionStart)
    }
}
