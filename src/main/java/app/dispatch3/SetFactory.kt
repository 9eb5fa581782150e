package app.dispatch3

/** Builds read-only sets. */
object SetFactory {
    /** A set of the given elements, in their order, each once. */
    @JvmStatic
    fun <T> fromArray(vararg elements: T): Set<T> = linkedSetOf(*elements)
}
