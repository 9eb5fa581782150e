package app.checklist

import com.seldevex.v.ui.list.CheckListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The suspend block that app.callbacks.DispatchLambda kind 14 launches (written from that caller):
 * deletes the item [itemId] through [CheckListViewModel.deleteCheckItem].
 */
class DeleteCheckItemFlow(
    private val viewModel: CheckListViewModel,
    private val itemId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteCheckItem(itemId)
    }
}
