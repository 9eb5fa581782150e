package app.ui.outline

import androidx.fragment.app.Fragment
import app.bookmark.model.ItineraryItem
import app.ui.cell.TripMapPreview
import com.seldevex.v.ui.main.vm.Itinerary

/** Permissions granted on a home itinerary card: opens the map preview of the card's day (was ActionRunner kind 18). */
class ItineraryMapPreviewAction(private val fragment: Fragment, private val item: ItineraryItem) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        val itinerary = item.data as Itinerary
        TripMapPreview.startTripMapPreview(activity, itinerary.plan.travelId, itinerary.day, 4)
    }
}
