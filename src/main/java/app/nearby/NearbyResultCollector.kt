/*
 * Collects the fragment's nearby search flow for a location and submits each emitted list to the
 * adapter, suspending until the flow completes.
 */
package app.nearby

import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.view.NearbyAddressListFragment

suspend fun NearbyResultCollector(
    fragment: NearbyAddressListFragment,
    location: LocationPoint,
    adapter: SimpleCellDelegateAdapter,
) {
    NearbyFragmentSearchFlow(
        fragment, location
    ).collect {
        adapter.submitList(it)
    }
}
