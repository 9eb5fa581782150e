/*
 * Gives haptic feedback on every click and records the time of each click that falls outside a 200
 * ms window after the last accepted one.
 */
package app.ui.edit

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment

class DebouncedClickListener(
    private val fragment: EditTipsDestRecordFragment,
    private val index: Int
) : View.OnClickListener {
    /**
     * Starts at 0, so the first click passes once elapsedRealtime is past 200 ms.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

        val currentTime = SystemClock.elapsedRealtime()
        // Clicks within 200 ms of the last accepted one are ignored.
        if (currentTime - this.lastClickTime < 200L) return

        this.lastClickTime = SystemClock.elapsedRealtime()
    }
}
