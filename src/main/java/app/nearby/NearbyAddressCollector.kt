/*
 * Runs a nearby-address search inside a coroutine scope: the search flow for the dialog and point
 * is wrapped in a TransformingFlow, a NearbyDialogCoroutine action runs when collection starts,
 * and each result list goes through the step-0 collector into the adapter.
 */
package app.nearby

import app.city.flow.TransformingFlow
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.view.NearbyAddressListBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/** Searches addresses near [point] and feeds the results into [adapter]. */
class NearbyAddressCollector(
    val dialog: NearbyAddressListBottomSheetDialog,
    val point: LocationPoint,
    val adapter: SimpleCellDelegateAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = TransformingFlow(NearbySearchFlow(dialog, point), 5)
        // collect suspends until the search flow completes or fails, and the onStart action runs
        // before the first result reaches the adapter.
        flow.onStart(NearbyDialogCoroutine(dialog, null) as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit).collect(FlowCollectorStep(adapter, dialog, 0))
    }
}
