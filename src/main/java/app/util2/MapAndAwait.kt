package app.util2

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Runs [transform] on every element at once, each in its own coroutine, and returns the results
 * in the order of the elements; the first failure cancels the others and is thrown.
 */
suspend fun <T, R> Iterable<T>.mapAndAwait(transform: suspend (T) -> R): List<R> = coroutineScope {
    map { async { transform(it) } }.awaitAll()
}
