package app.base.livedata

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to the wrapped callback. kind is the id the merged observer
 * lambda carried; every kind does the same: call the callback with the value.
 */
class LiveDataObserverWrapper(private val callback: Function1<*, *>, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (callback as Function1<Any?, Any?>).invoke(value)
    }
}
