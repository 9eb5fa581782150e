package app.travel.schedule

import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.CoroutineScope

class TripPlanBuildContinuation(
    private val viewModel: TripPlanViewModel,
    private val list: List<Any?>
) {

    /**
     * Returns whatever loadWeatherForecasts yields for list.
     */
    suspend fun run(scope: CoroutineScope): Any? =
        viewModel.loadWeatherForecasts(list)

}
