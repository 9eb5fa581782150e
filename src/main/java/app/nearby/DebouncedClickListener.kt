package app.nearby

import android.os.SystemClock
import android.view.View
import com.seldevex.v.view.CreateTripTipsBaseInfoFragment

class DebouncedClickListener(
    val fragment: CreateTripTipsBaseInfoFragment,
    val index: Int
) : View.OnClickListener {
    var lastClickTime: Long = 0L

    override fun onClick(it: View) {
        // 6 is the context-click haptic feedback constant
        it.performHapticFeedback(6)

        // Ignore clicks that arrive within 200 ms of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 200L) {
        } else {
            // The fragment gets a one-based value, so index 0 is passed as 1.
            fragment.selectDay(it, index + 1, false)
            // The 200 ms window starts after selectDay returns.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
