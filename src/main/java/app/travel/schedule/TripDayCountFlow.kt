/*
 * Emits the trip's days as the list 1..n. n is read from the first entry of the
 * TripTipsSummaryQuery result when that result is non-empty, and otherwise from the trip loaded by
 * TripTipsFetch. Both queries run in sequence on Dispatchers.IO through CoroutineLauncher.
 */
package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import app.coroutine.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.trip.data.TripTipsFetch
import app.trip.data.TripTipsSummaryQuery
import com.seldevex.datasource.local.entities.TripWithDestination
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel

class TripDayCountFlow(
    private val model: TravelScheduleViewModel,
    private val tripId: Long
) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        val m = model.getScheduleRepository().run {
            CoroutineLauncher.runOn(Dispatchers.IO, TripTipsSummaryQuery(null, this, tripId)) as List<*>
        }

        val tripTips = model.getScheduleRepository().run {
            CoroutineLauncher.runOn(Dispatchers.IO, TripTipsFetch(null, this, tripId)) as TripWithDestinationCity?
        }

        // This fallback value is used only when the summary list is empty. A null trip or a
        // missing day count gives 0.
        var result = (tripTips?.tripTips?.days) ?: 0

        // The day count of the first summary entry takes precedence
        if (!m.isEmpty()) {
            // The first summary element is cast to TripWithDestination, so any other element type
            // throws here.
            val count: TripWithDestination = m.first() as TripWithDestination
            result = count.tripTips.days
        }
        // For example, days = 4 emits [1, 2, 3, 4]. A count of 0 or less gives an empty range and
        // emits an empty list.
        scope.emit((1..(result)).toMutableList())
    }


}
