/*
 * Handles throttled clicks for a recent-itinerary cell. Kind 0 passes the click on with the cell's
 * adapter position and item. Any other kind forwards the click to the root view. A click within
 * 200 of the last handled one returns early and leaves the stored time unchanged.
 */
package app.ui.listeners

import android.os.SystemClock
import android.view.View
import app.trip.data.CommonUtils
import com.seldevex.v.ui.main.cells.ItineraryRecentCellView

class ItineraryRecentClickListener(
  val cellView: ItineraryRecentCellView,
  val kind: Int
) : View.OnClickListener {

  var lastClickTime = 0L

  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        // Feedback comes before the throttle check, so ignored clicks still vibrate.
        v.performHapticFeedback(6)

        // Throttle repeated clicks
        if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return

        val position = cellView.absoluteAdapterPosition
        val item = cellView.getItem(cellView.absoluteAdapterPosition)

        // Dispatch click with position and item object
        cellView.dispatchItemClick(v, position, item)

        lastClickTime = SystemClock.elapsedRealtime()
      }
      else -> {
        val clicks = CommonUtils.hapticAndTimestamp(v, 6, "v")

        // Throttle repeated clicks
        if (clicks - lastClickTime < 200L) return

        // Routes the click through whatever listener the root view has, so both kinds end in the
        // same action.
        cellView.binding.root.performClick()

        lastClickTime = SystemClock.elapsedRealtime()
      }
    }
  }
}
