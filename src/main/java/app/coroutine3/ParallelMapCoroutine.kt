package app.coroutine3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.CoroutineContext

// Starts the block for every item concurrently and waits for all of their results.
suspend fun <T> CoroutineScope.ParallelMapCoroutine(items: Iterable<T>, transform: CoroutineContext, block: suspend (CoroutineScope, Any?) -> Any?): List<Any?> {
    // Results keep item order; an empty iterable yields an empty list.
    return items.map {
        // awaitAll throws as soon as any async child fails.
        e -> async(transform) { ScopedBlockFunction(this, e, block) }
    }.awaitAll()
}
