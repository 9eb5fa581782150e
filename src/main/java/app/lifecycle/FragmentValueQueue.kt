package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Values produced for a fragment, kept until it is destroyed; then the queue is cleared and takes no more
 * (written from its caller, TypedDispatcher.addLazyValue).
 */
class FragmentValueQueue(fragment: Fragment) {
    val pending: MutableList<List<Any?>> = ArrayList()
    var isCleared: Boolean = false
        private set

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                isCleared = true
                pending.clear()
            }
        })
    }
}
