/*
 * Fetches a trip's places as a flow of ApiResult values and passes each result to
 * ExportDataCoroutine, which writes into the given LiveData scope.
 */
package app.export

import app.travel.schedule.catch
import androidx.lifecycle.LiveDataScope
import app.travel.schedule.FlowCatchHandler
import app.trip.TripTipsVo
import com.seldevex.v.ui.export.ExportDataViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import app.trip.net.ApiResult
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.repos.TripTipsRepository
import com.seldevex.datasource.repos.getTipsByTripIdFlow

class ExportDataLiveFetch(
    private val viewModel: ExportDataViewModel,
    private val request: TripTipsVo,
) {
    /**
     * collectLatest cancels an export still running for an older result when a newer one arrives,
     * and errors from upstream go to FlowCatchHandler first. The Any? scope is cast to String for
     * the exporter, and that unchecked cast is never checked at runtime.
     */
    suspend fun fetch(liveDataScope: LiveDataScope<Any?>) {
        // The guide's places, day by day: the local rows, or the server's when there are none.
        flow<ApiResult<List<ScheduleDestEntity>>> { TripTipsRepository().getTipsByTripIdFlow(this, request.travelId, request.travelId) }
            .catch(FlowCatchHandler(3, 14, null))
            .collectLatest {
                @Suppress("UNCHECKED_CAST")
                ExportDataCoroutine(viewModel, request, liveDataScope as LiveDataScope<String>).export(it)
            }
    }
}
