package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import app.trip.net.ApiSuccess
import com.seldevex.datasource.repos.TripTipsRepository
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.catch

/**
 * Written from its one caller, the place menu's day grid (app.map.menu.DestinationDayClick): moves
 * [destination] to [day] and saves the place row of its guide (locally, then on the server when
 * online); emits true once saved, false when the save fails. The caller reloads the trip on true.
 */
class ScheduleDestinationSaver(
    private val destination: ScheduleDestination,
    private val day: Int,
    private val viewModel: TripPlanViewModel,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        destination.day = day.toString()
        val entity = ScheduleMapper.toDestEntity(destination)
        TripTipsRepository().updateRecord(entity)
            .catch { scope.emit(false) }
            .collect { scope.emit(it is ApiSuccess<*>) }
    }
}
