package app.ui.cell

import android.view.View
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import com.seldevex.v.ui.list.CreateTodoClassifyBottomDialog

/**
 * A colour of the to-do class dialog: selects it and tells the row listener.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 17 of the merged app.ui.cell.DebouncedClickListener, which is kept out of the build.)
 */
class TodoClassifyColorClickListener(val target: Any) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 200L) {
            val card = target as CreateTodoClassifyBottomDialog.ColorItemCellView
            // Unlike the day flags, the selection is updated before dispatch, so handlers
            // see the new position.
            card.selection.selectPosition = card.absoluteAdapterPosition
            card.dispatchItemClick(view, card.absoluteAdapterPosition, card.getItem(card.absoluteAdapterPosition))
            card.adapter.notifyDataSetChanged()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
