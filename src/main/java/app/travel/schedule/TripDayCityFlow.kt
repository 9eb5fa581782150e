/*
 * Builds the list of trip days with the city recorded for each one. It first loads the trip's
 * destination statistics and then the trip with its cities, one after the other, each through
 * CoroutineLauncher.runOn on Dispatchers.IO. The trip's day count sets how many DayCityItem
 * entries there are. The finished list is emitted once into the LiveDataScope.
 */
package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import app.coroutine.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.trip.data.ConfigFetcher
import app.trip.data.TripTipsFetch
import com.seldevex.datasource.local.entities.DestinationBaseStatistics
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel

class TripDayCityFlow(
    private val model: TravelScheduleViewModel,
    private val tripId: Long
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        val statistics = model.getScheduleRepository().run {
            // The untyped result is cast to a list of statistics. This cast is why the function
            // suppresses UNCHECKED_CAST.
            CoroutineLauncher.runOn(Dispatchers.IO, ConfigFetcher(null, this, tripId)) as List<DestinationBaseStatistics>
        }

        val tripTips = model.getScheduleRepository().run {
            CoroutineLauncher.runOn(Dispatchers.IO, TripTipsFetch(null, this, tripId)) as TripWithDestinationCity?
        }

        // One item per trip day, holding the city of the statistics recorded for that day
        val mapper =  (1..(tripTips?.tripTips?.days?:0)).toMutableList().map {  day ->
            DayCityItem(day).apply {
                // Every statistic is checked against each day, and the last match wins. For
                // example, with days = 3 and a single statistic for day 2, only day 2 gets a city,
                // and days 1 and 3 keep DayCityItem's default. If the trip is null or has 0 days,
                // the range 1..0 is empty and an empty list is emitted.
                statistics.forEach(
                    action = {
                        if (day == it.day) {
                            city = it.city
                        }
                    }
                )
            }
        }
        scope.emit(mapper)
    }


}
