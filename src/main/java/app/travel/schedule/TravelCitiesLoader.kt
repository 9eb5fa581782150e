/*
 * Loads a trip plan's cities from the local city DAO, as a suspend function that TripPlanCollector
 * runs on the IO dispatcher.
 */
package app.travel.schedule

import app.trip.data.TripRepository
import com.seldevex.android.base.data.City
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.CoroutineScope

class TravelCitiesLoader(
    val viewModel: TripPlanViewModel,
    val tripPlan: TripPlanEntity,
) : suspend (CoroutineScope) -> List<City> {
    override suspend fun invoke(scope: CoroutineScope): List<City> {
        val repository: TripRepository = TripRepository()
        // Looked up by the plan's travelId; a missing DAO or a null result yields an empty list.
        val destinations = repository.cityDao?.getCitiesByTipsId(tripPlan.travelId)
        return destinations?.map { city -> City(city.cityCode, city.cityName) } ?: emptyList()
    }
}
