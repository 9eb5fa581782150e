/*
 * Forwards clicks on a summary feed row to the row's item click, dropping any click that comes
 * less than 200 ms after the last one forwarded.
 */
package app.schedule.click

import android.os.SystemClock
import android.view.View
import app.trip.data.CommonUtils
import com.seldevex.v.ui.cells.SummaryFeedItemCellView

/** Click listener of the summary row; repeated clicks within 200 ms are ignored. */
class SummaryFeedItemClickListener(val cellView: SummaryFeedItemCellView, val kind: Int) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        if (CommonUtils.elapsedRealtime(view, 6, "v") - lastClickTime >= 200L) {
            val position = cellView.bindingAdapterPosition
            cellView.dispatchItemClick(view, position, cellView.getItem(position))
            // Stamped only after a forwarded click, so dropped clicks do not extend the wait.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
