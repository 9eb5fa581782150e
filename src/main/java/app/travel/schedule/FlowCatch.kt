package app.travel.schedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch as flowCatch

/**
 * [catch] with a compiled [FlowCatchHandler] as the handler: the handler is the suspend block
 * `FlowCollector.(Throwable) -> Unit` that it was compiled from.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.catch(handler: FlowCatchHandler): Flow<T> =
    flowCatch(handler as suspend FlowCollector<T>.(Throwable) -> Unit)
