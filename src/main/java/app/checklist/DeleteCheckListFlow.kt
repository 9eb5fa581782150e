/*
 * Runs ResetCheckItems for the given list id on the IO dispatcher, suspending until that job
 * returns.
 */
package app.checklist

import app.trip.data.ResetCheckItems
import com.seldevex.v.ui.list.CheckListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CheckListViewModel.deleteCheckList(
    id: Long,
) {
    withContext(Dispatchers.IO) { ResetCheckItems(repository, id)() }
}
