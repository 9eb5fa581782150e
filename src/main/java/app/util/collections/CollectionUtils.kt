package app.util.collections

/** Small collection helpers. */
object CollectionUtils {
    /** The first element in iteration order, or null when there is none. */
    @JvmStatic
    fun first(items: Iterable<*>?): Any? = items?.firstOrNull()
}
