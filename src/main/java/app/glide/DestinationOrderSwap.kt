package app.glide

import app.base.livedata.LiveDataObserverWrapper
import app.callbacks.CreateTripTipsCallback
import app.travel.schedule.DestinationOrderSaver
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.ScheduleDestination
import java.util.Collections

/**
 * The place menu's order pick (ActionLambda's kind 4, the role EditLocationPositionPopupMenu's
 * positionCallback plays): the place at [fromPosition] trades time slot and order with the picked
 * one when both are in the same city, and the day's order is saved.
 */
class DestinationOrderSwap(
    private val fragment: CreateOrEditTripTipsFragment,
    private val fromPosition: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val toPosition = p1 as Int
        // Dropping an item on its own position saves nothing.
        if (fromPosition != toPosition) {
            val destList = fragment.mMapScenesData.destinations
            val destination = destList[fromPosition] as ScheduleDestination
            val target = destList[toPosition] as ScheduleDestination
            // Stops in different cities are not swapped, but the current order is still saved.
            if (destination.city == target.city) {
                val startTime = destination.startTime
                val endTime = destination.endTime
                destination.startTime = target.startTime
                destination.endTime = target.endTime
                target.startTime = startTime
                target.endTime = endTime
                val sort = destination.sort
                destination.sort = target.sort
                target.sort = sort
                Collections.swap(destList, fromPosition, toPosition)
            }
            val data = DestinationOrderSaver.saveDestinationOrder(fragment.mMapScenesData.destinations)
            data.observe(
                fragment.viewLifecycleOwner,
                LiveDataObserverWrapper(CreateTripTipsCallback(fragment, 3), 10)
            )
        }
        return Unit
    }
}
