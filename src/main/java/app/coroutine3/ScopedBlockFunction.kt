/*
 * Calls the given block with the scope and argument, returning its result.
 */
package app.coroutine3

import kotlinx.coroutines.CoroutineScope

suspend fun ScopedBlockFunction(scope: CoroutineScope, argument: Any?, block: suspend (CoroutineScope, Any?) -> Any?): Any? {
    return block.invoke(scope, argument)
}
