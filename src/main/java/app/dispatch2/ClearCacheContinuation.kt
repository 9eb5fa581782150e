package app.dispatch2

/**
 * The step that runs once a cache has been cleared: proceed() carries on. Written from its caller
 * (TaskRunnable kind 2).
 */
fun interface ClearCacheContinuation {
    fun proceed()
}
