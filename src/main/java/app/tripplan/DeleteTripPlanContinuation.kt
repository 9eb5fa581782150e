package app.tripplan

import app.plans.PlanLoader
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.v.ui.edit.PoiSearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written from its caller (app.devicepicker.ComposeLambdaDispatcher kind 18, which runs it under a
 * loading dialog in [fragment]'s lifecycle scope once the user confirms): deletes the trip plans of
 * [nextTrips] one after another through [loader]. [completion] is the continuation slot of the
 * compiled lambda, unused here.
 */
class DeleteTripPlanContinuation(
    private val nextTrips: ArrayList<*>,
    @Suppress("unused") private val fragment: PoiSearchFragment,
    private val loader: PlanLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (plan in nextTrips) {
            loader.deleteTripPlan(plan as TripPlanEntity)
        }
    }
}
