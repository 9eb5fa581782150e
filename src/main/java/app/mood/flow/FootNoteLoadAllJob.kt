/*
 * Loads report lists for the selected labels into the view model's per-label cache and publishes
 * them to mutableSelection. One label is always re-queried and overwritten; zero or several labels
 * map to the key "全部", where only uncached labels are queried and all selected labels' lists are
 * flattened.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.FootNoteViewModel

class FootNoteLoadAllJob(
    private val viewModel2: FootNoteViewModel,
    private val selectedLabels: List<String>
) {
    suspend operator fun invoke() {
        val markerCache = viewModel2.cacheByKey
        val key = if (selectedLabels.size == 1) selectedLabels.first() else "全部"
        if ("全部" != key) {
            val k = selectedLabels.first()
            val list = viewModel2.queryReports(k)
            markerCache[key] = list
            viewModel2.mutableSelection.value = list
        } else {
            // An empty selection queries nothing and publishes an empty list.
            val allLabels = selectedLabels.filter { !markerCache.containsKey(it) }
            for (tempLabel in allLabels) {
                val list = viewModel2.queryReports(tempLabel)
                markerCache[tempLabel] = list
            }
            // The result combines all selected labels' lists, cached or just queried.
            val keys = selectedLabels
            val usedMarkers = markerCache
                .filter { (k, v) -> k in keys } // 过滤匹配的key
            val value = usedMarkers.values.flatten()
            viewModel2.mutableSelection.value = value
        }
    }


}
