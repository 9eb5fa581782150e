package app.plans

import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.repos.ReposProvider
import com.seldevex.datasource.repos.TripPlanRepository

/**
 * Written from its callers (app.devicepicker.ComposeLambdaDispatcher kind 18 hands it to
 * app.tripplan.DeleteTripPlanContinuation): the trip plans' repository that plans are deleted
 * through, each on the server and then locally (TripPlanRepository.deleteTripPlan).
 */
class PlanLoader(
    private val repository: TripPlanRepository = ReposProvider.tripPlanRepositoryLazy.value,
) {
    suspend fun deleteTripPlan(plan: TripPlanEntity) {
        repository.deleteTripPlan(plan).collect { }
    }
}
