package app.click

import android.os.SystemClock
import android.view.View

/**
 * Performs the haptic [feedback] on this view and returns the time of the click
 * (SystemClock.elapsedRealtime), for the click listeners that ignore clicks in quick succession.
 * [name] is the parameter name the compiled null check reported.
 */
fun View.hapticAndTimestamp(feedback: Int, @Suppress("UNUSED_PARAMETER") name: String): Long {
    performHapticFeedback(feedback)
    return SystemClock.elapsedRealtime()
}
