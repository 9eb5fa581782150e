package app.travel.schedule

import app.city.flow.DailyWeather
import app.sort.TimeComparator
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import com.seldevex.datasource.local.entities.PlanTips
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

class TripPlanCollector(
    val upstream: FlowCollector<Any?>,
    val viewModel: TripPlanViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value must be an ApiResult whose data is PlanTips; otherwise the cast throws.
        val planTips = ApiHelper.success(value as ApiResult<*>).data as PlanTips
        val tripPlan = planTips.tripPlan
        // Cities load first because the weather loader takes them as input.
        val cities = withContext(Dispatchers.IO, TravelCitiesLoader(viewModel, tripPlan))
        val weather: List<DailyWeather> = withContext(Dispatchers.IO, CityWeatherLoader(viewModel, cities, null))
        // First entry plus up to three following ones; the flag tells whether more exist.
        var overview: List<WeatherOverview> = emptyList()
        // The guard keeps first() and subList off an empty list. For example, six entries give the
        // first entry, entries one to three, and the flag true.
        if (weather.isNotEmpty()) {
            overview = listOf(
                WeatherOverview(weather.first(), weather.subList(1, minOf(4, weather.size)), weather.size > 4)
            )
        }
        // Tips from the response are used after sorting. Only when there are none are stored tips
        // for this travel read, and only the first emission is taken.
        val tipItems = if (planTips.tips.isNotEmpty()) {
            TripPlanViewModel.buildTipItems(viewModel, planTips.tips.sortedWith(TimeComparator(3)), tripPlan)
        } else {
            val source = viewModel.repository().observeTips(tripPlan.travelId)
            TipItemsFlow(source.catch(TipsFlowHandler(3, 4, null)), viewModel, tripPlan, 0).first()
        }
        upstream.emit(
            withContext(Dispatchers.IO, PlanDetailsBuilder(null, viewModel, planTips, tripPlan, tipItems, overview))
        )
    }
}
