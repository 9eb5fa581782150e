package app.ui.cell

import android.view.View
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import app.galvedex.cells.UIElementCellView

/**
 * A UI element cell: passes its item to the row listener.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 20 of the merged app.ui.cell.DebouncedClickListener, which is kept out of the build.)
 */
class UIElementClickListener(val target: Any) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 200L) {
            val card = target as UIElementCellView
            card.dispatchItemClick(view, card.bindingAdapterPosition, card.getItem(card.bindingAdapterPosition))
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
