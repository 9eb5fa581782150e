/*
 * Runs the stored suspend block with the caller's scope and the stored items, returning its result
 * unchanged.
 */
package app.trip.data

import kotlinx.coroutines.CoroutineScope

class CollectItemsCoroutine(
    private val block: suspend (CoroutineScope, Iterable<Any?>) -> Any?,
    private val items: Iterable<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? = block.invoke(scope, items)
}
