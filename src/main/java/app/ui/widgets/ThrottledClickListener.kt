/*
 * Drops repeated clicks: a click runs only if at least 200 ms have passed since the last click
 * this instance accepted, and kind picks the body. Kind 0 dismisses the suggestions popup and kind
 * 1 forwards the click from a road book POI cell. Every other kind forwards it from a road point
 * index cell. The target must be of the matching class or the cast throws.
 */
package app.ui.widgets

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import app.trip.data.CommonUtils
import com.seldevex.v.ui.popup.SuggestionsPoiBottomPopup
import com.seldevex.v.ui.road.cells.RoadBookPoiCellView
import com.seldevex.v.ui.road.cells.RoadPointIndexCellView

// 200 ms click-throttling listener shared by SuggestionsPoiBottomPopup and the road book cells;
// kind selects the click body.
internal class ThrottledClickListener(private val target: Any, private val kind: Int) :
    View.OnClickListener {
    /**
     * Starts at 0 and is updated only after an accepted click, so rejected clicks do not extend
     * the 200 ms window.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                // Haptic feedback fires on every click, even one the throttle drops; for example,
                // a click 150 ms after the last accepted one vibrates but does not dismiss the
                // popup.
                if (currentTime - lastClickTime >= 200L) {
                    val popup = target as SuggestionsPoiBottomPopup
                    popup.dismiss()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            1 -> {
                if (CommonUtils.hapticAndTimestamp(view, HapticFeedbackConstants.CONTEXT_CLICK, "v") - lastClickTime >= 200L) {
                    val cell = target as RoadBookPoiCellView
                    val position = cell.layoutPosition
                    val item = cell.getItem(position)
                    val itemPosition = cell.absoluteAdapterPosition
                    // The position from absoluteAdapterPosition is passed along with the item that
                    // was looked up by layoutPosition.
                    cell.dispatchItemClick(view, itemPosition, item)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            else -> {
                if (CommonUtils.hapticAndTimestamp(view, HapticFeedbackConstants.CONTEXT_CLICK, "v") - lastClickTime >= 200L) {
                    val cell = target as RoadPointIndexCellView
                    val position = cell.layoutPosition
                    val item = cell.getItem(position)
                    val itemPosition = cell.absoluteAdapterPosition
                    cell.dispatchItemClick(view, itemPosition, item)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
