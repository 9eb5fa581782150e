package app.concurrent

import app.util2.mapAndAwait

object ConcurrentUtils {
    /** The same as [app.util2.mapAndAwait], under the name that the itinerary mapper calls. */
    suspend fun <T, R> mapAndAwait(items: Iterable<T>, transform: suspend (T) -> R): List<R> =
        items.mapAndAwait(transform)
}
