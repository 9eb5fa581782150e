package app.ui.cell

import android.view.View
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import app.mood.ui.LocationAddressViewHolder

/**
 * An address row of the location picker: selects it and refreshes the old and new rows.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 22 of the merged app.ui.cell.DebouncedClickListener, which is kept out of the build.)
 */
class LocationAddressSelectClickListener(val target: Any) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 200L) {
            val card = target as LocationAddressViewHolder
            // The new item is stored before the old row is refreshed. The old row is
            // located by the not-yet-updated selectPosition.
            (card.selectionHand as com.seldevex.android.base.SelectionHand<Any?>).selectData = card.getItem(card.absoluteAdapterPosition)
            // refresh the previously selected row before moving the selection
            card.adapter.notifyItemChanged(card.selectionHand.selectPosition)
            card.dispatchItemClick(view, card.absoluteAdapterPosition, card.selectionHand.selectData)
            card.adapter.notifyItemChanged(card.absoluteAdapterPosition)
            // The position moves last, so the refresh above still targets the previous
            // row.
            card.selectionHand.selectPosition = card.absoluteAdapterPosition
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
