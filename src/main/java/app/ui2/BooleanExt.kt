package app.ui2

/**
 * Result of a boolean branch that may carry a value: [WithData] when the branch ran and produced
 * [WithData.data], [Otherwise] when it did not.
 */
sealed class BooleanExt<out T>

object Otherwise : BooleanExt<Nothing>()

class WithData<out T>(val data: T) : BooleanExt<T>()
