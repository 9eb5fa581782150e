package app.ui.outline

/**
 * Outcome of a branch taken on a Boolean: ResultSuccess carries the value the true branch made,
 * ResultFailure stands for the false branch.
 */
sealed class ResultState

class ResultSuccess(val data: Any?) : ResultState()

object ResultFailure : ResultState() {
    @JvmField
    val DEFAULT: ResultFailure = this
}
