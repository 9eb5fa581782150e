/*
 * Holds a view model and a list, and on run passes that list, cast to cities, to the view model's
 * weather-forecast loader and returns its result.
 */
package app.travel.schedule

import com.seldevex.v.ui.details.vm.TripPlanViewModel
import com.seldevex.android.base.data.City
import kotlinx.coroutines.CoroutineScope

class TripPlanBuildContinuation(
    private val viewModel: TripPlanViewModel,
    private val list: List<Any?>
) {

    suspend fun run(scope: CoroutineScope): Any? =
        viewModel.loadWeatherForecasts(list as List<City>)

}
