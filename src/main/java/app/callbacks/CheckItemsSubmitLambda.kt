/*
 * Loads a list of check items into the adapter, announces them as inserted, and hands the same
 * list to the activity's progress update.
 */
package app.callbacks

import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.ui.list.TodoCheckDetailActivity

/** Kind 10 of [DispatchLambda]: fills the check-item list and updates the progress. */
class CheckItemsSubmitLambda(
    @JvmField val receiver: SimpleCellDelegateAdapter,
    @JvmField val payload: TodoCheckDetailActivity
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // A null or non-list value throws ClassCastException here.
        value as List<Any?>
        receiver.submitList(value)
        // Every item is reported as inserted at positions 0 to size-1.
        receiver.notifyItemRangeInserted(0, value.size)
        payload.updateProgress(value as List<CheckItemEntity>)
    }
}
