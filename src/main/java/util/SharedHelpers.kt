package util

/** Written from its caller (app.dispatch3.DispatchLambda kind 11): small shared list helpers. */
object SharedHelpers {
    /** A one-element list holding [item]. */
    @JvmStatic
    fun listOfType(item: Any?): List<Any?> = listOf(item)
}
