/*
 * Supplies one row type of the itinerary home per kind: its layout, the cell view that binds it,
 * and the delegate that claims matching items. Any kind other than 0 is handled as the hotel kind.
 */
package app.home.tips

import android.view.View
import app.adapter.CellType
import app.bookmark.model.ItineraryItem
import com.seldevex.datasource.vo.Schedule
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.ui.cells.ItineraryHotelCellView
import com.seldevex.v.ui.cells.ItineraryScheduleCellView
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2

/**
 * The itinerary home's rows for a day's own entries: kind 0 a schedule ([ItineraryScheduleCellView]),
 * kind 1 a hotel stay ([ItineraryHotelCellView]).
 */
class ScheduleCollector(private val fragment: FragmentProgrammeHomeV2, private val kind: Int) : CellType() {

    override val layoutId: Int
        get() = if (kind == 0) R.layout.itinerary_schedule_item_view else R.layout.itinerary_hotel_item_view

    override fun createCellView(view: View): CellView<*> =
        if (kind == 0) {
            // Only the schedule cell also gets the fragment's schedule view model and its
            // selection.
            ItineraryScheduleCellView(view, fragment, fragment.scheduleViewModel, fragment.selection)
        } else {
            ItineraryHotelCellView(view, fragment)
        }

    override fun createDelegate(): delegate.CellDelegate =
        if (kind == 0) {
            // An item is claimed here only when it is an ItineraryItem whose data is a Schedule.
            // Hotel data goes to the other kind.
            delegate.CellDelegate { it is ItineraryItem && it.data is Schedule }
        } else {
            delegate.CellDelegate { it is ItineraryItem && it.data is ScheduleHotel }
        }

    /** The adapter's view type: one per layout. */
    override fun hashCode(): Int = layoutId

    /**
     * Equality ignores the fragment and matches on kind alone, so two kind-0 instances built for
     * different fragments are equal.
     */
    override fun equals(other: Any?): Boolean = other is ScheduleCollector && other.kind == kind
}
