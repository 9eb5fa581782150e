package app.logging

object LogConfig {
    /** Whether the file channel operations are printed (off unless switched on for debugging). */
    @JvmField
    var enabled: Boolean = false
}
