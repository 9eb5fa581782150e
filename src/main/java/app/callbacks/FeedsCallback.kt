/*
 * Runs one of two follow-up actions: kind 0 reloads the trip plan, and any other kind opens the
 * trip map preview for the fragment's travel.
 */
package app.callbacks

import app.ui.cell.TripMapPreview
import com.seldevex.v.ui.details.TripTipsFeedsFragment

class FeedsCallback(private val fragment: TripTipsFeedsFragment, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> fragment.observeTripPlan()
            else -> {
                TripMapPreview.startTripMapPreview(fragment.requireActivity(), fragment.travelId, 0, 12)
            }
        }
    }
}
