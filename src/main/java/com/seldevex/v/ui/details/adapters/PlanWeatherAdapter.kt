/*
 * Lifecycle observer that holds a travel id, a FragmentManager and a list adapter set later, and
 * registers itself on the lifecycle it is given.
 */
package com.seldevex.v.ui.details.adapters

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

@StabilityInferred(parameters = 0)
class PlanWeatherAdapter(
    lifecycle: Lifecycle,
    var travelId: Long,
    val fragmentManager: FragmentManager
) : DefaultLifecycleObserver{
    lateinit var adapter: SimpleCellDelegateAdapter
    /**
     * Registration happens during construction, so the lifecycle delivers its callbacks to this
     * object from creation on.
     */
    init {
        lifecycle.addObserver(this)
    }
}
