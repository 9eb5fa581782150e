/*
 * Deletes one check item by running a TipsDeleteJob on the IO dispatcher, suspending until it
 * finishes.
 */
package app.checklist

import app.trip.data.TipsDeleteJob
import com.seldevex.v.ui.list.CheckListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CheckListViewModel.deleteCheckItem(
    itemId: Long,
) {
    withContext(Dispatchers.IO) { TipsDeleteJob(repository = repository, tipsId = itemId)() }
}
