/*
 * Lifecycle observer that lazily resolves the Default dispatcher as a coroutine context and calls
 * cancel on that context when the owner is destroyed.
 */
package com.calderen.android.base.ext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.cancel

class PollingChannel : DefaultLifecycleObserver {
    private val lazyValue: Lazy<CoroutineContext> = lazy(mode = LazyThreadSafetyMode.NONE) {
        Dispatchers.Default
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This first read is what creates the lazy value.
        lazyValue.value.cancel()
    }

}
