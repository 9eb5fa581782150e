// Stand-in for PopupUiUtils of BasePopup (io.github.razerdp:BasePopup), which the registry does not serve: the
// status bar height read from the system resources. Only the members the app calls.
package razerdp.util

import android.content.res.Resources

object PopupUiUtils {
    /** The height of the status bar in pixels, 0 where the system defines none. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
