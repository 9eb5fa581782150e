package app.export

import app.travel.schedule.catch
import androidx.lifecycle.LiveDataScope
import app.travel.schedule.FlowCatchHandler
import app.trip.TripTipsVo
import com.seldevex.v.ui.export.ExportDataViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class ExportDataLiveFetch(
    private val viewModel: ExportDataViewModel,
    private val request: TripTipsVo,
) {
    /**
     * Upstream errors from the tips flow end in the catch handler; collectLatest cancels any
     * export step still running for older tips once newer tips arrive.
     */
    suspend fun fetch(liveDataScope: LiveDataScope<Any?>) {
        viewModel.exporterLazy.value.observeTipsById(
            travelId = request.travelId
        )
            .catch(FlowCatchHandler(3, 14, null))
            .collectLatest(
                ExportDataCoroutine(
                    viewModel = viewModel,
                    request = request,
                    liveDataScope = liveDataScope
                )
            )
    }
}
