package cells

import app.travel.FlightInfo
import app.travel.schedule.ListHeader
import com.seldevex.datasource.remote.Train
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.details.HeaderFeedItem
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.details.ScheduleTrain
import com.seldevex.v.ui.details.SummaryFeedItem
import com.seldevex.v.ui.details.TitleFeedItem
import delegate.CellDelegate

/**
 * The cell delegates of the trip-guide and search lists (CellFactory, DestinationCellFactory): [kind]
 * names the item that its cell view shows. 0 and 1 a train, 2 and 3 a summary, 4 and 5 a stop, 6 and 7 a
 * flight, 8 a day header, 9 a title, 10 the guide's header, 20 a train search result, 23 a flight search
 * result, 25 a place. Any other kind accepts every item.
 */
class ErrorMapper(@JvmField val kind: Int) : CellDelegate {
    override fun matches(item: Any): Boolean = when (kind) {
        0, 1 -> item is ScheduleTrain
        2, 3 -> item is SummaryFeedItem
        4, 5 -> item is ScheduleDestination
        6, 7 -> item is ScheduleFlight
        8 -> item is HeaderFeedItem
        9 -> item is TitleFeedItem
        10 -> item is ListHeader
        20 -> item is Train
        23 -> item is FlightInfo
        25 -> item is PoiInfoItem
        else -> true
    }
}
