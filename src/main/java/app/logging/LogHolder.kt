package app.logging

import android.util.Log

/** The file picker's log: [Logger.tag] names the lines that follow, [Logger.log] writes one to logcat. */
object LogHolder {
    val logger = Logger()

    class Logger {
        private var tag = "FilePicker"

        fun tag(tag: String) {
            this.tag = tag
        }

        fun log(message: String) {
            Log.d(tag, message)
        }
    }
}
