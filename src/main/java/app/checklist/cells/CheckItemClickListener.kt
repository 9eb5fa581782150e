/*
 * Handles taps on an item cell: each tap gives context-click haptic feedback, and a tap at least
 * 200 ms after the last forwarded one passes the view, the cell's absolute adapter position and
 * the item there to the cell's dispatchItemClick. Both kind branches run the same steps.
 */
package app.checklist.cells

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import com.seldevex.v.ui.list.cells.ItemPageCellView

class CheckItemClickListener(
    val cellView: ItemPageCellView,
    val kind:Int
) : View.OnClickListener {

    /**
     * Elapsed-realtime of the last forwarded tap; starting at 0 lets the first tap through.
     */
    var lastClickTime = 0L

    override fun onClick(v: View) {
        when(kind){
            0 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // Taps at 1000 and 1150 ms give 150 < 200, so the second is dropped.
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    cellView.dispatchItemClick(
                        v,
                        cellView.absoluteAdapterPosition,
                        cellView.getItem(cellView.absoluteAdapterPosition)
                    )
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    cellView.dispatchItemClick(
                        v,
                        cellView.absoluteAdapterPosition,
                        cellView.getItem(cellView.absoluteAdapterPosition)
                    )
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }

    }

}
