package app.ui.cell

import android.view.View
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import app.map.menu.MapPopupCellView

/**
 * A button of a map popup row: passes the row item (by absolute position) to the row listener.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind else of the merged app.ui.cell.DebouncedClickListener, which is kept out of the build.)
 */
class MapPopupItemDispatchClickListener(val target: Any) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 200L) {
            val card = target as MapPopupCellView
            // Every unlisted kind is treated as a MapPopupCellView. It uses
            // absoluteAdapterPosition, unlike kind 21, which uses bindingAdapterPosition.
            card.dispatchItemClick(view, card.absoluteAdapterPosition, card.getItem(card.absoluteAdapterPosition))
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
