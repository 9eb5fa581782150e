package app.checklist.cells

import com.seldevex.v.ui.list.cells.ItemPageCellView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The suspend block that app.callbacks.DispatchLambda kind 15 launches (written from that caller):
 * deletes [item], row [position] of [cell]'s list, through [ItemPageCellView.deleteCheckItem].
 */
class DeleteCheckItemCoroutine(
    private val cell: ItemPageCellView,
    private val item: Any?,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cell.deleteCheckItem(item, position)
    }
}
