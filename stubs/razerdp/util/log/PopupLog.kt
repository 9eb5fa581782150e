// Stand-in for PopupLog of BasePopup (io.github.razerdp:BasePopup), which the registry does not serve: the
// library's log switch and its info / error logging to android.util.Log. Only the members the app calls.
package razerdp.util.log

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

object PopupLog {
    private const val TAG = "BasePopup"
    private val openLog = AtomicBoolean(false)

    /** Whether logging is on; it starts off. */
    @JvmStatic
    fun isOpenLog(): Boolean = openLog.get()

    /** Logs the values, joined by spaces, at info level while logging is on. */
    @JvmStatic
    fun i(vararg obj: Any?) {
        if (isOpenLog()) Log.i(TAG, obj.joinToString(" "))
    }

    /** Logs the values, joined by spaces, at error level while logging is on. */
    @JvmStatic
    fun e(vararg obj: Any?) {
        if (isOpenLog()) Log.e(TAG, obj.joinToString(" "))
    }
}
