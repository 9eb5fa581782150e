package app.itinerary

import android.view.View
import androidx.core.os.bundleOf
import app.bookmark.model.ItineraryItem
import app.converter.MediaPayload
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import com.seldevex.v.ui.main.vm.Itinerary
import itinerary.ItineraryActions

/**
 * A click in a row of the itinerary home (was ViewActionHandler kind 7): the map view (id
 * R.id.mapView) runs ItineraryActions once the permissions are granted; any other view opens the
 * plan with its planId and travelId.
 */
class ItineraryRowClick(private val fragment: FragmentProgrammeHomeV2) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val view = first as View
        val item = third as ItineraryItem
        if (view.id == R.id.mapView) {
            PermissionHelper.request(
                fragment.requireContext(), PermissionRationale(8), PermissionHelper.PERMISSIONS, false,
                ItineraryActions(fragment, item, 6)
            )
        } else {
            // item.data must hold an Itinerary here, otherwise the cast throws.
            val itinerary = item.data as Itinerary
            val destination = MediaPayload(
                R.id.tripTipsFeedsFragment,
                bundleOf("planId" to itinerary.plan.planId, "travelId" to itinerary.plan.travelId)
            )
            ContainerActivity.startFromActivity(fragment.requireActivity(), destination)
        }
        return Unit
    }
}
