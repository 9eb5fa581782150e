/*
 * Lifecycle observer that only carries a list adapter set later; it overrides no lifecycle
 * callbacks.
 */
package com.seldevex.v.ui.details.adapters

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

@StabilityInferred(parameters = 0)
class HeaderAdapter : DefaultLifecycleObserver{
    /**
     * Must be assigned before it is first read.
     */
    lateinit var adapter: SimpleCellDelegateAdapter

}
