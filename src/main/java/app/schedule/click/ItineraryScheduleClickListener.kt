package app.schedule.click

import android.os.SystemClock
import android.view.View
import app.trip.data.CommonUtils
import com.seldevex.v.ui.cells.ItineraryScheduleCellView

/** Click listener of an itinerary schedule row (kind 0 the row, 1 its place); clicks within 200 ms are ignored. */
class ItineraryScheduleClickListener(val cellView: ItineraryScheduleCellView, val kind: Int) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        if (CommonUtils.elapsedRealtime(view, 6, "v") - lastClickTime >= 200L) {
            val position = cellView.absoluteAdapterPosition
            cellView.dispatchItemClick(view, position, cellView.getItem(position))
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
