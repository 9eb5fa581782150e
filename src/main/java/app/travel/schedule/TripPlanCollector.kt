/*
 * Takes each plan result and drops failures. A success is turned into the plan screen's items and
 * emitted upstream. Cities are loaded on IO first, because the weather forecasts are fetched for
 * those cities. The weather is reduced to one overview state. Feed items come from the plan's own
 * tips or, when there are none, from tips read through TripTipsRepository. All of these are then
 * combined by TripPlanItemsContinuation on IO.
 */
package app.travel.schedule

import app.city.flow.DailyWeather
import app.sort.TimeComparator
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import com.seldevex.datasource.local.entities.PlanTips
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import app.trip.net.ApiSuccess
import app.trip.net.ApiFailure
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.repos.TripTipsRepository
import com.seldevex.datasource.repos.getTipsByTripIdFlow

class TripPlanCollector(
    val upstream: FlowCollector<Any?>,
    val viewModel: TripPlanViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A plan that can be had neither here nor from the server gives nothing to show.
        if (value is ApiFailure) return
        // Any value that is not a failure is treated as an ApiResult whose success data is
        // PlanTips.
        val planTips = ApiHelper.success(value as ApiResult<*>).data as PlanTips
        val tripPlan = planTips.tripPlan
        val cities = withContext(Dispatchers.IO, TravelCitiesLoader(viewModel, tripPlan))
        val weather: List<DailyWeather> = withContext(Dispatchers.IO) { viewModel.loadWeatherForecasts(cities) }
        // First entry plus up to three following ones; the flag tells whether more exist.
        var overview: List<PlanWeatherState> = emptyList()
        if (weather.isNotEmpty()) {
            // Six forecasts give the first, entries one to three and true; two give the first, one
            // more and false.
            overview = listOf(
                PlanWeatherState(weather.first(), weather.subList(1, minOf(4, weather.size)), weather.size > 4)
            )
        }
        val tipItems = if (planTips.tips.isNotEmpty()) {
            viewModel.buildFeedItems(planTips.tips.sortedWith(TimeComparator(3)), tripPlan)
        } else {
            val source = flow<ApiResult<List<ScheduleDestEntity>>> { TripTipsRepository().getTipsByTripIdFlow(this, tripPlan.travelId, tripPlan.travelId) }
            // Errors are handled by FlowCatchHandler and only the first emission is used; no
            // emission or a non-success leaves the feed built from an empty list.
            val stored = source.catch(FlowCatchHandler(3, 4, null)).firstOrNull()
            viewModel.buildFeedItems(if (stored is ApiSuccess) stored.data else emptyList(), tripPlan)
        }
        // The combined items are built on IO and passed to the wrapped collector.
        upstream.emit(
            withContext(Dispatchers.IO) { TripPlanItemsContinuation(viewModel, planTips, tripPlan, tipItems, overview).run(this) }
        )
    }
}
