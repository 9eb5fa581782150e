package listutils

/** Each item of [items] through [transform], in order, one after another. */
suspend fun transformAll(items: List<Any?>, transform: suspend (Any?) -> Any?): List<Any?> =
    items.map { transform(it) }
