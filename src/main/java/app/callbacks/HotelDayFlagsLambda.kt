/*
 * Takes the loaded trip plan's stops and groups all of them by day into the fragment's
 * placeholder. It then picks the stops whose city contains addressName. The day of the first such
 * stop is selected, its matching stops go to the map's points, and the day-flag adapter is
 * refilled with one chip per matching day.
 */
package app.callbacks

import app.ui.edit.selectHotelDay
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.ui.details.HeaderFeedItem
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.edit.HotelMapViewFragment

/** Kind 5 of [DispatchLambda]: shows the hotel's day and its stops once the trip plan is loaded. */
class HotelDayFlagsLambda(
    @JvmField val receiver: HotelMapViewFragment,
    @JvmField val payload: String
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
                val locationPoints = value as List<ScheduleDestination>
                val receiver = receiver
                val addressName = payload
                // LinkedHashMap keeps the days in first-seen order, and every stop is grouped
                // whether its city matches or not.
                val allDays = LinkedHashMap<String, MutableList<ScheduleDestination>>()
                for (item in locationPoints) {
                    allDays.getOrPut(item.day) { mutableListOf() }.add(item)
                }
                receiver.placeholder = allDays
                val dayStops = ArrayList<ScheduleDestination>()
                for (item in locationPoints) {
                    // The test is a case-sensitive substring match, and a null city is read as
                    // empty.
                    if ((item.city ?: "").contains(addressName, false)) {
                        dayStops.add(item)
                    }
                }
                val firstStops = ArrayList<ScheduleDestination>()
                // add returns false for a day already seen, so firstStops holds the first matching
                // stop of each day; for example, days A, A, B give two stops.
                val setSeen = HashSet<String>()
                for (item in dayStops) {
                    if (setSeen.add(item.day)) {
                        firstStops.add(item)
                    }
                }
                // Nothing is shown when no stop's city matches addressName; otherwise targetDay is
                // always the day of the first matching stop in input order.
                val targetDay = firstStops.firstOrNull()?.day ?: return
                val targetStops = ArrayList<ScheduleDestination>()
                for (item in dayStops) {
                    if (item.day == targetDay) {
                        targetStops.add(item)
                    }
                }
                val targetLocationPoints = targetStops
                    .map { LocationPoint(it.longLat.latitude, it.longLat.longitude) }
                    .toCollection(ArrayList())
                receiver.locationPoints = targetLocationPoints
                // The hotel's selected location is appended after the day's stops; it must be set,
                // or !! throws.
                targetLocationPoints.add(receiver.selectedLocation!!)
                receiver.selectHotelDay(targetDay)
                // The old chips are cleared first, then the new ones are submitted and announced
                // as inserted from position 0.
                receiver.mDayFlagAdapter.clear()
                val flagItems = ArrayList<HeaderFeedItem>()
                for (item in firstStops) {
                    flagItems.add(HeaderFeedItem("", "", item.city, "", false, item.day))
                }
                receiver.mDayFlagAdapter.submitList(flagItems)
                receiver.mDayFlagAdapter.notifyItemRangeInserted(0, flagItems.size)
    }
}
