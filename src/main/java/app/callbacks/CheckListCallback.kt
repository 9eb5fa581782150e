package app.callbacks

import app.checklist.ItemList
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

/**
 * Receives the result of a check-item insert into [category] (CheckListViewModel.insertCheckItem):
 * a saved item joins the category's checks and the category's row of [adapter] is redrawn; null
 * (nothing saved) changes nothing. [kind] is the id the merged callback carried.
 */
class CheckListCallback(
    private val category: ItemList,
    private val adapter: SimpleCellDelegateAdapter,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val item = value as CheckItemEntity? ?: return
        category.checks.add(item)
        val position = adapter.currentItems().indexOf(category)
        if (position >= 0) adapter.notifyItemChanged(position)
    }
}
