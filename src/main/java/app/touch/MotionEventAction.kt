package app.touch

import android.view.MotionEvent

/** An action run with the touch event that triggered it. */
fun interface MotionEventAction {
    fun invoke(e: MotionEvent)
}
