/*
 * Loads the current user's trip plans for the widget configuration screen. Each value the
 * repository emits for getUid() goes to WidgetPlansCollector, and catch with an empty handler
 * swallows upstream errors, so collection just ends when one occurs.
 */
package app.widget

import app.collectors.WidgetPlansCollector
import app.trip.data.TripPlanRepository
import com.seldevex.app.widget.TripPlanWidgetConfigureActivity
import com.seldevex.datasource.UserSession.getUid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal class ConfigureActivityCollector(
    private val activity: TripPlanWidgetConfigureActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uid = getUid()
        val tripPlanRepository = TripPlanRepository()
        tripPlanRepository.observeTripPlans(uid).catch { }.collect(WidgetPlansCollector(activity))
    }
}
