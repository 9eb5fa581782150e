/*
 * Handles the trip-tips editor's clicks, with the behaviour chosen by the action code given at
 * construction. Each listener instance keeps its own last-click time, so the 200 ms throttle
 * applies per instance, and the time is recorded only after a click is handled. The navigation
 * actions start ContainerActivity, whose start-destination extra selects the screen to show, and
 * pass the trip id along with action-specific arguments.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.click.hapticAndTimestamp
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment

class TripTipsClickListener(
    private val fragment: CreateOrEditTripTipsFragment,
    private val action: Int
) : View.OnClickListener {
    /**
     * Starts at zero, so the first click passes once elapsed realtime is at least 200 ms.
     */
    private var lastClickTime = 0L

    // Clicks within 200 ms of the last handled one are ignored
    override fun onClick(view: View) {
        // Action 0 finishes the screen. Action 1 opens the map preview for the selected day. Any
        // other value opens the guide's preview (the editor's 预览导出 button).
        when (action) {
            0 -> {
                view.performHapticFeedback(6)
                // Haptic feedback fires on every tap, including throttled ones; only the finish is
                // skipped.
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    fragment.finishWithTransition()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            1 -> {
                val currentTime = view.hapticAndTimestamp(6, "v")
                if (currentTime - lastClickTime >= 200L) {
                    val tripsId = fragment.travelId
                    // selectDay is one-based: selection position 0 is sent as day 1.
                    val intValue = fragment.selectionHand.selectPosition + 1

                    val bundle = bundleOf(
                        "searchCategory" to "住宿服务|风景名胜|政府机构及社会团体|科教文化服务|地名地址信息|体育休闲服务",
                        "travelId" to tripsId,
                        "planId" to -1L,
                        "create" to false,
                        "selectDay" to intValue
                    )
                    val activity = fragment.context as Activity
                    val intent = Intent(activity, ContainerActivity::class.java)
                    // Both putExtras calls merge into the same extras, and the start destination
                    // tells ContainerActivity which screen to open.
                    intent.putExtras(bundleOf("startDestination" to R.id.tripTipsMapPreviewFragment))
                    intent.putExtras(bundle)
                    ContextCompat.startActivity(activity, intent, null)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            else -> {
                val currentTime = view.hapticAndTimestamp(6, "v")
                if (currentTime - lastClickTime >= 200L) {
                    val tripsId = fragment.travelId
                    val name = fragment.tripName

                    val bundle = bundleOf(
                        "tripsId" to tripsId,
                        "name" to name
                    )
                    // requireActivity throws if the fragment is not attached.
                    val activity = fragment.requireActivity()
                    val intent = Intent(activity, ContainerActivity::class.java)
                    intent.putExtras(bundleOf("startDestination" to R.id.tripTipsDetailsPreviewFragment))
                    intent.putExtras(bundle)
                    ContextCompat.startActivity(activity, intent, null)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
