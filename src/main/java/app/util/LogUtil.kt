package app.util

import android.util.Log

/** Debug logging of the mood screens. */
object LogUtil {
    private const val TAG = "Mood"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
