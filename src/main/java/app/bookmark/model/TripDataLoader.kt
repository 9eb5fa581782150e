/*
 * Loads the signed-in user's trip plans into a LiveData. TripPlanListFlow, built from includeAll,
 * the view model's dateStore and the uid passed twice, is wrapped in TransformingFlow and run on
 * Dispatchers.IO. Each result goes through LiveDataCollector into liveDataScope.
 */
package app.bookmark.model

import app.travel.schedule.catch
import androidx.lifecycle.LiveDataScope
import app.city.flow.TransformingFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.travel.schedule.FlowCatchHandler
import app.travel.schedule.LiveDataCollector
import app.trip.data.ScheduleQueryErrorHandler
import app.trip.data.TripPlanListFlow
import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.main.vm.MainViewModel
import kotlinx.coroutines.flow.catch

class TripDataLoader(
    private val viewModel: MainViewModel,
    private val includeAll: Boolean
) {
    suspend fun load(liveDataScope: LiveDataScope<Any?>) {
        val uid = UserSession.getUid()
        val repository = viewModel.dateStore
        // The first catch sits upstream of flowOn, so it handles query errors on IO. The final
        // FlowCatchHandler covers failures from any stage before collect.
        TransformingFlow(
                    TripPlanListFlow(
                        includeAll,
                        repository,
                        uid,
                        uid
                    ), 5
                ).catch(ScheduleQueryErrorHandler(null)).flowOn(Dispatchers.IO).flowOn(Dispatchers.IO).catch(FlowCatchHandler(3, 23, null))
            .collect(LiveDataCollector(liveDataScope, 15))
    }
}
