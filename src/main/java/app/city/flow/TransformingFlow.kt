/*
 * Wraps an untyped source as a Flow whose collection strategy is chosen by kind. Depending on
 * kind, it re-collects another flow through a TransformingCollector, replays an ArrayList,
 * forwards a flow directly, or runs a builder block. The source is cast only inside collect, so a
 * source of the wrong type fails when it is collected, not when it is constructed.
 */
package app.city.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Flow whose way of collecting [source] is chosen by [kind].
 */
@Suppress("UNCHECKED_CAST")
class TransformingFlow(
    private val source: Any,
    private val kind: Int,
) : Flow<Any?> {

    /**
     * Stores the builder lambda with kind 4, which later runs it through flow {}.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 4)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(TransformingCollector(collector, 0))
            1 -> {
                val src = source as TransformingFlow
                src.collect(TransformingCollector(collector, 1))
            }
            2 -> {
                val list = source as ArrayList<Any?>
                // Emits the list's elements in order, one emit per element.
                list.forEach { collector.emit(it) }
            }
            // Values from the source flow pass through collector kind 6, which flattens each one as a Flow.
            3 -> (source as Flow<*>).collect(TransformingCollector(collector, 6))
            4 -> flow(source as (suspend FlowCollector<Any?>.() -> Unit)).collect(collector)
            5 -> coroutineScope {
                (source as Flow<*>).collect(collector)
            }
            else -> {
                val src = source as TransformingFlow
                // Kinds outside 0 to 5 need another TransformingFlow as the source, and its values
                // are converted by collector kind 8.
                src.collect(TransformingCollector(collector, 8))
            }
        }
    }
}
