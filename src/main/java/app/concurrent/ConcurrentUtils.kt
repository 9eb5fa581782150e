package app.concurrent

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

object ConcurrentUtils {
    /**
     * Runs [transform] on every item at once, each in its own child coroutine, and returns the
     * results in the order of [items] once all have finished; the first failure cancels the rest
     * and is rethrown.
     */
    suspend fun <T, R> mapAndAwait(items: Iterable<T>, transform: suspend (T) -> R): List<R> =
        coroutineScope {
            items.map { item -> async { transform(item) } }.awaitAll()
        }
}
