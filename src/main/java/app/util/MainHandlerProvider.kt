/*
 * Each call creates a new Handler bound to the main looper.
 */
package app.util

import android.os.Handler
import android.os.Looper

/** 提供主线程 Handler。 */
object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
