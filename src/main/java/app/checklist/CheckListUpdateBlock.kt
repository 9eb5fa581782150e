/*
 * Writes the check items for the given id through the view model's repository on the IO
 * dispatcher, and suspends the caller until the write returns.
 */
package app.checklist

import app.trip.data.JsonListWriter
import com.seldevex.v.ui.list.CheckListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CheckListUpdateBlock(viewModel: CheckListViewModel, id: Long, checkLists: ArrayList<com.seldevex.datasource.local.entities.CheckItemEntity?>?) {
    withContext(Dispatchers.IO) {
        JsonListWriter(viewModel.repository, id, checkLists).write()
    }
}
