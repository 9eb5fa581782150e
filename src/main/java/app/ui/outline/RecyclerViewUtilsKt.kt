/*
 * Extensions that check, refresh and watch a RecyclerView's adapter. onAdapterDataChanged ties an
 * adapter data observer to a Lifecycle, so the observer is removed on ON_DESTROY.
 */
package app.ui.outline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * No adapter yields false; an adapter with itemCount 0 yields true.
 */
fun RecyclerView.isAdapterEmpty(): Boolean = adapter?.run { itemCount <= 0 } ?: false

fun RecyclerView.refreshAdapter() {
    if (adapter == null) return
    adapter?.notifyDataSetChanged()
}

/**
 * block runs for full changes, insertions and removals. Range changes and moves keep the
 * AdapterDataObserver defaults, which do nothing.
 */
fun RecyclerView.onAdapterDataChanged(lifecycle: Lifecycle, block: (() -> Any?)? = null) {
    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            block?.invoke()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            block?.invoke()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            block?.invoke()
        }
    }

    // The adapter is captured once: with none set, nothing is registered, and an adapter set later
    // is not watched.
    val observedAdapter = adapter
    observedAdapter?.registerAdapterDataObserver(adapterDataObserver)

    // Detach the data observer once the owner is destroyed.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Unregisters from the adapter that was observed at registration time.
                observedAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
            }
        }
    })
}
