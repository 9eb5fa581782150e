package app.mood.flow

import com.seldevex.app.mood.vm.FootNoteViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * FootNoteSelectLoader's path for several selected days ("全部"): the days not yet in the view
 * model's cacheById are queried and cached, then the track point groups of all selected days, in selection order,
 * are posted to mutableReports (this runs off the main thread).
 */
class SpacerUpdateAction(
    private val viewModel: FootNoteViewModel,
    private val labels: List<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val cache = viewModel.cacheById
        for (label in labels.filter { !cache.containsKey(it) }) {
            cache[label] = viewModel.queryReports(label)
        }
        viewModel.mutableReports.postValue(labels.flatMap { cache[it].orEmpty() })
    }
}
