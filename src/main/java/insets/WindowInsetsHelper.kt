package insets

import android.view.View

/** Window-inset shortcuts for screens that pad their content below the status bar. */
object WindowInsetsHelper {
    /** Hands [block] the top system-bar inset, in pixels, whenever the insets reach [view]. */
    @JvmStatic
    fun doOnApplyInsets(view: View, block: (Int) -> Unit) {
        view.applyCachedTopInset { block(it.top) }
    }
}
