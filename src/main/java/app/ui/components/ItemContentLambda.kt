package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The content of one grid cell: [content] drawn with the entry [item] (at [index] of its list).
 * [case] tells the three grid variants of ItemsBuilderLambda apart.
 */
class ItemContentLambda(
    private val content: ComposableLambda,
    private val index: Int,
    private val item: Any?,
    private val case: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (content as @Composable (Any?) -> Unit)(item)
    }
}
