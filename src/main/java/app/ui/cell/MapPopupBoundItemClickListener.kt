package app.ui.cell

import android.view.View
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import app.map.menu.MapPopupCellView

/**
 * A button of a map popup row: passes the row item (by binding position) to the row listener.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 21 of the merged app.ui.cell.DebouncedClickListener, which is kept out of the build.)
 */
class MapPopupBoundItemClickListener(val target: Any) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 200L) {
            val card = target as MapPopupCellView
            card.dispatchItemClick(view, card.bindingAdapterPosition, card.getItem(card.bindingAdapterPosition))
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
