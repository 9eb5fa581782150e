/*
 * Fills cacheById with queryReports results for each listed id not cached yet, then posts the
 * reports of all listed ids, flattened into one list, to mutableReports.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.FootNoteViewModel
import kotlinx.coroutines.CoroutineScope

internal class FootNoteCountsLoader(private val viewModel: FootNoteViewModel, private val keys: List<String>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.cacheById.also { cache ->
            keys.let { ids ->
                ids.filter {
                    !cache.containsKey(it)
                }.let { missing ->
                    missing.forEach { id ->
                        cache[id] = viewModel.queryReports(id)
                    }
                    // Each cache entry appears once, in the cache's own order, so a repeated key
                    // adds nothing.
                    ids.let { set ->
                        cache.filterKeys { set.contains(it) }.values.flatten()
                    }
                }.let { viewModel.mutableReports.postValue(it) }
            }
        }
    }
}
