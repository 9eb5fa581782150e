/*
 * Debounced click listener for the search page. Type 0 navigates back, and any other type clears
 * the history stored under search_key_list. Both branches share one timestamp per listener
 * instance.
 */
package app.mood.ui

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import com.seldevex.app.mood.MoodFragmentSearchPage

class DebouncedClickListener2(
    private val page: MoodFragmentSearchPage,
    private val type: Int
) : View.OnClickListener {
    /**
     * Starts at zero, so the first click passes once elapsedRealtime exceeds 200 ms. It changes
     * only on handled clicks, so ignored clicks never extend the window.
     */
    private var lastClickTime: Long = 0

    // Clicks within 200 ms of the last handled one are ignored.
    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                // Haptic feedback runs before the time check, so ignored clicks still vibrate. For
                // example, a click at 1000 ms is handled, one at 1150 is ignored, and one at 1250
                // is handled.
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 200) {
                    this.page.navigateBack()
                    this.lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 200) {
                    this.page.viewModel.clearHistory("search_key_list")
                    this.lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
