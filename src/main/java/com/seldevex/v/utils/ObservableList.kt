/*
 * Wraps a mutable list as LiveData whose value becomes the current time when add or remove changes
 * it; other mutators delegate without notifying.
 */
package com.seldevex.v.utils

import androidx.lifecycle.LiveData

class ObservableList<T>(val wrapped: MutableList<T>) :
    LiveData<Long>(),
    MutableList<T> by wrapped {
    override fun add(element: T): Boolean {
        val res = wrapped.add(element)
        if (res) {
            // LiveData's value setter must run on the main thread.
            value = System.currentTimeMillis()
        }
        return res
    }

    override fun remove(element: T): Boolean {
        val res = wrapped.remove(element)
        if (res) {
            value = System.currentTimeMillis()
        }
        return res
    }
}
