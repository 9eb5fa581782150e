package app.functions

/**
 * A value made on demand: invoke() makes and returns it. Written from its callers
 * (TaskRunnable kind 24, TypedDispatcher.addLazyValue).
 */
fun interface Producer {
    fun invoke(): Any?
}
