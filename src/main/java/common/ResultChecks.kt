package common

import util.TripUtils

/** The check a resumed coroutine makes on the value it was resumed with. */
object ResultChecks {
    /**
     * Rethrows the failure when [value] is a failed [Result], boxed or in the raw form a continuation
     * is resumed with; any other value passes unchanged.
     */
    @JvmStatic
    fun checkResult(value: Any?) {
        if (value is Result<*>) value.getOrThrow()
        TripUtils.throwOnFailure(value)
    }
}
