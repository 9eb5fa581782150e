package app.arraypool

/** The shared pool of char buffers that MediaPayload (kind 1, a growing text buffer) hands back on release. */
class CharArrayPool {
    /** Total chars of the pooled buffers. */
    @JvmField
    var currentSize: Int = 0

    @JvmField
    val deque = ArrayDeque<CharArray>()
}

object ArrayPoolHolder {
    @JvmField
    val instance = CharArrayPool()
}

object ArrayPoolConfig {
    /** The pool keeps buffers only while their total stays below this many chars (as kotlinx.serialization's). */
    const val MAX_SIZE: Int = 2 * 1024 * 1024
}
