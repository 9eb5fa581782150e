package app.home.tips

import android.os.SystemClock
import android.view.View
import com.seldevex.v.ui.main.BookmarkFragment

class BookmarkLinkClickListener(
    private val fragment: BookmarkFragment,
    private val kind: Int
) : View.OnClickListener {
    /**
     * Starts at zero, so the first click always passes the 200 ms check; each listener keeps its
     * own time.
     */
    private var lastClickTime: Long = 0

    /**
     * Passes one of four fixed web addresses to BookmarkFragment.openUrl, picked by kind, with
     * every kind other than 0, 1 or 2 taking the last one. Each branch gives haptic feedback even
     * for ignored clicks, and only the open is debounced. For example, clicks at 1000 ms and 1150
     * ms open once, and a third at 1250 ms opens again, since 1250 - 1000 = 250 reaches 200.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                view.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    BookmarkFragment.openUrl(fragment, "https://m.mafengwo.cn/")
                    // The clock is read again after openUrl returns, so time spent in that call
                    // also counts toward the window.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            1 -> {
                view.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    BookmarkFragment.openUrl(fragment, "https://m.ctrip.com/webapp/you/place/2.html")
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            2 -> {
                view.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    BookmarkFragment.openUrl(fragment, "https://touch.go.qunar.com/index.htm?from=mobile")
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                view.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    BookmarkFragment.openUrl(fragment, "https://m.ly.com/go/")
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
