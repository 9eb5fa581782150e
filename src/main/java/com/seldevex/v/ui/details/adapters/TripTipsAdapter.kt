/*
 * Holds a list adapter and an optional action handler, gives index-checked access to the adapter's
 * items, and drops the handler when its lifecycle owner is destroyed.
 */
package com.seldevex.v.ui.details.adapters

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callbacks.FeedItemActionHandler
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

@StabilityInferred(parameters = 0)
class TripTipsAdapter : DefaultLifecycleObserver {
    lateinit var adapter: SimpleCellDelegateAdapter
    var tipsState: FeedItemActionHandler? = null
    /**
     * An index past the end returns a new placeholder Any() rather than null or an exception. With
     * 3 items, index 2 returns the item and index 3 returns a placeholder. With an empty list,
     * every non-negative index gets the placeholder.
     */
    fun getItemAt(i: Int): Any? {
        return if (i <= adapter.currentItems().size - 1) {
            adapter.getItem(i)
        } else {
            Any()
        }
    }

    /**
     * Runs only while this object is registered as a lifecycle observer. Clearing tipsState drops
     * this object's reference to the handler.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        tipsState = null
    }
}
