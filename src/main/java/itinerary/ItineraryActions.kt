package itinerary

import androidx.fragment.app.Fragment
import app.bookmark.model.ItineraryItem
import app.permission.util.RationaleDialogBuilder
import app.ui.outline.ItineraryMapPreviewAction

/**
 * Permission callback for the map of a home itinerary card (kind 6, the one kind the card uses):
 * once the permissions are granted, opens the map preview of the card's day (ActionRunner 18).
 */
class ItineraryActions(
    private val fragment: Fragment,
    private val item: ItineraryItem,
    private val kind: Int,
) : (RationaleDialogBuilder) -> Unit {
    override fun invoke(builder: RationaleDialogBuilder) {
        builder.onGranted = ItineraryMapPreviewAction(fragment, item)
    }
}
