package app.map.track

/**
 * Splits [list] into chunks of at most [size] entries and runs [block] on each chunk in turn,
 * returning the results in order.
 */
suspend fun <T, R> processChunks(list: List<T>, size: Int = 100, block: suspend (List<T>) -> R): List<R> {
    val results = ArrayList<R>()
    for (chunk in list.chunked(size)) {
        results.add(block(chunk))
    }
    return results
}
