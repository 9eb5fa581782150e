/*
 * Collects the flow to completion, passing each value to a TripPlanCreateCollector bound to the
 * dialog, and suspends until the flow ends or is cancelled.
 */
package app.nearby

import app.collectors.TripPlanCreateCollector
import com.seldevex.v.view.CreateTripPlanBottomSheetDialog
import kotlinx.coroutines.flow.Flow

class TripPlanFlowCollector(
    private val flow: Flow<Any?>,
    private val dialog: CreateTripPlanBottomSheetDialog
) {

    suspend fun collect() {
        flow.collect(TripPlanCreateCollector(dialog))
    }
}
