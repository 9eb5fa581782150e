/*
 * Turns a plan's stored hotels, trains and flights into feed items and appends them after a
 * prepared list. It then prices the merged list and packs a header, a success state and an extra
 * list into PlanListData. The price comes from SchedulePriceSum, which is invoked with the
 * caller's scope.
 */
package app.travel.schedule

import com.seldevex.datasource.local.entities.PlanTips
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import com.seldevex.datasource.local.entities.ScheduleTrainEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.v.ui.details.NullFeedItemBean
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.CoroutineScope

class TripPlanItemsContinuation(
    private val viewModel: TripPlanViewModel,
    private val tips: PlanTips,
    private val entity: TripPlanEntity,
    private val baseList: List<Any?>,
    private val extraList: List<Any?>
) {

    suspend fun run(scope: CoroutineScope): PlanListData {
        val flights: List<ScheduleFlightEntity> = tips.flights
        val trainsAndFlights = tips.trains + flights
        // Items come in a fixed order: hotels, then trains, then flights. Each is mapped by its
        // runtime type, and anything matching no branch becomes a NullFeedItemBean, so there is
        // one entry per source item.
        val items = (tips.hotels + trainsAndFlights).map {
            when (it) {
                is ScheduleFlightEntity -> ScheduleMapper.toFlight(it)
                is ScheduleHotelEntity -> ScheduleMapper.toHotel(it)
                is ScheduleTrainEntity -> ScheduleMapper.toTrain(it)
                is ScheduleDestEntity -> ScheduleMapper.toDestination(it)
                else -> NullFeedItemBean()
            }
        }.toMutableList()
        // Trip length in days, counting both the first and the last day
        val totalDays = ((entity.endTime - entity.startTime) / 86400000 + 1L).toString()
        // baseList entries precede the schedule items, and ListHeader gets the number of places
        // among them (baseList also holds the days' summary and header rows). The total price covers both parts.
        val mergedList = (baseList + items).toMutableList()
        // Nulls are removed only from the copy that is priced; mergedList itself keeps them. For
        // example, a hotel at 300 and a flight at 500 sum to 800 when baseList adds nothing
        // priced.
        val totalAmount = SchedulePriceSum(ArrayList<Any>(mergedList.filterNotNull()))(scope)
        // The result holds exactly one header, the success state carrying the merged list and
        // whether the plan has any tips, and extraList unchanged.
        return PlanListData(
            listOf(
                ListHeader(
                    entity,
                    totalDays,
                    baseList.count { it is com.seldevex.v.ui.details.ScheduleDestination },
                    totalAmount.toString()
                )
            ),
            TripPlanSuccess(mergedList, tips.tips.isNotEmpty(), entity),
            extraList,
        )
    }

}
