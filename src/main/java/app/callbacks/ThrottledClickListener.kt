/*
 * Handles three panel buttons of the trip feed, with the action picked by kind. Each click closes
 * the panel and then opens the next page. Kind 0 opens the custom-plan editor, kind 1 opens a
 * hotel search dialog, and any other kind opens the mood page. Kinds 0 and 2 first check that the
 * user is logged in; without a session they start ContainerActivity from the context instead. Each
 * listener throttles its own clicks through lastClickTime.
 */
package app.callbacks

import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import app.location.ActionRunnable
import app.trip.data.CommonUtils
import com.seldevex.datasource.UserSession
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentTravelDetailsPageBinding
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.details.TripTipsFeedsFragment
import com.seldevex.v.ui.edit.SearchHotelSelectFragment

class ThrottledClickListener(private val fragment: TripTipsFeedsFragment, private val kind: Int) : View.OnClickListener {
    /**
     * Each listener keeps its own value, so throttling never spans two listener instances. A value
     * of 0 lets the first click through.
     */
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val now = CommonUtils.hapticAndTimestamp(v, 6, "v")
                // A click is acted on only when the returned timestamp is at least 200 more than
                // lastClickTime. With lastClickTime 1000, a timestamp of 1150 is ignored and 1250
                // is handled.
                if (now - lastClickTime >= 200L) {
                    fragment.getBinding().panel.close(true)
                    val bundle = bundleOf("travelId" to fragment.travelId, "planId" to fragment.planId)
                    if (!UserSession.isLoggedIn()) {
                        ContainerActivity.startFromContext(fragment.requireContext())
                    } else {
                        // The editor opens 250 ms after the panel is told to close. The runnable
                        // is posted on the panel view.
                        fragment.getBinding().panel.postDelayed(ActionRunnable(R.id.TripPlanEditCustomActivity, 7, fragment, bundle), 250L)
                    }
                    // lastClickTime is updated only for clicks that were acted on, so ignored
                    // clicks do not push the window forward.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            1 -> {
                val now = CommonUtils.hapticAndTimestamp(v, 6, "v")
                if (now - lastClickTime >= 200L) {
                    val binding = fragment.getBinding()
                    binding.panel.close(true)
                    val fm = fragment.childFragmentManager
                    val tripId = fragment.travelId
                    val planId = fragment.planId
                    val dialog = SearchHotelSelectFragment()
                    // The dialog gets offset 0 plus the trip and plan ids. Picking a hotel reloads
                    // the plan through FeedsCallback kind 0.
                    dialog.arguments = bundleOf("offset" to 0, "id" to tripId, "planId" to planId)
                    dialog.show(fm, "SearchHotelSelectFragment")
                    dialog.onHotelSelected = FeedsCallback(fragment, 0)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                val now = CommonUtils.hapticAndTimestamp(v, 6, "v")
                if (now - lastClickTime >= 200L) {
                    fragment.getBinding().panel.close(true)
                    val bundle = bundleOf("travelId" to fragment.travelId, "planId" to fragment.planId)
                    if (!UserSession.isLoggedIn()) {
                        ContainerActivity.startFromContext(fragment.requireContext())
                    } else {
                        // This branch is the same as kind 0 except for the target page.
                        fragment.getBinding().panel.postDelayed(ActionRunnable(R.id.TripMoodFragment, 7, fragment, bundle), 250L)
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
