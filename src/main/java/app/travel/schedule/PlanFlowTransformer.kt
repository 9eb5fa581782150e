package app.travel.schedule

import app.travel.FlightInfo
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel

/**
 * One step of the flight lookup (mimevel.FlightScheduleFetcher): gives a found flight the positions
 * of its two airports, looked up by name as airport places (through
 * [TravelEditScheduleViewModel.resolveLocation], which caches them); an airport that is not found
 * keeps no position. [completion] and [kind] are what the caller passes; kind 1 is this step.
 */
class PlanFlowTransformer(
    private val viewModel: TravelEditScheduleViewModel,
    private val completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(item: Any?): Any? {
        val flight = item as FlightInfo
        flight.startLongLat = TravelEditScheduleViewModel.resolveLocation(viewModel, flight.startPlace, AIRPORT, "", 1)
        flight.endLongLat = TravelEditScheduleViewModel.resolveLocation(viewModel, flight.endPlace, AIRPORT, "", 1)
        return flight
    }

    private companion object {
        /** The place category of airports, as the airport picker searches them. */
        const val AIRPORT = "飞机场"
    }
}
