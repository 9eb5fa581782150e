/*
 * Forwards a tap to one of two views in the layout binding. Kind 0 clicks primaryActionView and
 * any other kind clicks secondaryActionView. Each instance debounces with its own 200 ms window
 * after giving haptic feedback. performClick runs whatever listener the target view holds.
 */
package app.ui.backup

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import com.seldevex.v.databinding.ActivityAppDataManagerLayoutBinding

class DebouncedBindingClickListener(private val binding: ActivityAppDataManagerLayoutBinding, private val kind: Int) : View.OnClickListener {
    /**
     * Starts at 0, so the first tap is always accepted.
     */
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    binding.primaryActionView.performClick()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    binding.secondaryActionView.performClick()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
