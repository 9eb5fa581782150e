package logging

import android.util.Log

/** The file picker's log: [Tree.tag] names the next line, [Tree.log] writes it (verbose). */
object Logging {
    val root = Tree()

    class Tree {
        private var nextTag: String? = null

        /** Tag of the next line only. */
        fun tag(tag: String) {
            nextTag = tag
        }

        fun log(message: String) {
            Log.v(nextTag ?: "FilePicker", message)
            nextTag = null
        }
    }
}
