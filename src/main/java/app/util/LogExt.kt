package app.util

import com.blankj.utilcode.util.LogUtils

/** Info-level debug log of the data layer's fetch flows. */
fun logI(message: String) {
    LogUtils.i(message)
}

/** The same log, called on the message. */
@JvmName("logIOn")
fun String.logI() = logI(this)

/** Error-level log of the message. */
fun String.logError() {
    LogUtils.e(this)
}
