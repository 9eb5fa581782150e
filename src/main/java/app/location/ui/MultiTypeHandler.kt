package app.location.ui

import app.bookmark.model.ItineraryItem
import app.trip.TripTipsVo
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.TripPlanWithTips
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.details.ScheduleTrain
import delegate.CellDelegate

/**
 * The cell delegates of several lists; [kind] names the list item its cell shows: 0 a place found
 * near a location (PoiInfoItem), 5 a trip plan, 10 an itinerary flight, 12 an itinerary train, 13
 * and 17 a trip guide, 14 a guide's place. Any other kind accepts every item.
 */
class MultiTypeHandler(@JvmField val kind: Int) : CellDelegate {

    override fun matches(item: Any): Boolean = when (kind) {
        0 -> item is PoiInfoItem
        5 -> item is TripPlanWithTips
        10 -> item is ItineraryItem && item.data is ScheduleFlight
        12 -> item is ItineraryItem && item.data is ScheduleTrain
        13, 17 -> item is TripTipsVo
        14 -> item is ScheduleDestEntity
        else -> true
    }

    companion object {
        /** The shared handler, made once when a place list is first refreshed. */
        @JvmField
        var instance: MultiTypeHandler? = null
    }
}
