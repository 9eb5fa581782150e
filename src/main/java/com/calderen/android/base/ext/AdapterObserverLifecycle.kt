/*
 * Unregisters an auto-scroll data observer from a RecyclerView's adapter when the observed
 * lifecycle reaches onDestroy.
 */
package com.calderen.android.base.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class AdapterObserverLifecycle(
    private val recyclerView: RecyclerView,
    private val dataObserver: AutoScrollAdapterDataObserver
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The adapter attached at destroy time is used, so if none is attached nothing is
        // unregistered.
        recyclerView.adapter?.unregisterAdapterDataObserver(dataObserver)
    }
}
