/*
 * Publishes report lists for the given labels to mutableReports. Zero or several labels are handed
 * to SpacerUpdateAction on Dispatchers.Default; a single label is served from cacheById, or
 * queried and then cached under that label.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.FootNoteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FootNoteSelectLoader(
    private val viewModel: FootNoteViewModel,
    private val label: List<String>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val loadedLabels = viewModel.cacheById
        val reports = viewModel.mutableReports
        val title = if (label.size == 1) label.first() else "全部"
        if ("全部" == title) {
            withContext(Dispatchers.Default) {
                SpacerUpdateAction(viewModel, label)(this)
            }
        } else {
            val cacheKey = title
            // A cache hit assigns the stored list without querying.
            loadedLabels[cacheKey]?.let {
                reports.value = it
            } ?: run {
                val scopeKey = label.first()
                val fetchedData = viewModel.queryReports(scopeKey)

                reports.value = fetchedData
                loadedLabels[cacheKey] = fetchedData
            }
        }
    }
}
