package sets

/** Set helpers under the name app.dispatch3.DispatchLambda kind 13 uses. */
object SetHelpers {
    /** The read-only set of one element (the standard library's setOf). */
    fun <T> singleton(element: T): Set<T> = setOf(element)
}
