/*
 * Casts the item to CheckItemEntity (a ClassCastException otherwise), runs InsertCheckItem with
 * the view model's repository on the IO dispatcher, then, back on the caller's context, rebinds
 * this cell and removes position from the nested recycler view's adapter.
 */
package app.checklist.cells

import app.trip.data.InsertCheckItem
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.v.ui.list.cells.ItemPageCellView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ItemPageCellView.deleteCheckItem(any: Any?, position: Int) {
    val item = any as CheckItemEntity
    val repository = viewModel.repository
    withContext(Dispatchers.IO) {
        InsertCheckItem(
            repository = repository,
            item = item
        )()
    }
    adapter.notifyItemChanged(absoluteAdapterPosition)
    binding.recyclerView.adapter?.notifyItemRemoved(position)
}
