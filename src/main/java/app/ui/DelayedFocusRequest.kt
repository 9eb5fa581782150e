package app.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/** Waits 100 ms, then moves the focus to [requester]. */
internal suspend fun DelayedFocusRequest(requester: FocusRequester) {
    // If the coroutine is cancelled within 100 ms, no focus is requested.
    delay(100)
    requester.requestFocus()
}
