package app.support

/**
 * Small helpers of the compiled lambdas: boxing a cell position before it is passed on as Any, and
 * joining three strings. Written from their callers (TypedDispatcher, TaskRunnable).
 */
object Helpers {
    /** The position, boxed; view and item are not used. */
    @JvmStatic
    fun boxPosition(view: Any?, position: Int, item: Any?): Any = position

    @JvmStatic
    fun join(first: String?, second: String?, third: String?): String = first + second + third
}
