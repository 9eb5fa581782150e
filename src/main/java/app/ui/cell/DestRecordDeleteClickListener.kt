package app.ui.cell

import android.view.View
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment

/**
 * The delete button of a destination record row: tells the row listener, then removes the row.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 7 of the merged app.ui.cell.DebouncedClickListener, which is kept out of the build.)
 */
class DestRecordDeleteClickListener(val target: Any) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 200L) {
            val card = target as EditTipsDestRecordFragment.ItemCellView
            val pos = card.itemPosition()
            // Dispatch must come before removal. After removeAt, pos points to the next
            // item, or past the end.
            card.dispatchItemClick(view, pos, card.getItem(pos))
            card.adapter.items.removeAt(pos)
            card.adapter.notifyDataSetChanged()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
