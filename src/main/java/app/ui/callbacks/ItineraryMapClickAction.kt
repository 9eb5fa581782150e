package app.ui.callbacks

import com.seldevex.v.ui.main.cells.ItineraryRecentCellView

/**
 * Tap on the map of a recent-itinerary card: handled as a click on the card itself, from the
 * cell's root view with its current position and item (was ViewActionHandler type 8).
 */
class ItineraryMapClickAction(private val cell: ItineraryRecentCellView) : () -> Unit {
    override fun invoke() {
        val position = cell.absoluteAdapterPosition
        cell.dispatchItemClick(cell.binding.root, position, cell.getItem(position))
    }
}
