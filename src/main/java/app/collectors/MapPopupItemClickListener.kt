package app.collectors

import android.view.HapticFeedbackConstants
import android.view.View
import android.os.SystemClock
import com.seldevex.v.menu.EditLocationPositionPopupMenu
import app.map.menu.MapPopupCellView

/**
 * A row of the location position popup menu: passes the row's item to the menu's item click, then closes the menu.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 9 of the merged app.collectors.DebouncedClickListener, which is kept out of the build.)
 */
class MapPopupItemClickListener(val target: Any?, val payload: Any?) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
        val cell = target as MapPopupCellView
        // The item is read as a nullable Int at the cell's current adapter position, and
        // it is passed to dispatchItemClick before the menu is dismissed.
        val item = cell.getItem(cell.absoluteAdapterPosition) as Int?
        cell.dispatchItemClick(v, cell.absoluteAdapterPosition, item)
        (payload as EditLocationPositionPopupMenu).dismiss()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
