package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.trip.net.ApiSuccess
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.repos.ReposProvider
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import kotlinx.coroutines.launch

/**
 * Confirmed deletion of a past plan: the plan is deleted on the server and then locally
 * (TripPlanRepository.deleteTripPlan); after a success the history list is loaded again.
 */
class PlanDeleteAction(
    private val activity: TripPlanHistoryListActivity,
    private val entity: TripPlanEntity,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            ReposProvider.tripPlanRepositoryLazy.value.deleteTripPlan(entity).collect { result ->
                if (result is ApiSuccess) {
                    TripPlanHistoryListActivity.loadHistory(activity, false)
                }
            }
        }
    }
}
