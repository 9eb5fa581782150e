/*
 * Feeds snapshot reads of the zoom state into a collector bound to the map view and result state.
 * Collection never completes on its own, so the call returns only when cancelled.
 */
package app.mood.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.nearby.FlowCollectorStep
import com.sylavia.map.sdk.AppMapView

suspend fun MapStateCollector(
    zoomState: State<Any?>,
    mapView: AppMapView,
    resultState: MutableState<Any?>
) {
    snapshotFlow(DateStateProvider(1, zoomState)).collect(
        FlowCollectorStep(mapView, resultState, 3)
    )
}
