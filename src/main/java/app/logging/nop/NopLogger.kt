package app.logging.nop

import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger

/** The logger that discards everything (slf4j's NOPLogger). */
class NopLogger private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Logger = NOPLogger.NOP_LOGGER
    }
}
