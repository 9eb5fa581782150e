package app.streams

import java.io.InputStream

/** Stream helpers. Written from its caller (TaskRunnable kind 0). */
object InputStreams {
    /** Reads [input] to its end, dropping the bytes, and closes it. */
    fun consume(input: InputStream) {
        input.use { it.readBytes() }
    }
}
